package com.js.movie.ui;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.movie.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.js.movie.bean.UserInfo;
import com.js.movie.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.js.movie.ui.VideoJobsTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34: the comments under a video (2001 has two by "Film fan", user 1, and a newer one by "Night owl", user 2):
 * list, post, delete one's own, like another's, and a post refused when logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Before
    public void setUp() throws Exception {
        new VideoJobsTest().setUp();
    }

    static void signInFilmFan() {
        UserManager.getInstance().saveUserInfo(new UserInfo("1", "t-film-fan", "Film fan"));
    }

    static VideoDesActivity openComments() throws Exception {
        VideoDesActivity activity = openDetail("2001", "1");
        await(() -> activity.comments != null && activity.comments.size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** The list row of the i-th comment (row 0 is the header). */
    static VideoDesActivity.CommentHolder row(VideoDesActivity activity, int comment) {
        return (VideoDesActivity.CommentHolder) activity.rcy_comments.findViewHolderForAdapterPosition(comment + 1);
    }

    static JsonObject serverComment(int id) {
        for (JsonElement comment : StubServer.data().getAsJsonArray("comments")) {
            if (((JsonObject) comment).get("comment_id").getAsInt() == id) {
                return (JsonObject) comment;
            }
        }
        return null;
    }

    @Test
    public void listShowsCommentsNewestFirst() throws Exception {
        VideoDesActivity activity = openComments();
        VideoDesActivity.CommentHolder first = row(activity, 0);
        assertEquals("Waiting for episode two!", first.contentView.getText().toString());
        assertEquals("Night owl", first.nameView.getText().toString());
        assertEquals("Great first episode.", row(activity, 2).contentView.getText().toString());
    }

    @Test
    public void postedCommentGoesOnTop() throws Exception {
        signInFilmFan();
        VideoDesActivity activity = openComments();
        activity.findViewById(R.id.tv_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_input)).setText("Lovely lanterns");
        popup.getContentView().findViewById(R.id.tv_send).performClick();

        await(() -> activity.comments.size() == 4);
        assertEquals("Lovely lanterns", activity.comments.get(0).getContent());
        assertEquals("Lovely lanterns", serverComment(4).get("content").getAsString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void ownCommentIsDeleted() throws Exception {
        signInFilmFan();
        VideoDesActivity activity = openComments();
        assertEquals(View.GONE, row(activity, 0).closeView.getVisibility());
        View close = row(activity, 1).closeView;
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        await(() -> activity.comments.size() == 2);
        assertNull(serverComment(2));
        assertEquals("Great first episode.", activity.comments.get(1).getContent());
    }

    /** Another user's comment is liked; one's own is refused on the spot. */
    @Test
    public void anotherUsersCommentIsLiked() throws Exception {
        signInFilmFan();
        VideoDesActivity activity = openComments();
        row(activity, 1).zanView.performClick();
        assertEquals("自己不能给自己点赞", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        VideoDesActivity.CommentHolder other = row(activity, 0);
        other.zanView.performClick();
        await(() -> "1".equals(other.praiseView.getText().toString()));
        assertTrue(serverComment(3).getAsJsonArray("praised_by").toString().contains("\"1\""));
        assertEquals(0, serverComment(2).getAsJsonArray("praised_by").size());
    }

    @Test
    public void postWhenLoggedOutGoesToLogin() throws Exception {
        VideoDesActivity activity = openComments();
        activity.findViewById(R.id.tv_input).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
