/*
 * Runnable that onResume posts with a delay; when it runs, it calls resumeCamera on the fragment
 * it was created for.
 */
package com.at.autovideosregistrator.fragment;

final class ResumeCameraTask implements Runnable {
    private final CameraOldFragment fragment;

    private ResumeCameraTask(CameraOldFragment fragment){
        this.fragment = fragment;
    }

    public static Runnable create(CameraOldFragment fragment){
        return new ResumeCameraTask(fragment);
    }

    @Override
    public void run() {
        fragment.resumeCamera();
    }
}
