/*
 * Screen for picking a sticker: a vertical list of groups and a four-column grid of stickers,
 * filled from a sticker-group request for the type given in the launching intent. The activity
 * registers itself as the ChangeCallbackHolder callback and clears it in onDestroy. When a change
 * event reports success with a sticker label, it builds the local file path of the label's cover,
 * returns it to the caller as the "path" extra with RESULT_OK, and finishes.
 */
package com.pelvelix.newprint.sticker;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.sticker.adapter.StickerAdapter;
import com.pelvelix.newprint.sticker.adapter.StickerGroupAdapter;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.Sticker;

import java.text.MessageFormat;

import app.download.ChangeCallback;
import app.download.ChangeCallbackHolder;
import app.download.ChangeEvent;

import app.callback5.FileUtils2;

import sticker.holder.StickerActivityHolder;

public class StickerActivity extends InitActivity implements ChangeCallback {

    public static final int DEFAULT_VALUE = 0;
    public StickerAdapter stickerAdapter;
    public StickerGroupAdapter groupAdapter;
    public int stickerType = 2;

    @Override
    public final void initView() {
        RecyclerView rvGroup = findViewById(R.id.rv);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new StickerGroupAdapter();
        rvGroup.setAdapter(groupAdapter);
        RecyclerView rvMedia = findViewById(R.id.rv_media);
        rvMedia.setLayoutManager(new GridLayoutManager(mContext,4));
        stickerAdapter = new StickerAdapter();
        rvMedia.setAdapter(stickerAdapter);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(this,29));
        // Needs the adapters created in initView, so initView must run first; each adapter gets
        // its own holder bound to this activity.
        stickerAdapter.clickListener = new StickerActivityHolder(this);
        groupAdapter.clickListener = new StickerActivityHolder(this);
        // The holder keeps a single callback field, so another assignment there replaces this
        // activity.
        ChangeCallbackHolder.getInstance(mContext).callback = this;
    }

    @Override
    public final void initData() {
        // Falls back to 2 when the intent has no "type" extra, matching the field's start value.
        stickerType = getIntent().getIntExtra("type",2);
        ApiHelper.getInstance().getStickerGroup(mContext,stickerType,new LannoRexCallback(this,21));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    public final void onChanged(ChangeEvent event, boolean isSuccess) {
        // The loading dialog is closed on every event, successful or not; failures and other
        // payload types leave the activity open.
        dismissLoadingDialog();
        if (isSuccess) {
            Object object = event.payload;
            if (object instanceof Sticker.Stickerlabel) {
                Sticker.Stickerlabel stickerlabel = (Sticker.Stickerlabel) object;
                String name = FileUtils2.getFileName(stickerlabel.getMedia().getCover());
                // Joins the app's external "sticker" directory with the cover's file name, e.g. a
                // cover named "a.png" yields ".../sticker/a.png".
                String path = MessageFormat.format("{0}/{1}",
                        ((Context) CachePathProvider.instance.context).getExternalFilesDir("sticker").getAbsolutePath(), name);
                Intent intent = new Intent();
                intent.putExtra("path",path);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy so the holder stops referring to this finishing activity.
        ChangeCallbackHolder.getInstance(mContext).callback = null;
        super.onDestroy();
    }
}
