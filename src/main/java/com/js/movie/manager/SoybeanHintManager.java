package com.js.movie.manager;

import android.content.Context;
import android.content.Intent;

import com.js.movie.bean.event.ShowSoyaAttentionHint;
import com.js.movie.bean.event.StopCountDownADEvent;
import com.js.movie.service.VideoPasteADCountDownService;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频模块的提示：关注栏目刷新后收起“有新内容”的提示；长视频开播时停掉短视频广告的倒计时
 */
public class SoybeanHintManager {

    /**
     * 刷新后新内容已经看到，收起关注提示
     */
    public static void notifyRefresh(Context context) {
        EventBus.getDefault().post(new ShowSoyaAttentionHint(false));
    }

    /**
     * 片头广告结束、正片开始播放：与短视频播放器开播时一样，停止广告倒计时
     */
    public static void onPlayFinished(Context context) {
        EventBus.getDefault().post(new StopCountDownADEvent());
        // 片头广告关闭后开始免广告倒计时，到点重新打开片头广告
        context.startService(new Intent(context, VideoPasteADCountDownService.class));
    }
}
