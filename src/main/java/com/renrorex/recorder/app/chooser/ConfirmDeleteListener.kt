package com.renrorex.recorder.app.chooser

import android.app.DialogFragment
import com.renrorex.util.DialogResultListener

/**
 * Confirming the delete dialog requests tree access for the item at this position; cancelling does
 * nothing.
 */
class ConfirmDeleteListener(private val fragment: FolderChooserFragment,
                            private val position: Int) : DialogResultListener {
    override fun onPositive(dialog: DialogFragment) {
        fragment.requestTreeAccess(position)
    }

    override fun onNegative(dialog: DialogFragment) = Unit

}
