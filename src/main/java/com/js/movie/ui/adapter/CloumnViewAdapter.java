/*
 * Binds a list of VideoInfo items into the horizontal video item layout, with BaseQuickAdapter
 * inflating the layout given to the constructor and calling convert for each row to bind. Each row
 * gets the clarity and grade overlay, the title, the description and a cover image loaded with
 * Glide.
 */
package com.js.movie.ui.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.bean.VideoInfo;
import com.js.movie.widget.RecImageView;

public class CloumnViewAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    /**
     * One RequestOptions object is shared by every row, so the center-crop and placeholder
     * settings are built only once.
     */
    private RequestOptions requestOptions = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_video_default_horizontal);

    public CloumnViewAdapter() {
        super(R.layout.item_video_horizontal_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo videoInfo) {
        ((RecImageView) holder.getView(R.id.fg_rec_content_img5)).setReadText(videoInfo.getClarity(), videoInfo.getGrade());
        holder.setText(R.id.fg_rec_content_title1, videoInfo.getTitle());
        holder.setText(R.id.fg_rec_content_dis1, videoInfo.getDes());

        com.bumptech.glide.Glide.with(mContext)
                .load(videoInfo.getPic())
                .apply(requestOptions)
                .into((RecImageView) holder.getView(R.id.fg_rec_content_img5));
    }
}
