/*
 * Shows a bottom-anchored dialog for picking a label template, with one tab and one ViewPager2
 * page per category returned by a server request. initViews finds the views and starts the
 * request, and the callback fills the tabs and builds one SelectEvmeVelTemplateFragment per
 * category in the same order. While the dialog is attached to a window it is registered on the
 * default EventBus. Each TemplateChangeEvent stores the chosen scene data and passes it to the
 * optional listener.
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
import com.pelvelix.newprint.evmevel.bean.TemplateChangeEvent;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelTemplateFragment;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.EvmeVelClassify;
import com.dorvivia.api.bean.EvmeVelSceneData;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectEvmeVelTemplateDialog extends BaseDialog {
    public static final String TAG = "SelectStickerIconDialog";
    private ViewPager2 mVpTemplates;
    private HorizontalButtonListView<EvmeVelClassify> textButtonType;
    private HorizontalButtonListView textButtonMenu;
    private List<SelectEvmeVelTemplateFragment> templateFragments;
    private OnTemplateSelectListener onTemplateSelectListener;
    /**
     * Latest template taken from a TemplateChangeEvent; null until the first event arrives.
     */
    private EvmeVelSceneData selectTemplate = null;

    public SelectEvmeVelTemplateDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the bus holds this dialog only
        // while it is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the main thread whatever thread posted it, so the listener may
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TemplateChangeEvent event) {
        if (event == null) {
            return;
        }
        // Expects the event's extra to be a EvmeVelSceneData.
        selectTemplate = (EvmeVelSceneData) event.getData().getExtra();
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
        textButtonMenu.setList(new TextButtonData(1,
                getContext().getString(R.string.app_txt_template)));
        textButtonMenu.selectItem(0);
        // Runs after every findViewById call because the callback writes to textButtonType and
        // mVpTemplates.
        loadClassify();
    }

    private void loadClassify() {
        ApiHelper.getInstance().getAppHalfInchTemplateType(getContext(),
                new OnResultCallback<List<EvmeVelClassify>>() {
                    @Override
                    public void onResult(int code, List<EvmeVelClassify> data) {
                        setClassifyData(data);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Tabs and pages are built in one loop, so tab i and page i describe the same category. A null
     * list returns early and leaves the pager without an adapter. An empty list gives no tabs and
     * a zero-page adapter.
     */
    private void setClassifyData(List<EvmeVelClassify> list) {
        if (list == null) {
            return;
        }
        templateFragments = new ArrayList<>();
        List typeList = new ArrayList<>();
        for (EvmeVelClassify bean : list) {
            typeList.add(new TextButtonData(0, bean.getName(), bean));
            SelectEvmeVelTemplateFragment evmevel =
                    SelectEvmeVelTemplateFragment.getInstance(bean.getId(), false);
            templateFragments.add(evmevel);
        }
        textButtonType.setList(typeList);
        textButtonType.selectItem(0);
        textButtonType.bindToViewPager(mVpTemplates);
        // FragmentStateAdapter needs a FragmentActivity, found by unwrapping the dialog's context;
        // createFragment returns the instances built above rather than new ones.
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
        // ViewPager2 rejects an offscreen limit of zero, hence the guard. Otherwise the limit
        // equals the page count, so with 6 categories every page stays within the offscreen range.
        if (!templateFragments.isEmpty()) {
            mVpTemplates.setOffscreenPageLimit(templateFragments.size());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Anchors the dialog to the bottom of the screen and lets back press or an outside touch
        // close it.
        setGravity(-1, -2, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(int vId) {
        super.onClick(vId);
        // Close and tick both only dismiss; any pick has already been forwarded by onMessageEvent
        // when its event arrived.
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
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity, and
     * returns null when the chain ends at any other context.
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
        void onSelectTemplate(EvmeVelSceneData equipConfigParam);
    }

    /**
     * A pick that arrives with no listener set is not replayed when one is set later.
     */
    public void setOnTemplateSelectListener(OnTemplateSelectListener onTemplateSelectListener) {
        this.onTemplateSelectListener = onTemplateSelectListener;
    }
}
