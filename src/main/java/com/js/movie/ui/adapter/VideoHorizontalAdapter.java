/*
 * Binds VideoInfo items into rows that show a 16:9 cover with a badge, a title and a description,
 * sizing the cover so two fit across the screen.
 */
package com.js.movie.ui.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.db.bean.VideoInfo;
import com.js.movie.util.DeviceUtils;
import com.js.movie.widget.RecImageView;

public class VideoHorizontalAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    RequestOptions requestOptions;

    public VideoHorizontalAdapter() {
        super(R.layout.item_video_horizontal_data);
        // The options are built once and reused for every row: covers are center-cropped and show
        // the horizontal placeholder until they load.
        requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_video_default_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        RecImageView imgRec = helper.getView(R.id.fg_rec_content_img5);
        ViewGroup.LayoutParams lp = imgRec.getLayoutParams();
        // The width is half of the screen minus 2dp. For example, a 1080px screen at 3x density
        // gives (1080 - 6) / 2 = 537px.
        lp.width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 2.0f)) / 2;
        // The height keeps 16:9 using integer division: 537 * 9 / 16 = 302px.
        lp.height = lp.width * 9 / 16;
        imgRec.setLayoutParams(lp);
        imgRec.setReadText(item.getNews(), item.getGrade());

        helper.setText(R.id.fg_rec_content_title1, item.getTitle());
        helper.setText(R.id.fg_rec_content_dis1, item.getDescription());
        // Glide loads into the resized view, so the center-crop fits the computed box.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(requestOptions)
                .into(imgRec);
    }
}
