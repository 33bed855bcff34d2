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
    io.reactivex.u2ce<LocalResponseS<SoybeanContentInfoPlus>> getContentInfo();

    io.reactivex.u2ce<LocalResponseO<SoybeanBarrageDataInfo>> getBarrageData(int columnId, int startTime, int endTime);

    io.reactivex.u2ce<LocalResponseS<SoybeanCommentInfo>> getComments(int columnId, String columnName, int refresh);

    io.reactivex.u2ce<LocalResponseO<HomeColumnPageResponse>> getColumnPageByName(int columnId, String columnName, String setId, int refresh);

    io.reactivex.u2ce<LocalResponseO<HomeColumnPageResponse>> getColumnPageByIndex(int columnId, String columnName, int page, int pageSize);

    io.reactivex.u2ce<LocalResponse> reportAction(int columnId, String columnName, int pageId, int action, int value);

    io.reactivex.u2ce<LocalResponseO<SoybeanGIFContentGather>> getGifContent(int columnId, String columnName, String setId);

    io.reactivex.u2ce<LocalResponseO<SoybeanTabListResult>> getTabList();

    io.reactivex.u2ce<LocalResponse<SoybeanConfig>> getConfig();

    io.reactivex.u2ce<LocalResponse> fetchColumnData(int columnId, String columnName, String setId, int refresh);

    io.reactivex.u2ce<LocalResponse> reportRunDefault();

    io.reactivex.u2ce<LocalResponse> deleteRecord(long id);

    io.reactivex.u2ce<LocalResponse> submitRecord(String columnName, String mid, String sys_id, String sid, String oid, String pid, String plan_detail_id, String requestId);

    io.reactivex.u2ce<LocalResponse> reportColumn(String columnName);

    io.reactivex.u2ce<LocalResponse> removeTag(String setId);


}
