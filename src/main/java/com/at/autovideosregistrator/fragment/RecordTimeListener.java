/*
 * One shared tick listener is handed to every VideoRecorder, and it forwards each elapsed-seconds
 * tick to the static CameraOldFragment.onRecordTime.
 */
package com.at.autovideosregistrator.fragment;

import com.renrorex.recorder.camera.CameraEventListener;

final class RecordTimeListener implements CameraEventListener {
    private final static RecordTimeListener INSTANCE = new RecordTimeListener();

    private RecordTimeListener(){}

    public static CameraEventListener getInstance(){
        return INSTANCE;
    }

    @Override
    public void onTick(long sec) {
        CameraOldFragment.onRecordTime(sec);
    }
}
