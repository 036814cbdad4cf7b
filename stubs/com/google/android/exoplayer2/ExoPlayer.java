// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

public interface ExoPlayer extends Player {

  final class Builder {

    private boolean built;

    public Builder(Context context) {
    }

    /** Builds a player whose listener events are posted to the calling thread's Looper (else the main Looper). */
    public ExoPlayer build() {
      if (built) {
        throw new IllegalStateException("build() has already been called on this Builder");
      }
      built = true;
      Looper looper = Looper.myLooper();
      return new ExoPlayerImpl(looper != null ? looper : Looper.getMainLooper());
    }
  }
}
