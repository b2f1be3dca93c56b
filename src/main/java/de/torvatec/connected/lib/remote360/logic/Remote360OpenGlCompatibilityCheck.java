/*
 * Answers whether OpenGL is supported by delegating to the 3D view library's extension
 * compatibility check.
 */
package de.torvatec.connected.lib.remote360.logic;

import com.torvatec.view3d.util.View3dCompatibilityCheck;

public class Remote360OpenGlCompatibilityCheck implements Remote360Logic {
    @Override
    public boolean isOpenGlSupported() {
        return View3dCompatibilityCheck.isOpenGLExtCompatible();
    }
}
