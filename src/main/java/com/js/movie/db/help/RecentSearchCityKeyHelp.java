package com.js.movie.db.help;

import com.js.movie.db.bean.RecentSearchCityKey;
import com.js.movie.db.dao.RecentSearchCityKeyDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近选过的城市：同一个城市只留一行，最近选的在前
 */
public enum RecentSearchCityKeyHelp {
    HELP;

    private RecentSearchCityKeyDao dao() {
        return DaoHolder.session().getRecentSearchCityKeyDao();
    }

    public void add(String city) {
        dao().queryBuilder().where(RecentSearchCityKeyDao.Properties.Key.eq(city))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao().insert(new RecentSearchCityKey(null, city, System.currentTimeMillis()));
    }

    /**
     * 最近选过的至多 count 个城市
     */
    public List<String> loadRecent(int count) {
        List<String> cities = new ArrayList<>();
        for (RecentSearchCityKey key : dao().queryBuilder()
                .orderDesc(RecentSearchCityKeyDao.Properties.Time, RecentSearchCityKeyDao.Properties.Id)
                .limit(count).list()) {
            cities.add(key.getKey());
        }
        return cities;
    }
}
