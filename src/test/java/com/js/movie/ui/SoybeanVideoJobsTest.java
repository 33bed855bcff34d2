package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.js.movie.R;
import com.js.movie.service.InspectAttentionService;
import com.js.movie.ui.adapter.SoybeanVideoLikeAdapter;
import com.js.movie.ui.fragment.SoybeanListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.app.movie.Screens.idle;
import static com.app.movie.Screens.texts;
import static com.app.movie.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 21 and 54: the short-video columns (SoybeanListFragment and its SpecialFragment pages), the attention
 * check and the short-video player with its follow button, against the stand-in's "soybean" videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SoybeanVideoJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The player's like hint pulses for as long as it is shown; with animations taking no time
        // the looper can go idle between the 500 ms pulses.
        ValueAnimator.setDurationScale(0f);
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** Job 54: the columns come from the server; the pager opens on the second column and shows its videos. */
    @Test
    public void columnPageShowsTheColumnVideos() throws Exception {
        View root = startColumns().getWindow().getDecorView();
        await(() -> texts(root).contains("街头魔术"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("关注", "推荐", "搞笑", "海边的日落")));
    }

    /** Job 54: after following an author, the attention check finds new videos and shows the hint on the first tab. */
    @Test
    public void followingAnAuthorRaisesTheAttentionHint() throws Exception {
        Activity host = startColumnsAndFollow();
        View root = host.getWindow().getDecorView();

        Intent check = shadowOf(host).getNextStartedService();
        assertEquals(InspectAttentionService.class.getName(), check.getComponent().getClassName());
        ServiceController<InspectAttentionService> service = Robolectric.buildService(InspectAttentionService.class, check).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> root.findViewById(R.id.rtv_msg_tip).getVisibility() == View.VISIBLE);
        service.destroy();
    }

    /** Job 54: a failed attention check is followed by the next one, which raises the hint. */
    @Test
    public void attentionCheckGoesOnAfterAFailedOne() throws Exception {
        Activity host = startColumnsAndFollow();
        View root = host.getWindow().getDecorView();

        // without its "seen" mark the server fails the check
        JsonElement seen = StubServer.data().getAsJsonObject("soybean").remove("attention_seen");
        ServiceController<InspectAttentionService> service = Robolectric.buildService(InspectAttentionService.class,
                shadowOf(host).getNextStartedService()).create();
        Field handler = InspectAttentionService.class.getDeclaredField("handler");
        handler.setAccessible(true);
        Handler checks = (Handler) handler.get(service.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> checks.hasMessages(500));
        StubServer.data().getAsJsonObject("soybean").add("attention_seen", seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> root.findViewById(R.id.rtv_msg_tip).getVisibility() == View.VISIBLE);
        service.destroy();
    }

    /** Job 21: a video cover opens the short-video player; its follow button follows the author on the server. */
    @Test
    public void playerListsVideosAndFollowsTheAuthor() throws Exception {
        Activity host = startColumns();
        View root = host.getWindow().getDecorView();
        await(() -> rowWithText(root, "街头魔术") != null);
        View row = rowWithText(root, "街头魔术");
        tap(row, row.findViewById(R.id.iv_video_cover));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SoybeanVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SoybeanVideoPlayActivity> controller = Robolectric.buildActivity(SoybeanVideoPlayActivity.class, intent).setup();
        started.add(controller);
        // the player lists the tapped video first, then the ones after it
        RecyclerView videos = controller.get().findViewById(R.id.rv_video);
        await(() -> videos.getLayoutManager().findViewByPosition(0) != null);
        SoybeanVideoLikeAdapter adapter = (SoybeanVideoLikeAdapter) videos.getAdapter();
        assertEquals("街头魔术", adapter.getData().get(0).getVideoTitle());
        assertEquals("猫咪打架", adapter.getData().get(1).getVideoTitle());

        View first = videos.getLayoutManager().findViewByPosition(0);
        tap(first, first.findViewById(R.id.iv_attention));
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.data().getAsJsonObject("soybean").getAsJsonArray("follows").toString().contains("12"));
    }

    // ---- helpers

    private Activity startColumns() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SoybeanListFragment.newInstance()).commitNow();
        idle();
        return controller.get();
    }

    /** The columns, with the author of "海边的日落" followed from its row. */
    private Activity startColumnsAndFollow() throws Exception {
        Activity host = startColumns();
        View root = host.getWindow().getDecorView();
        await(() -> rowWithText(root, "海边的日落") != null);
        View row = rowWithText(root, "海边的日落");
        tap(row, row.findViewById(R.id.iv_attention));
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        return host;
    }

    /**
     * A tap on target, sent through the list that holds row as its touch listeners get it: raw
     * (screen) coordinates on the target's centre, local ones relative to the list (the adapters'
     * child-click detection compares the raw ones with the child's place on screen).
     */
    private static void tap(View row, View target) {
        RecyclerView list = (RecyclerView) row.getParent();
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        int[] origin = new int[2];
        list.getLocationOnScreen(origin);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, action == MotionEvent.ACTION_DOWN ? now : now + 10, action, x, y, 0);
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The list row that shows the text. */
    private static View rowWithText(View root, String text) {
        View view = withText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
