/*
 * Toast that wraps the handler of the platform's internal TN object. A
 * WindowManager.BadTokenException thrown while a queued toast message is handled is then swallowed
 * instead of crashing the app.
 */
package app.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * BadTokenException兼容
 *
 */
public class ToastCompat extends CustomToast {

    public ToastCompat(Application context) {
        super(context);
        // Reads Toast's private mTN field and its mHandler by reflection, then replaces the
        // handler with a SafeHandler wrapping the original. If any field is absent or
        // inaccessible, the exception is ignored and the stock handler stays.
        try {
            Field tnField = Toast.class.getDeclaredField("mTN"); // 热修TN的handler消息
            tnField.setAccessible(true);
            Object tn = tnField.get(this);
            Field handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler)handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {

        }
    }

    //******************************************** 处理BadTokenException ********************************************//
    public static final class SafeHandler extends Handler {

        public Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message is passed to the wrapped handler's handleMessage; exceptions other than
            // BadTokenException still propagate.
            try {
                target.handleMessage(msg);
            }
            catch (WindowManager.BadTokenException ignored) {}
        }

    }

}
