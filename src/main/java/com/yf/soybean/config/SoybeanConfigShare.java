package com.yf.soybean.config;

/**
 * 分享设置：分享应用和分享内容各有链接和卡片两种
 */
public class SoybeanConfigShare {

    private Link appLink;
    private Share appShare;
    private Link contentLink;
    private Share contentShare;

    public Link getAppLink() {
        return appLink;
    }

    public void setAppLink(Link appLink) {
        this.appLink = appLink;
    }

    public Share getAppShare() {
        return appShare;
    }

    public void setAppShare(Share appShare) {
        this.appShare = appShare;
    }

    public Link getContentLink() {
        return contentLink;
    }

    public void setContentLink(Link contentLink) {
        this.contentLink = contentLink;
    }

    public Share getContentShare() {
        return contentShare;
    }

    public void setContentShare(Share contentShare) {
        this.contentShare = contentShare;
    }

    /**
     * 以链接分享
     */
    public static class Link {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 以卡片分享
     */
    public static class Share {

        private String description;
        private String image;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
