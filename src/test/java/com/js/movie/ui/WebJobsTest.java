package com.js.movie.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.JsonObject;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.ui.fragment.WebHomeFragment;
import com.js.movie.util.SignUtil;
import com.js.movie.web.JsBridge;
import com.js.movie.widget.dialog.ExitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 57 and 58: pages of the server stand-in (stubs/data/web) in the in-app browser and in a web tab. The
 * X5 WebView runs on the system WebView here (no X5 core), whose shadow records what is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    static android.webkit.WebView systemView(com.tencent.smtt.sdk.WebView webView) {
        return (android.webkit.WebView) webView.getView();
    }

    private WebActivity openPage(String url, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", url);
        if (type != 0) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The Me page's feedback entry: the stand-in's page loads with the app's headers, its title shows. */
    @Test
    public void feedbackPageInTheBrowser() throws Exception {
        WebActivity web = openPage(ServerConfig.userbackIndexUrl, 0);
        android.webkit.WebView view = systemView(web.mQyWebView);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(ServerConfig.userbackIndexUrl, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().get("VIDEO-UA").startsWith("dv("));
        assertTrue(view.getSettings().getUserAgentString().contains(" PHBrowser/"));
        assertTrue(shadow.getJavascriptInterface("java_qy") instanceof JsBridge);

        String page;
        try (InputStream in = new URL(ServerConfig.userbackIndexUrl).openStream()) {
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        shadow.getWebViewClient().onPageStarted(view, ServerConfig.userbackIndexUrl, null);
        assertEquals(View.VISIBLE, web.mProgressBar.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(view, title);
        shadow.getWebViewClient().onPageFinished(view, ServerConfig.userbackIndexUrl);
        assertEquals("意见反馈", web.mTvTitle.getText().toString());
        assertEquals(View.GONE, web.mProgressBar.getVisibility());
    }

    /** An untitled page (type 11) hides the title bar and asks before leaving; a titled one just closes. */
    @Test
    public void untitledPageAsksBeforeLeaving() {
        WebActivity untitled = openPage(ServerConfig.disclaimerUrl, 11);
        assertEquals(View.GONE, untitled.mTitleLayout.getVisibility());
        untitled.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertFalse(untitled.isFinishing());

        WebActivity titled = openPage(ServerConfig.disclaimerUrl, 0);
        titled.onBackPressed();
        assertTrue(titled.isFinishing());
    }

    /** A web page configured as the third bottom tab: its icons are fetched, the tab shows the page untitled. */
    @Test
    public void webTabFromConfig() throws Exception {
        String page = "http://res.first.example:82/userback/disclaimer.html";
        String grey = "http://res.first.example:82/media/icon.png";
        String colourful = "http://res.first.example:82/media/ad.png";
        JsonObject third = new JsonObject();
        third.addProperty("url", page);
        third.addProperty("icon_grey", grey);
        third.addProperty("icon_colorful", colourful);
        third.addProperty("is_show_title", 0);
        JsonObject tabs = new JsonObject();
        tabs.add("third", third);
        StubServer.data().getAsJsonObject("config").add("bottom_tab_info", tabs);
        AppContext.getInstance().refreshConfig();
        await(() -> !AppContext.getPrefString(SignUtil.sign(grey), "").isEmpty()
                && !AppContext.getPrefString(SignUtil.sign(colourful), "").isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        await(() -> main.getCachedFragment(2) != null && main.getCachedFragment(2).getView() != null);
        WebHomeFragment tab = (WebHomeFragment) main.getCachedFragment(2);
        View root = tab.getView();
        assertEquals(View.GONE, root.findViewById(R.id.title_layout).getVisibility());
        android.webkit.WebView view = systemView(root.findViewById(R.id.qy_web));
        ShadowWebView shadow = shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertFalse(((JsBridge) shadow.getJavascriptInterface("java_qy")).isShowTitle());
        shadow.getWebViewClient().onPageFinished(view, page);
        assertEquals(View.GONE, root.findViewById(R.id.ll_loading).getVisibility());
    }

    /** The main screen's third tab is the default web tab: a blank page with the bridge, its overlay gone once it starts. */
    @Test
    public void webTabOnTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        await(() -> main.getCachedFragment(2) != null && main.getCachedFragment(2).getView() != null);
        WebFragment tab = (WebFragment) main.getCachedFragment(2);
        View root = tab.getView();
        android.webkit.WebView view = systemView(root.findViewById(R.id.qy_web));
        ShadowWebView shadow = shadowOf(view);
        assertEquals(ServerConfig.blankPageUrl, shadow.getLastLoadedUrl());
        assertTrue(((JsBridge) shadow.getJavascriptInterface("java_qy")).isShowTitle());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_loading).getVisibility());

        shadow.getWebViewClient().onPageStarted(view, ServerConfig.blankPageUrl, null);
        assertEquals(View.GONE, root.findViewById(R.id.ll_loading).getVisibility());
    }
}
