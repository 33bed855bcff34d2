/*
 * Reads integer and string values from the application's manifest meta-data through a lazily
 * created singleton. The first call with a usable Context asks PackageManager for this package's
 * ApplicationInfo with GET_META_DATA and caches it, and later calls reuse it whatever Context they
 * pass. Both getters return the caller's default when the info, its metaData bundle or the key is
 * missing.
 */
package com.app.movie;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppMetaReader {
  private static AppMetaReader instance;

  public static synchronized AppMetaReader getInstance() {
    if (instance == null) {
      synchronized (AppMetaReader.class) {
        if (instance == null) {
          instance = new AppMetaReader();
        }
      }
    }
    return instance;
  }

  private ApplicationInfo appInfo = null;

  private AppMetaReader() {

  }

  /**
   * Only a successful lookup is cached; after a null PackageManager or a NameNotFoundException,
   * appInfo stays null and the next call tries again.
   */
  private ApplicationInfo loadAppInfo(Context context) {
    if (this.appInfo == null) {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) return null;

      try {
        this.appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException e) {
        ErrorLogger.log(e);
      }
    }

    return this.appInfo;
  }

  public int getMetaInt(Context context, String key, int defaultValue) {
    ApplicationInfo appInfo = this.loadAppInfo(context);
    if (appInfo == null) {
      return defaultValue;
    } else if (appInfo.metaData == null) {
      return defaultValue;
    } else {
      // containsKey is checked first so an absent key returns defaultValue without reading the
      // bundle.
      return !appInfo.metaData.containsKey(key) ? defaultValue : appInfo.metaData.getInt(key, defaultValue);
    }
  }

  public String getMetaString(Context context, String key, String defaultValue) {
    ApplicationInfo appInfo = this.loadAppInfo(context);
    if (appInfo == null) {
      return defaultValue;
    } else if (appInfo.metaData == null) {
      return defaultValue;
    } else {
      return !appInfo.metaData.containsKey(key) ? defaultValue : appInfo.metaData.getString(key, defaultValue);
    }
  }
}
