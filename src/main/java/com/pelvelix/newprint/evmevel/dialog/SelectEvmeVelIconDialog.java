/*
 * Lets the user pick a template icon from a bottom dialog that keeps a row of type tabs and a
 * ViewPager2 of SelectEvmeVelIconFragment pages in step. The pager and tabs are linked both ways:
 * tapping a tab moves the pager, and each page change selects and scrolls to the tab at the same
 * position. initViews wires the buttons and pager callbacks, then fills the tabs, then builds the
 * pages in EvmeVelTypeEnum order. The tick button asks the visible page's fragment for its
 * selection and, if there is one, hands that template to the listener and closes the dialog.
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
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.bean.EvmeVelTemplate;
import com.pelvelix.newprint.evmevel.enums.EvmeVelTypeEnum;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one tab and one page per EvmeVelTypeEnum. The tick button passes the chosen
 * template to the listener.
 */
public class SelectEvmeVelIconDialog extends BaseDialog {
    public static final String TAG = "SelectStickerIconDialog";

    private HorizontalButtonListView textButtonMenu;
    /**
     * Tab strip whose positions double as pager page indices, so tab 3 (DOCUMENT) must sit at the
     * same index as the DOCUMENT page.
     */
    private HorizontalButtonListView<EvmeVelTypeEnum> textButtonType;

    private ViewPager2 mVpTemplates;
    /**
     * One fragment per EvmeVelTypeEnum value, in declaration order; the adapter hands out these
     * same instances, and onClick reads the selection from the one at the pager's current index.
     */
    private List<SelectEvmeVelIconFragment> templateFragments;

    private OnTemplateSelectListener onTemplateSelectListener;

    public SelectEvmeVelIconDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        textButtonMenu = findViewById(R.id.text_button_menu);
        textButtonType = findViewById(R.id.text_button_type);
        mVpTemplates = findViewById(R.id.vp_templates);
        findViewById(R.id.icon_dismiss).setOnClickListener(this);
        findViewById(R.id.icon_tick).setOnClickListener(this);
        // The top menu holds a single entry, selected at once so it shows as active.
        textButtonMenu.setList(new TextButtonData(1, getContext().getString(R.string.app_txt_template)));
        textButtonMenu.selectItem(0);
        // This callback only scrolls the tab strip so the matching tab is in view; selecting that
        // tab is done by the callback registered in loadData.
        mVpTemplates.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                textButtonType.scrollTo(position);
            }
        });
        // Tabs are filled before the pages are created, so the page callbacks always have a
        // populated tab list to select and scroll in.
        initTypeList();
        loadData();
    }

    /**
     * Tab positions are used directly as page indices. This list must stay in the same order and
     * length as EvmeVelTypeEnum.values(), which loadData() uses to build the pages.
     */
    private void initTypeList() {
        List<TextButtonData<EvmeVelTypeEnum>> list = new ArrayList<>();
        list.add(new TextButtonData(1, getString(R.string.tiny_label_template_clothes_storage), EvmeVelTypeEnum.CLOTHES_STORAGE));
        list.add(new TextButtonData(2, getString(R.string.tiny_label_template_switch), EvmeVelTypeEnum.E_SWITCH));
        list.add(new TextButtonData(3, getString(R.string.tiny_label_template_document), EvmeVelTypeEnum.DOCUMENT));
        list.add(new TextButtonData(4, getString(R.string.tiny_label_template_seasoning), EvmeVelTypeEnum.SEASONING));
        list.add(new TextButtonData(5, getString(R.string.tiny_label_template_fruit), EvmeVelTypeEnum.FRUIT));
        list.add(new TextButtonData(6, getString(R.string.tiny_label_template_medicine), EvmeVelTypeEnum.MEDICINE));
        list.add(new TextButtonData(7, getString(R.string.tiny_label_template_electric_appliance), EvmeVelTypeEnum.ELECTRIC_APPLIANCE));
        list.add(new TextButtonData(8, getString(R.string.tiny_label_template_daily_use), EvmeVelTypeEnum.DAILY_USE));
        list.add(new TextButtonData(9, getString(R.string.tiny_label_template_frozen), EvmeVelTypeEnum.FROZEN));
        textButtonType.setList(list);
        textButtonType.selectItem(0);
        // A tab tap moves the pager to the same index; the pager's page callback then selects and
        // scrolls to that tab again.
        textButtonType.setTextButtonSelectedListener((pos, select) -> {
            EvmeVelTypeEnum typeEnum = (EvmeVelTypeEnum) select.getExtra();
            mVpTemplates.setCurrentItem(pos);
        });
    }

    private void loadData() {
        templateFragments = new ArrayList<>();

        for (EvmeVelTypeEnum templateTypeEnum : EvmeVelTypeEnum.values()) {
            // Each page is built from the enum's type value, so the page at index i lists the
            // templates of values()[i].
            SelectEvmeVelIconFragment templateFragment = SelectEvmeVelIconFragment.getInstance(templateTypeEnum.getType());
            templateFragments.add(templateFragment);
        }

        // FragmentStateAdapter needs a FragmentActivity, so the dialog's context must unwrap
        // through getActivity to one.
        mVpTemplates.setAdapter(new FragmentStateAdapter((FragmentActivity) getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for the position instead of creating a new
                // fragment, so onClick and the pager see the same object.
                return templateFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return templateFragments.size();
            }
        });

        // Selecting the tab here covers swipes, which do not go through the tab listener.
        mVpTemplates.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                textButtonType.selectItem(position);
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(-1, -2, Gravity.BOTTOM);

    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.icon_dismiss) {
            dismiss();
        } else if (id == R.id.icon_tick) {
            // The pager index is used directly as the index into templateFragments, which were
            // built in the same order as the pages.
            int curItem = mVpTemplates.getCurrentItem();
            GridButtonData<EvmeVelTemplate> templateGridButtonData = templateFragments.get(curItem).getSelectData();
            // No icon picked on this page: the dialog stays open and the listener is not called.
            if (templateGridButtonData == null) {
                return;
            }
            if (onTemplateSelectListener != null) {
                // The grid item's extra is the EvmeVelTemplate behind the chosen icon.
                onTemplateSelectListener.onSelectTemplate(templateGridButtonData.getExtra());
            }
            dismiss();
        }
    }

    protected Activity getActivity() {
        return getActivityFromContext(getContext());
    }

    /**
     * Walks down the chain of wrapped contexts until it reaches an Activity, for example through a
     * ContextThemeWrapper around the Activity; it returns null when the chain ends without one.
     */
    private Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    public void setOnTemplateSelectListener(OnTemplateSelectListener onTemplateSelectListener) {
        this.onTemplateSelectListener = onTemplateSelectListener;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_tiny_label_icon;
    }

    public interface OnTemplateSelectListener {
        void onSelectTemplate(EvmeVelTemplate template);
    }
}
