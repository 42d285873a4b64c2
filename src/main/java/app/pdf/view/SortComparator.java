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
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                int i = ((RenderedPart) obj).cacheOrder;
                int i2 = ((RenderedPart) obj2).cacheOrder;
                // Sorts ascending by cache order. The three-way compare avoids the int overflow that i - i2
                // could give.
                return i == i2 ? 0 : i > i2 ? 1 : -1;
            case 1:
                // Sorts ascending by getSort().
                return ((Comparable) Integer.valueOf(((RechargeProduct) obj).getSort())).compareTo(Integer.valueOf(((RechargeProduct) obj2).getSort()));
            case 2:
                // okio's zip index sorts its entries (a class internal to okio) by canonical path.
                return kotlin.comparisons.ComparisonsKt.compareValues(canonicalPath(obj), canonicalPath(obj2));
            case 3:
                // strongest signal first
                return Integer.valueOf(((ScanResult) obj2).level).compareTo(((ScanResult) obj).level);
            // Kind 4 and any unknown kind use natural order. obj must be Comparable and obj2 an
            // Integer, or the comparison throws ClassCastException.
            case 4:
                return ((Comparable) obj).compareTo((Integer) obj2);
            default:
                return ((Comparable) obj).compareTo((Integer) obj2);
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
