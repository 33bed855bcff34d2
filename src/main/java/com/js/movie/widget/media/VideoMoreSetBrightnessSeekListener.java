/*
 * Maps a seek bar's progress onto the host activity window's screen brightness by dividing by 100,
 * so a progress of 50 sets 0.5; starting and stopping a drag do nothing.
 */
package com.js.movie.widget.media;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.SeekBar;

class VideoMoreSetBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
  final VideoMoreSetView view;

  final Activity activity;

  VideoMoreSetBrightnessSeekListener(VideoMoreSetView view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress of 5 or below leaves the brightness unchanged, so this listener never sets it near
    // 0, and because fromUser is not checked, programmatic progress changes also apply.
    if (progress > 5) {
      WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
      lp.screenBrightness = (float) (progress/100.0);
      activity.getWindow().setAttributes(lp);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
