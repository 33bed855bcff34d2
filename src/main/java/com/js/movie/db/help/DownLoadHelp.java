package com.js.movie.db.help;

import android.content.Context;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.dao.DownloadVideoInfoDao;
import com.js.movie.db.dao.DownloadVideoInfoDao.Properties;
import com.js.movie.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * 缓存任务。一集（videoId + episode）只有一行；downloadState 3 为已完成，其余为未完成
 */
public enum DownLoadHelp {
    HELP;

    /**
     * 离线缓存列表里代表"正在缓存"那一行的 video_id
     */
    public static final String LOADING_ID = "暂停";

    private static final int STATE_LOADING = 0;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_WAITING = 5;

    private DownloadVideoInfoDao dao() {
        return DaoHolder.session().getDownloadVideoInfoDao();
    }

    /**
     * 保存任务；这一集已有记录时覆盖那一行，所以也用来保存任务的新状态和进度
     */
    public void add(DownloadVideoInfo info) {
        if (info.getId() == null) {
            DownloadVideoInfo old = unique(info.getVideoId(), info.getEpisode());
            if (old != null) {
                info.setId(old.getId());
            }
        }
        dao().insertOrReplace(info);
    }

    public DownloadVideoInfo unique(String videoId, String episode) {
        return dao().queryBuilder()
                .where(Properties.VideoId.eq(videoId), Properties.Episode.eq(episode))
                .unique();
    }

    /**
     * 按任务 id（记录主键的字符串）取任务
     */
    public DownloadVideoInfo unique(String taskId) {
        return dao().load(Long.valueOf(taskId));
    }

    public DownloadVideoInfo isExistInfo(String videoId, String episode) {
        return unique(videoId, episode);
    }

    /**
     * 换掉任务的下载地址（原地址失效后换线路）
     */
    public void updateFireUrl(String taskId, String url) {
        DownloadVideoInfo info = unique(taskId);
        if (info != null) {
            info.setFileUrl(url);
            dao().update(info);
        }
    }

    public void delete(String videoId, String episode) {
        dao().queryBuilder()
                .where(Properties.VideoId.eq(videoId), Properties.Episode.eq(episode))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 未完成的任务，按加入的先后
     */
    public List<DownloadVideoInfo> loadLoadingAll() {
        return dao().queryBuilder().where(Properties.DownloadState.notEq(STATE_COMPLETED))
                .orderAsc(Properties.Id).list();
    }

    /**
     * 一部影片已缓存完的各集
     */
    public List<DownloadVideoInfo> loadCompletedALl(String videoId) {
        return dao().queryBuilder()
                .where(Properties.VideoId.eq(videoId), Properties.DownloadState.eq(STATE_COMPLETED))
                .orderAsc(Properties.Id).list();
    }

    /**
     * 一部影片已缓存完的集数
     */
    public long count(String videoId) {
        return dao().queryBuilder()
                .where(Properties.VideoId.eq(videoId), Properties.DownloadState.eq(STATE_COMPLETED))
                .count();
    }

    /**
     * 离线缓存列表：有未完成的任务时，第一行是"正在缓存"（video_id 为 {@link #LOADING_ID}，count 为
     * 未完成任务数，current 为第一个任务的百分比）；其后每部缓存完的影片一行，最近缓存的在前。
     * checkFiles 为 true 时，文件已不在的完成记录被删掉
     */
    public List<DownloadVideoInfo> loadCache(boolean checkFiles) {
        List<DownloadVideoInfo> result = new ArrayList<>();
        List<DownloadVideoInfo> loading = loadLoadingAll();
        if (!loading.isEmpty()) {
            DownloadVideoInfo first = loading.get(0);
            DownloadVideoInfo running = new DownloadVideoInfo();
            running.setVideo_id(LOADING_ID);
            running.setTitle(first.getTitle());
            running.setFileUrl(first.getFileUrl());
            running.setHls(first.getHls());
            running.setCurrent(first.getCount() > 0 ? first.getCurrent() * 100 / first.getCount() : 0);
            running.setCount(loading.size());
            result.add(running);
        }
        Set<String> videos = new HashSet<>();
        List<DownloadVideoInfo> completed = dao().queryBuilder()
                .where(Properties.DownloadState.eq(STATE_COMPLETED))
                .orderDesc(Properties.DownloadDate).list();
        for (DownloadVideoInfo info : completed) {
            if (checkFiles && info.getFilePath() != null && !new File(info.getFilePath()).exists()) {
                dao().delete(info);
                continue;
            }
            if (videos.add(info.getVideoId())) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * 启动时：上次退出时还在缓存中的任务改为等待，等用户或队列重新开始
     */
    public void pauseToWait() {
        List<DownloadVideoInfo> infos = dao().queryBuilder()
                .where(Properties.DownloadState.eq(STATE_LOADING)).list();
        for (DownloadVideoInfo info : infos) {
            info.setDownloadState(STATE_WAITING);
        }
        dao().updateInTx(infos);
    }

    /**
     * 删除这些任务的记录和已下载的文件
     */
    public Observable<Object> deleteDataAndFileByInfoObservable(Context context, List<DownloadVideoInfo> infos) {
        List<DownloadVideoInfo> items = new ArrayList<>(infos);
        return Observable.create(emitter -> {
            for (DownloadVideoInfo info : items) {
                deleteDataAndFile(info);
            }
            emitter.onComplete();
        });
    }

    /**
     * 删除离线缓存列表里选中的影片：每部影片的全部记录和文件
     */
    public Observable<Object> deleteDataAndFileByIdObservable(Context context, List<DownloadVideoInfo> videos) {
        List<DownloadVideoInfo> items = new ArrayList<>(videos);
        return Observable.create(emitter -> {
            for (DownloadVideoInfo video : items) {
                if (LOADING_ID.equals(video.getVideo_id())) {
                    continue;
                }
                for (DownloadVideoInfo info : dao().queryBuilder()
                        .where(Properties.VideoId.eq(video.getVideo_id())).list()) {
                    deleteDataAndFile(info);
                }
            }
            emitter.onComplete();
        });
    }

    private void deleteDataAndFile(DownloadVideoInfo info) {
        if (info.getFilePath() != null) {
            File file = new File(info.getFilePath());
            // HLS 的路径是目录里的本地播放列表，删整个目录
            FileUtils.delete(info.getHls() && file.getParentFile() != null ? file.getParentFile() : file);
        }
        if (info.getId() != null) {
            dao().deleteByKey(info.getId());
        } else {
            delete(info.getVideoId(), info.getEpisode());
        }
    }

}
