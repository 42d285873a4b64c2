/*
 * Handles taps in the refactoring mistake view by kind. Kind 0 attaches a RefactorCallback to the
 * scale slider once and toggles the slider. Kind 1 opens PaperReconstructionActivity with the
 * fragment's path, and any other kind shows the label dialog of the hosting MistakeEditActivity.
 */
package app.mistakes2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment

class MistakeRefactoringClickListener(
    val fragment: MistakeRefactoringFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The pending flag means the callback is set only on the first tap, and later taps
                // only flip visibility.
                if (!fragment.pending) {
                    val loaderCallback = RefactorCallback(fragment)
                    fragment.viewBind.scaleSizeView.callback = loaderCallback
                    fragment.pending = true
                }

                if (fragment.viewBind.scaleSizeView.visibility == View.VISIBLE) {
                    fragment.viewBind.scaleSizeView.visibility = View.INVISIBLE
                } else {
                    fragment.viewBind.scaleSizeView.visibility = View.VISIBLE
                }
            }
            1 -> {
                // TextUtils.isEmpty is also true for null, so the !! below is reached only with a
                // non-empty path. Otherwise the tap does nothing.
                if (!TextUtils.isEmpty(fragment.path)) {
                    val context = fragment.context
                    val intent = Intent(context, PaperReconstructionActivity::class.java)
                    intent.putExtra("path", fragment.path!!)
                    context.startActivity(intent)
                }
            }
            else -> {
                (fragment.context as MistakeEditActivity).showLabelDialog()
            }
        }
    }
}
