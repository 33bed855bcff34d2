package com.js.movie.db.help;

import com.js.movie.db.bean.SearchKey;
import com.js.movie.db.dao.SearchKeyDao;

import java.util.List;

/**
 * 搜索历史：同一个关键字只留一行，按搜索先后排列（最近搜的在后，搜索页倒过来显示）
 */
public enum SearchHelp {
    HELP;

    private SearchKeyDao dao() {
        return DaoHolder.session().getSearchKeyDao();
    }

    public void add(String key) {
        dao().queryBuilder().where(SearchKeyDao.Properties.Key.eq(key))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao().insert(new SearchKey(null, key, System.currentTimeMillis()));
    }

    public List<SearchKey> loadAll() {
        return dao().queryBuilder().orderAsc(SearchKeyDao.Properties.Time, SearchKeyDao.Properties.Id).list();
    }

    public void deleteAll() {
        dao().deleteAll();
    }
}
