/*
 * Centered tips popup with a picture and an exit label. The constructor inflates and binds the
 * layout, callers attach a listener to the picture, and showAtCenter displays it. The three
 * showAsDropDown overloads throw, so the window is placed through showAtCenter.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.R;

public class TaoBaoTipsWindows extends BasePopupWindow2 {
    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.tv_exit)
    TextView mExitBtn;
    Context context;

    public TaoBaoTipsWindows(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View cutView = inflater.inflate(R.layout.pop_taobao_tips_layout, null);
        // Binding comes before setContentView and every setter. Without it, mPic stays null and
        // setPicClickListener returns without doing anything.
        ButterKnife.bind(this, cutView);
        setContentView(cutView);
        setOutsideTouchable(false);
        setCancelable(false);
    }

    public void showAtCenter(View parent) {
        // Uses the superclass showAtLocation, centered with zero offsets; unlike ExitPopupWindow,
        // this class does not override showAtLocation.
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    public void hideWindow() {
        setCancelable(false);
    }

    public void setPicClickListener(View.OnClickListener clickListener ){
        if (mPic==null){
            return;
        }
        mPic.setOnClickListener(clickListener);
    }
}
