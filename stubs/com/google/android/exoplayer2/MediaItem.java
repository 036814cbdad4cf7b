// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

  /** Null for an item made without a uri. */
  public final LocalConfiguration localConfiguration;

  private MediaItem(Uri uri) {
    localConfiguration = uri == null ? null : new LocalConfiguration(uri);
  }

  public static MediaItem fromUri(Uri uri) {
    return new MediaItem(uri);
  }

  public static final class LocalConfiguration {

    public final Uri uri;

    private LocalConfiguration(Uri uri) {
      this.uri = uri;
    }
  }
}
