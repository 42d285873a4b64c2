/*
 * Static UI helpers: mapping a bounding box through a Matrix for touch tests, masking phone
 * numbers, and parsing or formatting decimal strings, where bad input becomes zero.
 */
package com.pelvelix.newprint.tattoo.util;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.text.DecimalFormat;

public class UiUtil {

    /**
     * 根据矩阵和原始包围盒获取触摸用的包围盒
     */
    public static RectF getTouchRect(RectF rect, Matrix matrix) {
        RectF result = new RectF();
        // With no matrix, the input rect itself is returned, not a copy.
        if (matrix == null) {
            return rect;
        }
        // mapRect stores the axis-aligned bounds of the transformed rect, so a rotated box grows.
        matrix.mapRect(result, rect);
        return result;
    }

    public static String getphonePatern(String phone) {
        String p;
        // Keeps the first three and last three characters, e.g. "12345678901" gives "123 *****
        // 901"; strings shorter than three characters throw.
        p = phone.subSequence(0, 3).toString() + " ***** " + phone.subSequence(phone.length() - 3, phone.length()).toString();
        return p;
    }
    public static String getphonePatern2(String phone) {
        String p;
        // Only the last three characters are kept, after a leading space, e.g. " ***** 901".
        p = " ***** " + phone.subSequence(phone.length() - 3, phone.length()).toString();
        return p;
    }



    public static String format2Decimals(String str) {
        DecimalFormat df = new DecimalFormat("#.00");
        // "#.00" drops the leading zero, so 0.5 formats as ".50" and becomes "0.50"; 3.14159 gives
        // "3.14".
        if (df.format(stringToDouble(str)).startsWith(".")) {
            return "0" + df.format(stringToDouble(str));
        } else {
            return df.format(stringToDouble(str));
        }

    }


    /**
     * 判断空字符串。
     *
     * @return 空或null返回true，其它返回false
     */
    public static boolean isNullString(String text) {
        // The literal text "null" counts as empty, just as null and "" do.
        return text == null || text.length() == 0 || "null".equals(text);
    }

    /**
     * @Description: (字符串转换成Double)
     */
    public static double stringToDouble(String number) {
        double tempNumb;
        if (isNullString(number)) {
            return 0.00;
        }
        try {
            tempNumb = Double.parseDouble(number);
            return tempNumb;
        } catch (NumberFormatException e) {
           // Unparsable text yields 0.0 instead of an exception.
           return 0.0;
        }
    }

}
