package app.pdf.view;

import android.net.wifi.ScanResult;

import com.dorvivia.api.bean.RechargeProduct;

import pdf.render.RenderedPart;

import java.util.Comparator;

/** Comparators for several kinds of lists, chosen by kind. */
public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                int firstOrder = ((RenderedPart) first).cacheOrder;
                int secondOrder = ((RenderedPart) second).cacheOrder;
                // Sorts ascending by cache order. The three-way compare avoids the int overflow that firstOrder - secondOrder
                // could give.
                return firstOrder == secondOrder ? 0 : firstOrder > secondOrder ? 1 : -1;
            case 1:
                // Sorts ascending by getSort().
                return ((Comparable) Integer.valueOf(((RechargeProduct) first).getSort())).compareTo(Integer.valueOf(((RechargeProduct) second).getSort()));
            case 2:
                // okio's zip index sorts its entries (a class internal to okio) by canonical path.
                return kotlin.comparisons.ComparisonsKt.compareValues(canonicalPath(first), canonicalPath(second));
            case 3:
                // strongest signal first
                return Integer.valueOf(((ScanResult) second).level).compareTo(((ScanResult) first).level);
            // Kind 4 and any unknown kind use natural order. first must be Comparable and second an
            // Integer, or the comparison throws ClassCastException.
            case 4:
                return ((Comparable) first).compareTo((Integer) second);
            default:
                return ((Comparable) first).compareTo((Integer) second);
        }
    }

    private static Comparable canonicalPath(Object zipEntry) {
        try {
            return (Comparable) zipEntry.getClass().getMethod("getCanonicalPath").invoke(zipEntry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
