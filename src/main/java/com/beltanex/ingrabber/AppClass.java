/*
 * Runs ads setup once when the application starts and gets the shared start listener its result.
 * Under manager.lock it does one of three things: it queues the listener behind a setup that is
 * already running, reports an existing status to it at once, or starts the setup itself. Starting
 * means creating settings, wiring callbacks into the setting manager, fetching app settings and
 * reading flags. When a flag and a version check both fail, a fallback status is stored and
 * completion is posted to the main thread.
 */
package com.beltanex.ingrabber;

import android.os.RemoteException;

import app.ads.InitTask;
import app.component.AdSettings;
import app.component.AdapterCreator;
import app.component.AdsManager;
import app.component.FallbackInitStatus;
import app.component.Flag;
import app.component.Flags;
import app.component.InitCallback;
import app.component.MainThread;
import app.component.SettingsInitializer;
import app.di.AppStartListener;
import app.di.BaseApplication;
import app.dynamic.Wrapper;

import common.Logger;

import java.util.Objects;

public final class AppClass extends BaseApplication {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        AppStartListener listener = AppStartListener.INSTANCE;
        AdsManager manager = AdsManager.getInstance();
        // isInitializing, isInitialized and the listener list are read and changed only while this
        // lock is held, so callers that also lock it cannot both start setup.
        synchronized (manager.lock) {
            if (manager.isInitializing) {
                // Initialization already running: just wait for its result
                AdsManager.getInstance().listeners.add(listener);
            } else if (manager.isInitialized) {
                // The listener is called right away with the stored status and is not added to the
                // list.
                listener.onInitializationComplete(manager.getInitializationStatus());
            } else {
                // This is set before any work begins, so a later caller under the lock takes the
                // waiting branch.
                manager.isInitializing = true;
                AdsManager.getInstance().listeners.add(listener);
                try {
                    // The settings initializer is created lazily, only the first time, and is
                    // reused after that.
                    if (SettingsInitializer.instance == null) {
                        SettingsInitializer.instance = new SettingsInitializer(7);
                    }
                    SettingsInitializer.instance.initialize(this, null);
                    manager.createSettingManager(this);
                    manager.settingManager.setInitListener(new InitCallback(manager));
                    manager.settingManager.setAdapterCreator(new AdapterCreator());
                    manager.settingManager.initialize();
                    manager.settingManager.fetchAppSettings(null, new Wrapper<>(null));
                    Objects.requireNonNull(manager.requestConfiguration);
                    Objects.requireNonNull(manager.requestConfiguration);
                    Flags.initialize(this);
                    Flag<Boolean> flag = Flags.initializationEnabled;
                    // Fallback applies only when the flag is false and the version does not end in
                    // "0". For example, a version "21.1" with the flag false takes this path,
                    // while "21.0" never does.
                    if (!AdSettings.instance.flagStore.get(flag).booleanValue()
                            && !manager.getVersion().endsWith("0")) {
                        Logger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.initializationStatus = new FallbackInitStatus(manager);
                        MainThread.handler.post(new InitTask(manager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is logged and not rethrown, so application startup carries on.
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
