/*
 * Confirms the fragment's current selection when the floating button is clicked.
 */
package com.renrorex.recorder.app.chooser

import android.view.View

class FabClickListener(private val fragment: FolderChooserFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.confirmSelection()
    }

}
