/*
 * Runs one of many small jobs chosen by an integer opcode. Each job takes its target from arg0 and
 * its payload from arg1, cast to the types that branch needs. The database branches read or change
 * Room tables on whatever thread runs this task, using explicit cursors or transactions. They then
 * post the result to the UI thread as another DispatchTask, MultiTaskRunnable, RunnableDispatcher,
 * TitleAdapterUpdater or ListUpdateTask; 0x03 hands its list to 0x04 this way. The remaining
 * branches forward a single call to a stream, camera, surface, coroutine scope or latch. If an
 * opcode is paired with the wrong argument types, the cast throws ClassCastException.
 */
package app.document.ui

import app.sticker.BaseSticker
import app.sticker.TableSticker
import app.sticker.TableTextSticker
import app.device.callbacks.MultiActionFunction
import app.device.callbacks.MultiTaskRunnable
import app.title.TitleAdapterUpdater
import ai.assistant.ListUpdateTask
import app.dispatch.RunnableDispatcher
import app.web2.StudyWebJsBridge
import app.permission.PrinterConfigHelper
import app.generated.Helpers
import app.core.helpers.MultiEntityInsertionAdapter
import app.core.helpers.EntityDeleteUpdateAdapter
import model.Segment
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.document.AddDocuments
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.document.FileHomeActivity
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData
import com.pelvelix.newprint.room.entity.LocalDocument
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.pelvelix.newprint.title.TitleListActivity
import com.pelvelix.newprint.web.bean.WebCallbackBean
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.net.wifi.ScanResult
import android.text.TextUtils
import android.util.Base64
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.camera2.impl.UseCaseThreads
import androidx.camera.camera2.pipe.Request
import androidx.camera.core.CameraState
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.core.util.Consumer
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.room.CursorUtil

/**
 * opCode selects the branch in run(). arg0 is the activity, helper or callback the branch acts on,
 * and arg1 is its payload. Both are nullable, but every branch casts them, so null only gets
 * through where the cast target is nullable, as with String? in 0x03.
 */
class DispatchTask(val opCode: Int, val arg0: Any?, val arg1: Any?) : Runnable {

