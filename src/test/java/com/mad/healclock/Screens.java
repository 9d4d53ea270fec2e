package com.mad.healclock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.layout.CardItemBinding;
import holder.BindingViewHolder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: start the launcher activity the way the host does, and let the main looper and the
 * app's background threads run.
 */
final class Screens {
    private Screens() {
    }

    static ActivityController<HealActivity> start() {
        ActivityController<HealActivity> controller = Robolectric.buildActivity(HealActivity.class).setup();
        // The first-run copy ends by setting the selected video key.
        waitFor(() -> controller.get().getViewModel().nameData.getValue() != null);
        return controller;
    }

    /** Runs the main looper (clock included) for the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Opens the video sheet with ivTheme and lays its list out tall enough for all 13 rows. */
    static RecyclerView openList(HealActivity activity) {
        activity.binding.themeImage.performClick();
        idle(1000);
        return layOut(activity.binding.playlistView);
    }

    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static CardItemBinding row(RecyclerView list, int position) {
        return ((BindingViewHolder<CardItemBinding>) list.findViewHolderForAdapterPosition(position)).binding;
    }
}
