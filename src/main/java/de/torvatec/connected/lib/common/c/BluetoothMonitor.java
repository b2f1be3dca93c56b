package de.torvatec.connected.lib.common.c;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.jakewharton.rxrelay.BehaviorRelay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Utility that observers the bluetooth state.
 */
public class BluetoothMonitor implements BluetoothStatus {

    private static final Logger log = LoggerFactory.getLogger("app");

    /**
     * The default adapter.
     */
    private BluetoothAdapter adapter;
    /**
     * This broadcast receiver listen on adapter state changes.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            final String action = intent.getAction();
            // The receiver is registered only for this action, so other actions are ignored.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Reads the adapter's current state when the broadcast arrives. Transitional
                // states such as turning on or off emit nothing.
                switch (adapter.getState()) {
                    case BluetoothAdapter.STATE_OFF:
                        log.info("Device Bluetooth DISABLED by user.");
                        stateSubject.call(false);
                        break;
                    // Falls through to default, which only breaks, so nothing else happens after
                    // emitting true.
                    case BluetoothAdapter.STATE_ON:
                        log.info("Device Bluetooth ENABLED by user.");
                        stateSubject.call(true);
                    default:
                        break;
                }
            }
        }
    };

    /**
     * This relay emits the bluetooth enabled state on changes and is observable.
     */
    private BehaviorRelay<Boolean> stateSubject;
    private Context context;

    /**
     * Registers for bluetooth adapter state changes.
     */
    public BluetoothMonitor(final Context context) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        stateSubject = BehaviorRelay.create();
        this.context = context;
        // Only these broadcasts cause emissions. The state at construction is never pushed, so
        // callers that need it read isEnabled2.
        context.registerReceiver(receiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * @return An observable on the bluetooth state.
     */
    @Override
    public Observable<Boolean> observeState() {
        return stateSubject.asObservable();
    }

    /**
     * @return Whether the bluetooth is enabled.
     */
    @Override
    public boolean isEnabled2() {
        // Looks up the adapter through the system service on every call instead of using the
        // adapter field.
        final BluetoothManager bluetoothManager = (BluetoothManager)
                context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter.isEnabled();
    }

    /**
     * @return Whether LE bluetooth is supported by this device.
     */
    public static boolean hasLeSupport(final Context context) {
        // Static, so it can be checked before any monitor exists.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
