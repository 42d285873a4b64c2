/*
 * Turns a click into navigation, chosen by the type fixed when the listener is built, so each
 * button gets its own instance and no state is shared. Types 0 and 2 both call the fragment's own
 * Flutter editor opener. Type 3 opens the Flutter editor in draft mode for continuous paper, or
 * the login screen for a guest. Type 1 starts the native edit screen with a blank size item. Any
 * other type does nothing.
 */
package app.dispatch3

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.generated.Helpers
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import java.io.Serializable
import java.text.SimpleDateFormat

class EvmeVelClickListener(private val fragment: EvmeVelHomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            3 -> { //草稿
                // Login state is read at click time; a guest only gets the login screen, and this
                // tap opens nothing else.
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.activity)
                } else {
                    fragment.activity?.let {
                        FlutterLabelEditorActivity.openWithParams(
                            it,
                            mapOf(
                                "labelKind" to 1,
                                "paperType" to "continuous",
                                "entryType" to "draft"
                            )
                        )
                    }
                }
            }
            2 -> {
                fragment.openFlutterEditor()
            }
            1 -> { //空白模板
                val recordTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The blank item is 30 by 14, with the current time in the yyyy-MM-dd HH:mm:ss
                // pattern above as its time field.
                val item = EditSizeBean(30, 14, Helpers.formatNow(recordTimeFormat))
                val itemActivity = fragment.activity as FragmentActivity
                val itemIntent = Intent(itemActivity, EvmeVelEditActivity::class.java)
                itemIntent.putExtra("size_data", item)
                // The null template is cast to Serializable so that putExtra resolves to one
                // overload instead of being ambiguous.
                itemIntent.putExtra("template", null as Serializable?)
                itemActivity.startActivity(itemIntent)
            }
            0 -> {
                fragment.openFlutterEditor()
            }
        }
    }
}
