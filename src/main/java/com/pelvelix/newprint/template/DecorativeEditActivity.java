/*
 * Edits a sticky note template. The cover image is cached under the template's "stickyNote" folder
 * and downloaded first when missing. It is then decoded and set as the note view's background,
 * with paddings taken from the template's center values. Text typed in the edit field is copied
 * onto the note, two toggle buttons switch the note between pan and draw input, and the seek bar
 * sets the paint size. The template arrives only through onNewIntent, so initData closes the
 * screen if no template with a cover has been supplied by then.
 */
package com.pelvelix.newprint.template;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.template.view.StickyNoteView;
import com.dorvivia.api.bean.Template;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;

import template.events.DecorativeEditCallback;
import template.events.DecorativeEditClickListener;
import template.events.DecorativeEditSaveCallback;

import app.common.KeyboardLayoutListener;

import app.callback5.FileUtils2;

public class DecorativeEditActivity extends InitActivity {
    public Template template;
    public AutoSeekBar paintSizeSeekBar;
    public StickyNoteView stickyNoteView;
    public DrawableEditTextView textEditView;
    public DrawableTextView boldButton;
    public DrawableTextView italicButton;
    public DrawableTextView panModeButton;
    public DrawableTextView drawModeButton;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_template_decorative_edit;
    }

    @Override
    public final void initListener() {
        // The integer passed with this activity tells the shared click listener class which view
        // fired, from 0 for back through 6 for clear.
        findViewById(R.id.iv_back).setOnClickListener(new DecorativeEditClickListener(this, 0));
        findViewById(R.id.tv_confirm).setOnClickListener(new DecorativeEditClickListener(this, 1));
        italicButton.setOnClickListener(new DecorativeEditClickListener(this, 2));
        boldButton.setOnClickListener(new DecorativeEditClickListener(this, 3));
        // 平移操作
        panModeButton.setOnClickListener(new DecorativeEditClickListener(this, 4));
        // 绘图操作
        drawModeButton.setOnClickListener(new DecorativeEditClickListener(this, 5));
        // 画笔大小
        paintSizeSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(26));
        // The same seek bar drives the paint size through this listener, and initData reads its
        // starting progress.
        paintSizeSeekBar.setListener(new DecorativeEditSaveCallback(this));
        findViewById(R.id.tv_clear).setOnClickListener(new DecorativeEditClickListener(this, 6));
        // 笔迹改变
        stickyNoteView.setOnPathChangeListener(new DecorativeEditCallback(this));
        stickyNoteView.setCallback(new DecorativeEditCallback(this));
        DecorativeEditSaveCallback saveCallback = new DecorativeEditSaveCallback(this);
        View contentView = getWindow().getDecorView();
        // The listener is added to the decor view's tree observer, so it runs on every layout pass
        // of the whole window.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, contentView, saveCallback, 1));
        textEditView.setOnFocusChangeListener(new DecorativeEditCallback(this));
        // What is typed below the note is written on the note, which is what prints.
        textEditView.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String text) {
                // Each input change replaces the note's text with the full current string.
                stickyNoteView.setText(text);
            }

            @Override
            public void onClear(boolean clear) {
            }

            @Override
            public void onResult(String path) {
            }
        });
    }

    @Override
    public final void initView() {
        // These lookups must run before initListener and initData, which use the fields without
        // null checks.
        stickyNoteView = findViewById(R.id.sticky_note_view);
        textEditView = findViewById(R.id.edit_text_view);
        boldButton = findViewById(R.id.text_bold);
        italicButton = findViewById(R.id.text_italic);
        panModeButton = findViewById(R.id.text_pan_mode);
        drawModeButton = findViewById(R.id.text_draw_mode);
        paintSizeSeekBar = findViewById(R.id.seek_bar);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_template_frame, null);
    }

    @Override
    public final void initData() {
        // The paint size is taken from the seek bar and pan mode is chosen as the starting mode
        // before the template check, so both happen even if the screen then closes.
        stickyNoteView.setPaintSize(paintSizeSeekBar.getProgress());
        switchPanMode(true);
        // The cover URL is needed to name the cached file, so without it there is nothing to show.
        if(this.template == null || template.getMedia() == null || TextUtils.isEmpty(template.getMedia().getCover())) {
            finish();
            return;
        }
        String fileName = FileUtils2.getFileName(this.template.getMedia().getCover());
        // When the file name is empty, the download is skipped and showStickyNote is called
        // directly.
        if (!TextUtils.isEmpty(fileName) && !FileUtils2.fileExistsPath(CachePathProvider.instance.getTemplateItemPath(this.template.getId(), "stickyNote", fileName))) {
            showLoadingDialog();
            // The method returns right after starting the download, so showStickyNote is not
            // called on this path.
            app.generated.Downloads.download(mContext, this.template.getMedia().getCover(), CachePathProvider.instance.getTemplateItemDir(this.template.getId(), "stickyNote"), fileName, new DecorativeEditSaveCallback(this));
            return;
        }
        showStickyNote(this.template);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            template = intent.getParcelableExtra("data");
        }
    }

    public final void switchPanMode(boolean isPanMode) {
        // A request for the mode that is already checked returns early; switchPanMode(true) while
        // pan is checked changes nothing.
        if (panModeButton.checked && isPanMode || drawModeButton.checked && !isPanMode) {
            return;
        }
        stickyNoteView.setPanType(isPanMode);
        drawModeButton.setCheck(!isPanMode);
        panModeButton.setCheck(isPanMode);
    }

    public final void showStickyNote(Template template) {

        if (template != null) {
            // Builds the same path that initData checked, so a file downloaded there is found
            // here; if the file is still missing, the screen closes.
            String path = CachePathProvider.instance.getTemplateItemPath(template.getId(), "stickyNote", FileUtils2.getFileName(template.getMedia().getCover()));
            if (!FileUtils2.fileExistsPath(path)) {
                finish();
                return;
            }
            StickyNoteView stickyNote = stickyNoteView;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The template's center values become the note view's four paddings.
            int paddingLeft = template.getCenter().getLeft();
            int paddingTop = template.getCenter().getTop();
            int paddingRight = template.getCenter().getRight();
            int paddingBottom = template.getCenter().getBottom();
            stickyNote.background = bitmap;
            stickyNote.paddingLeft = paddingLeft;
            stickyNote.paddingTop = paddingTop;
            stickyNote.paddingRight = paddingRight;
            stickyNote.paddingBottom = paddingBottom;
            // The background is applied now only if the view has already been laid out; otherwise
            // only the fields are set here.
            if (stickyNote.laidOut) stickyNote.applyBackground();
        } else {
            finish();
        }
    }
}
