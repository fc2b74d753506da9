/*
 * Carries the activity and the optional VideoRemovedCallback from the moment the dialog is built
 * to the moment the positive button is pressed, then hands them with the click to
 * DialogHelper.onClearConfirmed. create makes a new instance for each dialog, unlike the shared
 * cancel listener.
 */
package com.at.autovideosregistrator.helpers;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener
{

	private final Activity activity;
	private final VideoRemovedCallback callback;

	private ConfirmClickListener(final Activity activity,
								 final VideoRemovedCallback callback)
	{
		this.activity = activity;
		this.callback = callback;
	}

	public static DialogInterface.OnClickListener create(final Activity activity,
														 final VideoRemovedCallback callback)
	{
		return new ConfirmClickListener(activity, callback);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		DialogHelper.onClearConfirmed(activity, callback, dialog, which);
	}
}
