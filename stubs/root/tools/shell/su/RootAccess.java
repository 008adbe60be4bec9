// Stand-in for a root check library: whether the phone grants root. Granted unless a test sets granted to false.
package root.tools.shell.su;

public class RootAccess {
    public static boolean granted = true;

    public static boolean isAvailable() {
        return granted;
    }
}
