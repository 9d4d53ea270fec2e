/*
 * Reads the device brand once and keeps it, normalised, for brand comparisons.
 */
package app.device;

import android.os.Build;

import java.util.Locale;

/**
 * The device's brand in lower case, as StatusBarHelper compares it.
 */
public final class DeviceInfo {

    /**
     * Created eagerly when the class loads, so Build.BRAND is read only once.
     */
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public final String brand;

    private DeviceInfo() {
        // Locale.ROOT keeps the lower-casing independent of the device language. A null brand
        // becomes an empty string.
        brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static DeviceInfo get() {
        return INSTANCE;
    }
}
