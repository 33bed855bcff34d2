/*
 * Keeps the logged-in user. getUserInfo loads the fields from shared preferences once and reports
 * no user while the uid is empty. saveUserInfo replaces the cached object and writes every
 * preference, and logout saves an empty user and calls deleteSjAll. Platform login wraps the share
 * SDK's user-info callback in an Observable through PlatformAuthListener and parseUserInfo. It
 * then chains a server login call on the io scheduler.
 */
package com.js.movie.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.CollectApi;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.bean.UMUserInfo;
import com.js.movie.bean.UserInfo;
import com.js.movie.bean.UserResult;
import com.js.movie.db.help.HVideoHelp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import io.reactivex.functions.Function;

public class UserManager
{

  private static volatile UserManager instance;
  /**
   * Cached after the first getUserInfo or any saveUserInfo, and later reads never return to
   * preferences.
   */
  UserInfo userInfo;

  //key定义
  String openIdKey = "openid";
  String uidKey = "uid";
  String nameKey = "name";
  String genderKey = "gender";
  String iconUrlKey = "iconurl";
  String unionIdKey = "unionid";
  String accessTokenKey = "access_token";
  String accessSecretKey = "access_secret";

  int typeQq = 1;
  int typeWeixin = 2;
  int typeSina = 3;

  private UserManager()
  {
  }

  public io.reactivex.Observable<UserResult> loginWithPlatform(SHARE_MEDIA platform, final Activity activity)
  {
    return getPlatformUserInfo(platform, activity)
        .observeOn(Schedulers.io())
        .flatMap((Function<UMUserInfo, io.reactivex.ObservableSource<? extends UserResult>>) userInfo -> {
          // Gender arrives as a Chinese word. 男 maps to 1, 女 to 2, and anything else, including
          // null, to 0.
          int sex = ( "男".equalsIgnoreCase( userInfo.gender ) ? 1 : ("女".equalsIgnoreCase(userInfo.gender) ? 2 : 0));
          return ApiFactory.create(CollectApi.class).login(userInfo.type, sex,
              userInfo.uid, userInfo.name, userInfo.iconurl);
        });
  }

  public void logout()
  {
    // Logout saves a user built from nulls instead of removing the keys, then calls deleteSjAll.
    saveUserInfo(new UserInfo(null, null, null));
    HVideoHelp.HELP.deleteSjAll();
  }

  public UserInfo getUserInfo()
  {
    if(userInfo == null)
    {
      userInfo = new UserInfo();
      userInfo.avatar = AppContext.getPrefString("sp_key_user_icon", "");
      userInfo.nickname = AppContext.getPrefString("sp_key_user_name", "");
      userInfo.uid = AppContext.getPrefString("sp_key_user_uid","");
      userInfo.token = AppContext.getPrefString("sp_key_user_token", "");
      userInfo.gender = AppContext.getPrefInt("sp_key_user_gender", 0);
      userInfo.mobile = AppContext.getPrefString("sp_key_user_phone", "");
    }
    // A cached object with an empty uid is kept but reported as null, so callers treat it as
    // logged out.
    if(TextUtils.isEmpty(userInfo.uid))
    {
      return null;
    }
    return userInfo;
  }

  public boolean isLoggedIn()
  {
    return getUserInfo() != null && !TextUtils.isEmpty(userInfo.uid);
  }

  public static UserManager getInstance()
  {
    // Double-checked locking. The volatile field means other threads see only a fully built
    // instance.
    if(instance == null)
    {
      synchronized (UserManager.class)
      {
        if(instance == null)
        {
          instance = new UserManager();
        }
      }
    }

    return instance;

  }

  public void saveUserInfo(UserInfo userInfo)
  {
    // Replaces the cache and writes all six fields, so the object and preferences match until the
    // next save.
    this.userInfo = userInfo;
    AppContext.putPrefString("sp_key_user_icon", userInfo.avatar);
    AppContext.putPrefString("sp_key_user_name", userInfo.nickname);
    AppContext.putPrefString("sp_key_user_uid", userInfo.uid);
    AppContext.putPrefString("sp_key_user_token", userInfo.token);
    AppContext.putPrefInt("sp_key_user_gender", userInfo.gender);
    AppContext.putPrefString("sp_key_user_phone", userInfo.mobile);
  }

  public io.reactivex.Observable<UMUserInfo> getPlatformUserInfo(final SHARE_MEDIA platform, final Activity activity)
  {
    // Nothing is requested until subscription. Each subscriber starts its own platform request
    // with a new listener bound to its emitter.
    return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<UMUserInfo>) emitter ->
    {
      UMShareAPI.get(activity).getPlatformInfo(
          activity
          , platform
          , new PlatformAuthListener(UserManager.this, emitter));
    });
  }

  UMUserInfo parseUserInfo(SHARE_MEDIA platform, Map<String, String> userInfo) {
    // Returns null without a platform or a map. Otherwise only the keys present are copied, and
    // the rest keep the UMUserInfo defaults.
    if(platform == null || userInfo == null)
    {
      return null;
    }

    UMUserInfo umUserInfo = new UMUserInfo();
    if(userInfo.containsKey(openIdKey))
    {
      umUserInfo.openid = userInfo.get(openIdKey);
    }
    if(userInfo.containsKey(nameKey))
    {
      umUserInfo.name = userInfo.get(nameKey);
    }
    if(userInfo.containsKey(genderKey))
    {
      umUserInfo.gender = userInfo.get(genderKey);
    }
    if(userInfo.containsKey(iconUrlKey))
    {
      umUserInfo.iconurl = userInfo.get(iconUrlKey);
    }
    if(userInfo.containsKey(uidKey))
    {
      umUserInfo.uid = userInfo.get(uidKey);
    }

    if(userInfo.containsKey(unionIdKey))
    {
      umUserInfo.unionid = userInfo.get(unionIdKey);
    }

    if(userInfo.containsKey(accessTokenKey))
    {
      umUserInfo.access_token = userInfo.get(accessTokenKey);
    }
    if(userInfo.containsKey(accessSecretKey))
    {
      umUserInfo.access_secret = userInfo.get(accessSecretKey);
    }

    // QQ, WEIXIN and SINA get codes 1, 2 and 3, and any other platform leaves type unchanged.
    switch (platform)
    {
      case QQ:
        umUserInfo.type = typeQq;
        break;
      case WEIXIN:
        umUserInfo.type = typeWeixin;
        break;
      case SINA:
        umUserInfo.type = typeSina;
        break;
    }
    return umUserInfo;
  }
}
