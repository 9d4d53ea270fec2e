/*
 * A strategy for adjusting an Activity's window, picked per device by StatusBarHelper.
 */
package app.compat;

import android.app.Activity;

public interface WindowFlagHelper {

    void apply(Activity activity);

}
