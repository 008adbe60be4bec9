// Stand-in for a PIN lock library's app lock: setTimeout(long) sets its timeout, in milliseconds, kept in timeout.
package pin.lock;

public class AppLock {
    public long timeout;

    public void setTimeout(long timeoutMillis) {
        timeout = timeoutMillis;
    }
}
