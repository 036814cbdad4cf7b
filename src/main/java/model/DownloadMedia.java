package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded post, one field per column of the DownloadMedia table (see AppDB_Impl). imgUrl is
 * the picture or the video's poster, tags the caption, and the two local paths hold the saved file
 * (a content uri from Q, a file path below).
 */
@Entity
public class DownloadMedia {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String url = "";
    public String imgUrl = "";
    public String videoUrl = "";
    public String vidLocalPath = "";
    public String imgLocalPath = "";
    public String tags = "";
    public boolean isImage;
}
