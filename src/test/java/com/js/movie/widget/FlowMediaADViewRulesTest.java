package com.js.movie.widget;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.js.movie.bean.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad slot's source chain: sources that cannot be asked (unknown type, no ids) are skipped in order, the
 * first that shows is reported with its type, and a chain with nothing left reports that all failed.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowMediaADViewRulesTest {

    @Test
    public void skipsUnusableSourcesAndReportsTheOneShownOrTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowMediaADView view = new FlowMediaADView(activity);
        activity.setContentView(view);
        List<String> events = new ArrayList<>();
        FlowMediaADView.AdStateListener listener = new FlowMediaADView.AdStateListener() {
            @Override
            public void onAllSourcesFailed() {
                events.add("failed");
            }

            @Override
            public void onAdShown(int source) {
                events.add("shown " + source);
            }

            @Override
            public void onAdClicked(int source) {
                events.add("clicked " + source);
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };

        view.loadAd(activity, ad("{\"type\": 2, \"app_id\": \"bd\", \"place_id\": \"p\", \"supply_sort\": 1},"
                + "{\"type\": 1, \"app_id\": \"\", \"place_id\": \"p\", \"supply_sort\": 2},"
                + "{\"type\": 1, \"app_id\": \"gdt-app-1\", \"place_id\": \"gdt-native-1\", \"supply_sort\": 3}"), 600, 300, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[shown 1]", events.toString());

        events.clear();
        view.loadAd(activity, ad("{\"type\": 3, \"app_id\": \"tt\", \"place_id\": \"\", \"supply_sort\": 1}"), 600, 300, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed]", events.toString());
    }

    private static AdInfo ad(String sources) {
        AdInfo info = new Gson().fromJson("{\"source_info\": [" + sources + "]}", AdInfo.class);
        info.checkSupplementaryInfos();
        return info;
    }
}
