/*
 * Recommendation popup that shows one large video and four small ones. Each cover tap reports a
 * statistics event and opens the matching entry from videoList, and the close control dismisses
 * the window. Taps map to fixed list positions: the big cover is 0, top left 1, top right 2,
 * bottom left 3 and bottom right 4. The activity and list passed in are kept for those taps.
 */
package com.js.movie.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.manager.SoybeanStatisticsManager;
import com.js.movie.manager.VideoNavigator;

import java.util.List;

public class SoybeanReCommendPop extends BasePopupWindow2 {
    @BindView(R.id.sri_big_video_bg)
    SelectableRoundedImageView mSriBigVideoBg;
    @BindView(R.id.tv_big_video_title)
    TextView mTvBigVideoTitle;
    @BindView(R.id.iv_top_left_cover)
    ImageView mIvTopLeftCover;
    @BindView(R.id.tv_top_left)
    TextView mTvTopLeft;
    @BindView(R.id.iv_top_right_cover)
    ImageView mIvTopRightCover;
    @BindView(R.id.tv_top_right_title)
    TextView mIvTopRightTitle;
    @BindView(R.id.iv_bottom_left_cover)
    ImageView mIvBottomLeftCover;
    @BindView(R.id.tv_bottom_left_title)
    TextView mTvBottomLeftTitle;
    @BindView(R.id.iv_bottom_right_cover)
    ImageView mIvBottomRightCover;
    @BindView(R.id.tv_bottom_right_title)
    TextView mTvBottomRightTitle;
    @BindView(R.id.tv_big_video_time)
    TextView mTvBigVideoTime;
    @BindView(R.id.tv_top_left_time)
    TextView mTvTopLeftTime;
    @BindView(R.id.tv_top_right_time)
    TextView mTvTopRightTime;
    @BindView(R.id.tv_bottom_left_time)
    TextView mTvBottomLeftTime;
    @BindView(R.id.tv_bottom_right_time)
    TextView mTvBottomRightTime;

    /**
     * Must hold at least five entries: tapping a cover whose index is past the end throws
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    private List<SoybeanVideoInfo> videoList;
    private Activity activity;

    /**
     * The list reference is stored as given, so later changes the caller makes to it affect which
     * video each tap opens.
     */
    protected SoybeanReCommendPop(Activity activity, List<SoybeanVideoInfo> videoList) {
        super(activity);
        this.activity = activity;
        this.videoList = videoList;
    }

    @OnClick(R.id.iv_close)
    public void closeThis(View view) {
        dismiss();
    }

    @OnClick(R.id.sri_big_video_bg)
    public void onSriBigVideoBgClick(View view) {
        // Every cover tap reports the same argument, 4, so the report does not tell which cover
        // was chosen.
        SoybeanStatisticsManager.getInstance().reportKeyColumnShow(4);
        // The id is turned into a String by concatenation, so an id of 123 is passed as "123".
        VideoNavigator.openVideo(activity, videoList.get(0).getVideoId() + "", false);
    }

    @OnClick(R.id.iv_top_left_cover)
    public void onTopLeftCoverClick(View view) {
        SoybeanStatisticsManager.getInstance().reportKeyColumnShow(4);
        VideoNavigator.openVideo(activity, videoList.get(1).getVideoId() + "", false);
    }

    @OnClick(R.id.iv_top_right_cover)
    public void onTopRightCoverClick(View view) {
        SoybeanStatisticsManager.getInstance().reportKeyColumnShow(4);
        VideoNavigator.openVideo(activity, videoList.get(2).getVideoId() + "", false);
    }

    @OnClick(R.id.iv_bottom_left_cover)
    public void onBottomLeftCoverClick(View view) {
        SoybeanStatisticsManager.getInstance().reportKeyColumnShow(4);
        VideoNavigator.openVideo(activity, videoList.get(3).getVideoId() + "", false);
    }

    @OnClick(R.id.iv_bottom_right_cover)
    public void onBottomRightCoverClick(View view) {
        SoybeanStatisticsManager.getInstance().reportKeyColumnShow(4);
        VideoNavigator.openVideo(activity, videoList.get(4).getVideoId() + "", false);
    }

}
