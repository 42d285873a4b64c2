/*
 * Shows one row per page. pageCount sets how many rows exist, and pageImages maps a page index to
 * its rendered image once it is ready. A row with no entry shows a progress bar, and a row with an
 * entry loads its image through Glide. Neither property refreshes the list when it changes, so
 * callers must notify the adapter after updating them.
 */
package com.pelvelix.newprint.docprint.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import model.PageImageInfo
import com.bumptech.glide.signature.ObjectKey

@StabilityInferred(parameters = 0)
class PageImageAdapter: RecyclerView.Adapter<PageImageAdapter.PageViewHolder>() {

    var pageCount = 1
    val pageImages = mutableMapOf<Int, PageImageInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pelvelix_app_item_page_image, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageInfo = pageImages[position]
        val progressBar = holder.progressBar
        val imageView = holder.imageView
        if (pageInfo != null) {
            progressBar.visibility = View.GONE
            val path = pageInfo.path
            Glide.with(holder.itemView.context)
                .load(path)
                .signature(ObjectKey("${path}-${pageInfo.suffix}"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        } else {
            progressBar.visibility = View.VISIBLE
            // Clearing cancels any pending load into this recycled view, so an earlier page's
            // image cannot land on it while the progress bar shows.
            Glide.with(holder.itemView.context).clear(imageView)
            imageView.setImageResource(0)  // 清除残影
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.requireViewById(R.id.imageView)
        val progressBar: ProgressBar = itemView.requireViewById(R.id.progressBar)
    }
}
