/*
 * Wraps a callback-based BitmapLoader in an Observable that emits one bitmap and then completes.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.graphics.Bitmap;

import com.torvatec.view3d.camera.CameraId;
import com.torvatec.view3d.util.BitmapLoader;

import rx.Observable;
import rx.Subscriber;

public class Remote360BitmapProviderImpl implements Remote360BitmapProvider {

    @Override
    public Observable<Bitmap> loadBitmap(final String path, final CameraId cameraId) {
        // Nothing loads until subscription, and each subscriber gets its own loader and its own
        // load of the path.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                BitmapLoader loader = new BitmapLoader(cameraId, new BitmapLoader.Callback() {
                    @Override
                    public void onBitmapLoaded(BitmapLoader loader, Bitmap bitmap) {
                        // Calls onNext and then onCompleted, in that order, so a subscriber
                        // receives exactly one value.
                        subscriber.onNext(bitmap);
                        subscriber.onCompleted();
                    }
                });
                loader.load(path);
            }
        });
    }
}
