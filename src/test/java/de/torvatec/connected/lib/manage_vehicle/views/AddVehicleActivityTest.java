/*
 * Drives the add-vehicle screen against the test backend and checks the result in the account data
 * the backend holds. The user signs in, types a VIN and taps verify, and the test then confirms
 * the dialog the app shows. The helpers read the latest dialog's visible text, press its positive
 * button whichever AlertDialog class the app used, and cut the vehicle array out of the account. A
 * second test lays out the VIN field and sends touch releases at two x positions, and only the
 * release on the right-hand side may open a dialog.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.login.views.LoginActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a vehicle by VIN: verified with the backend (its car model shown) and added to the account; a malformed VIN is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleActivityTest extends WithBackend {

    /**
     * Returns "" while no dialog has been shown, so the idleUntil conditions can keep polling with
     * contains() instead of failing on null.
     */
    static String dialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? "" : AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /**
     * The app may show either the framework AlertDialog or the support one, and the two don't
     * share a getButton type, so each is cast separately. A dialog must already be showing: with
     * none, null falls into the support branch and getButton throws a NullPointerException.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Verification answers asynchronously, so callers poll for the dialog after this returns.
     */
    static void verify(AddVehicleActivity add, String vin) {
        ((EditText) add.findViewById(AppResources.IdRes.vin_edit_text)).setText(vin);
        add.findViewById(AppResources.IdRes.verify_vin_button).performClick();
    }

    private String accountVehicles() throws Exception {
        // The (?s) flag lets .* cross line breaks, and the group stops at the first ']', so
        // {"nonConnectedVehicles":["X"],"a":1} yields ["X"]. If the key is absent the pattern
        // doesn't match and the whole account text is returned.
        return AppHost.account(SignIn.LOGIN_ID).replaceAll("(?s).*\"nonConnectedVehicles\":(\\[[^\\]]*\\]).*", "$1");
    }

    @Test
    public void vinIsVerifiedAndAddedAndAMalformedVinIsRefused() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // Waits for the login screen to start its next activity, which means the session exists
        // before the add screen is built.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        final AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddVehicleActivity.class)).setup().get();

        verify(add, "TST33333678901234");
        // the backend's answer to the verification: the car model of this VIN
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("Model 3333") && dialogTexts().contains("TST33333678901234")));
        confirm();
        // saved, and the app has closed its save dialog
        assertTrue(AppHost.idleUntil(() -> accountVehicles().contains("TST33333678901234")
                && add.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog)));

        // "ABC" has too few characters for a VIN, so the app offers to save it with a default
        // model, and confirming that must end in a failure dialog.
        verify(add, "ABC");
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("Save VIN default car model")));
        confirm();
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("Save VIN failed")));
        // This is checked at once, because the failure dialog shows that the save attempt has
        // already finished.
        assertFalse(accountVehicles().contains("ABC"));
    }

    @Test
    public void aReleaseOnTheVinFieldsIconShowsTheVinHelp() throws Exception {
        SignIn.signIn(backend);
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddVehicleActivity.class)).setup().get();
        EditText vin = add.findViewById(AppResources.IdRes.vin_edit_text);
        // Gives the field a 400 by 60 box so that both x positions below fall inside it.
        vin.layout(0, 0, 400, 60);
        // May be null. The checks below compare identity, so a dialog left over from earlier
        // doesn't matter.
        Dialog before = ShadowDialog.getLatestDialog();

        // x=10 lies at the left end, away from the icon, so the latest dialog must stay the same.
        vin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 30, 0));
        assertSame(before, ShadowDialog.getLatestDialog());
        // x=395 lies 5 pixels from the right edge of the 400-wide field, where the icon sits.
        vin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 395, 30, 0));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
