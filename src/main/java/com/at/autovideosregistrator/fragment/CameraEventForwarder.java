/*
 * Relays storage and time-limit events from VideoFileDetector to the fragment's current
 * DetectorListener, running the base listener's handling first for each event. It keeps the
 * fragment rather than the listener, so the listener is read again on every event and a value set
 * in onAttach after construction is still seen.
 */
package com.at.autovideosregistrator.fragment;

import com.at.autovideosregistrator.detector.DefaultVideoFileListener;

class CameraEventForwarder extends DefaultVideoFileListener {
    final CameraOldFragment fragment;

    CameraEventForwarder (CameraOldFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRemainingMemoryLow() {
        super.onRemainingMemoryLow();
        // If the fragment's listener was never set, the event is handled only by the base class
        // and goes no further.
        if (fragment.listener != null) {
            fragment.listener.onRemainingMemoryLow();
        }
    }

    @Override
    public void onLowMemoryOnSd() {
        super.onLowMemoryOnSd();
        if (fragment.listener != null) {
            fragment.listener.onLowMemoryOnSd();
        }
    }

    @Override
    public void onLowMemoryOnBox() {
        super.onLowMemoryOnBox();
        if (fragment.listener != null) {
            fragment.listener.onLowMemoryOnBox();
        }
    }

    @Override
    public void onReachTimeLimit() {
        super.onReachTimeLimit();
        if (fragment.listener != null) {
            fragment.listener.onReachTimeLimit();
        }
    }

    @Override
    public void onBoxSizeMoreSd() {
        super.onBoxSizeMoreSd();
        if (fragment.listener != null) {
            fragment.listener.onBoxSizeMoreSd();
        }
    }

    @Override
    public void onOldFileDeleted() {
        super.onOldFileDeleted();
        if (fragment.listener != null) {
            fragment.listener.onOldFileDeleted();
        }
    }
}
