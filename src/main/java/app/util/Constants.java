/*
 * Holds a zero constant; loading the class also reads the line separator property.
 */
package app.util;

public final class Constants {

    public static final int ZERO = 0;

    static {
        System.getProperty("line.separator");
    }
}
