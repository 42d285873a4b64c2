/*
 * Bottom sheet for choosing a sticker icon from pages of sticker groups. initViews binds the views
 * and buttons. initData reads emptyView, which only initViews assigns, so initViews must run
 * first. initData then sets StickerGroupLoader as the loading callback and shows loading, which
 * fills fragments, viewPager and iconListView. Confirm loads the current page's selected icon URL
 * as a bitmap through Glide into a BitmapTarget. show clears any earlier selection, and
 * TabPageChangeListener reads selectedData to restore selection on each page change.
 */
package app.meldatix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.viewpager2.widget.ViewPager2;

import app.popup.BaseDialog;
import app.evmevel.BitmapTarget;
import com.bumptech.glide.RequestBuilder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.evmevel.bean.GridButtonData;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment;
import com.pelvelix.newprint.evmevel.view.GridButtonView;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.dorvivia.common.view.EmptyView;

import java.util.ArrayList;

public final class StickerIconSelectDialog extends BaseDialog {

    public static final String TAG = "SelectStickerIconDialog";

    public ViewPager2 viewPager;
    public HorizontalButtonListView listView;
    public HorizontalButtonListView iconListView;
    public EmptyView emptyView;
    public ArrayList fragments;
    /**
     * Sent as the group id of the sticker request, stored as each page's "type", and used as the
     * AppState cache key.
     */
    public int groupId = 2;
    public StringCallback callback = null;
    public GridButtonData selectedData = null;
    /**
     * When false, confirm only dismisses and no icon is loaded.
     */
    public boolean confirmEnabled = true;
    public TextCallback selectListener;

    public StickerIconSelectDialog(Context context) {
        super(context, true);
    }

    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return getActivity(contextWrapper.getBaseContext());
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // 80 equals Gravity.BOTTOM, the same anchor StickerIconPickerDialog uses.
        setGravity(-1, -2, 80);
        // The loader starts the request when reload is called and also handles the reply.
        emptyView.setOnDoLoadingCallback(new StickerGroupLoader(this));
        emptyView.showLoading();
    }

    @Override
    public void initViews() {
        super.initViews();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.tiny_list_view);
        iconListView = findViewById(R.id.mb_list_view);
        viewPager = findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        listView.setList(new TextButtonData(1, getContext().getString(R.string.pick_from_local)));
        listView.selectItem(0);
    }

    @Override
    public void onClick(int anInt) {
        super.onClick(anInt);
        if (anInt == R.id.cancel_btn) {
            dismiss();
        } else if (anInt == R.id.confirm_btn) {
            // fragments stays null until a load succeeds, so before that confirm just dismisses.
            if (confirmEnabled && fragments != null) {
                int currentItem = viewPager.getCurrentItem();
                // The pager position indexes fragments directly, because the loader adds one
                // fragment per page in page order.
                SelectEvmeVelIconFragment fragment = (SelectEvmeVelIconFragment) fragments.get(currentItem);
                GridButtonData selData = fragment.gridView != null ? fragment.gridView.getSelectData() : null;
                // With no grid view or no selection, confirm does nothing and the dialog stays
                // open.
                if (selData != null) {
                    String url = selData.getIconUrl();
                    RequestBuilder req = com.bumptech.glide.Glide.with(getContext()).asBitmap().load(url);
                    // The bitmap arrives later in a BitmapTarget tagged 1 that is bound to this
                    // dialog. This method does not dismiss the dialog on this path.
                    req.into(new BitmapTarget(this, 1));
                }
            } else {
                dismiss();
            }
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dlg_tiny_select_sticker_icon;
    }

    @Override
    public void show() {
        super.show();
        if (fragments != null) {
            // Clearing selectedData means pages selected after this show receive a null selection
            // from TabPageChangeListener.
            selectedData = null;
            int currentItem = viewPager.getCurrentItem();
            // The range check skips the reset when the pager position has no matching fragment.
            if (currentItem >= 0 && currentItem < fragments.size()) {
                GridButtonView v = ((SelectEvmeVelIconFragment) fragments.get(currentItem)).gridView;
                if (v != null) {
                    v.setSelectData(null);
                }
            }
        }
    }

}
