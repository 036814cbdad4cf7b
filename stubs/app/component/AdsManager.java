// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

import android.content.Context;
import android.os.RemoteException;
import app.dynamic.Wrapper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    private static AdsManager instance;

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public SettingManager settingManager;
    public final Object requestConfiguration = new Object();
    public InitializationStatus initializationStatus;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return initializationStatus;
        }
    }

    public void createSettingManager(Context context) {
        synchronized (lock) {
            if (settingManager == null) {
                settingManager = new SettingManager(context);
            }
        }
    }

    /** A stand-in version; it does not end in "0", so the local fallback set-up runs. */
    public String getVersion() {
        return "stand-in-1";
    }

    /** The set-up is local: there is no service to configure, and nothing is fetched. */
    public static class SettingManager {
        SettingManager(Context context) {
        }

        public void setInitListener(InitCallback initListener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void initialize() throws RemoteException {
        }

        public void fetchAppSettings(String appId, Wrapper<?> wrapper) throws RemoteException {
        }
    }
}
