/*
 * Shows a bottom template picker whose nine tabs are built by hand, with one
 * SelectEvmeVelTemplateFragmentOld page per EvmeVelTypeEnum constant. initViews calls initTypeList
 * and then loadData, so the tabs are filled and bound to the pager before the pager gets its
 * adapter. While the dialog is attached to a window, events arrive on the default EventBus. Each
 * event stores an EvmeVelTemplate and forwards it to the optional listener.
 */
package com.pelvelix.newprint.evmevel.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.bean.TemplateChangeEventOld;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.bean.EvmeVelTemplate;
import com.pelvelix.newprint.evmevel.enums.EvmeVelTypeEnum;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelTemplateFragmentOld;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Variant with a fixed category list taken from EvmeVelTypeEnum instead of a server request. It
 * listens for TemplateChangeEventOld.
 */
@Deprecated
public class SelectEvmeVelTemplateDialogOld extends BaseDialog {
    public static final String TAG = "SelectStickerIconDialog";
    private ViewPager2 mVpTemplates;
    private HorizontalButtonListView<EvmeVelTypeEnum> textButtonType;
    private HorizontalButtonListView textButtonMenu;
    private List<SelectEvmeVelTemplateFragmentOld> templateFragments;
    private OnTemplateSelectListener onTemplateSelectListener;
    /**
     * Most recent template received from an event; null until one arrives.
     */
    private EvmeVelTemplate selectTemplate = null;

    public SelectEvmeVelTemplateDialogOld(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister on detach, so the bus holds the dialog only while it is in a
        // window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TemplateChangeEventOld event) {
        if (event == null) {
            return;
        }
        // Expects the event's extra to be a EvmeVelTemplate.
        selectTemplate = (EvmeVelTemplate) event.getData().getExtra();
        // With no listener set, the pick is kept only in selectTemplate; setting a listener later
        // does not replay it.
        if (onTemplateSelectListener != null) {
            onTemplateSelectListener.onSelectTemplate(selectTemplate);
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_tiny_label_template;
    }

    @Override
    public void initViews() {
        super.initViews();
        textButtonMenu = findViewById(R.id.text_button_menu);
        textButtonType = findViewById(R.id.text_button_type);
        mVpTemplates = findViewById(R.id.vp_templates);
        findViewById(R.id.icon_dismiss).setOnClickListener(this);
        findViewById(R.id.icon_tick).setOnClickListener(this);
        // The top menu has a single entry, the template label with id 1, selected at once.
        textButtonMenu.setList(new TextButtonData(1,
                getContext().getString(R.string.app_txt_template)));
        textButtonMenu.selectItem(0);
        // The tab order built here must line up with the page order built in loadData.
        initTypeList();
        loadData();
    }

    /**
     * Tab ids 1 to 9 and their labels are listed by hand. loadData builds one page per
     * EvmeVelTypeEnum constant in declaration order. Keep this list in the enum's order and
     * count, or a tab will open the wrong page.
     */
    private void initTypeList() {
        List typeList = new ArrayList<>();
        typeList.add(new TextButtonData(1, getString(R.string.tiny_label_template_clothes_storage),
                EvmeVelTypeEnum.CLOTHES_STORAGE));
        typeList.add(new TextButtonData(2, getString(R.string.tiny_label_template_switch),
                EvmeVelTypeEnum.E_SWITCH));
        typeList.add(new TextButtonData(3, getString(R.string.tiny_label_template_document),
                EvmeVelTypeEnum.DOCUMENT));
        typeList.add(new TextButtonData(4, getString(R.string.tiny_label_template_seasoning),
                EvmeVelTypeEnum.SEASONING));
        typeList.add(new TextButtonData(5, getString(R.string.tiny_label_template_fruit),
                EvmeVelTypeEnum.FRUIT));
        typeList.add(new TextButtonData(6, getString(R.string.tiny_label_template_medicine),
                EvmeVelTypeEnum.MEDICINE));
        typeList.add(new TextButtonData(7, getString(R.string.tiny_label_template_electric_appliance),
                EvmeVelTypeEnum.ELECTRIC_APPLIANCE));
        typeList.add(new TextButtonData(8, getString(R.string.tiny_label_template_daily_use),
                EvmeVelTypeEnum.DAILY_USE));
        typeList.add(new TextButtonData(9, getString(R.string.tiny_label_template_frozen),
                EvmeVelTypeEnum.FROZEN));
        textButtonType.setList(typeList);
        textButtonType.selectItem(0);
        textButtonType.bindToViewPager(mVpTemplates);
    }

    private void loadData() {
        templateFragments = new ArrayList<>();
        // values() returns the constants in declaration order, which is what ties page i to tab i
        // of initTypeList.
        EvmeVelTypeEnum[] iconTypes = EvmeVelTypeEnum.values();
        for (EvmeVelTypeEnum type : iconTypes) {
            SelectEvmeVelTemplateFragmentOld evmevel =
                    SelectEvmeVelTemplateFragmentOld.getInstance(type.getType(), false);
            templateFragments.add(evmevel);
        }
        // The adapter returns the prebuilt fragments, and its FragmentActivity comes from
        // unwrapping the dialog context.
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
        // The limit cannot be zero here because the enum has at least the nine constants named in
        // initTypeList. With nine constants the limit is 9 and every page stays within the
        // offscreen range.
        mVpTemplates.setOffscreenPageLimit(templateFragments.size());
    }

    @Override
    public void initData() {
        super.initData();
        // Bottom-anchored; back press and an outside touch both close it.
        setGravity(-1, -2, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        // Close and tick both only dismiss, since picks are forwarded as their events arrive.
        if (vId == R.id.icon_dismiss) {
            dismiss();
        } else if (vId == R.id.icon_tick) {
            dismiss();
        }
    }

    protected Activity getActivity() {
        return getActivityFromContext(getContext());
    }

    /**
     * Recurses through ContextWrapper base contexts to the first Activity, or returns null if the
     * chain holds none.
     */
    private Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public interface OnTemplateSelectListener {
        void onSelectTemplate(EvmeVelTemplate equipConfigParam);
    }

    public void setOnTemplateSelectListener(OnTemplateSelectListener onTemplateSelectListener) {
        this.onTemplateSelectListener = onTemplateSelectListener;
    }
}
