/*
 * A started service that polls an attention-check endpoint. Five seconds after creation the
 * handler receives message 500 and calls requestAttention, which sends the request on an IO thread
 * and delivers the result on the main thread. A result with status 0 and the attention flag set
 * posts a ShowSoyaAttentionHint(true) event. Completion or error queues the next poll 30 seconds
 * later. onDestroy removes pending messages and disposes the latest subscription, so polling
 * stops.
 */
package com.js.movie.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.bean.InspectAttentionResult;
import com.js.movie.bean.event.ShowSoyaAttentionHint;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ApiFactory;
import com.js.movie.AdConfigService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 控制检测关注的最终结果
 */
public class InspectAttentionService extends Service {
    /**
     * This one handler schedules every poll, both the first from onCreate and each repeat from the
     * observer, and it acts only on message 500.
     */
    private Handler handler = new ServiceHandler(this);
    private static class ServiceHandler extends Handler {
        /**
         * A weak reference keeps a queued delayed message from holding a destroyed service in
         * memory.
         */
        WeakReference<InspectAttentionService> serviceRef;
        public ServiceHandler(InspectAttentionService service) {
            serviceRef = new WeakReference<>(service);
        }
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Other message codes are ignored, and a poll is skipped once the service has been
            // collected.
            if(message.what == 500 && serviceRef.get() != null){
                serviceRef.get().requestAttention();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        attentionApi = ApiFactory.create(AdConfigService.class);
        // The first check runs 5 s (5 * 1000 ms) after creation.
        handler.sendEmptyMessageDelayed(500,5*1000);
    }
    @Override
    public void onDestroy() {
        // A null token removes every pending message, so no poll fires after destruction.
        handler.removeCallbacksAndMessages(null);
        if (attentionDisposable != null) {
            attentionDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Each call sends exactly one request, and the next call is scheduled only from the observer's
     * onError or onComplete.
     */
    private void requestAttention(){
        if(attentionApi == null)
            attentionApi = ApiFactory.create(AdConfigService.class);
        attentionApi.inspectAttention()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AttentionObserver());
    }

    private AdConfigService attentionApi;
    /**
     * Only the most recent subscription is kept. It is replaced on each onSubscribe and disposed
     * in onDestroy.
     */
    private Disposable attentionDisposable;
    private class AttentionObserver implements Observer<InspectAttentionResult>{

        @Override
        public void onSubscribe(Disposable d) {
            attentionDisposable = d;
        }
        @Override
        public void onNext(InspectAttentionResult attentionResult) {
            handleResult(attentionResult);
        }
        public void handleResult(InspectAttentionResult result){
            // All three conditions must hold. Otherwise nothing is posted, but polling still
            // continues through onComplete.
            if (result != null && result.getStatus() == 0 && result.isAttention_status()){
                EventBus.getDefault().post(new ShowSoyaAttentionHint(true));
            }
        }
        @Override
        public void onError(Throwable e) {
            // A failed check is tried again with the next one.
            handler.sendEmptyMessageDelayed(500,30*1000);
        }

        @Override
        public void onComplete() {
            // The next check is queued 30 seconds later.
            handler.sendEmptyMessageDelayed(500,30*1000);
        }
    }

}
