/*
 * Shows print preview pages, one image path per row, and sizes each row from its loaded bitmap's
 * aspect ratio. Binding a row sets its check mark from selectedImages, writes the page label and
 * starts a BitmapLoadTask. A BitmapLoadListener, created with the holder and its bind-time
 * position, applies the bitmap only if the holder still sits at that position. Tapping a row's
 * check area toggles its path in selectedImages, rebinds that row with a payload and calls
 * pageChangeCallback while any page stays selected.
 */
package com.dorvivia.common.print.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvivia.common.R
import com.pelvelix.newprint.print.newparam.item.callback.SelectPageChangeCallback
import com.dorvivia.common.view.themeview.ImageCheckThemeView
import loader.BitmapLoadTask
import options.ImageOptions

class PrintPreviewAutoHeightAdapter: BaseQuickAdapter<String, PrintPreviewAutoHeightAdapter.ViewHolder>(R.layout.item_grid_print_preview, null) {

    var placeholder: Bitmap? = null

    var pageChangeCallback: SelectPageChangeCallback? = null

    var imageOptions = ImageOptions()

    /**
     * Holds the item strings themselves, so two rows with equal paths show and toggle the same
     * selection state.
     */
    var selectedImages = arrayListOf<String>()

    init {
        addChildClickViewIds(R.id.llayout_check)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llayout_check -> {
                    // With a single page the check area is hidden and taps change nothing.
                    if (data.count() <= 1) {
                        return@setOnItemChildClickListener
                    }

                    // A tap toggles the page's selection and refreshes just its check mark.
                    val item = data[position]
                    if (!selectedImages.remove(item)) {
                        selectedImages.add(item)
                    }
                    // The non-empty payload sends the rebind to the payload overload of convert,
                    // which only sets the check mark and so does not reload the bitmap.
                    notifyItemChanged(position, "")

                    // Removing the last selected page sends no callback.
                    if (selectedImages.count() >= 1) {
                        // The callback carries no page; the listener reads the selection itself.
                        pageChangeCallback?.onPageSelectChange()
                    }
                }
            }
        }
    }

    override fun convert(holder: ViewHolder, item: String, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setIsSelected(selectedImages.contains(item))
    }

    override fun convert(holder: ViewHolder, item: String) {
        holder.setIsSelected(selectedImages.contains(item))
        holder.showPageIndex(holder.bindingAdapterPosition, itemCount)

        // Kept so the load listener can tell whether this holder was recycled for another row
        // before the bitmap arrived.
        val position = holder.bindingAdapterPosition

        BitmapLoadTask(
            context,
            item,
            imageOptions,
            null,
            true,
            placeholder,
            context.resources.displayMetrics.widthPixels / 2,
            context.resources.displayMetrics.widthPixels / 2
        ).apply {
            bitmapLoadListener = BitmapLoadListener(holder, position)
        }.execute()
    }

    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        /**
         * If this is null, showPageIndex leaves the label and check area untouched.
         */
        var context: Context? = itemView.context

        var clayoutContent: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clayout_content)!!

        var ivContent: ImageView = itemView.findViewById<ImageView>(R.id.iv_content)!!

        var ivCheck: ImageCheckThemeView = itemView.findViewById<ImageCheckThemeView>(R.id.iv_check)!!

        var tvPage: TextView = itemView.findViewById<TextView>(R.id.tv_page)!!

        var llayoutCheck: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llayout_check)!!

        fun setIsSelected(isSelected: Boolean) {
            ivCheck.setCheck(isSelected)
        }

        fun showPageIndex(currentIndex: Int, totalCount: Int) {
            context?.getString(R.string.page_index)?.let {
                tvPage.text = String.format(it, currentIndex + 1, totalCount)
                // The check area shows only when there is more than one page, matching the click
                // guard in init.
                llayoutCheck.visibility = if (totalCount > 1) View.VISIBLE else View.GONE
            }
        }

        fun setImage(bitmap: Bitmap?, position: Int) {
            bitmap?.let {
                // A 1200×800 bitmap gives 1.5 and the ratio "1.5:1", so the content box is 1.5
                // times wider than tall.
                val whProportion = bitmap.width.toFloat() / bitmap.height.toFloat()

                val params = clayoutContent.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "${whProportion}:1"

                // The margin is set in both branches because recycled holders keep the params of
                // their previous row.
                if (position == 0) {
                    params.topMargin = app.generated.Sizes.dimenPx(context, R.dimen.dp_16_0)
                } else {
                    params.topMargin = 0
                }

                // Assigning the params back makes the new ratio and margin take effect.
                clayoutContent.layoutParams = params

                ivContent.setImageBitmap(it)
            }
        }
    }

    private class BitmapLoadListener: BitmapLoadTask.BitmapLoadListener {

        private var holder: ViewHolder? = null

        /**
         * Bind-time adapter position, compared with the holder's current position when loading
         * finishes.
         */
        private var position = 0

        constructor(holder: ViewHolder, position: Int) {
            this.holder = holder
            this.position = position
        }

        override fun onLoadFinished(bitmap: Bitmap?) {
            // The holder may have been rebound to another item while loading
            if (holder?.bindingAdapterPosition ?: -1 != position) {
                return
            }

            holder?.setImage(bitmap, position)
        }
    }
}
