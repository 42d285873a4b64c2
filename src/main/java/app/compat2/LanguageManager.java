/*
 * Keeps the app's chosen language as a Language with a numeric id, and translates between those
 * ids and java.util.Locale in both directions. The choice is stored as JSON under the "language"
 * key of the "dd_db" preferences and cached in a static field. When nothing is stored, the id
 * comes from the system locale and is looked up in the shared languages list. An id of -1 works as
 * a fallback that follows the system locale. applyLanguage saves a new choice and pushes its
 * locale into the context's resource configuration.
 */
package app.compat2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.prefs.AppUtil;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.language.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class LanguageManager {

    /**
     * Process-wide cache, null until currentLanguage or the default-locale branch of loadLanguage
     * sets it.
     */
    public static Language language;

    // The same list LanguageUtil.initLanguages fills (App does at start): nothing fills a second one.
    public static final List<Language> languages = com.pelvelix.newprint.language.LanguageUtil.languages;

    /**
     * 从SharedPreference中获取上次选择的语言
     */
    public static Language loadLanguage(Context context) {
        // Preferences are read only while the cache is empty; a parsed stored value is returned
        // without being assigned here, so currentLanguage is what caches it.
        if (language == null) {
            String json = AppUtil.getPrefString(context, "dd_db", "language", "");
            // Fails fast if the preference helper yields null instead of the empty default.
            String stored = Objects.requireNonNull(json).toString();
            if (!TextUtils.isEmpty(stored)) {
                Language language = JSON.parseObject(stored, Language.class);
                return language;
            } else {
                // With nothing stored, the system locale picks the id, e.g. Locale.JAPAN gives 4.
                language = findLanguageById(localeToId(Locale.getDefault()));
            }
        }
        return language;
    }

    public static Language findLanguageById(int id) {
        //从列表中查找
        for (Language language : languages) {
            if (language.getId() == id) {
                return language;
            }
        }
        return new Language(-1, "", "", "");
    }

    public static Language currentLanguage(Context context) {
        if (language == null) {
            // 若没有设置过语言，则取默认语言
            language = loadLanguage(context);
            return language;
        } else if (language != null && language.getId() == -1) {
            return findLanguageById(localeToId(Locale.getDefault()));
        } else {
            return language;
        }
    }

    /**
     * Branch order matters: traditional Chinese is kept out of id 0 and caught by the third
     * branch, so zh_TW gives 1 and zh_CN gives 0. From Spanish on, matching is by substring of the
     * language code, e.g. "fil" contains "fi" and yields 12. No branch produces 16 or 17, so
     * Russian and Arabic fall through to 2, the English id.
     */
    public static int localeToId(Locale locale) {
        if (TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage()) && !isTraditionalChinese(locale)) {
            return 0;
        } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            return 4;
        } else if (isTraditionalChinese(locale)) {
            return 1;
        } else if (locale.getLanguage().equals(Locale.KOREA.getLanguage())) {
            return 3;
        } else if (locale.getLanguage().equals(Locale.GERMAN.getLanguage())) {
            return 5;
        } else if (locale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return 6;
        } else if (locale.getLanguage().equals(Locale.ITALIAN.getLanguage())) {
            return 7;
        } else if (locale.getLanguage().contains("es")) {
            return 8;
        } else if (locale.getLanguage().contains("pt")) {
            return 9;
        } else if (locale.getLanguage().contains("nl")) {
            return 10;
        } else if (locale.getLanguage().contains("pl")) {
            return 11;
        } else if (locale.getLanguage().contains("fi")) {
            return 12;
        } else if (locale.getLanguage().contains("el")) {
            return 13;
        } else if (locale.getLanguage().contains("th")) {
            return 14;
        } else if (locale.getLanguage().contains("in")) {
            return 15;
        } else if (locale.getLanguage().contains("cs")) {
            return 18;
        } else if (locale.getLanguage().contains("sk")) {
            return 20;
        } else if (locale.getLanguage().contains("ro")) {
            return 19;
        } else if (locale.getLanguage().contains("vi")) {
            return 21;
        } else if (locale.getLanguage().contains("sv")) {
            return 22;
        } else if (locale.getLanguage().contains("km")) {
            return 23;
        }

        return 2;
    }

    public static boolean isTraditionalChinese(Locale locale) {
        if (!TextUtils.equals(locale.getLanguage(), Locale.TRADITIONAL_CHINESE.getLanguage())) {
            return false;
        }
        // Reached only for language "zh"; script Hant or country TW, HK or MO marks it
        // traditional, so zh-Hans-HK still counts.
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript())
                || Locale.TRADITIONAL_CHINESE.getCountry().equals(country)
                || "HK".equals(country) || "MO".equals(country);
    }

    /**
     * Inverse of localeToId, with fixed countries for ids 8 to 23; null or an unknown id gives
     * English, and -1 gives the system default.
     */
    public static Locale languageToLocale(Language language) {
        if (language != null) {

            switch (language.getId()) {
                case 0:
                    return Locale.SIMPLIFIED_CHINESE;
                case 1:
                    return Locale.TRADITIONAL_CHINESE;
                case 2:
                    return Locale.ENGLISH;
                case 3:
                    return Locale.KOREA;
                case 4:
                    return Locale.JAPANESE;
                case 5:
                    return Locale.GERMAN;
                case 6:
                    return Locale.FRENCH;
                case 7:
                    return Locale.ITALIAN;
                case 8:
                    return new Locale("es", "ES");
                case 9:
                    return new Locale("pt", "PT");
                case 10:
                    return new Locale("nl", "NL");
                case 11:
                    return new Locale("pl", "PL");
                case 12:
                    return new Locale("fi", "FI");
                case 13:
                    return new Locale("el", "GR");
                case 14:
                    return new Locale("th", "TH");
                case 15:
                    return new Locale("in", "ID");
                case 16:
                    return new Locale("ru", "RU");
                case 17:
                    return new Locale("ar", "AR");
                case 18:
                    return new Locale("cs", "CZ");
                case 19:
                    return new Locale("ro", "RO");
                case 20:
                    return new Locale("sk", "SK");
                case 21:
                    return new Locale("vi", "VN");
                case 22:
                    return new Locale("sv", "SE");
                case 23:
                    return new Locale("km", "KH");
                case -1:
                    return Locale.getDefault();
                default:
                    return Locale.ENGLISH;
            }
        }
        return Locale.ENGLISH;
    }

    public static void applyLanguage(Context context, Language newLanguage) {
        // The choice is saved before the locale switch, and the static cache is left as it was.
        AppUtil.putPrefString(context, "dd_db", "language", JSON.toJSONString(newLanguage));
        Locale newLocale = languageToLocale(newLanguage);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration conf = context.getResources().getConfiguration();
        // The locale is written into the configuration only below API 24; on later versions
        // updateConfiguration receives the configuration unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            conf.setLocale(newLocale);
        }
        context.getResources().updateConfiguration(conf, dm);
    }
}
