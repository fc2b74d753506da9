/*
 * Handles the create-folder dialog's button. In external mode, when the current folder is not the
 * storage root, it puts an error on the name field and leaves the dialog open. Otherwise it
 * dismisses the dialog and hands the typed name to the fragment.
 */
package com.renrorex.recorder.app.chooser

import android.content.DialogInterface
import android.support.v7.widget.AppCompatEditText
import com.renrorex.recorder.ResourceIds
import com.renrorex.recorder.app.FolderManager

class CreateFolderClickListener(private val fragment: FolderChooserFragment,
                                private val editText: AppCompatEditText) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val store = fragment.fetchStore()
        // In external mode folders can only be created in the storage root
        if (store.mode == FolderManager.MODE_EXTERNAL && fragment.currentFolder != store.storage.file) {
            editText.error = fragment.getString(ResourceIds.error_not_create_dir_external_mode)
        } else {
            di.dismiss()
            fragment.handleNameInput(editText.text)
        }
    }
}
