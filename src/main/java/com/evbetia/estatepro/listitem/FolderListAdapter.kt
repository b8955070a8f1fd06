package com.evbetia.estatepro.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evbetia.estatepro.R

import java.util.ArrayList

class FolderListAdapter
/**
 * Instantiates a new Folder list adapter.
 *
 * @param items the folder items
 */
    (private val items: ArrayList<AttachmentItem>) : RecyclerView.Adapter<FolderListAdapter.FolderViewHolder>() {
    // While this is null, folder clicks are ignored.
    private var folderClickListener: OnFolderClickListener? = null

    // Set anew in each onCreateViewHolder, so every holder is bound with the loader from the most
    // recent creation.
    private var imageLoader: com.androidquery.AQuery? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Gets folder click listener.
     *
     * @return the folder click listener
     */
    fun getFolderClickListener(): OnFolderClickListener? {
        return folderClickListener
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = items[position]
        // Needs onCreateViewHolder to have run first. Before that the field is null and this
        // throws.
        val loader = imageLoader!!
        loader.id(holder.image)
        loader.image(item.thumbnail, 250)
        // The listener is read at click time, so one set after binding still takes effect.
        loader.clicked(View.OnClickListener { getFolderClickListener()?.onFolderClick(item, holder) })
        holder.nameText.text = item.name
    }

    /**
     * On create view holder folder view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the folder view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        // Built from the parent's context. This replaces the loader every earlier holder was
        // using.
        imageLoader = com.androidquery.AQuery(parent.context)
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.grid_item_folder, parent, false)
        return FolderViewHolder(v)
    }

    /**
     * The type Folder view holder.
     */
    inner class FolderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The Image.
         */
        var image: ImageView = v.findViewById<View>(R.id.img) as ImageView
            /**
             * Assigned once from the inflated layout. Only this class can reassign it.
             */
            private set
        /**
         * The Name text.
         */
        var nameText: TextView = v.findViewById<View>(R.id.textName) as TextView
            private set
    }


    /**
     * Sets folder click listener.
     *
     * @param folderClickListener the folder click listener
     */
    fun setFolderClickListener(folderClickListener: OnFolderClickListener?) {
        this.folderClickListener = folderClickListener
    }

    /**
     * The interface On folder click listener.
     */
    interface OnFolderClickListener {
        /**
         * On folder click.
         *
         * @param item   the item
         * @param holder the holder
         */
        fun onFolderClick(item: AttachmentItem, holder: FolderViewHolder)
    }
}
