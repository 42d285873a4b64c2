/*
 * Starts image generation and shows its result on NorvaNexResultActivity: mode 0 takes a file
 * path, shows loading and progress, and sends the file to ApiHelper.imageAnime, while mode 1
 * receives a Bitmap and shows it.
 */
package app.norvanex

import android.graphics.Bitmap
import app.core.helpers.NorvaNexCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.dorvivia.api.ApiHelper
import java.io.File

class NorvaNexResultHandler(val activity: NorvaNexResultActivity,val mode:Int): Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        val resultActivity = activity
        when(mode){
            0->{
                val path = data as String
                val onBitmap = NorvaNexResultHandler(resultActivity, 1)
                resultActivity.showLoadingDialog(resultActivity.getString(R.string.anime_generating), resultActivity.getString(R.string.generating_wait_tip))
                // Progress is reset to 0 before startProgress so every run begins from zero.
                resultActivity.progress = 0
                resultActivity.startProgress()
                ApiHelper.getInstance().imageAnime(resultActivity.mContext, File(path), NorvaNexCallback(resultActivity, path, onBitmap))
            }
            else->{
                val bitmap = data as Bitmap
                resultActivity.showResultBitmap(bitmap)
            }
        }

    }
}
