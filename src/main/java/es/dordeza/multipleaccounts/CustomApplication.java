package es.dordeza.multipleaccounts;

import android.app.Application;

import com.prefs.shared.store.PreferenceStore;

import pin.lock.LockManager;

/**
 * Sets up the preference store and the PIN lock when the app starts.
 */
public class CustomApplication extends Application {
    public static LockManager pinManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStore.init(this);
        pinManager = new LockManager();
    }
}
