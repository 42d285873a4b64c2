package app.pdf.view;

import android.net.wifi.ScanResult;

import com.dorvivia.api.bean.RechargeProduct;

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
                int i = ((M3.a) obj).e;
                int i2 = ((M3.a) obj2).e;
                // Sorts ascending by e. The three-way compare avoids the int overflow that i - i2
                // could give.
                return i == i2 ? 0 : i > i2 ? 1 : -1;
            case 1:
                // Sorts ascending by getSort().
                return ((Comparable) Integer.valueOf(((RechargeProduct) obj).getSort())).compareTo(Integer.valueOf(((RechargeProduct) obj2).getSort()));
            case 2:
                return com.bumptech.glide.c_2.f(((W5.j) obj).a, ((W5.j) obj2).a);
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
}
