/*
 * Reads the chooser's root path from the fragment arguments under MainActivity.extraPath, using
 * "/" when it is absent.
 */
package com.renrorex.recorder.app.chooser

import com.renrorex.recorder.app.MainActivity

class RootPathProvider(private val fragment: FolderChooserFragment) : () -> String {
    override fun invoke(): String = getRootPath()

    fun getRootPath(): String{
        return fragment.arguments.getString(MainActivity.extraPath, "/")
    }
}
