/*
 * Screens GIF gather responses for loadGifContent. The object is cast to SoybeanGIFContentGather
 * and reaches the parent's onData only when getGifContent returns a list with at least one entry.
 */
package com.app.movie;

import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.bean.SoybeanGIFContentGather;
import com.yf.soybean.rxjava.exception.EmptyDataException;

import java.util.List;

class GifGatherCallback extends ObjectResponseObserver {
    final MovieRepository owner;

    GifGatherCallback(MovieRepository movieRepository, ObjectTarget objectTarget) {
        super(objectTarget);
        this.owner = movieRepository;
    }

    @Override
    public boolean onData(Object obj) {
        return validateGather((SoybeanGIFContentGather) obj);
    }

    public boolean validateGather(SoybeanGIFContentGather soybeanGIFContentGather) {
        List<SoybeanGIFContent> gifContent = soybeanGIFContentGather.getGifContent();
        if (gifContent != null && gifContent.size() > 0) {
            return super.onData(soybeanGIFContentGather);
        }
        // With no GIF entries, the target receives EmptyDataException and false is returned,
        // skipping the parent's onData.
        getTarget().onError(new EmptyDataException());
        return false;
    }
}
