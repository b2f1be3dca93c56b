package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.pin.lock.PinCodeActivity;
import de.torvatec.connected.lib.pin.model.PinAction;

/**
 * Presents a screen that manages PIN settings, depending on the
 * PIN action given as intent extra.
 */
public class ManagePinActivity extends PinCodeActivity {
    public static Intent createIntent(Context context, PinAction extra) {
        Intent intent = new Intent(context, ManagePinActivity.class);
        intent.putExtra("extraPinAction", extra);
        return intent;
    }

    @Override
    public void onPinAttempt(int attempts) {
    }

    @Override
    public void showSafetyDialog() {
    }
}
