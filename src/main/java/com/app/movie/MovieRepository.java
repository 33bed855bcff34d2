package com.app.movie;

import android.content.Context;

import com.yf.soybean.GlobalFlags;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanBarrageDataInfo;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContentGather;
import com.yf.soybean.bean.SoybeanTabListResult;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.manager.ApiManager;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.rxjava.response.LocalResponseS;

/**
 * Singleton that builds every request from ApiManager's current api. Each method returns quietly
 * when no api is available.
 */
public class MovieRepository extends BaseCallback {

    private static MovieRepository instance;

    private MovieRepository() {
    }

    public static synchronized MovieRepository getInstance() {
        if (instance == null) {
            synchronized (MovieRepository.class) {
                if (instance == null) {
                    instance = new MovieRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Sent as the source argument in most requests; always "".
     */
    private String getSourceTag() {
        return "";
    }

    /**
     * Sent as the page argument in most requests; always 0.
     */
    private int getDefaultPage() {
        return 0;
    }

    /**
     * Shared pattern for the load methods. A null request is skipped. With a target, a validating
     * observer is passed to ʻ and the target to ʼ. With a null target, the chain ends in ˊ() and
     * no callback sees the result.
     */
    public final void loadHomeColumnPage(String str, int i, ObjectTarget<HomeColumnPageResponse> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        // ColumnPageCallback reports an empty or null list to the target as EmptyDataException
        // instead of passing it on.
        io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> request = servicePort.fetchColumnPage(getDefaultPage(), getSourceTag(), str, i);
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new ColumnPageCallback(this, objectTarget)).ʼ(objectTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * Same flow as loadHomeColumnPage, but the column is chosen by two ints and checked by
     * ColumnPageCallbackV2.
     */
    public final void loadHomeColumnPageByRange(int i, int i2, ObjectTarget<HomeColumnPageResponse> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> request = servicePort.fetchColumnPageByRange(getDefaultPage(), getSourceTag(), i, i2);
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new ColumnPageCallbackV2(this, objectTarget)).ʼ(objectTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * str and i are passed through unchanged after the default page. Results are checked by
     * ListResponseObserver.
     */
    public final void loadComments(String str, int i, ListTarget<SoybeanCommentInfo> listTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseS<SoybeanCommentInfo>> request = servicePort.fetchComments(getDefaultPage(), str, i);
        if (request == null || listTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new ListResponseObserver(listTarget)).ʼ(listTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * Write calls go through StatusCheckObserver rather than a data check.
     */
    public final void sendComment(String str, int i, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.sendComment(getDefaultPage(), getSourceTag(), str, i);
        if (request == null || activityOrFragmentTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new StatusCheckObserver(activityOrFragmentTarget)).ʼ(activityOrFragmentTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * Sends no page or source argument, unlike most calls here.
     */
    public final void loadTabList(ObjectTarget<SoybeanTabListResult> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanTabListResult>> request = servicePort.fetchTabList();
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new ObjectResponseObserver(objectTarget)).ʼ(objectTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * GifGatherCallback reports an empty or null GIF list as EmptyDataException.
     */
    public final void loadGifContent(String str, ObjectTarget<SoybeanGIFContentGather> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanGIFContentGather>> request = servicePort.fetchGifContent(getDefaultPage(), getSourceTag(), str);
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new GifGatherCallback(this, objectTarget)).ʼ(objectTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * The three ints are passed through in order after page and source.
     */
    public final void postVote(int i, int i2, int i3, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.postVote(getDefaultPage(), getSourceTag(), i, i2, i3);
        if (request == null || activityOrFragmentTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new StatusCheckObserver(activityOrFragmentTarget)).ʼ(activityOrFragmentTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * errorHandlingObserver is non-null inside the chain, because the outer check reaches it only
     * when one was given. A response passes the filter only with status 200 and non-null data.
     * Otherwise the observer gets NullResponseException, IllegalStatusException with status and
     * message, or EmptyDataException, and the filter returns false.
     */
    public void loadConfig(Context context, ErrorHandlingObserver<LocalResponse<SoybeanConfig>> errorHandlingObserver) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable request = servicePort.fetchConfig();
        if (request == null || errorHandlingObserver != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ((ResultFilter<LocalResponse>) response -> {
                    if (response == null) {
                        errorHandlingObserver.onError(new NullResponseException());
                        return false;
                    }
                    int status = response.getStatus();
                    if (200 != status) {
                        String msg = response.getMsg();
                        errorHandlingObserver.onError(new IllegalStatusException(status, msg));
                        return false;
                    } else if (((SoybeanConfig) response.getData()) != null) {
                        return true;
                    } else {
                        errorHandlingObserver.onError(new EmptyDataException());
                        return false;
                    }
                }).ʼ(new SoybeanConfigFixer()).ʼ(response2 -> {
                    // This step comes after SoybeanConfigFixer in the chain, so what is saved has
                    // already passed through it.
                    SoybeanConfigManager.getInstance().saveConfig(context, (SoybeanConfig) response2.getData());
                    return response2;
                }).ʼ(errorHandlingObserver);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * Unlike the other calls, the default page is the last argument here.
     */
    public final void loadBarrage(int i, int i2, ObjectTarget<SoybeanBarrageDataInfo> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanBarrageDataInfo>> request = servicePort.fetchBarrage(i, i2, getDefaultPage());
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new BarrageValidator(this, objectTarget)).ʼ(objectTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }

    /**
     * This call and the next three hand the target straight to ʼ with no validating observer in
     * between.
     */
    public void removeById(long j, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.removeById(j);
        if (request != null && activityOrFragmentTarget == null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        } else if (request != null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʼ(activityOrFragmentTarget);
        }
    }

    public void uploadUserData(ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        // Seven record lists from ViewStatManager are each sent as JSON from the shared Gson.
        // Their order must match the parameters of uploadUserData.
        io.reactivex.Observable<LocalResponse> request = servicePort.uploadUserData(GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getViewRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getPlayRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getShareRecords()), "", GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getLikeRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getCommentRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getFavoriteRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getDislikeRecords()));
        if (request != null && activityOrFragmentTarget == null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        } else if (request != null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʼ(activityOrFragmentTarget);
        }
    }

    public void removeComment(String str, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.removeComment(str);
        if (request != null && activityOrFragmentTarget == null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        } else if (request != null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʼ(activityOrFragmentTarget);
        }
    }

    public void reportComment(String str, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.reportComment(str);
        if (request != null && activityOrFragmentTarget == null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        } else if (request != null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʼ(activityOrFragmentTarget);
        }
    }

    public void clearCache(ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.clearCache();
        if (request != null && activityOrFragmentTarget == null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        } else if (request != null) {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʼ(activityOrFragmentTarget);
        }
    }

    /**
     * Takes no arguments; the resulting list is checked by ListResponseObserver.
     */
    public void loadContentDetail(ListTarget<SoybeanContentInfoPlus> listTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseS<SoybeanContentInfoPlus>> request = servicePort.fetchContentDetail();
        if (request == null || listTarget != null) {
            if (request != null) {
                request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ʻ(new ListResponseObserver(listTarget)).ʼ(listTarget);
            }
        } else {
            request.ʼ(BackgroundSchedulers.io()).ʻ(UiSchedulers.mainThread()).ˊ();
        }
    }
}
