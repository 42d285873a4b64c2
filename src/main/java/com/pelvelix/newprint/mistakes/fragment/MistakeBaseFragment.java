/*
 * Base for fragments whose subclasses render their content into a Bitmap for a given content
 * width.
 */
package com.pelvelix.newprint.mistakes.fragment;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelvelix.newprint.base.InitFragment;

@StabilityInferred(parameters = 0)
public abstract class MistakeBaseFragment extends InitFragment {

    public static final int $stable = 8;

    public abstract Bitmap renderBitmap(int contentWidth);

}
