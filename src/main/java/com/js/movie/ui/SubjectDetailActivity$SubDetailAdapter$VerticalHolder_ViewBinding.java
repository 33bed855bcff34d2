/*
 * Looks up the seven views of a VerticalHolder row by id: six TextViews for title, score,
 * subtitle, director, actor and genres, plus the RecImageView poster. Unbind nulls all seven and
 * throws if it was already called.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.RecImageView;

public class SubjectDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.VerticalHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.VerticalHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.subject_detail_score, "field 'mScore'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubtitle'", TextView.class);
    target.mDirector = Utils.findRequiredViewAsType(source, R.id.subject_detail_director, "field 'mDirector'", TextView.class);
    target.mActor = Utils.findRequiredViewAsType(source, R.id.subject_detail_actor, "field 'mActor'", TextView.class);
    target.mGenres = Utils.findRequiredViewAsType(source, R.id.subject_detail_genres, "field 'mGenres'", TextView.class);
    // The poster is looked up as the custom RecImageView rather than a plain ImageView, so a
    // layout with a different view type at this id fails here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'imageView'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.VerticalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a second unbind call throws instead of clearing
    // an already-cleared holder.
    this.target = null;

    target.mTitle = null;
    target.mScore = null;
    target.mSubtitle = null;
    target.mDirector = null;
    target.mActor = null;
    target.mGenres = null;
    target.imageView = null;
  }
}
