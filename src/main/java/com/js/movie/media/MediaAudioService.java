/*
 * Started service that takes transient audio focus when other music is playing at start, and gives
 * it up on the next start or on destroy. Each onStartCommand first releases any focus it requested
 * before, then checks again and requests focus only if music is active.
 */
package com.js.movie.media;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MediaAudioService extends Service {
    private AudioFocusListener audioFocusListener;
    private boolean musicActive = false;

    private AudioManager audioManager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        if (musicActive) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        // 判断是否有别的音乐播放
        musicActive = audioManager.isMusicActive();
        // Focus must be abandoned with the same listener that requested it, so each start keeps
        // its new listener in the field.
        audioFocusListener = new AudioFocusListener();
        // 请求音频焦点
        if (musicActive) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // musicActive becomes true only after onStartCommand has set audioManager, so the manager
        // exists here.
        if (musicActive) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    }
}
