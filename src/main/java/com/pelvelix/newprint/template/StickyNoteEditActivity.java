/*
 * Lets the user draw on a sticky note laid over a template picture and then print the result. The
 * Template arrives under the "data" extra; download finishes the activity if it has no cover,
 * fetches the cover into the template folder unless it is already there, and setTemplate decodes
 * it into StickyNoteView with the template's center insets as padding. The bottom controls switch
 * between pen and eraser, undo and redo, and set the stroke size, while the view reports back
 * whether undo and redo are possible. print renders the view onto a white bitmap, saves it as a
 * JPEG in the cleared print cache and opens PrintActivity with that file.
 */
package com.pelvelix.newprint.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.LocalPathManager;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.template.view.StickyNoteView;
import com.pelvelix.newprint.util.GlideUtil;
import com.dorvivia.api.bean.Template;
import com.blankj.utilcode.util.FileUtils;
import com.dorvivia.common.util.SoftInputUtil;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;

import java.io.File;
import java.text.MessageFormat;

import app.bitmap.ImageSaveTask;

public class StickyNoteEditActivity extends InitActivity {
    /**
     * The template is passed under the "data" key, the same key onNewIntent reads back.
     */
    public static void start(Context context, Template template) {
        Intent intent = new Intent(context, StickyNoteEditActivity.class);
        intent.putExtra("data", template);
        context.startActivity(intent);
    }

    /**
     * Set from the "data" extra; download and setTemplate finish the activity when it is null or
     * lacks a usable cover.
     */
    private Template template;

    private StickyNoteView stickyNoteView;
    private DrawableEditTextView etInput;
    private DrawableTextView tvUndo;
    private DrawableTextView tvRedo;
    private DrawableTextView tvEdit;
    private DrawableTextView tvEraser;
    private AutoSeekBar sbPaintSize;

