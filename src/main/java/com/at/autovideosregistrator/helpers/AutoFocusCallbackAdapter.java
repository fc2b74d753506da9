/*
 * Adapts a one-shot autofocus result to CameraHelper: each instance keeps the camera it was
 * created for and passes it, the success flag and the callback's own camera to logAutoFocusResult.
 */
package com.at.autovideosregistrator.helpers;

import android.hardware.Camera;

final class AutoFocusCallbackAdapter implements Camera.AutoFocusCallback
{
    private final Camera camera;

    private AutoFocusCallbackAdapter(final Camera camera)
    {
        this.camera = camera;
    }

    public static Camera.AutoFocusCallback create(final Camera camera)
    {
        return new AutoFocusCallbackAdapter(camera);
    }

    @Override
    public void onAutoFocus(final boolean success, final Camera camera)
    {
        CameraHelper.logAutoFocusResult(this.camera, success, camera);
    }
}
