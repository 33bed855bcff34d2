/*
 * Binds SoybeanVideoInfo rows into itme_layout_issue_message through BaseQuickAdapter's convert
 * callback. Each row gets a cover image, title, duration, play count and upload time. It also gets
 * a 16:9 cover area as wide as the screen and a formatted follow count.
 */
package com.js.movie.ui.adapter;

import com.app.movie.AppContext;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.R;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.ui.MainActivity;

import java.text.DecimalFormat;

public class IssueMessageAdapter extends BaseQuickAdapter<SoybeanVideoInfo, BaseViewHolder> {

    public IssueMessageAdapter() {
        super(R.layout.itme_layout_issue_message);
    }


    @Override
    protected void convert(BaseViewHolder helper, SoybeanVideoInfo item) {

        // Using the application context ties the image request to the app rather than to the
        // hosting screen.
        Glide.with(mContext.getApplicationContext())
                .load(item.getCoverPicture())
                .fitCenter()
                .into((ImageView) helper.getView(R.id.iv_video_cover));

        helper.setText(R.id.tv_video_title, item.getVideoTitle())
                .setText(R.id.tv_video_time, item.getVideoDuration())
                .setText(R.id.tv_play_num, item.getPlayNum() + "观看")
                .setText(R.id.tv_issue_look_time, item.getUploadedTime());
        RelativeLayout rl_cover_top = helper.getView(R.id.rl_cover_top);
        RelativeLayout.LayoutParams top_params = (RelativeLayout.LayoutParams) rl_cover_top.getLayoutParams();
        top_params.width = (int) AppContext.screenWidth;
        // The cover area spans the screen at a 16:9 ratio: a 1080-pixel width gives 1080 * 9 / 16
        // = 607.5, truncated to 607.
        top_params.height = (int) (AppContext.screenWidth * 9 / 16f);
        rl_cover_top.setLayoutParams(top_params);
        DecimalFormat df = new DecimalFormat("#.0");
        String num = "" + item.getFollownum();
        if (!TextUtils.isEmpty(num)) {
            // Counts of 9999 and up are shown in units of 10000 with one decimal through the "#.0"
            // pattern. For example, 12345 becomes 1.2345 and prints "1.2", and 9999 becomes 0.9999
            // and rounds to "1.0".
            if (Float.valueOf(num) >= 9999) {
                num = df.format((float) Float.valueOf(num) / 10000) + "万";
            }
        } else {
            num = "0";
        }
        helper.setText(R.id.tv_tease, num);
        // setGone with true makes the view visible; false would set it to GONE.
        helper.setGone(R.id.iv_video_play, true);
    }
}
