/*
 * Butter Knife binding for the fragment's two views. The constructor looks up and assigns the edit
 * text and the button, and unbind sets both back to null exactly once.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class VinVerifyFragmentUnbinder<T extends VinVerifyFragment> implements Unbinder {
    protected T target;

    public VinVerifyFragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted string names the field in that failure.
        target.vinEditText = finder.findRequiredViewAsType(source,
                IdRes.vin_edit_text, "field 'vinEditText'", EditText.class);
        target.verifyVinButton = finder.findRequiredViewAsType(source,
                IdRes.verify_vin_button, "field 'verifyVinButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vinEditText = null;
        target.verifyVinButton = null;

        this.target = null;
    }
}
