/*
 * Binds print-history rows to a list item layout, showing each record's name, formatted print
 * time, pin marker and either a document-type icon or a loaded thumbnail. Records with print type
 * 4 carry a JSON source payload, and their icon is chosen from that payload's file name, then its
 * declared file type, then its file path, then the record's own name. If none of these match, the
 * PDF icon is used. Every other record has its thumbnail path loaded through Glide. Each row gets
 * two click listeners built around this adapter and the record, one for the whole row and one for
 * the more button.
 */
package com.pelvelix.newprint.history.adapter;

import com.pelvelix.newprint.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

import print.history.click.HistoryItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintHistoryAdapter extends BaseQuickAdapter {

    public LannoRexCallback lannoRex;
    /**
     * Formats epoch-millisecond print times such as 2024-style values into "yyyy.MM.dd HH:mm:ss"
     * in the device locale, for example 0 becomes "1970.01.01 00:00:00" shifted to the device time
     * zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

    public PrintHistoryAdapter() {
        super(R.layout.item_print_history);
    }

    /**
     * Maps a file name to a document icon by its lowercased extension, so "Report.DOCX" and
     * "report.doc" both give the Word icon. Null or empty input, or an extension outside doc/docx,
     * xls/xlsx, ppt/pptx, txt and pdf, falls through to 0.
     */
    public static int resolveFileIcon(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String f = fileName.toLowerCase(Locale.ROOT);
            if (f.endsWith(".doc") || f.endsWith(".docx")) {
                return R.drawable.icon_document_word;
            }
            if (f.endsWith(".xls") || f.endsWith(".xlsx")) {
                return R.drawable.icon_document_excel;
            }
            if (f.endsWith(".ppt") || f.endsWith(".pptx")) {
                return R.drawable.icon_document_ppt;
            }
            if (f.endsWith(".txt")) {
                return R.drawable.icon_document_txt;
            }
            if (f.endsWith(".pdf")) {
                return R.drawable.icon_document_pdf;
            }
        }
        // 0 means no icon matched; convert uses it as the signal to try the next source or to load
        // a thumbnail.
        return 0;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        PrintHistoryItem data = (PrintHistoryItem) item;
        helper.setText(R.id.tv_name, data.getFileName());
        helper.setText(R.id.tv_time, dateFormat.format(new Date(data.getPrintTime())));
        helper.getView(R.id.iv_pin_tag).setVisibility(
                data.getIsTop() == 1 ? View.VISIBLE : View.GONE);

        ImageView ivFile = helper.getView(R.id.iv_thumb);
        int typeIcon = 0;

        // Only type 4 records get a document icon; for all other types typeIcon stays 0 and the
        // thumbnail branch below runs.
        if (data.getPrintType() == 4) {
            String fileType = null;
            String filePath = null;
            String fileName = null;
            try {
                // A payload that is not valid JSON, or that parses to null, leaves all three
                // values null, and the fallbacks below still pick an icon.
                JSONObject json = JSON.parseObject(data.getSourceDataJson());
                if (json != null) {
                    fileType = json.getString("fileType");
                    filePath = json.getString("filePath");
                    fileName = json.getString("fileName");
                }
            } catch (Exception ignored) {
            }

            // The payload's file name wins when it has a known extension; only otherwise are the
            // type string, path and record name consulted, in that order.
            int iconFromName = resolveFileIcon(fileName);
            if (iconFromName != 0) {
                typeIcon = iconFromName;
            } else {
                if (!TextUtils.isEmpty(fileType)) {
                    String ext = fileType.toLowerCase(Locale.ROOT);
                    // Substring checks run in this order, so a type of "application/msword" gives
                    // the Word icon and "text/plain" gives the text icon. A value containing both
                    // "doc" and "pdf" resolves to Word because that check comes first.
                    if (ext.contains("word") || ext.contains("doc")) {
                        typeIcon = R.drawable.icon_document_word;
                    } else if (ext.contains("excel") || ext.contains("xls")) {
                        typeIcon = R.drawable.icon_document_excel;
                    } else if (ext.contains("ppt")) {
                        typeIcon = R.drawable.icon_document_ppt;
                    } else if (ext.contains("txt") || ext.contains("text")) {
                        typeIcon = R.drawable.icon_document_txt;
                    } else if (ext.contains("pdf")) {
                        typeIcon = R.drawable.icon_document_pdf;
                    }
                }
                if (typeIcon == 0) {
                    typeIcon = resolveFileIcon(filePath);
                }
                if (typeIcon == 0) {
                    typeIcon = resolveFileIcon(data.getFileName());
                }
                // Because of this last fallback, a type 4 record always ends with a non-zero icon
                // and never reaches the thumbnail branch.
                if (typeIcon == 0) {
                    typeIcon = R.drawable.icon_document_pdf;
                }
            }
        }

        if (typeIcon != 0) {
            // Rows are recycled, so any Glide load still pending for this ImageView is cleared
            // first; otherwise a thumbnail from an earlier row could finish later and replace the
            // icon.
            Glide.with(ivFile).clear(ivFile);
            ivFile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivFile.setImageResource(typeIcon);
        } else {
            // Thumbnails fill and crop the view, while icons above are centered without
            // enlargement. A missing or failing path shows the default profile drawable.
            ivFile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(ivFile)
                    .load(data.getThumbnailPath())
                    .placeholder(R.drawable.icon_default_profile)
                    .error(R.drawable.icon_default_profile)
                    .into(ivFile);
        }

        // The integer passed alongside the adapter and record tells the shared listener class
        // which of the two views was tapped.
        helper.getView(R.id.cl_container).setOnClickListener(new HistoryItemClickListener(this, data, 0));
        helper.getView(R.id.iv_more).setOnClickListener(new HistoryItemClickListener(this, data, 1));
    }

}
