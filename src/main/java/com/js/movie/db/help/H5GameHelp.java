package com.js.movie.db.help;

/**
 * 玩过的 H5 小游戏
 */
public enum H5GameHelp {
    HELP;

    /**
     * 玩过的日期，同播放历史的写法
     */
    public static String getDateTime(long time) {
        return HVideoHelp.getDateTime(time);
    }
}
