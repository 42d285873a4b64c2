/*
 * Captures every argument of a CustomTextField call so that invoke, given a Composer, can call
 * PrinterModelScreenKt.CustomTextField_PKVGs54 again with the same values. Fields are set once in
 * the constructor and passed through in the same order; only the two changed words go through
 * updateChangedFlags on each call.
 */
package app.printer.model;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;

/** Recompose lambda that re-runs CustomTextField with its saved arguments. */
public final class CustomTextFieldLambda implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final MutableState state;
    public final String text;
    public final long fontSize;
    public final long lineHeight;
    public final Color color;
    public final TextUnit letterSpacing;
    public final MutableInteractionSource interactionSource;
    public final int mask;
    public final int mask2;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    /**
     * changedFlags gets bit 0 set before updateChangedFlags and changedFlags2 does not, so 4
     * becomes 5 while the second word keeps its bit 0 as given.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Handed on raw, without updateChangedFlags.
     */
    public final int defaultFlags;

    public CustomTextFieldLambda(Modifier modifier, MutableState state, String text, long fontSize, long lineHeight, Color color, TextUnit letterSpacing, MutableInteractionSource interactionSource, int mask, int mask2, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.color = color;
        this.letterSpacing = letterSpacing;
        this.interactionSource = interactionSource;
        this.mask = mask;
        this.mask2 = mask2;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object __changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) __changed).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Argument order must match CustomTextField_PKVGs54 exactly: the twelve captured values,
        // the Composer, then the two updated words and defaultFlags.
        PrinterModelScreenKt.CustomTextField_PKVGs54(modifier, state, text, fontSize, lineHeight, color, letterSpacing, interactionSource, mask, mask2, leadingIcon, trailingIcon, composer2, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
