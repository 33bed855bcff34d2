package com.js.movie.media;

import android.widget.SeekBar;

/**
 * 拖动进度条：进度按千分比换算成播放位置
 */
class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.show(3600000);
        controller.seeking = true;
        controller.handler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int position = (int) (controller.duration * progress / 1000L);
        controller.seekTo(position);
        if (controller.mCurrentTime != null) {
            controller.mCurrentTime.setText(MediaController.formatTime(position));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.seeking = false;
        controller.updateProgress();
        controller.updatePlayIcon();
        controller.show(3000);
        controller.handler.sendEmptyMessage(2);
    }
}
