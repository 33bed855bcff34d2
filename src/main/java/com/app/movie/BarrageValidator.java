/*
 * Passes barrage data to the parent observer only when its barrage list has at least one entry.
 * For a null or empty list, the target receives an EmptyDataException and false is returned.
 */
package com.app.movie;

import com.yf.soybean.bean.SoybeanBarrageDataInfo;
import com.yf.soybean.bean.SoybeanBarrageListInfo;
import com.yf.soybean.rxjava.exception.EmptyDataException;

import java.util.List;

/**
 * 弹幕信息
 */
 class BarrageValidator extends ObjectResponseObserver {

    final MovieRepository engine;

    BarrageValidator(MovieRepository engine, ObjectTarget target) {
        super(target);
        this.engine = engine;
    }

    @Override
    public boolean onData(Object v) {
        // The cast assumes the upstream emits SoybeanBarrageDataInfo, so any other type throws
        // ClassCastException here.
        SoybeanBarrageDataInfo info = (SoybeanBarrageDataInfo) v;
        return checkBarrageList(info);

    }

    public boolean checkBarrageList(SoybeanBarrageDataInfo info) {
        List<SoybeanBarrageListInfo> list = info.getBarrageList();
        if (list != null
                && list.size() > 0) {
            return super.onData(info);

        } else {
            getTarget().onError(new EmptyDataException());
            return false;
        }
    }
}
