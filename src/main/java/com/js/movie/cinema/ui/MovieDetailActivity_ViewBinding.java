/*
 * ButterKnife view binding for MovieDetailActivity. The constructor writes 25 views from source
 * into the activity's fields. For four of them it also keeps the raw View and attaches a click
 * listener built from this binding and the activity, tied to the method named in that view's
 * description string. unbind nulls all 25 fields, then detaches the four listeners through the
 * saved views.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
    private MovieDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields have already been
     * nulled.
     */
    private View collectImageView;
    private View backLayoutView;
    private View sellStatusView;
    private View loadingLayoutView;

    @UiThread
    public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
        this.target = target;

        target.topImgae = Utils.findRequiredViewAsType(source, R.id.top_imgae, "field 'topImgae'", ImageView.class);
        target.movieImage = Utils.findRequiredViewAsType(source, R.id.movie_image, "field 'movieImage'", ImageView.class);
        target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitle'", TextView.class);
        target.gradeNum = Utils.findRequiredViewAsType(source, R.id.grade_num, "field 'gradeNum'", TextView.class);
        target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
        target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
        target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
        target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
        target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
        target.movieTitleLayout = Utils.findRequiredViewAsType(source, R.id.movie_title_layout, "field 'movieTitleLayout'", RelativeLayout.class);
        target.onShowTime = Utils.findRequiredViewAsType(source, R.id.on_show_time, "field 'onShowTime'", TextView.class);
        // Reused for each clickable view: the raw View is needed both to attach the listener and
        // to be saved for unbind.
        View view;
        // Looked up untyped first and cast separately, so the same View can be stored and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.collect_image, "field 'collectImage' and method 'onCollect'");
        target.collectImage = Utils.castView(view, R.id.collect_image, "field 'collectImage'", ImageView.class);
        collectImageView = view;
        // The listener receives both the binding and the activity.
        view.setOnClickListener(new MovieCollectClickListener(this, target));
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.todayBoxOfficeTv = Utils.findRequiredViewAsType(source, R.id.today_box_office_tv, "field 'todayBoxOfficeTv'", TextView.class);
        target.totalBoxOfficeTv = Utils.findRequiredViewAsType(source, R.id.total_box_office_tv, "field 'totalBoxOfficeTv'", TextView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        target.dataTitleLayout = Utils.findRequiredViewAsType(source, R.id.data_title_layout, "field 'dataTitleLayout'", LinearLayout.class);
        target.synopsisTitle = Utils.findRequiredViewAsType(source, R.id.synopsis_title, "field 'synopsisTitle'", TextView.class);
        target.synopsisContent = Utils.findRequiredViewAsType(source, R.id.synopsis_content, "field 'synopsisContent'", TextView.class);
        // Same lookup, cast, save and listener sequence as the collect image, here for the back
        // arrow.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'OnBack'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
        backLayoutView = view;
        view.setOnClickListener(new MovieDetailBackListener(this, target));
        // Same pattern for the sell status button.
        view = Utils.findRequiredView(source, R.id.sell_status, "field 'sellStatus' and method 'toCinemaPlan'");
        target.sellStatus = Utils.castView(view, R.id.sell_status, "field 'sellStatus'", TextView.class);
        sellStatusView = view;
        view.setOnClickListener(new MovieCinemaPlanClickListener(this, target));
        // Same pattern for the loading area, which acts as the retry target.
        view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
        target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        loadingLayoutView = view;
        view.setOnClickListener(new MovieLoadingClickListener(this, target));
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieDetailActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops holding the activity; the local copy is used to null
        // its fields.
        this.target = null;

        target.topImgae = null;
        target.movieImage = null;
        target.movieTitle = null;
        target.gradeNum = null;
        target.star5 = null;
        target.star4 = null;
        target.star3 = null;
        target.star2 = null;
        target.star1 = null;
        target.movieTitleLayout = null;
        target.onShowTime = null;
        target.collectImage = null;
        target.rankTv = null;
        target.todayBoxOfficeTv = null;
        target.totalBoxOfficeTv = null;
        target.dataLayout = null;
        target.dataTitleLayout = null;
        target.synopsisTitle = null;
        target.synopsisContent = null;
        target.backLayout = null;
        target.sellStatus = null;
        target.mLoadingLayout = null;
        target.mLoadingView = null;
        target.mErrorText = null;
        target.tagTv = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null at this point, and each saved view is then dropped.
        collectImageView.setOnClickListener(null);
        collectImageView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        sellStatusView.setOnClickListener(null);
        sellStatusView = null;
        loadingLayoutView.setOnClickListener(null);
        loadingLayoutView = null;
    }
}
