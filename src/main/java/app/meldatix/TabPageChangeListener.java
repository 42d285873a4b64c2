/*
 * On each page selection, copies the dialog's selectedData into the new page's grid view, if it
 * has one. It then gives the page a new CallbackDispatcher tagged 16 built on this listener,
 * replacing its pendingListener.
 */
package app.meldatix;

import androidx.viewpager2.widget.ViewPager2;

import app.callback.CallbackDispatcher;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment;
import com.pelvelix.newprint.evmevel.view.GridButtonView;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final StickerIconSelectDialog dialog;

    public TabPageChangeListener(StickerIconSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        StickerIconSelectDialog dialog = this.dialog;
        // position indexes fragments directly, which relies on StickerGroupLoader adding one
        // fragment per pager page in order.
        SelectEvmeVelIconFragment tab = (SelectEvmeVelIconFragment) dialog.fragments.get(position);
        GridButtonData selData = dialog.selectedData;
        GridButtonView gridV = tab.gridView;
        if (gridV != null) {
            gridV.setSelectData(selData);
        }
        tab.pendingListener = new CallbackDispatcher(this, 16);
    }
}
