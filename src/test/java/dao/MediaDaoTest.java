/*
 * Runs the DAO against an in-memory Room database that allows main-thread queries, so the test can
 * call it directly. A creation callback records when the schema is first built. The test inserts
 * two rows, looks one up by URL, lists all rows, and checks that an unknown URL yields null.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.beltanex.ingrabber.database.AppDB;

import java.util.ArrayList;
import java.util.List;

import model.DownloadMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaDaoTest {

    /**
     * Sets only url, isImage and tags; every other field keeps its default.
     */
    private static DownloadMedia media(String url, boolean isImage, String tags) {
        DownloadMedia media = new DownloadMedia();
        media.url = url;
        media.isImage = isImage;
        media.tags = tags;
        return media;
    }

    @Test
    public void savesFindsAndListsMedia() {
        List<String> created = new ArrayList<>();
        AppDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB.class)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase database) {
                        created.add("DownloadMedia");
                    }
                })
                .allowMainThreadQueries().build();
        MediaDao dao = db.downloadMediaDao();
        dao.insert(media("https://www.instagram.com/p/a/", true, "first"));
        // The first insert opens the database, so the onCreate callback has fired exactly once by
        // this point.
        assertEquals(List.of("DownloadMedia"), created);
        // Tags containing an apostrophe and double quotes must come back unchanged.
        dao.insert(media("https://www.instagram.com/p/b/", false, "it's \"second\""));

        DownloadMedia found = dao.findByUrl("https://www.instagram.com/p/b/");
        assertEquals("it's \"second\"", found.tags);
        assertEquals(false, found.isImage);
        // A positive id shows the key was assigned on insert.
        assertTrue(found.id > 0);

        List<DownloadMedia> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("first", all.get(0).tags);
        assertTrue(all.get(0).isImage);

        // A URL that contains quoted SQL text must match no row and return null, which shows the
        // value is bound as a parameter rather than pasted into the query text.
        assertNull(dao.findByUrl("https://www.instagram.com/p/never/' OR '1'='1"));
        db.close();
    }
}
