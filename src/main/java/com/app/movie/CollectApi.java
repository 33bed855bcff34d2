package com.app.movie;

import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.CollectListResult;
import com.js.movie.bean.CommentListResult;
import com.js.movie.bean.SampleResult;
import com.js.movie.bean.UserResult;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/**
 * 用户：登录、资料、收藏（在看）、评论与手机绑定
 */
public interface CollectApi {

    Observable<UserResult> login(int type, int gender, String openId, String nickname, String avatar);

    Observable<UserResult> updateUserInfo(String uid, int gender, String token, String nickname, File avatar);

    Observable<CollectListResult> getCollectList(String uid);

    Observable<SampleResult> addCollect(CollectInfo collect);

    Observable<SampleResult> deleteCollects(String uid, List<Integer> videoIds);

    Observable<SampleResult> postComment(String uid, String token, int videoId, int index, String videoName, String content);

    Observable<CommentListResult> getComments(String uid, String token, int videoId, int index, String videoName, int page);

    Observable<SampleResult> praise(String uid, String token, int commentId, int userId);

    Observable<SampleResult> deleteComment(String uid, String token, int commentId, int userId);

    Observable<SampleResult> requestBindPhone(String uid, String token, String mobileCode, String mobile);

    Observable<SampleResult> requestSmsCode(String uid, String token, String os, String mobile);
}
