/*
 * When run, calls d with the fixed value 3 on host.a; it keeps no state besides host.
 */
package app.snackbar;

import com.google.android.material.snackbar.f_2;

public class SnackbarTimeoutRunnable implements Runnable {
  public final f_2 host;

  public SnackbarTimeoutRunnable(f_2 host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.a.d(3);
  }
}
