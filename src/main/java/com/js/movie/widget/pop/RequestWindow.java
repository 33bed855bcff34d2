/*
 * Two-button prompt popup built through a Builder that fills a Params object. The window reads
 * Params once in initView to set texts and colours, and again when a button is clicked to find
 * that button's listener. Each button dismisses the popup first, then calls its listener if one is
 * set. Taps on the content layout are caught so they do nothing.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;

public class RequestWindow extends BasePopupWindow2 {

    @BindView(R.id.custom_id_pop_btn_right)
    public TextView btn_right;
    @BindView(R.id.custom_id_pop_btn_left)
    public TextView btn_left;
    @BindView(R.id.custom_id_pop_title)
    public TextView text_title;
    @BindView(R.id.custom_id_pop_text01)
    public TextView text_message;

    /**
     * Kept after initView because the click handlers read the listeners from it.
     */
    private RequestWindow.Params params;

    /**
     * Only title, message, button texts and the right listener can be set through this builder.
     * The other Params fields keep their defaults.
     */
    public static class Builder {
        private RequestWindow.Params params;

        public Builder(Context context) {
            params = new RequestWindow.Params(context);
        }

        public RequestWindow.Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public RequestWindow.Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Stored as a CharSequence in Params. A null value keeps the button text from the layout.
         */
        public RequestWindow.Builder setLeftText(String text) {
            params.leftText = text;
            return this;
        }

        public RequestWindow.Builder setRightText(String text) {
            params.rightText = text;
            return this;
        }

        public RequestWindow.Builder setRightListener(View.OnClickListener listener) {
            params.rightListener = listener;
            return this;
        }

        /**
         * Each call builds a new window around the same Params instance.
         */
        public RequestWindow create() {
            return new RequestWindow(params);
        }
    }

    /**
     * Holds the configuration; values not set by the Builder keep the defaults here.
     */
    private static class Params {
        /**
         * Applied in initView only when it is not null.
         */
        public BasePopupWindow2.Callback2 callback;

        public Context context;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * Passed to setOutsideTouchable, so by default an outside tap closes the popup.
         */
        public boolean cancelable = true;

        public CharSequence title;

        public CharSequence message;

        public CharSequence leftText;

        public CharSequence rightText;

        /**
         * No Builder setter writes this field, so leftClicked only dismisses unless Params is
         * filled in another way.
         */
        public View.OnClickListener leftListener;

        public View.OnClickListener rightListener;

        /**
         * The title and message share the same fixed default colour.
         */
        public int titleColor = Color.parseColor("#FF727272");
        public int messageColor = Color.parseColor("#FF727272");
    }

    /**
     * Private, so instances come only from Builder.create.
     */
    private RequestWindow(RequestWindow.Params params) {
        super(params.context);
        this.params = params;
        initView();
    }

    /**
     * Binding must happen before any bound field is touched below.
     */
    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout
                .pop_request_layout, null));
        ButterKnife.bind(this, getContentView());
        if (params.callback != null) {
            setCallback(params.callback);
        }
        text_message.setTextColor(params.messageColor);
        text_title.setTextColor(params.titleColor);
        // Unlike the button labels, title and message are set even when null.
        text_message.setText(params.message);
        text_title.setText(params.title);
        // The button labels are applied only when they are not null, keeping the layout's defaults
        // otherwise.
        if (params.leftText != null) {
            btn_left.setText(params.leftText);
        }
        if (params.rightText != null) {
            btn_right.setText(params.rightText);
        }
        setOutsideTouchable(params.cancelable);
    }


    /**
     * Dismisses first, so the listener runs with this window already closed.
     */
    @OnClick(R.id.custom_id_pop_btn_left)
    public void leftClicked(View v) {
        dismiss();
        if (params.leftListener != null) {
            params.leftListener.onClick(v);
        }
    }

    @OnClick(R.id.custom_id_pop_btn_right)
    public void rightClicked(View v) {
        dismiss();
        if (params.rightListener != null) {
            params.rightListener.onClick(v);
        }
    }

    /**
     * Registering a click listener makes the content area clickable, so taps on it do not fall
     * through to views behind it.
     */
    @OnClick(R.id.custom_id_pop_content_layout)
    public void backgroundClickListener(View v) {
        // 拦截内容区域的点击，不做处理
    }


}
