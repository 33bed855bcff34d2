package com.app.movie;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.js.movie.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: mvn -B test -Dtest=LauncherStartTest): the manifest's launcher with the real
 * Application class and the server stand-in, through the splash to the main screen, printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherOpensTheHomeFeed() throws Exception {
        StubServer.start();
        // the permissions the splash asks for are granted, as the user would in AndPermission's dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        System.out.println("== " + splashClass.getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));

        // the splash ad (or the 10 s watchdog) ends the splash and starts the main screen
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        List<String> channels = new ArrayList<>();
        for (JsonElement channel : StubServer.data().getAsJsonArray("channels")) {
            channels.add(channel.getAsJsonObject().get("title").getAsString());
        }
        // the first channel's feed: the titles of the videos in its first box
        List<String> feed = new ArrayList<>();
        JsonObject data = StubServer.data();
        for (JsonElement id : data.getAsJsonObject("card_pages").getAsJsonObject("0").getAsJsonArray("boxes")
                .get(0).getAsJsonObject().getAsJsonArray("videos")) {
            for (JsonElement video : data.getAsJsonArray("videos")) {
                if (video.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    feed.add(video.getAsJsonObject().get("title").getAsString());
                }
            }
        }
        long end = System.currentTimeMillis() + 20_000;
        while (!(texts(screen).containsAll(channels) && shows(screen, feed)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        System.out.println("== MainActivity: " + texts(screen));
        assertTrue("home channels shown", texts(screen).containsAll(channels));
        assertTrue("first channel's feed shown", shows(screen, feed));
    }

    private static boolean shows(View root, List<String> any) {
        for (String text : texts(root)) {
            if (any.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
