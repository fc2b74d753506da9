/*
 * Feeds a list of FileInfo entries to a RecyclerView as one FileItemView per row. It also holds
 * the multi-select state shared with FileViewHolder: whether selection mode is on, which positions
 * are checked, and the live action mode.
 */
package com.renrorex.recorder.app.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrorex.recorder.app.player.data.FileInfo
import com.renrorex.recorder.ui.widget.FileItemView

class FileViewerAdapter(val context: Context, val fileInfoList: MutableList<FileInfo>) : RecyclerView.Adapter<FileViewHolder>() {
    val logTag = "FileViewerAdapter_"
    /**
     * Maps row position to checked state; positions set back to false remain as keys.
     */
    val selectedItems = android.util.SparseBooleanArray()
    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    var selectionMode: Boolean = false
        set(value) {
            field = value
            if (!field) {
                selectedItems.clear()
                notifyDataSetChanged()
            }
        }
    var actionMode: android.view.ActionMode? = null
    var fileClickListener: OnFileClickListener? = null


    override fun onBindViewHolder(holder: FileViewHolder?, position: Int) {
        holder?.let {
            it.fileItemView.setCheckable(selectionMode)
            it.fileItemView.setData(fileInfoList.get(position).file)
            // get returns false for positions never recorded.
            it.fileItemView.setChecked(selectedItems.get(position))
        }
    }

    override fun getItemCount(): Int {
        return fileInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): FileViewHolder {
        val view = FileItemView(context)
        return FileViewHolder(this, view)
    }

    val selectedCount: Int
        get() {
            var result = 0
            if(selectedItems.size() != 0) {
                // Counts true values only, because unchecked positions stay in the array. The i <
                // size test skips the range's final index.
                for (i in 0..selectedItems.size()) {
                    if (i < selectedItems.size() && selectedItems.valueAt(i))
                        result++
                }
            }
            return result
        }
}
