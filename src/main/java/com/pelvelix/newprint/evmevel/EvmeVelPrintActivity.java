/*
 * Shows label panels received through a sticky event, lets the user set print parameters, and
 * counts finished prints. initData registers this activity as a lifecycle-bound printer connection
 * listener, applies a default density and configures the parameter view. onNewIntent stores the
 * label width, height and history JSON. The sticky MessageEvent builds one StickerPanelView per
 * item at those dimensions, then starts OpenCV initialisation. onPrintSuccess counts completed
 * prints against totalPanels and posts EvmeVelRunnable with action 4 for the next step, or action
 * 3 once all are done.
 */
package com.pelvelix.newprint.evmevel;

import app.device.callbacks.ValueFormatter;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import app.evmevel.BitmapTarget;
import app.evmevel.PrintParamCallback;
import app.evmevel.PrintSession;
import app.evmevel.PrintTaskCallback;
import app.evmevel.EvmeVelClickListener;
import app.evmevel.EvmeVelRunnable;

import app.prefs.AppUtil;

import app.codec.PrintUtils;

import app.generated.Helpers;


import app.event.MessageEvent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.evmevel.bean.EvmeVelPrintData;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.algorithm.OpenCVUtils;

public class EvmeVelPrintActivity extends InitActivity implements ConnectionListener {
    public static final String TAG = "PrintLabelActivity";

    public TextView sizeText;
    public View printButton;
    public PrintParamView paramView;
    public StyleTextView paramSummary;
    public LinearLayout panelContainer;
    /**
     * panelViews and imageViews are filled in the same loop in onStickyEvent, so index i in both
     * lists refers to the same inflated panel.
     */
    public final ArrayList<StickerPanelView> panelViews = new ArrayList<>();
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    public Bitmap previewBitmap;

    public int labelWidth, labelHeight;
    public String historyDataJson;
    /**
     * printedCount is compared with totalPanels in onPrintSuccess. totalPanels starts at 1 and is
     * replaced by the item count when the sticky event arrives.
     */
    public int printedCount = 0;
    public int totalPanels = 1;
    public int printDensity = 1;

    /**
     * The handler is bound to the main looper, so posted runnables run on the UI thread. onDestroy
     * clears everything still queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onDestroy. onPrintSuccess checks it before posting the next-panel step.
     */
    public boolean destroyed = false;

