package com.yf.soybean.widget.mario;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 从底部弹出的评论面板：标题（评论数，点一下收起）、评论列表、底部“写评论”入口
 */
public class CommentPanelLayout extends LinearLayout {

    private final TextView panelHintView;
    private final RecyclerView recyclerView;
    private CommentPanelListener listener;

    public CommentPanelLayout(Context context) {
        this(context, null);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        panelHintView = new TextView(context);
        panelHintView.setTextColor(Color.WHITE);
        panelHintView.setGravity(Gravity.CENTER);
        panelHintView.setPadding(0, 24, 0, 24);
        panelHintView.setOnClickListener(v -> closePanel());
        recyclerView = new RecyclerView(context);
        TextView inputView = new TextView(context);
        inputView.setText("写评论...");
        inputView.setTextColor(Color.LTGRAY);
        inputView.setPadding(24, 24, 24, 24);
        inputView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHintClick(v);
            }
        });
        addView(panelHintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setPanelStateChangeListener(CommentPanelListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getPanelHintView() {
        return panelHintView;
    }

    public void openPanel() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onPanelShown();
        }
    }

    public void closePanel() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onPanelReset();
        }
    }

    public interface CommentPanelListener {

        /**
         * The panel has opened: load the comments of the current item.
         */
        void onPanelShown();

        /**
         * The panel has closed: the next opening starts from the loading state.
         */
        void onPanelReset();

        void onHintClick(View v);
    }
}
