/*
 * Fills the subject detail list for SubjectDetailActivity. A non-empty emitted list hides loading,
 * sets the title from currentVideo when one exists, and gives the list to the adapter if one
 * exists. A stream error only shows a load-error toast and leaves the loading state as it was.
 */
package com.js.movie.ui;

import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.ToastUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoListObserver implements Observer {
	final SubjectDetailActivity activity;
	VideoListObserver(SubjectDetailActivity activity){
			this.activity = activity;
	}
       
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object value) {
        	showVideos((List<SjVideo>) value);
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(activity.getBaseContext(), "数据加载错误，点击重试");
        }
        

        @Override
        public void onComplete() {

        }
		public void showVideos(List<SjVideo> videos) {
			// A null or empty list changes nothing, so the loading view stays up.
			if(videos != null && videos.size() > 0) {
				activity.hideLoading();
				if (activity.currentVideo != null) {
					activity.mTitle.setText(activity.currentVideo.getTitle());
				}
		        if(activity.adapter != null) {
		        	activity.adapter.setData(videos);
		        }
			}
		}

 }
