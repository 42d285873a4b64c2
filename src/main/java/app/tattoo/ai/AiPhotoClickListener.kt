package app.tattoo.ai

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import app.ixvalia.IxvaLiaHelper

/**
 * The action value picks the behaviour: 0 goes back, 1 opens the gallery, 2 generates, and any
 * other value toggles the checkbox.
 */
class AiPhotoClickListener(val activity: TattooAiPhotoGeneratorActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // 返回
                activity.finish()
            }

            1 -> { // 打开图库
                activity.startActivity(TattooGalleryActivity::class.java)
            }

            2 -> { // AI生成
                // While a generation is running, a toast is shown and no generation starts.
                if (activity.isBusy) {
                    activity.showToast(R.string.ai_generating_wait)
                    return
                }
                // Once affordable, the photo is picked; its pick callback starts the generation.
                IxvaLiaHelper.runIfAffordable(activity, activity.getStyleKey()) {
                    activity.getPictureSelectionModel().pick(AiPhotoPickCallback(activity))
                }
            }

            else -> { // 切换勾选状态
                activity.viewBinding.saveButton.setCheck(!activity.viewBinding.saveButton.checked)
            }
        }
    }
}
