/*
 * Keeps the app's chosen display language and turns it into an Android locale. A Language is found
 * by its numeric id in a shared list that initLanguages must fill first; until then every id
 * lookup yields an id -1 placeholder. The current choice is cached in a static field, stored as
 * JSON in preferences, and otherwise derived from the device's default locale through
 * getLanguageIdFromLocale. The locale is applied on two paths: below Android N, setLanguage
 * rewrites the resources configuration, and from N onward attachBaseContext returns a new context
 * built with that locale.
 */
package com.pelvelix.newprint.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorvivia.common.util.SPUtil;

import app.compat2.LanguageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LanguageUtil {
    /**
     * Every id lookup scans this list, so until initLanguages runs it is empty and lookups fall
     * back to the id -1 placeholder.
     */
    public final static List<Language> languages = new ArrayList<>();

    /**
     * Cached current language, where null means not yet resolved. getLanguage fills it only when
     * it falls back to the device locale, while getLanguageDefault also stores a value read from
     * preferences.
     */
    public static Language language;

    /**
     * Clearing first keeps repeated calls from adding duplicates. The list holds 21 entries whose
     * ids 0 to 20 each appear once, and those ids are the keys shared with
     * getLanguageIdFromLocale, getLocalByLanguage and the picture selector mapping.
     */
    public static void initLanguages() {
        languages.clear();
        languages.add(new Language(17, "اللغة العربية", "ar-rAR", "ar"));
        languages.add(new Language(18, "Čeština", "cs-rCZ", "cs-cz"));
        languages.add(new Language(5, "Deutsch", "de-rDE", "dg"));
        languages.add(new Language(13, "ελληνικά", "el-rGR", "xl"));
        languages.add(new Language(2, "English", "en-rUS", "en"));
        languages.add(new Language(8, "Español", "es-rES", "xb"));
        languages.add(new Language(12, "Suomi", "fi-rFI", "fl"));
        languages.add(new Language(6, "Français", "fr-rFR", "fg"));
        languages.add(new Language(15, "Indonesia", "in-rID", "yn"));
        languages.add(new Language(7, "Italiano", "it-rIT", "yd"));
        languages.add(new Language(4, "日本語", "ja-rJP", "jp"));
        languages.add(new Language(3, "한국의", "ko-rKR", "hg"));
        languages.add(new Language(10, "Nederlands", "nl-rNL", "hn"));
        languages.add(new Language(11, "Polski", "pl-rPL", "bl"));
        languages.add(new Language(9, "Português", "pt-rPT", "pt"));
        languages.add(new Language(19, "Română", "ro-rRO", "ro"));
        languages.add(new Language(16, "Русскийязык", "ru-rRU", "ru"));
        languages.add(new Language(20, "Slovenská", "sk-rSK", "sk"));
        languages.add(new Language(14, "ไทย", "th-rTH", "tg"));
        languages.add(new Language(0, "简体中文", "zh-rCN", "zh"));
        languages.add(new Language(1, "繁体中文", "zh-rTW", "tw"));
    }

    /**
     * This is an exact match only, so "zh" gives true while "zh-CN" or "ZH" gives false.
     */
    public static boolean isChina(String lang) {
        return "zh".equals(lang);
    }

    @NonNull
    public static Language getLanguage(Context context) {
        // requireNonNull throws if the preference lookup returns null, while an empty string falls
        // through to the device locale.
        if (language == null) {
            Object string = SPUtil.getString(context, "dd_db", "language", "");
            String s = Objects.requireNonNull(string).toString();
            if (!TextUtils.isEmpty(s)) {
                // The parsed value is returned without being stored in the cached field, so each
                // call made while the cache is null parses the stored JSON again.
                return JSON.parseObject(s, Language.class);
            } else {
                // For example, a device default of ja_JP gives id 4 and, once initLanguages has
                // run, the Japanese entry, which is then cached.
                language = getLanguageById(getLanguageIdFromLocale(Locale.getDefault()));
            }
        }
        return language;
    }

    /**
     * 获取默认语言方式
     *
     * @param context Context
     * @return Language
     */
    @NonNull
    public static Language getLanguageDefault(Context context) {
        // Unlike getLanguage, this path assigns the result, so a language read from preferences is
        // cached as well.
        if (language == null) {
            return language = getLanguage(context);
        } else {
            // An id -1 entry resolves against the current default locale on every call and leaves
            // the cache unchanged, so a later change of device locale is picked up.
            if (language != null && language.getId() == -1) {
                return getLanguageById(getLanguageIdFromLocale(Locale.getDefault()));
            }
            return language;
        }
    }

    @NonNull
    public static Language getLanguageById(int id) {
        // This is a linear scan in which the first entry with the id wins.
        for (Language l : languages) {
            if (l.getId() == id) {
                return l;
            }
        }
        // Each miss returns a new id -1 placeholder with empty strings, never null, and
        // getLocalByLanguage maps id -1 back to the device default.
        return new Language(-1, "", "", "");
    }

    /**
     * Maps a locale to an app id, comparing the language code only, except that Chinese in the
     * Hant script or from TW, HK or MO gives 1. The first matching branch wins; for example "pt"
     * gives 9. Codes with no branch resolve to English, id 2.
     */
    public static int getLanguageIdFromLocale(@NonNull Locale locale) {
        // Locale.SIMPLIFIED_CHINESE.getLanguage() is "zh", so this branch takes Chinese that
        // LanguageManager does not classify as traditional, and the later traditional check
        // catches the rest.
        if (TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage()) && !LanguageManager.isTraditionalChinese(locale)) {
            return 0;
        }
        if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            return 4;
        }
        if (LanguageManager.isTraditionalChinese(locale)) {
            return 1;
        }
        // Locale.KOREA is ko_KR, but only its language code "ko" is compared.
        if (locale.getLanguage().equals(Locale.KOREA.getLanguage())) {
            return 3;
        }
        if (locale.getLanguage().equals(Locale.GERMAN.getLanguage())) {
            return 5;
        }
        if (locale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return 6;
        }
        if (locale.getLanguage().equals(Locale.ITALIAN.getLanguage())) {
            return 7;
        }
        // From here the tests are substring matches, so order matters: a three-letter code such as
        // "fil" stops at the first pair it contains, giving 12.
        if (locale.getLanguage().contains("es")) {
            return 8;
        }
        if (locale.getLanguage().contains("pt")) {
            return 9;
        }
        if (locale.getLanguage().contains("nl")) {
            return 10;
        }
        if (locale.getLanguage().contains("pl")) {
            return 11;
        }
        if (locale.getLanguage().contains("fi")) {
            return 12;
        }
        if (locale.getLanguage().contains("el")) {
            return 13;
        }
        if (locale.getLanguage().contains("th")) {
            return 14;
        }
        if (locale.getLanguage().contains("in")) {
            return 15;
        }
        if (locale.getLanguage().contains("cs")) {
            return 18;
        }

        if (locale.getLanguage().contains("sk")) {
            return 20;
        }

        if (locale.getLanguage().contains("ro")) {
            return 19;
        }
        // Arabic ("ar") and Russian ("ru") have no branch, so they resolve to 2 even though both
        // are in the list.
        return 2;
    }

    public static Language getLanguageFromLocale(Locale locale) {
        return getLanguageById(getLanguageIdFromLocale(locale));
    }

    /**
     * A null language, or any id outside 0 to 20 other than -1, yields English, and id -1 yields
     * whatever the device default is at call time. Locale.GERMAN, FRENCH, JAPANESE, ITALIAN and
     * ENGLISH carry no country, unlike most other cases.
     */
    public static Locale getLocalByLanguage(Language language) {
        if (language != null) {
            switch (language.getId()) {
                case -1:
                    return Locale.getDefault();
                case 5:
                    return Locale.GERMAN;//de-rDE-language-no="5"
                case 8:
                    return new Locale("es", "ES");//es-rES-language-no="8"
                case 12:
                    return new Locale("fi", "FI");//fi-rFI-language-no="12"
                case 17:
                    return new Locale("ar", "AR");//ar-rAR-language-no="17"
                case 14:
                    return new Locale("th", "TH");//th-rTH-language-no="14"
                case 16:
                    return new Locale("ru", "RU");//ru-rRU-language-no="16"
                case 10:
                    return new Locale("nl", "NL");//nl-rNL-language-no="10"
                case 13:
                    return new Locale("el", "GR");//el-rGR-language-no="13"
                case 6:
                    return Locale.FRENCH;//fr-rFR-language-no="6"
                case 9:
                    return new Locale("pt", "PT");
                case 11:
                    return new Locale("pl", "PL");
                case 3:
                    return Locale.KOREA;
                case 4:
                    return Locale.JAPANESE;
                case 7:
                    return Locale.ITALIAN;
                case 2:
                    return Locale.ENGLISH;
                case 15:
                    return new Locale("in", "ID");
                case 0:
                    return Locale.SIMPLIFIED_CHINESE;
                case 1:
                    return Locale.TRADITIONAL_CHINESE;
                case 18:
                    return new Locale("cs", "CZ");
                case 20:
                    return new Locale("sk", "SK");
                case 19:
                    return new Locale("ro", "RO");
                default:
                    return Locale.ENGLISH;
            }
        }
        return Locale.ENGLISH;
    }

    /**
     * The current language is persisted and then applied, which writes the locale-derived language
     * into preferences when nothing was stored.
     */
    public static void setLanguage(Context context) {
        setLanguage(context, getLanguage(context));
    }

    public static void setLanguage(Context context, Language language) {
        // Only preferences are written, because the parameter shadows the static field and the
        // cached language keeps its old value.
        SPUtil.setStringValue(context, "dd_db", "language", JSON.toJSONString(language));
        setLanguage(context, getLocalByLanguage(language));
    }

    public static void setLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Only below Android N is the locale put into the configuration. From N on, this call
        // reapplies the configuration unchanged, and the locale comes through attachBaseContext
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            config.setLocale(locale);
        }
        resources.updateConfiguration(config, metrics);
    }

    @NonNull
    public static String getLocalLanguage() {
        // Only the language code of the device default is returned, for example "en" for en_US.
        String language = Locale.getDefault().getLanguage();
        return language;
    }

    /**
     * The locale is resolved through getLanguage, so a cached or stored choice wins over the
     * device locale, and id -1 becomes the device default.
     */
    public static Context attachBaseContext(Context context) {
        return attachBaseContext(context, getLocalByLanguage(getLanguage(context)));
    }

    public static Context attachBaseContext(Context context, Locale newLocale) {
        // Below N the same context is returned, and the locale has to come from setLanguage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResource(context, newLocale);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context updateResource(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(new Locale[]{locale});
        // setLocales replaces the whole list with this single locale, so no fallback locales from
        // the device remain.
        configuration.setLocales(localeList);
        // Resources fetched through the returned context resolve strings for this locale.
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext;
    }
}
