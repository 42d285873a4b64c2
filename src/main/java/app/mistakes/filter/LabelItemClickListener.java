/*
 * Item-child click handler for the filter popup's three label lists. It reads the tapped
 * KeyValuePair from the adapter, stores its key as the popup's selection for that list, and tells
 * the same adapter to highlight that key. The popup's showAsDropDown later reapplies these
 * selections when it rebuilds the lists, and FilterClickListener reads them on confirm.
 */
package app.mistakes.filter;

import com.pelvelix.newprint.R;
import app.util.pair.KeyValuePair;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Records the tapped label: mode 0 proficiency, mode 1 error source, otherwise time range.
 */
public final class LabelItemClickListener implements OnItemChildClickListener
{
    public final int mode;
    public final MistakeFilterPopup popup;

    public LabelItemClickListener(final MistakeFilterPopup popup, final int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final MistakeFilterPopup list = this.popup;
        switch (this.mode) {
            default: {
                final KeyValuePair keyValuePair = (KeyValuePair)baseQuickAdapter.getItem(n);
                // Only taps on the tv_content child count; any other child view leaves the
                // selection unchanged. The key is what gets stored, not the shown text; for
                // example, "0" is stored for the all option.
                if (view.getId() == R.id.tv_content) {
                    list.selectedTime = keyValuePair.key;
                    list.timeAdapter.setSelectedId(list.selectedTime);
                }
                return;
            }
            case 1: {
                final KeyValuePair keyValuePair2 = (KeyValuePair)baseQuickAdapter.getItem(n);
                if (view.getId() == R.id.tv_content) {
                    list.selectedErrorSource = keyValuePair2.key;
                    list.errorSourceAdapter.setSelectedId(list.selectedErrorSource);
                }
                return;
            }
            case 0: {
                final KeyValuePair keyValuePair3 = (KeyValuePair)baseQuickAdapter.getItem(n);
                if (view.getId() == R.id.tv_content) {
                    list.selectedProficiency = keyValuePair3.key;
                    list.proficiencyAdapter.setSelectedId(list.selectedProficiency);
                }
            }
        }
    }
}
