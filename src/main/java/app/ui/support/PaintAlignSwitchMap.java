/*
 * Lookup tables that turn enum ordinals into switch case numbers for Paint.Align, ColumnWrap and
 * TextAlign. They are built from ordinal() when the class loads, so they stay correct if the
 * constants are reordered.
 */
package app.ui.support;

import android.graphics.Paint;

// 枚举分支使用的序号映射表
public abstract class PaintAlignSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Paint.Align.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Constants left out keep the array default of 0, so CENTER and FILL reach a switch's
        // default branch. LEFT maps to 1 and RIGHT to 2 in both alignment tables.
        $EnumSwitchMapping$0[Paint.Align.LEFT.ordinal()] = 1;
        $EnumSwitchMapping$0[Paint.Align.RIGHT.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[ColumnWrap.values().length];
        $EnumSwitchMapping$1[ColumnWrap.WRAP.ordinal()] = 1;
        $EnumSwitchMapping$1[ColumnWrap.WRAP_ALL.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[TextAlign.values().length];
        $EnumSwitchMapping$2[TextAlign.LEFT.ordinal()] = 1;
        $EnumSwitchMapping$2[TextAlign.RIGHT.ordinal()] = 2;
    }
}
