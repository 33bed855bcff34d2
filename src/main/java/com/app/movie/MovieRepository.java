/*
 * Routes each remote call of the EngineApi held by ApiManager through an RxJava chain that runs
 * the request on the io scheduler and delivers results on the Android main thread. Each method
 * first returns quietly when ApiManager has no API, and in that case no target is ever told. When
 * the caller passes a target, most load calls insert a validator such as ColumnPageCallback,
 * GifGatherCallback or an inline lambda before subscribeWith hands the result to the target.
 * Without a target, the request is fired with a bare subscribe(). The shared instance keeps no
 * state of its own, and each call that takes them sends page 0 and an empty source tag.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class MovieRepository extends BaseCallback {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static MovieRepository instance;

    private MovieRepository() {
    }

    /**
     * Because the method itself is synchronized on the class, two threads making the first call at
     * the same time still get the same instance.
     */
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
     * Returns the empty string sent as the source tag of the getColumnPageByName,
     * getColumnPageByIndex, fetchColumnData, getGifContent and reportAction requests.
     */
    private String getSourceTag() {
        return "";
    }

    /**
     * Returns 0, which is passed as the first argument of most requests and as the third argument
     * of getBarrageData.
     */
    private int getDefaultPage() {
        return 0;
    }

    /**
     * Shared pattern for the load methods. A null request is skipped. With a target, a validating
     * observer is passed to filter and the target to subscribeWith. With a null target, the chain ends in subscribe() and
     * no callback sees the result.
     */
    public final void loadHomeColumnPage(String str, int i, ObjectTarget<HomeColumnPageResponse> objectTarget) {
        // With no API available, the method returns before building a request, so the target gets
        // neither data nor an error and a caller must not wait on a callback.
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> request = servicePort.getColumnPageByName(getDefaultPage(), getSourceTag(), str, i);
        // The condition splits into two cases. With a target, the chain runs only if the request
        // is non-null. With no target, a non-null request is fired unobserved. A null request
        // therefore does nothing either way.
        if (request == null || objectTarget != null) {
            if (request != null) {
                // ColumnPageCallback drops a response whose list is null or empty and reports
                // EmptyDataException to the target instead of passing the response on.
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new ColumnPageCallback(this, objectTarget)).subscribeWith(objectTarget);
            }
        } else {
            // This bare subscribe() has no error consumer, so in RxJava 2 a failed request goes to
            // RxJavaPlugins.onError rather than to any caller code.
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Fetches the column page by the two int arguments through getColumnPageByIndex. Apart from
     * that call and the use of ColumnPageCallbackV2, it follows loadHomeColumnPage step for step.
     */
    public final void loadHomeColumnPageByRange(int i, int i2, ObjectTarget<HomeColumnPageResponse> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<HomeColumnPageResponse>> request = servicePort.getColumnPageByIndex(getDefaultPage(), getSourceTag(), i, i2);
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new ColumnPageCallbackV2(this, objectTarget)).subscribeWith(objectTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Comments are requested with the default page, the string and the int, but no source tag.
     * ListResponseObserver screens the list response before the target sees it.
     */
    public final void loadComments(String str, int i, ListTarget<SoybeanCommentInfo> listTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseS<SoybeanCommentInfo>> request = servicePort.getComments(getDefaultPage(), str, i);
        if (request == null || listTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new ListResponseObserver(listTarget)).subscribeWith(listTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Passes str and i to fetchColumnData after the default page and source tag.
     * StatusCheckObserver screens the plain LocalResponse before the activity or fragment target
     * receives it.
     */
    public final void sendComment(String str, int i, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.fetchColumnData(getDefaultPage(), getSourceTag(), str, i);
        if (request == null || activityOrFragmentTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new StatusCheckObserver(activityOrFragmentTarget)).subscribeWith(activityOrFragmentTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * The tab list request takes no arguments and is screened only by the base
     * ObjectResponseObserver, with no extra check on the tab contents.
     */
    public final void loadTabList(ObjectTarget<SoybeanTabListResult> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanTabListResult>> request = servicePort.getTabList();
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new ObjectResponseObserver(objectTarget)).subscribeWith(objectTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * The string is sent with the default page and source tag, and GifGatherCallback turns an
     * empty or missing GIF list into EmptyDataException for the target.
     */
    public final void loadGifContent(String str, ObjectTarget<SoybeanGIFContentGather> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanGIFContentGather>> request = servicePort.getGifContent(getDefaultPage(), getSourceTag(), str);
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new GifGatherCallback(this, objectTarget)).subscribeWith(objectTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Sends the three ints after the default page and source tag to reportAction. Results pass
     * through StatusCheckObserver, as in sendComment.
     */
    public final void postVote(int i, int i2, int i3, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.reportAction(getDefaultPage(), getSourceTag(), i, i2, i3);
        if (request == null || activityOrFragmentTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new StatusCheckObserver(activityOrFragmentTarget)).subscribeWith(activityOrFragmentTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Unlike the other loads, the checking, fixing and saving are written inline. A response must
     * be non-null, carry status 200 and hold config data; then SoybeanConfigFixer runs and the
     * result is stored through SoybeanConfigManager before the observer gets it. With a null
     * observer only the bare request runs, so the config is neither checked, fixed nor saved.
     */
    public void loadConfig(Context context, AbstractErrorHandlingObserver<LocalResponse<SoybeanConfig>> errorHandlingObserver) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse<SoybeanConfig>> request = servicePort.getConfig();
        if (request == null || errorHandlingObserver != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter((Predicate<LocalResponse>) response -> {
                    // The lambda is only built when the observer is non-null, so calling onError
                    // on it here cannot hit a null reference.
                    if (response == null) {
                        errorHandlingObserver.onError(new NullResponseException());
                        return false;
                    }
                    int status = response.getStatus();
                    // Any status other than 200 fails with both code and message. For example,
                    // status 404 with message m reaches the observer as
                    // IllegalStatusException(404, m), and the response is dropped.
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
                }).map(new SoybeanConfigFixer()).map(response2 -> {
                    // The response is returned after saving, so the observer receives the response
                    // whose data was just handed to saveConfig.
                    SoybeanConfigManager.getInstance().saveConfig(context, (SoybeanConfig) response2.getData());
                    return response2;
                }).subscribeWith(errorHandlingObserver);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * Here the two ints come first and the default page third, unlike the other calls where the
     * page leads. BarrageValidator screens the result.
     */
    public final void loadBarrage(int i, int i2, ObjectTarget<SoybeanBarrageDataInfo> objectTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseO<SoybeanBarrageDataInfo>> request = servicePort.getBarrageData(i, i2, getDefaultPage());
        if (request == null || objectTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new BarrageValidator(this, objectTarget)).subscribeWith(objectTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * This call and the next three hand the target straight to subscribeWith with no validating observer in
     * between.
     */
    public void removeById(long j, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.deleteRecord(j);
        // The branches are written in the opposite order from the load methods but give the same
        // outcome. With no target, the request is fired and forgotten; with a target, it receives
        // the response unscreened; and a null request does nothing.
        if (request != null && activityOrFragmentTarget == null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(activityOrFragmentTarget);
        }
    }

    /**
     * Reads the view, play, like, share and valid-play records at call time, turns each into JSON
     * with the shared Gson, and sends them all in one submitRecord call. The comment, gif click
     * and gif praise slots get empty strings.
     */
    public void uploadUserData(ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        // The record lists from ViewStatManager are each sent as JSON from the shared Gson, in the
        // order of the fields: view, play, praise, comment, share, gif click, valid play, gif praise.
        io.reactivex.Observable<LocalResponse> request = servicePort.submitRecord(GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getViewRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getPlayRecords()), GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getLikeRecords()), "", GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getShareRecords()), "", GlobalFlags.getInstance().getGson().toJson(ViewStatManager.getInstance().getValidPlayRecords()), "");
        if (request != null && activityOrFragmentTarget == null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(activityOrFragmentTarget);
        }
    }

    /**
     * Sends str through reportColumn, and the target receives the raw response without any status
     * check.
     */
    public void removeComment(String str, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.reportColumn(str);
        if (request != null && activityOrFragmentTarget == null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(activityOrFragmentTarget);
        }
    }

    /**
     * Sends str through removeTag, using the same unscreened routing as removeComment.
     */
    public void reportComment(String str, ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.removeTag(str);
        if (request != null && activityOrFragmentTarget == null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(activityOrFragmentTarget);
        }
    }

    /**
     * Calls reportRunDefault, which takes no arguments, and routes the response like the other
     * unscreened calls.
     */
    public void clearCache(ActivityOrFragmentTarget activityOrFragmentTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponse> request = servicePort.reportRunDefault();
        if (request != null && activityOrFragmentTarget == null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (request != null) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(activityOrFragmentTarget);
        }
    }

    /**
     * Requests content info with no arguments and screens the list response through
     * ListResponseObserver, as loadComments does.
     */
    public void loadContentDetail(ListTarget<SoybeanContentInfoPlus> listTarget) {
        EngineApi servicePort = ApiManager.getInstance().getApi();
        if (servicePort == null) {
            return;
        }
        io.reactivex.Observable<LocalResponseS<SoybeanContentInfoPlus>> request = servicePort.getContentInfo();
        if (request == null || listTarget != null) {
            if (request != null) {
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new ListResponseObserver(listTarget)).subscribeWith(listTarget);
            }
        } else {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }
}
