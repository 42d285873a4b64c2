/*
 * Receives the tapped grid button's data after ButtonItemClickListener stores the selection.
 */
package com.pelvelix.newprint.evmevel.view;

import com.pelvelix.newprint.evmevel.bean.GridButtonData;

public interface GridButtonSelectListener {
    void onGridButtonSelected(GridButtonData data);
}
