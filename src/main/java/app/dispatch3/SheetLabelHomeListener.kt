/*
 * Handles the sheet-label home fragment's menu grid and battery updates. Battery progress goes to
 * the category view. A tap on an item's image container is mapped by that item's type to a screen:
 * types 2, 3 and 5 go through the fragment's navigateTo, 4 opens the editor list and 1 opens the
 * Flutter label editor.
 */
package app.dispatch3

import android.view.View
import app.device.callbacks.BatteryProgressListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.SheetLabelHomeFragment
import com.pelvelix.newprint.image.A4ImagePrintMenuActivity
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity

/**
 * 标签首页
 */
class SheetLabelHomeListener(private val fragment: SheetLabelHomeFragment) :
    OnItemChildClickListener, BatteryProgressListener {

    override fun onBatteryProgress(progress: Int) {
        fragment.viewBind.categoryView.setBatteryProgress(progress)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on other child views of the item are ignored.
        if (view.id == R.id.fl_image_content) {
            val data = fragment.menuAdapter?.getItem(position)
            // A null adapter, a position with no item, or any type outside 1 to 5 falls through
            // with no action.
            when (data?.type) {
                2 -> {
                    fragment.navigateTo(ShippingPdfActivity::class.java)
                }

                3 -> {
                    fragment.navigateTo(A4ImagePrintMenuActivity::class.java)
                }

                4 -> {
                    EditortListActivity.start(fragment.mContext, 0, 0)
                }

                5 -> {
                    fragment.navigateTo(TattooMenuActivity::class.java)
                }

                1 -> {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, unlike the other branches.
                    FlutterLabelEditorActivity.open(fragment.requireActivity())
                }
            }
        }
    }
}
