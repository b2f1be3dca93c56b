/*
 * Wraps a Samsung accessory socket as an IGearSocket. Bytes arriving in onReceive are pushed into
 * a PublishSubject that callers read through onDataReceived. sendData writes to the channel id
 * given at construction, on a background thread. Errors and lost connections are only logged; this
 * class never completes or errors the stream.
 */
package de.torvatec.connected.lib.gear_watch.sockets;

import com.samsung.android.sdk.accessory.SASocket;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class GearBaseSocket extends SASocket implements IGearSocket {

    private int channelId;

    /**
     * PublishSubject does not replay, so a subscriber sees only payloads received after it
     * subscribed.
     */
    private rx.subjects.PublishSubject<byte[]> socketObservable = rx.subjects.PublishSubject.create();

    private Logger logger = LoggerFactory.getLogger("console");

    public GearBaseSocket(String name, int channelId) {
        super(name);
        this.channelId = channelId;
    }

    @Override
    public void onError(int channelId, String errorMessage, int errorCode) {
        logger.error("Error in socket: channelId: " + channelId + " errorMessage: " + errorMessage + " errorCode: " + errorCode);
    }

    @Override
    public void onReceive(int channelId, byte[] data) {
        logger.debug("Data received on channel " + channelId);
        socketObservable.onNext(data);
    }

    @Override
    protected void onServiceConnectionLost(int channelId) {
        logger.warn("Connection lost in channel " + channelId);
    }

    @Override
    public Observable<byte[]> onDataReceived() {
        return socketObservable.asObservable();
    }

    @Override
    public void sendData(final byte[] data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call starts its own thread, so sendData returns at once; an IOException
                    // is logged on that thread and never reaches the caller.
                    send(channelId, data);
                } catch (IOException exception) {
                    logger.warn("Failed sending over channel " + channelId + ". Error :" + exception.getMessage(), exception);
                }
            }
        }).start();

    }
}
