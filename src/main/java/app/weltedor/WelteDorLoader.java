/*
 * Reloads the manual shown in a WelteDorFragment and reacts to the PDF view's load events. reload
 * recycles and hides the current PDF, then requests the manual list for the configured machine
 * through a TaggedCallbackRouter tagged 16. loadComplete reveals the PDF view and onError leaves
 * it hidden, and both hide the loading view.
 */
package app.weltedor;

import android.util.Log;
import android.view.View;

import app.imageview.Reloadable;
import app.permission.PrinterConfigCompanion;
import app.permission.PrinterConfigHelper;
import app.evmevel.TaggedCallbackRouter;

import com.pelvelix.newprint.userguide.fragment.WelteDorFragment;
import com.dorvivia.api.ApiHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class WelteDorLoader implements Reloadable, OnLoadCompleteListener, OnErrorListener {

    public final WelteDorFragment fragment;

    public WelteDorLoader(WelteDorFragment welteDorFragment) {
        this.fragment = welteDorFragment;
    }

    @Override // app.imageview.Reloadable
    public final void reload() {
        WelteDorFragment welteDorFragment = this.fragment;
        // Without deviceMachine and binding, the current PDF stays as it is and no request is
        // made.
        if (welteDorFragment.deviceMachine == null || welteDorFragment.binding == null) {
            return;
        }
        PDFView pdfView = welteDorFragment.pdfView;
        if (pdfView != null) {
            pdfView.recycle();
        }
        View view = welteDorFragment.pdfView;
        if (view != null) {
            // INVISIBLE keeps the view's layout space, unlike the GONE used for the loading view.
            view.setVisibility(View.INVISIBLE);
        }
        View loadingView = welteDorFragment.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        PrinterConfigCompanion.getInstance();
        // The name comes from PrinterConfigHelper, not from deviceMachine, which is only checked
        // for null above.
        String machineName = PrinterConfigHelper.getMachineName();
        Log.d("WelteDorFragment", "getAppGuide: machine=".concat(machineName));
        ApiHelper.getInstance().manualsListForApp(welteDorFragment.context, machineName, new TaggedCallbackRouter(welteDorFragment, 16));
    }

    /** The downloaded manual is shown once the view has laid out its pages. */
    @Override
    public final void loadComplete(int nbPages) {
        if (fragment.pdfView != null) {
            fragment.pdfView.setVisibility(View.VISIBLE);
        }
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Throwable t) {
        Log.e("WelteDorFragment", "PDF load failed", t);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
