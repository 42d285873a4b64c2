package mistake

import android.content.Intent
import android.view.View
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoActivity

/**
 * The crop screen's buttons: 0 back, 1 prints the crop, 2 and 3 open the mistake editor on it
 * (editor type 1 or 2), 4 takes the photo again.
 */
class MistakePhotoClickListener(
    private val action: Int,
    private val activity: MistakePhotoActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.saveCrop(3)
            2 -> activity.saveCrop(1)
            3 -> activity.saveCrop(2)
            else -> {
                val intent = Intent(activity, TakePhotosActivity::class.java)
                intent.putExtra("type", 3)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
