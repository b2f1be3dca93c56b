/*
 * Binds ProfileFragment's view fields to views found in a layout, routes four button clicks to the
 * fragment's handler methods, and undoes all of it in unbind. The constructor assigns each field
 * through the Finder. It keeps the four clickable views in its own fields, so unbind can still
 * detach their listeners after it has cleared the target's fields.
 */
package de.torvatec.connected.lib.profile.views;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ProfileFragmentBinding<T extends ProfileFragment> implements Unbinder
{

    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    protected T target;

    /**
     * Held apart from the target's button fields so the listener can still be removed after unbind
     * has nulled those fields.
     */
    private View connectedDriveView;

    private View logoutView;

    private View changePinView;

    private View resetPasswordView;

    public ProfileFragmentBinding(final T target, Finder finder, Object source)
    {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.layout = finder.findRequiredViewAsType(source,
                R.id.profile_fragment_layout, "field 'layout'", ViewGroup.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.profile_toolbar,
                "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = finder.findRequiredViewAsType(source,
                R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.userNameButton = finder.findRequiredViewAsType(source,
                R.id.user_name_button, "field 'userNameButton'", Button.class);
        // A view that fills a field and also carries a click handler is first looked up untyped
        // and then cast, so a failed lookup can name both the field and the method.
        View connectedDriveLinkView = finder.findRequiredView(source,
                R.id.connected_drive_link_button,
                "field 'connectedDriveButton' and method 'onConnectedDriveLinkButtonClicked'");
        target.connectedDriveButton = finder.castView(connectedDriveLinkView,
                R.id.connected_drive_link_button, "field 'connectedDriveButton'", Button.class);
        connectedDriveView = connectedDriveLinkView;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
        // previous click, so a rapid double tap calls the handler once.
        connectedDriveView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onConnectedDriveLinkButtonClicked();
            }
        });

        View logoutButtonView = finder.findRequiredView(source,
                R.id.logout_button, "field 'logoutButton' and method 'onLogoutButtonClicked'");
        target.logoutButton = finder.castView(logoutButtonView, R.id.logout_button,
                "field 'logoutButton'", Button.class);
        logoutView = logoutButtonView;
        logoutView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onLogoutButtonClicked();
            }
        });

        View changePinButtonView = finder.findRequiredView(source,
                R.id.change_pin_button,
                "field 'changePinButton' and method 'onChangePinButtonClicked'");
        target.changePinButton = finder.castView(changePinButtonView, R.id.change_pin_button,
                "field 'changePinButton'", Button.class);
        changePinView = changePinButtonView;
        changePinView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onChangePinButtonClicked();
            }
        });

        View resetPasswordButtonView = finder.findRequiredView(source,
                R.id.reset_password_button,
                "field 'resetPasswordButton' and method 'onResetPasswordButtonClicked'");
        target.resetPasswordButton = finder.castView(resetPasswordButtonView,
                R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
        resetPasswordView = resetPasswordButtonView;
        resetPasswordView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onResetPasswordButtonClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A second unbind finds target null and returns without doing anything.
        if (target == null)
        {
            return;
        }
        target.layout = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.userNameButton = null;
        target.connectedDriveButton = null;
        target.logoutButton = null;
        target.changePinButton = null;
        target.resetPasswordButton = null;

        // Removing the listeners drops the anonymous classes' hold on target, so these views no
        // longer reach the fragment.
        connectedDriveView.setOnClickListener(null);
        connectedDriveView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        changePinView.setOnClickListener(null);
        changePinView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;

        target = null;
    }

}
