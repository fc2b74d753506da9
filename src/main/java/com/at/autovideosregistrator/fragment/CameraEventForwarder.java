package com.at.autovideosregistrator.fragment;

import com.at.autovideosregistrator.detector.DefaultVideoFileListener;

/**
 * Forwards each detector event to the default handling first, then to the host activity's
 * listener. The listener check covers events that arrive before onAttach.
 */
class CameraEventForwarder extends DefaultVideoFileListener {
    final CameraOldFragment fragment;

    CameraEventForwarder (CameraOldFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRecordingStarted() {
        super.onRecordingStarted();
        if (fragment.listener != null) {
            fragment.listener.onRecordingStarted();
        }
    }

    @Override
    public void onRecordingStopped() {
        super.onRecordingStopped();
        if (fragment.listener != null) {
            fragment.listener.onRecordingStopped();
        }
    }

    @Override
    public void onCameraReady() {
        super.onCameraReady();
        if (fragment.listener != null) {
            fragment.listener.onCameraReady();
        }
    }

    @Override
    public void onCameraError() {
        super.onCameraError();
        if (fragment.listener != null) {
            fragment.listener.onCameraError();
        }
    }

    @Override
    public void onPreviewStarted() {
        super.onPreviewStarted();
        if (fragment.listener != null) {
            fragment.listener.onPreviewStarted();
        }
    }

    @Override
    public void onFileSaved() {
        super.onFileSaved();
        if (fragment.listener != null) {
            fragment.listener.onFileSaved();
        }
    }
}
