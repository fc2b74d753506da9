/*
 * Static app helpers grouped around the recorder: display rotation and orientation locking, torch
 * switching, activity launches with and without the slide animation, deleting recordings, the
 * keep-screen-on and shutter-mute preferences, map launching, error reporting, and date and
 * duration formatting. reportError forwards to the shared reporter, and logError is the variant
 * without metrics. muteShutterSound works with VolumeRestorer: it zeroes the system stream and
 * schedules that runnable, which calls restoreVolume to set the saved level back a second later.
 */
package com.at.autovideosregistrator.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.FlashListener;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.UtilKt;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.util.DisplayUtils;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Utils
{
	/**
	 * Binary size units, each 1024 times the previous: MB is 1048576 and TB is 1099511627776,
	 * which still fits in a long.
	 */
	public static long KB = 1024;
	public static long MB = KB * KB;
	public static long GB = MB * KB;
	public static long TB = GB * KB;

	/**
	 * A single formatter built once from getDateFormatPattern and handed out by getDateFormat;
	 * SimpleDateFormat keeps internal state, so this shared instance must not be used from several
	 * threads at once.
	 */
	@SuppressLint("SimpleDateFormat")
	private static DateFormat dateFormat = new SimpleDateFormat(getDateFormatPattern(), Locale.getDefault());
	public static DecimalFormat twoDigitFormat = new DecimalFormat("00");

	/**
	 * Returns the default display's rotation in degrees; an unrecognised value gives 0.
	 */
	public static int getDisplayRotation(Context c)
	{
		WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		switch (wm.getDefaultDisplay().getRotation())
		{
			case Surface.ROTATION_0:
				return 0;
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
		}
		return 0;
	}

	/**
	 * Fixes the activity in its current orientation: portrait when the screen is narrower than
	 * tall, landscape otherwise, so a square screen counts as landscape. Both rotation branches
	 * make the same choice, so the result depends only on the screen size.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void lockOrientation(Activity activity)
	{
		Point size = DisplayUtils.getScreenSize(activity);
		int width = size.x;
		int height = size.y;

		Display display = activity.getWindowManager().getDefaultDisplay();
		// display turned a quarter from its natural orientation
		if (display.getRotation() == Surface.ROTATION_90
				|| display.getRotation() == Surface.ROTATION_270)
		{
			if (width < height)
			{
				activity
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else
			{
				activity
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}

		}
		else
		{
			if (width < height)
			{
				activity
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else
			{
				activity
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	/**
	 * torchOn is the current state: false switches the torch on and true switches it off.
	 */
	@SuppressWarnings("deprecation")
	public static boolean toggleTorch(Camera camera, FlashListener flashListener, boolean torchOn)
    {
		// Returns the new torch state when the switch succeeds and the unchanged state when it
		// fails: off-to-on gives true, on-to-off gives false, and a RuntimeException keeps the old
		// value after a toast, a report with metrics and onFlashError. A null camera ends up in
		// that RuntimeException path. Null parameters return false without notifying the listener,
		// whichever direction was requested.
		boolean result;
		  if (!torchOn)
		  {
            try
            {
			    Camera.Parameters parameters = camera.getParameters();
                    if (parameters == null)
                    {
                        return false;
                    }
			    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                flashListener.onFlashEnabled();
			    result = true;
            }
            catch (final RuntimeException r)
            {
                ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_access_error));
                reportError(r, true);
                flashListener.onFlashError(r);
                result = false;
            }
		  }
		  else
        {
            try
            {
			    Camera.Parameters parameters = camera.getParameters();
                    if (parameters == null)
                    {
                        return false;
                    }
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                flashListener.onFlashDisabled();
				   result = false;
			    }
            catch (final RuntimeException r)
            {
                ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_access_error));
                reportError(r, true);
                flashListener.onFlashError(r);
				   result = true;
            }
		  }
        return result;
	}

	public static void applySlideTransition(Activity activity)
	{
		activity.overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_left_out);
	}

	public static void startActivityWithSlide(Activity context, Class<?> newActivity)
	{
		Intent intent = new Intent(context, newActivity);
		context.startActivity(intent);

		applySlideTransition(context);
	}

	/**
	 * Deletes the direct entries of the storage folder supplied by FolderManagerHolder.
	 * File.delete removes a subfolder only when it is empty, and each result is only logged, so a
	 * failed delete does not stop the loop.
	 */
	public static void clearRecordings(Context context)
	{
		boolean deleted;

		File videoFolder = FolderManagerHolder.obtain(context).getStorage().getFile();

		if (videoFolder.exists())
		{
			// listFiles returns null if the path is not a readable directory; nothing is deleted then.
			File[] files = videoFolder.listFiles();

			for (int i = 0; files != null && i < files.length; i++)
			{
				deleted = files[i].delete();
				Logger.debug("Help_", "CleanFileFromBox deleted file " + deleted);
			}
		}
	}

	/**
	 * Adds the keep-screen-on flag when the screen preference is true; this method does not clear
	 * the flag when the preference is false.
	 */
	public static void keepScreenOn(Activity activity)
	{
		if (PrefUtils.getBoolean(activity, activity.getString(R.string.pref_key_screen), false))
		{
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

    /**
     * When the shutter-sound preference is true, silences STREAM_SYSTEM and schedules
     * VolumeRestorer to set the saved level back one second later; the return value tells the
     * caller whether muting took place. Each call creates its own single-thread executor. A second
     * call within that second reads the already-zero level, so its later restore writes 0.
     */
    public static boolean muteShutterSound() {

        Context context = AVRApp.getInstance();
        boolean isMuted = PrefUtils.getBoolean(context, context.getString(R.string.pref_key_shutter_sound), false);

        if (isMuted)
        {
            AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            Logger.debug("Sound", "volume 1 - ", volume);

            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);

            // restore the previous volume after one second
            ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
            executorService.schedule(VolumeRestorer.create(volume, audioManager), 1, TimeUnit.SECONDS);
            // The scheduled restore still runs after shutdown; the thread ends with it.
            executorService.shutdown();

            Logger.debug("Sound", "Mute on");
        }

        return isMuted;
    }

    /**
     * Runs on the executor thread through VolumeRestorer; flags 0 sets the level without showing
     * the volume UI or playing a sound.
     */
    static void restoreVolume(int volume, AudioManager audioManager)
    {
        Logger.debug("Sound", "volume 2 - ", volume);
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
    }

	/**
	 * The pattern holds a newline, so formatted dates span two lines: day, short month name and
	 * year, then 24-hour time.
	 */
	public static String getDateFormatPattern()
	{
		return "dd MMM yyyy" + '\n' + "HH:mm:ss";
	}

	public static DateFormat getDateFormat()
	{
		return dateFormat;
	}

	/**
	 * Returns whether an activity was started for a geo: URI. If either coordinate is exactly 0,
	 * geo:0.0,0.0 is sent instead of the given point. A missing handler or an
	 * IllegalStateException is logged and shown as an unsupported-feature toast, and false is
	 * returned.
	 */
	public static boolean openMap(double latitude, double longitude)
	{
        Context context = AVRApp.getInstance();
		boolean result = false;
		try
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// NEW_TASK is required because the application context, not an activity, starts the
			// intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (latitude != 0 && longitude != 0)
			{
				intent.setData(Uri.parse("geo:" + latitude + "," + longitude));
			}
			else
			{
				intent.setData(Uri.parse("geo:0.0,0.0"));
			}
			context.startActivity(intent);
			result = true;
		}
		catch (ActivityNotFoundException e)
		{
			logError(e);
			ToastHelper.showToast(context.getString(R.string.toast_msg_unsupported_feature));
		}
		catch (IllegalStateException e)
		{
			logError(e);
			ToastHelper.showToast(context.getString(R.string.toast_msg_unsupported_feature));
		}
		return result;
	}

	public static void vibrate(Context context, long millis)
	{
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
				.vibrate(millis);
	}

	public static void logError(Throwable e)
    {
        reportError(e, false);
	}

    /**
     * addMetrics is passed unchanged to the shared reporter.
     */
    public static void reportError(final Throwable r, final boolean addMetrics)
    {
        UtilKt.reportError(r, addMetrics);
    }


	// Start other activity without a transition override
	public static void startActivity(Activity context, Class<?> nextActivity)
	{
		Intent intent = new Intent(context, nextActivity);
		context.startActivity(intent);
	}


	/**
	 * Formats milliseconds as MM:SS, or as HH:MM:SS once there is at least one hour; below an hour
	 * minutes are not wrapped at 60. Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2 and
	 * seconds 3725 % 60 = 5, so 01:02:05; 59000 ms gives 00:59.
	 */
	public static String formatDuration(final long duration)
    {
		StringBuilder sb = new StringBuilder();
		int hours = (int) (duration / 3600000);
		if (hours > 0) {
			sb.append(twoDigitFormat.format(hours)).append(':');
		}

		int totalMinutes = (int) (duration / 60000);
		int minutes = hours > 0 ? totalMinutes % 60 : totalMinutes;
		sb.append(twoDigitFormat.format(minutes));

		int totalSeconds = (int) (duration / 1000);
		int seconds = totalMinutes > 0 ? totalSeconds % 60 : totalSeconds;
		sb.append(':').append(twoDigitFormat.format(seconds));

		return sb.toString();
	}
}
