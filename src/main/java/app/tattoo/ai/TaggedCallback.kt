/*
 * Routes callbacks from many screens, dialogs and loaders through one class. Most interface
 * methods switch on kind, cast target to the object that kind serves, and act on it. Several
 * methods ignore kind and assume a single target type, such as the sticker panel for text style,
 * font and drag events, or the cert photo screen for a saved path. Because every cast is
 * unchecked, an instance whose target has a different type than the called method expects fails
 * with a ClassCastException on that call. The no-argument constructor leaves target null, and
 * execute later stores a thread pool there.
 */
package app.tattoo.ai

import com.pelvelix.newprint.R

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.text.Layout
import android.view.View
import canvas.ImageCanvas
import app.flutter.print.MultiCallbackHandler
import app.permission.PrinterConfigHelper
import app.dispatch3.TattooHomeClickListener
import app.dispatch3.C3TattooHomeClickListener
import app.dispatch3.TattooPermissionClickListener
import app.scan2.PrintMenuClickListener
import app.scan2.LocalFileListCallback
import label.material.LabelMaterialFilterOption
import label.material.LabelMaterialScenarioCategory
import com.bumptech.glide.manager.RequestManagerFragment
import app.listeners2.PenSizeDialog
import app.codec.TattooFilterDialog
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback
import app.permission.PrinterManager
import app.generated.Helpers
import app.result.ActivityResultListener
import app.imageview.ProgressListener
import app.sticker.BaseSticker
import app.sticker.TableSticker
import app.sticker.TextSticker
import app.task.ExecutorConfig
import com.pelvelix.newprint.image.fragment.BaseA4ImageTemplateFagment
import app.callback5.FilePathCallback
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.editor.view.LayoutCallback
import com.pelvelix.newprint.home.adapter.MaterialFragmentStateAdapter
import com.pelvelix.newprint.home.fragment.A4TemplateFragment
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.home.fragment.MaterialFragment
import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment
import com.pelvelix.newprint.home.paper.SYZAI50HomeFragment
import com.pelvelix.newprint.image.A4ImageTemplateActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.image.ImagePreViewActivity
import com.pelvelix.newprint.image.TakeCertPhotoActivity
import com.pelvelix.newprint.material.fragment.MaterialListFragment
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooFrameImage
import com.pelvelix.newprint.tattoo.TattooFreeCropActivityNew
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.LabelTemplateCategoriesBean
import com.dorvivia.api.bean.MaterialLabel
import com.dorvivia.api.bean.TextFont
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.dorvivia.common.print.adapter.PrintPreviewConstraintHeightAdapter
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.PrinterHelper
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which behaviour is used and
 * [target] holds the object the callback acts on.
 */
