// Stand-in for a PIN lock library's manager: getAppLock() gives the app lock.
package pin.lock;

public class LockManager {
    private final AppLock appLock = new AppLock();

    public AppLock getAppLock() {
        return appLock;
    }
}
