/*
 * Binds a search-result video row: the constructor fills six fields of the VideoHolder, namely
 * title, actor, genres, poster image, score and update text, from the row view, and unbind nulls
 * them together with its own holder reference. That reference doubles as the once-only guard, so
 * unbind throws on a second call.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SearchFragment$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.VideoHolder holder;

  @UiThread
  public SearchFragment$VideoAdapter$VideoHolder_ViewBinding(
      SearchFragment.VideoAdapter.VideoHolder holder, View view) {
    this.holder = holder;
    // Each lookup throws if the id is missing or the view has another class; bindVideo later
    // writes to all six fields without null checks.
    holder.mTitle = Utils.findRequiredViewAsType(view, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    holder.mActor = Utils.findRequiredViewAsType(view, R.id.subject_detail_actor, "field 'mActor'", TextView.class);
    holder.mGenres = Utils.findRequiredViewAsType(view, R.id.subject_detail_genres, "field 'mGenres'", TextView.class);
    holder.imageView = Utils.findRequiredViewAsType(view, R.id.fg_content_img1, "field 'imageView'", ImageView.class);
    holder.mScoreTv = Utils.findRequiredViewAsType(view, R.id.fg_rec_content_score_tv, "field 'mScoreTv'", TextView.class);
    holder.mUpdateTv = Utils.findRequiredViewAsType(view, R.id.fg_rec_content_update_tv, "field 'mUpdateTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchFragment.VideoAdapter.VideoHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTitle = null;
    holder.mActor = null;
    holder.mGenres = null;
    holder.imageView = null;
    holder.mScoreTv = null;
    holder.mUpdateTv = null;
  }
}
