/*
 * One shared listener, available from Jelly Bean on, that receives continuous-focus start and stop
 * events and passes them to CameraHelper.handleFocusMoving; configureAutoFocus registers it on the
 * camera.
 */
package com.at.autovideosregistrator.helpers;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
final class FocusMoveCallback implements Camera.AutoFocusMoveCallback
{

    private static final FocusMoveCallback INSTANCE = new FocusMoveCallback();

    private FocusMoveCallback()
    {}

    public static Camera.AutoFocusMoveCallback getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void onAutoFocusMoving(final boolean start, final Camera camera)
    {
        CameraHelper.handleFocusMoving(start, camera);
    }
}
