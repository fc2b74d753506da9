package com.renrorex.recorder.app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrorex.recorder.ViewIds

/**
 * Reports clicks with layoutPosition, the position as currently drawn, to the adapter listener.
 */
class FolderViewHolder(val adapter: FolderAdapter, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
    /**
     * Views are nullable because the layout might lack these ids.
     */
    var icon: ImageView? = v.findViewById(ViewIds.icon) as ImageView?
    var title: TextView? = v.findViewById(ViewIds.title) as TextView?

    init {
        v.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        adapter.onFolderClickListener?.onFolderClick(adapter, layoutPosition)
    }
}
