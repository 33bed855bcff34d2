package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.StaticHVideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STATIC_HVIDEO_BEAN".
*/
public class StaticHVideoBeanDao extends AbstractDao<StaticHVideoBean, Long> {

    public static final String TABLENAME = "STATIC_HVIDEO_BEAN";

    /**
     * Properties of entity StaticHVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video_id = new Property(1, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Index = new Property(2, String.class, "index", false, "INDEX");
        public final static Property Tittle = new Property(3, String.class, "tittle", false, "TITTLE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property P_index = new Property(6, int.class, "p_index", false, "P_INDEX");
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
    }

    public StaticHVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StaticHVideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATIC_HVIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: video_id
                "\"INDEX\" TEXT," + // 2: index
                "\"TITTLE\" TEXT," + // 3: tittle
                "\"TYPE\" TEXT," + // 4: type
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"P_INDEX\" INTEGER NOT NULL," + // 6: p_index
                "\"TOTAL\" INTEGER NOT NULL);"); // 7: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATIC_HVIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StaticHVideoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(4, tittle);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getP_index());
        stmt.bindLong(8, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StaticHVideoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(4, tittle);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getP_index());
        stmt.bindLong(8, entity.getTotal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StaticHVideoBean readEntity(Cursor cursor, int offset) {
        StaticHVideoBean entity = new StaticHVideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tittle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6), // p_index
            cursor.getInt(offset + 7) // total
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StaticHVideoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTittle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setP_index(cursor.getInt(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StaticHVideoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StaticHVideoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StaticHVideoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
