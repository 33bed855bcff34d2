package com.yf.soybean.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表的占位视图（空数据、加载失败、无网络）：图片、提示文字和一个重试按钮
 */
public class PlaceholderView {

    private final LinearLayout view;
    private final ImageView imageView;
    private final TextView messageView;
    private final Button button;
    private StateListener listener;

    public PlaceholderView(Context context, RecyclerView parent) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setOnClickListener(this::onButtonClick);
        view.addView(imageView);
        view.addView(messageView);
        view.addView(button);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    private void onButtonClick(View v) {
        if (listener != null) {
            listener.onReload();
        }
    }

    public interface StateListener {

        void onReload();
    }
}
