package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding.ViewBindings, which no registry here serves: finds a view by id
 * among the children of a root view.
 */
public final class ViewBindings {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
