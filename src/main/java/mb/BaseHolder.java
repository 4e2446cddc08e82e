/*
 * Base for panel holders; it only keeps the view the panel was built on.
 */
package mb;

import android.view.View;

/** A keyboard panel built on its content view. */
public class BaseHolder {
    public final View contentView;

    public BaseHolder(View contentView) {
        this.contentView = contentView;
    }
}
