/*
 * Connects MovieSearchActivity's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that link in unbind. The constructor looks up each id under source and
 * assigns the cast view to the activity field. For the back, search and delete views it also keeps
 * the view so that view's listener can be removed later. unbind must follow the constructor
 * exactly once.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class MovieSearchActivity_ViewBinding implements Unbinder {
    private MovieSearchActivity target;

    private View backLayoutView;
    private View searchView;
    private View deleteImageView;

    @UiThread
    public MovieSearchActivity_ViewBinding(final MovieSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using the quoted description to name the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'OnBack'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
        backLayoutView = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one too quickly, so a
        // double tap on back fires OnBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBack(p0);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'toSearch'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onDelete'");
        target.deleteImage = Utils.castView(view, R.id.delete_image, "field 'deleteImage'", ImageView.class);
        deleteImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieSearchActivity target = this.target;
        // A second unbind finds target already null and throws, because target is cleared before
        // the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLayout = null;
        target.searchEt = null;
        target.searchLayout = null;
        target.content = null;
        target.search = null;
        target.deleteImage = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        deleteImageView.setOnClickListener(null);
        deleteImageView = null;
    }
}
