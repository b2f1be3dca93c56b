/*
 * Fills a CustomIconSnackbar's three view fields when constructed, looking each one up by id and
 * expected type, and clears them again on unbind. The instance holds its target until unbind,
 * after which it cannot be used again.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class CustomIconSnackbarUnbinder<T extends CustomIconSnackbar> implements Unbinder {

    protected T target;

    public CustomIconSnackbarUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.parentView = finder.findRequiredViewAsType(source, R.id.custom_snackbar, "field 'parentView'", LinearLayout.class);
        target.textView = finder.findRequiredViewAsType(source, R.id.custom_snackbar_text, "field 'textView'", TextView.class);
        target.iconView = finder.findRequiredViewAsType(source, R.id.custom_snackbar_action, "field 'iconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.parentView = null;
        target.textView = null;
        target.iconView = null;

        this.target = null;
    }
}
