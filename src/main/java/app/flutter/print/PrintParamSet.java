/*
 * Bundles five print suppliers fixed at construction with one insertion-ordered map whose keys
 * come from formatKey. The suppliers are stored as given and never replaced; only the map's
 * contents change.
 */
package app.flutter.print;

import com.pelvelix.newprint.print.CommonPrintSupplier;

import java.util.LinkedHashMap;

/**
 * 五个打印参数提供者与一个按 {@link #formatKey(int, int)} 键存放的映射。
 */
public final class PrintParamSet {

    public final CommonPrintSupplier paramOne;

    public final CommonPrintSupplier paramTwo;

    public final CommonPrintSupplier paramThree;

    public final CommonPrintSupplier paramFour;

    public final CommonPrintSupplier paramFive;

    /**
     * 以 {@link #formatKey(int, int)} 生成的键存放的映射。
     */
    public final LinkedHashMap pendingByKey;

    public PrintParamSet(
            CommonPrintSupplier paramOne,
            CommonPrintSupplier paramTwo,
            CommonPrintSupplier paramThree,
            CommonPrintSupplier paramFour,
            CommonPrintSupplier paramFive) {
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
        this.paramThree = paramThree;
        this.paramFour = paramFour;
        this.paramFive = paramFive;

        // 初始化 pending 映射
        this.pendingByKey = new LinkedHashMap<>();
    }

    /**
     * 构造 {@code pageId:productId} 形式的键。
     */
    public static String formatKey(int pageId, int productId) {
        // Joins the two numbers with a colon: page 3 and product 17 give "3:17", and page -1 with
        // product 2 gives "-1:2". The same pair always yields the same key.
        return pageId + ":" + productId;
    }
}
