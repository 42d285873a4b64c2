/*
 * Drives the pick-then-crop flow: a picked image or a mode 0 activity result opens
 * FreeCropActivity with a fresh mode 1 callback, and the mode 1 result opens
 * NorvaNexResultActivity with the cropped path and closes the create screen. Both cancel callbacks
 * do nothing.
 */
package app.norvanex

import android.content.Intent
import app.picker.ImageInfo
import app.picker.PickCallback
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.norvanex.CreateNorvaNexActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import app.result.ActivityResultListener

class NorvaNexCropCallback(val activity:CreateNorvaNexActivity,val mode:Int): ActivityResultListener,
    PickCallback {

    override fun onResultOK(data: Intent?) {
        when(mode){
            0->{
                val path = data?.getStringExtra("path")
                FreeCropActivity.start(activity.mActivity, path,false, NorvaNexCropCallback(activity,1))
            }
            else->{
                val path = data?.getStringExtra("path")
                val mActivity = activity.mActivity
                val intent = Intent(mActivity, NorvaNexResultActivity::class.java)
                intent.putExtra("path", path)
                // resultPath is null here, while NorvaNexItemListener sends a null path and a
                // saved resultPath, so each of these two callers fills only one of the two extras.
                intent.putExtra("resultPath", null as String?)
                mActivity.startActivity(intent)
                activity.finish()
            }
        }
    }

    override fun onResultCanceled(data: Intent?) {

    }

    override fun onResult(array: ArrayList<ImageInfo>) {
        val list = arrayListOf<String>()
        array?.forEach {
            list.add(it.path)
        }
        // Only the first picked path is cropped; an empty pick starts nothing.
        val firstOrNull = list.firstOrNull()
        firstOrNull?.let {
            FreeCropActivity.start(activity.mActivity, it,false, NorvaNexCropCallback(activity,1))
        }

    }

    override fun onCancel() {

    }

}
