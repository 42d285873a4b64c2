package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.labelui.CloudRecordCallback;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

/**
 * Bottom sheet of file and folder actions that closes on back or outside touches. Clicks are
 * routed through FolderFileClickListener by mode number.
 */
public class FolderFileNewDialog extends BaseBottomSheetDialog {
    public ImageView closeIcon;
    // The cloud document the sheet acts on: its preview, name and size.
    public ImageView ivPreview;
    public TextView tvName;
    public TextView tvSize;
    public DrawableTextView copyItem;
    public CloudRecordCallback clickCallback;
    public DrawableTextView deleteItem;
    public DrawableTextView importItem;
    public DrawableTextView newFileItem;
    public DrawableTextView newFolderItem;
    public DrawableTextView pasteItem;

    public DrawableTextView scanItem;
    public DrawableTextView templateItem;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_folder_file_new;
    }

    @Override
    public final void initViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.closeIcon = findViewById(R.id.close);
        this.ivPreview = findViewById(R.id.iv_preview);
        this.tvName = findViewById(R.id.tv_name);
        this.tvSize = findViewById(R.id.tv_size);
        this.scanItem = findViewById(R.id.scan);
        this.importItem = findViewById(R.id.tv_import);
        this.newFileItem = findViewById(R.id.new_file);
        this.newFolderItem = findViewById(R.id.new_folder);
        this.templateItem = findViewById(R.id.template);
        this.copyItem = findViewById(R.id.menu_copy);
        this.pasteItem = findViewById(R.id.menu_paste);
        this.deleteItem = findViewById(R.id.delete);
        // Modes 0 to 6 follow the order below. The view wired to mode 0 is looked up by id and
        // not kept in a field. The close, scan and import views are found but get no listener
        // here.
        findViewById(R.id.iv_close).setOnClickListener(new FolderFileClickListener(this, 0));
        this.newFileItem.setOnClickListener(new FolderFileClickListener(this, 1));
        this.newFolderItem.setOnClickListener(new FolderFileClickListener(this, 2));
        this.templateItem.setOnClickListener(new FolderFileClickListener(this, 3));
        this.copyItem.setOnClickListener(new FolderFileClickListener(this, 4));
        this.pasteItem.setOnClickListener(new FolderFileClickListener(this, 5));
        this.deleteItem.setOnClickListener(new FolderFileClickListener(this, 6));
    }

    public FolderFileNewDialog(Context context) {
        super(context);
    }
}
