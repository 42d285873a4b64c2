/*
 * Handles clicks on a NorvaNexResultActivity in three ways, selected by action. 0 requests storage
 * permission with a TaggedCallbackRouter tagged 15, 1 opens a print screen for resultPath, and any
 * other value starts an animeMaxSizeConfig request for path.
 */
package app.norvanex;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.coroutines.AnimeConfigRequest;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;
import app.evmevel.TaggedCallbackRouter;

import com.pelvelix.newprint.norvanex.NorvaNexResultActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.dorvivia.api.ApiHelper;

import app.callback3.MultiCallback;

import java.util.Arrays;

public final class NorvaNexResultClickListener implements View.OnClickListener {

    public final int action;
    public final NorvaNexResultActivity activity;

    public NorvaNexResultClickListener(NorvaNexResultActivity norvaNexResultActivity, int action) {
        this.action = action;
        this.activity = norvaNexResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NorvaNexResultActivity norvaNexResultActivity = this.activity;
                NorvaNexResultActivity.Companion norvaNexResultCompanion = NorvaNexResultActivity.Companion;
                // From TIRAMISU on the array is empty, so requestPermission receives no
                // permissions; earlier versions ask for read and write storage.
                String[] strArr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                norvaNexResultActivity.requestPermission(new TaggedCallbackRouter(norvaNexResultActivity, 15), Arrays.copyOf(strArr, strArr.length));
                return;
            case 1:
                NorvaNexResultActivity norvaNexResultActivity2 = this.activity;
                NorvaNexResultActivity.Companion norvaNexResultCompanion2 = NorvaNexResultActivity.Companion;
                // Both print screens get the same resultPath and 0. Helpers.checkFlags only
                // chooses between CommonPrintActivity with PrintType.IMAGE and PrintActivity.
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.Companion.start(norvaNexResultActivity2, PrintType.IMAGE, norvaNexResultActivity2.resultPath, 0);
                    return;
                } else {
                    PrintActivity.start(norvaNexResultActivity2, norvaNexResultActivity2.resultPath, 0);
                    return;
                }
            default:
                NorvaNexResultActivity norvaNexResultActivity3 = this.activity;
                NorvaNexResultActivity.Companion norvaNexResultCompanion3 = NorvaNexResultActivity.Companion;
                String path = norvaNexResultActivity3.path;
                // This branch uses path, not resultPath as action 1 does. With a null path nothing
                // happens: no dialog and no request.
                if (path != null) {
                    // The AnimeConfigRequest is built before the call and handed to the
                    // MultiCallback along with the activity, so the callback holds both the
                    // activity and the path. The loading dialog is shown before the request
                    // starts.
                    AnimeConfigRequest animeConfigRequest = new AnimeConfigRequest(3, norvaNexResultActivity3, path);
                    norvaNexResultActivity3.showLoadingDialog();
                    ApiHelper.getInstance().animeMaxSizeConfig(norvaNexResultActivity3, new MultiCallback(3, norvaNexResultActivity3, animeConfigRequest));
                    return;
                }
                return;
        }
    }
}