    @Override
    public void initView() {
        stickyNoteView = findViewById(R.id.sticky_note);
        etInput = findViewById(R.id.et_input);
        tvUndo = findViewById(R.id.tv_undo);
        tvRedo = findViewById(R.id.tv_redo);
        tvEdit = findViewById(R.id.tv_edit);
        tvEraser = findViewById(R.id.tv_eraser);
        sbPaintSize = findViewById(R.id.sb_paint_size);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only stores the new template; nothing in this method reloads the picture.
            template = intent.getParcelableExtra("data");
        }
    }

    @Override
    public void initData() {
        // 设置默认画笔大小
        stickyNoteView.setPaintSize(sbPaintSize.getProgress());
        // Pen is the starting tool; setPanType returns early if the pen tab is already checked.
        setPanType(true);
        download();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_keyboard_input).setOnClickListener(v -> {
            etInput.requestFocus();
            SoftInputUtil.showSoftInput(mContext, etInput);
        });
        tvRedo.setOnClickListener(v -> stickyNoteView.graffitiView.reundo());
        tvUndo.setOnClickListener(v -> stickyNoteView.graffitiView.undo());
        tvEdit.setOnClickListener(v -> setPanType(true));
        tvEraser.setOnClickListener(v -> setPanType(false));
        // The bubble shows the bare number, formatted with the default locale by MessageFormat, so
        // 1500 would read "1,500" in an English locale.
        sbPaintSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbPaintSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStopTouch(int progress) {
                // The new size is applied once the finger lifts, not on every change while
                // dragging.
                stickyNoteView.setPaintSize(progress);
            }

            @Override
            public void onProgressChanged(int oldProgress, int newProgress) {

            }

            @Override
            public void onStartTouch(int progress) {

            }
        });

        findViewById(R.id.iv_print).setOnClickListener(v -> print());

        // The note view reports after each path change whether undo and redo are possible, and
        // setUnRedo mirrors that on the two buttons.
        stickyNoteView.setOnPathChangeListener(this::setUnRedo);
        // No touch callback: the note view's one (a tap that ends text input) serves
        // DecorativeEditActivity alone; here the keyboard closes on print or back.

        etInput.setOnFocusChangeListener(hasFocus ->
                stickyNoteView.setInput(hasFocus));
    }

    private void download() {
        // Without a cover URL there is nothing to draw on, so the screen closes.
        if (template == null || template.getMedia() == null || TextUtils.isEmpty(template.getMedia().getCover())) {
            finish();
        } else {
            // The last segment of the cover URL names the local file; checkToDownload, the
            // download target and setTemplate all build the same path from it, so they must stay
            // in agreement.
            String fileName = FileUtils.getFileName(template.getMedia().getCover());
            // The template id is passed as categoryId; a download is only started when the file is
            // not already cached.
            if (checkToDownload(template.getId(), fileName)) {
                showLoadingDialog();
                GlideUtil.download(mContext,
                        template.getMedia().getCover(),
                        LocalPathManager.getInstance().getTemplateParentPath("stickyNote", template.getId()),
                        fileName,
                        new GlideUtil.Callback() {
                            @Override
                            public void onResult(File file) {
                                // The loading dialog is closed before either outcome, since both
                                // paths end the wait.
                                dismissLoadingDialog();
                                if (file.exists()) {
                                    setTemplate(template);
                                } else {
                                    finish();
                                }
                            }
                        });
            } else {
                setTemplate(template);
            }
        }
    }

    private boolean checkToDownload(int categoryId, String fileName) {
        // With an empty file name no download is attempted and download goes straight to
        // setTemplate.
        if (!TextUtils.isEmpty(fileName)) {
            String path = LocalPathManager.getInstance().getTemplatePath("stickyNote", categoryId, fileName);
            return !FileUtils.isFileExists(path);
        }
        return false;
    }

    private void setTemplate(Template template) {
        if (template != null) {
            // Same folder and name as checkToDownload and the download target, so a cached or
            // freshly downloaded cover is found here.
            String path = LocalPathManager.getInstance().getTemplatePath("stickyNote", template.getId(), FileUtils.getFileName(template.getMedia().getCover()));
            if (FileUtils.isFileExists(path)) {
                // The template's center insets become the note's padding around the picture; the
                // view applies them now if it is laid out, else once it is.
                stickyNoteView.background = BitmapFactory.decodeFile(path);
                stickyNoteView.paddingLeft = template.getCenter().getLeft();
                stickyNoteView.paddingTop = template.getCenter().getTop();
                stickyNoteView.paddingRight = template.getCenter().getRight();
                stickyNoteView.paddingBottom = template.getCenter().getBottom();
                if (stickyNoteView.laidOut) stickyNoteView.applyBackground();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void setPanType(boolean isEdit) {
        // Choosing the tool that is already active does nothing, so the view is not told to switch
        // again.
        if ((isEdit && tvEdit.isCheck()) || (!isEdit && tvEraser.isCheck())) {
            return;
        }
        stickyNoteView.setPanType(isEdit);
        tvEraser.setCheck(!isEdit);
        tvEdit.setCheck(isEdit);
    }

    public void setUnRedo(boolean canUndo, boolean canRedo) {
        // The checked state of the two buttons marks whether undo and redo are available.
        tvUndo.setCheck(canUndo);
        tvRedo.setCheck(canRedo);
    }

    private void print() {
        showLoadingDialog();
        // Clearing focus fires the focus listener, which calls setInput(false) on the note before
        // it is drawn.
        etInput.clearFocus();
        SoftInputUtil.hideSoftInput(mActivity);
        // RGB_565 has no alpha and starts out black, so the white fill keeps transparent parts of
        // the note white in the print; a zero width or height here makes createBitmap throw.
        Bitmap printBitmap = Bitmap.createBitmap(stickyNoteView.getWidth(), stickyNoteView.getHeight(), Bitmap.Config.RGB_565);
        Canvas bitCanvas = new Canvas(printBitmap);
        bitCanvas.drawColor(Color.WHITE);
        stickyNoteView.draw(bitCanvas);


        String folder = LocalPathManager.getInstance().getPrintCacheDir();
        // The cache folder is emptied on each print, so it only holds the latest image, named by
        // the current time in milliseconds; the folder string must end with a separator, since the
        // name is appended directly.
        FileUtils.delete(folder);
        FileUtils.createOrExistsDir(folder);
        String result = folder + System.currentTimeMillis() + ".jpg";
        // When saving finishes, the callback gets the saved path, closes the loading dialog and
        // passes that path and this screen's name to PrintActivity.
        ImageSaveTask bitmapSaveTask = new ImageSaveTask(mContext, printBitmap, result, true, (String path) -> {
            dismissLoadingDialog();
            PrintActivity.start(mActivity, path, 1, "StickyNoteEditActivity");
        });
        bitmapSaveTask.execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticky_note_edit;
    }

}
