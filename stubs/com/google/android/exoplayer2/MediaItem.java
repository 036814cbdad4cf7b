// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2;

import android.net.Uri;
import java.util.Objects;

public final class MediaItem {

  public final LocalConfiguration localConfiguration;

  private MediaItem(Uri uri) {
    localConfiguration = new LocalConfiguration(uri);
  }

  public static MediaItem fromUri(Uri uri) {
    return new MediaItem(Objects.requireNonNull(uri, "uri"));
  }

  public static final class LocalConfiguration {

    public final Uri uri;

    private LocalConfiguration(Uri uri) {
      this.uri = uri;
    }
  }
}
