/*
 * Runs work for the material list fragment. Mode 0 shows the loading dialog and requests template
 * groups for a paper type chosen from the fragment's flags or the printer config. The request
 * sends half the list width, and TemplateListCallback handles the reply. Any other mode sets
 * showAll, which turns on group syncing in MaterialScrollListener.
 */
package app.tattoo.ai;

import app.prefs.AppUtil;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.dorvivia.api.ApiHelper;

public final class TemplateLoadTask implements Runnable {
    public final int mode;
    public final TattooMaterialListFragment fragment;
    public TemplateLoadTask(TattooMaterialListFragment f, int c) {
        mode = c;
        fragment = f;
    }

    @Override
    public final void run() {
        TattooMaterialListFragment f = fragment;
        switch (mode) {
            case 0: {
                f.showLoadingDialog();
                String prefix = AppUtil.getPrefString(f.context, null, "device_name_prefix", "");
                // Sends half the list's current width, so a list 1080 wide sends 540.
                int width = f.templateList.getWidth() / 2;
                // Paper type sent to the template API, taken from the fragment's flags or the printer config
                int paperType = 1;
                // With hasPaperSetting, the type is 1 for tattoo and 2 otherwise. Without it, the
                // type is 1 for tattoo and 0 otherwise, but 2 whenever the paper is locked.
                if (f.returnResult) {
                    if (f.hasPaperSetting) {
                        if (!f.isTattoo) {
                            paperType = 2;
                        }
                    } else {
                        paperType = f.isTattoo ? 1 : 0;
                        if (f.isPaperLocked) {
                            paperType = 2;
                        }
                    }
                } else {
                    PrinterConfigHelper.Companion.getClass();
                    PrinterConfigHelper.Companion.getInstance();
                    // The base type is 1 for a tiny tattoo printer and 0 otherwise, and it becomes
                    // 2 when LannoRex printing is supported.
                    int configType = PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0;
                    PrinterConfigHelper.Companion.getInstance();
                    if (PrinterConfigHelper.isSupportLannoRexPrinting()) {
                        configType = 2;
                    }
                    PrinterConfigHelper.Companion.getInstance();
                    // When the paper type can change, "tattoo" and "roll_tattoo" keep 1, even on a
                    // LannoRex printer. Both water printer types give 2, and any other type uses
                    // configType.
                    if (PrinterConfigHelper.isSupportChangePaperType()) {
                        PrinterConfigHelper.Companion.getInstance();
                        String type = PrinterConfigHelper.getDefaultPaperType();
                        switch (type) {
                            case "tattoo":
                            case "roll_tattoo":
                                break;
                            case "water_printer":
                            case "water_printer_single":
                                paperType = 2;
                                break;
                            default:
                                paperType = configType;
                                break;
                        }
                    } else {
                        paperType = configType;
                    }
                }
                ApiHelper.getInstance().getTattooTemplate(f.context, width, paperType, prefix,
                        new TemplateListCallback(f));
                break;
            }
            default: {
                f.showAll = true;
                break;
            }
        }
    }
}
