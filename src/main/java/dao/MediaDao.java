/*
 * Declares the Room operations on saved media: find one row by its post url, read every row, and
 * add one row.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.DownloadMedia;

/**
 * The saved media. MediaDaoImpl holds the statements.
 */
@Dao
public interface MediaDao {
    @Query("SELECT * FROM DownloadMedia WHERE url = ? LIMIT 1")
    DownloadMedia findByUrl(String url);

    @Query("SELECT * FROM DownloadMedia")
    List<DownloadMedia> getAll();

    @Insert
    void insert(DownloadMedia media);
}
