/*
 * Runs one of many unrelated UI, database, image and printer steps, choosing the branch by the
 * integer kind and casting target and payload to whatever types that branch needs. A caller builds
 * an instance with a kind number and posts it to a thread or a UI queue. Nothing is shared between
 * runs except the objects passed in. Some branches hand work on: kind 18 posts a new instance with
 * kind 19, kinds 3 and 5 post list refreshers, and kinds 26 and 28 upload an image with a
 * dispatcher as callback. Any kind without its own branch, including 6 and every value above 28,
 * falls through to the document-copy branch.
 */
package app.device

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.room.RoomDatabase
import app.callback.CallbackAdapter
import app.callback5.CallbackDispatcher
import app.callback5.FileUtils2
import app.core.helpers.MultiCallbackHandler
import app.core.helpers.MultiEntityInsertionAdapter
import app.core.helpers.PrinterConnector
import app.device.callbacks.DispatchFunction
import app.device.callbacks.MultiActionFunction
import app.dispatch.BannerListRefresher
import app.dispatch.ListUpdateTask
import app.dispatch.RunnableDispatcher
import app.dispatch2.PanelComparator
import app.editor.EditorCallback
import app.permission.PrinterManager
import app.permission.StatusRefresher
import app.permission.PrinterConfigHelper
import app.sticker.BaseSticker
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.device.DeviceDetailViewModel
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.material.fragment.MaterialListFragment
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOcrFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import com.pelvelix.newprint.room.entity.MicroText
import com.pelvelix.newprint.text.BannerTextActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment
import com.pelvelix.newprint.text.fragment.VerticalTextFragment
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelTemplateActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView
import com.dorvivia.sticker.panel.view.EditTextPanelView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.decode.CaptureHelper
import com.google.zxing.helper.DecodeHelper
import com.evrivia.sdk_new.PrinterUtil
import com.evrivia.sdk_new.device.PrinterHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.MessageFormat
import java.util.Collections
import java.util.LinkedList

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [payload].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * No cast is checked against kind, so a target or payload of the wrong type for the chosen
     * kind throws ClassCastException at the first cast in that branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ScanCodeActivity
                // payload is a file path; if the file can't be decoded, BitmapFactory.decodeFile
                // returns null and that null is what reaches the QR decoder.
                val decodeQRCode = DecodeHelper.syncDecodeQRCode(BitmapFactory.decodeFile(payload as String))
                activity.dismissLoadingDialog()
                val intent = Intent()
                intent.putExtra(CaptureHelper.KEY_DATA, decodeQRCode)
                // The result must be set before finish() so the calling screen receives the
                // decoded value with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent)
                Log.e("decode", "" + decodeQRCode)
                activity.finish()
            }

            1 -> {
                val activity = target as BannerTextActivity
                // The MicroText already being edited is reused; only a newly created one takes its
                // name from payload, so saving an existing text never renames it.
                var microText = activity.microText
                if (microText == null) {
                    microText = MicroText()
                    activity.microText = microText
                    microText.setName(payload as String)
                }
                val texts = ArrayList<String>()
                texts.add(activity.editText.text.toString())
                // The stored text is a one-element list holding the edit field's current contents.
                microText!!.setText(texts)
                microText.setSkew(activity.skewed)
                // Type is fixed at 2 in this branch, while kind 10 stores 0 for the texts it
                // saves.
                microText.setType(2)
                // Cross mode is stored as orientation 1; otherwise 0.
                microText.setOrientation(if (activity.crossMode) 1 else 0)
                microText.setTimestamp(System.currentTimeMillis())

                // The container is rendered at its current on-screen size; a width or height of 0
                // makes createBitmap throw IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(
                    activity.textContainer.width,
                    activity.textContainer.height,
                    Bitmap.Config.RGB_565
                )
                val canvas = app.generated.PixelMath.filledCanvas(bitmap, -1)
                val container = activity.textContainer
                container.draw(canvas)
                val stream = ByteArrayOutputStream()
                // JPEG quality 60 keeps the stored preview small; the bytes are copied into the
                // MicroText before recycle(), so recycling the bitmap doesn't touch them.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                microText.setImage(stream.toByteArray())
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                bitmap.recycle()
                // activity.microText is the same object filled in above, so the inserted row
                // carries the new text, style and image; the screen closes only after the insert
                // returns.
                LIDLDatabase.getDatabase(activity.mContext).getMicroTextDao().insertText(activity.microText)
                activity.dismissLoadingDialog()
                activity.finish()
            }

            2 -> {
                val activity = target as BannerTextListActivity
                val texts = payload as ArrayList<MicroText>
                val adapter = activity.adapter
                // Hands the loaded list to the adapter.
                adapter.setList(texts)
            }

            3 -> {
                val activity = target as BannerTextListActivity
                val name = payload as String
                // Renames the selected text in memory, then writes that change to the database
                // before the UI is touched.
                activity.selectedText.setName(name)
                LIDLDatabase.getDatabase(activity.mContext).getMicroTextDao().updateText(activity.selectedText)
                val tab = activity.selectedIndex
                activity.dismissLoadingDialog()
                // The list refresh for the selected index is posted to the UI thread after the
                // loading dialog is dismissed.
                activity.runOnUiThread(BannerListRefresher(activity, tab, 1))
            }

            4 -> {
                val activity = target as TextListActivity
                val texts = payload as ArrayList<MicroText>
                val adapter = activity.adapter
                // Same list hand-off as kind 2, for the plain text list screen.
                adapter.setList(texts)
            }

            5 -> {
                val activity = target as TextListActivity
                val name = payload as String
                activity.selectedText.setName(name)
                LIDLDatabase.getDatabase(activity.mContext).getMicroTextDao().updateText(activity.selectedText)
                val tab = activity.selectedTab
                activity.dismissLoadingDialog()
                // Mirrors kind 3, using the selected tab and ListUpdateTask.
                activity.runOnUiThread(ListUpdateTask(activity, tab, 2))
            }

            // Kind 6 was kotlinx.coroutines' own resume lambda merged into this class.
            7 -> {
                val viewModel = target as DeviceDetailViewModel
                // postValue can be called off the main thread; observers receive the null later on
                // the main thread.
                viewModel.resultLiveData.postValue(null)
                val function = payload as DispatchFunction
                // The callback is told the step failed with false and no data.
                function.invoke(false, null)
            }

            8 -> {
                val activity = target as DeviceListActivity
                // The guard makes the slide-in happen at most once: slideOutAnimated is set before
                // animating, and a finishing activity skips it.
                if (!activity.finishing &&
                    !activity.slideOutAnimated &&
                    !activity.isFinishing
                ) {
                    activity.slideOutAnimated = true
                    val view = payload as View
                    // The start offset is the view height, at least 1 px; a view not yet laid out
                    // with height 0 starts at 1 and slides to 0 over 280 ms.
                    val params = maxOf(view.height.toFloat(), 1f)
                    view.translationY = params
                    view.visibility = View.VISIBLE
                    view.animate()
                        .translationY(0f)
                        .setDuration(280)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            }

            9 -> {
                val fragment = target as HorizontalTextFragment
                // State is refreshed even when no listener is attached; printing starts only when
                // one is.
                fragment.refreshState()
                val listener = fragment.listener
                if (listener != null) {
                    val payloadList = payload as ArrayList<String>
                    listener.startPrint(payloadList)
                }
            }

            10 -> {
                val fragment = target as VerticalTextFragment
                var item = fragment.microText
                // As in kind 1, only a new MicroText gets its name from payload.
                if (item == null) {
                    item = MicroText()
                    fragment.microText = item
                    item.setName(payload as String)
                }
                // Every formatting field is copied from the fragment; page width and height are
                // stored as 0 and the type as 0.
                item.setBold(fragment.bold)
                item.setUnderline(fragment.underline)
                item.setSkew(fragment.skew)
                item.setGravity(fragment.gravity)
                item.setTextSize(fragment.textSize)
                val contents = ArrayList<String>()
                contents.add(fragment.editView.text.toString())
                item.setText(contents)
                item.setLetterSize(fragment.letterSpacing)
                item.setLineSize(fragment.lineSpacing)
                item.setTypefaceId(fragment.typefaceId)
                item.setPageWidth(0f)
                item.setPageHeight(0f)
                item.setType(0)
                item.setTimestamp(System.currentTimeMillis())
                // Rendering, compression and recycling follow the same steps as kind 1, using the
                // edit view's size.
                val bitmap = Bitmap.createBitmap(
                    fragment.editView.width,
                    fragment.editView.height,
                    Bitmap.Config.RGB_565
                )
                val canvas = app.generated.PixelMath.filledCanvas(bitmap, -1)
                val editView = fragment.editView
                editView.draw(canvas)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                item.setImage(stream.toByteArray())
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                bitmap.recycle()
                // The insert uses fragment.microText, the object filled in above; the host
                // activity closes after the write.
                LIDLDatabase.getDatabase(fragment.hostContext)
                    .getMicroTextDao()
                    .insertText(fragment.microText)
                fragment.refreshState()
                fragment.hostActivity.finish()
            }

            11 -> {
                val view = target as AutoHeightStickerPanelView
                val sticker = payload as BaseSticker
                view.addSticker(sticker)
            }

            12 -> {
                val view = target as AutoHeightStickerPanelView
                // The panel's own list is cleared first, so payload replaces rather than extends
                // the stickers.
                val target = view.stickers
                target.clear()
                // Selection is cleared because the previously selected sticker objects are no
                // longer on the panel.
                view.selectedStickers.clear()
                val items = payload as LinkedList<BaseSticker>
                if (items.isNotEmpty()) {
                    for (block in items) {
                        // Each sticker is copied, so later edits on the panel don't change the
                        // objects in payload.
                        val item = block.copy()
                        val matrix = view.tempMatrix
                        matrix.set(item.matrix)
                        // Translating by (0, 0) leaves the matrix unchanged.
                        matrix.postTranslate(0f, 0f)
                        item.setMatrix(matrix, false)
                        item.setBaseMatrix(view.canvasMatrix)
                        target.add(item)
                    }
                    view.invalidate()
                }
                // The ordering list is rebuilt even when payload is empty, so it never keeps
                // stickers from before the clear.
                val sorted = view.stickerOrder
                sorted.clear()
                sorted.addAll(target)
                Collections.sort(sorted, PanelComparator(0))
                // The last sticker after sorting sets the panel height; with no stickers the
                // panel returns to its minimum rows.
                view.refreshBounds()
            }

            13 -> {
                val view = target as EditTextPanelView
                val target = view.stickers
                target.clear()
                // Unlike kind 12, payload may be null here; null and empty both leave the panel
                // with no stickers.
                val source = payload as LinkedList<BaseSticker>?
                if (source != null && source.isNotEmpty()) {
                    for (block in source) {
                        val item = block.copy()
                        val matrix = view.tempMatrix
                        matrix.set(item.matrix)
                        item.setMatrix(matrix, false)
                        item.setBaseMatrix(view.canvasMatrix)
                        target.add(item)
                    }
                    view.invalidate()
                }
                val layers = view.stickerLayers
                layers.clear()
                layers.addAll(target)
                // Layers are sorted with PanelComparator(1), where kind 12 uses
                // PanelComparator(0).
                Collections.sort(layers, PanelComparator(1))
                view.refreshHeight()
            }

            14 -> {
                val view = target as EditTextPanelView
                // The selected sticker is cleared before the panel is drawn into the bitmap.
                view.selectedSticker = null
                val text = view.text
                // An empty text is temporarily replaced by two spaces while drawing and set back
                // to empty afterwards, so the panel's stored text is unchanged.
                if (TextUtils.isEmpty(text)) {
                    view.setText("  ")
                }
                val bitmap = Bitmap.createBitmap(
                    view.panelWidth,
                    view.panelHeight,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                val panel = view
                // Flags 3 are Paint.ANTI_ALIAS_FLAG (1) plus Paint.FILTER_BITMAP_FLAG (2), turning
                // on smoothing for everything drawn into this canvas.
                val filter = PaintFlagsDrawFilter(0, 3)
                canvas.setDrawFilter(filter)
                // RGB_565 has no alpha channel, so the background is filled with opaque white (-1)
                // before the panel is drawn.
                canvas.drawColor(-1)
                panel.draw(canvas)
                if (TextUtils.isEmpty(text)) {
                    panel.setText("")
                }
                (payload as EditorCallback).onResult(bitmap)
            }

            15 -> {
                val manager = target as PrinterManager
                val callback = payload as StatusRefresher
                // The disconnect runs while holding the manager's lock, so it can't overlap other
                // code synchronized on the same manager.
                val result = synchronized(manager) {
                    PrinterHelper.getInstance().disconnectLuck()
                }
                // The disconnect result is delivered to the callback on the UI thread.
                PrinterUtil.runOnUi(
                    RunnableDispatcher(callback, result)
                )
            }

            16 -> {
                val adapter = target as CallbackAdapter
                // The fragment is reached through the adapter's own target.
                val current = adapter.target as MaterialListFragment
                val items = payload as List<Nothing>
                current.materialAdapter.setList(items)
            }

            17 -> {
                val fileName =
                    CachePathProvider.instance.printDir + System.currentTimeMillis() + ".jpg"
                FileHelpers.saveBitmapAsJpeg(target as Bitmap, fileName)
                val activity = payload as MistakeEditActivity
                activity.dismissLoadingDialog()
                // checkFlags picks the print screen; both paths receive the saved image path and
                // the value 1.
                if (app.generated.Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.Companion.start(activity.mContext, PrintType.IMAGE, fileName, 1)
                } else {
                    PrintActivity.start(activity.mContext, fileName, 1)
                }
            }

            18 -> {
                val fragment = target as MistakePhotoEditActivity
                // The saved picture carries the strokes drawn on it; with no doodleView there is
                // no picture and the save throws.
                val bitmap = fragment.doodleView?.exportBitmap()
                // The image is saved to saveDir, not printDir as in kind 17.
                val fileName = CachePathProvider.instance.saveDir + System.currentTimeMillis() + ".jpg"
                FileHelpers.saveBitmapAsJpeg(bitmap!!, fileName)
                // Posts kind 19 with the callback as target and the saved path as payload, so the
                // callback runs on the UI thread.
                fragment.runOnUiThread(TaskRunnable(19, payload as MultiActionFunction, fileName))
            }

            19 -> {
                val path = payload as String
                // Target and payload are in this order because kind 18 builds this instance with
                // the function first.
                val function = target as MultiActionFunction
                function.invoke(path)
            }

            20 -> {
                val handler = payload as MultiCallbackHandler
                // A null machine means none was given: the handler reloads the connected device
                // instead of applying one.
                val machine = target as DeviceMachine?
                if (machine != null) {
                    val connector = handler.callbackC as PrinterConnector
                    connector.applyMachine(machine)
                } else {
                    handler.loadConnectedDevice()
                }
            }


            21 -> {
                val activity = target as EvmeVelEditActivity
                // The scene is applied only while the activity is still alive.
                if (activity.isActivityAlive()) {
                    val scene = payload as EvmeVelSceneData
                    activity.loadScene(scene)
                }
            }

            22 -> {
                val activity = target as EvmeVelTemplateActivity
                val tab = payload as TabLayout.Tab
                // selectTab with true updates the tab indicator as well.
                activity.tabLayout.selectTab(tab, true)
            }

            23 -> {
                val imagePath = payload as String
                // decodeFile returns null for a missing or unreadable file, and that null is
                // stored and previewed as is.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val fragment = target as MistakeGraphicFragment
                fragment.bitmap = bitmap
                fragment.refreshPreview()
            }

            24 -> {
                val fragment = target as MistakeOcrFragment
                val text = payload as String
                fragment.viewBind.titleText.text = text
                val paperWidth = PrinterManager.getInstance().getPrintWidthCm()
                // The printed height keeps the title's height-to-width ratio. For example, 150
                // high by 300 wide gives 0.5; with a print width of 5.8 cm, 0.5 × 5.8 × 10 = 29,
                // which becomes 2.9.
                val ratio = fragment.viewBind.titleText.height.toFloat() /
                    fragment.viewBind.titleText.width.toFloat()
                // toInt() truncates to one decimal place: 21.46 becomes 21 and then 2.1. A title
                // width of 0 makes the ratio NaN or infinite before this truncation.
                val height = (ratio * paperWidth * 10).toInt() / 10f
                val summary = fragment.getString(R.string.mistake_ocr_subtitle)
                // String.format uses the default locale, so the decimal separator can be a comma.
                val formatted = String.format(summary, String.format("%.1f", height))
                fragment.viewBind.subtitleText.text = formatted
            }

            25 -> {
                val imagePath = payload as String
                // Same loading as kind 23, for the original-image fragment.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val fragment = target as MistakeOriginalFragment
                fragment.bitmap = bitmap
                fragment.refreshPreview()
            }

            26 -> {
                val fragment = target as MistakeOriginalFragment
                // The print length is set to the root layout's width before the preview is
                // refreshed.
                fragment.printLength = fragment.viewBind.rootLayout.width.toFloat()
                fragment.refreshPreview()
                val stream = ByteArrayOutputStream()
                val bitmap = payload as Bitmap
                // The bitmap is uploaded as JPEG at full quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val data = stream.toByteArray()
                ApiHelper
                    .getInstance()
                    .getFixImage(
                        fragment.context,
                        "1",
                        data,
                        CallbackDispatcher(24, fragment, bitmap)
                    )
            }

            27 -> {
                val imagePath = payload as String
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val fragment = target as MistakeRemoveNoteFragment
                fragment.bitmap = bitmap
                fragment.refreshPreview()
            }

            28 -> {
                val fragment = target as MistakeRemoveNoteFragment
                // Same flow as kind 26, using the content layout's width.
                fragment.printLength = fragment.viewBind.contentLayout.width.toFloat()
                fragment.refreshPreview()
                val stream = ByteArrayOutputStream()
                val bitmap = payload as Bitmap
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val data = stream.toByteArray()
                ApiHelper
                    .getInstance()
                    .getFixImage(
                        fragment.context,
                        "0",
                        data,
                        CallbackDispatcher(26, fragment, bitmap)
                    )
            }

            else -> {
                // Copies go under the app's external cache in a docprint folder; externalCacheDir
                // is null when external storage is unavailable, and the !! then throws.
                val dir = MessageFormat.format(
                    "{0}/docprint/",
                    (CachePathProvider.instance.context as Context).externalCacheDir!!.absolutePath
                )
                val folder = File(dir)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = target as File
                var dest = File(folder, file.name)
                var count = 1
                // Append a counter until the copied file name is free
                while (dest.exists()) {
                    dest = File(
                        folder,
                        org.apache.commons.io.FilenameUtils.getBaseName(file.name) + "_" + count + "." +
                            file.extension
                    )
                    count++
                }
                FileUtils2.copyFile(file, dest)
                val document = LocalPrintDocument()
                document.setTimestamp(System.currentTimeMillis())
                document.setFileName(dest.name)
                document.setFilePath(dest.absolutePath)
                // Every copied file is recorded with type "word", whatever its extension.
                document.setType("word")
                // The size is read from the copy, after copyFile has finished.
                document.setSize(dest.length())
                val activity = payload as DocumentListActivity
                val dao = LIDLDatabase
                    .getDatabase(activity.mContext)
                    .localPrintDocumentDao()
                val database: RoomDatabase = dao.first as LIDLDatabase_Impl
                // Room throws here if called inside a suspending transaction, so this blocking
                // transaction can't nest in one.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    (dao.second as MultiEntityInsertionAdapter).insertAndReturnId(document)
                    // The row is committed only if the insert returns; if it throws,
                    // endTransaction rolls the transaction back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                activity.dismissLoadingDialog()
                // The list is reloaded after the dialog closes, so the new document appears.
                activity.loadDocuments()
            }
        }
    }
}
