/*
 * An RxJava observer that receives a card response for the home pager fragment and turns it into
 * the adapter's list of boxes. handleCardData can insert a tool box at index 1, ad boxes through
 * the fragment's insertAds, a soy box at a configured index and a trailing more box, then hands
 * the list to the adapter. When mCid is 0 and mSjType is empty, the card is also stored as JSON in
 * the video control store while the static sEnabled flag is false. Errors are reported as
 * analytics events and shown as an error text, and both error and completion stop the refresh
 * spinner.
 */
package com.js.movie.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.CardBean;
import com.js.movie.bean.SoybeanInfo;
import com.js.movie.db.bean.BoxInfo;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.YrAdList;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

class CardDataObserver implements Observer<CardBean> {
    final HomePagerFragment fragment;

    CardDataObserver(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CardBean cardBean) {
        handleCardData(cardBean);
    }

    @Override
    public void onError(Throwable e) {
        // A timeout is reported under its own event and then, since it is not a ConnectException,
        // also under the general error event.
        if (e instanceof SocketTimeoutException) {
            HashMap<String, String> params = new HashMap<>();
            String msg = e.getMessage();
            params.put("request_err", msg);
            MobclickAgent.onEvent(this.fragment.getContext(), "time_out_of_getcard", params);
        }
        // Connection failures are the only errors left out of error_of_getcard.
        if (!(e instanceof ConnectException)) {
            HashMap<String, String> params2 = new HashMap<>();
            String msg2 = e.getMessage();
            params2.put("request_err", msg2);
            MobclickAgent.onEvent(this.fragment.getContext(), "error_of_getcard", params2);
        }
        // Everything after this touches the fragment's views and resources, so it is skipped once
        // the fragment has no host.
        if (this.fragment.getHost() == null) {
            return;
        }
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        if (this.fragment.mErrorText != null) {
            this.fragment.mErrorText.setText(this.fragment.getString(R.string.data_error_pop));
        }
    }

    @Override
    public void onComplete() {
        if (this.fragment.getHost() == null) {
            return;
        }
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleCardData(CardBean cardBean) {
        List<BoxInfo> boxInfoList;
        if (cardBean != null && cardBean.getBoxes() != null) {
            List<BoxInfo> boyes = cardBean.getBoxes();
            // The tool box goes at index 1, right after the first box, and only when there are
            // subject tools, the list is non-empty and mSjType is empty.
            if (cardBean.getSubject() != null && cardBean.getSubject().size() > 0 && !boyes.isEmpty()) {
                BoxInfo boxInfo = new BoxInfo();
                if (TextUtils.isEmpty(this.fragment.mSjType)) {
                    // A nonzero mCid picks the type dp_tool instead of tool.
                    if (this.fragment.mCid != 0) {
                        boxInfo.setType("dp_tool");
                    } else {
                        boxInfo.setType("tool");
                    }
                    boxInfo.tools = cardBean.getSubject();
                    boyes.add(1, boxInfo);
                }
            }
            AdConfigInfo adConfigInfo = AppContext.getInstance().getAdConfigInfo();
            if (adConfigInfo != null) {
                List<YrAdList> listHomeAdInfo = adConfigInfo.getHomePage();
                // The home-page ad list is indexed by the fragment's mPosition, so a page whose
                // position is past its end gets no ads.
                if (listHomeAdInfo != null && listHomeAdInfo.size() > this.fragment.mPosition) {
                    YrAdList adInfo = listHomeAdInfo.get(this.fragment.mPosition);
                    this.fragment.insertAds(boyes, adInfo);
                }
            }
            if (this.fragment.mCid == 0 && AppContext.getInstance().getVideoControlStore() != null
                    && StringUtils.isEmpty(this.fragment.mSjType)) {
                SoybeanInfo soybeanInfo = AppContext.getInstance().getSoybeanInfo();
                // getHomePage() is used directly as the insert index. It counts the tool and ad
                // boxes already added; past the end of the list no soy box is added.
                if (soybeanInfo != null && soybeanInfo.getHomePage() > 0 && soybeanInfo.getHomePage() <= boyes.size()) {
                    BoxInfo soybeanBoxInfo = new BoxInfo();
                    soybeanBoxInfo.setType("soy");
                    boyes.add(soybeanInfo.getHomePage(), soybeanBoxInfo);
                }
                // The flag is set before storing, so later responses skip the store while sEnabled
                // stays true.
                if (!HomePagerFragment.sEnabled) {
                    HomePagerFragment.sEnabled = true;
                    AppContext.getInstance().getVideoControlStore().put("recommend_card_info", AppContext.getInstance().getGson().toJson(cardBean));
                }
            }
            // The box list has already been changed above even for a detached fragment; only the
            // display is skipped.
            if (this.fragment.getHost() == null) {
                return;
            }
            if (this.fragment.mSwipeRefreshLayout != null) {
                this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            }
            // mLastTs is saved before the status check, so it advances even when status 1 means no
            // new data.
            this.fragment.mLastTs = cardBean.getLast_ts();
            // Status 1 shows a toast and returns without replacing mCardBean or the adapter data,
            // and the loading layout is left as it is.
            if (cardBean.getStatus() == 1) {
                ToastUtils.show(this.fragment.getContext(), "已是最新数据");
                return;
            } else {
                List<BoxInfo> boxes = cardBean.getBoxes();
                if (boxes == null) {
                    return;
                }
                // A non-empty mBTitle appends a more box at the very end, after any tool, ad and
                // soy boxes.
                if (!TextUtils.isEmpty(this.fragment.mBTitle)) {
                    BoxInfo boxInfo2 = new BoxInfo();
                    boxInfo2.setType("more");
                    boxes.add(boxInfo2);
                }
                this.fragment.mCardBean = cardBean;
                boxInfoList = this.fragment.mCardBean.getBoxes();
            }
        } else {
            // With no card or no boxes, only the loading layout is hidden and the adapter keeps
            // its current data.
            boxInfoList = null;
        }
        if (this.fragment.mLoadingLayout != null) {
            this.fragment.mLoadingLayout.setVisibility(View.GONE);
        }
        if (this.fragment.mAdapter != null && boxInfoList != null) {
            this.fragment.mAdapter.setToolsCompact(false);
            this.fragment.mAdapter.setNewData(boxInfoList);
        }
    }
}
