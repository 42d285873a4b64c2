/*
 * Requests the guide video list for an AppGuideFragment and shows the outcome on its empty view.
 * reload passes a new loader for the same fragment as the callback. That loader's onResult fills
 * the adapter and picks the state, and its onError sets state 2.
 */
package app.weltedor;

import app.imageview.Reloadable;
import app.permission.PrinterConfigCompanion;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.userguide.fragment.AppGuideFragment;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.common.view.EmptyView;

import java.util.List;

public final class AppGuideVideoLoader implements Reloadable, OnResultCallback {

    public final AppGuideFragment fragment;

    public AppGuideVideoLoader(AppGuideFragment appGuideFragment) {
        this.fragment = appGuideFragment;
    }

    @Override // app.imageview.Reloadable
    public final void reload() {
        AppGuideFragment appGuideFragment = this.fragment;
        // Without both binding and deviceMachine, reload returns before any request.
        if (appGuideFragment.binding == null || appGuideFragment.deviceMachine == null) {
            return;
        }
        PrinterConfigCompanion.getInstance();
        String paperType;
        // The default paper type is sent only when changing the paper type is supported; otherwise
        // the argument is empty.
        if (PrinterConfigHelper.isSupportChangePaperType()) {
            PrinterConfigCompanion.getInstance();
            paperType = PrinterConfigHelper.getDefaultPaperType();
        } else {
            paperType = "";
        }
        ApiHelper.getInstance().getVideoList(appGuideFragment.context, 3, appGuideFragment.deviceMachine.getName(), paperType, new AppGuideVideoLoader(appGuideFragment));
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        this.fragment.appGuideBinding.emptyView.setCurrentState(2);
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        List list = (List) result;
        AppGuideFragment appGuideFragment = this.fragment;
        // The adapter gets the list before the state is chosen: 3 for an empty list, 4 otherwise.
        appGuideFragment.guideAdapter.setList(list);
        EmptyView emptyView = appGuideFragment.appGuideBinding.emptyView;
        if (list.isEmpty()) {
            emptyView.setCurrentState(3);
        } else {
            emptyView.setCurrentState(4);
        }
    }
}
