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
     * Formats in the device's default locale. SimpleDateFormat is not thread-safe, so this
     * instance is shared only by convert, which RecyclerView runs on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

    public PrintHistoryAdapter() {
        super(2131493318);
    }

    /**
     * Maps a file name to a type icon by its extension, ignoring case. Returns 0 for null, empty
     * or unknown names, and callers treat 0 as no match. Locale.ROOT keeps the lowercasing
     * independent of the device language.
     */
    public static int resolveFileIcon(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String f = fileName.toLowerCase(Locale.ROOT);
            if (f.endsWith(".doc") || f.endsWith(".docx")) {
                return 2131231289;
            }
            if (f.endsWith(".xls") || f.endsWith(".xlsx")) {
                return 2131231279;
            }
            if (f.endsWith(".ppt") || f.endsWith(".pptx")) {
                return 2131231285;
            }
            if (f.endsWith(".txt")) {
                return 2131231286;
            }
            if (f.endsWith(".pdf")) {
                return 2131231284;
            }
        }
        return 0;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        PrintHistoryItem data = (PrintHistoryItem) item;
        helper.setText(R.id.tv_name, data.getFileName());
        // printTime is read as epoch milliseconds.
        helper.setText(R.id.tv_time, dateFormat.format(new Date(data.getPrintTime())));
        helper.getView(R.id.iv_pin_tag).setVisibility(
                data.getIsTop() == 1 ? View.VISIBLE : View.GONE);

        ImageView ivFile = helper.getView(R.id.iv_thumb);
        int typeIcon = 0;

        // Only print type 4 gets a type icon. Every other type leaves typeIcon at 0 and loads its
        // thumbnail below.
        if (data.getPrintType() == 4) {
            String fileType = null;
            String filePath = null;
            String fileName = null;
            // Missing or unparseable JSON is swallowed and leaves all three fields null, which
            // resolveFileIcon treats as no match.
            try {
                JSONObject json = JSON.parseObject(data.getSourceDataJson());
                if (json != null) {
                    fileType = json.getString("fileType");
                    filePath = json.getString("filePath");
                    fileName = json.getString("fileName");
                }
            } catch (Exception ignored) {
            }

            int iconFromName = resolveFileIcon(fileName);
            if (iconFromName != 0) {
                typeIcon = iconFromName;
            } else {
                // fileType is matched by substring, so the order matters: a value containing word
                // or doc wins before the later checks.
                if (!TextUtils.isEmpty(fileType)) {
                    String ext = fileType.toLowerCase(Locale.ROOT);
                    if (ext.contains("word") || ext.contains("doc")) {
                        typeIcon = 2131231289;
                    } else if (ext.contains("excel") || ext.contains("xls")) {
                        typeIcon = 2131231279;
                    } else if (ext.contains("ppt")) {
                        typeIcon = 2131231285;
                    } else if (ext.contains("txt") || ext.contains("text")) {
                        typeIcon = 2131231286;
                    } else if (ext.contains("pdf")) {
                        typeIcon = 2131231284;
                    }
                }
                if (typeIcon == 0) {
                    typeIcon = resolveFileIcon(filePath);
                }
                if (typeIcon == 0) {
                    typeIcon = resolveFileIcon(data.getFileName());
                }
                // The last resort reuses the .pdf icon, so for type 4 typeIcon is never 0 past
                // this point.
                if (typeIcon == 0) {
                    typeIcon = 2131231284;
                }
            }
        }

        // A non-zero typeIcon is a static drawable shown uncropped. Otherwise the thumbnail is
        // loaded and cropped to fill.
        if (typeIcon != 0) {
            Glide.with(ivFile).clear(ivFile);
            ivFile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivFile.setImageResource(typeIcon);
        } else {
            ivFile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(ivFile)
                    .load(data.getThumbnailPath())
                    .placeholder(2131231249)
                    .error(2131231249)
                    .into(ivFile);
        }

        helper.getView(R.id.cl_container).setOnClickListener(new HistoryItemClickListener(this, data, 0));
        helper.getView(R.id.iv_more).setOnClickListener(new HistoryItemClickListener(this, data, 1));
    }

}
