package com.bdtt.sdk.wmsdk;

/** Stand-in for the ByteDance ad SDK's TTImage: a picture of a feed ad. */
public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
