package es.dordeza.multipleaccounts.util;

/**
 * The code's string hiding: decodes nothing and hands back what it is given.
 */
public class ConfigHelper {

    /**
     * The key is ignored. Any key returns value unchanged.
     */
    public static String decoder(String value, int key) {
        return value;
    }
}
