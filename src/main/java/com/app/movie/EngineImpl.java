/*
 * Implements every EngineApi call in four steps. It requires localApi to be set, then uses
 * remoteApi when GlobalFlags reports the remote API enabled and localApi otherwise. It calls the
 * matching service method and maps the resulting Observable through a converter built from the
 * shared Gson and a TypeToken's generic Type. Both services come from the one Retrofit made by
 * BaseEngineImpl, so they share its signing interceptor and cache. The flag is read on each call,
 * so switching it affects only later calls.
 */
package com.app.movie;

import com.yf.soybean.GlobalFlags;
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

import java.lang.reflect.Type;

/**
 * Sends each call through the remote or the local API, as the global flag selects,
 * and converts the raw response (encrypted unless this is the debug build id).
 */
public class EngineImpl extends BaseEngineImpl implements EngineApi {

    private MovieApi localApi;
    private ShopMovieApi remoteApi;
    /**
     * Set when AppConfig.appId equals the same build id BaseEngineImpl checks. When true,
     * responses go through JsonResponseConverter; otherwise they go through
     * EncryptedJsonResponseConverter.
     */
    private final boolean debug = AppConfig.appId == 279346L;

    /**
     * Both service interfaces are created from the Retrofit built in super(), which has already
     * run when these lines execute.
     */
    public EngineImpl() {
        super("http://api.movie.example:82");
        setLocalApi(getRetrofit().create(MovieApi.class));
        setRemoteApi(getRetrofit().create(ShopMovieApi.class));
    }

    /**
     * Setting null here makes every EngineApi method below return null, since each one checks
     * localApi first.
     */
    public void setLocalApi(MovieApi localApi) {
        this.localApi = localApi;
    }

