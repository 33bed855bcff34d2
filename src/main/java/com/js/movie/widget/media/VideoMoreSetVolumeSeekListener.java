/*
 * Sets the music stream volume from a seek bar's progress, read as a percentage of the supplied
 * maximum; starting and stopping a drag do nothing.
 */
package com.js.movie.widget.media;

import android.media.AudioManager;
import android.widget.SeekBar;

class VideoMoreSetVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  final VideoMoreSetView view;

  final float maxVolume;

  final AudioManager audioManager;

  VideoMoreSetVolumeSeekListener(VideoMoreSetView view, float maxVolume,
      AudioManager audioManager) {
    this.view = view;
    this.maxVolume = maxVolume;
    this.audioManager = audioManager;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The float division keeps the fraction: progress 50 with maxVolume 15 gives 7.5, cast down to
    // 7; passing flags 0 shows no volume panel and plays no sound.
    int volume = (int) (((float) progress / 100) * maxVolume);
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
