package dialogs

import android.content.Context
import android.view.View
import app.popup.BaseDialog
import com.pelvelix.newprint.R

/**
 * The capture tip shown over the camera the first time a paper is photographed (TakePhotosActivity
 * types 1 and 2); "close" dismisses it.
 */
class ModeDialog(context: Context) : BaseDialog(context) {

    /** The capture type the tip is shown for. */
    var connectMode = 0

    override fun getBindingLayoutId(): Int = R.layout.dialog_exam_paper_restoration

    override fun initViews() {
        super.initViews()
        requireViewById<View>(R.id.tv_close).setOnClickListener(this)
    }

    override fun onClick(viewId: Int) {
        if (viewId == R.id.tv_close) {
            dismiss()
        }
    }
}
