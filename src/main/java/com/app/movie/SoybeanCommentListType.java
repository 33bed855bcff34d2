/*
 * Gson type token for a LocalResponseS whose list items are SoybeanCommentInfo. It keeps the
 * element type available for parsing.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.rxjava.response.LocalResponseS;

/**
 * SoybeanCommentListType<br/>
 * 评论列表<br/>
 */

class SoybeanCommentListType extends TypeToken<LocalResponseS<SoybeanCommentInfo>> {

    final EngineImpl holder;

    SoybeanCommentListType(EngineImpl holder) {
        this.holder = holder;
    }
}
