/*
 * Runs one of many small UI and storage jobs for the tattoo editor, print, gallery, scan and home
 * screens. The kind picks the branch, target is the screen or object acted on, and payload is its
 * input; each is cast to the type that branch needs, so a mismatched pair fails with a cast
 * exception. Several branches hand work on: kind 9 scales a bitmap and posts kind 10 to the UI
 * thread, the layout kinds 0 and 2 resize the editing frame and then post a listener step, and the
 * folder, scan and file branches write through the Room database before closing the loading dialog
 * or refreshing a row. Kinds 16 to 18 and the fallback call private library methods by reflection.
 */
package app.tattoo.ai

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import canvas.ImageCanvas
import app.image.FileItemChangedTask
import app.image.ScanItemChangedTask
import label.material.LabelMaterialFilterOption
import label.material.LabelMaterialScenarioCategory as ScenarioCategory
import ui.labelpopup.ScenarioPopup
import ui.labelpopup.SizeFilterPopup
import app.model3.NamedBitmap
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.bitmap.ImageSaveTask
import app.template.TemplateSaveCallback
import app.callback5.FileUtils2
import com.pelvelix.newprint.R
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.home.fragment.TattooHomeFragment
import com.pelvelix.newprint.image.A4ScanEditActivity
import com.pelvelix.newprint.image.A4ScanHomeActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.image.ImagePreViewActivity
import com.pelvelix.newprint.image.LocalFileListActivity
import com.pelvelix.newprint.image.TakeCertPhotoActivity
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment
import com.pelvelix.newprint.print.view.SwitchTaskRunnable
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalFile
import com.pelvelix.newprint.room.entity.TattooLocalFolder
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity
import com.pelvelix.newprint.tattoo.TattooSegmentationActivity
import com.evrivia.sdk_new.device.PrinterHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.text.MessageFormat
import org.apache.commons.io.input.ReadAheadInputStream
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter

