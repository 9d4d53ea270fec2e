/*
 * Chooses one WindowFlagHelper per process from the API level and the device brand, and exposes it
 * through the shared INSTANCE, which is built when the class initializes.
 */
package app.compat;

import android.os.Build;

import app.compat.impl.Api28WindowHelper;
import app.compat.impl.ExtraFlagsHelper;
import app.compat.impl.NoOpWindowHelper;
import app.compat.impl.VendorWindowHelper;
import app.device.DeviceInfo;

public class StatusBarHelper {

    public final WindowFlagHelper impl;

    /**
     * API 28 and up always gets Api28WindowHelper. On 26–27 the brand must match exactly, case
     * included, so "xiaomi" gets ExtraFlagsHelper. Any other case leaves impl null, so callers
     * must check it before apply.
     */
    public StatusBarHelper() {
        WindowFlagHelper impl1 = null;
        if (Build.VERSION.SDK_INT >= 28) {
            impl1 = new Api28WindowHelper();
        } else if (Build.VERSION.SDK_INT >= 26) {
            if("huawei".equals(DeviceInfo.get().brand)) {
                impl1 = new VendorWindowHelper();
            } else if("oppo".equals(DeviceInfo.get().brand)){
                impl1 = new NoOpWindowHelper();
            } else if("vivo".equals(DeviceInfo.get().brand)){
                impl1 = new VendorWindowHelper();
            } else if("xiaomi".equals(DeviceInfo.get().brand)){
                impl1 = new ExtraFlagsHelper();
            }
        }
        impl = impl1;
    }

    public static final StatusBarHelper INSTANCE =  new StatusBarHelper();

}
