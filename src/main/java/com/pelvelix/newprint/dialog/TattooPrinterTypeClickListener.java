/*
 * Handles clicks for TattooPrinterTypeDialog. Action 2 sets the dialog's pending paperType to 2,
 * and any code other than 0, 1 or 2 sets it to 1, each refreshing the dialog's views. Action 1
 * commits the pending type: it writes the paper size and type to preferences, sets the
 * MultiCallback's index to that type, and asks the owning home fragment to refresh. It posts an
 * AppEventBus event only when the index changed. Action 0 closes without saving anything.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import utils.AppEventBus;
import app.device.callbacks.MultiCallback;
import app.prefs.AppUtil;

public final class TattooPrinterTypeClickListener implements View.OnClickListener {
    public final int action;
    public final TattooPrinterTypeDialog dialog;

    public TattooPrinterTypeClickListener(TattooPrinterTypeDialog tattooPrinterTypeDialog, int action) {
        this.action = action;
        this.dialog = tattooPrinterTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        TattooPrinterTypeDialog tattooPrinterTypeDialog = this.dialog;
        switch (this.action) {
            case 0:
                tattooPrinterTypeDialog.dismiss();
                return;
            case 1:
                // paperType 2 commits the printerSize pair. Any other value, not just 1, takes the
                // selectedSize branch and stores type 1.
                if (tattooPrinterTypeDialog.paperType == 2) {
                    MultiCallback multiCallback = tattooPrinterTypeDialog.sizeListener;
                    if (multiCallback != null) {
                        // Reads the first two entries as width and height, so printerSize needs at
                        // least two elements.
                        int[] printerSize = tattooPrinterTypeDialog.printerSize;
                        int width = printerSize[0];
                        int height = printerSize[1];
                        // Kind 9 routes to an A49A4HomeFragment target, and every other kind is
                        // cast to A49TattooHomeFragment. A target of the wrong class throws
                        // ClassCastException.
                        int kind = multiCallback.getKind();
                        // Captured before index is overwritten so the change check below works.
                        // Example: index 1 before and 2 after posts the event, while 2 before and
                        // 2 after does not.
                        int previousIndex = multiCallback.index;
                        switch (kind) {
                            case 9:
                                multiCallback.index = 2;
                                A49A4HomeFragment a49A4HomeFragment = (A49A4HomeFragment) multiCallback.target;
                                Context context = a49A4HomeFragment.getContext();
                                // fastjson serialises the pair as a JSON array. For example, width
                                // 100 and height 150 give "[100,150]".
                                AppUtil.putPrefString(context, null, "tattoo_printer_paper_size", JSON.toJSONString(new int[]{width, height}));
                                AppUtil.putPrefInt(a49A4HomeFragment.getContext(), 2, "tattoo_printer_paper_type");
                                a49A4HomeFragment.updatePaperInfo();
                                // The event goes out only when the committed type differs from the
                                // previous index, so repeating the same choice posts nothing.
                                if (previousIndex != multiCallback.index) {
                                    AppEventBus.INSTANCE.getLiveData().postValue(7);
                                    break;
                                }
                                break;
                            // Same steps for the tattoo home fragment, which refreshes through
                            // updatePaperTypeInfo instead of updatePaperInfo.
                            default:
                                multiCallback.index = 2;
                                A49TattooHomeFragment a49TattooHomeFragment = (A49TattooHomeFragment) multiCallback.target;
                                Context context2 = a49TattooHomeFragment.getContext();
                                AppUtil.putPrefString(context2, null, "tattoo_printer_paper_size", JSON.toJSONString(new int[]{width, height}));
                                AppUtil.putPrefInt(a49TattooHomeFragment.getContext(), 2, "tattoo_printer_paper_type");
                                a49TattooHomeFragment.updatePaperTypeInfo();
                                if (previousIndex != multiCallback.index) {
                                    AppEventBus.INSTANCE.getLiveData().postValue(7);
                                    break;
                                }
                                break;
                        }
                    }
                } else {
                    MultiCallback multiCallback = tattooPrinterTypeDialog.sizeListener;
                    if (multiCallback != null) {
                        int[] selectedSize = tattooPrinterTypeDialog.selectedSize;
                        int width = selectedSize[0];
                        int height = selectedSize[1];
                        int kind = multiCallback.getKind();
                        int previousIndex = multiCallback.index;
                        switch (kind) {
                            case 9:
                                multiCallback.index = 1;
                                A49A4HomeFragment a49A4HomeFragment = (A49A4HomeFragment) multiCallback.target;
                                // Type 1 sizes are saved through AppState.setFolderPaperSize, not
                                // the JSON preference used for type 2.
                                AppState.setFolderPaperSize(a49A4HomeFragment.getContext(), width, height);
                                AppUtil.putPrefInt(a49A4HomeFragment.getContext(), 1, "tattoo_printer_paper_type");
                                a49A4HomeFragment.updatePaperInfo();
                                if (previousIndex != multiCallback.index) {
                                    AppEventBus.INSTANCE.getLiveData().postValue(7);
                                    break;
                                }
                                break;
                            default:
                                multiCallback.index = 1;
                                A49TattooHomeFragment a49TattooHomeFragment = (A49TattooHomeFragment) multiCallback.target;
                                AppState.setFolderPaperSize(a49TattooHomeFragment.getContext(), width, height);
                                AppUtil.putPrefInt(a49TattooHomeFragment.getContext(), 1, "tattoo_printer_paper_type");
                                a49TattooHomeFragment.updatePaperTypeInfo();
                                if (previousIndex != multiCallback.index) {
                                    AppEventBus.INSTANCE.getLiveData().postValue(7);
                                    break;
                                }
                                break;
                        }
                    }
                }
                // Reached after either branch and also when sizeListener is null, so confirming
                // always closes the dialog, even if nothing was saved.
                tattooPrinterTypeDialog.dismiss();
                return;
            case 2:
                // Choosing a type only changes the dialog's pending state. Nothing is saved until
                // action 1.
                tattooPrinterTypeDialog.paperType = 2;
                tattooPrinterTypeDialog.updateTypeViews();
                return;
            default:
                tattooPrinterTypeDialog.paperType = 1;
                tattooPrinterTypeDialog.updateTypeViews();
                return;
        }
    }
}