/**
 * Runs one of several actions, selected by [kind], on [target] with [payload].
 */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    /**
     * Nothing is returned; each branch acts only through fields and methods of target, so a kind
     * must always be paired with the target type it casts to.
     */
    override fun run() {
        // Read once up front, but only the file-saving kinds 19, 23, 26 and 28 use its save or
        // print directory.
        val cachePathProvider = CachePathProvider.instance
        when (kind) {
            0 -> {
                val activity = target as TattooEditLabelNewActivity
                // Free width is the container width less the horizontal ruler's thickness (its
                // measured height) and a fixed margin; these are measured sizes, so they are zero
                // before the first layout pass.
                var rulerWidth =
                    activity.containerLayout.measuredWidth -
                        activity.horizontalRuler.measuredHeight -
                        activity.resources.getDimensionPixelSize(R.dimen.x30)
                var rulerHeight =
                    activity.containerLayout.measuredHeight -
                        activity.verticalRuler.measuredWidth -
                        activity.resources.getDimensionPixelSize(R.dimen.x30)
                val maxWidth = rulerWidth.toFloat()
                val maxHeight = rulerHeight.toFloat()
                // Canvas width over height in millimetres, e.g. a 60 by 40 canvas gives 1.5.
                val aspectRatio = (activity.canvasWidth.millimeters / activity.canvasHeight.millimeters).toFloat()
                // Fit the frame into the free area while keeping the canvas aspect ratio.
                if ((maxWidth * 1.0f) / maxHeight >= aspectRatio) {
                    // Free area at least as wide as the canvas shape: the height is kept and the
                    // width shrunk. With 900 by 600 free and ratio 1.0, 1.5 >= 1.0, so the width
                    // becomes 600 and the frame is 600 by 600.
                    rulerWidth = (maxHeight * aspectRatio).toInt()
                } else {
                    // Free area narrower than the canvas shape: the width is kept and the height
                    // shrunk, e.g. 600 by 900 free with ratio 1.5 gives a height of 400.
                    rulerHeight = (maxWidth / aspectRatio).toInt()
                }
                // The cast needs frameImage to sit in a ConstraintLayout; assigning layoutParams
                // back is what asks the view to lay out again at the new size.
                val layoutParams = activity.frameImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = rulerWidth
                layoutParams.height = rulerHeight
                activity.frameImage.layoutParams = layoutParams
                // Both rulers are redrawn so their marks match the new frame size.
                activity.horizontalRuler.invalidate()
                activity.verticalRuler.invalidate()
                // The next step is queued on the view instead of run inline, so it runs after this
                // size change has been requested. A page opened with nothing to show posts none.
                val onPosted = payload as TattooStateListener?
                activity.frameImage.post { onPosted?.execute2() }
            }

            // Resets the frame's matrix to scale 1 for the canvas in payload, reaching the frame
            // through the callbacks object's activity.
            1 -> {
                val binder = target as EditLabelCallbacks
                binder.activity.frameImage.setScaleTo1Matrix(payload as ImageCanvas)
            }

            2 -> {
                val activity = target as TattooEditPageActivity
                // Same fitting as kind 0, but for the page editor, whose canvas sides come from
                // canvasSize and canvasHeightSize.
                val normalizedAspectRatio =
                    (activity.canvasSize.millimeters / activity.canvasHeightSize.millimeters).toFloat()
                var rulerWidth =
                    activity.containerLayout.measuredWidth -
                        activity.horizontalRuler.measuredHeight -
                        activity.resources.getDimensionPixelSize(R.dimen.x30)
                // Unlike kind 0, the height starts from the container width over the ratio, capped
                // at the container height, so the free area follows the canvas shape. For example,
                // a width of 1080 with a ratio of 1.5 gives 720 before the ruler and margin are taken off.
                var rulerHeight =
                    minOf(
                        (activity.containerLayout.measuredWidth / normalizedAspectRatio).toInt(),
                        activity.containerLayout.measuredHeight,
                    ) -
                        activity.verticalRuler.measuredWidth -
                        activity.resources.getDimensionPixelSize(R.dimen.x30)
                val maxWidth = rulerWidth.toFloat()
                val maxHeight = rulerHeight.toFloat()
                if ((maxWidth * 1.0f) / maxHeight >= normalizedAspectRatio) {
                    rulerWidth = (maxHeight * normalizedAspectRatio).toInt()
                } else {
                    rulerHeight = (maxWidth / normalizedAspectRatio).toInt()
                }
                val layoutParams = activity.frameImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = rulerWidth
                layoutParams.height = rulerHeight
                activity.frameImage.layoutParams = layoutParams
                activity.horizontalRuler.invalidate()
                activity.verticalRuler.invalidate()
                // Here the listener is required: a null payload throws at this cast, after the new
                // size has already been applied.
                val onReady = payload as TattooStateListener
                activity.frameImage.post { onReady.execute2() }
            }

            3 -> {
                // Same matrix reset as kind 1, for the page editor.
                val binder = target as TattooEditCallback
                binder.activity.frameImage.setScaleTo1Matrix(payload as ImageCanvas)
            }

            4 -> {
                val activity = target as TattooGalleryActivity
                // The unchecked cast means element types are only checked when the adapter reads
                // them.
                val images = payload as List<Any>
                activity.galleryAdapter.setList(images)
            }

            5 -> {
                val activity = target as TattooLocalFolderListActivity
                val folders = payload as ArrayList<TattooLocalFolder>
                activity.folderAdapter.setList(folders)
            }

            6 -> {
                val activity = target as TattooLocalFolderListActivity
                // The name may be null and is stored as given.
                val folderName = payload as String?
                val folder = TattooLocalFolder().apply {
                    // Placeholder sort, overwritten below once the current maximum is known.
                    sort = 1
                    name = folderName
                    timestamp = System.currentTimeMillis()
                }

                val folderDao = LIDLDatabase.getInstance(activity).tattooLocalFolderDao()
                // Reads the largest sort index with a raw Room query; it takes no bind arguments,
                // hence 0.
                val query = RoomSQLiteQuery.acquire("select max(sort) from tattoo_local_folder", 0)
                val database: RoomDatabase = folderDao.database as LIDLDatabase_Impl
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = androidx.room.util.query(database, query, false, null)
                var maxSort: Int? = null
                try {
                    // MAX over an empty table returns one row holding NULL, so maxSort stays null,
                    // falls back to 0, and the first folder gets sort 1.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        maxSort = cursor.getInt(0)
                    }
                } finally {
                    // Cursor and query are released even if reading throws, which returns the
                    // pooled query object.
                    cursor.close()
                    query.release()
                }
                val currentMaxSort = maxSort ?: 0
                PrinterConfigHelper.getInstance()
                folder.type = if (PrinterConfigHelper.isTinyTattooPrinter()) 1 else 0
                // New folders go after the highest existing sort index.
                folder.sort = currentMaxSort + 1

                val insertDao = LIDLDatabase.getInstance(activity).tattooLocalFolderDao()
                val insertDatabase: RoomDatabase = insertDao.database as LIDLDatabase_Impl
                insertDatabase.assertNotSuspendingTransaction()
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                insertDatabase.beginTransaction()
                try {
                    insertDao.insert(folder)
                    insertDatabase.setTransactionSuccessful()
                } finally {
                    insertDatabase.endTransaction()
                }

                // The list is marked changed, then the folders are reloaded on the UI thread; the
                // database work above runs on whatever thread calls run.
                activity.pendingChange = true
                activity.dismissLoadingDialog()
                activity.runOnUiThread { activity.loadFolders() }
            }

            7 -> {
                val activity = target as TattooPrintNewActivity
                activity.showLoadingDialog(activity.getString(R.string.printing), false)

                val eventListener = activity.eventListener
                // The print counter is reset and the start recorded before rendering, so the
                // listener counts from this print.
                eventListener.printCount = 0
                eventListener.printEventHelper.recordPrintStart()

                val printBitmap =
                    activity.printController.renderBitmap(
                        (payload as NamedBitmap).bitmap,
                        true,
                    )

                // A one-element array gives the callback a mutable flag shared by reference.
                val cleaned = BooleanArray(1)
                val printerManager = PrinterManager.getInstance()
                val printCallback = TattooPrintCallback(activity, cleaned)
                // The manager holds only a weak reference, so it does not keep the callback, and
                // through it the activity, alive; printTattoo gets the strong reference.
                printerManager.callbackRef = WeakReference(printCallback)
                PrinterHelper.getInstance().printTattoo(
                    printBitmap,
                    1,
                    printCallback,
                )
            }

            8 -> {
                val activity = target as TattooPrintNewActivity
                val previews = payload as ArrayList<*>
                // The list must hold only NamedBitmap items; the loading dialog closes once the
                // previews are in the adapter.
                activity.previewAdapter.setItemsWithPositions(previews as List<NamedBitmap>)
                activity.dismissLoadingDialog()
            }

            9 -> {
                val activity = target as TattooSegmentationActivity
                // Width at index 0 and height at index 1; the true argument enables filtering
                // while scaling.
                val targetSize = payload as IntArray
                val scaledBitmap =
                    Bitmap.createScaledBitmap(
                        activity.sourceBitmap,
                        targetSize[0],
                        targetSize[1],
                        true,
                    )
                // Showing the result goes through kind 10 on the UI thread, since views may only
                // be changed there; the scaling itself stays on the calling thread.
                activity.runOnUiThread(ActionTask(10, activity, scaledBitmap))
            }

            10 -> {
                val activity = target as TattooSegmentationActivity
                // A null payload clears the preview image.
                activity.previewImage.setImageBitmap(payload as Bitmap?)
            }

            11 -> {
                val fragment = target as A49TattooHomeFragment
                val templates = payload as ArrayList<TattooEditorData>
                fragment.templateAdapter.setList(templates)
                // The hint is updated from the same list that was just shown.
                fragment.updateHintVisibility(templates)
            }

            12 -> {
                val fragment = target as C3TattooHomeFragment
                val refreshLayout = fragment.refreshLayout
                // Ends the pull-to-refresh animation first; the layout may be absent, hence the
                // safe call.
                refreshLayout?.finishRefresh()
                val templates = payload as ArrayList<TattooEditorData>
                fragment.templateAdapter.setList(templates)
                fragment.setHintVisible(templates)
            }

            13 -> {
                val popup = target as ScenarioPopup
                // Only the fragment's binding is used, as the anchor view for the drop-down.
                val binding = (payload as LabelMaterialHomeFragment).viewBind

                popup.showAsDropDown(binding.bottomDivider)

                // The popup is shown first and then filled with the categories it was given.
                // selectedId is set before notifyDataSetChanged so the rebind shows it.
                val categories = popup.data as List<ScenarioCategory>
                popup.categoryAdapter.setList(categories)
                popup.categoryAdapter.selectedId = popup.selectedCategoryId
                popup.categoryAdapter.notifyDataSetChanged()

                // Fall back to a default category when the selected one is gone.
                val selectedCategory =
                    categories.firstOrNull { it.id == popup.selectedCategoryId }
                        ?: categories.firstOrNull()

                // With no categories at all, nothing is selected and the sub list keeps its
                // previous entries.
                if (selectedCategory != null) {
                    popup.subAdapter.setList(selectedCategory.children)
                    popup.subAdapter.selectedId = popup.selectedSubId
                    popup.subAdapter.notifyDataSetChanged()
                }
            }

            14 -> {
                val popup = target as SizeFilterPopup
                val binding = (payload as LabelMaterialHomeFragment).viewBind

                popup.showAsDropDown(binding.bottomDivider)

                // Only one list is filled here; selectedId is set before the rebind so the current
                // size shows as selected.
                popup.adapter.setList(popup.data as List<LabelMaterialFilterOption>)
                popup.adapter.selectedId = popup.selectedSizeId
                popup.adapter.notifyDataSetChanged()
            }

            15 -> {
                val fragment = target as TattooHomeFragment
                val refreshLayout = fragment.refreshLayout
                // Same flow as kind 12 for the general tattoo home fragment.
                refreshLayout?.finishRefresh()
                val templates = payload as ArrayList<TattooEditorData>
                fragment.templateAdapter.setList(templates)
                fragment.updateHintVisibility(templates)
            }

            16 -> {
                // Kinds 16 to 18 and the fallback branch run a library's own step on target and
                // payload; the libraries keep those steps private.
                ReadAheadInputStream::class.java.getDeclaredMethod("lambda\$readAsync\$1", ByteArray::class.java)
                    .apply { isAccessible = true }.invoke(target as ReadAheadInputStream, payload as ByteArray?)
            }

            17 -> {
                // Invoked with a null receiver, so the method is static; the process and its input
                // stream are passed as arguments.
                ExternalParser::class.java.getDeclaredMethod("lambda\$sendInput\$1", Process::class.java, InputStream::class.java)
                    .apply { isAccessible = true }.invoke(null, target as Process, payload as InputStream?)
            }

            18 -> {
                AsyncProcessor::class.java.getDeclaredMethod("lambda\$startCounter\$1", TotalCounter::class.java)
                    .apply { isAccessible = true }.invoke(target as AsyncProcessor, payload as TotalCounter?)
            }

            19 -> {
                val activity = target as A4ScanEditActivity
                // An existing record on the activity is reused, otherwise a new one is made; kinds
                // 23, 19 and 26 set types 0, 1 and 2.
                if (activity.localFile == null) {
                    activity.localFile = LocalFile()
                }
                activity.localFile.type = 1
                activity.localFile.fileName = payload as String?
                activity.localFile.timestamp = System.currentTimeMillis()
                val savedImages = ArrayList<String>()
                val saveDir = cachePathProvider.saveDir
                FileUtils2.ensureDirectory(File(saveDir))
                // Each image is copied into the save directory under its own file name, so two
                // sources with the same name map to one target file.
                for (imagePath in activity.images as ArrayList<String>) {
                    val source = File(imagePath)
                    val file = File(saveDir, source.getName())
                    FileUtils2.copyFile(source, file)
                    savedImages.add(file.absolutePath)
                }
                // The first copy becomes the record's main path; this needs at least one image, as
                // index 0 of an empty list throws.
                activity.localFile.filePath = savedImages[0]
                activity.localFile.images = savedImages
                // The insert runs on the calling thread before the dialog is dismissed.
                LIDLDatabase.getInstance(activity.mContext)
                    .localFileDao()
                    .insertFile(activity.localFile)
                activity.dismissLoadingDialog()
            }

            20 -> {
                (target as A4ScanHomeActivity).adapter.setList(payload as ArrayList<LocalFile>)
            }

            21 -> {
                val activity = target as A4ScanHomeActivity
                // Renames the record held as localFile and writes it back with update rather than
                // insert.
                activity.localFile.fileName = payload as String?
                LIDLDatabase.getInstance(activity.mContext)
                    .localFileDao()
                    .update(activity.localFile)
                // The index is read before handing off, so the row refresh on the UI thread
                // targets the renamed item.
                val selectedIndex = activity.selectedIndex
                activity.dismissLoadingDialog()
                activity.runOnUiThread(ScanItemChangedTask(activity, selectedIndex, 2))
            }

            22 -> {
                // the result (crop, filter, turn) replaces the picture, and the page takes its shape
                (target as ImageHomeActivity).stickerPanel.setPanelBitmap(payload as Bitmap)
            }

            23 -> {
                val activity = target as ImagePreViewActivity
                // The drawing is exported to a bitmap, which the finally block recycles after
                // writing.
                val bitmap = activity.doodleView.exportBitmap()
                val saveDir = cachePathProvider.saveDir
                FileUtils2.ensureDirectory(File(saveDir))
                val fileName = payload as String?
                val file = File(
                    saveDir,
                    StringBuilder().append(fileName).append(".jpg").toString(),
                )
                // Any earlier file of the same name is removed first, so a new export replaces it;
                // with a null or recycled bitmap no file is written, yet the record below is still
                // saved.
                FileUtils2.deleteFile(file)
                if (bitmap != null && !bitmap.isRecycled) {
                    var outputStream: FileOutputStream? = null
                    try {
                        outputStream = FileOutputStream(file)
                        // compress returns false when it cannot encode; throwing turns that into
                        // the same catch path as a stream error. Quality 100 is the highest JPEG
                        // setting.
                        if (!bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                outputStream,
                            )
                        ) {
                            throw IOException("JPEG write failed")
                        }
                        outputStream.flush()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        FileUtils2.deleteFile(file)
                        activity.dismissLoadingDialog()
                        return
                    } finally {
                        // The stream is closed and the bitmap recycled on both the success and
                        // failure paths.
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        bitmap.recycle()
                    }
                }
                if (activity.localFile == null) {
                    activity.localFile = LocalFile()
                }
                activity.localFile.type = 0
                activity.localFile.filePath = file.absolutePath
                activity.localFile.fileName = fileName
                activity.localFile.timestamp = System.currentTimeMillis()
                LIDLDatabase.getInstance(activity.mContext)
                    .localFileDao()
                    .insertFile(activity.localFile)
                activity.dismissLoadingDialog()
                // The screen closes only after the record has been inserted.
                activity.finish()
            }

            24 -> {
                (target as LocalFileListActivity).adapter.setList(payload as ArrayList<LocalFile>)
            }

            25 -> {
                val activity = target as LocalFileListActivity
                // Same rename-and-update flow as kind 21, but on selectedFile and refreshed
                // through FileItemChangedTask.
                activity.selectedFile.fileName = payload as String?
                LIDLDatabase.getInstance(activity.mContext)
                    .localFileDao()
                    .update(activity.selectedFile)
                val selectedIndex = activity.selectedIndex
                activity.dismissLoadingDialog()
                activity.runOnUiThread(FileItemChangedTask(activity, selectedIndex, 1))
            }

            26 -> {
                val activity = target as TakeCertPhotoActivity
                if (activity.localFile == null) {
                    activity.localFile = LocalFile()
                }
                // Same copy-and-insert flow as kind 19, using imagePaths; it also needs at least
                // one path.
                activity.localFile.type = 2
                activity.localFile.fileName = payload as String?
                activity.localFile.timestamp = System.currentTimeMillis()
                val savedImages = ArrayList<String>()
                val saveDir = cachePathProvider.saveDir
                FileUtils2.ensureDirectory(File(saveDir))
                for (imagePath in activity.imagePaths as ArrayList<String>) {
                    val source = File(imagePath)
                    val file = File(saveDir, source.getName())
                    FileUtils2.copyFile(source, file)
                    savedImages.add(file.absolutePath)
                }
                activity.localFile.filePath = savedImages[0]
                activity.localFile.images = savedImages
                LIDLDatabase.getInstance(activity.mContext)
                    .localFileDao()
                    .insertFile(activity.localFile)
                activity.dismissLoadingDialog()
            }

            27 -> {
                val context = target as Context
                // Null-safe cast; the soft keyboard is requested for this field with no flags.
                val showInput = payload as EditText?
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(showInput, 0)
            }

            28 -> {
                val fragment = target as ImageTemplateFragment
                val printDir = cachePathProvider.printDir
                // The print directory is emptied and recreated, so it holds only the image about
                // to be saved.
                FileUtils2.clearDirectory(File(printDir))
                FileUtils2.ensureDirectory(File(printDir))
                // requireContext throws if the fragment is not attached to a context.
                val binding = fragment.requireContext()

                // The path is the print directory plus the current time in milliseconds with a
                // .png suffix, formatted by MessageFormat.
                var printFile = MessageFormat.format(
                    "{0}/{1}.png",
                    printDir,
                    System.currentTimeMillis(),
                )
                // Saving is handed to ImageSaveTask with the payload bitmap and that path;
                // TemplateSaveCallback is built with the fragment to receive the outcome.
                ImageSaveTask(
                    binding,
                    payload as Bitmap,
                    printFile,
                    true,
                    TemplateSaveCallback(fragment),
                ).execute(*arrayOfNulls<Void>(0))
            }

            else -> {
                // Any unlisted kind lands here: a static FragmentStrictMode step for a policy
                // violation, with the policy as target and the violation as payload.
                FragmentStrictMode::class.java.getDeclaredMethod("handlePolicyViolation\$lambda\$0",
                    FragmentStrictMode.Policy::class.java, Violation::class.java)
                    .apply { isAccessible = true }.invoke(null, target as FragmentStrictMode.Policy, payload as Violation?)
            }
        }
    }
}
