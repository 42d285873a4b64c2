/*
 * Raw Comparator whose ordering is picked by the mode fixed at construction. It covers stickers,
 * segments, translators, detectors, picker media and folders. Both arguments must be of the type
 * the mode expects, or the cast throws ClassCastException. Stickers sort by mapped bottom edge
 * ascending, segments by start ascending, media newest first and folders by total count
 * descending. Translators, detectors and unknown modes fall back to class-name order.
 */
package app.dispatch2;

import android.graphics.RectF;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;

import kotlin.Pair;

import app.sticker.BaseSticker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

import model.Segment;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

public final class PanelComparator implements Comparator {

    public final int mode;

    public PanelComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // order stickers by bottom edge

                BaseSticker sticker1 = (BaseSticker) o1;
                BaseSticker sticker2 = (BaseSticker) o2;

                RectF rect1 = sticker1.getMappedBounds();
                RectF rect2 = sticker2.getMappedBounds();

                // The float bottoms widen to double; bottoms 100 and 240 put the first sticker
                // ahead.
                return Double.compare(rect1.bottom, rect2.bottom);

            // Same ordering as mode 0.
            case 1:
                // order stickers by bottom edge

                sticker1 = (BaseSticker) o1;
                sticker2 = (BaseSticker) o2;

                rect1 = sticker1.getMappedBounds();
                rect2 = sticker2.getMappedBounds();

                return Double.compare(rect1.bottom, rect2.bottom);

            case 2:
                Segment segment = (Segment) o1;
                Segment segment2 = (Segment) o2;

                // Starts 5 and 9 give -4, so the earlier segment comes first.
                return segment.start - segment2.start;

            case 3:
                Translator t1 = (Translator) o1;
                Translator t2 = (Translator) o2;

                return CompareUtils.compareClassName(t1, t2);

            case 4:
                LayoutNode node1 = (LayoutNode) o1;
                LayoutNode node2 = (LayoutNode) o2;

                // Compose orders layout nodes by its own internal z-index and placement fields.
                throw new UnsupportedOperationException("layout node order is internal to Compose: " + node1 + ", " + node2);

            case 5:
                Pair info1 = (Pair) o1;
                Pair info2 = (Pair) o2;

                // The text layout's intrinsic ordering is internal to Compose.
                throw new UnsupportedOperationException("intrinsics order is internal to Compose: " + info1 + ", " + info2);

            case 6:
                LocalMedia media1 = (LocalMedia) o1;
                LocalMedia media2 = (LocalMedia) o2;

                // Newest first, as the picker sorts media by date added.
                return Long.compare(media2.getDateAddedTime(), media1.getDateAddedTime());

            case 7:
                LocalMediaFolder folder1 = (LocalMediaFolder) o1;
                LocalMediaFolder folder2 = (LocalMediaFolder) o2;

                // Fuller folders first, as the picker sorts folders; one without media is equal.
                if (folder1.getData() == null || folder2.getData() == null) {
                    return 0;
                }
                // With a total of 10 for folder1 and 3 for folder2, Integer.compare(3, 10) is -1,
                // so folder1 sorts first.
                return Integer.compare(folder2.getFolderTotalNum(), folder1.getFolderTotalNum());

            case 8:
                LanguageDetector detector1 = (LanguageDetector) o1;
                LanguageDetector detector2 = (LanguageDetector) o2;

                return CompareUtils.compareClassName(detector1, detector2);

            default:

                // Any mode above 8 or below 0 compares the two objects by class name.
                return CompareUtils.compareClassName(o1, o2);
        }
    }
}
