/*
 * Holds string constants for payment channels, results and failure reasons, and builds the
 * parameter bundle for a WeChat payment. The bundle always carries channel wechat, the product id,
 * the bean count as text and the current language code.
 */
package app.ixvalia;

import android.os.Bundle;

import app.compat2.LanguageManager;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.language.Language;

public final class PayHelper {
    public static final int $stable = 0;
    public static final String CHANNEL_WECHAT = "wechat";
    public static final String CHANNEL_GOOGLE = "google";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_CANCEL = "cancel";
    public static final String RESULT_FAIL = "fail";
    public static final String REASON_WECHAT_MISSING = "wechat_missing";
    public static final String REASON_PREPAY_FAIL = "prepay_fail";
    public static final String REASON_LAUNCH_FAIL = "launch_fail";
    public static final String REASON_VERIFY_FAIL = "verify_fail";
    public static final PayHelper INSTANCE = new PayHelper();

    public static Bundle buildPayBundle(int beans, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "wechat");
        bundle.putString("product_id", productId);
        // The bean count goes out as a decimal string, so 120 becomes "120".
        bundle.putString("beans", String.valueOf(beans));
        bundle.putString("lang", currentLanguageCode());
        return bundle;
    }

    /**
     * Uses the current language's dict value after trimming, so " zh " becomes "zh". A missing
     * language, a null value, or a value that is empty after trimming all fall back to "en".
     */
    public static String currentLanguageCode() {
        String code = null;
        Language language = LanguageManager.currentLanguage(App.context);
        if (language != null) {
            String dictValue = language.getDictValue();
            if (dictValue != null) {
                code = dictValue.trim();
            }
        }
        if (code == null) {
            code = "";
        }
        return code.length() == 0 ? "en" : code;
    }
}
