/*
 * Shows the clock time and the battery level in a small inflated row. Construction inflates the
 * layout into this view and binds the icon and the text field. Nothing updates on its own: callers
 * must call refreshTime whenever the display should change, and each call reads the current
 * battery state and time.
 */
package com.js.movie.widget.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.AppContext;
import com.app.movie.R;

import java.util.Calendar;

public class TimeBatteryView extends LinearLayout {

    /**
     * Created lazily on the first refresh and reused afterwards, like timeText, so repeated
     * refreshes allocate no new Calendar or buffer.
     */
    Calendar calendar;
    StringBuffer timeText = new StringBuffer();
    Intent batteryIntent;

    @BindView(R.id.iv_battery)
    ImageView mIvBattery;
    @BindView(R.id.iv_time)
    TextView mIvTime;

    public TimeBatteryView(Context context) {
        this(context, null);
    }

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_battery, this, true);
        ButterKnife.bind(this, view);
    }

    public void refreshTime() {
        // A null receiver only reads the sticky battery intent and registers nothing. It is read
        // on each call, so the level shown follows the battery.
        batteryIntent = AppContext.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The level defaults to 0 when the intent has no level extra. Drawable levels run from 0
        // to 10000, so a battery level of 57 becomes 5700 for the icon.
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        mIvBattery.getDrawable().setLevel(100 * level);
        timeText.setLength(0);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Only the minutes are zero-padded: hour 9 and minute 5 give "9:05", while 14 and 30 stay
        // "14:30".
        timeText.append(hour).append(":").append(minute > 9 ? "" : "0").append(minute);
        mIvTime.setText(timeText.toString());
    }
}
