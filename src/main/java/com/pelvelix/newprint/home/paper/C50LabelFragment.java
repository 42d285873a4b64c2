/*
 * Home page for label paper that binds three printing cards and keeps the printer category bar and
 * a PrinterConnector in step with the connection reported by PrinterManager. The fragment
 * registers itself as that manager's ConnectionListener. If a connection already exists in
 * initView, or one is reported later through onConnected, the connector is created once and
 * started. onDisconnect and onDestroy stop it. printCategoryView is looked up in beforeInit and is
 * null until then, so every method that touches it checks for null first.
 */
package com.pelvelix.newprint.home.paper;

import app.device.callbacks.PrinterConnector;
import com.pelvelix.newprint.R;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.print.view.PrintCategoryView;

import app.tattoo.ai.MultiCallback;

import app.dispatch3.FragmentLaunchClickListener;

import app.home.callbacks.LabelClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class C50LabelFragment extends InitFragment implements ConnectionListener {
    /** The stability marker Compose's compiler writes on Kotlin classes; FragmentLaunchClickListener reads it. */
    public static final int $stable = 0;
    /**
     * Set in beforeInit from the layout; it stays null if the layout has no view with that id.
     */
    public PrintCategoryView printCategoryView;

    /** The battery callbacks reach the category bar under this name. */
    public PrintCategoryView getCategoryView() {
        return printCategoryView;
    }
    /**
     * Created lazily on the first connection seen and then kept. onDisconnect only stops it, so a
     * later onConnected starts the same instance again.
     */
    public PrinterConnector connector;

    public C50LabelFragment() {
        super();
    }

    /**
     * Binds icon, title and click action to a category item
     */
    public static void setupCategoryItem(View view, int imageRes, int textRes, Function0<Unit> onClick) {
        // A null view skips the whole setup. A missing icon or title skips only that part, and the
        // click listener is still attached.
        if (view == null) {
            return;
        }
        ImageView icon = view.findViewById(R.id.iv_icon);
        if (icon != null) {
            icon.setImageResource(imageRes);
        }
        TextView title = view.findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(textRes);
        }
        view.setOnClickListener(new FragmentLaunchClickListener(3, onClick));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_c50_label;
    }

    @Override
    public final void initView() {
        // As on the other paper homes: the picture picker is registered before the page starts.
        registerPictureSelectModel();
        // Registration comes before the isConnected check, so a connection that already exists is
        // handled below and one made afterwards arrives through onConnected.
        PrinterManager.getInstance().addListener(this, getLifecycle());
        if (PrinterManager.getInstance().isConnected()) {
            // Same lazy creation as in onConnected; the null check stops a second connector being
            // made when both paths run.
            if (connector == null) {
                connector = new PrinterConnector(this);
                connector.batteryListener = new MultiCallback(this, 23);
            }
            PrinterConnector printerConnector = connector;
            if (printerConnector != null) {
                printerConnector.start();
            }
        }
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void beforeInit() {
        PrintCategoryView view = rootView.findViewById(R.id.view_printer_category);
        printCategoryView = view;
        if (view != null) {
            view.setShowPaper(true);
        }
        PrintCategoryView categoryView = printCategoryView;
        if (categoryView != null) {
            categoryView.setPaperType("normal_label");
        }
        // The three cards get LabelClickAction indices 0, 1 and 2 for label, PDF and picture
        // printing; apart from the fragment, the index is the only argument that differs between
        // them.
        setupCategoryItem(rootView.findViewById(R.id.card_label_printing), R.drawable.icon_c50_label_printing, R.string.home_label_printing, new LabelClickAction(this, 0));
        setupCategoryItem(rootView.findViewById(R.id.card_pdf_printing), R.drawable.icon_c50_label_pdf_printing, R.string.home_pdf_printing, new LabelClickAction(this, 1));
        setupCategoryItem(rootView.findViewById(R.id.card_pictures_printing), R.drawable.icon_c50_label_photo_printing, R.string.home_pictures_printing, new LabelClickAction(this, 2));
    }

    @Override
    public final void initArguments(Bundle arguments) {
    }

    @Override
    public final void onConnected(String deviceName, String macAddress) {
        PrintCategoryView categoryView = printCategoryView;
        if (categoryView != null) {
            categoryView.setConnectState(true);
        }
        if (connector == null) {
            connector = new PrinterConnector(this);
            connector.batteryListener = new MultiCallback(this, 23);
        }
        PrinterConnector printerConnector = connector;
        if (printerConnector != null) {
            printerConnector.start();
        }
    }

    @Override
    public final void onDisconnect() {
        PrintCategoryView categoryView = printCategoryView;
        if (categoryView != null) {
            categoryView.setConnectState(false);
        }
        PrinterConnector printerConnector = connector;
        if (printerConnector != null) {
            printerConnector.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrintCategoryView categoryView = printCategoryView;
        if (categoryView != null) {
            // The connection state is re-read from PrinterManager on every resume, instead of
            // relying only on the onConnected and onDisconnect callbacks.
            categoryView.setConnectState(PrinterManager.getInstance().isConnected());
        }
    }

    @Override
    public final void onDestroy() {
        // Stopped ahead of super.onDestroy; if no connection was ever seen, the connector is null
        // and this step is skipped.
        PrinterConnector printerConnector = connector;
        if (printerConnector != null) {
            printerConnector.stop();
        }
        super.onDestroy();
    }
}
