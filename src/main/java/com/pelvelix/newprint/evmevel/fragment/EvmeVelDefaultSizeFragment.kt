/*
 * Offers three fixed label sizes as buttons. A tap picks a width of 30, 40 or 50, which is paired
 * with 14 in an EditSizeBean. initView reads an optional incoming size and scene from the activity
 * intent, and beforeInit registers this fragment as the click handler for the three buttons.
 * onViewClick opens EvmeVelEditActivity with a new size named after the current time, plus the
 * scene. When a size came in, it instead returns the new size under the old name with RESULT_OK.
 * Both paths finish the host activity.
 */
package com.pelvelix.newprint.evmevel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.dorvivia.api.bean.EvmeVelSceneData
import app.generated.Helpers
import java.text.SimpleDateFormat

open class EvmeVelDefaultSizeFragment : InitFragment(){
    final override fun getLayoutId(): Int =R.layout.fragment_tiny_label_default_size_template

    final override fun initView() {
        val panel =  activity ?: return
        val intent = panel.intent
        sizeBean = intent.getParcelableExtra(INTENT_KEY_SIZE)
        sceneData = intent.getSerializableExtra("template") as EvmeVelSceneData?

    }
    final override fun initListener() {

    }

    final override fun beforeInit() {
        val view: View = mRootView
        view.findViewById<View>(R.id.size30_40)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.size40_14)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.size50_14)!!.setOnClickListener(this)
    }

    final override fun initArguments(arguments: Bundle?) {
    }

    var sizeBean: EditSizeBean? = null
    var sceneData: EvmeVelSceneData? = null

    final override fun onViewClick(viewId: Int) {
        // Any other view id keeps this fallback width of 30.
        var width = 30
        // E.g. a tap on size40_14 gives width 40, so the bean holds 40, 14 and the name.
        if (viewId == R.id.size30_40) {
            width = 30
        } else if (viewId == R.id.size40_14) {
            width = 40
        } else if (viewId == R.id.size50_14) {
            width = 50
        }
        // Without an incoming size the editor is opened; otherwise the new size is returned
        if (sizeBean == null) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The name is the current time, formatted by Helpers.formatNow with this pattern.
            val name = Helpers.formatNow(format)
            val bean = EditSizeBean(width, 14, name)
            val context = activity
            val sceneData = sceneData
            val intent = Intent(context, EvmeVelEditActivity::class.java)
            intent.putExtra("size_data", bean)
            intent.putExtra("template", sceneData)
            context!!.startActivity(intent)
            activity!!.finish()
        } else {
            // Keeps the incoming size's name; only the dimensions change.
            val bean = EditSizeBean(width, 14, sizeBean!!.name)
            val intent = Intent()
            intent.putExtra("size_data", bean)
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity!!.finish()
        }
    }

    companion object {
        /**
         * Key read in initView; the results sent back use the same "size_data" string.
         */
        const val INTENT_KEY_SIZE = "size_data"
    }
}
