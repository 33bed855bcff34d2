/*
 * Stores server-sent user profile fields in shared preferences and reads them back, with empty
 * strings when they are missing. Also builds a "|"-separated list of the labels of installed
 * non-system apps. A single eagerly created instance is shared.
 */
package com.js.movie.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;

import java.util.List;

import org.json.JSONObject;

public class UserFeatureManager
{
  private static UserFeatureManager instance = new UserFeatureManager();

  public static UserFeatureManager getInstance()
  {
    return instance;
  }

  public void updateUserFeature(JSONObject feature)
  {
    // Each of the four fields is written only when present, so absent keys keep their earlier
    // stored values. A failure part-way leaves the fields written before it saved.
    if(feature != null)
    {
      try
      {
        if(feature.has("portrait"))
        {
          AppContext.putPrefString("sp_key_user_feature", feature.get("portrait").toString());
        }
        if(feature.has("version"))
        {
          AppContext.putPrefString("sp_key_user_feature_version", feature.get("version").toString());
        }
        if(feature.has("portrait_key"))
        {
          AppContext.putPrefString("sp_key_user_feature_ket", feature.get("portrait_key").toString());
        }
        if(feature.has("custom"))
        {
          AppContext.putPrefString("sp_key_user_custom", feature.get("custom").toString());
        }
      }
      catch (Exception ex)
      {
        ErrorLogger.log(ex);
      }
    }

  }

  public String getUserFeature()
  {
    return AppContext.getPrefString("sp_key_user_feature", "");
  }

  public String getUserFeatureKey()
  {
    return AppContext.getPrefString("sp_key_user_feature_ket", "");
  }

  public String getUserCustom()
  {
    return AppContext.getPrefString("sp_key_user_custom", "");
  }

  public String getInstalledAppNames(Context context)
  {
    if(context == null)
    {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
    for(int i = 0; i < packageInfoList.size(); i++)
    {
      PackageInfo packageInfo = packageInfoList.get(i);
      //filter the system app
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
      {
        builder.append(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
        builder.append("|");
      }
    }

    String result = builder.toString();
    // The trailing separator is cut, so "A|B|" becomes "A|B". With no user apps the result is
    // empty.
    if(result.endsWith("|"))
    {
      result = result.substring(0, result.length() - 1);
    }

    return result;
  }

}
