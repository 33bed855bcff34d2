package com.app.movie;

import android.content.Context;

import com.js.movie.bean.subject.SjCard;
import com.js.movie.bean.subject.SjDetail;
import com.js.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * 专题接口
 */
public interface SubjectApi {

    /**
     * 专题卡片列表
     */
    Observable<SjCard> getSubjectCards(Context context);

    /**
     * 专题列表
     */
    Observable<SjList> getSubjectList(Context context, int cardId, int page, int adapterSubscribed);

    /**
     * 专题详情
     */
    Observable<SjDetail> getSubjectDetail(Context context, int cardId);
}
