package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.bean.SubVBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUB_VBEAN".
*/
public class SubVBeanDao extends AbstractDao<SubVBean, Long> {

    public static final String TABLENAME = "SUB_VBEAN";

    /**
     * Properties of entity SubVBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property V_id = new Property(1, String.class, "v_id", false, "V_ID");
        public final static Property V_title = new Property(2, String.class, "v_title", false, "V_TITLE");
        public final static Property V_sbTitle = new Property(3, String.class, "v_sbTitle", false, "V_SB_TITLE");
        public final static Property V_img = new Property(4, String.class, "v_img", false, "V_IMG");
        public final static Property V_index = new Property(5, String.class, "v_index", false, "V_INDEX");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
    }

    public SubVBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SubVBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_VBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"V_ID\" TEXT," + // 1: v_id
                "\"V_TITLE\" TEXT," + // 2: v_title
                "\"V_SB_TITLE\" TEXT," + // 3: v_sbTitle
                "\"V_IMG\" TEXT," + // 4: v_img
                "\"V_INDEX\" TEXT," + // 5: v_index
                "\"TIME\" INTEGER NOT NULL," + // 6: time
                "\"TYPE\" INTEGER NOT NULL);"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_VBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubVBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String v_id = entity.getV_id();
        if (v_id != null) {
            stmt.bindString(2, v_id);
        }
 
        String v_title = entity.getV_title();
        if (v_title != null) {
            stmt.bindString(3, v_title);
        }
 
        String v_sbTitle = entity.getV_sbTitle();
        if (v_sbTitle != null) {
            stmt.bindString(4, v_sbTitle);
        }
 
        String v_img = entity.getV_img();
        if (v_img != null) {
            stmt.bindString(5, v_img);
        }
 
        String v_index = entity.getV_index();
        if (v_index != null) {
            stmt.bindString(6, v_index);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubVBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String v_id = entity.getV_id();
        if (v_id != null) {
            stmt.bindString(2, v_id);
        }
 
        String v_title = entity.getV_title();
        if (v_title != null) {
            stmt.bindString(3, v_title);
        }
 
        String v_sbTitle = entity.getV_sbTitle();
        if (v_sbTitle != null) {
            stmt.bindString(4, v_sbTitle);
        }
 
        String v_img = entity.getV_img();
        if (v_img != null) {
            stmt.bindString(5, v_img);
        }
 
        String v_index = entity.getV_index();
        if (v_index != null) {
            stmt.bindString(6, v_index);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubVBean readEntity(Cursor cursor, int offset) {
        SubVBean entity = new SubVBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // v_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // v_sbTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // v_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // v_index
            cursor.getLong(offset + 6), // time
            cursor.getInt(offset + 7) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubVBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setV_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setV_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_sbTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setV_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setV_index(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubVBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubVBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubVBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
