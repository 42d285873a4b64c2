/*
 * A LinearLayout toolbar that inflates its action layout into itself and finds seven image
 * buttons. Each button gets an EvmeVelActionClickListener with a code: 0 delete, 1 copy, 2 to
 * front, 3 to back, 4 advanced, 5 undo, 6 redo. The listeners read stickerActionListener at click
 * time, so it can be set after construction, and until then clicks do nothing.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvelix.newprint.R;

/**
 * A toolbar of sticker actions that inflates its layout into itself. Each button forwards its
 * click to EvmeVelActionClickListener with an action code.
 */
public class EvmeVelActionView extends LinearLayout {
    public final DrawableImageView deleteButton;
    public final DrawableImageView copyButton;
    public final DrawableImageView bringToFrontButton;
    public final DrawableImageView sendToBackButton;
    public final DrawableImageView advancedButton;
    /** Checked while the page's panel has something to undo or redo. */
    public final DrawableImageView undoButton;
    public final DrawableImageView redoButton;

    /**
     * Set through setOnStickerActionListener. While it is non-null every button click casts it to
     * EvmeVelEditListener.
     */
    public StickerActionListener stickerActionListener;

    /**
     * Chains to the three-argument constructor with null attributes and a zero default style.
     */
    public EvmeVelActionView(Context context) {
        this(context, null);
    }

    public EvmeVelActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvmeVelActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument LinearLayout constructor, passed no default style resource, needs API
        // level 21 or higher.
        super(context, attrs, defStyleAttr, 0);

        // Passing this as root attaches the layout here, so the lookups below search this view's
        // own children. An id missing from the layout would leave a field null and make the setup
        // below throw.
        View view = LayoutInflater.from(context).inflate(R.layout.tiny_label_layout_action, this);

        deleteButton = view.findViewById(R.id.action_delete);
        copyButton = view.findViewById(R.id.action_copy);
        bringToFrontButton = view.findViewById(R.id.action_to_front);
        sendToBackButton = view.findViewById(R.id.action_to_back);
        advancedButton = view.findViewById(R.id.action_advanced);
        undoButton = view.findViewById(R.id.tv_undo);
        redoButton = view.findViewById(R.id.tv_redo);

        //默认隐藏该按钮
        advancedButton.setVisibility(View.GONE);

        // Code 4 falls into the click listener's default branch, which shows the advanced dialog.
        // The advanced button starts hidden, so it must be made visible before that path can be
        // reached.
        deleteButton.setOnClickListener(new EvmeVelActionClickListener(this, 0));
        copyButton.setOnClickListener(new EvmeVelActionClickListener(this, 1));
        bringToFrontButton.setOnClickListener(new EvmeVelActionClickListener(this, 2));
        sendToBackButton.setOnClickListener(new EvmeVelActionClickListener(this, 3));
        advancedButton.setOnClickListener(new EvmeVelActionClickListener(this, 4));
        undoButton.setOnClickListener(new EvmeVelActionClickListener(this, 5));
        redoButton.setOnClickListener(new EvmeVelActionClickListener(this, 6));
    }

    public void setOnStickerActionListener(StickerActionListener stickerActionListener) {
        this.stickerActionListener = stickerActionListener;
    }
}
