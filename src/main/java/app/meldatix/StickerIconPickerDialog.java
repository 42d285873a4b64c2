/*
 * Bottom-anchored dialog with one local-source tab. It asks the API for half-inch template types
 * through a TaggedCallbackRouter tagged 7 and passes scene data from TemplateChangeEvents to an
 * optional SceneDataListener. It is registered on the default EventBus only between window attach
 * and detach, so events arrive only while it is on screen. Cancel and confirm both just dismiss
 * it.
 */
package app.meldatix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;

import androidx.viewpager2.widget.ViewPager2;

import app.popup.BaseDialog;
import app.evmevel.TaggedCallbackRouter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.bean.TemplateChangeEvent;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.EvmeVelSceneData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class StickerIconPickerDialog extends BaseDialog {

    public static final String TAG = "SelectStickerIconDialog";

    public HorizontalButtonListView listView;
    public HorizontalButtonListView iconListView;
    public ViewPager2 viewPager;
    public ArrayList fragments;
    public SceneDataListener listener;

    /**
     * Climbs the ContextWrapper chain through getBaseContext until it reaches an Activity. A
     * context that is neither an Activity nor a wrapper gives null, for example an application
     * context at the end of the chain.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return getActivity(contextWrapper.getBaseContext());
        }
        return null;
    }

    public StickerIconPickerDialog(Context context, boolean flag) {
        super(context, flag);
    }

    @Override // app.popup.BaseDialog
    public final void initData() {
        super.initData();
        setGravity(-1, -2, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override // app.popup.BaseDialog
    public final void initViews() {
        super.initViews();
        listView = findViewById(R.id.tiny_list_view);
        iconListView = findViewById(R.id.mb_list_view);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        // The tab list has a single entry, which is selected at once.
        listView.setList(new TextButtonData(1, getContext().getString(R.string.pick_from_local_sd)));
        listView.selectItem(0);
        // The reply goes to a router tagged 7 that is bound to this dialog, not to a method of
        // this class.
        ApiHelper.getInstance().getAppHalfInchTemplateType(getContext(), new TaggedCallbackRouter(this, 7));
    }

    @Override // app.popup.BaseDialog
    public final void onClick(int anInt) {
        super.onClick(anInt);
        // Confirm does nothing beyond dismissing, the same as cancel.
        if (anInt == R.id.cancel_btn) {
            dismiss();
        } else if (anInt == R.id.confirm_btn) {
            dismiss();
        }
    }

    @Override // app.popup.BaseDialog
    public final int setLayoutResId() {
        return R.layout.dlg_tiny_select_sticker_icon_picker;
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so the listener may touch views. A null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TemplateChangeEvent event) {
        if (event != null) {
            // The event's extra is cast to EvmeVelSceneData, so an extra of another type throws
            // ClassCastException. With no listener set, the event is dropped.
            EvmeVelSceneData data = (EvmeVelSceneData) event.getData().getExtra();
            SceneDataListener listener = this.listener;
            if (listener != null) {
                listener.onSceneChanged(data);
            }
        }
    }

    @Override // android.app.Dialog
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister on detach, so events posted while the dialog is off screen
        // never reach it.
        EventBus.getDefault().register(this);
    }

    @Override // android.app.Dialog
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

}
