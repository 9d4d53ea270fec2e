/*
 * Defers showing a toast: run() calls ToastUtils.showL for type 0 and ToastUtils.show for any
 * other type, passing the stored message.
 */
package app.util;

import com.mad.healclock.utils.ToastUtils;

public final class ToastRunnable implements Runnable {

    public final int type;

    public final CharSequence message;

    public ToastRunnable(CharSequence message, int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ToastUtils.showL(this.message);
                break;
            default:
                ToastUtils.show(this.message);
                break;
        }
    }
}
