/*
 * This grid adapter shows print modes, each cell with a preview of one shared source bitmap
 * processed for that mode, the mode name and a check mark for selectMode. Every full bind starts a
 * PrintModeTask, which scales the bitmap to a square a third of the screen wide and runs
 * ImageFilterProcessor.doImageMode for the item's type. The result is then loaded through Glide
 * with rounded corners. A per-bind token stored as the ImageView's tag drops results from tasks
 * whose view has been rebound since. A tap moves the selection, refreshes the old and new cells
 * with a payload, and then reports the mode through callback.
 */
package com.pelvelix.newprint.print.newparam.dialog

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.newparam.ImageFilterProcessor
import com.dorvivia.common.print.bean.PrintModeData
import com.dorvivia.common.view.themeview.ImageCheckThemeView

class PrintModeAdapter :
    BaseQuickAdapter<PrintModeData, BaseViewHolder>(R.layout.common_item_print_mode_view) {

    /**
     * This is the source for every preview. While it is null, convert starts no task and the icon
     * keeps whatever it last showed. setBitmap alone does not rebind any cell.
     */
    private var bitmap: Bitmap? = null

    var callback: OnModeSelectCallback? = null

    /**
     * -1 leaves every cell unchecked only as long as no item has type -1.
     */
    var selectMode = -1

    init {
        addChildClickViewIds(R.id.mode_panel_layout)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: PrintModeData = getItem(position)
                when (view.id) {
                    R.id.mode_panel_layout -> {
                        // selectMode is updated before the callback runs, so a listener reading
                        // selectMode sees the new value.
                        notifyNewSelectId(item.type)

                        callback?.onMode(item.type)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    // 更新选中模式，并刷新旧选中项与新选中项
    private fun notifyNewSelectId(selectMode: Int) {
        // Positions are found by the first matching type. An old mode of -1, or one missing from
        // data, gives -1, which is skipped below.
        val typeArray = data.map { it.type }

        val oldSelectMode = this.selectMode
        this.selectMode = selectMode

        val oldPosition = typeArray.indexOf(oldSelectMode)
        val newPosition = typeArray.indexOf(this.selectMode)

        if (oldPosition in 0 until data.size) {
            notifyItemChanged(oldPosition, "")
        }

        if (newPosition in 0 until data.size) {
            notifyItemChanged(newPosition, "")
        }
    }

    override fun convert(holder: BaseViewHolder, item: PrintModeData) {
        val borderImage = holder.getView<ImageView>(R.id.icon_image)
        // A fresh object is created on each bind and compared by identity. For example, if a view
        // is recycled from mode 1 to mode 2 and the mode 1 task finishes later, the tag no longer
        // matches and that result is dropped.
        val bindToken = Any()
        borderImage.setTag(R.id.icon_image, bindToken)
        bitmap?.let { bmp ->
            val width = context.resources.displayMetrics.widthPixels / 3
            PrintModeTask(item.type, bmp, width, width, object : PrintModeTask.PrintModeImageCallback {
                override fun onResult(bitmap: Bitmap?) {
                    if (borderImage.getTag(R.id.icon_image) === bindToken) {
                        showImage(borderImage, bitmap)
                    }
                }
            }).execute()
        }

        holder.setText(R.id.mode_name_text, item.name)

        showSelectBorder(holder, item)
    }

    /**
     * A payload bind only redraws the check mark, so a selection change does not restart the
     * preview tasks.
     */
    override fun convert(holder: BaseViewHolder, item: PrintModeData, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        showSelectBorder(holder, item)
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    private fun showImage(view: ImageView, bmp: Bitmap?) {
        val radius = app.generated.Sizes.dimenPx(context, R.dimen.dp_8)
        Glide.with(context)
            .asDrawable()
            .load(bmp)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .transform(RoundedCorners(radius))
            .into(view)
    }

    private fun showSelectBorder(holder: BaseViewHolder, item: PrintModeData) {
        val selectView = holder.getView<ImageCheckThemeView>(R.id.mode_select_image)
        selectView.setCheck(item.type == selectMode)
    }

    class PrintModeTask(
        val type: Int,
        val bitmap: Bitmap?,
        val constraintWidth: Int?,
        val constraintHeight: Int?,
        val callback: PrintModeImageCallback?
    ) : AsyncTask<String, Int, Bitmap?>() {

        override fun doInBackground(vararg params: String): Bitmap? {

            var targetBitmap = bitmap
            // Scaling happens only when the bitmap and both constraints are non-null. Otherwise
            // the unscaled bitmap, or null, goes straight to doImageMode.
            if (targetBitmap != null) {
                val lWidth = constraintWidth
                val lHeight = constraintHeight
                if (lWidth != null && lHeight != null) {
                    targetBitmap = Bitmap.createScaledBitmap(targetBitmap, lWidth, lHeight, true)
                }
            }

            return ImageFilterProcessor.doImageMode(targetBitmap, type)
        }

        /**
         * AsyncTask delivers this on the main thread, so the callback can update views.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)

            callback?.onResult(bitmap)
        }

        interface PrintModeImageCallback {
            fun onResult(bitmap: Bitmap?)
        }
    }

    interface OnModeSelectCallback {
        fun onMode(mode: Int)
    }
}
