package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.bean.depot.Card;
import com.js.movie.bean.depot.DpCard;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DP_CARD".
*/
public class DpCardDao extends AbstractDao<DpCard, Long> {

    public static final String TABLENAME = "DP_CARD";

    /**
     * Properties of entity DpCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Genres = new Property(1, String.class, "genres", false, "GENRES");
        public final static Property Area = new Property(2, String.class, "area", false, "AREA");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }

    private final DpCard.CardListConverter genresConverter = new DpCard.CardListConverter();
    private final DpCard.CardListConverter areaConverter = new DpCard.CardListConverter();
    private final DpCard.CardListConverter timeConverter = new DpCard.CardListConverter();

    public DpCardDao(DaoConfig config) {
        super(config);
    }
    
    public DpCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DP_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"GENRES\" TEXT," + // 1: genres
                "\"AREA\" TEXT," + // 2: area
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DP_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DpCard entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<Card> genres = entity.getGenres();
        if (genres != null) {
            stmt.bindString(2, genresConverter.convertToDatabaseValue(genres));
        }
 
        List<Card> area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, areaConverter.convertToDatabaseValue(area));
        }
 
        List<Card> time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, timeConverter.convertToDatabaseValue(time));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DpCard entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<Card> genres = entity.getGenres();
        if (genres != null) {
            stmt.bindString(2, genresConverter.convertToDatabaseValue(genres));
        }
 
        List<Card> area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, areaConverter.convertToDatabaseValue(area));
        }
 
        List<Card> time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, timeConverter.convertToDatabaseValue(time));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DpCard readEntity(Cursor cursor, int offset) {
        DpCard entity = new DpCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : genresConverter.convertToEntityProperty(cursor.getString(offset + 1)), // genres
            cursor.isNull(offset + 2) ? null : areaConverter.convertToEntityProperty(cursor.getString(offset + 2)), // area
            cursor.isNull(offset + 3) ? null : timeConverter.convertToEntityProperty(cursor.getString(offset + 3)) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DpCard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGenres(cursor.isNull(offset + 1) ? null : genresConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setArea(cursor.isNull(offset + 2) ? null : areaConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setTime(cursor.isNull(offset + 3) ? null : timeConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DpCard entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DpCard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DpCard entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
