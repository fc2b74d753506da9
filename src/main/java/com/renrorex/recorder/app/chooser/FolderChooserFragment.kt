/*
 * Lets the user browse folders from a start path, create subfolders, and pick one as the recording
 * folder, which is written into the shared FolderManager storage and returned to the host as a
 * result. newInstance puts the start path in the arguments. navigateTo and navigateUp change
 * currentFolder, whose setter also updates the path label, and reload the adapter with that
 * folder's subdirectories. Confirming runs canUseFolder: on Lollipop and later a folder on
 * external storage needs document-tree access, requested through the system picker and completed
 * in onActivityResult; otherwise a write probe decides. initialPath, captured in onCreate, decides
 * whether the folder manager is saved after a granted pick and again in onDestroy.
 */
package com.renrorex.recorder.app.chooser

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.renrorex.recorder.R
import com.renrorex.recorder.showToast
import com.renrorex.recorder.app.FolderManager
import com.renrorex.recorder.app.FolderManagerHolder
import com.renrorex.recorder.app.MainActivity
import com.renrorex.recorder.app.adapter.FolderAdapter
import com.renrorex.util.DialogUtils
import com.renrorex.util.FileUtils
import com.renrorex.util.Platform
import com.renrorex.analytics.EventSender
import kotlinx.android.synthetic.main.fragment_folder_chooser.*
import java.io.File

class FolderChooserFragment : BaseFragment() {

    companion object FolderChooserFactory {
        const val TAG = "FolderChooserFragment"
        /**
         * Extra key under which the chosen folder is returned as a File in the result intent.
         */
        var SAVED_PATH: String = "saved.path"
        /**
         * Request code for the document-tree picker; onActivityResult acts only on results
         * carrying it with RESULT_OK.
         */
        const val REQUEST_CODE = 3

        fun newInstance(path: String): FolderChooserFragment {
            val fragment = FolderChooserFragment()
            val bundle = Bundle()
            bundle.putString(MainActivity.extraPath, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once from the arguments, which only newInstance fills.
     */
    val path: String by lazy {
        arguments.getString(MainActivity.extraPath)
    }

    /**
     * Built once from the start path's subfolders; navigation replaces its contents through
     * setFolders rather than making a new adapter.
     */
    val adapter: FolderAdapter by lazy {
        FolderAdapter(activity, listSubfoldersOf(File(path)))
    }

    /**
     * Null only after navigateUp passes the file-system root, and the label then shows "/".
     */
    var currentFolder: File? = null
        set(value) {
            field = value
            folder?.text = value?.absolutePath ?: "/"
        }
    /**
     * Storage folder as it was at creation, compared later to decide whether the folder manager
     * must be saved.
     */
    private var initialPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activity.setTitle(R.string.title_folder_chooser)
        val folderManager = FolderManagerHolder.obtain(activity)
        val file = folderManager.storage.file
        initialPath = file?.absolutePath
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_folder_chooser, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventSender.showScreen("Folder chooser")

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // Assigned here rather than in onCreate because the setter writes the folder label, which
        // exists only once the view is created.
        currentFolder = File(path)

        recView.layoutManager = LinearLayoutManager(activity)
        recView.adapter = adapter

        adapter.onFolderClickListener = FileItemClickListener(this)

        fab.setOnClickListener(FabClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment property and outlives the view, so the listener holding this
        // fragment is dropped here.
        adapter.onFolderClickListener = null
    }

    fun navigateTo(folder: File) {
        currentFolder = folder
        adapter.setFolders(listSubfoldersOf(currentFolder))
        recView.scrollToPosition(0)
    }

    /**
     * At the root parentFile is null, so currentFolder becomes null, the label shows "/" and the
     * list keeps its old entries; further calls then do nothing.
     */
    fun navigateUp() {
        if (currentFolder != null) {
            currentFolder = currentFolder?.parentFile
            if (currentFolder != null) {
                adapter.setFolders(listSubfoldersOf(currentFolder))
                recView.scrollToPosition(0)
            }
        }
    }

    /**
     * Gives names relative to folder, with ".." first when a parent exists; for /sdcard holding
     * directory /sdcard/Movies it yields ["..", "Movies"]. Plain files are skipped, an unreadable
     * folder yields only "..", a null folder yields an empty list, and order follows listFiles.
     */
    fun listSubfoldersOf(folder: File?): MutableList<String> {
        val folders = ArrayList<String>()
        if (folder != null) {
            val files = folder.listFiles()

            if (folder.parentFile != null) {
                folders.add("..")
            }

            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        // Strips the parent path plus its trailing slash, leaving the bare
                        // directory name.
                        val name = file.absolutePath.replace("${folder.absolutePath}/", "")
                        folders.add(name)
                    }
                }
            }
        }
        return folders
    }

    /**
     * A null currentFolder does nothing; when canUseFolder returns false, nothing is saved and any
     * prompt has already been shown there.
     */
    fun confirmSelection() {
        currentFolder?.let {
            if (canUseFolder(activity, it, REQUEST_CODE)) {
                saveSelectedFolder()
            }
        }
    }

