/*
 * Sends an event to analytics and blocks briefly until the matching callback arrives. logEvent
 * holds lock, installs a fresh one-count latch, sends the event through the connector, then waits
 * up to 500 ms. onAnalyticsEvent releases the waiter only on the "_ae" event. The latch is cleared
 * afterwards, so callbacks arriving outside a wait are ignored.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import e6.v_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.d_2;

public class AnalyticsCrashBridge implements AnalyticsListener, AnalyticsLogger {

	public final v_2 analyticsConnector;
	public final Object lock = new Object();
	/**
	 * Non-null only while logEvent is waiting.
	 */
	public CountDownLatch analyticsLatch;

	public AnalyticsCrashBridge(v_2 analyticsConnector, int timeout, TimeUnit timeUnit) {
		this.analyticsConnector = analyticsConnector;
	}

	@Override
	public void onAnalyticsEvent(String name, Bundle bundle) {
		// Read once into a local, so logEvent clearing the field between the check and countDown
		// cannot cause a null dereference.
		final CountDownLatch countDownLatch = this.analyticsLatch;
		if (countDownLatch == null) {
			return;
		}
		// The app exception event releases the call waiting in logEvent
		if ("_ae".equals(name)) {
			countDownLatch.countDown();
		}
	}

	@Override
	public void logEvent(String name, Bundle bundle) {
		synchronized (this.lock) {
			d_2 logger = d_2.a;
			logger.d("Logging event " + name + " to Firebase Analytics with params " + bundle);
			analyticsLatch = new CountDownLatch(1);
			((j8.a_2) this.analyticsConnector.r).b("clx", name, bundle);
			logger.d("Awaiting app exception callback from Analytics...");
			try {
				if (analyticsLatch.await(500, TimeUnit.MILLISECONDS)) {
					logger.d("App exception callback received from Analytics listener.");
				} else {
					logger.e("Timeout exceeded while awaiting app exception callback from Analytics listener.");
				}
			} catch (InterruptedException e) {
				Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
			}
			// A timeout or an interrupt also reaches this line, so a late "_ae" callback finds
			// null and is ignored.
			this.analyticsLatch = null;
		}
	}
}
