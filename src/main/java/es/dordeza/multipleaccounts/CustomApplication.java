package es.dordeza.multipleaccounts;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

import pin.lock.LockManager;

/**
 * Sets up the preference store and the PIN lock when the app starts.
 */
public class CustomApplication extends Application {
    /**
     * Created once at application start. Other code reads it statically.
     */
    public static LockManager pinManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Prefs read, such as the saveData check in MainActivity.
        new Prefs.Builder().setContext(this).setUseDefaultSharedPreference(true).build();
        pinManager = new LockManager();
    }
}
