/*
 * Reads every row of MediaStore's external images, newest first, and folds them into one
 * AttachmentItem per parent directory, shown in a two-column grid. The folders list is shared with
 * FolderListAdapter: loadFolders fills it and then notifies the adapter, which works because
 * onViewCreated, where loading starts, runs after onCreateView has built the adapter. Tapping a
 * folder calls openFolder, which swaps in GalleryImageFragment for that folder's path and puts the
 * change on the back stack.
 */
package com.evbetia.estatepro.fragment

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetia.estatepro.AcvGalleryBase
import com.evbetia.estatepro.R
import com.evbetia.estatepro.listitem.AttachmentItem
import com.evbetia.estatepro.listitem.FolderListAdapter
import java.io.File

class GalleryFolderFragment : Fragment() {
    private var gallery: AcvGalleryBase? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FolderListAdapter? = null
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Never cleared, so when the view is rebuilt and loadFolders runs again, hasFolder stops
     * directories already present from being added a second time.
     */
    private val folders = ArrayList<AttachmentItem>()

    private fun loadFolders() {
        val projection = arrayOf("_data", "bucket_display_name")
        val activity = gallery
        if (activity != null) {
            if (activity.contentResolver != null) {
                val query = activity.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, "date_added DESC"
                )
                if (query != null) {
                    while (query.moveToNext()) {
                        try {
                            // Any exception while reading or adding a row is printed by the catch
                            // below, and only that row is skipped.
                            val filePath =
                                query.getString(query.getColumnIndex("_data"))
                            val folderName = query.getString(query.getColumnIndex("bucket_display_name"))
                            // one entry per parent directory
                            if (!hasFolder(parentPath(filePath))) {
                                // Only the first row seen for a directory creates its item, so
                                // under the newest-first sort the File kept is the most recently
                                // added image there, and folders appear in the order of their
                                // newest image.
                                folders.add(
                                    AttachmentItem(
                                        folderName,
                                        parentPath(filePath),
                                        File(filePath)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    query.close()
                }
                // Runs even when the query returns null; the adapter!! relies on onCreateView
                // having run first.
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Drops the last path segment and rejoins the rest with a trailing slash:
     * /storage/emulated/0/DCIM/a.jpg splits into "", storage, emulated, 0, DCIM, a.jpg, and the
     * kept parts give /storage/emulated/0/DCIM/. A path with no slash gives an empty string.
     */
    private fun parentPath(imagePath: String): String {
        val parts = ArrayList(listOf(*imagePath.split("/").toTypedArray()))
        parts.removeAt(parts.size - 1)
        var s = ""
        for (part in parts) {
            s = "$s$part/"
        }
        return s
    }

    private fun hasFolder(folderPath: String): Boolean {
        for (folder in folders) {
            if (folder.path == folderPath) {
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFolders()
    }

    fun openFolder(folder: AttachmentItem) {
        // Requires the gallery set through the factory, or taken from the host in onCreateView.
        val gallery = gallery!!
        gallery.setTitle(folder.name)

        // GalleryImageFragment로 이동
        val fragment = GalleryImageFragment.factory.newInstance(gallery, folder.path)
        // Replaces the contents of loFrag with the image grid and records the change on the back
        // stack, so popping it brings this folder list back.
        gallery.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old)
            .replace(R.id.loFrag, fragment)
            .addToBackStack("")
            .commit()
    }

    companion object {
        fun setGallery(fragment: GalleryFolderFragment, gallery: AcvGalleryBase?) {
            fragment.gallery = gallery
        }

        @JvmField
        val factory = GalleryFolderFactory()
    }

    /**
     * Builds the fragment and assigns the gallery straight to the field rather than through
     * arguments, so only instances made here start with a gallery set.
     */
    class GalleryFolderFactory {
        fun newInstance(gallery: AcvGalleryBase?): GalleryFolderFragment {
            val fragment = GalleryFolderFragment()
            setGallery(fragment, gallery)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        recyclerView =
            inflater.inflate(R.layout.frag_gallery_folder, container, false) as RecyclerView
        // A fragment the system rebuilt was not made by the factory, so its gallery is the activity.
        if (gallery == null) gallery = activity as? AcvGalleryBase
        recyclerView!!.layoutManager = GridLayoutManager(gallery, 2)
        adapter = FolderListAdapter(folders)
        adapter?.setFolderClickListener(object : FolderListAdapter.OnFolderClickListener {
            override fun onFolderClick(
                folder: AttachmentItem,
                holder: FolderListAdapter.FolderViewHolder
            ) {
                openFolder(folder)
            }
        })
        recyclerView!!.adapter = adapter
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