    /**
     * When hasTreeAccess is false nothing is stored and the chooser stays open.
     */
    private fun saveSelectedFolder() {

        val folderManager = FolderManagerHolder.obtain(activity)
        val storage = folderManager.storage

        if (FileUtils.hasTreeAccess(activity, currentFolder, storage.treeUri)) { // Has permission: save the selected folder and return it
            storage.file = currentFolder
            storage.setFolder(currentFolder)
            // The tree URI is cleared once a folder off the memory card is saved via this path.
            if (!FileUtils.isExternalStorage(activity, currentFolder)) storage.treeUri = null
            returnResult()
        }
    }

    /**
     * The isAdded check skips setResult and finish when the fragment is no longer attached, since
     * activity would then be unavailable.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra(SAVED_PATH, currentFolder)
        if (isAdded) {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Opens the system folder picker; its result comes back to onActivityResult under the given
     * request code.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun requestTreeAccess(requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d(TAG, "onActivityResult() called with: requestCode = " + requestCode + " , resultCode = " + resultCode + " , data = " + intent)
        // Only a granted pick is handled; a cancelled picker changes nothing and the chooser stays.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val folderManager = FolderManagerHolder.obtain(activity)
            val storage = folderManager.storage
            // Stores the folder being browsed; the folder picked in the system dialog is kept only
            // as its tree URI.
            storage.file = currentFolder
            val treeUri = intent?.data
            // With a null data URI the folder is still stored and returned, but no tree flag, URI
            // or permission flags are set.
            if (treeUri != null) {
                folderManager.setFlag(FolderManager.TREE_FLAG)
                storage.treeUri = treeUri
                storage.setPermissionFlags(FolderManager.permissionFlags())
            }

            // A null currentFolder gives a null path, which matches only when initialPath is also
            // null.
            if (!currentFolder?.absolutePath.equals(initialPath)) {
                folderManager.save()
            }

            returnResult()
        }
    }

    /**
     * On Lollipop and later, a folder on external storage passes only if it is an existing
     * directory with tree access, and missing access shows a confirm dialog. Below KitKat, or for
     * any folder not on external storage, a write probe on a "DummyFile" child decides. An
     * external folder from KitKat up to but not including Lollipop passes without checks.
     */
    private fun canUseFolder(context: Context, folder: File, requestCode: Int): Boolean {
        if (Platform.isAtLeastLollipop() && FileUtils.isExternalStorage(context, folder)) {
            // A missing or non-directory external folder is refused without any message.
            if (!folder.exists() || !folder.isDirectory) {
                return false
            }
            val treeUri = FolderManagerHolder.obtain(context)
                    .storage.treeUri
            if (!FileUtils.hasTreeAccess(context, folder, treeUri)) {
                DialogUtils.showConfirmDialog(activity, ConfirmDeleteListener(this, requestCode), R.string.message_dialog_select_extsdcard)
                return false
            }
        } else if (!Platform.isAtLeastKitKat() || !FileUtils.isExternalStorage(context, folder)) {
            val dummyFile = File(folder, "DummyFile")
            if (!FileUtils.isWritable(dummyFile)) {
                DialogUtils.showMessageDialog(activity, R.string.message_dialog_cannot_write_to_folder, false, folder)
                return false
            }
        }
        return true
    }

    protected fun showCreateFolderDialog() {
        val editText = AppCompatEditText(activity)
        val builder = AlertDialog.Builder(activity, R.style.App_Dialog)
        builder.setTitle(R.string.dialog_title_create_folder)
        builder.setMessage(R.string.dialog_msg_create_folder)
        builder.setView(editText)
        builder.setPositiveButton(R.string.create, CreateFolderClickListener(this, editText))
        builder.setNegativeButton(R.string.cancel, CancelClickListener)
        builder.create().show()

    }

    /**
     * Trims the name and ignores blank input or a null currentFolder. It makes no directory
     * itself; it only adds the name to the adapter once canCreateFolder returns true. An existing
     * name and a refused creation show the same toast.
     */
    fun handleNameInput(charSq: Editable) {
        val text = charSq.trim()

        currentFolder?.let {
            if (text.isNotEmpty()) {
                val folder = File(it, text.toString())

                if (!folder.exists()) {
                    if (FileUtils.canCreateFolder(activity, folder, getTreeUri())) {
                        adapter.addFolder(text.toString())
                    } else {
                        showFolderExistsError(text)
                    }
                } else {
                    showFolderExistsError(text)
                }

            }
        }

    }

    private fun showFolderExistsError(text: CharSequence) {
        showToast(this, "Error, folder $text just exist")
    }

    /**
     * Reads storage on every call, so a tree URI granted in onActivityResult is picked up.
     */
    private fun getTreeUri(): Uri? {
        return fetchStore().storage.treeUri
    }

    fun fetchStore(): FolderManager =
            FolderManagerHolder.obtain(activity)

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.choose_folder, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow behaves like Back; other items fall through to default handling.
        return when (item?.itemId) {
            R.id.createFolder -> {
                showCreateFolderDialog()
                true
            }
            android.R.id.home -> {
                activity.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Saves again when the stored file differs from initialPath, which covers saveSelectedFolder,
     * since that path does not call save; a null stored file skips saving.
     */
    override fun onDestroy() {
        super.onDestroy()

        val folderManager = FolderManagerHolder.obtain(activity)
        val absolutePath = folderManager.storage.file?.absolutePath
        if (absolutePath != null) {
            if (absolutePath != initialPath) {
                folderManager.save()
            }
        }

    }
}
