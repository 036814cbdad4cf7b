/*
 * Runs the DownloadMedia table's statements on the given RoomDatabase. insert goes through an
 * insertion adapter inside a transaction. findByUrl and getAll each acquire a pooled query and
 * share one private helper. The helper maps every cursor row into a new DownloadMedia, reading
 * each column by name so the table's column order does not matter.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.DownloadMedia;

/**
 * Statements for the DownloadMedia table. Every value is bound as a parameter, in the order of the
 * column list of its query.
 */
public final class MediaDaoImpl implements MediaDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DownloadMedia> __insertionAdapterOfDownloadMedia;

    public MediaDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDownloadMedia = new EntityInsertionAdapter<DownloadMedia>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `DownloadMedia` (`id`,`url`,`imgUrl`,`videoUrl`,`vidLocalPath`,`imgLocalPath`,`tags`,`isImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadMedia value) {
                // A nonzero id is inserted as given. If that id is already in the table, INSERT OR
                // ABORT fails with a constraint error.
                statement.bindLong(1, value.id);
                // bindString rejects null. The entity's string fields start as empty strings, so a
                // row built with new DownloadMedia() binds '' here.
                statement.bindString(2, value.url);
                statement.bindString(3, value.imgUrl);
                statement.bindString(4, value.videoUrl);
                statement.bindString(5, value.vidLocalPath);
                statement.bindString(6, value.imgLocalPath);
                statement.bindString(7, value.tags);
                // SQLite has no boolean type, so isImage is stored as 1 or 0. query turns any
                // nonzero value back into true.
                statement.bindLong(8, value.isImage ? 1L : 0L);
            }
        };
    }

    @Override
    public void insert(DownloadMedia media) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadMedia.insert(media);
            // Skipped when the insert throws. endTransaction in the finally block then rolls back
            // instead of committing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DownloadMedia findByUrl(String url) {
        // LIMIT 1 and the empty check below turn zero matching rows into null and several matching
        // rows into the first one returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DownloadMedia WHERE url = ? LIMIT 1", 1);
        statement.bindString(1, url);
        List<DownloadMedia> found = query(statement);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<DownloadMedia> getAll() {
        // No parameter slots are needed. An empty table gives an empty list, not null.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM DownloadMedia", 0));
    }

    private List<DownloadMedia> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        // Passing false for the copy flag keeps the cursor backed by the database until it is
        // closed below; no cancellation signal is given.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indices are resolved once per query, not per row. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int vidLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vidLocalPath");
            int imgLocalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgLocalPath");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int isImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImage");
            // getCount sizes the list up front. A query with no rows returns this list empty.
            List<DownloadMedia> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DownloadMedia item = new DownloadMedia();
                item.id = cursor.getInt(idIndex);
                item.url = cursor.getString(urlIndex);
                item.imgUrl = cursor.getString(imgUrlIndex);
                item.videoUrl = cursor.getString(videoUrlIndex);
                item.vidLocalPath = cursor.getString(vidLocalPathIndex);
                item.imgLocalPath = cursor.getString(imgLocalPathIndex);
                item.tags = cursor.getString(tagsIndex);
                item.isImage = cursor.getInt(isImageIndex) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when mapping throws. The statement goes back to the pool and must not be
            // used after release.
            cursor.close();
            statement.release();
        }
    }
}
