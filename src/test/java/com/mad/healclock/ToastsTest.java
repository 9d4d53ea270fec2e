package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.toast.CustomToast;
import app.toast.ToastCompat;
import app.util.ToastRunnable;
import com.mad.healclock.utils.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class ToastsTest {

    private static String latestText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void oneToastAtATimeOnTheMainThreadAndPostedFromOthers() throws Exception {
        ToastUtils.show(R.string.thanks);
        Toast first = ShadowToast.getLatestToast();
        assertTrue(first instanceof ToastCompat);
        assertEquals("Thank you for your purchase!", latestText());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());

        ToastUtils.showL("second");
        assertTrue("the new toast cancels the current one", shadowOf(first).isCancelled());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        Thread other = new Thread(() -> ToastUtils.show("from another thread"));
        other.start();
        other.join();
        assertEquals("second", latestText());
        Screens.idle(10);
        assertEquals("from another thread", latestText());

        new ToastRunnable("long", 0).run();
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        new ToastRunnable("short", 3).run();
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short", latestText());
    }

    @Test
    public void customToastFindsItsMessageViewInOrder() {
        CustomToast toast = new CustomToast(RuntimeEnvironment.getApplication());
        TextView plain = new TextView(RuntimeEnvironment.getApplication());
        toast.setView(plain);
        assertSame(plain, toast.messageView);

        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        FrameLayout nested = new FrameLayout(RuntimeEnvironment.getApplication());
        Button first = new Button(RuntimeEnvironment.getApplication());
        nested.addView(first);
        layout.addView(nested);
        layout.addView(new TextView(RuntimeEnvironment.getApplication()));
        toast.setView(layout);
        assertSame("the first TextView, depth first", first, toast.messageView);

        TextView message = new TextView(RuntimeEnvironment.getApplication());
        message.setId(android.R.id.message);
        layout.addView(message);
        toast.setView(layout);
        assertSame(message, toast.messageView);
        toast.setText("written");
        assertEquals("written", message.getText().toString());

        assertThrows(IllegalArgumentException.class,
                () -> toast.setView(new FrameLayout(RuntimeEnvironment.getApplication())));
    }
}
