/*
 * Maps DbMovieInfo objects to rows of the DB_MOVIE_INFO table, keyed by a Long stored in _id. The
 * static methods create or drop the table. The base DAO uses bindValues to fill insert and update
 * statements, and readKey and readEntity to turn cursor rows back into objects. It then calls
 * updateKeyAfterInsert so a newly inserted object carries its generated id. The six columns keep
 * one order across Properties, the CREATE statement, the bind indices and the cursor reads.
 */
package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.DbMovieInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_MOVIE_INFO".
*/
public class DbMovieInfoDao extends AbstractDao<DbMovieInfo, Long> {

    public static final String TABLENAME = "DB_MOVIE_INFO";

    /**
     * Properties of entity DbMovieInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 5 match the CREATE columns, bind indices 1 to 6, and cursor offset plus 0
         * to 5. Like movieId, movieStatus is a primitive int.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MovieId = new Property(1, int.class, "movieId", false, "MOVIE_ID");
        public final static Property MovieTitle = new Property(2, String.class, "movieTitle", false, "MOVIE_TITLE");
        public final static Property MovieImg = new Property(3, String.class, "movieImg", false, "MOVIE_IMG");
        public final static Property MovieScore = new Property(4, String.class, "movieScore", false, "MOVIE_SCORE");
        public final static Property MovieStatus = new Property(5, int.class, "movieStatus", false, "MOVIE_STATUS");
    }


    public DbMovieInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbMovieInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MOVIE_ID and MOVIE_STATUS are both NOT NULL. MOVIE_ID is also UNIQUE, so inserting a
        // second row with an existing movieId fails.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_MOVIE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOVIE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: movieId
                "\"MOVIE_TITLE\" TEXT," + // 2: movieTitle
                "\"MOVIE_IMG\" TEXT," + // 3: movieImg
                "\"MOVIE_SCORE\" TEXT," + // 4: movieScore
                "\"MOVIE_STATUS\" INTEGER NOT NULL );"); // 5: movieStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_MOVIE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMovieInfo entity) {
        // Clearing ensures that text columns skipped below become NULL rather than reusing values
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and AUTOINCREMENT supplies the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMovieId());
 
        String movieTitle = entity.getMovieTitle();
        if (movieTitle != null) {
            stmt.bindString(3, movieTitle);
        }
 
        String movieImg = entity.getMovieImg();
        if (movieImg != null) {
            stmt.bindString(4, movieImg);
        }
 
        String movieScore = entity.getMovieScore();
        if (movieScore != null) {
            stmt.bindString(5, movieScore);
        }
        // movieStatus is always bound because its getter returns an int. A status of 0, for
        // example, is stored as 0, not NULL.
        stmt.bindLong(6, entity.getMovieStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMovieInfo entity) {
        // Repeats the binding above for Android's SQLiteStatement; both forms must use the same
        // indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMovieId());
 
        String movieTitle = entity.getMovieTitle();
        if (movieTitle != null) {
            stmt.bindString(3, movieTitle);
        }
 
        String movieImg = entity.getMovieImg();
        if (movieImg != null) {
            stmt.bindString(4, movieImg);
        }
 
        String movieScore = entity.getMovieScore();
        if (movieScore != null) {
            stmt.bindString(5, movieScore);
        }
        stmt.bindLong(6, entity.getMovieStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. With offset 0, that is cursor
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbMovieInfo readEntity(Cursor cursor, int offset) {
        // The two int columns are read with getInt and no null check, since the schema marks both
        // NOT NULL.
        DbMovieInfo entity = new DbMovieInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // movieId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // movieTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // movieImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // movieScore
            cursor.getInt(offset + 5) // movieStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbMovieInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMovieId(cursor.getInt(offset + 1));
        entity.setMovieTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMovieImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMovieScore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMovieStatus(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbMovieInfo entity, long rowId) {
        // Stores the generated row id on the entity, so a later update or delete finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbMovieInfo entity) {
        // Yields null for a null entity or one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbMovieInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update and refresh instances of this entity in place.
        return true;
    }
    
}
