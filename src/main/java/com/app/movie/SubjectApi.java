package com.app.movie;

import android.content.Context;

import com.js.movie.bean.subject.SjCard;
import com.js.movie.bean.subject.SjDetail;
import com.js.movie.bean.subject.SjList;

import io.reactivex.u2ce;

/**
 * 专题接口
 */
public interface SubjectApi {

    /**
     * 专题卡片列表
     */
    u2ce<SjCard> getSubjectCards(Context context);

    /**
     * 专题列表
     */
    u2ce<SjList> getSubjectList(Context context, int cardId, int page, int adapterSubscribed);

    /**
     * 专题详情
     */
    u2ce<SjDetail> getSubjectDetail(Context context, int cardId);
}
