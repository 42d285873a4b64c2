/*
 * Popup that shows scenario categories and their sub options in two vertical lists. initViews
 * creates both adapters and wires each list's item clicks to a ScenarioClickListener. That
 * listener updates the selection fields held here, and on a sub-option tap it calls onSelected and
 * closes the popup. The adapters and selection fields are public so the listener can read and
 * change them.
 */
package ui.labelpopup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.callbacks.DispatchFunction
import app.popup.BasePopup
import app.tattoo.ai.TattooClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.adapter.LabelMaterialScenarioCategoryAdapter
import com.pelvelix.newprint.home.adapter.LabelMaterialScenarioSubAdapter
import label.material.LabelMaterialScenarioCategory

/** Two-rail scenario picker: left = categories, right = sub options for the selected category. */
class ScenarioPopup(context: Context) : BasePopup(context) {

    /**
     * Assigned at the top of initViews, before any early return, so both adapters are initialized
     * even when a list view is missing from the layout.
     */
    lateinit var categoryAdapter: LabelMaterialScenarioCategoryAdapter
    lateinit var subAdapter: LabelMaterialScenarioSubAdapter
    /**
     * Invoked with the selected category id and sub id when a sub option is tapped.
     */
    var onSelected: DispatchFunction? = null

    /**
     * Null until a category is tapped. Each category tap also resets the sub id to "all".
     */
    var selectedCategoryId: String? = null
    var selectedSubId: String? = null
    var data: List<LabelMaterialScenarioCategory> = emptyList()

    override fun getLayoutId(): Int = R.layout.popup_scenario_filter

    override fun onInit() {
        setOutsideTouchable(true)
        setFocusable(true)
    }

    override fun initViews(view: View) {
        categoryAdapter = LabelMaterialScenarioCategoryAdapter()
        subAdapter = LabelMaterialScenarioSubAdapter()
        findViewById<View>(R.id.btnBack)?.setOnClickListener(TattooClickListener(this, 8))

        // If either list view is missing, the method returns before any adapter or click listener
        // is attached.
        val rvLeft = findViewById<RecyclerView>(R.id.rvScenarioCategory) ?: return
        val rvRight = findViewById<RecyclerView>(R.id.rvScenarioSub) ?: return
        rvLeft.layoutManager = LinearLayoutManager(context)
        rvRight.layoutManager = LinearLayoutManager(context)
        rvLeft.adapter = categoryAdapter
        rvRight.adapter = subAdapter

        // Kind 0 marks taps as category taps, and kind 1 marks them as sub-option taps.
        categoryAdapter.setOnItemClickListener(ScenarioClickListener(this, 0))

        subAdapter.setOnItemClickListener(ScenarioClickListener(this, 1))
    }
}
