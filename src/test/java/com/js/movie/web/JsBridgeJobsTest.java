package com.js.movie.web;

import android.content.Intent;

import com.app.movie.ServerConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.js.movie.bean.MovieResult;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.util.SignUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 59: the bridge "java_qy" called as the stand-in's online play page (stubs/data/web/online/play.html) calls it,
 * in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeJobsTest {

    private WebActivity web;
    private ShadowWebView page;
    private JsBridge bridge;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", ServerConfig.onlinePlayUrl);
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        QYWebView webView = web.findViewById(com.app.movie.R.id.qy_web);
        page = shadowOf((android.webkit.WebView) webView.getView());
        bridge = (JsBridge) page.getJavascriptInterface("java_qy");
    }

    /** The page's "details" button: the video's detail screen at that episode. */
    @Test
    public void pageOpensVideoDetail() {
        assertEquals(1, bridge.openVideoDesPage("2001", "2"));
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("index"));
    }

    /** The page's "play" button: the episode is resolved by the server and plays full screen; no failure callback. */
    @Test
    public void pagePlaysVideo() throws Exception {
        assertEquals(1, bridge.playQyVideo("1001", "1", "playFailed"));
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent play = shadowOf(web).getNextStartedActivity();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        MovieResult result = (MovieResult) play.getSerializableExtra("video");
        assertEquals("The Long Road", result.getMsg().getTitle());
        assertEquals(ServerConfig.onlinePlayUrl, page.getLastLoadedUrl());
        assertFalse(web.isLoading());
    }

    /** A video the server can't resolve calls the page's failure function back; bad request texts are refused. */
    @Test
    public void badArgumentsComeBackToThePage() throws Exception {
        assertEquals(1, bridge.playQyVideo("9999", "1", "playFailed"));
        await(() -> "javascript:playFailed(9999)".equals(page.getLastLoadedUrl()));
        assertNull(shadowOf(web).getNextStartedActivity());

        assertEquals(-1, bridge.request(""));
        assertEquals(-2, bridge.request("not hex"));
        assertEquals(-3, bridge.request(SignUtil.encode("{\"method\":\"get\"}")));
        assertEquals(-1, bridge.openQyVideo("not json"));
    }

    /** request(): the app fetches a URL for the page and hands the answer back, hex-encoded, to its callback. */
    @Test
    public void requestFetchesForThePage() throws Exception {
        String json = "{\"id\":\"r1\",\"url\":\"" + ServerConfig.disclaimerUrl + "\",\"method\":\"get\",\"callbackJs\":\"onAnswer\"}";
        assertEquals(1, bridge.request(SignUtil.encode(json)));
        await(() -> page.getLastLoadedUrl().startsWith("javascript:onAnswer('"));
        String url = page.getLastLoadedUrl();
        String answer = SignUtil.decode(url.substring("javascript:onAnswer('".length(), url.length() - 2));
        JsonObject info = new JsonParser().parse(answer).getAsJsonObject();
        assertEquals("r1", info.get("id").getAsString());
        assertTrue(SignUtil.decode(info.get("responseBody").getAsString()).contains("免责声明"));
    }
}
