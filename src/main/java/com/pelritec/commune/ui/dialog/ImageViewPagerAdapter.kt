/*
 * Shows one image per page for PreviewImageDialogFragment from a list of source strings that only
 * grows. The adapter reaches the fragment through a WeakReference. A tap dismisses the fragment,
 * and a long press opens LoadImageDialogFragment for that page's source. Both do nothing once the
 * fragment is gone.
 */
package com.pelritec.commune.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.R
import com.pelritec.commune.utils.image.ImageLoader
import com.luck.picture.lib.utils.MediaUtils
import java.lang.ref.WeakReference

/**
 * Only the weak reference is stored; the fragment parameter exists only to build it.
 */
class ImageViewPagerAdapter(
    fragment: PreviewImageDialogFragment,
    private val weakReference: WeakReference<PreviewImageDialogFragment> = WeakReference(fragment)
) : RecyclerView.Adapter<ImageViewPagerAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv)
    }

    private val srcList = mutableListOf<String>()

    override fun getItemCount(): Int = srcList.size

    /**
     * Empty lists are ignored. Otherwise the new items are appended and only the new range is
     * announced, so 3 existing items plus 2 new ones notify an insert at 3 with a count of 2.
     */
    fun addData(list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val count = srcList.size
        srcList.addAll(list)
        notifyItemRangeInserted(count, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cx_item_view_pager, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bitmap loads asynchronously. The position check stops a recycled holder, which now
        // shows another item, from receiving a stale image. A null bitmap sets nothing.
        ImageLoader.loadOriginalBitmap(holder.iv.context, srcList[position]) { bitmap ->
            if (bitmap != null && holder.bindingAdapterPosition == position) {
                holder.iv.setImageBitmap(bitmap)
                holder.iv.scaleType =
                    if (MediaUtils.isLongImage(bitmap.width, bitmap.height)) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            }
        }

        holder.iv.setOnLongClickListener {
            weakReference.get()?.let {
                // Uses the position captured at bind time and shows the dialog on the preview
                // fragment's parent manager.
                LoadImageDialogFragment.getInstance(srcList[position])
                    .show(it.parentFragmentManager, "tag_fragment_save_dialog")
            }
            // Returning true consumes the long press, so the tap-to-dismiss listener does not also
            // fire.
            return@setOnLongClickListener true
        }
        holder.iv.setOnClickListener {
            weakReference.get()?.dismiss()
        }
    }
}
