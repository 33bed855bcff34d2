/*
 * Collects ad statistics on the device and uploads them in batches. Each ad request, show, click
 * and download is counted in a data preferences file. Every five minutes after start, a timer
 * calls report, which folds the data file into a middle file, clears the data file and posts the
 * middle file as JSON. The middle file is cleared only after the server acknowledges the upload,
 * so counts keep adding up across failed uploads. The counters and the move share the instance
 * lock, while reportLock keeps two reports from overlapping.
 */
package com.js.movie.statistic;

import android.content.SharedPreferences;

import com.app.movie.AppContext;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrResourceInfo;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StatisticManager {
    private static final StatisticManager instance = new StatisticManager();
    /**
     * Exact key of the set of plan keys, and also the prefix of each plan key: plan 12 is stored
     * under "statistic12". Counter records use the bare source id as their key, such as "34".
     */
    private static final String STATISTIC = "statistic";
    /**
     * Data file: counts collect here between reports.
     */
    private static final String STIC_PREF = "stic_pref";
    /**
     * Middle file: holds moved counts until an upload is acknowledged.
     */
    private static final String STIC_PREF_PRO = "stic_pref_pro";
    /**
     * Latest request with resources for each plan. It is kept in memory only, written back to the
     * data file after every move, and guarded by the instance lock.
     */
    private List<YrAdInfo> yrAdInfos = new ArrayList<>();
    private final Object reportLock = new Object();
    /**
     * Subscription of the report timer, set by TimerObserver.onSubscribe. start checks it to avoid
     * a second timer, and end disposes it.
     */
    static Disposable mDisposable;
    public static StatisticManager getInstance() {
        return instance;
    }

    private StatisticManager(){
    }
    /**
     * Re-seeds the data file from the in-memory requests after a move. Each plan with an id above
     * zero and at least one resource gets a record with its group, position and source ids, but
     * with the default request count and time, so the next move adds nothing to the request count
     * while the source list is refreshed. The plan-key set is overwritten with only these keys.
     */
    private void addAdInfo(List<YrAdInfo> adInfo) {
        if (adInfo != null && adInfo.size() > 0) {
            Set<String> firstSet = new HashSet<>();
            SharedPreferences sharedPreferences = getPreferences();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            for (YrAdInfo yrAdInfo :
                    adInfo) {
                int planId = yrAdInfo.getPlanId();
                if (planId > 0) {
                    List<YrResourceInfo> infos = yrAdInfo.getResourceInfos();
                    if (infos != null && infos.size() > 0) {
                        firstSet.add(STATISTIC + planId);
                        SticAdInfo middle = new SticAdInfo();
                        middle.setPlan_id(planId);
                        middle.setGroup_id(yrAdInfo.getGroupId());
                        middle.setGroup_type(yrAdInfo.getClickType());
                        middle.setPlan_position(yrAdInfo.getAdPosition());
                        List<SticSourceInfo> source = new ArrayList<>();
                        for (YrResourceInfo info :
                                infos) {
                            SticSourceInfo sticSource = new SticSourceInfo(info.getAdId());
                            source.add(sticSource);
                        }
                        middle.setSource(source);
                        String json = AppContext.getInstance().getGson().toJson(middle);
                        firstSet.add(STATISTIC + planId);
                        edit.putString(STATISTIC + planId,json);
                    }
                }
            }
            edit.putStringSet(STATISTIC, firstSet);
            edit.apply();
        }
    }
    /**
     * 每次请求增加
     */
    public synchronized void addAdInfo(YrAdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        int planId = adInfo.getPlanId();
        // The latest request with resources of each plan with planId > 0 is kept in memory for
        // report to seed again.
        if (planId > 0 && adInfo.getResourceInfos() != null && adInfo.getResourceInfos().size() > 0) {
            // Walks backward so that removing an index does not skip the element after it.
            for (int i = yrAdInfos.size() - 1; i >= 0; i--) {
                if (yrAdInfos.get(i).getPlanId() == planId) {
                    yrAdInfos.remove(i);
                }
            }
            yrAdInfos.add(adInfo);
        }
        // Plans with an id of 0 or below are not counted at all.
        if (planId > 0) {
            SharedPreferences sharedPreferences = getPreferences();
            String s = sharedPreferences.getString(STATISTIC + planId, null);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // First request for this plan since the last move: start a record with count 1 and the
            // current time. It is stored only if the request has resources, so an empty first
            // request leaves no record.
            if (StringUtils.isEmpty(s)) {
                SticAdInfo middle = new SticAdInfo();
                middle.setPlan_id(adInfo.getPlanId());
                middle.setGroup_id(adInfo.getGroupId());
                middle.setGroup_type(adInfo.getClickType());
                middle.setPlan_position(adInfo.getAdPosition());
                middle.setTime(System.currentTimeMillis());
                middle.setRequest_num(1);
                List<YrResourceInfo> infos = adInfo.getResourceInfos();
                if (infos != null && infos.size() > 0) {
                    List<SticSourceInfo> source = new ArrayList<>();
                    for (YrResourceInfo info :
                            infos) {
                        SticSourceInfo sticSource = new SticSourceInfo(info.getAdId());
                        source.add(sticSource);
                    }
                    middle.setSource(source);
                    String json = AppContext.getInstance().getGson().toJson(middle);
                    // Adds the plan key to the set that moveToMiddle uses to find plan records; an
                    // absent set reads as null and starts empty.
                    Set<String> firstSet = sharedPreferences.getStringSet(STATISTIC, null);
                    if (firstSet == null) {
                        firstSet = new HashSet<>();
                    }
                    firstSet.add(STATISTIC + planId);
                    edit.putStringSet(STATISTIC, firstSet);
                    edit.putString(STATISTIC + planId,json);
                }
            } else {
                // Later request: raise the count by one and append any source ids not yet listed;
                // the record is rewritten even when the request has no resources. For example,
                // count 3 with sources [5], plus a request with sources 5 and 8, gives count 4 and
                // [5, 8]; whether 5 counts as already present depends on SticSourceInfo equality.
                SticAdInfo middle = AppContext.getInstance().getGson().fromJson(s, SticAdInfo.class);
                middle.setRequest_num(middle.getRequest_num() + 1);
                List<SticSourceInfo> source = middle.getSource();
                if (source == null) {
                    source = new ArrayList<>();
                }
                List<YrResourceInfo> infos = adInfo.getResourceInfos();
                if (infos != null && infos.size() > 0) {
                    for (YrResourceInfo info :
                            infos) {
                        SticSourceInfo sticSource = new SticSourceInfo(info.getAdId());
                        if (!source.contains(sticSource)) {
                            source.add(sticSource);
                        }
                    }
                    middle.setSource(source);
                }
                edit.putString(STATISTIC + planId, AppContext.getInstance().getGson().toJson(middle));
            }
            edit.apply();
        }
    }
    /**
     * 增加展示加1
     */
    public synchronized void addShow(int sourceId) {
        // Read-modify-write of the counter record keyed by the source id. It is synchronized so
        // two increments cannot read the same old value. A missing record starts from zero, so the
        // first show stores show 1.
        SharedPreferences preferences = getPreferences();
        String s = preferences.getString(sourceId+"", "");
        SticSourceInfo info;
        if (!StringUtils.isEmpty(s)) {
            info = AppContext.getInstance().getGson().fromJson(s,SticSourceInfo.class);
        } else {
            info = new SticSourceInfo();
        }
        // Only shows stamp the record time; the click and download counters keep whatever time is
        // already stored.
        info.setTime(System.currentTimeMillis());
        info.setShow(info.getShow() + 1);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(sourceId+"",AppContext.getInstance().getGson().toJson(info));
        edit.apply();
    }
    /**
     * 增加点击加1
     */
    public synchronized void addClick(int sourceId) {
        // Same read-modify-write as addShow, applied to the click count; the stored time is left
        // unchanged.
        SharedPreferences preferences = getPreferences();
        String s = preferences.getString(sourceId+"", "");
        SticSourceInfo info;
        if (!StringUtils.isEmpty(s)) {
            info = AppContext.getInstance().getGson().fromJson(s,SticSourceInfo.class);
        } else {
            info = new SticSourceInfo();
        }
        info.setClick(info.getClick() + 1);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(sourceId+"",AppContext.getInstance().getGson().toJson(info));
        edit.apply();
    }

    /**
     * 增加下载加1
     */
    public synchronized void addDown(int sourceId) {
        // Same pattern, applied to download starts.
        SharedPreferences preferences = getPreferences();
        String s = preferences.getString(sourceId +"", "");
        SticSourceInfo info;
        if (!StringUtils.isEmpty(s)) {
            info = AppContext.getInstance().getGson().fromJson(s,SticSourceInfo.class);
        } else {
            info = new SticSourceInfo();
        }
        info.setDown(info.getDown() + 1);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(sourceId +"",AppContext.getInstance().getGson().toJson(info));
        edit.apply();
    }

    /**
     * 下载成功加1
     */
    public synchronized void addDownSuccess(int sourceId) {
        // Same pattern, applied to completed downloads, which are counted apart from download
        // starts.
        SharedPreferences preferences = getPreferences();
        String s = preferences.getString(sourceId +"", "");
        SticSourceInfo info;
        if (!StringUtils.isEmpty(s)) {
            info = AppContext.getInstance().getGson().fromJson(s,SticSourceInfo.class);
        } else {
            info = new SticSourceInfo();
        }
        info.setDown_success(info.getDown_success() + 1);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(sourceId +"",AppContext.getInstance().getGson().toJson(info));
        edit.apply();
    }

    /**
     * 上报
     */
    final void report(){
        // Two steps: move the data file into the middle file, then post the middle file.
        // reportLock keeps a timer tick and another call from interleaving. Only the move holds
        // the lock that the counters take, so counting does not wait for the server.
        synchronized (reportLock) {
            String toJson = moveToMiddle();
            // Nothing is posted when the middle file lists no plans; the next timer tick tries
            // again.
            if (!StringUtils.isEmpty(toJson)) {
                // ReportObserver clears the middle file only on a positive code, so a failed post
                // leaves everything in place for the next report.
                ProviderHolder.getInstance().getPrimary().reportStatistic(toJson).subscribe(new ReportObserver(this));
            }
        }
    }

    /**
     * Moves the data file into the middle file and returns the middle file as the JSON to post,
     * or null when there is nothing to post.
     */
    private synchronized String moveToMiddle(){
        try {
            SharedPreferences dataPreference = getPreferences();
            Map<String, ?> datas = dataPreference.getAll();
            if (datas != null) {
                SharedPreferences proPreferences = getProPreferences();
                SharedPreferences.Editor edit = proPreferences.edit();
                for (Map.Entry<String ,?> data :
                        datas.entrySet()) {
                    String key = data.getKey();
                    Object value = data.getValue();
                    // Exact "statistic" key: the plan-key sets are joined, so plans moved earlier
                    // stay listed.
                    if (STATISTIC.equals(key)) {
                        Set<String> firstKeys = (Set<String>) value;
                        Set<String> stringSet = proPreferences.getStringSet(data.getKey(), null);
                        if (stringSet != null) {
                            stringSet.addAll(firstKeys);
                        } else {
                            stringSet = firstKeys;
                        }
                        edit.putStringSet(data.getKey(), stringSet);
                    } else if (key.contains(STATISTIC)) {
                        // Plan record, such as "statistic12": the data record wins, except that
                        // the request counts are added. For example, middle 4 plus data 2 stores
                        // 6. Its source list replaces the middle one.
                        String proData = proPreferences.getString(key, null);
                        String value2 = String.valueOf(value);
                        if (!StringUtils.isEmpty(proData)) {
                            SticAdInfo proItem = AppContext.getInstance().getGson().fromJson(proData, SticAdInfo.class);
                            SticAdInfo item = AppContext.getInstance().getGson().fromJson(value2, SticAdInfo.class);
                            if (proItem != null && item != null) {
                                item.setRequest_num(proItem.getRequest_num() + item.getRequest_num());
                                value2 = AppContext.getInstance().getGson().toJson(item);
                            }
                        }
                        edit.putString(data.getKey(), value2);
                    } else {
                        // Counter record keyed by source id: show, click and both download counts
                        // are summed, and the time is taken from the data record. For example,
                        // middle {show 2, click 1} plus data {show 3} stores show 5 and click 1.
                        String proData = proPreferences.getString(key, null);
                        String value2 = (String) value;
                        if (!StringUtils.isEmpty(proData)) {
                            SticSourceInfo proItem = AppContext.getInstance().getGson().fromJson(proData, SticSourceInfo.class);
                            SticSourceInfo item = AppContext.getInstance().getGson().fromJson(value2, SticSourceInfo.class);
                            if (proItem != null && item != null) {
                                item.setShow(proItem.getShow() + item.getShow());
                                item.setDown_success(proItem.getDown_success() + item.getDown_success());
                                item.setDown(proItem.getDown() + item.getDown());
                                item.setClick(proItem.getClick() + item.getClick());
                            }
                            value2 = AppContext.getInstance().getGson().toJson(item);
                        }
                        edit.putString(data.getKey(), value2);
                    }
                }
                // Middle edits are applied before the data file is cleared, and the in-memory
                // requests are written back last, so the next period starts with each plan's
                // current source list.
                edit.apply();
                dataPreference.edit().clear().apply();
                addAdInfo(yrAdInfos);
            }
            //处理中间层
            SharedPreferences mSharedPreferences = getProPreferences();
            Set<String> stringSet = mSharedPreferences.getStringSet(STATISTIC, null);
            List<SticAdInfo> mTruePostData = new ArrayList<>();
            // Builds the upload. Each listed plan whose record has sources is sent with the
            // counter records of those sources, and each record gets its source id back because
            // counters are stored without it. Sources with no counter record are dropped, but a
            // plan with a source list is still sent even when none of its sources have counters.
            if (stringSet != null && stringSet.size() > 0) {
                for (String key :
                        stringSet) {
                    String s1 = mSharedPreferences.getString(key,null);
                    if (!StringUtils.isEmpty(s1)) {
                        SticAdInfo firstData = AppContext.getInstance().getGson().fromJson(s1, SticAdInfo.class);
                        if (firstData != null) {
                            List<SticSourceInfo> secondKeys = firstData.getSource();
                            if (secondKeys != null && secondKeys.size() > 0) {
                                List<SticSourceInfo>  trueData = new ArrayList<>();
                                for (SticSourceInfo secondInfo :
                                        secondKeys) {
                                    String ss = mSharedPreferences.getString(secondInfo.getSource_id() + "", null);
                                    if (!StringUtils.isEmpty(ss)) {
                                        SticSourceInfo fromJson = AppContext.getInstance().getGson().fromJson(ss, SticSourceInfo.class);
                                        fromJson.setSource_id(secondInfo.getSource_id());
                                        trueData.add(fromJson);
                                    }
                                }
                                firstData.setSource(trueData);
                                mTruePostData.add(firstData);
                            }
                        }
                    }
                }
                // Returns null instead when the middle file lists no plans.
                return AppContext.getInstance().getGson().toJson(mTruePostData);
            }
        } catch (Exception e) {
            // Any failure, such as a record that cannot be parsed, wipes both files, so the same
            // bad data cannot break every later report.
            ErrorLogger.log(e);
            clearDataSp();
            clearMiddleSp();
        }
        return null;
    }

    /**
     * Called by ReportObserver once the server returns a positive code.
     */
    final void clearMiddleSp() {
        SharedPreferences sharedPreferences = getProPreferences();
        sharedPreferences.edit().clear().apply();
    }
    private void clearDataSp() {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().clear().apply();
    }
    public void start() {
        // TimerObserver stores its subscription in mDisposable, so while a timer runs a second
        // start does nothing; after end the timer can be started again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        // The first tick fires at once and then one every five minutes on the io scheduler; each
        // tick calls report.
        Observable.interval(0, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .subscribe(new TimerObserver(this));
    }

    /**
     * Stops the timer; pending stats stay in both files.
     */
    public void end() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
    /**
     * Mode 0 is MODE_PRIVATE; both files are fetched from the app context on every call.
     */
    private SharedPreferences getPreferences() {
        return AppContext.getInstance().getSharedPreferences(STIC_PREF,0);
    }
    private SharedPreferences getProPreferences() {
        return AppContext.getInstance().getSharedPreferences(STIC_PREF_PRO,0);
    }
}
