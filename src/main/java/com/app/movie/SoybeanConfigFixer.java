/*
 * An RxJava mapping step that fills gaps in a server config response with the config bundled as an
 * asset, obtained from SoybeanConfigManager. A missing data object is replaced whole. Otherwise
 * the play, share and guide settings are patched one field at a time. The same response object is
 * mutated in place and returned.
 */
package com.app.movie;

import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.config.SoybeanConfigGuide;
import com.yf.soybean.config.SoybeanConfigPlay;
import com.yf.soybean.config.SoybeanConfigShare;
import com.yf.soybean.rxjava.response.LocalResponse;

import java.util.Map;
import io.reactivex.functions.Function;

/**
 * SoybeanConfigFixer<br/>
 * 用本地配置补全服务端配置中缺失的项<br/>
 */
public class SoybeanConfigFixer implements Function<LocalResponse<SoybeanConfig>, LocalResponse<SoybeanConfig>> {

    @Override
    public LocalResponse<SoybeanConfig> apply(LocalResponse<SoybeanConfig> response) {
        // Fetched on each call. Every fallback below reads from this asset config.
        SoybeanConfig assetConfig = SoybeanConfigManager.getInstance().getAssetConfig();
        SoybeanConfig data = response.getData();
        // When the server sent no data, the whole asset config is used and no further patching
        // happens.
        if (data == null) {
            response.setData(assetConfig);
            return response;
        }
        SoybeanConfigPlay playConfig = data.getPlayConfig();
        if (playConfig == null) {
            data.setPlayConfig(assetConfig.getPlayConfig());
        } else {
            // Enforces a floor of 120 on the ad request interval and stores it back as text. For
            // example, 60 becomes "120" while 300 stays "300".
            playConfig.setAdRequestInterval(String.valueOf(Math.max(120, playConfig.getAdRequestIntervalInt())));
            data.setPlayConfig(playConfig);
        }
        SoybeanConfigShare share = data.getShareConfig();
        // A missing share section is taken whole from the asset config.
        if (share == null) {
            data.setShareConfig(assetConfig.getShareConfig());
        } else {
            // Each share field is filled from the asset config only when it is null. An empty
            // string from the server is kept as sent.
            if (share.getAppLink() == null) {
                share.setAppLink(assetConfig.getShareConfig().getAppLink());
            }
            if (share.getAppShare() == null) {
                share.setAppShare(assetConfig.getShareConfig().getAppShare());
            }
            if (share.getContentLink() == null) {
                share.setContentLink(assetConfig.getShareConfig().getContentLink());
            }
            if (share.getContentShare() == null) {
                share.setContentShare(assetConfig.getShareConfig().getContentShare());
            }
            data.setShareConfig(share);
        }
        // Guide entries are looked up under the keys "1" to "4". Missing entries are not created.
        // Only entries that exist and have a null or blank intent get the default home intent.
        Map<String, SoybeanConfigGuide> guide = data.getGuideConfig();
        if (guide != null) {
            SoybeanConfigGuide leftGuide = guide.get(String.valueOf(1));
            if (leftGuide != null) {
                if (leftGuide.getIntent() == null || leftGuide.getIntent().trim().length() <= 0) {
                    leftGuide.setIntent("soybean://www.soybean.com/home");
                    guide.put(String.valueOf(1), leftGuide);
                }
            }
            SoybeanConfigGuide rightGuide = guide.get(String.valueOf(2));
            if (rightGuide != null) {
                if (rightGuide.getIntent() == null || rightGuide.getIntent().trim().length() <= 0) {
                    rightGuide.setIntent("soybean://www.soybean.com/home");
                    guide.put(String.valueOf(2), rightGuide);
                }
            }
            SoybeanConfigGuide mineGuide = guide.get(String.valueOf(3));
            if (mineGuide != null) {
                if (mineGuide.getIntent() == null || mineGuide.getIntent().trim().length() <= 0) {
                    mineGuide.setIntent("soybean://www.soybean.com/home");
                    guide.put(String.valueOf(3), mineGuide);
                }
            }
            SoybeanConfigGuide loadingGuide = guide.get(String.valueOf(4));
            if (loadingGuide != null) {
                if (loadingGuide.getIntent() == null || loadingGuide.getIntent().trim().length() <= 0) {
                    loadingGuide.setIntent("soybean://www.soybean.com/home");
                    guide.put(String.valueOf(4), loadingGuide);
                }
            }
        }
        // A null guide map is stored back unchanged.
        data.setGuideConfig(guide);
        response.setData(data);
        return response;
    }
}
