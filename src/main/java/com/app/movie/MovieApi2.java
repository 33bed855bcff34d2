package com.app.movie;

import android.content.Context;

import com.js.movie.bean.DownResult;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.VPlayResult;
import com.js.movie.bean.VideoDesResult;
import com.js.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * 影片详情、解析、剧集、下载与片库
 */
public interface MovieApi2 {

    Observable<VideoDesResult> getVideoDes(String videoId, String videoName);

    Observable<MovieResult> parseVideo(String vid, String index, String osId);

    Observable<MovieResult> parseVideo(String vid, String index);

    Observable<MovieResult> parseVideoRetry(String vid, String index);

    /**
     * 网页解析的片源
     */
    Observable<MovieResult> parseVideoAlt(String vid, String index);

    Observable<VPlayResult> getPlayInfo(String vid);

    /**
     * 指定线路解析
     */
    Observable<MovieResult> parseVideoWithIndex(String vid, String osId, int index);

    Observable<DownResult> getDownloadInfo(String vid, String index);

    /**
     * 片库：频道 cid 里按类型、地区、年份筛选，第 page 页
     */
    Observable<SjList> getSubjectList(Context context, String type, String area, String year, int cid, int page);

    /**
     * 播放出错上报，发出即可
     */
    void reportError(String vid, String index, long position, String flag);
}
