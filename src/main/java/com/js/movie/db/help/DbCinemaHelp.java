package com.js.movie.db.help;

import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.dao.DbCinemaInfoDao;

import java.util.List;

/**
 * 收藏的影院
 */
public enum DbCinemaHelp {
    HELP;

    private DbCinemaInfoDao dao() {
        return DaoHolder.session().getDbCinemaInfoDao();
    }

    /**
     * cinameId 列唯一，再收藏同一家影院会替换原来那一行
     */
    public void add(DbCinemaInfo info) {
        dao().insertOrReplace(info);
    }

    public void delete(int cinemaId) {
        dao().queryBuilder().where(DbCinemaInfoDao.Properties.CinameId.eq(cinemaId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean isSavedCinema(int cinemaId) {
        return dao().queryBuilder().where(DbCinemaInfoDao.Properties.CinameId.eq(cinemaId)).count() > 0;
    }

    /**
     * 按收藏的先后
     */
    public List<DbCinemaInfo> loadAll() {
        return dao().queryBuilder().orderAsc(DbCinemaInfoDao.Properties.Id).list();
    }
}
