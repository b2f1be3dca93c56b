/*
 * Keeps a Bluetooth link to a car and runs BCL sessions over it for the rest of the app. One
 * looping thread, started from onStartCommand, passes about once a second: with no socket it asks
 * for an A2DP profile proxy, whose listener checks the first connected device and opens an RFCOMM
 * socket on a separate thread. openAccessory builds the BclConnection and BclWatchdog before
 * publishing mBtSocket, which the loop tests to start a session. A session initialises the
 * connection, runs a BclWorker, broadcasts attached, blocks in the watchdog, then broadcasts
 * detached and resets. Broadcast receivers answer status queries and stop the session when another
 * transport takes over.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sysalio.connected.Connected;
import com.sysalio.connected.core.services.accessory.bcl.BclConnection;
import com.sysalio.connected.core.services.accessory.bcl.BclWatchdog;
import com.sysalio.connected.core.services.accessory.bcl.BclWorker;
import com.sysalio.connected.internal.util.ForegroundCapableService;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Android service used to establish a BCL connection with a car via Bluetooth.
 */
public class BtService extends ForegroundCapableService {
    /**
     * Tag put in outgoing transport switch broadcasts and compared, case-insensitively, with
     * incoming ones; its lowercase form also tags the logger.
     */
    private static final String BT_SERVICE_TRANSPORT = "BT";
    
    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bt",
            BT_SERVICE_TRANSPORT.toLowerCase());

    /**
     * Milliseconds the loop sleeps between passes, so with no car connected the A2DP state is
     * polled about once a second.
     */
    private static final int RETRY_INIT_TIMEOUT = 1000;
    /**
     * Element 0 goes to BclWorker as the first port array and is advertised as EXTRA_PORT on
     * PROXY_HOST_NAME in the attached broadcast; element 1 goes as the second port array.
     */
    private static final int[] PROXY_PORTS = { 4007, 4004 };
    private static final String PROXY_HOST_NAME = "127.0.0.1";

    /** SPP UUID */
    private static final UUID sSppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Streams of the open RFCOMM socket, set by openAccessory on its own thread and nulled by
     * closeAccessory; volatile so the looping thread sees the writes.
     */
    private volatile OutputStream mAccessoryOut;
    private volatile InputStream mAccessoryIn;

    /** Bluetooth device connection */
    private BluetoothAdapter mBtAdapter;
    /**
     * Non-null only after openAccessory fully succeeded; the loop treats it as the sign that a
     * link exists, and closeAccessory clears it so a later pass looks for a car again.
     */
    private volatile BluetoothSocket mBtSocket;
    /**
     * Keeps a second opening thread from starting while one is still retrying; it is cleared in a
     * finally block, so an exception in openAccessory cannot leave it set.
     */
    private volatile boolean mOpeningAccessory = false;

    /** BCL worker */
    private Thread mWorkerThread;
    /**
     * Created in openAccessory before mBtSocket is published, so whenever the loop sees a socket
     * these two exist; mWorker is built anew for each initialised session.
     */
    private BclConnection mConnection;
    private BclWatchdog mWatchdog;
    private BclWorker mWorker;

    /**
     * Service listener to retrieve the bluetooth profile (A2DP) of the connected device
     */
    private final BluetoothProfile.ServiceListener mBluetoothServiceListener = new BluetoothProfile.ServiceListener() {
        // Remembers the proxy from onServiceConnected so onServiceDisconnected can close the same
        // one; null until the first connection.
        public BluetoothProfile myProxy;

        @Override
        public void onServiceDisconnected(int profile) {
            sLogger.d("BluetoothProfile.ServiceListener#onServiceDisconnected");
            if (mBtAdapter != null) {
                mBtAdapter.closeProfileProxy(profile, myProxy);
            } else {
                sLogger.w("Not able to close profile proxy for profile %d as BluetoothAdapter is not available",
                        profile);
            }

        }

        // Opening runs off the callback thread because openAccessory blocks through connect
        // attempts and half-second pauses. Every non-null proxy is closed at the end, so each pass
        // that finds no socket requests a new one.
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            sLogger.d("onBTServiceConnected( %d, %s )", profile,
                    (proxy != null ? proxy.toString() : "null"));

            if (proxy != null) {
                myProxy = proxy;

                if (profile == BluetoothProfile.A2DP) {

                    final List<BluetoothDevice> devices = myProxy.getConnectedDevices();
                    if (devices != null && devices.size() > 0) {
                        // Only the first device in the list is considered; any other device
                        // connected at the same time is ignored.
                        final BluetoothDevice xDevice = devices.get(0);
                        if (isUsable(xDevice)) {
                            if (!mOpeningAccessory) {
                                mOpeningAccessory = true;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            final boolean success = openAccessory(xDevice);
                                            sLogger.d("openAccessory returned " + success);
                                        } finally {
                                            mOpeningAccessory = false;
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            sLogger.d("isUsable returned false for %s", xDevice.getName());
                        }
                    } else {
                        sLogger.d("No Connected Device");
                    }
                } else {
                    sLogger.d("BluetoothProfile is " + profile);
                }
                
                if (mBtAdapter != null) {
                    mBtAdapter.closeProfileProxy(profile, myProxy);
                } else {
                    sLogger.w("Not able to close profile proxy for profile %d as BluetoothAdapter is not available",
                            profile);
                }
            }
        }

    };

    /** Receiver listening for ACTION_CAR_ACCESSORY_QUERY broadcasts. */
    private final BroadcastReceiver mAccessoryQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reportAccessoryStatus();
        }
    };
    private boolean mAccessoryQueryReceiverRegistered = false;

    /**
     * Receiver listening for ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH broadcasts.
     */
    private final BroadcastReceiver mAccessoryTransportSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra leaves the session running, and so does BT in any letter case, which
            // covers this service's own switch broadcast.
            String transport = intent.getStringExtra("EXTRA_TRANSPORT");
            if (transport != null && !transport.equalsIgnoreCase(BT_SERVICE_TRANSPORT)) {
                // The detached receiver is registered first so a detach on the other transport is
                // caught; stop then ends the watchdog only if the session is WORKING.
                registerAccessoryDetachedReceiver();
                stop();
            }
        }
    };
    private boolean mAccessoryTransportSwitchReceiverRegistered = false;

    /**
     * Receiver listening for ACTION_CAR_ACCESSORY_DETACHED broadcasts.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // try to reconnect as soon as the connection on the other transport has broken
            unregisterAccessoryDetachedReceiver();
        }
    };
    private boolean mAccessoryDetachedReceiverRegistered = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; callers reach the service only through start commands and
        // broadcasts.
        return null;
    }

    public BtService() {
        sLogger.i("ctor()");
    }


    /**
     * Used by the query receiver and by the loop; without a connection object it answers with an
     * UNKNOWN state broadcast.
     */
    private void reportAccessoryStatus() {
        if (mConnection != null) {
            mConnection.report();
        } else {
            // Report unknown state since this service has no connection at the moment.
            Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
            intent.putExtra("EXTRA_STATE", "UNKNOWN");

            sendBroadcast(intent);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.i("onCreate()");
        // May be null on a device without Bluetooth; the loop then exits on its first pass, and
        // the listener logs instead of closing proxies.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // Stays registered for the service's whole lifetime, while the query receiver exists only
        // during a session and the detached receiver only after a switch away.
        registerAccessoryTransportSwitchReceiver();
    }


    @Override
    public void onDestroy() {
        // Receivers go first so no broadcast triggers stop or a report during teardown; then the
        // watchdog is stopped, the loop is interrupted so it leaves at its next check or sleep,
        // and the streams and socket are closed last.
        super.onDestroy();
        sLogger.i("onDestroy()");
        unregisterAccessoryTransportSwitchReceiver();
        unregisterAccessoryDetachedReceiver();
        unregisterAccessoryQueryReceiver();
        stop();
        if (mWorkerThread != null) {
            mWorkerThread.interrupt();
            mWorkerThread = null;
        }
        closeAccessory();
    }


    /**
     * Each register and unregister pair keeps a flag, so a repeated register is skipped and an
     * unregister of a receiver that is not registered, which would throw IllegalArgumentException,
     * never happens.
     */
    private void registerAccessoryQueryReceiver() {
        if (!mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = true;
            registerReceiver(mAccessoryQueryReceiver,
                    new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
        }
    }
    
    private void unregisterAccessoryQueryReceiver() {
        if (mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = false;
            unregisterReceiver(mAccessoryQueryReceiver);
        }
    }
    
    private void registerAccessoryTransportSwitchReceiver() {
        if (!mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = true;
            registerReceiver(mAccessoryTransportSwitchReceiver, new IntentFilter(
                        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH"));
        }
    }

    private void unregisterAccessoryTransportSwitchReceiver() {
        if (mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = false;
            unregisterReceiver(mAccessoryTransportSwitchReceiver);
        }
    }
    
    /**
     * Registered with a broadcaster permission, so only senders holding it can reach this
     * receiver.
     */
    private void registerAccessoryDetachedReceiver() {
        if (!mAccessoryDetachedReceiverRegistered) {
            mAccessoryDetachedReceiverRegistered = true;
            registerReceiver(
                    mAccessoryDetachedReceiver, new IntentFilter(
                            "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                    "de.braletor.connected.cn.permission.CAR_ACCESSORY", null);
        }
    }

    private void unregisterAccessoryDetachedReceiver() {
        if (mAccessoryDetachedReceiverRegistered) {
            mAccessoryDetachedReceiverRegistered = false;
            unregisterReceiver(mAccessoryDetachedReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sLogger.v("onStartCommand() -- begin");
        super.onStartCommand(intent, flags, startId);


        if (mWorkerThread == null) {
            sLogger.v("onStartCommand() -- now initializing new worker thread");
            mWorkerThread = new Thread( new Runnable() {
                @Override
                public void run() {
                    boolean connectionBroken;

                    // Each pass checks the adapter, tries to get a socket through the A2DP proxy,
                    // runs one session if a socket exists, then sleeps RETRY_INIT_TIMEOUT.
                    while (!Thread.currentThread().isInterrupted()) {
                        sLogger.v("run()");
                        
                        connectionBroken = false;

                        if (mBtAdapter == null) {
                            sLogger.w("BluetoothAdapter is null");
                            break;
                        }

                        if (mBtSocket == null) {
                            sLogger.v("mBtSocket==null");
                            // getProfileProxy answers asynchronously, so a socket opened from this
                            // request usually shows up on a later pass rather than at the check
                            // just below.
                            if (mBtAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
                                handleA2DPConnectionEstablished();
                            } else {
                                sLogger.v("no car connected");
                            }
                        }

                        if (mBtSocket != null)  {
                            sLogger.v("onStartCommand() --  opened accessory");


                            startService(new Intent(BtService.this, NotificationService.class));

                            sLogger.v("onStartCommand() --  loop -- begin");

                            // Lives only while a socket exists; every path out of this block
                            // unregisters it again.
                            registerAccessoryQueryReceiver();

                            // try initialising connection.
                            mConnection.setState("INITIAL");

                            // Sent without a permission, so any receiver gets it; this service's
                            // own switch receiver ignores it because the value is BT.
                            sendTransportSwitchBroadcast();

                            try {
                                // False means no car answered: the socket and session objects are
                                // kept, and continue skips the sleep, so init is retried at once
                                // on the next pass.
                                if (!mConnection.init()) {
                                    // no car responding
                                    sLogger.v("onStartCommand() -- initialising the connection failed, continue");
                                    unregisterAccessoryQueryReceiver();
                                    mConnection.reset(false, null);
                                    continue;
                                }
                            } catch (IOException e) {
                                // cannot init: treat as broken connection.
                                sLogger.e(e, "onStartCommand() -- cannot init accessory connection: broken");
                                // An IOException skips the session and marks the link broken, so
                                // the socket is closed further down.
                                connectionBroken = true;
                            }

                            if (!connectionBroken) {
                                // connection is initialized.
                                sLogger.v("onStartCommand() --  accessory initialized");

                                // start watchdog
                                mWatchdog.mIsRunning = true;

                                // A new worker per session, given single-element arrays holding
                                // the two proxy ports.
                                mWorker = new BclWorker(mConnection, mWatchdog,
                                        new int[] { PROXY_PORTS[0] }, new int[] { PROXY_PORTS[1] });

                                // start worker (which handles requests to/from us)
                                mWorker.start();

                                sLogger.v("onStartCommand() -- accessory started");

                                // notify open of connection
                                onAttached();
                                sLogger.v("onStartCommand() -- accessory attached");

                                // watch connection (blocks until disconnect)
                                try {
                                    mWatchdog.watch();

                                    // accessory disconnected
                                    sLogger.v("onStartCommand() -- accessory detached");
                                } catch (IOException e) {
                                    sLogger.e(e, "onStartCommand() -- accessory connection broken (during watch())");
                                    connectionBroken = true;
                                }

                                // disconnect worker
                                mWorker.stop();
                                sLogger.v("onStartCommand() -- accessory stopped");

                                // DETACHED is broadcast whether watch returned normally or threw.
                                onDetached();
                                sLogger.v("onStartCommand() -- accessory end of lifecycle");

                            }

                            // Only a broken link closes the socket; after a normal detach the
                            // socket stays open and the next pass initialises over it again.
                            if (connectionBroken) {
                                sLogger.v("onStartCommand() -- closing accessory");
                                closeAccessory();
                            }

                            unregisterAccessoryQueryReceiver();
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(65521);

                            // reset is passed the broken flag; the next pass then either
                            // reinitialises over the kept socket or, after closeAccessory,
                            // searches for a car.
                            if (mConnection != null) {
                                sLogger.v("onStartCommand() -- resetting connection");
                                mConnection.reset(connectionBroken, null);
                            } else {
                                reportAccessoryStatus();
                            }
                        } else {
                            // close bclservice connection
                            closeAccessory();
                        }

                        sLogger.v("onStartCommand() -- waiting for retry");

                        try {
                            // The interrupt from onDestroy usually lands during this sleep.
                            Thread.sleep( RETRY_INIT_TIMEOUT);
                        } catch (InterruptedException e) {
                            // InterruptedException clears the interrupt flag, so the loop
                            // condition alone would not end the loop; breaking here does.
                            break;
                        }
                    }
                }
            });
            mWorkerThread.start();
        }

        return START_STICKY;
    }

    private void handleA2DPConnectionEstablished() {
        sLogger.d("handleA2DPConnectionEstablished(), mBtAdapter is %s", (mBtAdapter != null) ? "not null" : "null");
        if (mBtAdapter != null) {
            // The boolean only says whether the request was accepted; the proxy arrives later
            // through mBluetoothServiceListener.
            boolean result = mBtAdapter.getProfileProxy(this, mBluetoothServiceListener,
                    BluetoothProfile.A2DP);
            sLogger.d("getProfileProxy result: "+result);
        }
    }

    private boolean isUsable(BluetoothDevice device) {
        // Both the brand prefix on the device name and the AUDIO service bit of the device class
        // must pass.
        return (isValidDevice(device) && device.getBluetoothClass().hasService(
                BluetoothClass.Service.AUDIO));
    }

    /**
     * Falls back to UNKNOWN until the first successful open has created a connection.
     */
    public String getState() {
        if (mConnection != null) {
            return mConnection.getState();
        }

        return "UNKNOWN";
    }

    public void stop() {
        sLogger.v("stop()");
        // The watchdog is stopped only while the state is WORKING, in any letter case; in every
        // other state stop does nothing.
        if (mConnection != null && getState().equalsIgnoreCase("WORKING")) {
            mWatchdog.stop();
        }
    }

    /**
     * @param aDevice
     * @return true if Device belongs to current brand
     */
    private boolean isValidDevice(BluetoothDevice aDevice) {
        boolean result = false;

        // Only the brand is upper-cased and startsWith is case-sensitive: for brand "abc", a
        // device named "ABC 1" passes and "abc 1" fails. A device without a readable name always
        // fails.
        String currentBrand = Connected.sBrand.getBrand();

        String deviceName = aDevice.getName();

        if (deviceName != null) {
            sLogger.v("isValidDevice(%s)", aDevice.getName());
            result = deviceName.startsWith(currentBrand.toUpperCase());
        }

        return result;

    }


    /**
     * This call is blocking untill the SPP connection is established and the
     * data link is open.
     * 
     * @param aDevice
     * @return true if BLuetooth service successfully connects to the provided
     *         device, false otherwise.
     */
    private boolean openAccessory(BluetoothDevice aDevice) {


        sLogger.v("SPP connect to: " + aDevice.getAddress());

        // The counter drops before each test, so 5 gives at most four connect attempts; an already
        // published mBtSocket skips the loop and only new streams and session objects are made.
        int retryCount = 5; // Max attempts to connect
        BluetoothSocket connectedSocket = mBtSocket;

        while (connectedSocket == null && --retryCount > 0) {
            BluetoothSocket btSocket = null;

            try {
                // Failing to create the socket ends the whole open at once instead of trying
                // again.
                btSocket = aDevice.createRfcommSocketToServiceRecord(sSppUuid);
            } catch (IOException e) {
                sLogger.e(e, "cannot create bluetooth socket to service record");
                return false;
            }

            if (btSocket != null) {
                try {
                    btSocket.connect();
                    sLogger.v("connection established and SPP data link opened");
                    connectedSocket = btSocket;
                } catch (Exception e) {
                    sLogger.e(e, "failed to connect via SPP to device %s", aDevice.getName());
                    try {
                        btSocket.close();
                    } catch (IOException e2) {}
                }

                // If we have no socket sleep a bit
                if (connectedSocket == null) {
                    try {
                        // A 500 ms pause after each failed attempt; an interrupt only cuts the
                        // pause short and the attempts go on.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }


        if (connectedSocket == null) {
            sLogger.v("could not establish SPP connection");
            return false;
        } 
        
        try {
            // If either stream cannot be obtained, the socket is closed and false is returned
            // without mBtSocket being set.
            mAccessoryOut = connectedSocket.getOutputStream();
        } catch (IOException e) {
            sLogger.e(e, "cannot retrieve SPP output stream");
            closeSocket(connectedSocket);
            return false;
        }
        
        try {
            mAccessoryIn = connectedSocket.getInputStream();
        } catch (IOException e) {
            sLogger.e(e, "cannot retrieve SPP input stream");
            closeSocket(connectedSocket);
            return false;
        }
        
        // create BCL worker.
        mConnection = new BclConnection(this, mAccessoryIn, mAccessoryOut, null,
                Connected.sBrand.getBrand(), 32768);
        
        mWatchdog = new BclWatchdog(mConnection, 30000L);
        // Published last, so the loop, which tests mBtSocket, never sees a socket before
        // mConnection and mWatchdog exist.
        mBtSocket = connectedSocket;
        
        return true;
    }

    /**
     * Close errors are ignored; used only on failure paths where the socket is dropped anyway.
     */
    private void closeSocket(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
        }
    }

    /**
     * synchronized so onDestroy and the loop cannot tear down at the same time; fields are nulled
     * even when close throws, and null fields are skipped, so a second call does nothing.
     */
    private synchronized void closeAccessory() {
        sLogger.v("closeAccessory() -- begin");
        if (mAccessoryOut != null) {
            try {
                sLogger.v("closeAccessory() -- closing accessory output stream");
                mAccessoryOut.close();
            } catch (IOException e) {
                sLogger.e(e, "cannot close accessory output stream");
            } finally {
                mAccessoryOut = null;
            }
        }
        if (mAccessoryIn != null) {
            try {
                sLogger.v("closeAccessory() -- closing unbuffered accessory input stream");
                mAccessoryIn.close();
            } catch (IOException e) {
                sLogger.e(e, "cannot close accessory unbuffered input stream");
            } finally {
                mAccessoryIn = null;
            }
        }

        if (mBtSocket != null) {
            try {
                mBtSocket.close();
            } catch (IOException e) {
            }
            mBtSocket = null;

        }
        
        sLogger.v("closeAccessory() -- end");
    }


    private void onAttached() {
        sLogger.v("BtService onAttached()");
        // The state is set before the broadcast, which carries the brand twice, the loopback host
        // and the first proxy port, and reaches only receivers holding the car accessory
        // permission.
        mConnection.setState("ATTACHED");
        
        String brand = Connected.sBrand.getBrand();
        sLogger.v(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        intent.putExtra("EXTRA_BRAND", brand);
        intent.putExtra("EXTRA_ACCESSORY_BRAND", brand);
        intent.putExtra("EXTRA_HOST", PROXY_HOST_NAME);
        intent.putExtra("EXTRA_PORT", PROXY_PORTS[0]);
        intent.putExtra("EXTRA_INSTANCE_ID", mConnection.getInstanceId());

        sendBroadcast(intent, "de.braletor.connected.cn.permission.CAR_ACCESSORY");
    }

    /**
     * Tells other transport services that BT is now in use, so their own switch receivers can stop
     * their sessions.
     */
    private void sendTransportSwitchBroadcast() {
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH");
        intent.putExtra("EXTRA_TRANSPORT", BT_SERVICE_TRANSPORT);
        sendBroadcast(intent);
    }

    private void onDetached() {
        sLogger.v("BtService onDetached()");
        mConnection.setState("DETACHED");
        
        sLogger.v(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        // EXTRA_BRAND here holds sBrand.toString(), while the attached broadcast uses getBrand().
        intent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        sendBroadcast(intent, "de.braletor.connected.cn.permission.CAR_ACCESSORY");
    }


}
