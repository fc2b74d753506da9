/*
 * Static helpers that show dialogs on an activity: a plain message with the folder path on the
 * line under it, and a yes/no question held in a DialogFragment that hands the pressed button to a
 * DialogResultListener. The confirm fragment gets its listener and message through package fields
 * set just before show, not through fragment arguments.
 */
package com.renrorex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.File;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Both fields must be set before show, because onCreateDialog reads the message when the
     * fragment builds its dialog; the fragment's simple class name serves as its tag.
     */
    public static void showConfirmDialog(Activity activity, DialogResultListener listener, int message) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.listener = listener;
        dialog.message = message;
        dialog.show(activity.getFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    /**
     * Tells about the folder; the flag says whether the dialog may be cancelled.
     */
    public static void showMessageDialog(Activity activity, int message, boolean cancelable, File folder) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(message) + "\n" + folder.getAbsolutePath())
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Yes / no dialog that reports the answer to its listener.
     */
    public static class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        DialogResultListener listener;
        int message;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, this)
                    .setNegativeButton(android.R.string.no, this)
                    .create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The listener is a plain field that is not saved, so a fragment the system recreates
            // has none and its presses are dropped.
            if (listener == null) {
                return;
            }
            // Only the yes and no buttons are registered, so any other value here is the no
            // button.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                listener.onPositive(this);
            } else {
                listener.onNegative(this);
            }
        }
    }
}
