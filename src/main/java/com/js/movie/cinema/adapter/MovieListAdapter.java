/*
 * Binds each MovieItemInfo to a single cell layout. The score goes on the RecImageView and the
 * title into its text view, the poster loads through Glide with centerCrop, and the sell-type
 * label is hidden. The mode passed at construction controls the collect button: only mode 2 shows
 * it. Tapping it deletes the movie through DbMovieHelp by id and posts a SubscribeInfo of type 1
 * on the default EventBus.
 */
package com.js.movie.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.db.help.DbMovieHelp;
import com.js.movie.widget.RecImageView;

import org.greenrobot.eventbus.EventBus;

public class MovieListAdapter extends BaseQuickAdapter<MovieItemInfo, BaseViewHolder> {

    private Context context;
    RequestOptions options = new RequestOptions().centerCrop();

    /**
     * Only compared with 2; any other value, such as the 4 passed by MovieHomeAdapter, hides the
     * collect button.
     */
    private int mode;


    public MovieListAdapter(Context context,int mode) {
        super(R.layout.cinema_item_hot_video_data);
        this.context = context;
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieItemInfo item) {
        RecImageView mImg = (RecImageView) helper.getView(R.id.rec_video_img);
        TextView mSellTypeTv=(TextView)helper.getView(R.id.sell_type);
        mSellTypeTv.setVisibility(View.GONE);
        // The score string is passed with an empty second argument.
        mImg.setReadText(item.getMovieScore(),"");
        helper.setText(R.id.video_title, item.getMovieTitle());
        Glide.with(context).load(item.getMovieImg()).apply(options).into(mImg);
        final ImageView mCollectImg=(ImageView)helper.getView(R.id.collect_image);
        // mode 2 shows a collect button that removes the movie from the collection
        if(mode==2){
            mCollectImg.setVisibility(View.VISIBLE);
            mCollectImg.setImageResource(R.drawable.icon_collection01_hover);
            mCollectImg.setOnClickListener(v -> {
                // The icon switches to the unselected drawable before the database delete and
                // event post run.
                mCollectImg.setImageResource(R.drawable.icon_collection01);
                DbMovieHelp.HELP.delete(item.getMovieId());
                SubscribeInfo info=new SubscribeInfo();
                info.setSubcribeType(1);
                EventBus.getDefault().post(info);
            });
        }else{
            mCollectImg.setVisibility(View.GONE);
        }
    }

}
