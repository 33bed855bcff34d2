package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.db.bean.DownloadVideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_VIDEO_INFO".
*/
public class DownloadVideoInfoDao extends AbstractDao<DownloadVideoInfo, Long> {

    public static final String TABLENAME = "DOWNLOAD_VIDEO_INFO";

    /**
     * Properties of entity DownloadVideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Episode = new Property(2, String.class, "episode", false, "EPISODE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property FileUrl = new Property(6, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property StrHeader = new Property(8, String.class, "strHeader", false, "STR_HEADER");
        public final static Property DownloadState = new Property(9, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property DownloadDate = new Property(10, long.class, "downloadDate", false, "DOWNLOAD_DATE");
        public final static Property Current = new Property(11, long.class, "current", false, "CURRENT");
        public final static Property Count = new Property(12, long.class, "count", false, "COUNT");
        public final static Property Hls = new Property(13, boolean.class, "hls", false, "HLS");
    }

    public DownloadVideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"EPISODE\" TEXT," + // 2: episode
                "\"TITLE\" TEXT," + // 3: title
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"TYPE\" TEXT," + // 5: type
                "\"FILE_URL\" TEXT," + // 6: fileUrl
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"STR_HEADER\" TEXT," + // 8: strHeader
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL," + // 9: downloadState
                "\"DOWNLOAD_DATE\" INTEGER NOT NULL," + // 10: downloadDate
                "\"CURRENT\" INTEGER NOT NULL," + // 11: current
                "\"COUNT\" INTEGER NOT NULL," + // 12: count
                "\"HLS\" INTEGER NOT NULL);"); // 13: hls
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVideoInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(3, episode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(7, fileUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        String strHeader = entity.getStrHeader();
        if (strHeader != null) {
            stmt.bindString(9, strHeader);
        }
        stmt.bindLong(10, entity.getDownloadState());
        stmt.bindLong(11, entity.getDownloadDate());
        stmt.bindLong(12, entity.getCurrent());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getHls() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVideoInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(3, episode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(7, fileUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        String strHeader = entity.getStrHeader();
        if (strHeader != null) {
            stmt.bindString(9, strHeader);
        }
        stmt.bindLong(10, entity.getDownloadState());
        stmt.bindLong(11, entity.getDownloadDate());
        stmt.bindLong(12, entity.getCurrent());
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getHls() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadVideoInfo readEntity(Cursor cursor, int offset) {
        DownloadVideoInfo entity = new DownloadVideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // episode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strHeader
            cursor.getInt(offset + 9), // downloadState
            cursor.getLong(offset + 10), // downloadDate
            cursor.getLong(offset + 11), // current
            cursor.getLong(offset + 12), // count
            cursor.getShort(offset + 13) != 0 // hls
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadVideoInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEpisode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStrHeader(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadState(cursor.getInt(offset + 9));
        entity.setDownloadDate(cursor.getLong(offset + 10));
        entity.setCurrent(cursor.getLong(offset + 11));
        entity.setCount(cursor.getLong(offset + 12));
        entity.setHls(cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadVideoInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadVideoInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadVideoInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
