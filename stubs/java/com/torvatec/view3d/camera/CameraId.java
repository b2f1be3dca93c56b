// Stand-in for the maker's 3D renderer library (com.torvatec.view3d) that shows the remote 360 camera pictures as a bowl view.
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
