/*
 * Binds one row of the file list to user input. In selection mode a tap toggles the row's check
 * state; otherwise the tap goes to the adapter's file click listener. A long press enters
 * selection mode and opens a contextual action bar on the activity toolbar. Selection state lives
 * in the adapter's selectedItems, keyed by row position, and the bar's title shows the checked
 * count. The bar's delete action removes checked files with their subtitle files and drops the
 * deleted rows, while its share action sends the checked files through a chooser.
 */
package com.renrorex.recorder.app.adapter

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.renrorex.recorder.RecorderIds
import com.renrorex.recorder.ViewIds
import com.renrorex.recorder.app.FolderManagerHolder
import com.renrorex.recorder.app.MainActivity
import com.renrorex.recorder.detectors.jsrt.SubtitleWriter
import com.renrorex.recorder.ui.widget.FileItemView
import com.renrorex.util.FileUtils
import com.renrorex.util.Logger

class FileViewHolder(val adapter: FileViewerAdapter, val fileItemView: FileItemView) : RecyclerView.ViewHolder(fileItemView), View.OnClickListener, View.OnLongClickListener {
    init {
        fileItemView.setOnClickListener(this)
        fileItemView.setOnLongClickListener(this)
    }

    /**
     * The count check runs after either branch. Once the last checked row is unchecked, the action
     * mode is finished, and that turns selection mode off. Outside an action mode, actionMode is
     * null, so nothing happens.
     */
    override fun onClick(v: View) {
        if (adapter.selectionMode) {
            fileItemView.toggle()
            // append records false as well as true, so unchecked positions stay as keys in the
            // array, and counts must read values rather than size.
            adapter.selectedItems.append(layoutPosition, fileItemView.isChecked())
        } else {
            adapter.fileClickListener?.onFileClick(adapter, layoutPosition)
        }
        if (adapter.selectedCount == 0) {
            adapter.actionMode?.finish()
        } else {
            adapter.actionMode?.setTitle(adapter.selectedCount.toString())
        }
    }

    /**
     * When nothing is checked, the long press flips selection mode, opens the action bar and
     * rebinds all rows 250 ms later to show check boxes. The following onClick then takes the
     * selection branch and toggles the pressed row, so the title reads 1.
     */
    override fun onLongClick(v: View): Boolean {
        if (adapter.selectedCount == 0) {
            adapter.selectionMode = !adapter.selectionMode
            startActionMode()
            v.postDelayed({ adapter.notifyDataSetChanged() }, 250)
        }
        onClick(v)
        return true
    }

    private fun startActionMode() {
        // The adapter's context must be a MainActivity, or this cast throws.
        val host = (adapter.context as MainActivity)
        val toolbar = host.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.startActionMode(object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                item.also {
                    if (item.itemId == ViewIds.delete) {
                        Logger.log(adapter.logTag, "DELETE")
                        val removedList = ArrayList<Int>()
                        val treeUri = FolderManagerHolder.obtain(adapter.context).storage.treeUri
                        // SparseBooleanArray keeps its keys in ascending order, so removedList is
                        // filled in ascending position order.
                        for (i in 0..adapter.selectedItems.size() - 1) {
                            if (i < adapter.selectedItems.size() && adapter.selectedItems.valueAt(i)) {
                                val position = adapter.selectedItems.keyAt(i)
                                val file = adapter.fileInfoList.get(position).file
                                val isRemoved = FileUtils.deleteFile(adapter.context, file, treeUri)
                                var subtitleFileRemoved = false
                                val subtitleFile = SubtitleWriter.subtitleFileFor(file)
                                if (subtitleFile != null && subtitleFile.exists()) {
                                    subtitleFileRemoved = FileUtils.deleteFile(adapter.context, subtitleFile, treeUri)
                                }
                                Logger.log(adapter.logTag, "File " + file.getName() + " , srt file  " + subtitleFile.name + " ")
                                Logger.log(adapter.logTag, "Removed item[" + position + "] = " + isRemoved + " , and srt file removed = " + subtitleFileRemoved)
                                // A row is dropped only if its video file was deleted; the outcome
                                // of the subtitle delete does not affect this.
                                if(isRemoved) removedList.add(position)
                            }
                        }
                        // Remove from the end so the earlier positions stay valid
                        for(pos in removedList.indices.reversed()) {
                            // Example: with positions 2 and 5 removed, 5 goes first, and row 2 is
                            // still at index 2 when its turn comes.
                            val posToRemove = removedList.get(pos)
                            adapter.fileInfoList.removeAt(posToRemove)
                            adapter.notifyItemRemoved(posToRemove)
                        }
                        // Positions are cleared rather than shifted, because the old keys no
                        // longer match the shortened list.
                        adapter.selectedItems.clear()
                        // The action mode ends half a second later. Its onDestroyActionMode turns
                        // selection mode off, which rebinds every row.
                        Handler(Looper.getMainLooper()).postDelayed({ mode.finish() }, 500)
                    } else if (item.itemId == ViewIds.share) {
                        val list = ArrayList<Uri>()
                        for (i in 0..adapter.selectedItems.size() - 1) {
                            if (adapter.selectedItems.valueAt(i)) {
                                val position = adapter.selectedItems.keyAt(i)
                                // Each shared position is unchecked as it is collected.
                                adapter.selectedItems.append(position, false)
                                list.add(Uri.parse("file://" + adapter.fileInfoList.get(position).file.absolutePath))
                            }
                        }
                        val shareIntent = Intent()
                        // SEND_MULTIPLE with a list of stream URIs hands all checked files to the
                        // chosen app at once, all typed as video.
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE")
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", list)
                        shareIntent.setType("video/*")
                        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share videos to.."))
                        adapter.selectedItems.clear()
                        mode.finish()
                    }
                }
                return true
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Stored so that row clicks can retitle or finish this mode.
                adapter.actionMode = mode
                (adapter.context as AppCompatActivity).menuInflater.inflate(RecorderIds.action_mode_file, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // false tells the framework the menu was not changed.
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Setting selectionMode to false also clears the selections and rebinds all rows,
                // through the adapter's setter.
                adapter.actionMode = null
                adapter.selectionMode = false
            }
        })
    }
}
