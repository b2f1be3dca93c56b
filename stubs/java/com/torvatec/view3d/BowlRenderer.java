// Stand-in for the maker's 3D renderer library (com.torvatec.view3d) that shows the remote 360 camera pictures as a bowl view.
package com.torvatec.view3d;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.torvatec.view3d.camera.CameraId;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the remote 360 bowl: the four camera pictures around the vehicle model. The arguments
 * are the settings folder, the front, right, left and rear camera files, the calibration file,
 * the calibration masks folder, the car model folder, the ego model folder and the ego model
 * name. The load listener is told once, after the first frame, that the bowl is ready.
 */
public class BowlRenderer implements GLSurfaceView.Renderer {

    public interface LoadListener {
        void onLoaded();
    }

    /**
     * What the renderer found about the scene.
     */
    public static class State {
        private final Map<CameraId, Boolean> cameraErrors = new EnumMap<>(CameraId.class);
        private boolean doorOneOpen;
        private boolean doorTwoOpen;
        private boolean doorThreeOpen;
        private boolean doorFourOpen;
        private boolean trunkOpen;
        private boolean mirrorError;

        public void resetCamera() {
        }

        public boolean isCameraError(CameraId cameraId) {
            Boolean error = cameraErrors.get(cameraId);
            return error != null && error;
        }

        public boolean isDoorOneOpen() {
            return doorOneOpen;
        }

        public boolean isDoorTwoOpen() {
            return doorTwoOpen;
        }

        public boolean isDoorThreeOpen() {
            return doorThreeOpen;
        }

        public boolean isDoorFourOpen() {
            return doorFourOpen;
        }

        public boolean isTrunkOpen() {
            return trunkOpen;
        }

        public boolean isMirrorError() {
            return mirrorError;
        }
    }

    private final Map<CameraId, String> cameraFiles = new EnumMap<>(CameraId.class);
    private final State state = new State();
    private LoadListener loadListener;
    private boolean loaded;

    public BowlRenderer(String settingsPath, String frontFile, String rightFile, String leftFile, String rearFile,
                        String calibrationFile, String calibrationMasksPath, String carModelPath,
                        String egoModelPath, String egoModel) {
        cameraFiles.put(CameraId.PhysicalCameraIdFront, frontFile);
        cameraFiles.put(CameraId.PhysicalCameraIdRight, rightFile);
        cameraFiles.put(CameraId.PhysicalCameraIdLeft, leftFile);
        cameraFiles.put(CameraId.PhysicalCameraIdBack, rearFile);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public State getState() {
        return state;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // A camera whose file is missing cannot be stitched into the bowl.
        for (Map.Entry<CameraId, String> entry : cameraFiles.entrySet()) {
            String path = entry.getValue();
            state.cameraErrors.put(entry.getKey(), path == null || !new File(path).isFile());
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (!loaded) {
            loaded = true;
            if (loadListener != null) {
                loadListener.onLoaded();
            }
        }
    }
}
