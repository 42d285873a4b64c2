/*
 * Compound LinearLayout that inflates view_continuous_label_action into itself. It holds five
 * icons, a container, a scale text, and undo and redo buttons. The constructor gives each of the
 * eight clickable views its own ContinuousLabelActionClickListener, which carries this view and an
 * index from 0 to 7. The handler passed to setOnStickerActionListener is kept in actionListener,
 * and setScaleText writes straight to the scale label.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;

public class ContinuousLabelActionView extends LinearLayout {

    public final DrawableImageView iconOne;
    public final DrawableImageView iconTwo;
    public final DrawableImageView iconThree;
    public final DrawableImageView iconFour;
    public final DrawableImageView iconFive;
    public final ConstraintLayout containerLayout;
    public final StyleTextView scaleTextView;
    /** Checked while the panel has something to undo or redo. */
    public final DrawableImageView undoView;
    public final DrawableImageView redoView;
    /**
     * Stays null until setOnStickerActionListener is called.
     */
    public ContinuousLabelActionHandler actionListener;

    public void setOnStickerActionListener(ContinuousLabelActionHandler l) {
        this.actionListener = l;
    }

    public void setScaleText(String text) {
        this.scaleTextView.setText(text);
    }


    /**
     * Every constructor chains into the three-argument one, which is the only place the final view
     * fields are assigned.
     */
    public ContinuousLabelActionView(Context context) {
        this(context, null);
    }

    public ContinuousLabelActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinuousLabelActionView(Context context, AttributeSet attrs, int defStyle) {
        // Uses LinearLayout's four-argument constructor with defStyleRes 0, so only defStyle can
        // supply a default style.
        super(context, attrs, defStyle, 0);
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this view and the findViewById calls search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_continuous_label_action, this);
        this.iconOne = rootView.findViewById(R.id.iconOne);
        this.iconTwo = rootView.findViewById(R.id.iconTwo);
        this.iconThree = rootView.findViewById(R.id.iconThree);
        this.iconFour = rootView.findViewById(R.id.iconFour);
        this.iconFive = rootView.findViewById(R.id.iconFive);
        this.containerLayout = rootView.findViewById(R.id.containerLayout);
        this.scaleTextView = rootView.findViewById(R.id.scaleTextView);
        this.undoView = rootView.findViewById(R.id.tv_undo);
        this.redoView = rootView.findViewById(R.id.tv_redo);

        // Indices 0 to 4 go to iconOne through iconFive and 5 to the container; the index is the
        // only value that differs between these listeners.
        this.iconOne.setOnClickListener(new ContinuousLabelActionClickListener(this, 0));
        this.iconTwo.setOnClickListener(new ContinuousLabelActionClickListener(this, 1));
        this.iconThree.setOnClickListener(new ContinuousLabelActionClickListener(this, 2));
        this.iconFour.setOnClickListener(new ContinuousLabelActionClickListener(this, 3));
        this.iconFive.setOnClickListener(new ContinuousLabelActionClickListener(this, 4));
        this.containerLayout.setOnClickListener(new ContinuousLabelActionClickListener(this, 5));
        // 6 and 7 undo and redo the panel's last change.
        this.undoView.setOnClickListener(new ContinuousLabelActionClickListener(this, 6));
        this.redoView.setOnClickListener(new ContinuousLabelActionClickListener(this, 7));
    }
}
