/*
 * Connects the view fields of AccountConfirmationActivity to views looked up in source by resource
 * id, and routes clicks on the close button to closeScreen. Each required lookup fails if its view
 * is absent from the inflated layout. unbind reverses the work by clearing the fields and the
 * listener, and it can run only once.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import de.torvatec.connected.lib.R;

public class AccountConfirmationActivityUnbinder<T extends AccountConfirmationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View closeScreenView;

    public AccountConfirmationActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // A single lookup serves both the field and the click binding, so its description names
        // both of them.
        view = finder.findRequiredView(source, R.id.close_screen_image_button, "field 'closeScreenImageButton' and method 'closeScreen'");
        target.closeScreenImageButton = finder.castView(view, R.id.close_screen_image_button, "field 'closeScreenImageButton'", ImageButton.class);
        this.closeScreenView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so closeScreen does not run twice for one double tap.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeScreen();
            }
        });
        target.emailConfirmationTextView = finder.findRequiredViewAsType(source, R.id.email_confirmation_text_view, "field 'emailConfirmationTextView'", TextView.class);
        target.goBackToLoginButton = finder.findRequiredViewAsType(source, R.id.go_back_to_login_button, "field 'goBackToLoginButton'", Button.class);
        target.resendEmailButton = finder.findRequiredViewAsType(source, R.id.resend_email_button, "field 'resendEmailButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitle = null;
        target.closeScreenImageButton = null;
        target.emailConfirmationTextView = null;
        target.goBackToLoginButton = null;
        target.resendEmailButton = null;

        closeScreenView.setOnClickListener(null);
        closeScreenView = null;

        // Marks this binder as spent.
        this.target = null;
    }
}
