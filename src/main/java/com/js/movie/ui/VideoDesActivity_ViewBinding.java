/*
 * Connects a VideoDesActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id under a root view, casts it where the activity field has a subtype, and
 * stores it into that field. For twelve views it also installs a click listener that forwards to a
 * method of the activity, and it keeps those twelve views in fields of this class. The constructor
 * must run on the UI thread once the layout exists. unbind clears the activity fields and removes
 * the listeners; a second call throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.media.QyVideoView;
import com.js.movie.widget.QYVideoDesNestedScrollView;
import com.js.movie.widget.RecImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all of its
 * view references and click listeners with one unbind call.
 */
public class VideoDesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private VideoDesActivity target;

  /**
   * This field and the eleven view fields below hold the clickable views, separate from the
   * activity's own fields, so unbind can still remove each listener after it has cleared the
   * activity's references.
   */
  private View shadowBgView;

  private View videoMenuView;

  private View loadingView;

  private View downloadView;

  private View inputView;

  /**
   * The view behind this field and the five fields after it has no matching activity field, so
   * this class holds the only reference the binding keeps to it.
   */
  private View moreSubjectView;

  private View feedbackView;

  private View introduceBtnView;

  private View toolBarArrowView;

  private View hintSelectedView;

  private View jujiBtnView;

  private View shareLongView;

  /**
   * Touches views and sets listeners, which Android expects on the main thread; source must
   * already contain every id listed, since each lookup is required.
   */
  @UiThread
  public VideoDesActivity_ViewBinding(VideoDesActivity target, View source) {
    // Stored only so unbind can reach and clear the activity later; the listeners below capture
    // the constructor parameter, not this field.
    this.target = target;

    // Scratch variable reused for each view that needs a listener, because the same raw View is
    // stored as a field, kept for unbind and given the listener.
    View view;
    // findRequiredView fails with an exception whose message includes this description when the id
    // is not found under source, so a layout missing the id fails at bind time instead of leaving
    // a null field; the text names both the field and the method for that message.
    view = Utils.findRequiredView(source, R.id.v_shadow_bg, "field 'v_shadow_bg' and method 'hintPop'");
    target.v_shadow_bg = view;
    shadowBgView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on a
    // later main-thread message, so a rapid double tap reaches hintPop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the captured constructor parameter, so nulling this.target in unbind does not
        // stop this call; only removing the listener in unbind does.
        target.hintPop(p0);
      }
    });
    // Looked up as a plain View first, then cast separately, because the uncast view is what gets
    // the listener and is kept for unbind; castView fails with an exception naming the field if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_seelist, "field 'mVideoMenu' and method 'onVideoMenu'");
    target.mVideoMenu = Utils.castView(view, R.id.iv_seelist, "field 'mVideoMenu'", ImageView.class);
    videoMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMenu(p0);
      }
    });
    // The loading container is stored as a plain View and made clickable, so a tap on it calls
    // clickRefresh.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = view;
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // need only a field and no listener.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", QYVideoDesNestedScrollView.class);
    target.mIvBriefArrow = Utils.findRequiredViewAsType(source, R.id.iv_brief_arrow, "field 'mIvBriefArrow'", ImageView.class);
    // No class argument, so these two containers stay typed as plain View in the activity.
    target.mRlIntroduce = Utils.findRequiredView(source, R.id.rl_introduce, "field 'mRlIntroduce'");
    target.mLlJujiContent = Utils.findRequiredView(source, R.id.ll_juji_content, "field 'mLlJujiContent'");
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'mTvVideoClarity'", TextView.class);
    target.mTvVideoGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvVideoGrade'", TextView.class);
    target.mTvVideoCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvVideoCountry'", TextView.class);
    target.mTvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvVideoType'", TextView.class);
    target.mTvVideoAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvVideoAuthor'", TextView.class);
    target.mTvVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'mTvVideoDes'", TextView.class);
    target.mTvNextRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_next_refresh_time, "field 'mTvNextRefreshTime'", TextView.class);
    target.mRvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_juji, "field 'mRvEpisode'", RecyclerView.class);
    target.rcv_pop_selected = Utils.findRequiredViewAsType(source, R.id.rcv_pop_selected, "field 'rcv_pop_selected'", RecyclerView.class);
    target.ll_selected = Utils.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
    // Same pattern as the video menu: raw lookup, cast for the field, listener on the raw view,
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'clickDownload'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload(p0);
      }
    });
    // QyVideoView is a project type, so the element with id vv_player in the layout must be that
    // class or a subclass, or the cast fails at bind time.
    target.mQyVideoView = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'mQyVideoView'", QyVideoView.class);
    target.mAdAppLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_app_layout, "field 'mAdAppLayout'", RelativeLayout.class);
    target.tv_ad_btn = Utils.findRequiredViewAsType(source, R.id.tv_ad_btn, "field 'tv_ad_btn'", TextView.class);
    target.tv_ad_brief = Utils.findRequiredViewAsType(source, R.id.tv_ad_brief, "field 'tv_ad_brief'", TextView.class);
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_img = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'iv_ad_img'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The input TextView is both stored and clickable; clicks go to clickInput on the activity.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'clickInput'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInput(p0);
      }
    });
    target.rcy_comments = Utils.findRequiredViewAsType(source, R.id.rcy_comments, "field 'rcy_comments'", RecyclerView.class);
    target.rl_soy_ad = Utils.findRequiredViewAsType(source, R.id.rl_soy_ad, "field 'rl_soy_ad'", RelativeLayout.class);
    target.rl_top_ad = Utils.findRequiredViewAsType(source, R.id.rl_top_ad, "field 'rl_top_ad'", RelativeLayout.class);
    target.rl_middle_ad = Utils.findRequiredViewAsType(source, R.id.rl_middle_ad, "field 'rl_middle_ad'", RelativeLayout.class);
    target.rv_soy_data = Utils.findRequiredViewAsType(source, R.id.rv_soy_data, "field 'rv_soy_data'", RecyclerView.class);
    target.ll_soy = Utils.findRequiredView(source, R.id.ll_soy, "field 'll_soy'");
    // Three blocks of six slots follow (top, middle, bottom). Each slot binds a RecImageView, a
    // title TextView and a second TextView whose ids share the slot's suffix, so adding a slot
    // needs a layout id and a matching activity field for all three.
    target.mImg_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img1, "field 'mImg_top_1'", RecImageView.class);
    target.mImg_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img2, "field 'mImg_top_2'", RecImageView.class);
    target.mImg_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img3, "field 'mImg_top_3'", RecImageView.class);
    target.mImg_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img4, "field 'mImg_top_4'", RecImageView.class);
    target.mImg_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img5, "field 'mImg_top_5'", RecImageView.class);
    target.mImg_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_img6, "field 'mImg_top_6'", RecImageView.class);
    target.mTitle_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title1, "field 'mTitle_top_1'", TextView.class);
    target.mTitle_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title2, "field 'mTitle_top_2'", TextView.class);
    target.mTitle_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title3, "field 'mTitle_top_3'", TextView.class);
    target.mTitle_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title4, "field 'mTitle_top_4'", TextView.class);
    target.mTitle_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title5, "field 'mTitle_top_5'", TextView.class);
    target.mTitle_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_title6, "field 'mTitle_top_6'", TextView.class);
    target.mDis_top_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis1, "field 'mDis_top_1'", TextView.class);
    target.mDis_top_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis2, "field 'mDis_top_2'", TextView.class);
    target.mDis_top_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis3, "field 'mDis_top_3'", TextView.class);
    target.mDis_top_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis4, "field 'mDis_top_4'", TextView.class);
    target.mDis_top_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis5, "field 'mDis_top_5'", TextView.class);
    target.mDis_top_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_top_dis6, "field 'mDis_top_6'", TextView.class);
    // The middle block uses the suffixes 1, 2, 22, 3, 4 and 44 rather than 1 to 6, and the field
    // names mirror those ids exactly.
    target.mImg_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImg_1'", RecImageView.class);
    target.mImg_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img2, "field 'mImg_2'", RecImageView.class);
    target.mImg_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img22, "field 'mImg_22'", RecImageView.class);
    target.mImg_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img3, "field 'mImg_3'", RecImageView.class);
    target.mImg_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img4, "field 'mImg_4'", RecImageView.class);
    target.mImg_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img44, "field 'mImg_44'", RecImageView.class);
    target.mTitle_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle_1'", TextView.class);
    target.mTitle_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title2, "field 'mTitle_2'", TextView.class);
    target.mTitle_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title22, "field 'mTitle_22'", TextView.class);
    target.mTitle_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title3, "field 'mTitle_3'", TextView.class);
    target.mTitle_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title4, "field 'mTitle_4'", TextView.class);
    target.mTitle_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title44, "field 'mTitle_44'", TextView.class);
    target.mDis_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis1, "field 'mDis_1'", TextView.class);
    target.mDis_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis2, "field 'mDis_2'", TextView.class);
    target.mDis_22 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis22, "field 'mDis_22'", TextView.class);
    target.mDis_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis3, "field 'mDis_3'", TextView.class);
    target.mDis_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis4, "field 'mDis_4'", TextView.class);
    target.mDis_44 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_dis44, "field 'mDis_44'", TextView.class);
    // The bottom block returns to suffixes 1 to 6 and follows the same three-views-per-slot rule
    // as the top block.
    target.mImg_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img1, "field 'mImg_bottom_1'", RecImageView.class);
    target.mImg_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img2, "field 'mImg_bottom_2'", RecImageView.class);
    target.mImg_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img3, "field 'mImg_bottom_3'", RecImageView.class);
    target.mImg_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img4, "field 'mImg_bottom_4'", RecImageView.class);
    target.mImg_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img5, "field 'mImg_bottom_5'", RecImageView.class);
    target.mImg_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_img6, "field 'mImg_bottom_6'", RecImageView.class);
    target.mTitle_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title1, "field 'mTitle_bottom_1'", TextView.class);
    target.mTitle_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title2, "field 'mTitle_bottom_2'", TextView.class);
    target.mTitle_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title3, "field 'mTitle_bottom_3'", TextView.class);
    target.mTitle_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title4, "field 'mTitle_bottom_4'", TextView.class);
    target.mTitle_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title5, "field 'mTitle_bottom_5'", TextView.class);
    target.mTitle_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_title6, "field 'mTitle_bottom_6'", TextView.class);
    target.mDis_bottom_1 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis1, "field 'mDis_bottom_1'", TextView.class);
    target.mDis_bottom_2 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis2, "field 'mDis_bottom_2'", TextView.class);
    target.mDis_bottom_3 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis3, "field 'mDis_bottom_3'", TextView.class);
    target.mDis_bottom_4 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis4, "field 'mDis_bottom_4'", TextView.class);
    target.mDis_bottom_5 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis5, "field 'mDis_bottom_5'", TextView.class);
    target.mDis_bottom_6 = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_bottom_dis6, "field 'mDis_bottom_6'", TextView.class);
    // From here on the views are bound only for clicks: the description names just the method, and
    // no activity field is assigned, so the listener is the only thing these bindings install.
    view = Utils.findRequiredView(source, R.id.rl_more_subject, "method 'goSubject'");
    moreSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubject(p0);
      }
    });
    // Feedback view: click-only binding, the same as the more-subject view above.
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'clickFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback(p0);
      }
    });
    // Clicks on the introduce button go to showIntroduce; the mRlIntroduce container bound earlier
    // is a different id and gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_introduce_btn, "method 'showIntroduce'");
    introduceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntroduce(p0);
      }
    });
    // The toolbar arrow forwards to goBack; with debouncing, a rapid double tap calls it once
    // rather than twice.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    toolBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The hint-selected view gets a listener only; ll_selected, bound earlier as a field, is a
    // different id.
    view = Utils.findRequiredView(source, R.id.ll_hint_selected_view, "method 'clickHintSelectedView'");
    hintSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHintSelectedView(p0);
      }
    });
    // The episode button forwards to showJujiPop; the episode list and its container bound earlier
    // get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_juji_btn, "method 'showJujiPop'");
    jujiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJujiPop(p0);
      }
    });
    // Last listener bound; shareLongView is filled here, and unbind expects all twelve kept views
    // to be set.
    view = Utils.findRequiredView(source, R.id.iv_share_long, "method 'onVideoShare'");
    shareLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the method can still reach the activity after this.target is nulled on the
    // next lines.
    VideoDesActivity target = this.target;
    // A second call finds target null and throws here before touching anything, so unbind must be
    // called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing, so if a later step throws, another call reports the
    // bindings as already cleared instead of running again.
    this.target = null;

    // After this, every activity field the constructor assigned reads null, so activity code that
    // touches these views after unbind sees null.
    target.v_shadow_bg = null;
    target.mVideoMenu = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.scrollView = null;
    target.mIvBriefArrow = null;
    target.mRlIntroduce = null;
    target.mLlJujiContent = null;
    target.mTvVideoTitle = null;
    target.mTvVideoClarity = null;
    target.mTvVideoGrade = null;
    target.mTvVideoCountry = null;
    target.mTvVideoType = null;
    target.mTvVideoAuthor = null;
    target.mTvVideoDes = null;
    target.mTvNextRefreshTime = null;
    target.mRvEpisode = null;
    target.rcv_pop_selected = null;
    target.ll_selected = null;
    target.iv_download = null;
    target.mQyVideoView = null;
    target.mAdAppLayout = null;
    target.tv_ad_btn = null;
    target.tv_ad_brief = null;
    target.tv_ad_title = null;
    target.iv_ad_img = null;
    target.iv_head = null;
    target.tv_input = null;
    target.rcy_comments = null;
    target.rl_soy_ad = null;
    target.rl_top_ad = null;
    target.rl_middle_ad = null;
    target.rv_soy_data = null;
    target.ll_soy = null;
    target.mImg_top_1 = null;
    target.mImg_top_2 = null;
    target.mImg_top_3 = null;
    target.mImg_top_4 = null;
    target.mImg_top_5 = null;
    target.mImg_top_6 = null;
    target.mTitle_top_1 = null;
    target.mTitle_top_2 = null;
    target.mTitle_top_3 = null;
    target.mTitle_top_4 = null;
    target.mTitle_top_5 = null;
    target.mTitle_top_6 = null;
    target.mDis_top_1 = null;
    target.mDis_top_2 = null;
    target.mDis_top_3 = null;
    target.mDis_top_4 = null;
    target.mDis_top_5 = null;
    target.mDis_top_6 = null;
    target.mImg_1 = null;
    target.mImg_2 = null;
    target.mImg_22 = null;
    target.mImg_3 = null;
    target.mImg_4 = null;
    target.mImg_44 = null;
    target.mTitle_1 = null;
    target.mTitle_2 = null;
    target.mTitle_22 = null;
    target.mTitle_3 = null;
    target.mTitle_4 = null;
    target.mTitle_44 = null;
    target.mDis_1 = null;
    target.mDis_2 = null;
    target.mDis_22 = null;
    target.mDis_3 = null;
    target.mDis_4 = null;
    target.mDis_44 = null;
    target.mImg_bottom_1 = null;
    target.mImg_bottom_2 = null;
    target.mImg_bottom_3 = null;
    target.mImg_bottom_4 = null;
    target.mImg_bottom_5 = null;
    target.mImg_bottom_6 = null;
    target.mTitle_bottom_1 = null;
    target.mTitle_bottom_2 = null;
    target.mTitle_bottom_3 = null;
    target.mTitle_bottom_4 = null;
    target.mTitle_bottom_5 = null;
    target.mTitle_bottom_6 = null;
    target.mDis_bottom_1 = null;
    target.mDis_bottom_2 = null;
    target.mDis_bottom_3 = null;
    target.mDis_bottom_4 = null;
    target.mDis_bottom_5 = null;
    target.mDis_bottom_6 = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer reference it. The view fields are nulled after that, and they must still be
    // non-null at this point, which holds because only the constructor sets them and only this
    // method clears them.
    shadowBgView.setOnClickListener(null);
    shadowBgView = null;
    videoMenuView.setOnClickListener(null);
    videoMenuView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    moreSubjectView.setOnClickListener(null);
    moreSubjectView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    introduceBtnView.setOnClickListener(null);
    introduceBtnView = null;
    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
    hintSelectedView.setOnClickListener(null);
    hintSelectedView = null;
    jujiBtnView.setOnClickListener(null);
    jujiBtnView = null;
    shareLongView.setOnClickListener(null);
    shareLongView = null;
  }
}
