package com.js.movie.db.help;

import android.content.Context;

import com.app.movie.AppContext;
import com.js.movie.db.dao.DaoMaster;
import com.js.movie.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 本地数据库 movie.db 的会话，各个 Help 共用。数据库随 Application 打开一次
 */
final class DaoHolder {

    private static final String DB_NAME = "movie.db";

    private static Context owner;
    private static DaoSession session;

    private DaoHolder() {
    }

    static synchronized DaoSession session() {
        Context app = AppContext.getInstance();
        if (session == null || owner != app) {
            if (session != null) {
                session.getDatabase().close();
            }
            Database db = new DaoMaster.DevOpenHelper(app, DB_NAME).getWritableDb();
            // Without an identity scope every query returns new objects, so a select flag set on
            // one screen's list never shows up in another screen's list.
            session = new DaoMaster(db).newSession(IdentityScopeType.None);
            owner = app;
        }
        return session;
    }
}