public class TaggedCallback(@JvmField public var target: Any?, public val kind: Int) :
    BitmapCropCallback, OnResultCallback<Any?>, PickCallback, ActivityResultListener, ResultCallback<Any?>,
    TattooFontListener, OnItemChildClickListener, PermissionAction, LayoutCallback, FilePathCallback,
    ProgressListener, v4.TransferProgress.Action {

    /**
     * Leaves target null, so the first execute call builds the pool and keeps it in target.
     */
    public constructor() : this(null, 28)

    /**
     * The index argument is never read, and value is cast to whatever payload the kind loads.
     * Every kind other than 1, 8, 9 and 11 falls into the else branch, which treats the target as
     * an EvmeVelHomeFragment.
     */
    public override fun onResult(index: Int, value: Any?) {
        when (kind) {
            1 -> {
                // The sketch is uploaded: 2 s on, its address, style and prompt (named as the
                // screen's extras) ask for the drawing, whose task GraffitiSubmitCallback polls; on
                // the page's own handler, so that leaving the page stops it.
                val path = value as String?
                val activity = target as TattooGraffitiImgActivity
                activity.handler.postDelayed({
                    ApiHelper.getInstance().getTattooGraffiti(activity.mContext, mapOf("path" to path,
                        "style" to activity.style, "text" to activity.text, "type" to activity.type),
                        GraffitiSubmitCallback(activity))
                }, 2000L)
            }
            8 -> {
                val bean = value as LabelTemplateCategoriesBean?
                val fragment = target as LabelMaterialHomeFragment
                // Nothing is done once isFragmentAlive reports false, so a late response does not
                // reach a fragment whose resources the getString calls below would need.
                if (with(LabelMaterialHomeFragment) { fragment.isFragmentAlive() }) {
                    val allText = fragment.getString(R.string.label_material_all)
                    val allOptionText = fragment.getString(R.string.filter_all)
                    val categories = ArrayList<LabelMaterialScenarioCategory>()
                    // The leading "all" category has a single "all" option, so the list is never
                    // empty; with a null bean or null categories the fragment gets only this
                    // entry.
                    categories.add(
                        LabelMaterialScenarioCategory(
                            "all",
                            allText,
                            com.bumptech.glide.FileHelpers.singletonList(LabelMaterialFilterOption("all", allOptionText))
                        )
                    )
                    if (bean != null) {
                        val beanCategories = bean.categories
                        if (beanCategories != null) {
                            for (category in beanCategories) {
                                // Each category's options also start with "all". A category with
                                // two children yields three options: "all", then each child's id
                                // as a string with its name, and a null name becomes an empty
                                // string.
                                val options = com.bumptech.glide.FileHelpers.arrayListOf(LabelMaterialFilterOption("all", allOptionText))
                                val children = category.children
                                if (children != null) {
                                    for (child in children) {
                                        options.add(LabelMaterialFilterOption(child.id.toString(), child.name ?: ""))
                                    }
                                }
                                categories.add(
                                    LabelMaterialScenarioCategory(category.id.toString(), category.name ?: "", options)
                                )
                            }
                        }
                    }
                    // The whole list is built first and assigned once, so the fragment never sees
                    // a partly filled list.
                    fragment.scenarioCategories = categories
                }
            }
            9 -> {
                val labels = value as List<MaterialLabel>?
                val fragment = target as MaterialFragment
                // The response is dropped unless the fragment still has a host and is added.
                if (fragment.host != null && fragment.isAdded) {
                    // tabFragments is the fragment's own label list, which is cleared here and
                    // refilled below. The cast assumes it is an ArrayList.
                    val labelList = fragment.tabFragments as ArrayList<MaterialLabel>
                    labelList.clear()
                    // The old adapter's cached pages get onDestroy called directly, walked by
                    // index with size() and valueAt. Its label and page maps are emptied only
                    // after that, before the new adapter replaces it.
                    val oldAdapter = fragment.pagerAdapter
                    if (oldAdapter != null) {
                        var i = 0
                        while (i < oldAdapter.fragments.size()) {
                            (oldAdapter.fragments.valueAt(i) as MaterialListFragment).onDestroy()
                            i++
                        }
                        oldAdapter.labels.clear()
                        oldAdapter.fragments.clear()
                    }
                    // A fresh adapter is installed even when no labels arrived, so the pager never
                    // keeps pages from an earlier load.
                    val adapter = MaterialFragmentStateAdapter(fragment)
                    fragment.pagerAdapter = adapter
                    fragment.viewPager.adapter = adapter
                    if (labels != null && labels.size > 0) {
                        labelList.addAll(labels)
                        // Every page stays alive off screen: with 5 labels the limit is 5.
                        fragment.viewPager.offscreenPageLimit = labelList.size
                        // Titles follow label order, so tab i names page i.
                        val titles = arrayOfNulls<String>(labels.size)
                        for (i in labels.indices) {
                            titles[i] = labels[i].name
                        }
                        val newAdapter = fragment.pagerAdapter
                        // The new adapter's labels are reset and then filled from labelList, which
                        // now holds the same labels.
                        val adapterLabels = newAdapter.labels
                        adapterLabels.clear()
                        newAdapter.fragments.clear()
                        if (labelList != null && labelList.size > 0) {
                            adapterLabels.addAll(labelList)
                        }
                        fragment.tabLayout.setTabText(*titles)
                    } else {
                        val newAdapter = fragment.pagerAdapter
                        val adapterLabels = newAdapter.labels
                        adapterLabels.clear()
                        newAdapter.fragments.clear()
                        if (labelList != null && labelList.size > 0) {
                            adapterLabels.addAll(labelList)
                        }
                        // With null or empty labels the adapter is left with an empty label list
                        // and every tab is removed.
                        fragment.tabLayout.removeAllTabs()
                    }
                }
            }
            11 -> {
                // A null list is treated as empty, so categoryGroups never holds null.
                val safeList = (value as List<TinyGapLabelCategoryGroup>?) ?: emptyList()
                val fragment = target as TinyGapLabelHomeFragment
                fragment.categoryGroups = safeList
                // Either adapter may not exist yet. The safe calls then skip it, while
                // categoryGroups still holds the new list.
                fragment.primaryCategoryAdapter?.setNewInstance(safeList.toMutableList())
                fragment.secondaryPagerAdapter?.let {
                    it.groups = fragment.categoryGroups
                    it.notifyDataSetChanged()
                }
                // The previous selection is kept when its id is still present; otherwise the first
                // group is chosen. For example, with groups [a, b, c] and b selected, b stays
                // selected; if a reload returns [x, y], x is chosen.
                if (fragment.categoryGroups.isNotEmpty()) {
                    val targetCategoryId = fragment.categoryGroups.firstOrNull {
                        it.id == fragment.selectedCategoryId
                    }?.id ?: fragment.categoryGroups.first().id
                    // The !! throws if the chosen group's id is null.
                    fragment.selectCategory(targetCategoryId!!, false)
                } else {
                    // With the selection cleared, the next non-empty load falls back to the first
                    // group.
                    fragment.selectedCategoryId = null
                }
                // Refresh and loading indicators end after the data is applied, whichever branch
                // ran.
                fragment.refreshLayout.finishRefresh()
                fragment.dismissLoadingDialog()
            }
            else -> {
                // Same flow as kind 11, for EvmeVelHomeFragment.
                val safeList = (value as List<TinyGapLabelCategoryGroup>?) ?: emptyList()
                // Every kind not matched above lands here, so its target must be this fragment
                // type.
                val fragment = target as EvmeVelHomeFragment
                fragment.categoryGroups = safeList
                fragment.primaryCategoryAdapter?.setNewInstance(safeList.toMutableList())
                fragment.secondaryPagerAdapter?.let {
                    it.groups = fragment.categoryGroups
                    it.notifyDataSetChanged()
                }
                if (fragment.categoryGroups.isNotEmpty()) {
                    val targetCategoryId = fragment.categoryGroups.firstOrNull {
                        it.id == fragment.selectedCategoryId
                    }?.id ?: fragment.categoryGroups.first().id
                    fragment.selectCategory(targetCategoryId!!, false)
                } else {
                    fragment.selectedCategoryId = null
                }
                fragment.refreshLayout.finishRefresh()
                fragment.dismissLoadingDialog()
            }
        }
    }

    /**
     * The text-size, edit-mode, selection and more-fonts events of the font listener do nothing
     * here.
     */
    override fun onTextSizeChanged(size: Float) {
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
    }

    override fun onSelectionChanged(start: Int, end: Int) {
    }

    override fun onFontMoreChanged(isMore: Boolean) {
    }

    /**
     * Toggles the tapped page in the adapter's selected positions; taps on other child views are
     * ignored. Tapping position 3 twice adds it, then removes it.
     */
    public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.llayout_check) {
            val previewAdapter = target as PrintPreviewConstraintHeightAdapter
            if (previewAdapter.selectedPositions.contains(position)) {
                previewAdapter.selectedPositions.remove(position)
            } else {
                previewAdapter.selectedPositions.add(position)
            }
            // The listener is told about the change before the row is redrawn. The non-null
            // payload lets the RecyclerView rebind just that row partially.
            previewAdapter.itemListener?.onPageSelectChange()
            previewAdapter.notifyItemChanged(position, "")
        }
    }

    /**
     * Crop failures do nothing for any kind.
     */
    public override fun onCropFailure(t: Throwable) {
    }

    /**
     * Both kinds return the cropped file's path under the extra "path" with RESULT_OK and then
     * close the screen. The offsets and sizes are not used.
     */
    public override fun onBitmapCropped(uri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        when (kind) {
            0 -> {
                val activity = target as TattooFreeCropActivityNew
                // Kind 0 returns a result only when the activity has an imagePath; otherwise
                // finish is not called here and no result is set.
                if (activity.imagePath != null) {
                    val intent = Intent()
                    intent.putExtra("path", uri.path)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            else -> {
                val intent = Intent()
                intent.putExtra("path", uri.path)
                val activity = target as FreeCropActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    /**
     * Each picked image is reduced to its path, in pick order. Kind 3 opens the page editor from
     * the menu activity, while kinds 5, 7 and 10 open the label editor from their listener's
     * fragment activity.
     */
    public override fun onResult(list: ArrayList<ImageInfo>) {
        when (kind) {
            3 -> {
                val paths = ArrayList<String>()
                for (info in list) {
                    paths.add(info.path)
                }
                TattooEditPageActivity.startWithImages(target as TattooMenuActivity, paths)
            }
            5 -> {
                val paths = ArrayList<String>()
                for (info in list) {
                    paths.add(info.path)
                }
                TattooEditLabelNewActivity.startWithImages(
                        (target as TattooPermissionClickListener).fragment.activity,
                        paths
                )
            }
            7 -> {
                val paths = ArrayList<String>()
                for (info in list) {
                    paths.add(info.path)
                }
                TattooEditLabelNewActivity.startWithImages(
                        (target as C3TattooHomeClickListener).fragment.activity,
                        paths
                )
            }
            10 -> {
                val paths = ArrayList<String>()
                for (info in list) {
                    paths.add(info.path)
                }
                TattooEditLabelNewActivity.startWithImages(
                        (target as TattooHomeClickListener).fragment.activity,
                        paths
                )
            }
            else -> {
                // Any other kind passes the full ImageInfo list to every template fragment of the
                // activity, so all of them receive the same images.
                for (fragment in (target as A4ImageTemplateActivity).fragments) {
                    (fragment as BaseA4ImageTemplateFagment).setImages(list)
                }
            }
        }
    }

    /**
     * The error code and message are never read. Each kind only undoes its own loading state.
     */
    public override fun onError(errorCode: Int, message: String?) {
        when (kind) {
            // A failed graffiti request hides the loader and closes the page.
            1 -> {
                val activity = target as TattooGraffitiImgActivity
                activity.dismissLoadingDialog()
                activity.finish()
            }
            // For kind 8, the categories the fragment already holds stay unchanged.
            8 -> {
            }
            9 -> {
                val it = target as MaterialFragment
                // Only this flag is reset on failure; the existing tabs and adapter are left
                // untouched.
                it.materialLoaded = false
            }
            11 -> {
                val it = target as TinyGapLabelHomeFragment
                it.dismissLoadingDialog()
                it.refreshLayout.finishRefresh()
                it.showToastById(R.string.inbox_load_failed)
            }
            else -> {
                val it = target as EvmeVelHomeFragment
                it.dismissLoadingDialog()
                it.refreshLayout.finishRefresh()
                it.showToastById(R.string.inbox_load_failed)
            }
        }
    }

    /**
     * The print screen depends on a flag read through Helpers. When the flag is set,
     * CommonPrintActivity opens with the IMAGE type; otherwise PrintActivity gets the path
     * directly. Both calls receive the same trailing 0.
     */
    public override fun onResult(path: String) {
        val commonPrint = Helpers.checkFlags(PrinterConfigHelper.Companion)
        val it = target as TakeCertPhotoActivity
        if (commonPrint) {
            CommonPrintActivity.start(it.mContext, PrintType.IMAGE, path, 0)
            return
        }
        PrintActivity.start(it.mContext, path, 0)
    }

    public override fun onBitmapCropped(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                // Crop state comes from the static cropEvent the frame set before opening the crop
                // screen: its param2 is the frame and its param1 the canvas.
                val cropEvent: MultiCallbackHandler = TattooFreeCropActivityNew.cropEvent
                val frame = cropEvent.param2 as TattooFrameImage
                // The frame's listener is told first, and then the canvas takes the bitmap.
                // updateCenter runs after the image is set, so it works on the new bitmap.
                frame.clickListener?.onBitmap(bitmap)
                val canvas = cropEvent.param1 as ImageCanvas
                canvas.bitmap = bitmap
                canvas.imageView.apply {
                    setImage(bitmap)
                    invalidate()
                }
                canvas.updateCenter()
                // The frame is redrawn after the canvas has its new center, just before the crop
                // screen closes. Other kinds ignore the bitmap.
                frame.invalidate()
                (target as TattooFreeCropActivityNew).finish()
            }
            else -> {
            }
        }
    }

    public override fun onSuccess(obj: Any?) {
        when (kind) {
            6 -> {
                val it = target as A4TemplateFragment
                // The raw string goes to loadLabels, while onFail passes an empty string instead.
                it.loadLabels(obj as String?)
            }
            21 -> {
                // ThresholdTask finished: the black-and-white pages replace the scanned ones.
                val activity = (target as app.scan2.ScanEditItemCallback).activity
                // Both images and the adapter receive the same list object, cast to different
                // element types.
                activity.images = obj as java.util.ArrayList<*>
                activity.adapter.setList(obj as java.util.ArrayList<String>)
                activity.dismissLoadingDialog()
            }
            else -> {
                // The else branch reads obj as a printer state code and returns at once if the
                // fragment is no longer added.
                val state = obj as Int?
                val it = target as SYZAI50HomeFragment
                if (!it.isAdded) return
                // Only 104, 100 and 101 are handled. Any other code, or null, changes nothing.
                // Code 104 shows state 0, and code 101 shows state 2 and then sends the app
                // language.
                when (state) {
                    104 ->
                        it.showState(0)
                    100 -> {
                    }
                    101 -> {
                        it.showState(2)
                        // This getInstance result is discarded. The language is set through
                        // PrinterHelper with a null callback.
                        PrinterManager.getInstance()
                        PrinterHelper.getInstance()
                            .setPrinterLanguage(Api.getLanguage(), null)
                    }
                }
            }
        }
    }

    /**
     * Only kind 6 reacts to a failure, loading labels from an empty string so the fragment still
     * gets a call.
     */
    public override fun onFail() {
        when (kind) {
            6 -> {
                val it = target as A4TemplateFragment
                it.loadLabels("")
            }
            else -> {
            }
        }
    }

    /**
     * Kinds 13 and 14 append the fragment target to the default text as "{fragment=...}" using the
     * fragment's own toString. Every other kind returns the default unchanged.
     */
    public override fun toString(): String {
        return when (kind) {
            13 ->
                super.toString() + "{fragment=${target as RequestManagerFragment}}"
            14 ->
                super.toString() + "{fragment=${target as SupportRequestManagerFragment}}"
            else ->
                super.toString()
        }
    }

    /**
     * The text style events ignore kind and act on the selected sticker of the panel held in
     * target.
     */
    override fun onIndexChanged(index: Int) {
        ((target as AutoHeightStickerPanelView).setSelectStickerGravity(index))
    }

    /**
     * The integer style is used as a text size, so 14 becomes 14.0f.
     */
    override fun onStyleInt(style: Int) {
        ((target as AutoHeightStickerPanelView).setSelectStickerTextSize(style.toFloat()))
    }

    // The text panel's Bold button reports as italic, its Underline as bold and its Skew as underline.
    override fun onUnderlineChanged(checked: Boolean) {
        ((target as AutoHeightStickerPanelView).setSelectStickerSkewXText(checked))
    }

    override fun onItalicChanged(checked: Boolean) {
        ((target as AutoHeightStickerPanelView).setSelectStickerBoldText(checked))
    }

    override fun onBoldChanged(checked: Boolean) {
        (target as AutoHeightStickerPanelView).setSelectStickerUnderlineText(checked)
    }

    override fun setLineSpacing(value: Float) {
        (target as AutoHeightStickerPanelView).setSelectStickerLineSpacingExtra(value)
    }

    override fun setAlignment(alignment: Layout.Alignment) {
        (target as AutoHeightStickerPanelView).setSelectStickerAlignment(alignment)
    }

    override fun setLetterSpacing(value: Float) {
        (target as AutoHeightStickerPanelView).setSelectStickerLetterSpacing(value)
    }

    /**
     * The font is applied to every text sticker on the panel, not just the selected one.
     */
    override fun setFont(item: TextFont) {
        val fontId = item.id
        val filePath = CachePathProvider.instance.getTextFontFile(item.id)
        val panelView = target as AutoHeightStickerPanelView
        val resultList = LinkedList<BaseSticker>()

        panelView.stickers
                .forEach {
                    val sticker = it
                    // setTypeface returning true marks a sticker that changed, and only those
                    // stickers go into the cache entry.
                    if (sticker is TextSticker && sticker.setTypeface(fontId, filePath, true)) {
                        resultList.add(sticker)
                    }
                }

        // With no sticker changed, nothing is cached or redrawn, so reapplying the current font
        // adds no entry.
        if (resultList.isNotEmpty()) {
            panelView.pushCache(StickerPanelCache(0, resultList))
            panelView.invalidate()
        }
    }

    /**
     * The touch start does nothing; all work happens when the touch ends.
     */
    public override fun onStartTouch(event: Int) {
    }

    public override fun onStopTouch(size: Int) {
        when (kind) {
            27 -> {
                val dialog = target as TattooFilterDialog
                // Nothing happens without an image filter or a binary entry (index 2), the only
                // filter whose strength the seek bar sets.
                if (dialog.imageFilter != null) {
                    val filterItem = dialog.adapter.data.firstOrNull { it.index == 2 }
                    if (filterItem != null) {
                        val activity = dialog.imageFilter.activity
                        val imageCanvas = activity.frameImage.selectedItem
                        val type = filterItem.index
                        if (imageCanvas != null) {
                            imageCanvas.tintColor = type
                            // The strength comes from the touch that just ended.
                            imageCanvas.borderColor = size
                            if (type == 11) {
                                imageCanvas.contrast = 53
                                imageCanvas.saturation = 53
                                imageCanvas.layer = 23
                            } else {
                                imageCanvas.contrast = 50
                                imageCanvas.saturation = 50
                                imageCanvas.layer = 1
                            }
                        }
                        // The shared filter index is updated and the filter applied even when no
                        // layer is selected.
                        TattooEditLabelNewActivity.sessionCount = type
                        activity.applyFilter()
                    }
                }
            }
            else -> {
                // Other kinds forward the final size to the pen dialog's listener, and do nothing
                // when it is null.
                val penListener = (target as PenSizeDialog).listener
                penListener?.onPenSize(size)
            }
        }
    }

    public override fun onResultOK(intent: Intent?) {
        when (kind) {
            4 -> {
                // Each extra defaults to 0 when absent. The values are null only when the intent
                // itself is null, so the check below skips the callback exactly in that case.
                val row = intent?.getIntExtra("row", 0)
                val column = intent?.getIntExtra("column", 0)
                val paperWidth = intent?.getFloatExtra("paperWidth", 0f)
                val paperHeight = intent?.getFloatExtra("paperHeight", 0f)
                val canvasWidth = intent?.getFloatExtra("canvasWidth", 0f)
                val canvasHeight = intent?.getFloatExtra("canvasHeight", 0f)
                if (row != null && column != null && paperWidth != null && paperHeight != null && canvasWidth != null && canvasHeight != null) {
                    (target as SizeCallback).invoke(row, column, canvasWidth, canvasHeight, paperWidth, paperHeight)
                }
            }
            24 -> {
                // The font screen was opened from the image home's text sheet: the handler holds
                // the activity (param2) and its sticker panel (param1).
                val it = target as MultiCallbackHandler
                (it.param2 as ImageHomeActivity).sheetPanel.show()
                if (intent != null) {
                    // A missing id gives 0, which is still used to look up the font file and set
                    // the typeface.
                    val fontId = intent.getIntExtra("id", 0)
                    (it.param2 as ImageHomeActivity)
                            .sheetPanel
                            .setSelectedFontId(fontId)

                    val panelView = it.param1 as AutoHeightStickerPanelView
                    val filePath = CachePathProvider.instance.getTextFontFile(fontId)
                    val sticker = panelView.selectedSticker
                    // Only a selected text sticker whose typeface actually changed is cached and
                    // redrawn.
                    if (sticker is TextSticker && sticker.setTypeface(fontId, filePath, true)) {
                        panelView.pushCache(StickerPanelCache(0, panelView.selectedSticker))
                        panelView.invalidate()
                    }
                }
            }
            else -> {
                // The default branch requires a result intent and throws on a null one.
                val nonNullIntent = intent!!
                // A missing path extra passes null to the preview screen.
                val path = nonNullIntent.getStringExtra("path")
                val activity = (target as LocalFileListCallback).activity.mActivity
                val previewIntent = Intent(activity, ImagePreViewActivity::class.java)
                previewIntent.putExtra("path", path)
                activity.startActivity(previewIntent)
            }
        }
    }

    /**
     * Cancelled results do nothing for any kind.
     */
    public override fun onResultCanceled(intent: Intent?) {
    }

    /**
     * Cancelling the picker does nothing for the editor kinds, while any other kind closes the
     * template activity.
     */
    public override fun onCancel() {
        when (kind) {
            3, 5, 7, 10 -> {
            }
            else -> {
                val it = target as A4ImageTemplateActivity
                it.finish()
            }
        }
    }

    /**
     * Kind 18 opens the A4 template screen and every other kind opens the image home. The granted
     * list is not read.
     */
    public override fun onGranted(grantResults: List<String>) {
        when (kind) {
            18 -> (target as PrintMenuClickListener).activity.startActivity(A4ImageTemplateActivity::class.java)
            else -> (target as PrintMenuClickListener).activity.startActivity(ImageHomeActivity::class.java)
        }
    }

    /**
     * A denial does nothing, so neither screen is opened.
     */
    public override fun onDenied(deniedResults: List<String>) {
    }

    /**
     * A drag moves only the stickers the panel holds as selected. The offset is turned into
     * sticker space by dividing by the panel matrix scale and multiplying by stickerScale. For
     * example, a converted dx of 10 with matrixScaleX 2 and stickerScale 1.5 gives a 7.5
     * translation.
     */
    public override fun onRangeChanged(dx: Float, dy: Float) {
        // The offsets are converted from dp to pixels before the scale math.
        val offsetX = com.blankj.utilcode.util.SizeUtils.dp2px(dx)
        val offsetY = com.blankj.utilcode.util.SizeUtils.dp2px(dy)
        val panelView = target as AutoHeightStickerPanelView
        val movedStickers = LinkedList<BaseSticker>()
        for (sticker in panelView.stickers) {
            // Null entries and unselected stickers are skipped.
            if (sticker != null && panelView.selectedStickers.contains(sticker)) {
                // tempMatrix is reused for every sticker but reloaded from that sticker's own
                // matrix each time, so shifts never add up across stickers.
                val matrix = panelView.tempMatrix
                matrix.set(sticker.matrix)
                val stickerScale = panelView.stickerScale
                val translateX = offsetX / panelView.matrixScaleX * stickerScale
                val stickerScale1 = panelView.stickerScale
                matrix.postTranslate(translateX, offsetY / panelView.matrixScaleY * stickerScale1)
                sticker.setMatrix(matrix, true)
                movedStickers.add(sticker)
            }
        }
        // The cache entry lists only the stickers that moved. An empty selection caches nothing
        // and skips the redraw.
        if (movedStickers.isNotEmpty()) {
            panelView.pushCache(StickerPanelCache(0, movedStickers))
            panelView.invalidate()
        }
    }

    /**
     * Progress changes do nothing here.
     */
    public override fun onProgressChanged(percent: Int, total: Int) {
    }

    /** Kind 17: a download's progress, handed to its converter's callback on the main thread. */
    override fun call(progress: v4.TransferProgress) {
        // A new main-looper Handler is made for each update, so the callback runs on the main
        // thread whatever thread reports progress.
        val callback = (target as response.converter.DownloadResponseConverter).callback
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback.downloadProgress(progress) }
    }

    /**
     * Typed text goes to the table path when the sticker under the last touch is a table;
     * otherwise it goes to the text sticker path.
     */
    override fun onTextChanged(text: String) {
        val panelView = target as AutoHeightStickerPanelView
        if (panelView.pointDownSticker is TableSticker) {
            panelView.setTableTextUseCacheByDuration(text)
            return
        }
        panelView.setStickerTextUseCacheByDuration(text)
    }

    /** Runs [runnable] on a lazily created pool kept in [target]. */
    @Synchronized
    public fun execute(runnable: Runnable) {
        // The method is synchronized on this instance, so two threads cannot both see a missing
        // pool and build two. A target of any other type fails this cast.
        val executor = target as ThreadPoolExecutor?
        if (executor == null || executor.isShutdown) {
            // A shut-down pool is replaced rather than reused. The queue has no bound, so tasks
            // wait in line once the core threads are busy, and AbortPolicy rejects a task only
            // when the pool cannot take it.
            target = ThreadPoolExecutor(
                    ExecutorConfig.CORE_POOL_SIZE,
                    ExecutorConfig.MAXIMUM_POOL_SIZE,
                    30L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    ThreadPoolExecutor.AbortPolicy()
            )
        }
        (target as ThreadPoolExecutor).execute(runnable)
    }
}
