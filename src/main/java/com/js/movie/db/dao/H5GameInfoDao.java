package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.H5GameInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "H5_GAME_INFO".
*/
public class H5GameInfoDao extends AbstractDao<H5GameInfo, Long> {

    public static final String TABLENAME = "H5_GAME_INFO";

    /**
     * Properties of entity H5GameInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PicUri = new Property(2, String.class, "picUri", false, "PIC_URI");
        public final static Property DownUri = new Property(3, String.class, "downUri", false, "DOWN_URI");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public H5GameInfoDao(DaoConfig config) {
        super(config);
    }
    
    public H5GameInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"H5_GAME_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PIC_URI\" TEXT," + // 2: picUri
                "\"DOWN_URI\" TEXT," + // 3: downUri
                "\"TIME\" INTEGER NOT NULL);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"H5_GAME_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, H5GameInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }
 
        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, H5GameInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }
 
        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public H5GameInfo readEntity(Cursor cursor, int offset) {
        H5GameInfo entity = new H5GameInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picUri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downUri
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, H5GameInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(H5GameInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(H5GameInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(H5GameInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
