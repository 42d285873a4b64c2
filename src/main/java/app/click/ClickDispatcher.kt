/*
 * Routes view clicks from many list adapters and dialogs to kind-specific handlers inside one when
 * block. Each handler casts target and payload to the concrete types its kind expects, so a
 * ClickDispatcher must be built with a matching kind and objects, or the cast throws
 * ClassCastException at click time rather than at construction. Most selection handlers follow one
 * order: store the new selection on the adapter, rebind the affected rows, then call the adapter's
 * optional listener, which reaches into its owning activity, fragment or dialog. Some handlers
 * leave the screen through finish, setResult or startActivity. Others pass work off the click to a
 * TaskExecutor, a download queue or a delayed post.
 */
package app.click

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.device.callbacks.DeviceComponent
import app.device.callbacks.MultiTaskRunnable
import app.callback5.CallbackDispatcher
import app.callback5.FileUtils2
import app.callback5.TaskExecutor
import app.download.ChangeCallbackHolder
import app.event.MessageEvent
import app.codec.TattooFilterDialog
import app.generated.Helpers
import app.compat2.LanguageManager
import app.ticket.view.MediaItem
import app.model.MenuItemData
import com.pelvelix.newprint.text.bean.PageSize
import model.Segment
import model.LtlProduct
import com.pelvelix.newprint.text.view.PageSizeDialog
import app.tattoo.ai.EditLabelCallbacks
import app.tattoo.ai.IndexedText
import app.tattoo.ai.TemplateLoadTask
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.base.CategoryNameCheck
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.device.adapter.DeviceAdapter
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.dialog.SkipCategoryCheckDialog
import com.pelvelix.newprint.docprint.adapter.DocumentListAdapter
import com.pelvelix.newprint.document.AddDocuments
import com.pelvelix.newprint.document.FileHomeActivity
import com.pelvelix.newprint.document.adapter.DocumentFileAdapter
import com.pelvelix.newprint.document.adapter.DocumentPreviewAdapter
import com.pelvelix.newprint.history.dialog.PrintHistoryMoreDialog
import com.pelvelix.newprint.home.adapter.HomeMenuAdapter
import com.pelvelix.newprint.home.adapter.MaterialLabelAdapter
import com.pelvelix.newprint.home.adapter.TinyGapLabelPrimaryCategoryAdapter
import com.pelvelix.newprint.label.adapter.TemplateCategoryAdapter
import com.pelvelix.newprint.language.Language
import com.pelvelix.newprint.language.LanguageActivity
import com.pelvelix.newprint.language.adapter.LanguageAdapter
import com.pelvelix.newprint.print.adapter.ChoosePaperTypeAdapter
import com.pelvelix.newprint.print.bean.ChoosePaperSubType
import com.pelvelix.newprint.print.view.PrintCategoryView
import com.pelvelix.newprint.room.entity.LocalDocument
import com.pelvelix.newprint.setting.adapter.FAQAdapter
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity
import com.pelvelix.newprint.shippingpdf.adapter.CropRatioAdapter
import com.pelvelix.newprint.shippingpdf.adapter.LtlProductAdapter
import com.pelvelix.newprint.sticker.adapter.StickerAdapter
import com.pelvelix.newprint.sticker.adapter.StickerGroupAdapter
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter
import com.pelvelix.newprint.tattoo.adapter.TattooNewImageFilterAdapter
import com.pelvelix.newprint.tattoo.adapter.TattooTemplateGroupAdapter
import com.pelvelix.newprint.text.adapter.PageSizeAdapter
import com.pelvelix.newprint.ticket.adapter.TicketFaultImageAdapter
import com.pelvelix.newprint.ticket.adapter.TicketMediaAdapter
import com.pelvelix.newprint.ticket.adapter.TicketPendingMediaAdapter
import com.pelvelix.newprint.ticket.adapter.TicketReplyImageAdapter
import com.pelvelix.newprint.web.WebBrowserActivity
import com.pelvelix.newprint.web.WebHomeActivity
import com.pelvelix.newprint.web.adapter.WebIconAdapter
import com.dorvivia.api.bean.CropRatioBean
import com.dorvivia.api.bean.FaqItemBean
import com.dorvivia.api.bean.MaterialLabel
import com.dorvivia.api.bean.Sticker
import com.dorvivia.api.bean.TattooTemplateGroup
import com.dorvivia.api.bean.TemplateCategory
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.text.MessageFormat
import org.greenrobot.eventbus.EventBus

