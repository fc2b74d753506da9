/*
 * Builds the non-cancelable confirmation dialog for deleting recordings and holds its two button
 * handlers. Confirming deletes the files in the recording folder, shows a toast and then notifies
 * the callback if one was given; cancelling only cancels the dialog. Before Lollipop the dialog
 * window's background is replaced with a transparent one.
 */
package com.at.autovideosregistrator.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;

public class DialogHelper
{

	public static void showClearVideoDialog(final Activity activity,
			final VideoRemovedCallback callback)
	{

		// The dialog is themed with the app's dialog style; setCancelable(false) means back or an
		// outside tap does not dismiss it, so one of the two buttons has to be pressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.App_Dialog);
		builder.setMessage(R.string.dialog_box_manager_clear_video)
				.setCancelable(false)
				.setPositiveButton(android.R.string.yes, ConfirmClickListener.create(activity, callback))
				.setNegativeButton(android.R.string.no, CancelClickListener.getInstance());

		AlertDialog ad = builder.create();

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		ad.show();
	}

	static void onClearConfirmed(
			final Activity activity,
			final VideoRemovedCallback callback,
			final DialogInterface dialog,
			final int which)
	{

		// Deletion runs on the calling thread and finishes before the toast and the callback, so
		// the callback sees the folder already emptied.
		Utils.clearRecordings(activity);
		ToastHelper.showToast(activity.getString(R.string.toast_msg_video_removed));
		if (callback != null)
		{
			callback.onVideoRemoved();
		}
	}

	static void onClearCancelled(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
