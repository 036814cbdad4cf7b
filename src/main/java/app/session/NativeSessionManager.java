/*
 * Stands in front of a NativeSessionController held in bridge. Open and begin requests are queued
 * as tasks on deferredBridge, while lookups read bridge directly and fall back to a no-op session
 * or false while it is empty. The constructor also hands deferredBridge a task that holds this
 * manager.
 */
package app.session;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import k.f_2;

import l8.u_2;

import s8.c0_2;

public final class NativeSessionManager implements NativeSessionController {
    /**
     * Starts as null; getSession and hasSession read it without waiting.
     */
    public final AtomicReference<NativeSessionController> bridge;
    public final g9.a_2<NativeSessionController> deferredBridge;
    public static final SessionRecord noOpSession = new NoOpSession();

    @Override
    public void openSession(final String sessionId, final String appId, final long startTime, final c0_2 sessionSettings) {
        // Logged at verbose level (2) under the Crashlytics tag, only when that level is enabled.
        String message = f_2.a("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((u_2) this.deferredBridge).a(new OpenSessionTask(sessionId, appId, startTime, sessionSettings));
    }

    public NativeSessionManager(final g9.a_2<NativeSessionController> deferredBridge) {
        // Assigned before f3.b_2 receives this, so the manager is fully set up when it is handed
        // out.
        this.bridge = new AtomicReference<NativeSessionController>(null);
        this.deferredBridge = deferredBridge;
        ((u_2) deferredBridge).a(new f3.b_2(this));
    }

    @Override
    public void beginSession(final String s) {
        ((u_2) this.deferredBridge).a(new c1.b_2(s, 2));
    }

    @Override
    public SessionRecord getSession(final String s) {
        final NativeSessionController nativeSessionController = this.bridge.get();
        // With no controller, the shared NoOpSession is returned instead of null, so callers need
        // no null check.
        if (nativeSessionController == null) {
            return NativeSessionManager.noOpSession;
        }
        return nativeSessionController.getSession(s);
    }

    @Override
    public boolean hasSession(final String s) {
        final NativeSessionController nativeSessionController = this.bridge.get();
        // False while no controller is present.
        return nativeSessionController != null && nativeSessionController.hasSession(s);
    }

    /**
     * Declares no members; it only fills the SessionRecord slot.
     */
    public static final class NoOpSession implements SessionRecord
    {
        public NoOpSession() {
        }
    }
}
