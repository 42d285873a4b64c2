/*
 * Binds stored document records to home list rows with the name, the save time, a kind icon, and
 * click listeners for opening and deleting. A row's progress ring is shown only while its file
 * name is in processingFiles, with the value read from progressMap. Both collections are set from
 * outside, and while either one is null every ring is hidden. The payload bind repeats the same
 * ring logic, so a progress-only refresh updates the ring.
 */
package com.pelvelix.newprint.document.adapter;

import app.document.ui.FileHomeResultListener;

import app.listeners3.FileItemClickListener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.dorvivia.common.view.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FileHomeAdapter extends BaseQuickAdapter<LocalDocument, BaseViewHolder> {
    // 存储正在处理的文件列表
    public ArrayList<String> processingFiles;
    // 存储处理进度
    public HashMap<String, Integer> progressMap;
    /**
     * Assigned by the home screen when it sets up its listeners.
     */
    public FileHomeResultListener scanner;

    public FileHomeAdapter() {
        super(R.layout.item_file_home);
    }

    @Override
    public final void convert(BaseViewHolder helper, LocalDocument item) {
        helper.setText(R.id.tv_document_file_name, item.getFileName());
        // 格式化时间戳为可读时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        // Epoch milliseconds printed in the device locale; unlike the other list, no size is
        // added.
        String date = sdf.format(new Date(item.getTimestamp()));
        helper.setText(R.id.tv_document_file_date, date);
        // The last argument tells the two actions apart: 1 for the delete button and 0 for the
        // whole row.
        helper.getView(R.id.iv_delete).setOnClickListener(new FileItemClickListener(this, item, 1));
        helper.getView(R.id.ll_record_item).setOnClickListener(new FileItemClickListener(this, item, 0));

        // 根据文件类型设置相应的图标
        if (TextUtils.equals(item.getType(), "excel")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_excel);
        } else if (TextUtils.equals(item.getType(), "word")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_word);
        } else if (TextUtils.equals(item.getType(), "ppt")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_ppt);
        } else if (TextUtils.equals(item.getType(), "pdf")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_pdf);
        } else if (TextUtils.equals(item.getType(), "hwp")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_hwp);
        } else {
            // Any kind not matched above, null included, gets the text icon; only this list has an
            // "hwp" icon.
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_txt);
        }

        // 初始化进度视图
        CircleProgressView progressView = helper.getView(R.id.progressView);
        // With either collection missing there is no progress to show, so the ring is hidden and
        // binding stops here.
        if (processingFiles == null || progressMap == null) {
            progressView.setVisibility(View.GONE);
            return;
        }
        // 根据是否正在处理设置进度和可见性
        if (processingFiles.contains(item.getFileName())) {
            // 从进度映射中获取进度
            Integer progress = progressMap.get(item.getFileName());
            // A listed file with no progress entry keeps whatever value the recycled ring already
            // had, because the progress is left untouched.
            if (progress != null) {
                progressView.setProgress(progress);
            }
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, LocalDocument item, List<?> payloads) {
        // Runs the same ring logic as the full bind after super, so the two stay in step when only
        // progress changes.
        super.convert(helper, item, payloads);
        // 初始化进度视图
        CircleProgressView progressView = helper.getView(R.id.progressView);
        if (processingFiles == null || progressMap == null) {
            progressView.setVisibility(View.GONE);
            return;
        }
        // 根据是否正在处理设置进度和可见性
        if (processingFiles.contains(item.getFileName())) {
            // 从进度映射中获取进度
            Integer progress = progressMap.get(item.getFileName());
            if (progress != null) {
                progressView.setProgress(progress);
            }
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }
}