    public final PrintSession deviceCallback = new PrintSession(this);
    public boolean pending = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_print_evmevel_print;
    }

    @Override
    public final boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public final void initData() {
        PrinterManager.getInstance().addListener(this, getLifecycle());
        // The density index comes from PrintUtils and is sent to the printer only when
        // Helpers.isReady(). onConnected later replaces it with the "print_density" preference.
        printDensity = PrintUtils.getDefaultDensityIndex();
        if (Helpers.isReady()) {
            PrinterManager.getInstance().setDensity(printDensity, new ValueFormatter(9));
        }
        paramView.setParamConfig(new PrintParamView.ParamConfigBuilder()
                .setShowPrintMode(true)
                .setShowDensity(true)
                .setShowPrintNumber(true)
                .setShowTextModeContrast(true)
                .setShowLabelPaperType(true)
                .build());
        paramView.setPrintMode(1, false);
        showParamSetting();
    }

    @Override
    public final void initListener() {
        paramView.setCallback(new PrintParamCallback(this));
        findViewById(R.id.back_btn).setOnClickListener(new EvmeVelClickListener(this, 1));
        findViewById(R.id.print_btn).setOnClickListener(new EvmeVelClickListener(this, 2));
    }

    @Override
    public final void initView() {
        sizeText = findViewById(R.id.size_text);
        paramView = findViewById(R.id.param_view);
        panelContainer = findViewById(R.id.panel_container);
        printButton = findViewById(R.id.print_btn);
        paramSummary = findViewById(R.id.param_result);
        findViewById(R.id.title_back).setOnClickListener(new EvmeVelClickListener(this, 0));
        paramView.toogle();
    }

    @Override
    public final void onConnected(String mac, String name) {
        // Falls back to 1 when the "print_density" preference is absent.
        printDensity = AppUtil.getPrefInt(mContext, 1, "print_density");
        PrinterManager.getInstance().setDensity(printDensity, new ValueFormatter(9));
    }

    @Override
    public final void onDisconnect() {
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        PrinterManager.getInstance();
        // A null token removes every pending callback and message, so no queued EvmeVelRunnable
        // runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // The bitmap is recycled only if it exists and has not already been recycled.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        if (intent != null) {
            labelWidth = intent.getIntExtra("width", 0);
            labelHeight = intent.getIntExtra("height", 0);
            historyDataJson = intent.getStringExtra("historySourceDataJson");
            // The format receives height before width. For example, width 40 and height 30 are
            // passed as 30, then 40.
            String text = String.format(getString(R.string.size), labelHeight, labelWidth);
            sizeText.setText(text);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registered is
     * still delivered. MAIN mode runs the handler on the UI thread, so it can inflate views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(MessageEvent event) {
        // This cast requires event.data to be an EvmeVelPrintData. If the data or its panel list
        // is null, the method returns early and totalPanels keeps its previous value.
        EvmeVelPrintData data = (EvmeVelPrintData) event.data;
        if (data == null) {
            return;
        }
        List<EvmeVelPrintData.Item> list = data.getPanels();
        if (list == null) {
            return;
        }
        // An empty list sets totalPanels to 0, so the first onPrintSuccess call already satisfies
        // printedCount >= totalPanels.
        totalPanels = list.size();

        for (EvmeVelPrintData.Item item : list) {
            String backgroundUrl = item.getBackgroundUrl();

            // The view is inflated against panelContainer so the container's layout params apply,
            // but it is not attached here; addView below attaches it.
            View panelView = LayoutInflater.from(this).inflate(R.layout.item_evmevel_panel, panelContainer, false);
            StickerPanelView stickerPanelView = panelView.findViewById(R.id.item_sticker_panel);
            ImageView imageView = panelView.findViewById(R.id.panel_image);

            stickerPanelView.setIsWidthMatchParent(true);
            stickerPanelView.setEnableTouch(false);
            stickerPanelView.setShowOutSize(false);
            stickerPanelView.setCache(false);
            stickerPanelView.editMode = false;

            // 🔧 获取并设置缩放比例
            stickerPanelView.setStickerScale(item.getScale());

            stickerPanelView.updateStickersDelayed(item.getStickers());
            // Uses labelWidth and labelHeight as set by onNewIntent; both stay 0 if no intent
            // supplied them.
            stickerPanelView .setStickerSize(new int[]{labelWidth, labelHeight});

            // The background is loaded only for a non-empty URL. Glide decodes it as a bitmap and
            // hands it to a BitmapTarget bound to this panel.
            if (!TextUtils.isEmpty(backgroundUrl)) {
                RequestBuilder builder = com.bumptech.glide.Glide.with(mContext)
                        .asBitmap()
                        .load(backgroundUrl);

                builder.into(new BitmapTarget(stickerPanelView, 0));
            }

            panelContainer.addView(panelView);
            panelViews.add(stickerPanelView);
            imageViews.add(imageView);
        }

        // Runs once, after every panel has been built. The result comes back through
        // PrintTaskCallback with action 0.
        initOpenCv();
    }

    public final void initOpenCv() {
        OpenCVUtils.getInstance().initOpenCV(this, new PrintTaskCallback(this, 0));
    }

    public final void onPrintSuccess() {
        printedCount++;
        // Example with 3 panels: the first two successes post action 4. The third makes 3 >= 3,
        // resets every panel's number sticker index to 0, and posts action 3 after 200 ms.
        if (printedCount >= totalPanels) {
            for (StickerPanelView panel : panelViews) {
                panel.setNumberStickerIndex(0);
            }
            postDelay(new EvmeVelRunnable(this, 3), 200);
        } else if (!destroyed) {
            handler.postDelayed(new EvmeVelRunnable(this, 4), 0);
        }
    }

    public final void showParamSetting() {
        int copies = paramView.getPrintNum();
        int density = paramView.getDensity();
        // Builds a summary from the copy count and the density. Density is passed to
        // Helpers.appendStringInt as density + 1, after the print_density label and a space.
        String result = MessageFormat.format(
                "· {0}P、 {1}",
                copies,
                Helpers.appendStringInt(new StringBuilder().append(getString(R.string.print_density)).append(" "), "", density + 1)
        );
        paramSummary.setText(result);
    }
}
