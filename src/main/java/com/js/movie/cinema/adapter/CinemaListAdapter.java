package com.js.movie.cinema.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.db.help.DbCinemaHelp;

import org.greenrobot.eventbus.EventBus;

/**
 * Cinema rows: name, address, opening times and lowest price. The type is the one of
 * CinemaListFragment; type 2 (saved cinemas) also shows a collect button that removes the cinema.
 */
public class CinemaListAdapter extends BaseQuickAdapter<CinemaInfo, BaseViewHolder> {

    private int type;

    public CinemaListAdapter(int type) {
        super(R.layout.cinema_item_cinema);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CinemaInfo item) {
        helper.setText(R.id.cinema_title, item.getCinameTitle());
        helper.setText(R.id.cinema_address, item.getCinameAdress());
        helper.setText(R.id.cinema_times, item.getOpenTimes() == null ? "" : TextUtils.join(" ", item.getOpenTimes()));
        helper.setText(R.id.cinema_price, TextUtils.isEmpty(item.getLowestPrice()) ? "" : item.getLowestPrice() + "元起");
        final ImageView collectImage = helper.getView(R.id.collect_image);
        if (type == 2) {
            collectImage.setVisibility(View.VISIBLE);
            collectImage.setImageResource(R.drawable.icon_collection01_hover);
            collectImage.setOnClickListener(v -> {
                collectImage.setImageResource(R.drawable.icon_collection01);
                DbCinemaHelp.HELP.delete(item.getCinameId());
                SubscribeInfo info = new SubscribeInfo();
                info.setSubcribeType(2);
                EventBus.getDefault().post(info);
            });
        } else {
            collectImage.setVisibility(View.GONE);
        }
    }
}
