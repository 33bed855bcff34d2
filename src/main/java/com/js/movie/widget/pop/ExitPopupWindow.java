/*
 * Centered popup that the user cannot dismiss by touching outside it. The constructor inflates the
 * layout and binds its three text views; callers then fill in the message and the two buttons'
 * labels and listeners, and showAtCenter displays it. The four show overloads overridden here all
 * throw, so callers place it through showAtCenter.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.R;

public class ExitPopupWindow extends BasePopupWindow2 {

    @BindView(R.id.error_message)
    TextView mErrorMessage;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_down)
    TextView mTvDown;
    protected Context context;

    public ExitPopupWindow(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View cutView = inflater.inflate(R.layout.video_down_layout, null);
        // Binding must come before the setters are used: until it runs, the three fields are null
        // and the setters silently do nothing.
        ButterKnife.bind(this, cutView);
        setContentView(cutView);
        // Outside touches do not close it; closing is left to the listeners that callers attach.
        setOutsideTouchable(false);
        setCancelable(false);
    }

    public void showAtCenter(View parent) {
        // Calls the superclass version directly, because this class's own showAtLocation throws;
        // the window is centered with zero offsets.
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

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    /**
     * The null check makes this a no-op when binding has not filled the field. The listener and
     * the label are replaced together.
     */
    public void setCancelButton(View.OnClickListener listener,String contentValues) {
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(listener);
            mTvCancel.setText(contentValues);
        }
    }

    public void setDownButton(View.OnClickListener listener,String contentValues) {
        if (mTvDown != null) {
            mTvDown.setOnClickListener(listener);
            mTvDown.setText(contentValues);
        }
    }

    public void setErrorMessage(String errorMessage) {
        if (mErrorMessage != null) {
            mErrorMessage.setText(errorMessage);
        }
    }

    public void hideWindow() {
        setCancelable(false);
    }
}
