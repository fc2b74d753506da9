/*
 * Lets the user drag the service's floating overlay. On touch-down it records the overlay window's
 * position and the finger's raw screen position. On each move it offsets the window by the
 * distance the finger has travelled and pushes the new layout to the window manager.
 */
package com.at.autovideosregistrator.services;

import android.view.MotionEvent;
import android.view.View;

import com.at.autovideosregistrator.helpers.Utils;

class FloatingViewTouchListener implements View.OnTouchListener {

    private int initialWindowX;
    private int initialWindowY;
    private float touchStartRawX;
    private float touchStartRawY;

    final RecordVideoService service;

    FloatingViewTouchListener(RecordVideoService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialWindowX = service.overlayParams.x;
                initialWindowY = service.overlayParams.y;
                touchStartRawX = event.getRawX();
                touchStartRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the offset stays correct while the window
                // itself moves; e.g. window at x 100 and finger moving from 300 to 340 gives x
                // 140.
                int newXPos = initialWindowX + (int) (event.getRawX() - touchStartRawX);
                int newYPos = initialWindowY + (int) (event.getRawY() - touchStartRawY);
                service.overlayParams.x = newXPos;
                service.overlayParams.y = newYPos;
                try {
                    // The layout is only pushed while the overlay view is attached to a window.
                    if (service.overlayView != null && service.overlayView.getParent() != null) {
                        service.windowManager.updateViewLayout(service.overlayView, service.overlayParams);
                    }
                } catch (Exception ex) {
                    Utils.logError(ex);
                }
                break;
            default:
                break;
        }

        // Returning true consumes every event, which is what keeps the move events arriving after
        // ACTION_DOWN.
        return true;
    }
}
