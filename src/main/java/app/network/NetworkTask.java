/*
 * Performs one HTTP request on the calling thread and hands the outcome back through the owner's
 * app scheduler. run opens the connection via owner.openConnection, records status and headers,
 * and reads the whole body. Its finally block always calls notifyResult, which posts a
 * NotifyRunnable carrying status, error, body and headers.
 */
package app.network;

import com.google.android.gms.measurement.internal.e_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class NetworkTask implements Runnable {
  public final NetworkClient owner;
  public final URL url;
  public final e_2 callback;
  
  /**
   * method is passed to a_2.d but not stored; the request uses whatever owner.openConnection sets
   * up.
   */
  public NetworkTask(NetworkClient owner, String method, URL url, e_2 callback) {
    this.owner = owner;
    com.google.android.gms.common.internal.a_2.d(method);
    this.url = url;
    this.callback = callback;
  }

  public final void notifyResult(int statusCode, Exception error, byte[] data, Map<String, List<String>> headers) {
    owner.app.getScheduler().post(new NotifyRunnable(this, statusCode, error, data, headers));
  }
  
  @Override
  public final void run() {
    owner.ensureReady();

    HttpURLConnection connection = null;
    InputStream in = null;

    // These values are reported as they stand if opening the connection or getResponseCode throws:
    // status 0, with null body and headers.
    int status = 0;
    IOException error = null;
    byte[] data = null;
    Map<String, List<String>> headers = null;

    try {
      connection = owner.openConnection(url);
      status = connection.getResponseCode();
      headers = connection.getHeaderFields();
      
      byte[] bytes;
      try { // Release input stream
        ByteArrayOutputStream out = new ByteArrayOutputStream(); // Read directly into a byte sequence
        in = connection.getInputStream();
        byte[] buffer = new byte[1024];
        
        int read;
        while ((read = in.read(buffer)) > 0) {
          out.write(buffer, 0, read);
        }

        bytes = out.toByteArray();
      } finally {
        if (in != null) {
          in.close();
        }
      }
      // Set only after the full body is read, so an IOException mid-read reports the status and
      // headers but a null body.
      data = bytes;
    } catch (IOException e) {
      error = e;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }

      // Runs on every exit path; any other exception still posts a result, with error null, before
      // it propagates.
      notifyResult(status, error, data, headers);
    }
  }
}
