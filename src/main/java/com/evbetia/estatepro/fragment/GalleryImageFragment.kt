/*
 * Shows, in a four-column grid, the MediaStore images whose stored path contains folderPath,
 * newest first, and hands the path of a tapped image to the host gallery. GalleryImageFactory sets
 * the gallery and folderPath directly on the private fields instead of saving them in arguments.
 * onCreateView builds the adapter over the images list before it calls loadImages, because
 * loadImages ends with adapter!!.notifyDataSetChanged.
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
import com.evbetia.estatepro.listitem.ImageGridAdapter
import com.evbetia.estatepro.listitem.ImageItem

class GalleryImageFragment : Fragment() {
    private var gallery: AcvGalleryBase? = null
    private val images = ArrayList<ImageItem>()
    private var adapter: ImageGridAdapter? = null
    private var folderPath: String? = null
    private var viewCache: HashMap<Any, Any>? = null

    private fun loadImages() {
        // With no gallery there is no content resolver to query, so the list stays empty and the
        // adapter is not notified.
        if (gallery == null) return

        // The selection below matches by substring, so a folder path such as /x/DCIM/ also picks
        // up images under /x/DCIM/Sub/.
        val projection = arrayOf(
            "_data",  // 이미지 파일 경로
            "bucket_display_name" //폴더명
        )

        // only images whose path contains the folder path
        val query = gallery!!.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "_data like ? ",
                arrayOf("%$folderPath%"),
                "date_added DESC"
            )
        if (query != null) {
            while (query.moveToNext()) {
                try {
                    val filePath = query.getString(query.getColumnIndex("_data"))
                    val imageName = query.getString(query.getColumnIndex("bucket_display_name"))
                    // The ImageItem gets the bucket display name, which is the folder's name, as
                    // its first value, not the file name.
                    images.add(ImageItem(imageName, filePath))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            query.close()
        }

        adapter!!.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val recyclerView =
            inflater.inflate(R.layout.frag_gallery_image, container, false) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(gallery, 4)
        adapter = ImageGridAdapter(gallery, images)
        adapter?.setListener(object : ImageGridAdapter.ImageClickListener {
            override fun onItemClick(item: ImageItem) {
                // A getMmsIdx() of 0 sends the path to processCapturedImage, and any other value
                // sends it to resizeAndReturn. The gallery is read again on each tap, and the !!
                // expects it to be set.
                if (getGallery(this@GalleryImageFragment)!!.getMmsIdx() == 0) {
                    getGallery(this@GalleryImageFragment)!!.processCapturedImage(item.path)
                } else {
                    getGallery(this@GalleryImageFragment)!!.resizeAndReturn(item.path)
                }
            }
        })
        recyclerView.adapter = adapter
        loadImages()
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

    companion object {
        fun setGallery(fragment: GalleryImageFragment, gallery: AcvGalleryBase?) {
            fragment.gallery = gallery
        }

        fun getGallery(fragment: GalleryImageFragment): AcvGalleryBase? {
            return fragment.gallery
        }

        fun setFolderPath(fragment: GalleryImageFragment, folderPath: String?) {
            fragment.folderPath = folderPath
        }

        @JvmField
        val factory = GalleryImageFactory()
    }

    /**
     * Sets both the gallery and folderPath on a new fragment. Neither is kept in arguments, so
     * both are null on a fragment the system recreates.
     */
    class GalleryImageFactory {
        fun newInstance(gallery: AcvGalleryBase?, folderPath: String?): GalleryImageFragment {
            val fragment = GalleryImageFragment()
            setGallery(fragment, gallery)
            setFolderPath(fragment, folderPath)
            return fragment
        }
    }
}
