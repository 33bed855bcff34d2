package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.HVideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HVIDEO_BEAN".
*/
public class HVideoBeanDao extends AbstractDao<HVideoBean, Long> {

    public static final String TABLENAME = "HVIDEO_BEAN";

    /**
     * Properties of entity HVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video_id = new Property(1, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Index = new Property(2, String.class, "index", false, "INDEX");
        public final static Property Tittle = new Property(3, String.class, "tittle", false, "TITTLE");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property P_index = new Property(8, int.class, "p_index", false, "P_INDEX");
        public final static Property Total = new Property(9, int.class, "total", false, "TOTAL");
    }

    public HVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HVideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HVIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: video_id
                "\"INDEX\" TEXT," + // 2: index
                "\"TITTLE\" TEXT," + // 3: tittle
                "\"PIC\" TEXT," + // 4: pic
                "\"URL\" TEXT," + // 5: url
                "\"TYPE\" TEXT," + // 6: type
                "\"TIME\" INTEGER NOT NULL," + // 7: time
                "\"P_INDEX\" INTEGER NOT NULL," + // 8: p_index
                "\"TOTAL\" INTEGER NOT NULL);"); // 9: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HVIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HVideoBean entity) {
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
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getP_index());
        stmt.bindLong(10, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HVideoBean entity) {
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
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getP_index());
        stmt.bindLong(10, entity.getTotal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HVideoBean readEntity(Cursor cursor, int offset) {
        HVideoBean entity = new HVideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tittle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.getLong(offset + 7), // time
            cursor.getInt(offset + 8), // p_index
            cursor.getInt(offset + 9) // total
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HVideoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTittle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setP_index(cursor.getInt(offset + 8));
        entity.setTotal(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HVideoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HVideoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HVideoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
