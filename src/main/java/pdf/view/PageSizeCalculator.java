/*
 * Scales two reference pages, the max-width page and the max-height page, to the view size under
 * one FitMode, and keeps the ratios used. The constructor fits one page first, takes its scale
 * ratio, and then applies that ratio to the other page so both share one scale. Three static
 * helpers do the arithmetic, each flooring the computed side to a whole number. fitSize holds the
 * max-height page's result and scaledSize the max-width page's.
 */
package pdf.view;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

/**
 * 每一页大小计算器
 */
public final class PageSizeCalculator {

    public final FitMode fitMode;
    public final Size viewSize;
    public final boolean fitEnabled;
    public final SizeF fitSize;
    public final SizeF scaledSize;
    /**
     * BOTH, WIDTH and the default case set widthRatio; only BOTH and HEIGHT set heightRatio. A
     * ratio that is not set stays 0.
     */
    public float widthRatio;
    public float heightRatio;

    /**
     * 根据PDFView的fitMode、页面尺寸和视图尺寸计算相应的fitSize和scaledSize
     */
    public PageSizeCalculator(FitMode fitMode, Size originalMaxWidthPageSize, Size originalMaxHeightPageSize, Size originalMaxWidthViewSize, boolean fitEachPage) {
        this.fitMode = fitMode;
        this.viewSize = originalMaxWidthViewSize;
        this.fitEnabled = fitEachPage;
        // 这里一个一个根据不同的fitmode进行处理
        switch (fitMode) {
            case BOTH:
                // Example with a 600x800 max-width page, a 500x1000 max-height page and a 300x500
                // view: the first page fits as 300x400, ratio 0.5. The second page is fitted
                // within 250x500 to 250x500, giving heightRatio 0.5. The first page is then
                // refitted within 300x400 to 300x400, giving widthRatio 0.5.
                SizeF maxWidthScaledPageSize = fitInside(originalMaxWidthPageSize, originalMaxWidthViewSize.getWidth(), originalMaxWidthViewSize.getHeight());
                float maxWidthRatio = maxWidthScaledPageSize.getWidth() / originalMaxWidthPageSize.getWidth();

                // 这里是先参考maxWidth大小, 然后确定最大可以匹配原来PDF页面的比例
                fitSize = fitInside(originalMaxHeightPageSize, originalMaxHeightPageSize.getWidth() * maxWidthRatio, originalMaxWidthViewSize.getHeight());
                heightRatio = fitSize.getHeight() / originalMaxHeightPageSize.getHeight();
                // 这里参考heightRatio, 然后确定最大的可以匹配原来PDF页面的宽度
                scaledSize = fitInside(originalMaxWidthPageSize, originalMaxWidthViewSize.getWidth(), originalMaxWidthPageSize.getHeight() * heightRatio);
                widthRatio = scaledSize.getWidth() / originalMaxWidthPageSize.getWidth();
                break;
            case HEIGHT:
                // 根据给定的顶到底的距离确定合适的比例
                fitSize = fitToHeight(originalMaxHeightPageSize, originalMaxWidthViewSize.getHeight());
                heightRatio = fitSize.getHeight() / originalMaxHeightPageSize.getHeight();
                // 然后再根据宽度, 确定当前的页面进行这个调整都会超讯出多少宽度距离
                scaledSize = fitToHeight(originalMaxWidthPageSize, originalMaxWidthPageSize.getHeight() * heightRatio);
                break;
            case WIDTH:
                // 根据给定的宽度设定需要的高度
                scaledSize = fitToWidth(originalMaxWidthPageSize, originalMaxWidthViewSize.getWidth());
                widthRatio = scaledSize.getWidth() / originalMaxWidthPageSize.getWidth();
                // 再根据可用的高度确定最高的高度是多少
                fitSize = fitToWidth(originalMaxHeightPageSize, originalMaxHeightPageSize.getWidth() * widthRatio);
                break;
            default:
                // 没有match到则缺省为WIDTH处理
                scaledSize = fitToWidth(originalMaxWidthPageSize, originalMaxWidthViewSize.getWidth());
                widthRatio = scaledSize.getWidth() / originalMaxWidthPageSize.getWidth();
                fitSize = fitToWidth(originalMaxHeightPageSize, originalMaxHeightPageSize.getWidth() * widthRatio);
                break;
        }
    }

    /**
     * 在指定宽度、高度内，按照给定PageSize的纵宽比，计算最优FitSize
     */
    public static SizeF fitInside(Size pageSize, float maxWidth, float maxHeight) {
        // Fits by width first; if the resulting height is larger than maxHeight, it fits by height
        // instead, so both limits hold. Example: a 600x800 page in 300x300 gives height 400, which
        // is too tall, so the result is 225x300. In 300x500 the same page gives 300x400.
        float pageAspectRatio = (float) pageSize.getWidth() / (float) pageSize.getHeight();
        float fitHeight = (float) Math.floor(maxWidth / pageAspectRatio);
        if (fitHeight > maxHeight) {
            float fitWidth = (float) Math.floor(maxHeight * pageAspectRatio);
            return new SizeF(fitWidth, maxHeight);
        }
        return new SizeF(maxWidth, fitHeight);
    }

    /*
        这里可以按照给定的PageSize约束可以按照最大的宽度调整其高度至一个比例维持不错
     */

    /**
     * 在指定宽度内，按照给定PageSize的纵宽比，计算目标Size。
     */
    public static SizeF fitToWidth(Size pageSize, float maxWidth) {
        float pageAspectRatio = (float) pageSize.getWidth() / (float) pageSize.getHeight();

        // Example: a 600x800 page at width 300 gives 300x400. Only the height is floored.
        float fitHeight = (float) Math.floor(maxWidth / pageAspectRatio);
        return new SizeF(maxWidth, fitHeight);
    }

    /**
     * 在指定高度内，按照给定PageSize的纵宽比，计算目标Size。
     */
    public static SizeF fitToHeight(Size pageSize, float maxHeight) {
        // The ratio here is height over width, so dividing maxHeight by it gives the width: a
        // 400x800 page at height 600 gives 300x600.
        float pageAspectRatio = (float) pageSize.getHeight() / (float) pageSize.getWidth();
        float pageFitWidth = (float) Math.floor(maxHeight / pageAspectRatio);
        return new SizeF(pageFitWidth, maxHeight);
    }
}
