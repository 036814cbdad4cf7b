/*
 * Generated Room implementation backing a single DownloadMedia table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the schema, then passes it to
 * the configured SQLite open-helper factory. The lifecycle hooks forward to any registered
 * callbacks. Validation compares an expected TableInfo with the one read from the file.
 * clearAllTables empties the table in a transaction, the invalidation tracker watches
 * DownloadMedia, and downloadMediaDao lazily builds one MediaDaoImpl with double-checked locking.
 */
package com.beltanex.ingrabber.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.MediaDao;
import dao.MediaDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDB_Impl extends AppDB {

    /**
     * The field is volatile so the unlocked first read in downloadMediaDao sees a fully
     * constructed DAO.
     */
    public volatile MediaDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // All eight columns are NOT NULL, and id is assigned by AUTOINCREMENT.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `vidLocalPath` TEXT NOT NULL, `imgLocalPath` TEXT NOT NULL, `tags` TEXT NOT NULL, `isImage` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This stores the identity hash in row 42 so a later open can compare it
                        // with the first hash passed to RoomOpenHelper below.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0585df2a83ee0dfdabcee9beb98a0ec6')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Only DownloadMedia is dropped, and room_master_table is kept.
                        db.execSQL("DROP TABLE IF EXISTS `DownloadMedia`");
                        // Each registered callback is told of the destructive migration.
                        if (mCallbacks != null) {
                            for (RoomDatabase.Callback callback : mCallbacks) {
                                callback.onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (RoomDatabase.Callback callback : mCallbacks) {
                                callback.onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is set before the invalidation tracker and the callbacks run,
                        // because both work against the opened database.
                        mDatabase = db;
                        // The tracker is set up on this same connection before the callbacks run.
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (RoomDatabase.Callback callback : mCallbacks) {
                                callback.onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                        // This runs after migrations. The schema here declares no FTS tables.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        HashMap hashMap = new HashMap(8);
                        // The arguments are name, type, not-null, primary-key position, default
                        // value and origin. id is key position 1, and every other column uses 0.
                        TableInfo.Column column = new TableInfo.Column("id", "INTEGER", true, 1, null, 1);
                        hashMap.put("id", column);
                        column = new TableInfo.Column("url", "TEXT", true, 0, null, 1);
                        hashMap.put("url", column);
                        column = new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1);
                        hashMap.put("imgUrl", column);
                        column = new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1);
                        hashMap.put("videoUrl", column);
                        column = new TableInfo.Column("vidLocalPath", "TEXT", true, 0, null, 1);
                        hashMap.put("vidLocalPath", column);
                        column = new TableInfo.Column("imgLocalPath", "TEXT", true, 0, null, 1);
                        hashMap.put("imgLocalPath", column);
                        column = new TableInfo.Column("tags", "TEXT", true, 0, null, 1);
                        hashMap.put("tags", column);
                        column = new TableInfo.Column("isImage", "INTEGER", true, 0, null, 1);
                        hashMap.put("isImage", column);
                        HashSet foreignKeys = new HashSet(0);
                        HashSet indices = new HashSet(0);
                        TableInfo tableInfo = new TableInfo("DownloadMedia", hashMap, foreignKeys, indices);
                        // The table's real schema is read from the file. equals compares columns,
                        // foreign keys and indices. If tags were nullable in the file, the check
                        // fails and the result carries both descriptions, which makes the open
                        // fail.
                        TableInfo existingInfo = TableInfo.read(db, "DownloadMedia");
                        if (!tableInfo.equals(existingInfo)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("DownloadMedia(com.beltanex.ingrabber.models.DownloadMedia).\n Expected:\n");
                            stringBuilder.append(tableInfo);
                            stringBuilder.append("\n Found:\n");
                            stringBuilder.append(existingInfo);
                            return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
                        } else {
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }, "0585df2a83ee0dfdabcee9beb98a0ec6", "9f6a6c12cc02ddaa9bc63a6feed614ab");
        Context context = databaseConfiguration.context;
        String databaseName = databaseConfiguration.name;
        // The configuration uses the database's context and name, with the Room helper as its
        // callback.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelperCallback).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // endTransaction in finally commits only if setTransactionSuccessful was reached. If the
        // DELETE throws, the transaction rolls back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `DownloadMedia`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // MediaDao needs no type converters.
        hashMap.put(MediaDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The tracked name must match the table created above. There are no shadow tables or
        // views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DownloadMedia");
    }

    @Override
    public MediaDao downloadMediaDao() {
        // The fast path reads without locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                // The second check under the lock stops two threads that both saw null from
                // creating two DAOs.
                if (this.dao == null) {
                    this.dao = new MediaDaoImpl(this);
                }

                return this.dao;
            }
        }
    }
}
