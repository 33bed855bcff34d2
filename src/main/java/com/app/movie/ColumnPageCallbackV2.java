/*
 * Screens the column page responses of loadHomeColumnPageByRange. The object is cast to
 * HomeColumnPageResponse and handed to the parent's onData only when its list has at least one
 * entry.
 */
package com.app.movie;

import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.exception.EmptyDataException;

import java.util.List;

class ColumnPageCallbackV2 extends ObjectResponseObserver {
    final MovieRepository owner;

    ColumnPageCallbackV2(MovieRepository movieRepository, ObjectTarget objectTarget) {
        super(objectTarget);
        this.owner = movieRepository;
    }

    @Override
    public boolean onData(Object obj) {
        return validateResponse((HomeColumnPageResponse) obj);
    }

    public boolean validateResponse(HomeColumnPageResponse homeColumnPageResponse) {
        List<SoybeanContentInfoPlus> list = homeColumnPageResponse.getList();
        if (list != null && list.size() > 0) {
            return super.onData(homeColumnPageResponse);
        }
        // A missing or empty list instead sends EmptyDataException to the target and returns
        // false, so the parent's onData never sees the response.
        getTarget().onError(new EmptyDataException());
        return false;
    }
}
