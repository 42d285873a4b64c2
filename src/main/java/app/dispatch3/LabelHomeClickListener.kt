/*
 * Routes taps on the label home menu by item type to one of five screens, and passes battery
 * levels on to the category view. Only taps on the item's root view are handled, and a missing
 * adapter or item ends the tap.
 */
package app.dispatch3

import android.view.View
import app.device.callbacks.BatteryProgressListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.LabelHomeFragment
import com.pelvelix.newprint.image.A4ImagePrintMenuActivity
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity

class LabelHomeClickListener(val fragment: LabelHomeFragment) : BatteryProgressListener, OnItemChildClickListener {

    override fun onBatteryProgress(power: Int) {
        fragment.viewBind.categoryView.setBatteryProgress(power)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        if (view.id == R.id.clk_root_view) {
            val item = fragment.adapter?.getItem(pos) ?: return

            // Types outside 1 to 5 are ignored. Type 4 opens the editor list of labels, whose new
            // entry asks for the label size first.
            when (item.type) {
                5 -> fragment.navigateTo(TattooMenuActivity::class.java)
                4 -> EditortListActivity.start(fragment.mContext, EditortListActivity.TYPE_LABEL, 0)
                3 -> fragment.navigateTo(A4ImagePrintMenuActivity::class.java)
                2 -> fragment.navigateTo(ShippingPdfActivity::class.java)
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                1 -> FlutterLabelEditorActivity.start(fragment.requireActivity())
            }
        }
    }
}
