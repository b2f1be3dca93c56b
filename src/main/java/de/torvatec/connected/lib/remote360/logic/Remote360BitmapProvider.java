/*
 * Contract for loading a bitmap from a path for a given camera, delivered as an Observable.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.graphics.Bitmap;

import com.torvatec.view3d.camera.CameraId;

import rx.Observable;

public interface Remote360BitmapProvider {
    Observable<Bitmap> loadBitmap(String path, CameraId cameraId);
}
