/*
 * Serializes a response's list of soybean content with the app's Gson and stores the JSON under
 * the key soybean_info in the video control store. A null response, null data or an empty list
 * leaves the stored value untouched. Errors are only logged.
 */
package com.js.movie.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.app.movie.ListTarget;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.response.LocalResponseS;

import java.util.List;

class SoybeanInfoSubscriber extends ListTarget {
    final HomePagerFragment fragment2;

    SoybeanInfoSubscriber(HomePagerFragment fragment, Activity activity) {
		super(activity);
		this.fragment2 = fragment;
	}

	@Override
	public void onNext(Object o) {
        // The untyped item is cast to the response type; an item of any other type fails here with
        // a ClassCastException.
        saveSoybeanInfo((LocalResponseS<SoybeanContentInfoPlus>) o);
    }

    /**
     * The superclass onError is not called, so the error goes only to the logger.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    public void saveSoybeanInfo(LocalResponseS<SoybeanContentInfoPlus> list) {
        String soybeanSourceInfo;
        if (list != null && list.getData() != null && list.getData().size() > 0) {
            List<SoybeanContentInfoPlus> data = list.getData();
            soybeanSourceInfo = AppContext.getInstance().getGson().toJson(data);

            AppContext.getInstance().getVideoControlStore().put("soybean_info", soybeanSourceInfo);
        }
    }
}
