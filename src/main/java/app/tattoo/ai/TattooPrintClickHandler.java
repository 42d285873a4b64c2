/*
 * Handles taps on the tattoo print screen by mode: 0 prints the selected preview images, 1 closes
 * the screen, and any other value toggles the print parameter view.
 */
package app.tattoo.ai;

import android.view.View;

import app.generated.Helpers;
import app.model3.NamedBitmap;
import app.report.DailyPrintReporter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;
import markdown.block.BlockParserList;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class TattooPrintClickHandler implements View.OnClickListener {
    public final int mode;
    public final TattooPrintNewActivity activity;

    public TattooPrintClickHandler(TattooPrintNewActivity tattooPrintNewActivity, int mode) {
        this.mode = mode;
        this.activity = tattooPrintNewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // When Helpers.isReady is false, the device list opens instead of printing.
                if (!Helpers.isReady()) {
                    this.activity.startActivity(DeviceListActivity.class);
                } else {
                    // The selection is the values of previewAdapter.itemPositions, in that map's
                    // iteration order.
                    Set entrySet = this.activity.previewAdapter.itemPositions.entrySet();
                    ArrayList arrayList2 = new ArrayList();
                    for (Map.Entry value : (Set<Map.Entry>) entrySet) {
                        arrayList2.add((NamedBitmap) value.getValue());
                    }
                    if (arrayList2.isEmpty()) {
                        this.activity.showToast(R.string.tattoo_select_picture_to_print);
                    } else {
                        // Reported only once a non-empty selection is confirmed, before the copies
                        // are built.
                        DailyPrintReporter.reportDailyPrintIfNeeded();
                        int printNum = this.activity.paramView.getPrintNum();
                        ArrayList arrayList = new ArrayList();
                        // Each copy appends the whole selection once, so images A and B with a
                        // print number of 3 give A B A B A B; a print number of zero or less gives
                        // an empty list.
                        if (printNum > 0) {
                            for (int i = 0; i < printNum; i++) {
                                arrayList.addAll(arrayList2);
                            }
                        }
                        // The copies are wrapped in a BlockParserList with both indexes at 0 and
                        // active false, stored as printData, and then printTattoo is called.
                        BlockParserList pages = new BlockParserList();
                        pages.nextIndex = 0;
                        pages.previousIndex = 0;
                        pages.active = false;
                        new ArrayList<>();
                        pages.parsers = arrayList;
                        this.activity.printData = pages;
                        this.activity.printTattoo();
                    }
                }
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                this.activity.paramView.toogle();
                return;
        }
    }
}
