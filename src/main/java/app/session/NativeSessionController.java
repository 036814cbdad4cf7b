/*
 * Contract for sessions keyed by id: look up, test, begin, and open with an app id, start time and
 * settings.
 */
package app.session;

import s8.c0_2;

public interface NativeSessionController {

    SessionRecord getSession(String sessionId);

    boolean hasSession(String sessionId);

    void beginSession(String sessionId);

    void openSession(String sessionId, String appId, long startTime, c0_2 sessionSettings);
}
