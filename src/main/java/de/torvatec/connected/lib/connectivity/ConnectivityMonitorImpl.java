/*
 * Reports, as a stream of booleans, whether the device has a connected active network. Each
 * connectivity-change broadcast, plus one item injected at subscription, triggers a fresh query of
 * the ConnectivityManager. Equal consecutive results are dropped, so subscribers see the current
 * state first and then only transitions.
 */
package de.torvatec.connected.lib.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.functions.Func1;
import rx.Observable;

public class ConnectivityMonitorImpl implements ConnectivityMonitor {

    private Context context;

    public ConnectivityMonitorImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> observeConnectivity() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        return BroadcastIntents.observe(context, intentFilter) // Watch changes
                .startWith((Intent) null) // Initial notification
                .map(
                        new Func1() {
                            @Override
                            public Object call(Object o) {
                                return toConnectedState((Intent) o);
                            }

                            public Boolean toConnectedState(Intent intent) {
                                // The intent is ignored and the state is always read from the
                                // system service, which is why the null start item is harmless
                                // here.
                                return isConnected();
                            }
                        }) // Map state from intent
                .distinctUntilChanged(); // Drop duplicates
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as disconnected: a null NetworkInfo gives false without
        // isConnected being called.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
