package com.yf.soybean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.js.movie.ui.VestActivity;
import com.yf.soybean.activity.ListDetailActivity;
import com.yf.soybean.activity.MultiMapActivity;
import com.yf.soybean.activity.VideoPlayListActivity;
import com.yf.soybean.manager.ViewStatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Jobs 48-53: the soybean feed from the vest shell (VestActivity hosts SoybeanHomepageFragment), and the screens
 * its rows open, against the "soybean" data of the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SoybeanJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        GlobalFlags.getInstance().setEnabled(false);
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /** Job 48: the tabs come from the server and the first tab shows its videos, GIFs and jokes. */
    @Test
    public void feedShowsTabsAndContent() throws Exception {
        View root = startFeed().getWindow().getDecorView();
        await(() -> texts(root).contains("小猫追尾巴"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "动图", "段子", "转圈圈的方块")));
    }

    /** Job 49: a row opens the detail page with its comments; praise goes to the server and back on screen. */
    @Test
    public void detailShowsCommentsAndPraises() throws Exception {
        ListDetailActivity detail = openDetail("小猫追尾巴");
        View root = detail.getWindow().getDecorView();
        await(() -> texts(root).contains("太可爱了"));

        // taps closer than 500 ms (wall clock) to the last one, the row tap that opened the page,
        // are dropped (ClickFilter)
        Thread.sleep(600);
        root.findViewById(R.id.fm_praise).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13", content("101").get("praiseNum").getAsString());
        assertTrue(root.findViewById(R.id.fm_praise).isSelected());
    }

    /** Job 50: a GIF row opens the picture pager; the GIF is downloaded, its barrage runs and a picture can be praised. */
    @Test
    public void gifViewerLoadsPicturesAndPraisesOne() throws Exception {
        // The barrage's rows grow and fade over some 12 s of animation; the host's frames advance its clock on
        // their own and would run all of it within one idle: paused, the clock moves only as the test waits.
        ShadowChoreographer.setPaused(true);
        MultiMapActivity viewer = (MultiMapActivity) openFromFeed("转圈圈的方块", MultiMapActivity.class);
        File gif = new File(new File(viewer.getCacheDir(), "gif_cache")
                + File.separator + "http://res.first.example:82/media/soybean1.gif");
        await(gif::isFile);

        View root = viewer.getWindow().getDecorView();
        await(() -> texts(root).containsAll(java.util.Arrays.asList("转起来了", "哈哈哈")));
        await(() -> withText(root, "赞") != null);
        withText(root, "赞").performClick();
        await(() -> StubServer.data().getAsJsonObject("soybean").getAsJsonObject("picture_praise").has("201"));
        assertEquals(1, StubServer.data().getAsJsonObject("soybean").getAsJsonObject("picture_praise").get("201").getAsInt());
    }

    /** Job 50: a GIF whose cached file was cut short (an interrupted download) is downloaded again on retry. */
    @Test
    public void gifViewerDownloadsACutShortGifAgainOnRetry() throws Exception {
        File gif = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gif_cache")
                + File.separator + "http://res.first.example:82/media/soybean1.gif");
        gif.getParentFile().mkdirs();
        byte[] whole = Files.readAllBytes(new File("stubs/data/media/soybean1.gif").toPath());
        Files.write(gif.toPath(), Arrays.copyOf(whole, 10));
        View root = openFromFeed("转圈圈的方块", MultiMapActivity.class).getWindow().getDecorView();
        await(() -> shown(root, R.id.gif_load_error) != null);

        shown(root, R.id.gif_load_error).performClick();
        await(() -> gif.length() == whole.length && shown(root, R.id.gif_load_error) == null);
    }

    /** Job 51: a video row opens the vertical player list; its comment panel lists the comments. */
    @Test
    public void videoListPlaysAndShowsComments() throws Exception {
        VideoPlayListActivity player = (VideoPlayListActivity) openFromFeed("小猫追尾巴", VideoPlayListActivity.class);
        View root = player.getWindow().getDecorView();
        RecyclerView videos = root.findViewById(R.id.rv_video);
        // the videos from the tapped one on: 101, then 104
        await(() -> ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size() == 2);
        await(() -> videos.getChildCount() > 0);

        videos.getChildAt(0).findViewById(R.id.item_tools_sub_02).performClick();
        await(() -> texts(root).contains("我家猫也这样"));
        assertTrue(texts(root).contains("3条评论"));
    }

    /** Job 51: opening and closing the comment panel keeps the paging: the next load-more adds the following page. */
    @Test
    public void videoListLoadsTheNextPageAfterTheCommentPanelCloses() throws Exception {
        // nine more videos, outside the feed's tabs: from 101 on there are 11, 5 a page
        JsonArray contents = StubServer.data().getAsJsonObject("soybean").getAsJsonArray("contents");
        for (int i = 0; i < 9; i++) {
            JsonObject video = content("104").deepCopy();
            video.addProperty("id", String.valueOf(110 + i));
            video.addProperty("tab", "4");
            contents.add(video);
        }
        VideoPlayListActivity player = (VideoPlayListActivity) openFromFeed("小猫追尾巴", VideoPlayListActivity.class);
        View root = player.getWindow().getDecorView();
        RecyclerView videos = root.findViewById(R.id.rv_video);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) videos.getAdapter();
        await(() -> adapter.getData().size() == 5);
        player.onLoadMoreRequested();
        await(() -> adapter.getData().size() == 10);

        videos.getChildAt(0).findViewById(R.id.item_tools_sub_02).performClick();
        await(() -> texts(root).contains("我家猫也这样"));
        withText(root, "3条评论").performClick();
        idle();
        player.onLoadMoreRequested();
        await(() -> adapter.getData().size() > 10);
        assertEquals(11, adapter.getData().size());
    }

    /** Job 52: the detail page shares through the share panel; the share count goes up. */
    @Test
    public void shareFromDetailCountsTheShare() throws Exception {
        ListDetailActivity detail = openDetail("小猫追尾巴");
        int shares = ViewStatManager.getInstance().getShareRecords().size();
        detail.findViewById(R.id.iv_share).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        withText(panel.getWindow().getDecorView(), "微信").performClick();
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shares + 1, ViewStatManager.getInstance().getShareRecords().size());
    }

    /** Job 53: leaving the feed reports the use time and the collected views to the stat host. */
    @Test
    public void leavingTheFeedUploadsStatistics() throws Exception {
        Activity feed = startFeed();
        await(() -> texts(feed.getWindow().getDecorView()).contains("小猫追尾巴"));
        await(() -> stats("column").size() > 0);
        ActivityController<?> controller = started.remove(started.size() - 1);
        controller.pause().stop().destroy();
        await(() -> stats("runtime").size() > 0 && stats("content").size() > 0);
        String views = stats("content").get(stats("content").size() - 1).getAsJsonObject().get("view_json").getAsString();
        assertTrue(views, views.contains("\"content_id\":\"101\""));
    }

    // ---- helpers

    private Activity startFeed() throws Exception {
        ActivityController<VestActivity> controller = Robolectric.buildActivity(VestActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** The feed's list, there once the tabs have come from the server and the first page is added. */
    private static View feedList(Activity feed) throws Exception {
        await(() -> feed.findViewById(R.id.recycler_view) != null);
        return feed.findViewById(R.id.recycler_view);
    }

    /** Opens the screen that a tap on the cover of the feed row with this text starts. */
    private Activity openFromFeed(String title, Class<? extends Activity> type) throws Exception {
        Activity feed = startFeed();
        View list = feedList(feed);
        await(() -> rowWithText(list, title) != null);
        tap((RecyclerView) list, rowWithText(list, title).findViewById(R.id.item_cover_layout));
        return startNext(feed, type);
    }

    private ListDetailActivity openDetail(String title) throws Exception {
        Activity feed = startFeed();
        View list = feedList(feed);
        await(() -> rowWithText(list, title) != null);
        // a tap on the row outside its buttons and player opens the detail page
        tap((RecyclerView) list, withText(rowWithText(list, title), title));
        ListDetailActivity detail = (ListDetailActivity) startNext(feed, ListDetailActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    /** Builds the activity the given one started last, with the intent it was started with. */
    private Activity startNext(Activity from, Class<? extends Activity> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private static JsonObject content(String id) {
        for (com.google.gson.JsonElement item : StubServer.data().getAsJsonObject("soybean").getAsJsonArray("contents")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no content " + id);
    }

    private static JsonArray stats(String kind) {
        return StubServer.data().getAsJsonObject("soybean").getAsJsonObject("stats").getAsJsonArray(kind);
    }

    /**
     * A tap (down and up) on the middle of a view, sent through the list as the touch listeners get it; after
     * 600 ms, as one within 500 ms of the last accepted click (maybe an earlier test's) is dropped (ClickFilter).
     */
    private static void tap(RecyclerView list, View target) throws InterruptedException {
        Thread.sleep(600);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view with the id that is on screen, or null. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child) that shows the text. */
    private static View rowWithText(View list, String text) {
        if (!(list instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }
}
