// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

/** The state of a download at the time of one listener call. */
public final class Download {

    private final String url;
    private final String file;
    private final long downloaded;
    private final long total;

    Download(String url, String file, long downloaded, long total) {
        this.url = url;
        this.file = file;
        this.downloaded = downloaded;
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    /** The percent done, 0..100; -1 while the total is unknown. */
    public int getProgress() {
        if (total < 0) {
            return -1;
        }
        if (total == 0) {
            return 100;
        }
        return (int) (downloaded * 100 / total);
    }

    /** The bytes written so far. */
    public long getDownloaded() {
        return downloaded;
    }

    /** The length of the body, -1 while unknown. */
    public long getTotal() {
        return total;
    }
}
