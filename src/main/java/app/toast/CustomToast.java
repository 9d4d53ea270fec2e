/*
 * Toast subclass that remembers a TextView inside its custom view so setText can write straight
 * into it. setView picks that TextView and setText depends on it, so setView must run before
 * setText.
 */
package app.toast;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义Toast
 *
 */
public class CustomToast extends Toast {

    public TextView messageView;

    @Override
    public void setView(View v) {
        super.setView(v);

        // The search checks the view itself first, then the child with the platform message id,
        // then the first TextView found depth-first. If none matches, IllegalArgumentException is
        // thrown after super.setView has already applied the view.
        TextView textView;
        if (v instanceof TextView) textView = (TextView)v;
        else if (v.findViewById(android.R.id.message) instanceof TextView) {
            textView = (TextView) v.findViewById(android.R.id.message);
        }
        else if (v instanceof ViewGroup
          && (textView = findTextView((ViewGroup)v)) != null) {}  // 如果v是ViewGroup，查找里面的第一个TextView
        else throw new IllegalArgumentException("The layout must contain a TextView");
        messageView = textView;
    }

    public CustomToast(Application context) {
        super(context);
    }

    /**
     * Walks children in index order and descends into each nested group before moving to the next
     * sibling. It returns the first TextView met, or null if the subtree has none.
     */
    public static TextView findTextView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TextView) return (TextView) view;
            if (view instanceof ViewGroup) {
                TextView tv = findTextView((ViewGroup) view);
                if (tv != null) return tv;
            }
        }
        return null;
    }

    //*********************************************** 设置文本 ************************************************//
    @Override
    public void setText(CharSequence s) {
        // Writes to messageView rather than using the base Toast text handling.
        messageView.setText(s);
    }

}