    /**
     * Nothing is returned; results leave only through changes to arg0 or through posted runnables.
     * 0x0B is the only branch that returns early.
     */
    override fun run() {
      when (opCode) {
        0x00 -> {
          this.arg0 as AddDocuments
          // The list in arg1 is passed to setNewData as is and replaces everything AddDocuments
          // shows.
          this.arg0.adapter.setNewData(this.arg1 as ArrayList<LocalDocument>)
        }
        // Inserts one tattoo document in its own transaction. assertNotSuspendingTransaction fails
        // fast when called inside a suspending Room transaction. endTransaction in finally rolls
        // back unless setTransactionSuccessful was reached, so an insert that throws leaves no
        // row.
        0x01 -> {
          val document = this.arg1 as LocalTattooDocument
          this.arg0 as DocumentPreviewActivity
          val dao = LIDLDatabase.getInstance(this.arg0).localTattooDocumentDao()
          val roomDatabase = dao.callback as RoomDatabase
          roomDatabase.assertNotSuspendingTransaction()
          roomDatabase.beginTransaction()
          try {
            (dao.deviceStore as MultiEntityInsertionAdapter).insert(document)
            roomDatabase.setTransactionSuccessful()
          } finally {
            roomDatabase.endTransaction()
          }
        }
        0x02 -> {
          this.arg0 as DocumentPreviewActivity
          // Refreshes only the row whose position equals Segment.start, so start must be a valid
          // adapter position.
          this.arg0.adapter.notifyItemChanged((this.arg1 as Segment).start)
        }
        // Loads the documents for FileHomeActivity, either all of them or only those of the type
        // in arg1. Documents still held by the parse service are put in front. The result goes to
        // 0x04 on the UI thread. The loading dialog is dismissed before the query runs.
        0x03 -> {
          this.arg0 as FileHomeActivity
          this.arg0.dismissLoadingDialog()
          val type = this.arg1 as String?
          var files: ArrayList<LocalDocument>
          // A null or empty type takes the unfiltered query. A type such as "excel" takes the else
          // branch and returns only rows of that type.
          if (TextUtils.isEmpty(type)) {
            val dao = LIDLDatabase.getInstance(arg0.mContext).localDocumentDao()
            // The columns are aliased in a fixed order, so the loop below reads them by position 0
            // to 7 without looking up indexes. Reordering this SELECT list would put values into
            // the wrong fields.
            val query = RoomSQLiteQuery.acquire("Select `local_document_file`.`id` AS `id`, `local_document_file`.`timestamp` AS `timestamp`, `local_document_file`.`type` AS `type`, `local_document_file`.`size` AS `size`, `local_document_file`.`modifyTime` AS `modifyTime`, `local_document_file`.`file_name` AS `file_name`, `local_document_file`.`pdf_path` AS `pdf_path`, `local_document_file`.`pdf_path0` AS `pdf_path0` from local_document_file order by id desc",
                0)
            val roomDatabase = dao.database
            roomDatabase.assertNotSuspendingTransaction()
            // false and null mean Room makes no copy of the cursor and no cancellation signal is
            // attached.
            val cursor = androidx.room.util.query(roomDatabase, query, false, null)
            try {
              // Sized to the row count so the list does not grow during the loop.
              files = ArrayList(cursor.count)
              while (cursor.moveToNext()) {
                val document = LocalDocument()
                document.id = cursor.getInt(0)
                document.timestamp = cursor.getLong(1)
                // Text columns are checked with isNull so that a SQL NULL stays null in the field.
                // id, timestamp and size are read as primitives instead.
                document.type = if (cursor.isNull(2)) null else cursor.getString(2)
                document.size = cursor.getLong(3)
                document.modifyTime = if (cursor.isNull(4)) null else cursor.getString(4)
                document.fileName = if (cursor.isNull(5)) null else cursor.getString(5)
                document.pdfPath = if (cursor.isNull(6)) null else cursor.getString(6)
                document.pdfPath0 = if (cursor.isNull(7)) null else cursor.getString(7)
                files.add(document)
              }
            } finally {
              // close and release sit in finally, so the RoomSQLiteQuery goes back to Room's
              // shared pool even if reading a row throws. The query object must not be used after
              // release.
              cursor.close()
              query.release()
            }
          } else {
            val dao = LIDLDatabase.getInstance(arg0.mContext).localDocumentDao()
            // This follows Room's IN-list pattern with a single placeholder, so the statement has
            // exactly one bind argument. For "excel" it becomes: select * from local_document_file
            // where type in (?) order by id desc.
            val types = arrayOf(type)
            val builder = androidx.room.util.newStringBuilder()
            builder.append("select * from local_document_file where type in (")
            androidx.room.util.appendPlaceholders(builder, 1)
            val query = RoomSQLiteQuery.acquire(builder.append(") order by id desc").toString(), 1)
            val item = types[0]
            // type was checked non-empty above, so item is non-null and bindString is the branch
            // that runs.
            if (item == null) {
              query.bindNull(1)
            } else {
              query.bindString(1, item)
            }
            val roomDatabase = dao.database
            roomDatabase.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(roomDatabase, query, false, null)
            try {
              // select * gives no fixed column order, so each index is looked up by name. A
              // missing column throws instead of silently reading the wrong one.
              val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
              val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
              val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
              val sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size")
              val modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
              val fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name")
              val pdfPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_path")
              val pdfPath0Index = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_path0")
              files = ArrayList(cursor.count)
              while (cursor.moveToNext()) {
                val document = LocalDocument()
                document.id = cursor.getInt(idIndex)
                document.timestamp = cursor.getLong(timestampIndex)
                document.type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                document.size = cursor.getLong(sizeIndex)
                document.modifyTime = if (cursor.isNull(modifyTimeIndex)) null else cursor.getString(modifyTimeIndex)
                document.fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex)
                document.pdfPath = if (cursor.isNull(pdfPathIndex)) null else cursor.getString(pdfPathIndex)
                document.pdfPath0 = if (cursor.isNull(pdfPath0Index)) null else cursor.getString(pdfPath0Index)
                files.add(document)
              }
            } finally {
              cursor.close()
              query.release()
            }
          }

          // With no parse service, the list holds only database rows and the adapter's processing
          // state is left unchanged.
          val service = this.arg0.parseService
          if (service != null) {
            // documents held by the parse service go to the front of the list
            val documents = service.documents

            val pendingFiles = ArrayList<LocalDocument>()
            // Because the walk runs from the last index down, the entry at the highest index comes
            // first. With entries at indexes 0, 1 and 2 the order becomes 2, 1, 0.
            for (i in documents.size() - 1 downTo 0) { // 倒序遍历
              pendingFiles.add(documents.valueAt(i))
            }

            val filteredPending = ArrayList<LocalDocument>()
            // With a type filter, only non-null pending documents of exactly that type are kept.
            // Without one, all pending entries are kept.
            if(!TextUtils.isEmpty(type)) {
              pendingFiles.forEach { file ->
                if(file != null && file.type!! == type) {
                  filteredPending.add(file)
                }
              }
            } else {
              filteredPending.addAll(pendingFiles)
            }

            // Inserting at index 0 puts the pending documents ahead of the database rows, which
            // are ordered by descending id. For example, pending [P2, P1] and rows [9, 8] give
            // [P2, P1, 9, 8].
            files.addAll(0, filteredPending)

            // The adapter receives the service's file names and its pending progress map. The cast
            // requires getFileNames to return an ArrayList.
            this.arg0.adapter.processingFiles = service.getFileNames() as ArrayList<String>
            this.arg0.adapter.progressMap = service.pendingFiles
          }

          // The list reaches the adapter through 0x04 on the UI thread, while the query above ran
          // on the thread executing this task.
          this.arg0.runOnUiThread(DispatchTask(0x04, this.arg0, files))
        }
        0x04 -> {
          this.arg0 as FileHomeActivity
          this.arg0.adapter.setNewData(this.arg1 as ArrayList<LocalDocument>)
        }
        // Deletes a document row, then its files under the app's external "document" directory,
        // then reloads the list. The row is deleted first in its own transaction, so a failure
        // while deleting files does not bring it back.
        0x05 -> {
          val document = this.arg1 as LocalDocument

          this.arg0 as FileHomeActivity
          this.arg0.showLoadingDialog()
          val dao = LIDLDatabase.getInstance(this.arg0.mContext).localDocumentDao()
          val roomDatabase = dao.database
          roomDatabase.assertNotSuspendingTransaction()
          roomDatabase.beginTransaction()
          try {
            dao.deletionAdapter.handle(document)
            roomDatabase.setTransactionSuccessful()
          } finally {
            roomDatabase.endTransaction()
          }

          try {
            var name: String? = document.fileName
            if (!TextUtils.isEmpty(name)) {
              // The extension is cut at the last dot: "report.v2.docx" becomes "report.v2". A name
              // without a dot is kept whole.
              val index = name!!.lastIndexOf('.')
              if (index >= 0) {
                name = name.substring(0, index)
              }
            }

            // getExternalFilesDir can return null when external storage is unavailable. The !!
            // then throws, and the catch below logs it.
            val path = this.arg0.getExternalFilesDir("document")!!.getAbsolutePath()
            val pdfFile = File(path, name + ".pdf")
            if (pdfFile.exists()) {
              pdfFile.delete()
            }

            val dir = File(path + File.separator + name)
            // The folder is removed only when a name exists, so an empty name never resolves to
            // the whole document directory.
            if (!TextUtils.isEmpty(name)) {
              FileHomeActivity.deleteRecursively(dir)
            }

            val type = document.type
            // Excel documents also have a "_horizontal" PDF and folder beside the normal ones. For
            // "sheet.xlsx" these are sheet_horizontal.pdf and the folder sheet_horizontal.
            if ("excel" == type) {
              val pdfFile = File(path, name + "_horizontal.pdf")
              if (pdfFile.exists()) {
                pdfFile.delete()
              }
              val dir = File(path + File.separator + name + "_horizontal")
              FileHomeActivity.deleteRecursively(dir)
            }
          } catch (e: Exception) {
            // File errors are only logged, so the dialog is still dismissed and the list is still
            // reloaded.
            e.printStackTrace()
          }
          this.arg0.dismissLoadingDialog()
          // Reloads using the tab position currently selected in tabLayout.
          this.arg0.loadByType(this.arg0.tabLayout.getSelectedTabPosition())
        }
        0x06 -> {
          this.arg0 as TitleListActivity
          // Replaces TitleListActivity's file list with the list in arg1.
          this.arg0.localFileAdapter.setList(this.arg1 as ArrayList<Nothing>)
        }
        // Renames the selected file. The new name from arg1 is written into selectedFile and
        // stored through removeFile, and then the row is refreshed through TitleAdapterUpdater.
        0x07 -> {
          this.arg0 as TitleListActivity
          this.arg0.selectedFile.fileName = this.arg1 as String
          val database = LIDLDatabase.getInstance(this.arg0.mContext)
          // removeFile runs the UPDATE adapter of lidl_local_file.
          database.localFileDao().removeFile(this.arg0.selectedFile)

          // The index is read into a local before posting, so the updater works on this position
          // even if selectedPosition changes later.
          val index = this.arg0.selectedPosition
          this.arg0.dismissLoadingDialog()
          this.arg0.runOnUiThread(TitleAdapterUpdater(this.arg0, index, 1))
        }
        // Reads all editor records, highest id first, and posts them to the UI thread with the
        // callback in arg1 as a MultiTaskRunnable with code 0x0C. When dao is null, nothing is
        // read or posted, so the callback never runs.
        0x08 -> {
          this.arg0 as NorvaNexListActivity
          val dao = this.arg0.dao
          if(dao != null) {
            val query = RoomSQLiteQuery.acquire("Select `lidl_portrait_anime_editor_data`.`id` AS `id`, `lidl_portrait_anime_editor_data`.`original` AS `original`, `lidl_portrait_anime_editor_data`.`result` AS `result`, `lidl_portrait_anime_editor_data`.`timestamp` AS `timestamp` from lidl_portrait_anime_editor_data order by id desc",
                0)
            val roomDatabase = dao.database
            roomDatabase.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(roomDatabase, query, false, null)
            var list: ArrayList<NorvaNexEditorData>
            try {
              list = ArrayList(cursor.count)
              while (cursor.moveToNext()) {
                val data = NorvaNexEditorData()
                // Read by position, matching the alias order of the SELECT: id, original, result,
                // timestamp.
                data.id = cursor.getInt(0)
                data.original = if (cursor.isNull(1)) null else cursor.getString(1)
                data.result = if (cursor.isNull(2)) null else cursor.getString(2)
                data.timestamp = cursor.getLong(3)
                list.add(data)
              }
            } finally {
              cursor.close()
              query.release()
            }

            this.arg0.runOnUiThread(MultiTaskRunnable(this.arg1 as MultiActionFunction, 0x0C, list, this.arg0))
          }
        }
        // Deletes an editor record in a transaction, then its original and result files, then
        // posts RunnableDispatcher code 0x12. When dao is null, the row stays, but the files are
        // still deleted and the dispatcher is still posted.
        0x09 -> {
          this.arg0 as NorvaNexListActivity
          val dao = this.arg0.dao
          val data = this.arg1 as NorvaNexEditorData
          if(dao != null) {
            val roomDatabase = dao.database
            roomDatabase.assertNotSuspendingTransaction()
            roomDatabase.beginTransaction()
            try {
              dao.deletionAdapter.handle(data)
              roomDatabase.setTransactionSuccessful()
            } finally {
              roomDatabase.endTransaction()
            }
          }

          val original = data.original
          val result = data.result

          // Each file is deleted only when Paths.exists accepts its path.
          if (app.generated.Paths.exists(original)) {
            File(original).delete()
          }

          if (app.generated.Paths.exists(result)) {
            File(result).delete()
          }

          this.arg0.runOnUiThread(RunnableDispatcher(this.arg0, 0x12))
        }
        0x0A -> {
          // arg0 must be a Context to reach the input method service. The view's window token
          // selects which window's keyboard to hide. HIDE_NOT_ALWAYS does not hide a keyboard that
          // was shown with SHOW_FORCED.
          val keyboard = this.arg1 as View
          keyboard.clearFocus()
          val manager = (this.arg0 as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          manager.hideSoftInputFromWindow(keyboard.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Turns a base64 image from the web bridge into a JPEG in the print cache directory and
        // opens a print screen with it. Empty data, a decode exception, or bytes that are not an
        // image all leave bitmap null, and then the loading dialog is only dismissed.
        0x0B -> {

          this.arg0 as StudyWebJsBridge
          val info = this.arg1 as WebCallbackBean
          var bitmap: Bitmap? = null

          val data = info.base64
          if (data != null && data.isNotEmpty()) {
            try {
              var base64 = data.trim()
              // A data URL prefix is stripped. In "data:image/png;base64,ABCD", the index of
              // "base64," plus its 7 characters points at ABCD. Text without "base64," is decoded
              // as is.
              if (base64.startsWith("data:image")) {
                val index = base64.indexOf("base64,")
                if (index != -1) {
                  base64 = base64.substring(index + 7)
                }
              }
              // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
              // returns null for bytes it cannot read as an image.
              val bytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
              bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IllegalArgumentException) {
              e.printStackTrace()
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
          if (bitmap == null) {
            this.arg0.activity.dismissLoadingDialog()
            return
          }
          // The file is placed in getPrintDir() and named with System.currentTimeMillis() followed
          // by ".jpg".
          val path = app.generated.StringJoins.builderOf(CachePathProvider.instance.getPrintDir())
              .append(System.currentTimeMillis()).append(".jpg").toString()
          FileHelpers.saveBitmapAsJpeg(bitmap!!, path)

          val activity = this.arg0.activity
          activity.dismissLoadingDialog()
          // The print screen is chosen by the printer's feature flags. Both screens receive the
          // same path and 0x01.
          if(Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, path, 0x01)
          } else {
            PrintActivity.start(activity.mContext, path, 0x01)
          }
        }
        // Scan results are shown only while mActivity is alive; a finishing or destroyed activity
        // gets just the dialog dismissal. An empty result asks for location only when
        // checkLocationEnabled reports it off.
        0x0C -> {
          this.arg0 as ConfigureNetworkActivity

          this.arg0.dismissLoadingDialog()
          if(null != this.arg0.mActivity && !this.arg0.mActivity.isFinishing() &&
              !this.arg0.mActivity.isDestroyed()) {

            val list = this.arg1 as List<ScanResult>
            if(list.isEmpty()) {
              if(!this.arg0.checkLocationEnabled()) {
                this.arg0.showLocationDialog()
              }
            } else {

              val wifis = this.arg0.wifiList

              // wifiList is cleared and refilled with one SSID per result, in scan order, and the
              // first SSID goes into the SSID field. The same list object is then handed to
              // wifiRequestHelper when that helper exists.
              wifis.clear()
              list.forEach {
                wifis.add(it.SSID)
              }

              this.arg0.viewBind.ssidEdit.setText(wifis[0])
              this.arg0.wifiRequestHelper?.items = wifis
            }
          }
        }
        0x0D -> {
          // update chat item
          this.arg0 as AiAssistantActivity
          val adapter = this.arg0.chatAdapter
          // Hides the last chat item and refreshes that row with a payload. RecyclerView then
          // passes the payload to the bind call for a partial update instead of a full rebind.
          val chatItem = adapter.data[adapter.data.size - 1]
          chatItem.visible = false
          adapter.notifyItemChanged(adapter.data.size - 1, "6")
        }
        // Syncs the edit controls with the table sticker in arg1. The line size always follows
        // sticker.padding. The text controls follow the last selected cell, and the input text is
        // cleared when no cell is selected or fromEnd returns null.
        0x0E -> {
          this.arg0 as PaperReconstructionActivity

          // 获取当前选中的textsticker， 并更新相关view的数值
          val stickerHelper = this.arg0.stickerHelper

          val sticker = this.arg1 as TableSticker
          if(null != stickerHelper) {
            stickerHelper.sheetView.setTableLineSize(sticker.padding)
          }

          val cells = sticker.getSelectedCells()
          if (!cells.isEmpty()) {
            var textSticker = app.generated.Paths.fromEnd(cells, 1) as TableTextSticker?
            if (textSticker != null) {
              stickerHelper?.run {
                // textSize / 1.0f stays a float and toInt truncates it, so 14.8 becomes 14.
                setFontSize((textSticker.textSize / 1.0f).toInt())
                setStyle(textSticker.bold, textSticker.skew, textSticker.underline, textSticker.alignment)
                setLineSpace(textSticker.lineSpacingExtra)
                setLetterSpace(textSticker.letterSpacing)
                selectFont(textSticker.typefaceId)
                setInputText(textSticker.getTextOrEmpty())
              }
            } else {
              stickerHelper?.setInputText("")
            }
          } else {
            stickerHelper?.setInputText("")
          }
        }
        0x0F -> {
          this.arg0 as PaperReconstructionActivity

          val stickers = this.arg1 as LinkedList<BaseSticker>
          // Passes the sticker list in arg1 to the edit panel.
          this.arg0.viewBind.editPanel.setStickers(stickers)
        }
        // Exports the main doodle view to imagePath, and the second one to changeImagePath when
        // that is set. It then stores examData with the name from arg1 and these paths, frees both
        // bitmaps and closes the activity. The bitmaps are recycled only after the JPEGs are
        // written, because a recycled bitmap cannot be saved.
        0x10 -> {
          this.arg0 as PaperRestorationActivity

          this.arg0.imageBitmap = this.arg0.doodleView!!.exportBitmap()
          FileHelpers.saveBitmapAsJpeg(this.arg0.imageBitmap!!, this.arg0.imagePath!!)

          if(!TextUtils.isEmpty(this.arg0.changeImagePath)) {
            this.arg0.changeBitmap = this.arg0.changeDoodleView!!.exportBitmap()
            FileHelpers.saveBitmapAsJpeg(this.arg0.changeBitmap!!, this.arg0.changeImagePath!!)
          }

          // An existing examData is reused, so fields not set below keep their values; a new one
          // is created only when none exists.
          if(null == this.arg0.examData) {
            this.arg0.examData = ExamPaperRestorationData()
          }

          this.arg0.examData?.name = this.arg1 as String
          this.arg0.examData?.image = this.arg0.imagePath
          this.arg0.examData?.changeImage = this.arg0.changeImagePath
          this.arg0.examData?.originalPath = this.arg0.originalPath
          // timestamp is reset to the current time on every save.
          this.arg0.examData?.timestamp = System.currentTimeMillis()

          val dao = LIDLDatabase.getInstance(this.arg0.mContext).examPaperRestorationDao()
          val data = this.arg0.examData
          val roomDatabase = dao.database as RoomDatabase
          roomDatabase.assertNotSuspendingTransaction()
          roomDatabase.beginTransaction()
          try {
            (dao.insertAdapter as MultiEntityInsertionAdapter).insert(data)
            roomDatabase.setTransactionSuccessful()
          } finally {
            roomDatabase.endTransaction()
          }

          this.arg0.dismissLoadingDialog()
          this.arg0.imageBitmap?.recycle()
          this.arg0.changeBitmap?.recycle()
          this.arg0.finish()
        }
        0x11 -> {
          this.arg0 as PaperRestorationListActivity
          // Replaces the restoration list with the list in arg1.
          this.arg0.adapter!!.setList(this.arg1 as ArrayList<ExamPaperRestorationData>)
        }
        // Renames the selected record. The name from arg1 is written into examData and passed to
        // restorationAdapter in a transaction, and then the row at selectedIndex is refreshed
        // through ListUpdateTask.
        0x12 -> {
          this.arg0 as PaperRestorationListActivity
          this.arg0.examData!!.name = this.arg1 as String
          val dao = LIDLDatabase.getInstance(this.arg0.mContext).examPaperRestorationDao()
          val data = this.arg0.examData
          val roomDatabase = dao.database as RoomDatabase
          roomDatabase.assertNotSuspendingTransaction()
          roomDatabase.beginTransaction()
          try {
            (dao.restorationAdapter as EntityDeleteUpdateAdapter).handle(data)
            roomDatabase.setTransactionSuccessful()
          } finally {
            roomDatabase.endTransaction()
          }

          val index = this.arg0.selectedIndex
          this.arg0.dismissLoadingDialog()
          this.arg0.runOnUiThread(ListUpdateTask(this.arg0, index, 1))
        }

        0x13 -> {
          // The embedder's stream-copy body.
          this.arg0 as InputStream
          // copyTo uses the default buffer and closes neither stream, so the caller must close
          // both.
          this.arg0.copyTo(this.arg1 as OutputStream)
        }

        0x14 -> {
          // The pool's connect() body drops the connection for the uri; the map is private, so it is
          // reached by reflection.
          this.arg0 as TrustedWebActivityServiceConnectionPool
          // getDeclaredField throws if the pool class has no field with this name.
          val connections = TrustedWebActivityServiceConnectionPool::class.java.getDeclaredField("mConnections")
          connections.isAccessible = true
          (connections.get(this.arg0) as MutableMap<*, *>).remove(this.arg1 as Uri)
        }

        0x15 -> {
          this.arg0 as Consumer<CameraState>
          // Delivers the camera state in arg1 to the consumer in arg0.
          this.arg0.accept(this.arg1 as CameraState)
        }

        0x16 -> {
          // The container class is internal to camera2; its public getter is reached by reflection.
          this.arg0 as CameraCaptureCallback
          // getMethod finds only public methods, so the getter must be public. The sequence is
          // reported as aborted with id -1.
          val captureCallback = this.arg0.javaClass.getMethod("getCaptureCallback").invoke(this.arg0)
              as CameraCaptureSession.CaptureCallback
          captureCallback.onCaptureSequenceAborted(this.arg1 as CameraCaptureSession, -1)
        }

        0x17 -> {
          this.arg0 as Request.Listener
          // Tells the listener that the request in arg1 was aborted.
          this.arg0.onAborted(this.arg1 as Request)
        }

        0x18 -> {
          this.arg0 as Surface
          // Both are released: the Surface first, then the SurfaceTexture in arg1.
          this.arg0.release()
          (this.arg1 as SurfaceTexture).release()
        }

        0x19 -> {
          this.arg0 as UseCaseThreads
          // Queues arg1 on the sequential executor instead of running it on this thread, so it
          // runs after tasks already queued there.
          this.arg0.sequentialExecutor.execute(this.arg1 as Runnable)
        }

        0x1A -> {
          // Ref.ObjectRef is the holder Kotlin creates for a captured var. element is read when
          // this runs, so the scope assigned last to each holder is the one cancelled.
          this.arg0 as Ref.ObjectRef<*>
          (this.arg0.element as CoroutineScope).cancel()
          ((this.arg1 as Ref.ObjectRef<*>).element as CoroutineScope).cancel()
        }

        0x1B -> {
          // The latch is counted down in finally, so a waiting thread is released even if the
          // runnable throws; the exception still propagates.
          this.arg0 as Runnable
          try {
            this.arg0.run()
          } finally {
            (this.arg1 as CountDownLatch).countDown()
          }
        }

        0x1C -> {
          this.arg0 as DualSurfaceProcessor
          // Passes the SurfaceRequest in arg1 to the processor as its input surface.
          this.arg0.onInputSurface(this.arg1 as SurfaceRequest)
        }

        else -> {
          // Any opcode not listed above, including every value above 0x1C, lands here and is
          // treated as an output surface for DualSurfaceProcessor.
          this.arg0 as DualSurfaceProcessor
          this.arg0.onOutputSurface(this.arg1 as SurfaceOutput)
        }

      }
    }
}
