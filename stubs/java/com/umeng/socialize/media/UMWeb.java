package com.umeng.socialize.media;

/**
 * Stand-in for umeng share's UMWeb: a web page to share, with title, description and thumbnail.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
