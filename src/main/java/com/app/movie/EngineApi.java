/*
 * Declares the backend calls, each returning an RxJava 2 Observable of LocalResponse,
 * LocalResponseO or LocalResponseS. EngineImpl implements it by choosing a remote or local
 * Retrofit service on each call. It returns null instead of an Observable when its local service
 * is unset or the service call yields null, so callers should check for null before subscribing.
 */
package com.app.movie;

import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanBarrageDataInfo;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContentGather;
import com.yf.soybean.bean.SoybeanTabListResult;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.rxjava.response.LocalResponseS;

/**
 * 后台接口
 */
public interface EngineApi {
    io.reactivex.Observable<LocalResponseS<SoybeanContentInfoPlus>> getContentInfo();

    io.reactivex.Observable<LocalResponseO<SoybeanBarrageDataInfo>> getBarrageData(int columnId, int startTime, int endTime);

    io.reactivex.Observable<LocalResponseS<SoybeanCommentInfo>> getComments(int columnId, String columnName, int refresh);

    io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> getColumnPageByName(int columnId, String columnName, String setId, int refresh);

    io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> getColumnPageByIndex(int columnId, String columnName, int page, int pageSize);

    /**
     * The last argument is named value here and refresh in EngineImpl, which passes it unchanged
     * as the fifth argument to thumbUpPicture.
     */
    io.reactivex.Observable<LocalResponse> reportAction(int columnId, String columnName, int pageId, int action, int value);

    io.reactivex.Observable<LocalResponseO<SoybeanGIFContentGather>> getGifContent(int columnId, String columnName, String setId);

    io.reactivex.Observable<LocalResponseO<SoybeanTabListResult>> getTabList();

    io.reactivex.Observable<LocalResponse<SoybeanConfig>> getConfig();

    io.reactivex.Observable<LocalResponse> fetchColumnData(int columnId, String columnName, String setId, int refresh);

    /**
     * Takes no arguments, because EngineImpl always sends reportRun the constant "1".
     */
    io.reactivex.Observable<LocalResponse> reportRunDefault();

    io.reactivex.Observable<LocalResponse> deleteRecord(long id);

    /**
     * EngineImpl passes these eight strings in this order to the service's reportContent without
     * checking them.
     */
    io.reactivex.Observable<LocalResponse> submitRecord(String columnName, String mid, String sys_id, String sid, String oid, String pid, String plan_detail_id, String requestId);

    io.reactivex.Observable<LocalResponse> reportColumn(String columnName);

    io.reactivex.Observable<LocalResponse> removeTag(String setId);


}