    /**
     * Replaces the service used on each call made while GlobalFlags reports the remote API
     * enabled.
     */
    public void setRemoteApi(ShopMovieApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    public MovieApi getLocalApi() {
        return localApi;
    }

    public ShopMovieApi getRemoteApi() {
        return remoteApi;
    }

    /**
     * Forwards to the services' getContent and parses with ColumnPageTypeToken's Type. map is
     * lazy, so parsing runs for each emitted response only after subscription.
     */
    @Override
    public io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> getColumnPageByName(final int columnId, String columnName, String setId, int refresh) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getContent(columnId, columnName, setId, refresh);
            else api = getLocalApi().getContent(columnId, columnName, setId, refresh);
            if (api != null) {
                // A TypeToken subclass instance is created here only to read its captured generic
                // Type.
                Type type = new ColumnPageTypeToken(this).getType();
                // With AppConfig.appId not equal to the debug id, debug is false, so the encrypted
                // converter is used. Every method below makes the same choice.
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        // Reached when localApi is null or the chosen service returned null. Callers get null, not
        // an empty or failing Observable.
        return null;
    }

    /**
     * Forwards to thumbUpDefault with the same four arguments and parses with
     * LocalResponseAltType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> fetchColumnData(int columnId, String columnName, String setId, int refresh) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled())
                api = getRemoteApi().thumbUpDefault(columnId, columnName, setId, refresh);
            else api = getLocalApi().thumbUpDefault(columnId, columnName, setId, refresh);
            if (api != null) {
                Type type = new LocalResponseAltType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards to findLike with page and pageSize unchanged and parses with
     * HomeColumnPageResponseType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> getColumnPageByIndex(final int columnId, String columnName, int page, int pageSize) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().findLike(columnId, columnName, page, pageSize);
            else api = getLocalApi().findLike(columnId, columnName, page, pageSize);
            if (api != null) {
                Type type = new HomeColumnPageResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Takes no arguments, calls getTab on the chosen service and parses with SoybeanTabListType's
     * Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseO<SoybeanTabListResult>> getTabList() {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getTab();
            else api = getLocalApi().getTab();
            if (api != null) {
                Type type = new SoybeanTabListType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards to postComment and parses with SoybeanCommentListType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseS<SoybeanCommentInfo>> getComments(int columnId, String columnName, int refresh) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().postComment(columnId, columnName, refresh);
            else api = getLocalApi().postComment(columnId, columnName, refresh);
            if (api != null) {
                Type type = new SoybeanCommentListType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards to thumbUpPicture with all five arguments unchanged and parses with
     * LocalResponseSecondType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> reportAction(int columnId, String columnName, int pageId, int action, int refresh) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().thumbUpPicture(columnId, columnName, pageId, action, refresh);
            else api = getLocalApi().thumbUpPicture(columnId, columnName, pageId, action, refresh);
            if (api != null) {
                Type type = new LocalResponseSecondType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Calls getConfig on the chosen service and parses with ConfigTypeToken's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse<SoybeanConfig>> getConfig() {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getConfig();
            else api = getLocalApi().getConfig();
            if (api != null) {
                Type type = new ConfigTypeToken(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Calls getRecommend and parses with ContentTypeToken's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseS<SoybeanContentInfoPlus>> getContentInfo() {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getRecommend();
            else api = getLocalApi().getRecommend();
            if (api != null) {
                Type type = new ContentTypeToken(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards to getGifList and parses with GifContentTypeToken's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseO<SoybeanGIFContentGather>> getGifContent(int columnId, String columnName, String setId) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getGifList(columnId, columnName, setId);
            else api = getLocalApi().getGifList(columnId, columnName, setId);
            if (api != null) {
                Type type = new GifContentTypeToken(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards to getBarrageList with the column id and time range unchanged and parses with
     * BarrageTypeToken's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponseO<SoybeanBarrageDataInfo>> getBarrageData(int columnId, int startTime, int endTime) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().getBarrageList(columnId, startTime, endTime);
            else api = getLocalApi().getBarrageList(columnId, startTime, endTime);
            if (api != null) {
                Type type = new BarrageTypeToken(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }


    /**
     * Forwards the id to reportRuntime and parses with LongArgResponseType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> deleteRecord(long id) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().reportRuntime(id);
            else api = getLocalApi().reportRuntime(id);
            if (api != null) {
                Type type = new LongArgResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }


    /**
     * Passes all eight strings in order to reportContent and parses with EightArgResponseType's
     * Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> submitRecord(String columnName, String mid, String sys_id, String sid, String oid, String pid, String plan_detail_id, String requestId) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().reportContent(columnName, mid, sys_id, sid, oid, pid, plan_detail_id, requestId);
            else api = getLocalApi().reportContent(columnName, mid, sys_id, sid, oid, pid, plan_detail_id, requestId);
            if (api != null) {
                Type type = new EightArgResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards the column name to reportColumn and parses with StringArgResponseType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> reportColumn(String columnName) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().reportColumn(columnName);
            else api = getLocalApi().reportColumn(columnName);
            if (api != null) {
                Type type = new StringArgResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Forwards setId to reportDown and parses with ReportResponseType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> removeTag(String setId) {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().reportDown(setId);
            else api = getLocalApi().reportDown(setId);
            if (api != null) {
                Type type = new ReportResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

    /**
     * Always sends reportRun the constant "1" and parses with LocalResponseType's Type.
     */
    @Override
    public io.reactivex.Observable<LocalResponse> reportRunDefault() {
        if (getLocalApi() != null) {
            io.reactivex.Observable api;
            if (GlobalFlags.getInstance().isRemoteApiEnabled()) api = getRemoteApi().reportRun("1");
            else api = getLocalApi().reportRun("1");
            if (api != null) {
                Type type = new LocalResponseType(this).getType();
                if (!debug) return api.map(new EncryptedJsonResponseConverter(getGson(), type));
                else return api.map(new JsonResponseConverter(getGson(), type));
            }
        }
        return null;
    }

}
