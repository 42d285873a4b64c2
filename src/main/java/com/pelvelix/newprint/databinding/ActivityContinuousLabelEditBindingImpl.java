/*
 * Turns the three size variables into view content for the continuous-label editor: width into
 * widthText, height into sizeValueText, and size mode into the sizeIcon drawable. Each setter
 * records its variable, ORs in one dirty bit and schedules a rebind. executeBindings snapshots and
 * clears the bits under the lock, derives strings and the drawable only for the dirty groups, and
 * writes only those views. The height text depends on both height and mode, so a change to either
 * one rewrites it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.evmevel.view.ContinuousLabelActionView;
import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public class ActivityContinuousLabelEditBindingImpl extends ActivityContinuousLabelEditBinding{

    /**
     * Slots 1 to 3 are not listed; they hold widthText, sizeValueText and sizeIcon, whose tags the
     * constructor clears. Slot 17 is the highest, so the array has 18 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.panel_view, 7);
        sViewsWithIds.put(R.id.clayout_width, 8);
        sViewsWithIds.put(R.id.tv_width_title, 9);
        sViewsWithIds.put(R.id.clayout_length, 10);
        sViewsWithIds.put(R.id.tv_length_title, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.action_view, 13);
        sViewsWithIds.put(R.id.menu_editor, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
        sViewsWithIds.put(R.id.iv_print, 16);
        sViewsWithIds.put(R.id.tv_record, 17);
    }

    // dirty bits: 0x1 width, 0x2 size mode, 0x4 height, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public ActivityContinuousLabelEditBindingImpl(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 18, null, sViewsWithIds));
    }

    private ActivityContinuousLabelEditBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (ContinuousLabelActionView) bindings[13],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[8],
                (BackPageImageView) bindings[5],
                (ImageView) bindings[3]
                , (ImageView) bindings[16]
                , (EditorMenuView) bindings[14]
                , (StickerPanelView) bindings[7]
                , (DrawableTextView) bindings[2]
                , (StyleTextView) bindings[17]
                , (StyleTextView) bindings[15]
                , (DrawableTextView) bindings[1]
                , (View) bindings[4]
                );
        // views with ids but no field are still type-checked
        LinearLayout templateLayout = (LinearLayout) bindings[12];
        TextView templateText = (TextView) bindings[11];
        TextView headerText = (TextView) bindings[6];
        TextView pagedSizeText = (TextView) bindings[9];
        // Clears the tags of the three views that executeBindings writes, as is done for the root
        // below.
        this.sizeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sizeValueText.setTag(null);
        this.widthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings includes it, so
                // the first pass writes the width, the height text and the icon.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11, 5 and 4 match the ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a non-Integer value throws ClassCastException at the cast.
        if (11 == variableId) {
            setWidthValue((Integer) variable);
        }
        else if (5 == variableId) {
            setSizeMode((Integer) variable);
        }
        else if (4 == variableId) {
            setHeightValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWidthValue(@Nullable Integer WidthValue) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mWidthValue = WidthValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setSizeMode(@Nullable Integer SizeMode) {
        // Bit 0x2 lies in both the 0xa and 0xe masks, so a mode change redraws the icon and the
        // height text.
        this.mSizeMode = SizeMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setHeightValue(@Nullable Integer HeightValue) {
        // Bit 0x4 falls only within the 0xe mask, so a height change rewrites the text but leaves
        // the icon alone.
        this.mHeightValue = HeightValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen together, so a setter that runs during this pass
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer widthValue = mWidthValue;
        Integer sizeMode = mSizeMode;
        Integer heightValue = mHeightValue;
        String heightString = null;
        // Mask 0x9 means width changed or full rebind; for a width of 50 this yields "50mm".
        String widthValueMm = (dirtyFlags & 0x9L) != 0L ? widthValue + "mm" : null;
        long modeOrHeightDirty = dirtyFlags & 0xeL;
        boolean isModeConstant = false;
        Drawable unitDrawable;
        if (modeOrHeightDirty != 0L) {
            int mode = ViewDataBinding.safeUnbox(sizeMode);
            boolean isModeZero = mode == 0;
            if (isModeZero) {
                // 0x80 and 0x40 are local bits set here only to choose which height string is
                // built below.
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            long modeDirty = dirtyFlags & 0xaL;
            // Only a mode change or a full rebind reloads the drawable: tiny_label_lock for mode
            // 1, and tiny_label_adapt for any other value.
            if (modeDirty != 0L) {
                boolean isMode1 = mode == 1;
                dirtyFlags |= isMode1 ? 0x20L : 0x10L;
                unitDrawable = AppCompatResources.getDrawable(this.sizeIcon.getContext(),
                        isMode1 ? R.drawable.tiny_label_lock : R.drawable.tiny_label_adapt);
            }
            else {
                unitDrawable = null;
            }
            isModeConstant = isModeZero;
        }
        else {
            unitDrawable = null;
        }
        String approximateHeightMm;
        String heightValueMm;
        if ((dirtyFlags & 0xc0L) != 0L) {
            approximateHeightMm = (dirtyFlags & 0x80L) != 0L ? "\u2248" + heightValue + "mm" : null;
            heightValueMm = (dirtyFlags & 0x40L) != 0L ? heightValue + "mm" : null;
        }
        else {
            approximateHeightMm = null;
            heightValueMm = null;
        }
        long heightTextDirty = dirtyFlags & 0xeL;
        if (heightTextDirty != 0L) {
            heightString = isModeConstant ? approximateHeightMm : heightValueMm;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Skipped when only the height changed, so the current drawable is kept rather than
            // replaced with null.
            ImageViewBindingAdapter.setImageDrawable(this.sizeIcon, unitDrawable);
        }
        if (heightTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.sizeValueText, heightString);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.widthText, widthValueMm);
        }
    }
}
