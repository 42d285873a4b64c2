/*
 * Binds stored document records to rows that show the name, the save time with a readable size, a
 * delete button and an icon for the document kind. The progress ring in each row is always hidden,
 * both on a full bind and on a bind with payloads.
 */
package com.pelvelix.newprint.document.adapter;

import app.click.ClickDispatcher;

import app.evmevel.TaggedCallbackRouter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.dorvivia.common.view.CircleProgressView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentFileAdapter extends BaseQuickAdapter<LocalDocument, BaseViewHolder> {
    public TaggedCallbackRouter adapterHelper;

    public DocumentFileAdapter() {
        super(R.layout.item_document_file);
    }

    @Override
    public final void convert(BaseViewHolder helper, LocalDocument item) {
        helper.setText(R.id.tv_document_file_name, item.getFileName());
        // 格式化时间戳为可读时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        // A new formatter is built for each bind; the timestamp is read as epoch milliseconds and
        // printed in the device locale.
        String date = sdf.format(new Date(item.getTimestamp()));
        // 格式化文件大小
        long size = item.getSize();
        String fileSizeString = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            // Integer division picks the largest unit that fits at least once, then float division
            // keeps two decimals. For example, 1536 bytes gives 1536/1024 = 1, so the text is
            // "1.50KB". 3145728 bytes gives "3.00MB", and 500 bytes stays "500B".
            if (size / (1024 * 1024 * 1024) >= 1) {//GB
                fileSizeString = df.format((float)size / (1024 * 1024 * 1024)) + "GB";
            } else if (size / (1024 * 1024) >= 1) {//MB
                fileSizeString = df.format((float)size / (1024 * 1024)) + "MB";
            } else if (size / 1024 >= 1) {//KB
                fileSizeString = df.format((float)size / 1024) + "KB";
            } else {
                fileSizeString = size + "B";
            }
        } catch (Exception e) {
            Log.e("计算图片尺寸产生错误：", e.toString());
            fileSizeString = null;
        }

        // The date and the size share one text view, separated by a space.
        helper.setText(R.id.tv_document_file_date, date + " " + fileSizeString);
        // A delete click passes the bound record to the shared click dispatcher.
        helper.getView(R.id.iv_delete).setOnClickListener(new ClickDispatcher(10, this, item));
        // 根据文件类型设置相应的图标
        if (TextUtils.equals(item.getType(), "excel")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_excel);
        } else if (TextUtils.equals(item.getType(), "word")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_word);
        } else if (TextUtils.equals(item.getType(), "ppt")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_ppt);
        } else if (TextUtils.equals(item.getType(), "pdf")) {
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_pdf);
        } else {
            // Any kind not matched above, null included, gets the text icon; this list has no
            // "hwp" icon.
            helper.setImageResource(R.id.iv_document_file_icon, R.drawable.file_type_txt);
        }

        // 初始化进度视图
        CircleProgressView progressView = helper.getView(R.id.progressView);
        // 隐藏进度视图
        progressView.setVisibility(View.GONE);

    }

    @Override
    public final void convert(BaseViewHolder helper, LocalDocument item, List<?> payloads) {
        // Hides the ring again after super's handling, so a payload-only refresh leaves it hidden
        // as well.
        super.convert(helper, item, payloads);
        // 初始化进度视图
        CircleProgressView progressView = helper.getView(R.id.progressView);
        // 隐藏进度视图
        progressView.setVisibility(View.GONE);

    }
}
