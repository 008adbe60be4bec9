// Stand-in for a root shell library (obfuscated): the phone's su shell. No command is ever run on this machine: each
// is recorded in commands, in order, and gives no output.
package a.a.a.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public static final List<String> commands = Collections.synchronizedList(new ArrayList<String>());

    /** Runs a command as root; returns its output lines. */
    public static List<String> a(String command) {
        commands.add(command);
        return new ArrayList<String>();
    }

    /** Runs the commands as root; returns their output lines. */
    public static List<String> a(String[] commands) {
        for (String command : commands) {
            a(command);
        }
        return new ArrayList<String>();
    }
}
