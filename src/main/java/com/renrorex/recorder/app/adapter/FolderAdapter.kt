/*
 * Shows folder names in a RecyclerView, keeping them sorted with a locale collator, and reports
 * taps through FolderViewHolder to an OnFolderClickListener. The list is sorted in place whenever
 * it is set or grows, so positions given to the click listener index the sorted list.
 */
package com.renrorex.recorder.app.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrorex.recorder.DrawableIds
import com.renrorex.recorder.LayoutIds
import java.text.Collator
import java.util.Collections
import java.util.Locale

class FolderAdapter(val c: Context, var folders: MutableList<String>) : RecyclerView.Adapter<FolderViewHolder>() {
    val inflater: LayoutInflater by lazy { LayoutInflater.from(c) }
    var onFolderClickListener: OnFolderClickListener? = null
    lateinit var myCollator: Collator
    /**
     * The lambda reads myCollator only when called. Declaring it before init assigns the collator
     * therefore works, since sorting happens after the assignment.
     */
    private val comparator: Comparator<in String> = Comparator<String> { lhs, rhs -> myCollator.compare(lhs, rhs) }
    init {
        myCollator = Collator.getInstance(Locale.getDefault())
        // PRIMARY strength compares base letters only, so case and accents do not affect the
        // order.
        myCollator.strength = Collator.PRIMARY
        Collections.sort(folders, comparator)
    }

    fun setFolders(list: MutableList<String>): Boolean {
        // == compares contents, so an equal list returns false and causes no rebind, even if it is
        // a different object.
        if(list == this.folders) {
            return false
        } else {
            // The caller's list is kept and sorted in place.
            this.folders =  list
            Collections.sort(this.folders, comparator)
            notifyDataSetChanged()
            return true
        }
    }

    fun addFolder(folder: String): Boolean {
        // contains uses exact string equality, so names that differ only in case are both added,
        // even though the collator ranks them equal.
        if(folders.contains(folder)) {
            return false
        } else {
            folders.add(folder)
            folders.sortWith(comparator)
            // indexOf finds the first matching entry in the sorted list, and that gives the insert
            // animation its position.
            notifyItemInserted(folders.indexOf(folder))
            return true
        }
    }

    override fun onBindViewHolder(holder: FolderViewHolder?, position: Int) {
        val folder = folders.get(position)
        holder?.let {
            // The ".." entry gets an up-arrow icon; every other entry gets a folder icon.
            it.icon?.setImageResource(if (folder == "..") DrawableIds.ic_arrow_upward else DrawableIds.ic_file_folder)
            it.title?.setText(folder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): FolderViewHolder {
        val view = inflater.inflate(LayoutIds.layout_folder_item, parent, false)
        return FolderViewHolder(this, view)
    }

    override fun getItemCount(): Int {
        return folders.size
    }
}
