/*
 * Records camera video to a file chosen by VideoFileDetector and writes a subtitle track of
 * location and g-force readings alongside it. create wires in the camera, surface and listener.
 * startRecording configures MediaRecorder from the selected CamcorderProfile; if that throws a
 * RuntimeException, it retries with a fixed basic setup. On success it starts a one-second tick.
 * Each tick reports the elapsed milliseconds and appends a subtitle built from the latest
 * readings. stopRecording ends the ticks, saves the subtitles and releases the recorder. The
 * readings are updated from other threads under the recorder's own lock.
 */
package com.at.autovideosregistrator.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.detector.VideoFileDetector;
import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationCallback;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.camera.CameraEventListener;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.recorder.camera.CameraQualitySelector;
import com.renrorex.recorder.detectors.jsrt.SubtitleData;
import com.renrorex.recorder.detectors.jsrt.SubtitleWriter;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoRecorder implements LocationCallback {

    /**
     * The preference key is resolved once from resources; startRecording reads the preference each
     * time, defaulting to true.
     */
    private String useMicPref;

    /**
     * Counts ticks since the last successful start; startRecording resets it to 0 and tick
     * increments it.
     */
    long elapsedSeconds = 0;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private Context context;
    private File outputFile;

    /**
     * Replaced on every successful start; stopRecording shuts it down.
     */
    private ScheduledExecutorService scheduler;
    private CameraEventListener listener;
    private String logTag = "Recorder_";

    /**
     * Captured once in create, so later setSession calls do not change it. Its index picks the
     * rotation hint, and it is passed to the quality selector.
     */
    private CameraInfo orientationSource;
    private VideoFileDetector fileDetector;

    /**
     * Becomes true only after start() returns in either setup, and false again in stopRecording.
     */
    private boolean recording = false;

    /**
     * Latest sensor readings; onResult and setGForce write them and buildData reads them, all
     * synchronized on this recorder.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private double altitude = 0.0;
    private double speed = 0.0;
    private double gForce = 0.0;

    private SubtitleWriter subtitleWriter;

    private VideoRecorder() {
        useMicPref = AVRApp.getInstance().getString(R.string.pref_key_use_mic);
    }

    public static VideoRecorder create(Context context, Camera camera, SurfaceHolder surfaceHolder,
                                       CameraEventListener listener) {

        VideoRecorder recorder = new VideoRecorder();
        recorder.context = context;
        recorder.listener = listener;
        recorder.camera = camera;
        recorder.surfaceHolder = surfaceHolder;
        recorder.fileDetector = new VideoFileDetector(context, null);
        recorder.orientationSource =
                AVRApp.getInstance() != null ? AVRApp.getInstance().getSession() : null;
        recorder.subtitleWriter = new SubtitleWriter(context);
        return recorder;
    }

    public boolean startRecording(int rotation) {
        Logger.logDebug(logTag, "startRecordings() called with: degree = [" + rotation + "]");
        // The subtitle writer is started on the same output file before the recorder is set up,
        // even if recording later fails to start.
        outputFile = fileDetector.getFile(context);
        subtitleWriter.start(outputFile);

        boolean useMic = PrefUtils.getBoolean(context, useMicPref, true);

        try {
            // MediaRecorder needs the camera unlocked before setCamera. A failure here only shows
            // a toast and is logged, and setup continues.
            camera.unlock();
        } catch (RuntimeException ignored) {
            Logger.logError(logTag, "startRecordings() camera unlock error" + ignored);
            ToastHelper.showToast(context.getString(R.string.toast_msg_failed_access_camera));
            Utils.logError(ignored);
        }

        try {
            mediaRecorder = new MediaRecorder();

            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            if (useMic) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }

            CameraQualitySelector cameraQualitySelector =
                    new CameraQualitySelector(AVRApp.getInstance(), orientationSource);
            // Takes the quality at the selector's chosen index, and its id is used as the
            // CamcorderProfile quality.
            Integer selectedQuality =
                    cameraQualitySelector.getQualities().get(cameraQualitySelector.getSelectedIndex())
                            .getId();

            // Camera facing comes from the "setting.cam.face" preference, with the back camera as
            // default, and is the first argument to CamcorderProfile.get.
            int cameraFacing = PrefUtils.getInt(context, "setting.cam.face", Camera.CameraInfo.CAMERA_FACING_BACK);
            CamcorderProfile camcorderProfile =
                    CamcorderProfile.get(cameraFacing, selectedQuality);

            // MediaRecorder needs its sources set before the output format, and the format set
            // before the encoders and their parameters.
            mediaRecorder.setOutputFormat(camcorderProfile.fileFormat);
            mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
            mediaRecorder
                    .setVideoSize(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
            mediaRecorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
            mediaRecorder.setVideoEncoder(camcorderProfile.videoCodec);

            // Audio parameters are set only with the mic on and a profile outside the time-lapse
            // range; for example, a QUALITY_TIME_LAPSE_720P profile lies in that range, so no
            // audio encoder is set.
            if (useMic && !(camcorderProfile.quality >= CamcorderProfile.QUALITY_TIME_LAPSE_LOW
                    && camcorderProfile.quality <= CamcorderProfile.QUALITY_TIME_LAPSE_QVGA)) {
                mediaRecorder.setAudioEncodingBitRate(camcorderProfile.audioBitRate);
                mediaRecorder.setAudioChannels(camcorderProfile.audioChannels);
                mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
                mediaRecorder.setAudioEncoder(camcorderProfile.audioCodec);
            }

            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

            int rotationHint;
            // Rotation 0 gives 90 for source index 0 and 270 otherwise; any other rotation gives
            // 0, so rotation 90 with index 1 yields 0.
            if (rotation == 0) {
                if (orientationSource.getIndex() == 0) {
                    rotationHint = 90;
                } else {
                    rotationHint = 270;
                }
            } else {
                if (orientationSource.getIndex() == 0) {
                    rotationHint = 0;
                } else {
                    rotationHint = 0;
                }
            }
            mediaRecorder.setOrientationHint(rotationHint);

            // An IOException from prepare skips the fallback and goes straight to the last catch.
            // A RuntimeException anywhere above triggers the basic setup below.
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (RuntimeException error) {
            Logger.logError(logTag, "startRecordings() RuntimeException" + error);
            Utils.logError(error);

            // fallback with a basic recorder configuration
            try {
                try {
                    camera.unlock();
                } catch (RuntimeException ignored) {
                    Logger.logError(logTag, "startRecordings() camera unlock 2 error" + ignored);
                    ToastHelper.showToast(context.getString(R.string.toast_msg_failed_access_camera));
                    Utils.logError(ignored);
                }
                // The partly configured recorder is released before a fresh one is built for the
                // fallback.
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
                // Fallback settings: default sources, MPEG-4, AMR-NB audio when the mic is on,
                // default video encoder, 640x480 at 30 fps, and the same rotation rule as above.
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
                if (useMic) {
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                }
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                if (useMic) {
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                }
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
                mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
                mediaRecorder.setVideoSize(640, 480);
                int rotationHint;
                if (rotation == 0) {
                    if (orientationSource.getIndex() == 0) {
                        rotationHint = 90;
                    } else {
                        rotationHint = 270;
                    }
                } else {
                    if (orientationSource.getIndex() == 0) {
                        rotationHint = 0;
                    } else {
                        rotationHint = 0;
                    }
                }
                mediaRecorder.setOrientationHint(rotationHint);
                mediaRecorder.setVideoFrameRate(30);
                mediaRecorder.prepare();
                mediaRecorder.start();
                recording = true;
            } catch (Exception ignore) {
                Logger.logError(logTag, "startRecordings() Exception on reserve com.renrorex.recorder" + ignore);
                Utils.logError(ignore);
            }
        } catch (IOException ioError) {
            Logger.logError(logTag, "startRecordings() IOException" + ioError);
            Utils.logError(ioError);
        }

        // Ticks run only when one of the setups started recording.
        if (!recording) {
            return false;
        }
        // Stops any earlier scheduler so that only one tick thread drives the counter.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        elapsedSeconds = 0;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The initial delay is 0, so the first tick reports 0 ms at once; about three seconds in,
        // the ticks will have sent 0, 1000, 2000 and 3000.
        scheduler.scheduleAtFixedRate(RecordTickRunnable.create(this), 0, 1, TimeUnit.SECONDS);
        return true;
    }

    final void tick() {
        // Post-increment, so the listener gets the count before it advances; a counter of 2 sends
        // 2000 and leaves 3.
        notifyListener(1000L * elapsedSeconds++);
    }

    private void notifyListener(long time) {
        if (listener != null) {
            listener.onTick(time);
        }
        // Runs on the scheduler thread after the listener, so one subtitle entry is added per
        // tick.
        appendSubtitle();
    }

    private void appendSubtitle() {
        SubtitleData subtitle = buildData();
        Logger.logDebug(logTag, "STR data = " + subtitle);
        subtitleWriter.appendSubtitle(subtitle);
    }

    /**
     * Synchronized so the five readings are copied as one consistent set, while onResult may be
     * updating them.
     */
    private synchronized SubtitleData buildData() {
        SubtitleData subtitle = new SubtitleData();

        subtitle.setLatitude(String.valueOf(latitude));
        subtitle.setAltitude(String.valueOf(altitude));
        subtitle.setSpeed(String.valueOf(speed));
        subtitle.setLongitude(String.valueOf(longitude));
        subtitle.setOverload(String.valueOf(gForce));

        return subtitle;
    }

    public boolean stopRecording() {
        if (scheduler != null) {
            // shutdownNow interrupts the tick thread, and the wait of up to one second lets a
            // running tick finish before the subtitles are saved. An interrupt during the wait is
            // re-flagged on the current thread.
            scheduler.shutdownNow();
            try {
                scheduler.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        if (subtitleWriter != null) {
            subtitleWriter.save();
        }

        try {
            // reset stops the recording. A failure shows a toast and is logged, and release still
            // runs afterwards.
            mediaRecorder.reset();
        } catch (RuntimeException ignored) {
            ToastHelper.showToast(context.getString(R.string.toast_msg_failed_access_camera));
            Utils.logError(new RuntimeException("Failed to access the camera device. Please restart the program and try again."));
        }
        mediaRecorder.release();
        mediaRecorder = null;

        // The toast names the storage folder, not the recorded file.
        File outputDirectory = FolderManagerHolder.obtain(context).getStorage().getFile();

        ToastHelper.showToast(
                context.getString(R.string.toast_msg_save_video) + " " + outputDirectory.getAbsoluteFile()
        );
        // After a stop, stopRecording and isRecording both report false.
        recording = false;
        return recording;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public synchronized void onResult(boolean hasFix, AdResult loc) {
        Logger.logDebug("onGPSUpdate", "");
        latitude = loc.getLatitude();
        longitude = loc.getLongitude();
        altitude = loc.getAltitude();
        speed = loc.getSpeed();
    }

    /**
     * Shares the recorder's lock with buildData, so a new value never lands halfway through
     * building a subtitle.
     */
    public synchronized void setGForce(double gForce) {
        this.gForce = gForce;
    }
}
