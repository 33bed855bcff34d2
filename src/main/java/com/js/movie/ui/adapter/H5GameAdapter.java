/*
 * Shows a list of H5GameInfo rows in a RecyclerView, each inflated from item_h5_game into a
 * GameHolder. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder,
 * which pass the row at the position to GameHolder.bind. Each holder keeps the last row bound to
 * it. Its click handler opens that row's download URI in WebActivity when the URI is non-empty.
 */
package com.js.movie.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.app.movie.AppContext;
import com.js.movie.R;
import com.js.movie.db.bean.H5GameInfo;
import com.js.movie.db.help.H5GameHelp;
import com.js.movie.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for H5GameInfo rows. The list starts empty, so getItemCount works before any row is set.
 */
public class H5GameAdapter extends RecyclerView.Adapter {

    private List<H5GameInfo> list = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns GameHolder instances.
        bindHolder((GameHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public GameHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout's root parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h5_game, parent, false);
        return new GameHolder(view);
    }

    public void bindHolder(GameHolder holder, int position) {
        // position must lie in 0..list.size()-1, the range getItemCount reports from the same
        // list.
        holder.bind(list.get(position));
    }


    @Override
    public int getItemCount() {
        Log.e("item", "getItemCount: " + list.size());
        return list.size();
    }

    class GameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon)
        SelectableRoundedImageView videoImg;
        @BindView(R.id.tv_app_name)
        TextView videoName;
        @BindView(R.id.tv_time)
        TextView mTimeText;
        /**
         * Written by bind and read by the click listener when the click happens, so a recycled
         * holder opens the row it currently shows.
         */
        H5GameInfo info;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, not once per bind, and looks up info at click
            // time.
            itemView.setOnClickListener(v -> {
                String url = info.getDownUri();
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.start(AppContext.getInstance(), url, true);
                }
            });
        }

        public void bind(H5GameInfo info) {
            // A null row returns early and leaves the views and info from the previous bind in
            // place.
            if (info == null) {
                return;
            }
            this.info = info;
            // With an empty picture URI no load starts, and the image view is not reset.
            if (!TextUtils.isEmpty(this.info.getPicUri())) {
                Glide.with(AppContext.getInstance())
                        .load(this.info.getPicUri())
                        .load(this.info.getPicUri())
                        .fitCenter()
                        .into(new CoverImageTarget(this, videoImg));
            }
            videoName.setText(info.getName());
            // The time text is only written when the time is positive; otherwise it is cleared.
            if (info.getTime() > 0) {
                // Positive times go through H5GameHelp.getDateTime and get a fixed suffix
                // appended.
                mTimeText.setText(H5GameHelp.getDateTime(info.getTime()) + "玩过");
            } else {
                mTimeText.setText("");
            }
        }

    }
}
