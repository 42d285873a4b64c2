/*
 * Shows a bottom dialog of sticker icons for one group type, fetched from the server behind an
 * EmptyView that shows the loading, success or failure state. Each returned sticker group becomes
 * a tab and a SelectEvmeVelIconFragment page. Icon picks inside a page go through
 * callIconCheckCallback, which keeps the latest pick and tells the optional check callback. When
 * isAddAfterSure is set, the tick downloads the current page's selected icon with Glide, saves it
 * as a PNG in the sticker cache, passes its local path to OnIconSelectListener and dismisses. show
 * clears the selection each time the dialog is reopened.
 */
package com.pelvelix.newprint.evmevel.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.LocalPathManager;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Sticker;
import com.dorvivia.common.util.BitmapUtils;
import com.dorvivia.common.view.EmptyView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectStickerIconDialog extends BaseDialog {
    public static final String TAG = "SelectStickerIconDialog";
    private ViewPager2 mVpTemplates;
    private HorizontalButtonListView<String> textButtonType;
    private HorizontalButtonListView textButtonMenu;
    private List<SelectEvmeVelIconFragment> templateFragments;
    private EmptyView emptyView;
    private OnIconSelectListener onIconSelectListener;
    /**
     * Group type sent with the request, given to every fragment and used as the key when the
     * result is cached in AppState. doLoadData reads it when the request is made, so change it
     * with setType before loading starts.
     */
    private int type = 2;
    private OnIconCheckCallback iconCheckCallback = null;
    /**
     * Latest icon reported by any page. It is pushed into each page as that page becomes current,
     * so the mark follows the user across tabs, and show clears it.
     */
    private GridButtonData<String> selectData = null;
    /**
     * When true, the tick downloads and returns the selected icon; when false, it only dismisses.
     */
    private boolean isAddAfterSure = true;

    public SelectStickerIconDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_sticker_icon;
    }

    @Override
    public void initViews() {
        super.initViews();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        textButtonMenu = findViewById(R.id.text_button_menu);
        textButtonType = findViewById(R.id.text_button_type);
        mVpTemplates = findViewById(R.id.vp_templates);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.icon_dismiss).setOnClickListener(this);
        findViewById(R.id.icon_tick).setOnClickListener(this);
        textButtonMenu.setList(new TextButtonData(1,
                getContext().getString(R.string.txt_edit)));
        textButtonMenu.selectItem(0);
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(-1, -2, Gravity.BOTTOM);
        loadData();
    }

    public void setType(int type) {
        this.type = type;
    }

    private void loadData() {
        // The request runs from EmptyView's loading callback, and doLoading below starts it for
        // the first time.
        emptyView.setOnDoLoadingCallback(new EmptyView.DoLoadingCallback() {
            @Override
            public void onLoading() {
                doLoadData();
            }
        });
        emptyView.doLoading();
    }

    private void doLoadData() {
        ApiHelper.getInstance().getStickerGroup(getContext(), type, new OnResultCallback<List<Sticker>>() {
            @Override
            public void onResult(int code, List<Sticker> data) {
                // A null result builds nothing, yet it is still passed to
                // AppState.saveStickerIcons and still marks loading as successful, so an empty
                // pager shows instead of an error.
                if (data != null) {
                    initFragments(data);
                    showAllType(data);
                }
                AppState.saveStickerIcons(type, data);
                emptyView.loadSuccess();
            }

            @Override
            public void onError(int code, String failMessage) {
                emptyView.loadFail();
            }
        });
    }

    /**
     * Tab ids are the group ids and the labels are the group names, with an empty string as the
     * extra. This runs after initFragments, so the pager already has its adapter when the tabs are
     * bound.
     */
    private void showAllType(List<Sticker> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        List typeList = new ArrayList<>();
        for (Sticker name : data) {
            typeList.add(new TextButtonData(name.getId(), name.getName(), ""));
        }
        textButtonType.setList(typeList);
        textButtonType.selectItem(0);
        textButtonType.bindToViewPager(mVpTemplates);
    }

    private void callIconCheckCallback(String selectTabName,
                                       GridButtonData<String> icon) {
        // Stored before the callback runs, so the pick is kept even when no check callback is set.
        // icon must be non-null because its name and URL are read.
        selectData = icon;
        if (iconCheckCallback != null) {
            iconCheckCallback.onIconCheck(selectTabName, icon.getName(),
                    icon.getIconUrl());
        }
    }

    private void initFragments(List<Sticker> stickers) {
        templateFragments = new ArrayList<>();
        for (Sticker sticker : stickers) {
            // Each page gets its whole Sticker group together with the current type.
            SelectEvmeVelIconFragment fragment = SelectEvmeVelIconFragment.getInstance(type, sticker);
            templateFragments.add(fragment);
        }
        mVpTemplates.setAdapter(new FragmentStateAdapter((FragmentActivity) getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return templateFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return templateFragments.size();
            }
        });
        // ViewPager2 rejects a limit of zero, so an empty list still uses 1. With 4 groups the
        // limit is 4 and every page stays in range.
        mVpTemplates.setOffscreenPageLimit(Math.max(1, stickers.size()));
        // Each time a page becomes current it gets the shared selectData and a fresh callback, so
        // a page reports picks once it has been current at least once.
        mVpTemplates.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                SelectEvmeVelIconFragment fragment = templateFragments.get(position);
                fragment.setSelectData(selectData);
                fragment.setIconSelectCallback((selectTabName, icon) -> {
                    callIconCheckCallback(selectTabName, icon);
                });
            }
        });
        // Page 0 is wired here as well, so picks on the first page are reported before any page
        // change happens.
        if (!templateFragments.isEmpty()) {
            SelectEvmeVelIconFragment fragment1 = templateFragments.get(0);
            fragment1.setIconSelectCallback((selectTabName, icon) -> callIconCheckCallback(selectTabName, icon));
        }
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        if (vId == R.id.icon_dismiss) {
            dismiss();
        } else if (vId == R.id.icon_tick) {
            if (isAddAfterSure) {
                int position = mVpTemplates.getCurrentItem();
                // stickers may not have loaded yet
                if (templateFragments == null || position < 0 || position >= templateFragments.size()) {
                    return;
                }
                SelectEvmeVelIconFragment fragment = templateFragments.get(position);
                // The selection is read from the current page's fragment, not from the shared
                // selectData field, so the tick acts on what that page shows. With nothing picked,
                // the tick does nothing and the dialog stays open.
                GridButtonData<String> selectData = fragment.getSelectData();
                if (selectData == null) {
                    return;
                }
                String url = selectData.getIconUrl();
                showDownloadDialog(url);
            } else {
                dismiss();
            }
        }
    }

    private void showDownloadDialog(String url) {
        // Glide fetches the image asynchronously as a Bitmap; saving, notifying and dismissing all
        // wait for onResourceReady.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // A time-based file name under the sticker cache gives each confirmed
                        // sticker its own file.
                        String path = LocalPathManager.getInstance().getCachePath("sticker",
                                System.currentTimeMillis() + ".png");
                        BitmapUtils.saveBitmapPng(resource, path);
                        // The listener receives the local path of the saved PNG, not the remote
                        // URL.
                        if (onIconSelectListener != null) {
                            onIconSelectListener.onSelectImage(path);
                        }
                        dismiss();
                    }

                    // The bitmap is never shown in a view, so there is nothing to release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // Before the first load templateFragments is null and there is nothing to reset. After
        // that, the shared selection is cleared and the current page's mark is reset. Other pages
        // receive the null selectData when they next become current.
        if (templateFragments != null) {
            selectData = null;
            int position = mVpTemplates.getCurrentItem();
            if (position < 0 || position >= templateFragments.size()) {
                return;
            }
            SelectEvmeVelIconFragment fragment = templateFragments.get(position);
            fragment.resetSelect();
        }
    }

    protected Activity getActivity() {
        return getActivityFromContext(getContext());
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found, and returns null if the
     * chain ends elsewhere.
     */
    private Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public interface OnIconSelectListener {
        void onSelectImage(String path);
    }

    public void setOnIconSelectListener(OnIconSelectListener onIconSelectListener) {
        this.onIconSelectListener = onIconSelectListener;
    }

    public interface OnIconCheckCallback {

        /**
         * Called on every pick, before any download, with the tab name the fragment reports and
         * the picked icon's name and URL.
         */
        void onIconCheck(String selectTabName, String iconName, String iconUrl);
    }

    public void setIconCheckCallback(OnIconCheckCallback iconCheckCallback) {
        this.iconCheckCallback = iconCheckCallback;
    }

    public void setAddAfterSure(boolean addAfterSure) {
        isAddAfterSure = addAfterSure;
    }
}
