package com.yf.soybean.manager;

import com.app.movie.MovieRepository;
import com.yf.soybean.bean.SoybeanViewStatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集豆子内容的统计记录（曝光、播放、有效播放、点赞、分享），由 uploadUserData 一次上报后清空
 */
public class ViewStatManager {

    private static ViewStatManager instance;

    private final List<SoybeanViewStatBean> viewRecords = new ArrayList<>();
    private final List<SoybeanViewStatBean> playRecords = new ArrayList<>();
    private final List<SoybeanViewStatBean> validPlayRecords = new ArrayList<>();
    private final List<SoybeanViewStatBean> likeRecords = new ArrayList<>();
    private final List<SoybeanViewStatBean> shareRecords = new ArrayList<>();

    private ViewStatManager() {
    }

    public static synchronized ViewStatManager getInstance() {
        if (instance == null) {
            instance = new ViewStatManager();
        }
        return instance;
    }

    /**
     * 曝光：列表行第一次显示
     */
    public synchronized void report(SoybeanViewStatBean bean) {
        viewRecords.add(bean);
    }

    /**
     * 开始播放
     */
    public synchronized void addBrowseStat(SoybeanViewStatBean bean) {
        playRecords.add(bean);
    }

    /**
     * 有效播放：播放过半
     */
    public synchronized void addValidPlayStat(SoybeanViewStatBean bean) {
        validPlayRecords.add(bean);
    }

    /**
     * 点赞（times 为 1）或取消点赞（times 为 -1）
     */
    public synchronized void submitPraiseStat(SoybeanViewStatBean bean) {
        likeRecords.add(bean);
    }

    /**
     * 分享成功
     */
    public synchronized void record(SoybeanViewStatBean bean) {
        shareRecords.add(bean);
    }

    public synchronized List<SoybeanViewStatBean> getViewRecords() {
        return new ArrayList<>(viewRecords);
    }

    public synchronized List<SoybeanViewStatBean> getPlayRecords() {
        return new ArrayList<>(playRecords);
    }

    public synchronized List<SoybeanViewStatBean> getValidPlayRecords() {
        return new ArrayList<>(validPlayRecords);
    }

    public synchronized List<SoybeanViewStatBean> getLikeRecords() {
        return new ArrayList<>(likeRecords);
    }

    public synchronized List<SoybeanViewStatBean> getShareRecords() {
        return new ArrayList<>(shareRecords);
    }

    /**
     * 有记录时上报一次（uploadUserData 在调用线程上取走当前记录），然后清空
     */
    public synchronized void upload() {
        if (viewRecords.isEmpty() && playRecords.isEmpty() && validPlayRecords.isEmpty()
                && likeRecords.isEmpty() && shareRecords.isEmpty()) {
            return;
        }
        MovieRepository.getInstance().uploadUserData(null);
        viewRecords.clear();
        playRecords.clear();
        validPlayRecords.clear();
        likeRecords.clear();
        shareRecords.clear();
    }
}
