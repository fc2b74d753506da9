/*
 * Helpers that build a file row's Picasso instance from the row's context and look up the app's
 * record folder.
 */
package com.renrorex.recorder.ui.widget

import com.renrorex.recorder.app.FolderManagerHolder
import com.squareup.picasso.Picasso
import java.io.File

fun createPicasso(view: FileItemView): Picasso = Picasso.with(view.context)

/** Thumbnails are cached under the record folder. */
fun createRecordFolder(view: FileItemView): File? = FolderManagerHolder.obtain(view.context).folderHandler.recordFolder()
