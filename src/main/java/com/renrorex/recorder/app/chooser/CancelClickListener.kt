/*
 * Cancels the dialog, whichever button index was clicked.
 */
package com.renrorex.recorder.app.chooser

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }

}
