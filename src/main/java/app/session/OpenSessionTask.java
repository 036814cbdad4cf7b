/*
 * Holds the arguments of one openSession call so they can be replayed later; c(...) takes the
 * controller from the given holder and passes on all four values unchanged.
 */
package app.session;

import s8.c0_2;

public final class OpenSessionTask implements g9.a_2.a_3
{
    public final String sessionId;
    public final String appId;
    public final long startTime;
    public final c0_2 sessionSettings;

    @Override
    public final void c(g9.b_2 sessionController) {
        ((NativeSessionController)sessionController.get()).openSession(this.sessionId, this.appId, this.startTime, this.sessionSettings);
    }

    public OpenSessionTask(final String sessionId, final String appId, final long startTime, final c0_2 sessionSettings) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.startTime = startTime;
        this.sessionSettings = sessionSettings;
    }
}
