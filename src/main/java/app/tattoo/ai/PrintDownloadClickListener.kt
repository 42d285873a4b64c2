/*
 * Handles two buttons of TattooGalleryPrintActivity by mode: 0 closes the screen, and any other
 * mode opens the activity's path. That path is first downloaded into the record template directory
 * unless a file with the same name already sits there, in which case the cached copy opens at
 * once.
 */
package app.tattoo.ai

import android.view.View
import app.callback5.FileUtils2
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.tattoo.TattooGalleryPrintActivity
import com.dorvivia.api.DownLoadHelper
import java.io.File

class PrintDownloadClickListener(private val activity: TattooGalleryPrintActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // With no path, the click does nothing.
                val path = activity.path ?: return
                val fileName = FileUtils2.getFileName(path)
                val dir = CachePathProvider.instance.getTemplateDir("record")
                val file = File(dir, fileName)
                if (!FileUtils2.fileExists(file)) {
                    activity.showLoadingDialog()
                    DownLoadHelper.download(path, dir, fileName, PrintDownloadCallback(activity))
                } else {
                    activity.openPath(file.absolutePath)
                }
            }
        }
    }
}
