/*
 * Popup that shows size options in a three-column grid. initViews creates the adapter, attaches it
 * to the rvSizes list and sends item clicks to a MultiCallback built with this popup. The back
 * button is handled by a TattooClickListener.
 */
package ui.labelpopup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LambdaDispatcher
import app.popup.BasePopup
import app.tattoo.ai.MultiCallback
import app.tattoo.ai.TattooClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.adapter.LabelMaterialSizeFilterAdapter
import label.material.LabelMaterialFilterOption

/** Size filter popup: grid of size options. */
class SizeFilterPopup(context: Context) : BasePopup(context) {

    /**
     * Assigned first in initViews, so it is initialized even when rvSizes is missing and the
     * method returns early.
     */
    lateinit var adapter: LabelMaterialSizeFilterAdapter
    var callback: LambdaDispatcher? = null
    var selectedSizeId: String? = null
    var data: List<LabelMaterialFilterOption> = emptyList()

    override fun getLayoutId(): Int = R.layout.popup_size_filter

    override fun onInit() {
        setOutsideTouchable(true)
        setFocusable(true)
    }

    override fun initViews(view: View) {
        adapter = LabelMaterialSizeFilterAdapter()
        findViewById<View>(R.id.btnBack)?.setOnClickListener(TattooClickListener(this, 9))

        // Without rvSizes, the method returns before the layout manager, adapter and click handler
        // are attached.
        val rv = findViewById<RecyclerView>(R.id.rvSizes) ?: return
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter

        adapter.setOnItemClickListener(MultiCallback(this, 29))
    }
}