/**
 * Click listener shared by many adapters and dialogs: [kind] picks the handler,
 * [target] and [payload] are the objects that handler works on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Dispatches on kind; every branch returns, and a kind without its own branch, including 13,
     * 14 and anything above 28, falls to the else branch and is treated as a tattoo template group
     * click.
     */
    override fun onClick(view: View) {
        // The fields are read into locals once so each branch casts them to its own types.
        val owner: Any? = this.target
        val value: Any? = this.payload
        when (this.kind) {
            0 -> {
                val adapter = owner as TemplateCategoryAdapter
                val category = value as TemplateCategory
                // The selection is stored before the refresh so every rebound row can compare its
                // id against it; the consumer sees the category only after the list is redrawn.
                adapter.selectedId = category.id
                adapter.notifyDataSetChanged()
                val consumer = adapter.selectionHandler
                consumer?.accept(category)
                return
            }

            1 -> {
                val adapter2 = owner as PageSizeAdapter
                val namedValue = value as PageSize
                // The clicked size is turned back into its adapter position through
                // getItemPosition, so a PageSize not in the adapter's data gives -1.
                adapter2.setSelectedPosition(adapter2.getItemPosition(namedValue))
                adapter2.listener?.let { sizeListener ->
                    val holder = sizeListener.target as PageSizeDialog
                    holder.definePageSize.scale = namedValue.scale
                    // MessageFormat renders a numeric scale with the locale's number format
                    // instead of toString, so 1500 would show as 1,500 in an English locale.
                    holder.etInput.setText(MessageFormat.format("{0}", namedValue.scale))
                    return
                } ?: return
            }

            2 -> {
                val adapter3 = owner as LanguageAdapter
                adapter3.selectListener?.let { languageListener ->
                    val activity = languageListener.target as LanguageActivity
                    val language = value as Language
                    // The language is stored before it is applied to the context, then the
                    // restart_activity event tells EventBus subscribers to rebuild, and only then
                    // does the language screen close itself.
                    LanguageManager.language = language
                    LanguageManager.applyLanguage(activity.mContext, language)
                    val event = MessageEvent()
                    event.message = "restart_activity"
                    EventBus.getDefault().post(event)
                    activity.finish()
                    return
                } ?: return
            }

            3 -> {
                val multiAdapter = owner as DeviceAdapter
                multiAdapter.selectListener?.let { holder ->
                    val component = holder.payload as DeviceComponent
                    val device = component.host.activity
                    val localDevice = value as LocalDevice?
                    if (localDevice != null) {
                        device.stopScanDevice()
                        device.hasBluePermissions(
                            CallbackDispatcher(
                                5,
                                device,
                                false,
                                localDevice
                            )
                        )
                    }
                    return
                } ?: return
            }

            4 -> {
                val adapter = owner as TicketFaultImageAdapter
                adapter.imageListener?.let { listener ->
                    listener.invoke(value as String)
                }
                return
            }

            5 -> {
                val holder = owner as BaseViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // A negative bindingAdapterPosition means the holder is not bound to a row, for
                // example while it is being removed, so the preview is skipped.
                if (bindingAdapterPosition >= 0) {
                    val adapter = value as TicketMediaAdapter
                    val listener = adapter.previewListener
                    if (listener != null) {
                        listener.invoke(bindingAdapterPosition)
                        return
                    }
                }
                return
            }

            6 -> {
                val item = owner as MediaItem
                val path = item.path
                // A null or empty media path is not previewed.
                if (!path.isNullOrEmpty()) {
                    val adapter = value as TicketPendingMediaAdapter
                    val listener = adapter.previewListener
                    if (listener != null) {
                        listener.invoke(path)
                        return
                    }
                }
                return
            }

            7 -> {
                val holder = owner as BaseViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Same position guard as the preview case; the remove listener receives the row
                // position, not the item.
                if (bindingAdapterPosition >= 0) {
                    val adapter = value as TicketPendingMediaAdapter
                    val listener = adapter.removeListener
                    if (listener != null) {
                        listener.invoke(bindingAdapterPosition)
                        return
                    }
                }
                return
            }

            8 -> {
                val adapter = owner as TicketReplyImageAdapter
                adapter.imageListener?.let { listener ->
                    val item = value as MediaItem
                    // The path is forced non-null here, so a reply image without a path throws
                    // instead of being skipped.
                    listener.invoke(item.path!!)
                }
                return
            }

            9 -> {
                val holder = owner as BaseViewHolder
                val position = holder.adapterPosition
                // This branch reads adapterPosition and also checks it against data.size, so a
                // stale position past the end of the list is ignored.
                if (position >= 0) {
                    val adapter = value as DocumentListAdapter
                    if (position < adapter.data.size) {
                        // In selection mode a click only toggles that row; the action listener is
                        // called only when the adapter is not selectable.
                        if (adapter.selectable) {
                            adapter.toggleSelection(position)
                            return
                        }
                        val listener = adapter.actionListener
                        if (listener != null) {
                            // The listener receives the document and its position boxed as an
                            // Integer.
                            listener.invoke(
                                adapter.data[position],
                                Integer.valueOf(position)
                            )
                            return
                        }
                        return
                    }
                    return
                }
                return
            }

            10 -> {
                val adapter = owner as DocumentFileAdapter
                // Without the adapter helper the click does nothing; its target must be the
                // AddDocuments activity that supplies the action filter.
                val adapter3 = adapter.adapterHelper ?: return
                val documents = adapter3.target as AddDocuments
                val filter = documents.actionFilter
                val localDocument = value as LocalDocument
                // With the "pdf" filter the picked file is handed back to the caller through
                // setResult with code 3; any other or null filter opens the file in
                // FileHomeActivity as a VIEW intent instead.
                if (filter != null && filter.equals("pdf")) {
                    try {
                        val fromFile = Uri.fromFile(File(localDocument.pdfPath))
                        val intent = Intent(documents, ShippingPdfActivity::class.java)
                        intent.data = fromFile
                        documents.setResult(3, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The activity finishes even when building the intent threw, so a failed pick
                    // still closes the screen, just with no result or launch.
                    documents.finish()
                    return
                }
                try {
                    val fromFile2 = Uri.fromFile(File(localDocument.pdfPath))
                    val intent2 = Intent(documents, FileHomeActivity::class.java)
                    intent2.action = "android.intent.action.VIEW"
                    intent2.data = fromFile2
                    documents.startActivity(intent2)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                // As in the pdf path, the screen closes whether or not startActivity succeeded.
                documents.finish()
                return
            }

            11 -> {
                val adapter = owner as DocumentPreviewAdapter
                adapter.previewActivity?.let { activity ->
                    val segment = value as Segment
                    // The segment's label is used as a file path; a missing file makes the click
                    // do nothing.
                    val file = File(segment.label)
                    if (file.exists()) {
                        // The file work runs on the TaskExecutor as a MultiTaskRunnable of kind
                        // 11, keeping it off the click thread.
                        TaskExecutor.getInstance().execute(
                            MultiTaskRunnable(
                                activity,
                                11,
                                segment,
                                file
                            )
                        )
                        return
                    }
                    return
                } ?: return
            }

            12 -> {
                val adapter = owner as WebIconAdapter
                adapter.itemClickListener?.let { iconListener ->
                    val homeActivity = iconListener.target as WebHomeActivity
                    val context = homeActivity.mContext
                    // The menu item's title is a string resource id, resolved through the activity
                    // before it is sent as the browser's title extra.
                    val title = homeActivity.getString((value as MenuItemData).title)
                    // The browser always opens the same fixed url extra; only the title differs
                    // between icons.
                    val intent3 = Helpers.buildIntent(
                        context,
                        WebBrowserActivity::class.java,
                        "url",
                        "https://www.baidu.com/"
                    )
                    intent3.putExtra("title", title)
                    context.startActivity(intent3)
                    return
                } ?: return
            }

            // Kinds 13 and 14 were the item-click lambdas of the adapter library's binder and
            // provider adapters, merged in by the shrinker; the library runs its own, and nothing
            // in the app builds a ClickDispatcher with those kinds.

            15 -> {
                val customDialog = owner as SkipCategoryCheckDialog
                val switchCompat = value as SwitchCompat
                // The switch state is written to a global flag that CategoryNameCheck reads
                // elsewhere, so it affects later checks outside this dialog.
                CategoryNameCheck.skipShowCategoryNameCheck = switchCompat.isChecked
                // One of two toast messages is chosen from the same switch state, then the dialog
                // closes.
                ToastUtils.showToast(
                    customDialog.context,
                    if (switchCompat.isChecked) "已跳过 showCategoryName 判断" else "已开启 showCategoryName 判断"
                )
                customDialog.dismiss()
                return
            }

            16 -> {
                (owner as ChoosePaperTypeAdapter?)?.selectSubType(value as ChoosePaperSubType, view)
                return
            }

            17 -> {
                // The payload must be a Context, passed to the static handler together with the
                // clicked view.
                PrintCategoryView.onPaperOrDeviceClick(
                    owner as PrintCategoryView,
                    value as Context,
                    view
                )
                return
            }

            18 -> {
                val adapter4 = owner as FAQAdapter
                val faqItemBean = value as FaqItemBean
                // Flipping isShow expands or collapses the answer; only that row is rebound,
                // located again through getItemPosition.
                faqItemBean.isShow = !faqItemBean.isShow
                adapter4.notifyItemChanged(adapter4.getItemPosition(faqItemBean))
                return
            }

            19 -> {
                val adapter5 = owner as CropRatioAdapter
                val bean = value as CropRatioBean
                // The selected id is stored even without a listener, and the full refresh at the
                // end runs in both cases.
                adapter5.selectedRatioId = bean.id
                adapter5.listener?.let { cropListener ->
                    val fragment = cropListener.fragment
                    var freeCrop = true
                    // A null ratio means free cropping; any other ratio switches free cropping off
                    // and then fixes the crop frame to that ratio, in that order.
                    if (bean.ratio != null) {
                        freeCrop = false
                    }
                    fragment.cropLayout.setIsFreeCrop(freeCrop)
                    if (bean.ratio != null) {
                        fragment.cropLayout.setCropRatio(bean.ratio)
                    }
                }
                adapter5.notifyDataSetChanged()
                return
            }

            20 -> {
                val adapter6 = owner as LtlProductAdapter
                // Despite its name, selectedIndex holds a product id, so the old row is found by
                // scanning for that id; a miss leaves oldPosition at -1.
                val oldId = adapter6.selectedIndex
                val products = adapter6.data
                // Example: ids 7, 9, 4 with selectedIndex 9, and a click on product 4, gives
                // oldPosition 1 and newPosition 2, and both rows are rebound.
                var oldPosition = 0
                while (true) {
                    if (oldPosition >= products.size) {
                        oldPosition = -1
                        break
                    }
                    val product = products[oldPosition]
                    if (product != null && product.id == oldId) {
                        break
                    }
                    oldPosition++
                }
                val selected = value as LtlProduct
                val newId = selected.id
                adapter6.selectedIndex = newId
                var newPosition = -1
                val currentProducts = adapter6.data
                for (position in 0 until currentProducts.size) {
                    val product = currentProducts[position]
                    if (product != null && product.id == newId) {
                        newPosition = position
                        break
                    }
                }
                if (oldPosition >= 0) {
                    // The empty-string payload asks for a partial rebind of just those rows rather
                    // than a full bind.
                    adapter6.notifyItemChanged(oldPosition, "")
                }
                adapter6.notifyItemChanged(newPosition, "")
                return
            }

            21 -> {
                val sheetDialog: BaseBottomSheetDialog = owner as PrintHistoryMoreDialog
                (value as Runnable).run()
                sheetDialog.dismiss()
                return
            }

            22 -> {
                val adapter7 = owner as HomeMenuAdapter
                // With no handler set the menu click is ignored.
                adapter7.colorPicker?.onMenuItemClick(value as MenuItemData)
                return
            }

            23 -> {
                val adapter8 = owner as MaterialLabelAdapter
                val label = value as MaterialLabel
                // The new id is stored first; the fragment then loads materials for that label,
                // and the list is redrawn whether or not a listener exists.
                adapter8.selectedId = label.id
                adapter8.selectionListener?.let { labelListener ->
                    val fragment = labelListener.fragment
                    fragment.loadMaterials(label.getId())
                }
                adapter8.notifyDataSetChanged()
                return
            }

            24 -> {
                val adapter9 = owner as TinyGapLabelPrimaryCategoryAdapter
                val group = value as TinyGapLabelCategoryGroup
                val id = group.id
                // The selection is stored and the list redrawn before the optional callback
                // receives the group.
                adapter9.selectedId = id
                adapter9.notifyDataSetChanged()
                adapter9.categoryClickListener?.invoke(group)
                return
            }

            25 -> {
                val adapter10 = owner as StickerAdapter
                adapter10.clickListener?.let { stickerListener ->
                    val activity2 = stickerListener.activity
                    val stickerlabel = value as Sticker.Stickerlabel
                    val cover =
                        stickerlabel.getMedia().getCover()
                    // The cached copy lives in the app's external "sticker" directory under the
                    // cover's file name; the !! makes the click throw if that directory is
                    // unavailable.
                    val fileName = FileUtils2.getFileName(cover)
                    val fullPath = MessageFormat.format(
                        "{0}/{1}",
                        (CachePathProvider.instance.context as Context).getExternalFilesDir(
                            "sticker"
                        )!!.absolutePath,
                        fileName
                    )
                    // A sticker already on disk is returned at once as RESULT_OK with its path,
                    // and the picker closes.
                    if (FileUtils2.fileExistsPath(fullPath)) {
                        val intent4 = Intent()
                        intent4.putExtra("path", fullPath)
                        activity2.setResult(Activity.RESULT_OK, intent4)
                        activity2.finish()
                        return
                    }
                    // Otherwise a loading dialog is shown and the cover is downloaded into the
                    // same sticker directory under the same file name, so a later click finds it
                    // cached.
                    activity2.showLoadingDialog()
                    val request = DownloadManager.Request(Uri.parse(cover))
                    request.setAllowedNetworkTypes(3)
                    request.setNotificationVisibility(2)
                    request.setTitle("DownLoad")
                    request.setMimeType("file/*")
                    request.setDescription(fileName)
                    request.setAllowedOverRoaming(false)
                    request.setDestinationInExternalFilesDir(activity2.mContext, "sticker", fileName)
                    // The request is queued together with the sticker label, so the holder can
                    // match the finished download back to it.
                    ChangeCallbackHolder.getInstance(activity2.mContext).enqueue(request, stickerlabel)
                    return
                } ?: return
            }

            26 -> {
                val adapter11 = owner as StickerGroupAdapter
                val sticker = value as Sticker
                // Clicking the group that is already selected does nothing.
                if (adapter11.selectedPosition != adapter11.getItemPosition(sticker)) {
                    val previousPosition = adapter11.selectedPosition
                    adapter11.selectedPosition = adapter11.getItemPosition(sticker)
                    // The old and new rows are rebound so the highlight moves; the sticker grid is
                    // then replaced with the new group's labels.
                    adapter11.notifyItemChanged(previousPosition)
                    adapter11.notifyItemChanged(adapter11.selectedPosition)
                    adapter11.clickListener?.let { groupListener ->
                        (groupListener.activity).stickerAdapter.setList(sticker.stickerlabel)
                    }
                    return
                }
                return
            }

            27 -> {
                val adapter = owner as TattooImageFilterAdapter
                // selectedPosition holds a filter index value, not a row position, so both the old
                // and the new rows are found by scanning data for a matching index, with -1 on a
                // miss.
                val oldFilter = adapter.selectedPosition
                val filters = adapter.data
                var oldPosition = 0
                while (true) {
                    if (oldPosition >= filters.size) {
                        oldPosition = -1
                        break
                    }
                    if (filters[oldPosition].index == oldFilter) {
                        break
                    }
                    oldPosition++
                }
                val indexedText = value as IndexedText
                val index = indexedText.index
                adapter.selectedPosition = index
                val currentFilters = adapter.data
                var newPosition = 0
                while (true) {
                    if (newPosition >= currentFilters.size) {
                        newPosition = -1
                        break
                    }
                    if (currentFilters[newPosition].index == index) {
                        break
                    }
                    newPosition++
                }
                // Only rows that were found are rebound, each with the partial-update payload.
                if (oldPosition >= 0) {
                    adapter.notifyItemChanged(oldPosition, "")
                }
                if (newPosition >= 0) {
                    adapter.notifyItemChanged(newPosition, "")
                }
                adapter.filterLoader?.let { loader ->
                    val binder = loader.payload as EditLabelCallbacks
                    val intValue = indexedText.index
                    val tattooFilterDialog = loader.target as TattooFilterDialog
                    val tattooEditLabelNewActivity = binder.activity
                    // Index 2 shows the seek bar and uses its progress as the canvas borderColor;
                    // every other index hides the bar and sets borderColor to -1.
                    if (intValue == 2) {
                        tattooFilterDialog.setSeekBarVisible(true)
                        val progress = tattooFilterDialog.seekBar.progress
                        val imageCanvas =
                            tattooEditLabelNewActivity.frameImage.selectedItem
                        if (imageCanvas != null) {
                            imageCanvas.tintColor = intValue
                            imageCanvas.borderColor = progress
                            // Index 11 gets contrast and saturation 53 with layer 23; other
                            // indices get 50, 50 and layer 1.
                            if (intValue != 11) {
                                imageCanvas.contrast = 50
                                imageCanvas.saturation = 50
                                imageCanvas.layer = 1
                            } else {
                                imageCanvas.contrast = 53
                                imageCanvas.saturation = 53
                                imageCanvas.layer = 23
                            }
                        }
                        // The chosen index is also written to the static sessionCount before the
                        // filter is applied to the selected canvas.
                        TattooEditLabelNewActivity.sessionCount = intValue
                        tattooEditLabelNewActivity.applyFilter()
                        return
                    }
                    tattooFilterDialog.setSeekBarVisible(false)
                    val intValue2 = indexedText.index
                    val imageCanvas2 =
                        tattooEditLabelNewActivity.frameImage.selectedItem
                    // With no selected canvas item only the static index is updated before
                    // applyFilter runs.
                    if (imageCanvas2 != null) {
                        imageCanvas2.tintColor = intValue2
                        imageCanvas2.borderColor = -1
                        if (intValue2 != 11) {
                            imageCanvas2.contrast = 50
                            imageCanvas2.saturation = 50
                            imageCanvas2.layer = 1
                        } else {
                            imageCanvas2.contrast = 53
                            imageCanvas2.saturation = 53
                            imageCanvas2.layer = 23
                        }
                    }
                    TattooEditLabelNewActivity.sessionCount = intValue2
                    tattooEditLabelNewActivity.applyFilter()
                    return
                }
                return
            }

            28 -> {
                val adapter12 = owner as TattooNewImageFilterAdapter
                // Same lookup as the other filter adapter: selectedPosition stores a filter index,
                // so the row positions are found by scanning data.
                val oldFilter = adapter12.selectedPosition
                val filters = adapter12.data
                var oldPosition = 0
                while (true) {
                    if (oldPosition >= filters.size) {
                        oldPosition = -1
                        break
                    }
                    if (filters[oldPosition].index == oldFilter) {
                        break
                    }
                    oldPosition++
                }
                val indexedText2 = value as IndexedText
                val index2 = indexedText2.index
                adapter12.selectedPosition = index2
                var newPosition = -1
                val currentFilters = adapter12.data
                for (position in 0 until currentFilters.size) {
                    if (currentFilters[position].index == index2) {
                        newPosition = position
                        break
                    }
                }
                if (oldPosition >= 0) {
                    adapter12.notifyItemChanged(oldPosition, "")
                }
                if (newPosition >= 0) {
                    adapter12.notifyItemChanged(newPosition, "")
                }
                adapter12.filterListener?.let { adjustListener ->
                    val intValue3 = indexedText2.index
                    val tattooAdjustmentsActivity = adjustListener.activity
                    // The filter index is stored as filterMode and as the image processor's
                    // fontIndex, and only index 2 shows the second seek bar.
                    tattooAdjustmentsActivity.filterMode = intValue3
                    if (intValue3 == 2) {
                        tattooAdjustmentsActivity.viewBind.seekBarSecond.visibility = View.VISIBLE
                    } else {
                        tattooAdjustmentsActivity.viewBind.seekBarSecond.visibility = View.GONE
                    }
                    tattooAdjustmentsActivity.imageProcessor.fontIndex = intValue3
                    // Processing reruns after the fields are set so it uses the new filter.
                    tattooAdjustmentsActivity.runImageProcessing()
                    return
                }
                return
            }

            else -> {
                // The template group id is stored so the redraw at the end highlights it.
                val adapter = owner as TattooTemplateGroupAdapter
                val group = value as TattooTemplateGroup
                adapter.selectedGroupId = group.getId()
                adapter.groupListener?.let { entry ->
                    val itemPosition = adapter.getItemPosition(group)
                    val fragment3 = entry.fragment
                    // showAll is cleared before the scroll so the fragment leaves its show-all
                    // state for this group.
                    fragment3.showAll = false
                    val items = fragment3.items
                    fragment3.templateLayoutManager.scrollToPositionWithOffset(
                        items[itemPosition] as Int,
                        0
                    )
                    // The template load is posted 200 ms later on the template list, after the
                    // scroll has been requested.
                    fragment3.templateList.postDelayed(
                        TemplateLoadTask(
                            fragment3,
                            1
                        ),
                        200L
                    )
                }
                adapter.notifyDataSetChanged()
                return
            }
        }
    }
}
