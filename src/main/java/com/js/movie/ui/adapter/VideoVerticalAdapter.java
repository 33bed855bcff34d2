/*
 * Binds VideoInfo items into rows that show a portrait cover with a badge, a title and a
 * description, sizing the cover so three fit across the screen.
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

public class VideoVerticalAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    RequestOptions requestOptions;

    public VideoVerticalAdapter() {
        super(R.layout.item_video_vertical_data);
        // The options are built once for all rows: covers are center-cropped with the vertical
        // placeholder shown until they load.
        requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.ic_video_default_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        RecImageView imgRec = helper.getView(R.id.fg_rec_content_img22);
        ViewGroup.LayoutParams lp = imgRec.getLayoutParams();
        // The width is a third of the screen minus 2dp. For example, a 1080px screen at 3x density
        // gives (1080 - 6) / 3 = 358px.
        lp.width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 2.0f)) / 3;
        // The height is four thirds of the width, so the cover is taller than it is wide: 358 * 4
        // / 3 = 477px after integer division.
        lp.height = lp.width * 4 / 3;
        imgRec.setLayoutParams(lp);
        imgRec.setReadText(item.getNews(), item.getGrade());

        helper.setText(R.id.fg_rec_content_title1, item.getTitle());
        helper.setText(R.id.fg_rec_content_dis1, item.getDescription());
        Glide.with(mContext)
                .load(item.getPic())
                .apply(requestOptions)
                .into(imgRec);
    }
}
