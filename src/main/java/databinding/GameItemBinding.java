/*
 * Holds final references to a row's root LinearLayout and its icon, subtitle and title views; it
 * finds nothing itself, so callers pass views already taken from the inflated row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one game_item row.
 */
public final class GameItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public GameItemBinding(LinearLayout root, ImageView icon, TextView subtitle, TextView title) {
        this.root = root;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
