package com.renrorex.util;

import android.app.DialogFragment;

/**
 * Answer of a confirm dialog shown by DialogUtils.
 */
public interface DialogResultListener {
    void onPositive(DialogFragment dialog);

    /**
     * Not called when the dialog is cancelled without a button.
     */
    void onNegative(DialogFragment dialog);
}
