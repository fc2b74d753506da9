package com.renrorex.recorder.app.chooser

import android.app.DialogFragment
import com.renrorex.util.DialogResultListener

/**
 * Confirming the dialog requests tree access with this request code; cancelling does nothing.
 */
class ConfirmDeleteListener(private val fragment: FolderChooserFragment,
                            private val requestCode: Int) : DialogResultListener {
    override fun onPositive(dialog: DialogFragment) {
        fragment.requestTreeAccess(requestCode)
    }

    override fun onNegative(dialog: DialogFragment) = Unit

}
