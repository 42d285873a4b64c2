/*
 * Base for bottom-anchored editor dialogs that share one layout made of a tab strip above a
 * content container. initViewsOld finds the strip and container, inflates the subclass content
 * layout into the container and creates an alignment panel that starts hidden. initDataOld then
 * fills the strip with the subclass tab titles, so it relies on initViewsOld having run first. The
 * panel is only added to the container by attachAlignView. The visibility helpers and
 * setAlignCallback act on the panel whether or not it has been attached, and do nothing while it
 * is null.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;

import app.popup.BaseDialog;

public abstract class BaseEditorDialog extends BaseDialog implements EditorTabListener {
    public DialogTabLayout tabLayout;
    public FrameLayout container;
    public View contentView;
    public StickerAlignView alignView;
    /**
     * Set after the first attachAlignView, so later calls do not add the same view to the
     * container a second time, which Android rejects because the view already has a parent.
     */
    public boolean attached = false;

    public BaseEditorDialog(@NonNull Context context) {
        super(context);
    }

    /** isLightNavBar picks the light dialog style, as BaseDialog does. */
    public BaseEditorDialog(@NonNull Context context, boolean isLightNavBar) {
        super(context, isLightNavBar);
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    public abstract String[] getTabTexts();

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_editor_base;
    }

    /**
     * Needs initViewsOld to have set container and alignView. The panel fills the container
     * (MATCH_PARENT both ways) and is layered over the content view added before it.
     */
    public final void attachAlignView() {
        if (!attached) {
            container.addView(alignView, new FrameLayout.LayoutParams(-1, -1));
        }
        attached = true;
    }

    public final void setAlignCallback(ValueChangeListener callback) {
        if (alignView != null) {
            alignView.setCallback(callback);
        }
    }

    /**
     * Hiding here uses INVISIBLE, so the panel keeps its space in the layout.
     */
    public final void setAlignShown(boolean shown) {
        if (shown) {
            if (alignView != null) {
                alignView.setVisibility(View.VISIBLE);
            }
        } else {
            if (alignView != null) {
                alignView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Unlike setAlignShown, hiding here uses GONE, so the panel gives up its space and the content
     * can reflow.
     */
    public final void setAlignGone(boolean visible) {
        if (visible) {
            if (alignView != null) {
                alignView.setVisibility(View.VISIBLE);
            }
        } else {
            if (alignView != null) {
                alignView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // The dialog sits at the bottom of the screen and closes on back or on an outside touch.
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getContext();
        String[] tabTexts = getTabTexts();
        tabLayout.setTabText(tabTexts);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        container = findViewById(R.id.editor_container);
        tabLayout = findViewById(R.id.editor_tabLayout);
        tabLayout.setCallback(this);
        // Inflating with a null parent drops the root's XML layout params, so the view is added
        // with explicit ones: full width and wrap-content height.
        View view = LayoutInflater.from(getContext()).inflate(getContentLayoutId(), null);
        contentView = view;
        if (contentView != null) {
            container.addView(view, new FrameLayout.LayoutParams(-1, -2));
        }
        // The panel is built here but stays out of the view tree until attachAlignView. Its
        // minimum height matches the editor menu panel height.
        alignView = new StickerAlignView(getContext());
        int alignHeight = app.generated.Sizes.dimenPx(getContext(), R.dimen.editor_menu_panel_height);
        alignView.setMinHeight(alignHeight);
        alignView.setVisibility(View.GONE);
    }
}
