/*
 * Lets the user set a custom label width and height with two stepper views. It shows a preview
 * whose aspect ratio follows those values and asks for a name. beforeInit finds the views, and
 * initView then reads an optional EditSizeBean and scene from the activity intent, filling
 * defaults when no size is given; initView writes to nameEdit, so beforeInit must run first.
 * initListener loads the values into the steppers before attaching the change listeners. On
 * finish, a non-empty name either opens EvmeVelEditActivity with the new size and scene, or, when
 * a size came in, returns it as RESULT_OK; both paths finish the host activity.
 */
package com.pelvelix.newprint.evmevel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.common.view.FixImageView
import formatter.ValueFormatter
import app.label.size.EvmeVelSizeListener
import java.text.SimpleDateFormat
import java.util.Date

open class EvmeVelCustomSizeFragment : InitFragment() {
    final override fun getLayoutId(): Int =R.layout.fragment_tiny_label_custom_size_template
    lateinit var previewImage: FixImageView
    final override fun initView() {
        // Without an attached activity the fields keep their 14 by 30 defaults and no name is set.
        val panel =  activity ?: return
        val intent = panel.intent
        // A non-null size means an existing size is being edited, so finishing returns the result
        // instead of opening the editor.
        sizeBean = intent.getParcelableExtra(INTENT_KEY_SIZE)
        sceneData = intent.getSerializableExtra("template") as EvmeVelSceneData?
        if (sizeBean != null) {
            width = sizeBean!!.width
            height = sizeBean!!.height
            nameEdit.setText(sizeBean!!.name)
        } else {
            width = 14
            height = 30
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            nameEdit.setText(simpleDateFormat.format(Date()))
        }
        updateRatio()
    }
    /**
     * The ratio is height over width, e.g. width 14 and height 30 give about 2.14; a zero width
     * sets ratio 0 instead of dividing by zero.
     */
    fun updateRatio() {
        if (width == 0) {
            previewImage!!.setRatio(0F)
        } else {
            previewImage!!.setRatio(height * 1.0f / width * 1.0f)
        }
    }
    lateinit var widthView: AddSubNumberView
    lateinit var heightView: AddSubNumberView
    lateinit var nameEdit: EditText
    var sizeBean: EditSizeBean?=null
    var sceneData: EvmeVelSceneData?=null

    var width =14
    var height=30
    final override fun initListener() {
        val view: View = mRootView
        view.findViewById<View>(R.id.button_finish)!!.setOnClickListener(this)
        val formatter = ValueFormatter(10)
        widthView.setShowTextFormatter(formatter)
        heightView.setShowTextFormatter(formatter)
        updateRatio()
        // Done before the change listeners are attached, so setting the initial values never
        // reaches EvmeVelSizeListener.
        widthView.updateValue(width.toFloat(), true, false)
        heightView.updateValue(height.toFloat(), true, false)
        // 0 is passed for the width stepper and 1 for the height stepper; both listeners hold this
        // fragment.
        widthView.setCountChangeListener(EvmeVelSizeListener(this, 0))
        heightView.setCountChangeListener(EvmeVelSizeListener(this, 1))
    }

    final override fun beforeInit() {
        val view: View = mRootView
        previewImage = view.findViewById<FixImageView>(R.id.img_tattoo_size)!!
        nameEdit = view.findViewById<EditText>(R.id.edit_tiny_label_name)!!
        widthView = view.findViewById<AddSubNumberView>(R.id.width_number_view)!!
        heightView = view.findViewById<AddSubNumberView>(R.id.height_number_view)!!
    }

    final override fun initArguments(arguments: Bundle?) {

    }
    final override fun onViewClick(viewId: Int) {
        if (viewId == R.id.button_finish) {
            val name = nameEdit.getText().toString().trim()
            // The name is trimmed first, so a name made only of spaces is rejected with a toast.
            if (TextUtils.isEmpty(name)) {
                showToastById(R.string.tiny_label_edit_name_empty)
                return
            }
            // Without an incoming size the editor is opened; otherwise the new size is returned
            if (sizeBean == null) {
                val sizeBean: EditSizeBean =EditSizeBean(height, width, name)
                val context = activity
                val sceneData = sceneData
                val intent = Intent(context, EvmeVelEditActivity::class.java)
                intent.putExtra("size_data", sizeBean)
                intent.putExtra("template", sceneData)
                context!!.startActivity(intent)
                // Closes this screen after launching the editor, so leaving the editor does not
                // come back here.
                activity!!.finish()
            } else {
                val bean= EditSizeBean(height, width, name)
                val intent = Intent()
                intent.putExtra("size_data", bean)
                // The caller reads the new size from the "size_data" extra.
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
            }
        }
    }
    companion object {
        const val INTENT_KEY_SIZE = "size_data"
    }
}
