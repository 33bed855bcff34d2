/*
 * Builds one greenDAO session over a database. The constructor copies each of fifteen table
 * configurations from a shared map and gives each copy an identity scope of the requested type. It
 * then creates the matching DAO bound to this session and registers that DAO under its entity
 * class. The configs and DAOs stay fixed for the session's life; callers reach the DAOs through
 * the getters, and clear() empties the entity caches held in every copied config. All of this
 * happens in the constructor, before any DAO can be fetched.
 */
package com.js.movie.db.dao;

import com.js.movie.bean.SubVBean;
import com.js.movie.bean.depot.Card;
import com.js.movie.bean.depot.DpCard;
import com.js.movie.db.bean.AlreadyShareInfo;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.bean.DbMovieInfo;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.H5GameInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.bean.RecentSearchCityKey;
import com.js.movie.db.bean.SearchKey;
import com.js.movie.db.bean.StaticHVideoBean;
import com.js.movie.db.bean.VideoInfo;
import com.js.movie.db.bean.WebsiteInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the shared template configs. Each one receives its own
     * identity scope from initIdentityScope, so cached entities belong to this session only.
     */
    private final DaoConfig cardDaoConfig;
    private final DaoConfig dpCardDaoConfig;
    private final DaoConfig subVBeanDaoConfig;
    private final DaoConfig alreadyShareInfoDaoConfig;
    private final DaoConfig cardInfoDaoConfig;
    private final DaoConfig dbCinemaInfoDaoConfig;
    private final DaoConfig dbMovieInfoDaoConfig;
    private final DaoConfig downloadVideoInfoDaoConfig;
    private final DaoConfig h5GameInfoDaoConfig;
    private final DaoConfig hVideoBeanDaoConfig;
    private final DaoConfig recentSearchCityKeyDaoConfig;
    private final DaoConfig searchKeyDaoConfig;
    private final DaoConfig staticHVideoBeanDaoConfig;
    private final DaoConfig videoInfoDaoConfig;
    private final DaoConfig websiteInfoDaoConfig;

    /**
     * There is one DAO per table, each built from its config above and this session. The fields
     * are final, so every getter call returns the same instance.
     */
    private final CardDao cardDao;
    private final DpCardDao dpCardDao;
    private final SubVBeanDao subVBeanDao;
    private final AlreadyShareInfoDao alreadyShareInfoDao;
    private final CardInfoDao cardInfoDao;
    private final DbCinemaInfoDao dbCinemaInfoDao;
    private final DbMovieInfoDao dbMovieInfoDao;
    private final DownloadVideoInfoDao downloadVideoInfoDao;
    private final H5GameInfoDao h5GameInfoDao;
    private final HVideoBeanDao hVideoBeanDao;
    private final RecentSearchCityKeyDao recentSearchCityKeyDao;
    private final SearchKeyDao searchKeyDao;
    private final StaticHVideoBeanDao staticHVideoBeanDao;
    private final VideoInfoDao videoInfoDao;
    private final WebsiteInfoDao websiteInfoDao;

    /**
     * Takes the database, the identity-scope type applied to all fifteen configs, and a map from
     * DAO class to template config. If the map lacks any of the fifteen DAO classes, get returns
     * null and the following clone call throws NullPointerException, so no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the template in the shared map untouched. Several sessions can therefore
        // be built from one map while the scope set on the next line belongs only to this copy.
        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        // With IdentityScopeType.Session the config gets an entity cache keyed by id, so loading
        // the same row twice yields the same object. With None, no cache is made.
        cardDaoConfig.initIdentityScope(type);

        dpCardDaoConfig = daoConfigMap.get(DpCardDao.class).clone();
        dpCardDaoConfig.initIdentityScope(type);

        subVBeanDaoConfig = daoConfigMap.get(SubVBeanDao.class).clone();
        subVBeanDaoConfig.initIdentityScope(type);

        alreadyShareInfoDaoConfig = daoConfigMap.get(AlreadyShareInfoDao.class).clone();
        alreadyShareInfoDaoConfig.initIdentityScope(type);

        cardInfoDaoConfig = daoConfigMap.get(CardInfoDao.class).clone();
        cardInfoDaoConfig.initIdentityScope(type);

        dbCinemaInfoDaoConfig = daoConfigMap.get(DbCinemaInfoDao.class).clone();
        dbCinemaInfoDaoConfig.initIdentityScope(type);

        dbMovieInfoDaoConfig = daoConfigMap.get(DbMovieInfoDao.class).clone();
        dbMovieInfoDaoConfig.initIdentityScope(type);

        downloadVideoInfoDaoConfig = daoConfigMap.get(DownloadVideoInfoDao.class).clone();
        downloadVideoInfoDaoConfig.initIdentityScope(type);

        h5GameInfoDaoConfig = daoConfigMap.get(H5GameInfoDao.class).clone();
        h5GameInfoDaoConfig.initIdentityScope(type);

        hVideoBeanDaoConfig = daoConfigMap.get(HVideoBeanDao.class).clone();
        hVideoBeanDaoConfig.initIdentityScope(type);

        recentSearchCityKeyDaoConfig = daoConfigMap.get(RecentSearchCityKeyDao.class).clone();
        recentSearchCityKeyDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        staticHVideoBeanDaoConfig = daoConfigMap.get(StaticHVideoBeanDao.class).clone();
        staticHVideoBeanDaoConfig.initIdentityScope(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        websiteInfoDaoConfig = daoConfigMap.get(WebsiteInfoDao.class).clone();
        websiteInfoDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, since each DAO takes its
        // scope and table details from the config passed in.
        cardDao = new CardDao(cardDaoConfig, this);
        dpCardDao = new DpCardDao(dpCardDaoConfig, this);
        subVBeanDao = new SubVBeanDao(subVBeanDaoConfig, this);
        alreadyShareInfoDao = new AlreadyShareInfoDao(alreadyShareInfoDaoConfig, this);
        cardInfoDao = new CardInfoDao(cardInfoDaoConfig, this);
        dbCinemaInfoDao = new DbCinemaInfoDao(dbCinemaInfoDaoConfig, this);
        dbMovieInfoDao = new DbMovieInfoDao(dbMovieInfoDaoConfig, this);
        downloadVideoInfoDao = new DownloadVideoInfoDao(downloadVideoInfoDaoConfig, this);
        h5GameInfoDao = new H5GameInfoDao(h5GameInfoDaoConfig, this);
        hVideoBeanDao = new HVideoBeanDao(hVideoBeanDaoConfig, this);
        recentSearchCityKeyDao = new RecentSearchCityKeyDao(recentSearchCityKeyDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);
        staticHVideoBeanDao = new StaticHVideoBeanDao(staticHVideoBeanDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
        websiteInfoDao = new WebsiteInfoDao(websiteInfoDaoConfig, this);

        // Registering maps each entity class to its DAO. The base session's generic calls, such as
        // insert given an entity or load given a class and key, then find the right table.
        registerDao(Card.class, cardDao);
        registerDao(DpCard.class, dpCardDao);
        registerDao(SubVBean.class, subVBeanDao);
        registerDao(AlreadyShareInfo.class, alreadyShareInfoDao);
        registerDao(CardInfo.class, cardInfoDao);
        registerDao(DbCinemaInfo.class, dbCinemaInfoDao);
        registerDao(DbMovieInfo.class, dbMovieInfoDao);
        registerDao(DownloadVideoInfo.class, downloadVideoInfoDao);
        registerDao(H5GameInfo.class, h5GameInfoDao);
        registerDao(HVideoBean.class, hVideoBeanDao);
        registerDao(RecentSearchCityKey.class, recentSearchCityKeyDao);
        registerDao(SearchKey.class, searchKeyDao);
        registerDao(StaticHVideoBean.class, staticHVideoBeanDao);
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(WebsiteInfo.class, websiteInfoDao);
    }
    
    /**
     * Drops the cached entities from every identity scope, so later loads read fresh rows instead
     * of returning earlier objects. The DAOs, configs and tables are left as they are. Objects
     * already handed out keep their field values.
     */
    public void clear() {
        cardDaoConfig.clearIdentityScope();
        dpCardDaoConfig.clearIdentityScope();
        subVBeanDaoConfig.clearIdentityScope();
        alreadyShareInfoDaoConfig.clearIdentityScope();
        cardInfoDaoConfig.clearIdentityScope();
        dbCinemaInfoDaoConfig.clearIdentityScope();
        dbMovieInfoDaoConfig.clearIdentityScope();
        downloadVideoInfoDaoConfig.clearIdentityScope();
        h5GameInfoDaoConfig.clearIdentityScope();
        hVideoBeanDaoConfig.clearIdentityScope();
        recentSearchCityKeyDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
        staticHVideoBeanDaoConfig.clearIdentityScope();
        videoInfoDaoConfig.clearIdentityScope();
        websiteInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor; none creates a new instance.
     */
    public CardDao getCardDao() {
        return cardDao;
    }

    public DpCardDao getDpCardDao() {
        return dpCardDao;
    }

    public SubVBeanDao getSubVBeanDao() {
        return subVBeanDao;
    }

    public AlreadyShareInfoDao getAlreadyShareInfoDao() {
        return alreadyShareInfoDao;
    }

    public CardInfoDao getCardInfoDao() {
        return cardInfoDao;
    }

    public DbCinemaInfoDao getDbCinemaInfoDao() {
        return dbCinemaInfoDao;
    }

    public DbMovieInfoDao getDbMovieInfoDao() {
        return dbMovieInfoDao;
    }

    public DownloadVideoInfoDao getDownloadVideoInfoDao() {
        return downloadVideoInfoDao;
    }

    public H5GameInfoDao getH5GameInfoDao() {
        return h5GameInfoDao;
    }

    public HVideoBeanDao getHVideoBeanDao() {
        return hVideoBeanDao;
    }

    public RecentSearchCityKeyDao getRecentSearchCityKeyDao() {
        return recentSearchCityKeyDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

    public StaticHVideoBeanDao getStaticHVideoBeanDao() {
        return staticHVideoBeanDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public WebsiteInfoDao getWebsiteInfoDao() {
        return websiteInfoDao;
    }

}
