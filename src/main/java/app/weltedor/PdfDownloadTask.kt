/*
 * Downloads a PDF and shows it in a WelteDorFragment in two steps. Mode 0 runs on the calling
 * thread: it executes fragment.call synchronously, writes the body to file, and then posts a mode
 * 1 copy of this task to the UI thread. Mode 1 loads the file into pdfView, with WelteDorLoader
 * handling both load and error. Failures post a WelteDorRefresher instead.
 */
package app.weltedor

import android.util.Log
import app.util2.AppUtils
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment
import java.io.File
import java.io.FileOutputStream

class PdfDownloadTask(val fragment: WelteDorFragment,val file: File,val mode:Int) : Runnable {

    override fun run() {
        val fragment = fragment
        val file = file
        when(mode){
            0->{
                try {
                    val response = fragment.call!!.execute()
                    Log.d("WelteDorFragment", "loadPdf response: code=${response.code}, successful=${response.isSuccessful}")

                    if (response.isSuccessful && response.body != null) {
                        response.body!!.byteStream().use { inputStream ->
                            FileOutputStream(file).use { fos ->
                                AppUtils.copyStream(inputStream, fos)
                            }
                        }
                        Log.d("WelteDorFragment", "PDF saved: ${file.absolutePath}, size=${file.length()}")

                        // If the fragment has no activity, neither the view step nor any refresher
                        // runs.
                        fragment.activity?.runOnUiThread(PdfDownloadTask(fragment,file,1))
                    } else {
                        response.close()
                        fragment.activity?.runOnUiThread(WelteDorRefresher(fragment,0))
                    }
                } catch (e: Exception) {
                    Log.e("WelteDorFragment", "loadPdf exception", e)
                    // A canceled call posts no refresher; a missing call fails at execute and,
                    // since isCanceled is then not true, posts kind 1.
                    if (fragment.call?.isCanceled() != true) {
                        fragment.activity?.runOnUiThread(WelteDorRefresher(fragment,1))
                    }
                }
            }
            else->{
                fragment.pdfView?.let { pdfView->
                    pdfView.fromFile(file)
                        .enableSwipe(true)
                        .onLoad(WelteDorLoader(fragment))
                        .onError(WelteDorLoader(fragment))
                        .load()
                }
            }
        }
    }

}
