/*
 * Edits a decorative template whose cover is stored as a nine-patch. The file is cached under the
 * template's "decorative" folder with the ".9" form of its name and downloaded first when missing.
 * It is then decoded into the decorative view. initData and loadDecorative both get the name from
 * toNinePatchName, so the download target and the later lookup name the same file. The template is
 * set only in onNewIntent, and initData closes the screen when there is no cover URL.
 */
package com.pelvelix.newprint.template;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.template.view.DecorativeView;
import com.dorvivia.api.bean.Template;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;

import app.callback5.FileUtils2;

import template.events.StickNoteClickListener;
import template.events.StickNoteEditCallback;

public class StickNoteEditActivity extends InitActivity {
    public Template template;
    public SheetPanel editorView;
    public DecorativeView decorativeView;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_template_stick_note_edit;
    }

    /**
     * Inserts ".9" before the extension, so "bg.png" becomes "bg.9.png". An empty name, or one
     * without an extension, is returned unchanged. With several dots only the first two segments
     * are kept, so "a.b.png" becomes "a.9.b".
     */
    public static String toNinePatchName(String fileName) {
        String name = FileUtils2.getFileName(fileName);
        if(!TextUtils.isEmpty(name)) {
            String[] strArray = name.split("\\.");
            name = strArray.length > 1 ? strArray[0] + ".9." + strArray[1] : name;
        }
        return name;
    }

    @Override
    public final void initListener() {
        // Codes 0, 1 and 2 tell the shared listener class whether back, confirm or clear was
        // pressed.
        findViewById(R.id.iv_back).setOnClickListener(new StickNoteClickListener(this, 0));
        findViewById(R.id.iv_confirm).setOnClickListener(new StickNoteClickListener(this, 1));
        findViewById(R.id.tv_clear).setOnClickListener(new StickNoteClickListener(this, 2));
    }

    @Override
    public final void initView() {
        decorativeView = findViewById(R.id.decorative_view);
        // The text size is fixed at 24 here, before any template data loads.
        decorativeView.setTextSize(24);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_template_note, null);
    }

    @Override
    public final void initData() {
        if(this.template == null || template.getMedia() == null || TextUtils.isEmpty(template.getMedia().getCover())) {
            finish();
            return;
        }
        String fileName = toNinePatchName(this.template.getMedia().getCover());
        // When the derived name is empty, the download is skipped and loadDecorative runs
        // directly.
        if (!TextUtils.isEmpty(fileName) && !FileUtils2.fileExistsPath(CachePathProvider.instance.getTemplateItemPath(this.template.getId(), "decorative", fileName))) {
            showLoadingDialog();
            // The file is saved under the ".9" name so loadDecorative looks for the same file;
            // loadDecorative is not called on this path.
            app.generated.Downloads.download(mContext, this.template.getMedia().getCover(), CachePathProvider.instance.getTemplateItemDir(this.template.getId(), "decorative"), fileName, new StickNoteEditCallback(this));
            return;
        }
        loadDecorative(this.template);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            template = intent.getParcelableExtra("data");
        }
    }


    public final void loadDecorative(Template template) {
        if (template != null) {
            String fileName = toNinePatchName(template.getMedia().getCover());
            String path = CachePathProvider.instance.getTemplateItemPath(template.getId(), "decorative" , fileName);
            // A file that is still missing closes the screen instead of leaving an empty view.
            if (!FileUtils2.fileExistsPath(path)) {
                finish();
                return;
            }
            // 9.png
            decorativeView.setData(BitmapFactory.decodeFile(path));
        } else {
            finish();
        }
    }
}
