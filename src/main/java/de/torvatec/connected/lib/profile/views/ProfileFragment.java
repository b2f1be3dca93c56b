/*
 * Shows the profile screen and carries out the navigation the presenter asks for. onCreate injects
 * the presenter, a CompositeSubscription and an IntentFactory from the profile component.
 * onCreateView binds the views and subscribes to the presenter's destination stream. Each click
 * handler only calls the presenter, whose emitted destination comes back through handleScreen to
 * open a dialog, an activity or a link. The events subscription lasts from onCreateView to
 * onDestroyView, while the composite and the component are released in onDestroy.
 */
package de.torvatec.connected.lib.profile.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.routing.SecurityDestination;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;

public class ProfileFragment extends NavigationDrawerFragment
{

    @Inject
    ProfileActions presenter;

    @BindView(R.id.connected_drive_link_button)
    Button connectedDriveButton;

    @BindView(R.id.logout_button)
    Button logoutButton;

    @BindView(R.id.change_pin_button)
    Button changePinButton;

    @BindView(R.id.reset_password_button)
    Button resetPasswordButton;

    @BindView(R.id.user_name_button)
    Button userNameButton;

    @BindView(R.id.profile_fragment_layout)
    ViewGroup layout;

    @BindView(R.id.profile_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Inject
    rx.subscriptions.CompositeSubscription subscriptions;

    @Inject
    IntentFactory connectedDriveIntents;

    /**
     * Subscription of the current view to the presenter's events; it is null while no view exists,
     * so onDestroyView can tell whether there is anything to remove.
     */
    private rx.Subscription eventsSubscription;

    public static ProfileFragment newInstance()
    {
        return new ProfileFragment();
    }

    @Override
    public Toolbar provideToolbar()
    {
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to run before onCreateView, which reads presenter and subscriptions; the
        // component created here is released again in onDestroy.
        ConnectedApplication.getInstance().createProfileComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        View view =
                inflater.inflate(R.layout.fragment_profile, container, false);
        // Fills the @BindView fields from the inflated layout and wires the click handlers, which
        // bindUserName and later clicks rely on.
        ButterKnife.bind(this, view);
        // This runs on every onCreateView. Its subscription joins subscriptions and is removed
        // again in onDestroyView.
        bindUserName();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        toolbarTitle.setText(getString(R.string.profile));
    }

    @Override
    public void onDestroyView()
    {
        // CompositeSubscription.remove also unsubscribes, so the old view stops receiving events;
        // clearing the field stops a later onDestroyView from removing it again.
        if (eventsSubscription != null)
        {
            subscriptions.remove(eventsSubscription);
            eventsSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // After this the composite is unsubscribed and would end any subscription added to it at
        // once, so nothing may be added after onDestroy.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseProfileComponent();
        super.onDestroy();
    }

    @OnClick(R.id.connected_drive_link_button)
    public void onConnectedDriveLinkButtonClicked()
    {
        presenter.openConnectedDrive();
    }

    @OnClick(R.id.logout_button)
    public void onLogoutButtonClicked()
    {
        presenter.requestLogout();
    }

    @OnClick(R.id.change_pin_button)
    public void onChangePinButtonClicked()
    {
        presenter.openChangePin();
    }

    @OnClick(R.id.reset_password_button)
    public void onResetPasswordButtonClicked()
    {
        presenter.openResetPassword();
    }

    private void bindUserName()
    {
        // The name is read once for each created view; a later change in the session shows only
        // when the view is rebuilt.
        userNameButton.setText(presenter.getUserName());

        // PublishRelay delivers synchronously on the caller's thread, and the presenter emits from
        // the click handlers, so handleScreen runs within the click.
        eventsSubscription = presenter.getEvents().subscribe(new rx.functions.Action1<SecurityDestination>()
        {
            @Override
            public void call(SecurityDestination securityDestination)
            {
                handleScreen(securityDestination);
            }
        });
        subscriptions.add(eventsSubscription);
    }

    private void handleScreen(SecurityDestination screen)
    {
        // Maps each destination to one UI step; any value not listed falls to the default branch
        // and is ignored.
        switch (screen)
        {
            case SHOW_LOGOUT_DIALOG:
                showLogoutDialog();
                break;
            case CHANGE_PIN_SCREEN:
                startActivity(ManagePinActivity.createIntent(getActivity(), PinAction.CHANGE_PIN));
                break;
            // Shown as a dialog over this screen under the tag ResetPasswordDialog, unlike the
            // reset form, which starts its own activity.
            case FORGOT_PASSWORD_SCREEN:
                ResetPasswordDialogFragment fragment = ResetPasswordDialogFragment.newInstance();
                fragment.show(getFragmentManager(), "ResetPasswordDialog");
                break;
            case RESET_PASSWORD_FORM_SCREEN:
                startActivity(ResetPasswordCNActivity.createIntent(getActivity(), false));
                break;
            case CONNECTED_DRIVE_WEBSITE:
                try
                {
                    // The URL is the button's own label text, so the link opened is whatever text
                    // the layout gives that button; an UnspecifiedException from the factory
                    // becomes an error snackbar instead of a crash.
                    startActivity(connectedDriveIntents.viewUrlIntent(
                            connectedDriveButton.getText().toString()));
                }
                catch (UnspecifiedException e)
                {
                    showLinkError();
                }
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog()
    {
        // Only the positive button logs out through the presenter, and the negative one just
        // records the cancellation; dismissing the dialog any other way calls neither.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.profile_logout)
                .setMessage(R.string.profile_are_you_sure_you_want_to_logout)
                .setPositiveButton(R.string.profile_yes,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                presenter.confirmLogout();
                            }
                        })
                .setNegativeButton(R.string.profile_no,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                presenter.cancelLogout();
                            }
                        })
                .show();
    }

    private void showLinkError()
    {
        // Anchored to the fragment's root layout and shown for Snackbar.LENGTH_LONG.
        SnackbarUtils.makeError(layout,
                getString(R.string.link_cannot_be_opened_error_message),
                Snackbar.LENGTH_LONG).show();
    }
}
