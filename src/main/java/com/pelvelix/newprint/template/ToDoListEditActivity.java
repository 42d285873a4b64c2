package com.pelvelix.newprint.template;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.template.view.ToDoListView;
import com.dorvivia.api.bean.Template;
import com.dorvivia.common.view.DrawableEditTextView;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;

import app.callback5.FileUtils2;

import template.events.ToDoListClickListener;
import template.events.ToDoListEditCallback;

public class ToDoListEditActivity extends InitActivity {
    public Template template;
    public ToDoListView todoListView;
    public DrawableEditTextView inputEditText;
    public static final int DEFAULT_MODE = 0;
    /**
     * Index of the item being edited, or -1 for none; it starts at 0, so an add before any reset
     * replaces item 0 if the list already has one.
     */
    public int editingIndex = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_template_todo_list_edit;
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new ToDoListClickListener(this, 0));
        findViewById(R.id.tv_clear).setOnClickListener(new ToDoListClickListener(this, 1));
        findViewById(R.id.tv_add).setOnClickListener(new ToDoListClickListener(this, 2));
        inputEditText.setCallback(new ToDoListEditCallback(this));
        todoListView.setCallback(new ToDoListEditCallback(this));
    }

    @Override
    public final void initView() {
        todoListView = findViewById(R.id.todo_list_view);
        inputEditText = findViewById(R.id.edit_text_view);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_template_todo_list, null);
    }

    @Override
    public final void initData() {
        loadTodoImages();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            template = intent.getParcelableExtra("data");
        }
    }


    public final void addTodoItem(String text) {
        int position = this.editingIndex;
        // Example: with three items, an index of 1 replaces the second item, while -1 or 3 appends
        // a new one; either way the index then resets to -1 and the input is cleared.
        if (position >= 0 && todoListView.adapter.getData().size() > position && position >= 0) {
            todoListView.adapter.setData(position, text);
        } else {
            todoListView.adapter.addData(text);
        }
        this.editingIndex = -1;
        inputEditText.setText("");
    }

    public static boolean needsDownload(int id, String fileName) {
        // An empty file name is reported as needing no download.
        if (!TextUtils.isEmpty(fileName)) {
            return !FileUtils2.fileExistsPath(CachePathProvider.instance.getTemplateItemPath(id, "todoList", fileName));
        }
        return false;
    }

    public final void downloadCover(int id, String fileName, String url) {
        showLoadingDialog();
        // The loading dialog is shown before the download starts, and the result goes to a
        // callback that holds this activity.
        app.generated.Downloads.download(mContext, url, CachePathProvider.instance.getTemplateItemDir(id, "todoList"), fileName, new ToDoListEditCallback(this));
    }

    public final void loadTodoImages() {
        // All three parts must be present, because each one supplies one of the images.
        if(this.template == null || template.getTop() == null || template.getCenter() == null || template.getBottom() == null) {
            finish();
            return;
        }
        String topAssets = FileUtils2.getFileName(this.template.getTop().getCover());
        String rowAssets = FileUtils2.getFileName(this.template.getCenter().getCover());
        String bottomAssets = FileUtils2.getFileName(this.template.getBottom().getCover());
        // The checks run top, row, bottom; if top is cached and row is missing, only the row
        // download starts on this call.
        if (needsDownload(this.template.getId(), topAssets)) {
            downloadCover(this.template.getId(), topAssets, this.template.getTop().getCover());
            return;
        }
        if (needsDownload(this.template.getId(), rowAssets)) {
            downloadCover(this.template.getId(), rowAssets, this.template.getCenter().getCover());
            return;
        }
        if (needsDownload(this.template.getId(), bottomAssets)) {
            downloadCover(this.template.getId(), bottomAssets, this.template.getBottom().getCover());
            return;
        }
        // 判断是否下载完成
        Template template = this.template;
        if (template != null) {
            CachePathProvider cachePathProvider =  CachePathProvider.instance;
            String topFile = cachePathProvider.getTemplateItemPath(template.getId(), "todoList", FileUtils2.getFileName(template.getTop().getCover()));
            String rowFile = cachePathProvider.getTemplateItemPath(template.getId(), "todoList", FileUtils2.getFileName(template.getCenter().getCover()));
            String bottomFile = cachePathProvider.getTemplateItemPath(template.getId(), "todoList", FileUtils2.getFileName(template.getBottom().getCover()));
            // Any file that is still missing closes the screen, so the view never gets a partial
            // set of images.
            if (!FileUtils2.fileExistsPath(topFile) || !FileUtils2.fileExistsPath(rowFile) || !FileUtils2.fileExistsPath(bottomFile)) {
                // 缺少素材
                finish();
                return;
            }
            ToDoListView toDoListView = todoListView;
            Bitmap topBitmap = BitmapFactory.decodeFile(topFile);
            Bitmap rowBitmap = BitmapFactory.decodeFile(rowFile);
            Bitmap bottomBitmap = BitmapFactory.decodeFile(bottomFile);
            toDoListView.topBitmap = topBitmap;
            toDoListView.rowBitmap = rowBitmap;
            toDoListView.bottomBitmap = bottomBitmap;
            // The images are applied now only if the list view has been laid out; otherwise only
            // its fields are set.
            if (toDoListView.laidOut) toDoListView.applyBitmaps();
            this.todoListView.setLogo(BitmapFactory.decodeResource(getResources(), R.drawable.icon_todo));
            // The center bottom value sets the logo margin, the center top value is used for both
            // logo width and height, and the center left and right values become the text margins.
            this.todoListView.setLogoMargin(template.getCenter().getBottom());
            this.todoListView.setLogoSize(template.getCenter().getTop(), template.getCenter().getTop());
            this.todoListView.setTextMargins(template.getCenter().getLeft(), template.getCenter().getRight());
            this.todoListView.setLineHeight(10);
        } else {
            finish();
        }
    }
}
