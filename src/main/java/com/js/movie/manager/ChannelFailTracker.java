/*
 * Counts failures per channel key in a static map. collectFailedChannels returns the keys that
 * reached the limit as a comma-joined string such as "a,b", or null when none did. It also resets
 * those counts to zero, so a channel is reported once each time it reaches the limit.
 */
package com.js.movie.manager;

import android.text.TextUtils;

import com.app.movie.AppContext;
import com.js.movie.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class ChannelFailTracker
{
  public static int failTimesLimit = 10; // 默认阈值为10次
  static Map<String, Integer> failCounts = new HashMap<>();
  static Logger logger = new Logger(ChannelFailTracker.class);

  public static void recordChannelFailure(String key)
  {
    // The limit is reread from preferences on every recorded failure, so a changed setting applies
    // from the next failure. A non-numeric value throws.
    failTimesLimit = Integer.valueOf(AppContext.getPrefString("sp_key_channel_fail_times", "10"));
    if(key == null)
    {
      return;
    }
    Integer count = failCounts.get(key);
    if(count == null)
    {
      count = 0;
    }
    failCounts.put(key, count + 1);
    logger.info(key + "——————> 通道卡顿" + (count + 1) + "次");
  }

  public static String collectFailedChannels()
  {
    StringBuilder sb = new StringBuilder();
    for(String key : failCounts.keySet())
    {
      if(failCounts.get(key) >= failTimesLimit)
      {
        logger.info(key + " 通道卡顿 " + String.valueOf(failCounts.get(key)));
        sb.append(key).append(",");
        failCounts.put(key, 0);
      }
    }
    String keys = sb.toString();
    if(TextUtils.isEmpty(keys))
    {
      return null;
    }
    return keys.substring(0, keys.length() - 1);
  }
}
