/*
 * Holds a folder row's icon and title views and passes a row tap, with its current layout
 * position, to the adapter's folder listener.
 */
package com.renrorex.recorder.app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrorex.recorder.ViewIds

class FolderViewHolder(val adapter: FolderAdapter, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
    /**
     * Null when the row layout lacks the id.
     */
    var icon: ImageView? = v.findViewById<ImageView>(ViewIds.icon)
    var title: TextView? = v.findViewById<TextView>(ViewIds.title)

    init {
        v.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        adapter.onFolderClickListener?.onFolderClick(adapter, layoutPosition)
    }
}
