package com.torvatec.view3d.camera;

/**
 * The four physical cameras whose pictures the bowl view is stitched from.
 */
public enum CameraId {
    PhysicalCameraIdFront,
    PhysicalCameraIdBack,
    PhysicalCameraIdLeft,
    PhysicalCameraIdRight
}
