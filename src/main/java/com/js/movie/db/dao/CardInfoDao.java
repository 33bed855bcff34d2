package com.js.movie.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.js.movie.bean.depot.DpCard;
import com.js.movie.bean.depot.DpKey;
import com.js.movie.db.bean.CardInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CARD_INFO".
*/
public class CardInfoDao extends AbstractDao<CardInfo, Long> {

    public static final String TABLENAME = "CARD_INFO";

    /**
     * Properties of entity CardInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, int.class, "cid", false, "CID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Botton_title = new Property(4, String.class, "botton_title", false, "BOTTON_TITLE");
        public final static Property Jump_url = new Property(5, String.class, "jump_url", false, "JUMP_URL");
        public final static Property Vodid = new Property(6, String.class, "vodid", false, "VODID");
        public final static Property Tabindex = new Property(7, int.class, "tabindex", false, "TABINDEX");
        public final static Property Depot_key = new Property(8, String.class, "depot_key", false, "DEPOT_KEY");
        public final static Property Depot = new Property(9, String.class, "depot", false, "DEPOT");
    }

    private final CardInfo.DpKeyListConverter depot_keyConverter = new CardInfo.DpKeyListConverter();
    private final CardInfo.DpCardConverter depotConverter = new CardInfo.DpCardConverter();

    public CardInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CardInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CID\" INTEGER NOT NULL," + // 1: cid
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" TEXT," + // 3: type
                "\"BOTTON_TITLE\" TEXT," + // 4: botton_title
                "\"JUMP_URL\" TEXT," + // 5: jump_url
                "\"VODID\" TEXT," + // 6: vodid
                "\"TABINDEX\" INTEGER NOT NULL," + // 7: tabindex
                "\"DEPOT_KEY\" TEXT," + // 8: depot_key
                "\"DEPOT\" TEXT);"); // 9: depot
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String botton_title = entity.getBotton_title();
        if (botton_title != null) {
            stmt.bindString(5, botton_title);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String vodid = entity.getVodid();
        if (vodid != null) {
            stmt.bindString(7, vodid);
        }
        stmt.bindLong(8, entity.getTabindex());
 
        List<DpKey> depot_key = entity.getDepot_key();
        if (depot_key != null) {
            stmt.bindString(9, depot_keyConverter.convertToDatabaseValue(depot_key));
        }
 
        DpCard depot = entity.getDepot();
        if (depot != null) {
            stmt.bindString(10, depotConverter.convertToDatabaseValue(depot));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String botton_title = entity.getBotton_title();
        if (botton_title != null) {
            stmt.bindString(5, botton_title);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String vodid = entity.getVodid();
        if (vodid != null) {
            stmt.bindString(7, vodid);
        }
        stmt.bindLong(8, entity.getTabindex());
 
        List<DpKey> depot_key = entity.getDepot_key();
        if (depot_key != null) {
            stmt.bindString(9, depot_keyConverter.convertToDatabaseValue(depot_key));
        }
 
        DpCard depot = entity.getDepot();
        if (depot != null) {
            stmt.bindString(10, depotConverter.convertToDatabaseValue(depot));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CardInfo readEntity(Cursor cursor, int offset) {
        CardInfo entity = new CardInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // botton_title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jump_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vodid
            cursor.getInt(offset + 7), // tabindex
            cursor.isNull(offset + 8) ? null : depot_keyConverter.convertToEntityProperty(cursor.getString(offset + 8)), // depot_key
            cursor.isNull(offset + 9) ? null : depotConverter.convertToEntityProperty(cursor.getString(offset + 9)) // depot
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CardInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBotton_title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJump_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVodid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTabindex(cursor.getInt(offset + 7));
        entity.setDepot_key(cursor.isNull(offset + 8) ? null : depot_keyConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setDepot(cursor.isNull(offset + 9) ? null : depotConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CardInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CardInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
