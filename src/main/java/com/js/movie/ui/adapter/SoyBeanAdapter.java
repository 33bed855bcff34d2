/*
 * Binds SoybeanContentInfoPlus items into the same horizontal video item layout, showing a
 * two-field duration badge built from getVideoDurationLong, the title and the cover, while hiding
 * the description view.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.widget.RecImageView;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

import java.text.DecimalFormat;

public class SoyBeanAdapter extends BaseQuickAdapter<SoybeanContentInfoPlus, BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_video_default_horizontal);
    /**
     * Pads to at least two digits with leading zeros, without grouping.
     */
    private DecimalFormat durationFormat=new DecimalFormat("00");

    public SoyBeanAdapter() {
        super(R.layout.item_video_horizontal_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SoybeanContentInfoPlus soybeanContentInfo) {
        // The duration is split with /60 for the first field and %60 for the second. For example
        // 125 becomes "02:05", and 3725 becomes "62:05" because larger units are not split out.
        long totalTime = soybeanContentInfo.getVideoDurationLong();
        // Runs on every bind and replaces any padding from the layout with 30 pixels at the bottom
        // only.
        holder.itemView.setPadding(0,0,0,30);
        ((RecImageView) holder.getView(R.id.fg_rec_content_img5)).setReadText("", String.format("%s:%s",durationFormat.format(totalTime/60),durationFormat.format(totalTime%60)));
        holder.setText(R.id.fg_rec_content_title1, soybeanContentInfo.getTitle());
        // The description view is hidden on every bind, so rows never show it.
        holder.getView(R.id.fg_rec_content_dis1).setVisibility(View.GONE);

        com.bumptech.glide.Glide.with(mContext)
                .load(soybeanContentInfo.getCover())
                .apply(requestOptions)
                .into((RecImageView) holder.getView(R.id.fg_rec_content_img5));
    }
}
