/*
 * Supplies the app's SoybeanConfig from three layers: an in-memory value, a JSON copy saved under
 * the files directory through FileCache, and the bundled config/config.json asset. getConfig tries
 * them in that order and keeps the first non-null result. The share and play getters fall back to
 * the asset config when the chosen config lacks that section. Parsed results are memoized in
 * cacheConfig and assetConfig. getAssetConfig uses the context stored by init.
 */
package com.app.movie;

import android.content.Context;

import com.android.volley.Cache;
import com.coder.mario.android.utils.AssetsUtil;
import com.google.gson.Gson;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.config.SoybeanConfigGuide;
import com.yf.soybean.config.SoybeanConfigPlay;
import com.yf.soybean.config.SoybeanConfigShare;

import java.io.File;
import java.util.Map;

public class SoybeanConfigManager {
  private Context appContext;
  private SoybeanConfig cacheConfig;
  private SoybeanConfig assetConfig;
  private SoybeanConfig config;
  private static SoybeanConfigManager instance;
  private Gson gson;

  public static synchronized SoybeanConfigManager getInstance() {
    if (instance == null) {
      synchronized (SoybeanConfigManager.class) {
        if (instance == null) {
          instance = new SoybeanConfigManager();
        }
      }
    }
    return instance;
  }

  private SoybeanConfigManager() {

  }

  private Gson getGson() {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }

  public SoybeanConfigManager setDebug(boolean isDebug) {
    SoybeanLogger.getInstance().setDebug(isDebug);
    return this;
  }

  public void init(Context context) {
    // ShareHelper is initialized with the same context before it is stored.
    ShareHelper.getInstance().init(context);

    this.appContext = context;
  }

  /**
   * 保存配置文件到磁盘
   */
  public void saveConfig(Context context, SoybeanConfig config) {
    if (config == null) return;
    // Serializes to JSON, writes it under the key soybeanConfig in the soybean_config directory,
    // and makes it the current config at once, so later getConfig calls skip the disk.
    String configStr = this.getGson().toJson(config);
    if (configStr == null) return;

    File cacheDir = new File(context.getFilesDir(),"soybean_config");
    FileCache fileCache = new FileCache(cacheDir);
    fileCache.initialize();
    fileCache.put("soybeanConfig", configStr);
    this.config = config;
  }

  public SoybeanConfig getConfig(Context context) {
    // Once config is set, it is returned until saveConfig replaces it; neither the file nor the
    // asset is read again.
    if (this.config == null) {
      config = this.loadCachedConfig(context);
    }

    if (config == null) {
      config = this.loadAssetConfig(context);
    }

    return config;
  }

  public SoybeanConfigShare getShareConfig2(Context context) {
    SoybeanConfig config = this.getConfig(context);
    if (config == null) return null;

    SoybeanConfigShare shareConfig = config.getShareConfig();
    if (shareConfig == null) {
      // The local variable is swapped for the asset config only for this lookup; the config field
      // keeps its value.
      config = this.loadAssetConfig(context);
      shareConfig = config == null ? null : config.getShareConfig();
    }

    return shareConfig;
  }

  private Map<String, SoybeanConfigGuide> getGuideConfigMap(Context context) {
    SoybeanConfig config = this.getConfig(context);
    if (config == null) return null;
    return config.getGuideConfig();
  }

  public SoybeanConfigGuide getGuideConfig(Context context, int guideId) {
    Map<String, SoybeanConfigGuide> pageConfigMap = this.getGuideConfigMap(context);
    // Guide entries are keyed by the id's decimal string, e.g. guideId 3 looks up "3".
    if (pageConfigMap != null && pageConfigMap.containsKey(String.valueOf(guideId))) {
      return pageConfigMap.get(String.valueOf(guideId));
    }
    return null;
  }

  public SoybeanConfig getAssetConfig() {
    if (this.assetConfig == null) {
      // loadAssetConfig fills assetConfig itself, so its return value is not needed here.
      this.loadAssetConfig(this.appContext);
    }
    return this.assetConfig;
  }

  public SoybeanConfigPlay getPlayConfig2(Context context) {
    SoybeanConfig config = this.getConfig(context);
    if (config == null) return null;
    SoybeanConfigPlay result = config.getPlayConfig();
    if (result == null) {
      config = this.loadAssetConfig(context);
      result = config == null ? null : config.getPlayConfig();
    }
    return result;
  }

  private SoybeanConfig loadCachedConfig(Context context) {
    if (this.cacheConfig != null) return this.cacheConfig;

    File cacheDir = new File(context.getFilesDir(),"soybean_config");
    if (!cacheDir.exists()) {
      SoybeanLogger.getInstance().log("配置信息的缓存文件不存在");
      return null;
    }

    FileCache fileCache = new FileCache(cacheDir);
    fileCache.initialize();
    Cache.Entry entry = fileCache.get("soybeanConfig");
    // A missing or empty entry returns cacheConfig, which is still null at this point.
    if (entry == null || entry.data.length <= 0) {
      return this.cacheConfig;
    }

    try {
      // The bytes are decoded with the platform default charset. A parse failure is logged and
      // leaves cacheConfig null, so getConfig then falls back to the asset.
      String configJson = new String(entry.data);
      this.cacheConfig = this.getGson().fromJson(configJson, SoybeanConfig.class);
    } catch (Exception ex) {
      ErrorLogger.log(ex);
    }

    return this.cacheConfig;
  }

  private SoybeanConfig loadAssetConfig(Context context) {
    // A failed read or parse leaves assetConfig null, so the next call tries the asset again.
    if (this.assetConfig != null) return this.assetConfig;
    try {
      String configStr = AssetsUtil.read(context, "config/config.json");
      this.assetConfig = this.getGson().fromJson(configStr, SoybeanConfig.class);
    } catch (Exception ex) {
      ErrorLogger.log(ex);
    }

    return this.assetConfig;
  }
}
