package com.js.movie.db.help;

import com.js.movie.db.bean.DbMovieInfo;
import com.js.movie.db.dao.DbMovieInfoDao;

import java.util.List;

/**
 * 收藏的电影（影讯）
 */
public enum DbMovieHelp {
    HELP;

    private DbMovieInfoDao dao() {
        return DaoHolder.session().getDbMovieInfoDao();
    }

    /**
     * movieId 列唯一，再收藏同一部电影会替换原来那一行
     */
    public void add(DbMovieInfo info) {
        dao().insertOrReplace(info);
    }

    public void delete(int movieId) {
        dao().queryBuilder().where(DbMovieInfoDao.Properties.MovieId.eq(movieId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean isSavedMovie(int movieId) {
        return dao().queryBuilder().where(DbMovieInfoDao.Properties.MovieId.eq(movieId)).count() > 0;
    }

    /**
     * 按收藏的先后
     */
    public List<DbMovieInfo> loadAll() {
        return dao().queryBuilder().orderAsc(DbMovieInfoDao.Properties.Id).list();
    }
}
