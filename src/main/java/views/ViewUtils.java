/*
 * Static helpers for finding child views, showing and hiding views, and converting dp to pixels.
 */
package views;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * View look-ups, visibility and dp conversion, under the one name that the screens call.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The first view with the id among rootView's children and their descendants, or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A view with no children gives null, and the root itself is never matched, even when its
        // own id is equal.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks each child and then its subtree. Children are searched in index
            // order, so a match in an earlier child wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View requireView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static float dpToPx(int dp) {
        // Uses the system density, so no context is needed. Example: at density 2.0, 5 dp is 10
        // px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpValue(int dp) {
        return dpToPx(dp);
    }

    public static int dp(int dp) {
        // Adding 0.5 rounds positive values to the nearest pixel. Example: at density 1.5, 1 dp
        // gives 1.5 + 0.5 and becomes 2 px.
        return (int) (dpToPx(dp) + 0.5f);
    }
}
