/*
 * Holds the ad settings for each ad slot in the app: thirteen single AdInfo slots plus a home-page
 * list of YrAdList groups, filled from JSON by Gson under the snake_case keys in the annotations.
 * Every slot getter except getHomePage and getOriginSecondSplash calls nextAd on its AdInfo,
 * passing its own key, before returning it. Reading a slot is therefore not a pure read, and each
 * repeated call triggers nextAd again. checkSupplementaryInfos reads the fields directly, so it
 * never goes through those getters.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;
import com.js.movie.widget.YrAdList;

import java.util.List;

public class AdConfigInfo {

    private AdInfo splash;
    private AdInfo playing;
    @SerializedName("second_splash")
    private AdInfo secondSplash;
    @SerializedName("video_insert")
    private AdInfo videoInsert;
    private AdInfo exit;
    @SerializedName("video_page_top")
    private AdInfo videoPageTop;
    @SerializedName("video_page_middle")
    private AdInfo videoPageMiddle;
    private AdInfo live;
    @SerializedName("search_result")
    private AdInfo searchResult;
    @SerializedName("main_insert")
    private AdInfo mainInsert;
    @SerializedName("video_pro")
    private AdInfo videoPro;
    private AdInfo projection;
    /**
     * Each YrAdList is iterated as a sequence of AdInfo in checkSupplementaryInfos. getHomePage
     * returns the list itself and calls nextAd on none of its entries.
     */
    @SerializedName("home_page")
    private List<YrAdList> homePage;
    private AdInfo xq;

    /**
     * Null-safe: when the JSON had no splash entry, nextAd is skipped and null is returned; the
     * other slot getters follow the same pattern.
     */
    public AdInfo getSplash() {
        if (splash != null) {
            splash.nextAd("splash");
        }
        return splash;
    }

    public void setSplash(AdInfo splash) {
        this.splash = splash;
    }

    public AdInfo getPlaying() {
        if (playing != null) {
            playing.nextAd("playing");
        }
        return playing;
    }

    public void setPlaying(AdInfo playing) {
        this.playing = playing;
    }

    /**
     * Passes the camel-case key secondSplash rather than the JSON key second_splash. Every slot
     * getter passes its field name in this way, not its serialized key.
     */
    public AdInfo getSecondSplash() {
        if (secondSplash != null) {
            secondSplash.nextAd("secondSplash");
        }
        return secondSplash;
    }

    /**
     * Returns the same object as getSecondSplash but without calling nextAd, for callers that must
     * look at the slot without the side effect of the normal getter.
     */
    public AdInfo getOriginSecondSplash() {
        return secondSplash;
    }

    public void setSecondSplash(AdInfo secondSplash) {
        this.secondSplash = secondSplash;
    }

    public AdInfo getVideoInsert() {
        if (videoInsert != null) {
            videoInsert.nextAd("videoInsert");
        }
        return videoInsert;
    }

    public void setVideoInsert(AdInfo videoInsert) {
        this.videoInsert = videoInsert;
    }

    public AdInfo getExit() {
        if (exit != null) {
            exit.nextAd("exit");
        }
        return exit;
    }

    public void setExit(AdInfo exit) {
        this.exit = exit;
    }

    public AdInfo getVideoPageTop() {
        if (videoPageTop != null) {
            videoPageTop.nextAd("videoPageTop");
        }
        return videoPageTop;
    }

    public void setVideoPageTop(AdInfo videoPageTop) {
        this.videoPageTop = videoPageTop;
    }

    public AdInfo getVideoPageMiddle() {
        if (videoPageMiddle != null) {
            videoPageMiddle.nextAd("videoPageMiddle");
        }
        return videoPageMiddle;
    }

    public void setVideoPageMiddle(AdInfo videoPageMiddle) {
        this.videoPageMiddle = videoPageMiddle;
    }

    public AdInfo getLive() {
        if (live != null) {
            live.nextAd("live");
        }
        return live;
    }

    public void setLive(AdInfo live) {
        this.live = live;
    }

    public AdInfo getSearchResult() {
        if (searchResult != null) {
            searchResult.nextAd("searchResult");
        }
        return searchResult;
    }

    public void setSearchResult(AdInfo searchResult) {
        this.searchResult = searchResult;
    }

    public AdInfo getMainInsert() {
        if (mainInsert != null) {
            mainInsert.nextAd("mainInsert");
        }
        return mainInsert;
    }

    public void setMainInsert(AdInfo mainInsert) {
        this.mainInsert = mainInsert;
    }

    public AdInfo getVideoPro() {
        if (videoPro != null) {
            videoPro.nextAd("videoPro");
        }
        return videoPro;
    }

    public void setVideoPro(AdInfo videoPro) {
        this.videoPro = videoPro;
    }

    public AdInfo getProjection() {
        if (projection != null) {
            projection.nextAd("projection");
        }
        return projection;
    }

    public void setProjection(AdInfo projection) {
        this.projection = projection;
    }

    public List<YrAdList> getHomePage() {
        return homePage;
    }

    public void setHomePage(List<YrAdList> homePage) {
        this.homePage = homePage;
    }

    public AdInfo getXq() {
        if (xq != null) {
            xq.nextAd("xq");
        }
        return xq;
    }

    public void setXq(AdInfo xq) {
        this.xq = xq;
    }

    /**
     * Calls checkSupplementaryInfos once on each non-null AdInfo, starting with every entry of
     * every home-page group and then the thirteen single slots. A null homePage or a null slot is
     * simply skipped. Because the fields are read directly, no nextAd call happens during this
     * pass.
     */
    public void checkSupplementaryInfos() {
        if (homePage != null) {
            // Only the list itself is null-checked; its YrAdList groups and their AdInfo items are
            // used as they are, so they are expected to be non-null.
            for (YrAdList adInfo : homePage) {
                for (AdInfo adInfo1 : adInfo) {
                    adInfo1.checkSupplementaryInfos();
                }
            }
        }
        if (xq != null) {
            xq.checkSupplementaryInfos();
        }
        if (projection != null) {
            projection.checkSupplementaryInfos();
        }
        if (videoPro != null) {
            videoPro.checkSupplementaryInfos();
        }
        if (mainInsert != null) {
            mainInsert.checkSupplementaryInfos();
        }
        if (searchResult != null) {
            searchResult.checkSupplementaryInfos();
        }
        if (live != null) {
            live.checkSupplementaryInfos();
        }
        if (videoPageMiddle != null) {
            videoPageMiddle.checkSupplementaryInfos();
        }
        if (videoPageTop != null) {
            videoPageTop.checkSupplementaryInfos();
        }
        if (splash != null) {
            splash.checkSupplementaryInfos();
        }
        if (playing != null) {
            playing.checkSupplementaryInfos();
        }
        if (secondSplash != null) {
            secondSplash.checkSupplementaryInfos();
        }
        if (videoInsert != null) {
            videoInsert.checkSupplementaryInfos();
        }
        if (exit != null) {
            exit.checkSupplementaryInfos();
        }
    }
}
