/*
 * A dialog that lists image styles and marks one as selected. Each time it is shown, it reloads
 * the adapter from items and, if highlightedValue is a non-empty string, sets that value as the
 * adapter's selected tag. Item-child taps and the image view are routed through dispatcher objects
 * created with this dialog and an action code.
 */
package dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.ActionClickListener
import app.login.CallbackDispatcher
import app.popup.BaseDialog
import app.wifi.callbacks.ImageModeCallback
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.AIImageStyleBean
import com.pelvelix.newprint.databinding.DialogImageModeSwitchBinding
import com.pelvelix.newprint.wifi.adapter.ImageModeAdapter

class ImageModeSwitchDialog(
    context: Context
) : BaseDialog(context) {

    lateinit var binding: DialogImageModeSwitchBinding
    var highlightedValue: String? = null
    var adapter: ImageModeAdapter? = null
    /**
     * Loaded into the adapter on every show, so a changed list takes effect the next time the
     * dialog opens.
     */
    var items: List<AIImageStyleBean.AIImageStyleData>? = null
    var config: ImageModeCallback? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_image_mode_switch
    }

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        super.initViews()

        val binding = viewBind as DialogImageModeSwitchBinding
        this.binding = binding
        val modeAdapter = ImageModeAdapter()
        this.adapter = modeAdapter
        binding.recyclerView.adapter = modeAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        modeAdapter.setOnItemChildClickListener(CallbackDispatcher(this, 7))
        binding.imageView.setOnClickListener(ActionClickListener(this, 28))
    }

    override fun show() {
        super.show()
        val modeAdapter = adapter
        // The adapter is created in initViews, so nothing is loaded until that has run.
        modeAdapter?.let {
            it.setList(items)
            @Suppress("NAME_SHADOWING") val highlightedValue = highlightedValue
            val selectedAdapter = modeAdapter
            // A null or empty value leaves the adapter's previous selectedTag unchanged, and no
            // extra refresh is made.
            if (highlightedValue != null) {
                val highValue = if (highlightedValue.isNotEmpty()) highlightedValue else null
                if (highValue != null) {
                    selectedAdapter.selectedTag = highValue
                    selectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
