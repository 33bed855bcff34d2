/*
 * Handles the result of an update check on the settings screen. Each emitted ConfigResult hides
 * the loading indicator, and a usable result passes its version info to
 * activity.handleVersionInfo. A stream error is logged, hides the indicator and shows a toast.
 * That toast is a no-network message when no network is available, otherwise the generic failure
 * message.
 */
package com.js.movie.ui;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.bean.ConfigInfo;
import com.js.movie.bean.ConfigResult;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UpdateCheckObserver implements Observer {

		final SettingActivity activity;
		UpdateCheckObserver(SettingActivity activity){
			this.activity = activity;
		}
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(Object value) {
            handleConfigResult((ConfigResult) value);
        }

        @Override
        public void onError(Throwable e) {
            ErrorLogger.log(e);
            activity.dismissLoading();
            if(!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
                ToastUtils.show("没有网络");
                return;
            }
            ToastUtils.show("检查更新失败");
        }

        @Override
        public void onComplete() {}
    	public void handleConfigResult(ConfigResult configResult) {
	    	activity.dismissLoading();
	        // Only code 200 with non-null config data, while the activity is not finishing,
	        // reaches handleVersionInfo. For example, code 500 or null data falls through to the
	        // failure toast.
	        if(configResult != null && configResult.getCode() == 200) {
	            ConfigInfo data = configResult.getConfigInfo();
	            if (data != null && !activity.isFinishing()) {
	                activity.handleVersionInfo(data.getVersionInfo());
	                return;
	            }
	        }
	        ToastUtils.show("检查更新失败");
		}
 }
