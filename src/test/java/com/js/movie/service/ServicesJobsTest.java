package com.js.movie.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.movie.AppContext;
import com.js.movie.bean.event.TimerRefreshEvent;
import com.js.movie.broadcast.NetworkChangeReceiver;
import com.js.movie.manager.SoybeanHintManager;
import com.js.movie.media.MediaAudioService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 68, 69, 71 and 72: the services and the network receiver, each started the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preRollComesBackAfterTheNoAdTime() throws Exception {
        AppContext.putPrefInt("sp_key_no_ad_time", 1);
        AppContext.putPrefBoolean("sp_key_is_play_video_spread_ist_tail", false);
        // the player calls this once its pre-roll is closed
        SoybeanHintManager.onPlayFinished(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoPasteADCountDownService.class.getName(), started.getComponent().getClassName());

        ServiceController<VideoPasteADCountDownService> controller =
                Robolectric.buildService(VideoPasteADCountDownService.class, started).create().startCommand(0, 1);
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(AppContext.getPrefBoolean("sp_key_is_play_video_spread_ist_tail", false));
        controller.destroy();
        assertTrue(AppContext.getPrefBoolean("sp_key_is_play_video_spread_ist_tail", false));
    }

    @Test
    public void audioServiceTakesTransientFocusWhileMusicPlays() {
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        audio.setIsMusicActive(true);
        ServiceController<MediaAudioService> controller = Robolectric.buildService(MediaAudioService.class).create().startCommand(0, 1);
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertNotNull(request);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint);

        controller.destroy();
        assertEquals(request.listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void timerServiceAsksTheColumnsToRefreshEveryTwentyMinutes() {
        RefreshCounter subscriber = new RefreshCounter();
        int[] refreshes = subscriber.count;
        EventBus.getDefault().register(subscriber);
        ServiceController<TimerService> controller = Robolectric.buildService(TimerService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertEquals(0, refreshes[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, refreshes[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals(2, refreshes[0]);

        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        assertEquals(2, refreshes[0]);
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void networkChangeIsSeen() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver.networkState = 821;
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(769, NetworkChangeReceiver.networkState);

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(821, NetworkChangeReceiver.networkState);
    }

    public static class RefreshCounter {
        final int[] count = new int[1];

        @Subscribe
        public void onRefresh(TimerRefreshEvent event) {
            count[0]++;
        }
    }
}
