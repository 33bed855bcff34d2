/*
 * Maps DbCinemaInfo objects to rows of the DB_CINEMA_INFO table for greenDAO, with a Long key in
 * the _id column. The static createTable and dropTable manage the schema. The base DAO calls
 * bindValues to write an entity into an insert or update statement, and readKey and readEntity to
 * rebuild entities from cursor rows. It calls updateKeyAfterInsert to store the generated row id
 * back on the entity. Column positions are shared by Properties, the CREATE statement, the bind
 * indices and the cursor offsets, so all four must change together.
 */
package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.DbCinemaInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_CINEMA_INFO".
*/
public class DbCinemaInfoDao extends AbstractDao<DbCinemaInfo, Long> {

    public static final String TABLENAME = "DB_CINEMA_INFO";

    /**
     * Properties of entity DbCinemaInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position: statements bind it at position plus one,
         * and cursors read it at offset plus position. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CinameId = new Property(1, int.class, "cinameId", false, "CINAME_ID");
        public final static Property CinameTitle = new Property(2, String.class, "cinameTitle", false, "CINAME_TITLE");
        public final static Property CinameAdress = new Property(3, String.class, "cinameAdress", false, "CINAME_ADRESS");
        public final static Property LowestPrice = new Property(4, String.class, "lowestPrice", false, "LOWEST_PRICE");
        public final static Property OpenTimes = new Property(5, String.class, "openTimes", false, "OPEN_TIMES");
    }


    /**
     * Builds a DAO with no owning session; DaoSession uses the two-argument form below.
     */
    public DbCinemaInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbCinemaInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        // CINAME_ID is NOT NULL and UNIQUE, so inserting a second row with an existing cinameId
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_CINEMA_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CINAME_ID\" INTEGER NOT NULL UNIQUE ," + // 1: cinameId
                "\"CINAME_TITLE\" TEXT," + // 2: cinameTitle
                "\"CINAME_ADRESS\" TEXT," + // 3: cinameAdress
                "\"LOWEST_PRICE\" TEXT," + // 4: lowestPrice
                "\"OPEN_TIMES\" TEXT);"); // 5: openTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_CINEMA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbCinemaInfo entity) {
        // Clearing first means any column left unbound below is written as NULL, instead of
        // keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key; an id
        // that is set is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // cinameId is a primitive int, so it is always bound, which matches its NOT NULL column.
        stmt.bindLong(2, entity.getCinameId());
 
        String cinameTitle = entity.getCinameTitle();
        if (cinameTitle != null) {
            stmt.bindString(3, cinameTitle);
        }
 
        String cinameAdress = entity.getCinameAdress();
        if (cinameAdress != null) {
            stmt.bindString(4, cinameAdress);
        }
 
        String lowestPrice = entity.getLowestPrice();
        if (lowestPrice != null) {
            stmt.bindString(5, lowestPrice);
        }
 
        String openTimes = entity.getOpenTimes();
        if (openTimes != null) {
            stmt.bindString(6, openTimes);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbCinemaInfo entity) {
        // Performs the same binding as the DatabaseStatement form, for the path that uses
        // Android's SQLiteStatement directly. The two methods must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCinameId());
 
        String cinameTitle = entity.getCinameTitle();
        if (cinameTitle != null) {
            stmt.bindString(3, cinameTitle);
        }
 
        String cinameAdress = entity.getCinameAdress();
        if (cinameAdress != null) {
            stmt.bindString(4, cinameAdress);
        }
 
        String lowestPrice = entity.getLowestPrice();
        if (lowestPrice != null) {
            stmt.bindString(5, lowestPrice);
        }
 
        String openTimes = entity.getOpenTimes();
        if (openTimes != null) {
            stmt.bindString(6, openTimes);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query. For
        // example, with offset 6 the key is read from cursor column 6 and openTimes from column
        // 11.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbCinemaInfo readEntity(Cursor cursor, int offset) {
        // A NULL _id or text column becomes null. cinameId is read with getInt and no null check,
        // since its column cannot be NULL.
        DbCinemaInfo entity = new DbCinemaInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cinameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cinameTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cinameAdress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lowestPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // openTimes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbCinemaInfo entity, int offset) {
        // Refills an existing object from the row, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCinameId(cursor.getInt(offset + 1));
        entity.setCinameTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCinameAdress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLowestPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpenTimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbCinemaInfo entity, long rowId) {
        // Copies the row id that SQLite generated into the entity. After insert, its id is set and
        // hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbCinemaInfo entity) {
        // Returns null for a null entity or for one never inserted and given no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbCinemaInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that instances can be updated and refreshed in place.
        return true;
    }
    
}
