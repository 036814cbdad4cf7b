// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {

  public static final int SDK_INT = Build.VERSION.SDK_INT;
}
