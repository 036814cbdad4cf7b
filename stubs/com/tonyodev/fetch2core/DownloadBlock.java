// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2core;

/** A part of a download; this stand-in downloads in one block and never reports any. */
public interface DownloadBlock {
}
