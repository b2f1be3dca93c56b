package de.torvatec.connected.lib.vehicle_mapping.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.login.views.LoginActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle mapping, its first step: the last seven characters of the VIN; a short entry and an unknown VIN are refused. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMappingActivityTest {

    static final String VIN = "WMW55555678904321";

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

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
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VIN, null);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));

        final VehicleMappingActivity mapping = Robolectric.buildActivity(VehicleMappingActivity.class,
                VehicleMappingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.idleUntil(() -> mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view) != null);
        final View verify = mapping.findViewById(AppResources.IdRes.verify_vin_button);
        input(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view)).setText("04321");
        AppHost.idleUntil(() -> true);
        assertFalse("a short VIN entry is refused", verify.isEnabled());

        // seven characters of a VIN the backend does not know
        input(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view)).setText("7777777");
        assertTrue(AppHost.idleUntil(verify::isEnabled));
        verify.performClick();
        assertTrue(dialogTexts(), AppHost.idleUntil(() -> dialogTexts().contains("Vehicle cannot be registered")));
        assertTrue(mapping.findViewById(AppResources.IdRes.last_seven_of_vin_number_view).isShown());
    }

    static String dialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? "" : AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }
}
