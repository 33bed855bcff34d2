package com.js.movie.db.help;

import com.js.movie.db.bean.AlreadyShareInfo;
import com.js.movie.db.dao.AlreadyShareInfoDao;

/**
 * 分享成功过的影片，每部只记一次
 */
public enum AlreadyShareInfoHelp {
    HELP;

    private AlreadyShareInfoDao dao() {
        return DaoHolder.session().getAlreadyShareInfoDao();
    }

    public void add(String videoId) {
        if (!isAlready(videoId)) {
            dao().insert(new AlreadyShareInfo(null, videoId));
        }
    }

    public boolean isAlready(String videoId) {
        return dao().queryBuilder().where(AlreadyShareInfoDao.Properties.VideoId.eq(videoId)).count() > 0;
    }
}
