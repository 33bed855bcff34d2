package com.yf.ads.ad.nativ;

/**
 * 横幅广告尺寸：宽 -1 为铺满，高 -2 为自适应，其余为 dp，布局后改写为像素
 */
public class AdSizeSpec {

    private int width;
    private int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
