/*
 * Robolectric tests that walk the vehicle mapping flow against the backend inherited from
 * WithBackend. signedInMapping creates an account, registers the test VIN with no owner, signs in
 * and opens VehicleMappingActivity. vehicleConfirmedAsPrimaryDriver types the VIN's last seven
 * characters, waits for the backend's match and confirms it, leaving the continue button for each
 * test to press. Screens and dialogs are read through texts and dialogTexts, which also serve as
 * assertion messages.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.login.views.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle mapping: the last seven characters of the VIN, the vehicle confirmed, the code the car shows; a short entry and an unknown VIN are refused. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMappingActivityTest extends WithBackend {

    /**
     * Seventeen characters long, so substring(10) gives its last seven.
     */
    static final String VIN = "TST55555678904321";

    /**
     * The view found by id may be the EditText itself or a container. The search is depth-first
     * and returns the first EditText, or null.
     */
    static EditText input(View codeInputView) {
        if (codeInputView instanceof EditText) {
            return (EditText) codeInputView;
        }
        if (codeInputView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) codeInputView).getChildCount(); i++) {
                EditText found = input(((ViewGroup) codeInputView).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void shortOrUnknownVinEntriesAreRefused() throws Exception {
        final VehicleMappingActivity mapping = signedInMapping();
        final View verify = mapping.findViewById(AppResources.IdRes.verify_vin_button);
        // 04321 is only the last five characters, two short of the seven needed.
        input(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view)).setText("04321");
        AppHost.idleUntil(() -> true);
        assertFalse("a short VIN entry is refused", verify.isEnabled());

        // seven characters of a VIN the backend does not know
        input(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view)).setText("7777777");
        // The button turns on for seven characters the backend does not know; the refusal comes
        // only after the click.
        assertTrue(AppHost.idleUntil(verify::isEnabled));
        verify.performClick();
        // Java evaluates the message argument first, so a failure reports the dialog texts as they
        // were before the wait.
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("Vehicle cannot be registered")));
        // After the refusal, the VIN entry view is still on screen.
        assertTrue(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view).isShown());
    }

    @Test
    public void vehicleIsMappedWithTheLastSevenOfTheVinAndTheCodeTheCarShows() throws Exception {
        // Only this test loads the service configuration. It is the one that passes the terms
        // screen, whose text carries Operator.CONNECTED_DRIVE_VERSION.
        Operator.loadServiceConfiguration(backend);
        final VehicleMappingActivity mapping = signedInMapping();

        final View proceed = vehicleConfirmedAsPrimaryDriver(mapping);
        proceed.performClick();
        // the connected terms, accepted on the way
        assertTrue(texts(mapping), AppHost.idleUntil(() -> mapping.findViewById(AppResources.IdRes.eula_accept_button) != null));
        WebView terms = mapping.findViewById(AppResources.IdRes.connected_drive_terms_web_view);
        // The exact HTML last loaded into the web view through loadDataWithBaseURL is compared.
        assertEquals("<html><body>Connected terms " + Operator.CONNECTED_DRIVE_VERSION + "</body></html>",
                shadowOf(terms).getLastLoadDataWithBaseURL().data);
        ((CompoundButton) mapping.findViewById(AppResources.IdRes.eula_read_terms_compound_button)).setChecked(true);
        mapping.findViewById(AppResources.IdRes.eula_accept_button).performClick();
        assertTrue(texts(mapping), AppHost.idleUntil(() -> mapping.findViewById(AppResources.IdRes.confirm_code_input_view) != null));

        // the code the car shows
        String code = backend.state().vehicleState(VIN).get("mappingCode").getAsString();
        // The code the car would show is taken from the backend's state for the VIN, so the test
        // plays the car's part.
        input(mapping.findViewById(AppResources.IdRes.confirm_code_input_view)).setText(code);
        final View confirm = mapping.findViewById(AppResources.IdRes.confirm_code_button);
        assertTrue(AppHost.idleUntil(confirm::isEnabled));
        confirm.performClick();
        // The instanceof check makes the cast to AlertDialog below hold once the wait succeeds.
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogTexts().contains("Vehicle successfully registered")));
        // The vehicle, registered with no owner, now belongs to the signed-in account, and its
        // mapping is confirmed.
        assertTrue(backend.state().vehicleState(VIN).get("mappingConfirmed").getAsBoolean());
        assertEquals(SignIn.LOGIN_ID, backend.state().vehicleState(VIN).get("owner").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(mapping::isFinishing));
    }

    @Test
    public void continuingWhileOfflineEndsWithAMessage() throws Exception {
        final VehicleMappingActivity mapping = signedInMapping();
        final View proceed = vehicleConfirmedAsPrimaryDriver(mapping);
        // the phone loses its connection before the terms are checked
        backend.stop();
        // The backend is stopped after the vehicle is confirmed, so the failure comes from the
        // step behind continue.
        proceed.performClick();
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("There is a problem please try again later")));
    }

    /** Enters the last seven of the VIN, confirms the vehicle the backend found as its primary driver; returns the continue button. */
    private static View vehicleConfirmedAsPrimaryDriver(final VehicleMappingActivity mapping) throws Exception {
        // For this VIN the entry is 8904321.
        input(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view)).setText(VIN.substring(10));
        final View verify = mapping.findViewById(AppResources.IdRes.verify_vin_button);
        assertTrue(AppHost.idleUntil(verify::isEnabled));
        verify.performClick();
        // the vehicle the backend found for these seven characters, to confirm
        assertTrue(texts(mapping), AppHost.idleUntil(() -> mapping.findViewById(AppResources.IdRes.confirm_vehicle_continue_button) != null
                && texts(mapping).contains("5555")));
        // The wait above looks for 5555, which is not among the typed seven, so it passes only
        // once the backend's match is shown.
        mapping.findViewById(AppResources.IdRes.primary_driver_button).performClick();
        final View proceed = mapping.findViewById(AppResources.IdRes.confirm_vehicle_continue_button);
        // Continue is waited for until it is enabled after the primary driver choice.
        assertTrue(AppHost.idleUntil(proceed::isEnabled));
        return proceed;
    }

    static String texts(android.app.Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    static String dialogTexts() {
        // Gives no text when no dialog has been shown yet, so the contains checks fail instead of
        // throwing.
        return ShadowDialog.getLatestDialog() == null ? "" : AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** Signs in with an account whose vehicle is not mapped yet and opens the vehicle mapping. */
    private VehicleMappingActivity signedInMapping() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        // A null owner registers the VIN for no account, so the signed-in account has it to map.
        backend.state().registerVehicle(VIN, null);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        final VehicleMappingActivity mapping = Robolectric.buildActivity(VehicleMappingActivity.class,
                VehicleMappingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.idleUntil(() -> mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view) != null);
        return mapping;
    }
}
