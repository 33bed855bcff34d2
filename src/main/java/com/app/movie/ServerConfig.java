/*
 * Holds the server host and the base URLs built from it as mutable static fields. setHost swaps in
 * a new host, calls the ProviderHolder reset, then rebuilds the derived URLs from the new host.
 */
package com.app.movie;

import android.text.TextUtils;

import com.js.movie.manager.ProviderHolder;

public class ServerConfig {
    public static String host = "first.example:82";
    public static String backupHost = "second.example:82";
    public static String blankPageUrl = "about:blank";

    public static String cfgUrl = "http://cfg." + host + "/";
    public static String aadOldUrl = "http://aadold." + host + "/";
    public static String aadUrl = "http://aad." + host + "/";
    public static String apiUrl = "http://api." + host + "/";
    public static String tgUrl = "http://tg." + host + "/";
    public static String liveUrl = "http://live." + host + "/";
    public static String newsUrl = "http://anews." + host + "/";
    public static String appUrl = "http://app." + host + "/";
    public static String userbackNeedPageUrl = "http://res." + host + "/userback/needPagel.html";
    public static String userbackIndexUrl = "http://res." + host + "/userback/index.html";
    public static String disclaimerUrl = "http://res." + host + "/userback/disclaimer.html";
    public static String onlinePlayUrl = "http://res." + host + "/online/play.html";
    /**
     * This URL points at another host; setHost leaves it, backupHost and blankPageUrl unchanged.
     */
    public static String portraitAdUrl = "http://api.third.example:82/portrait";


    public static void setHost(String host) {
        // Null or empty input returns early, keeping the current host, URLs and provider state.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        ServerConfig.host = host;
        // Runs before the URL fields are rebuilt, so during this call they still hold the old
        // host's URLs.
        ProviderHolder.getInstance().reset();
        cfgUrl = "http://cfg." + host + "/";
        aadOldUrl = "http://aadold." + host + "/";
        aadUrl = "http://aad." + host + "/";
        apiUrl = "http://api." + host + "/";
        tgUrl = "http://tg." + host + "/";
        liveUrl = "http://live." + host + "/";
        newsUrl = "http://anews." + host + "/";
        appUrl = "http://app." + host + "/";
        userbackNeedPageUrl = "http://res." + host + "/userback/needPagel.html";
        userbackIndexUrl = "http://res." + host + "/userback/index.html";
        disclaimerUrl = "http://res." + host + "/userback/disclaimer.html";
        onlinePlayUrl = "http://res." + host + "/online/play.html";
    }
}
