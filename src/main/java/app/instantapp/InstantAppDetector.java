/*
 * Tells whether the app runs as an instant app and caches the answer against the application
 * context it was worked out for. When i_2.a() is true, PackageManager.isInstantApp decides;
 * otherwise the answer is whether the instant apps runtime class loads.
 */
package app.instantapp;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import m6.i_2;

public class InstantAppDetector {
    public static Context appContext;
    public static Boolean cachedInstantApp;

    /**
     * Synchronized because the two static fields are read and written as a pair.
     */
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Context context2 = appContext;
        if (context2 != null && cachedInstantApp != null && context2 == applicationContext) {
            return cachedInstantApp.booleanValue();
        }
        // Cleared first, so a failed lookup leaves no stale answer tied to an older context.
        cachedInstantApp = null;
        if (i_2.a()) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }

}
