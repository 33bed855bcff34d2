/*
 * Binds SoybeanVideoInfo rows into item_video_horizontal_data. The cover image goes into a
 * RecImageView that also carries the duration text, the title is set and the description view is
 * hidden.
 */
package com.js.movie.ui.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.R;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.widget.RecImageView;

public class SoybeanRecommendAdapter extends BaseQuickAdapter<SoybeanVideoInfo, BaseViewHolder> {

    public SoybeanRecommendAdapter() {
        super(R.layout.item_video_horizontal_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanVideoInfo item) {
        RecImageView recImageView = helper.getView(R.id.fg_rec_content_img5);
        recImageView.setReadText("", item.getVideoDuration());
        helper.setText(R.id.fg_rec_content_title1, item.getVideoTitle());
        // setVisible(false) makes the view INVISIBLE, so it still takes up its space in the
        // layout.
        helper.setVisible(R.id.fg_rec_content_dis1, false);
        // This uses mContext directly, so the load follows that context's lifecycle. The
        // placeholder shows until the cover arrives.
        Glide.with(mContext)
                .load(item.getCoverPicture())
                .fitCenter()
                .placeholder(R.drawable.ic_video_default_horizontal)
                .into((RecImageView) helper.getView(R.id.fg_rec_content_img5));
        TextView fg_rec_content_title1 = helper.getView(R.id.fg_rec_content_title1);
        // setPadding takes raw pixels, so these insets do not scale with screen density.
        fg_rec_content_title1.setPadding(0, 17, 0, 12);
    }
}
