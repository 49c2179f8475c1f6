/*
 * Turns per-language tab lists sent by the server into a cached JSON TabConfig, and later picks
 * one language's tabs into the static tabs array. saveServerConfig filters the input and writes it
 * to AppPrefs under "home_tab_config". loadTabs reads it back through loadCachedConfig and matches
 * the locale's language code against the codes in R.array.setting_languages. It falls back first
 * to the English entry, then to resource defaults from loadDefaultTabs. tabs stays null until
 * loadTabs runs, and clearTabs sets it back to null.
 */
package com.lorvavan.chat.module.home.tab;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HomeTabManager {

    /**
     * Languages with an empty code or no tab info are skipped, as are tabs with an empty key;
     * titles are copied even when null. A language whose tabs all have empty keys is still saved,
     * with an empty list, and loadTabs then falls back to the defaults for it.
     */
    public static void saveServerConfig(VCProto.LanguageInfo[] languageInfos) {
        if (languageInfos == null || languageInfos.length == 0) {
            return;
        }

        TabConfig tabConfig = null;

        for (VCProto.LanguageInfo languageInfo : languageInfos) {
            if (languageInfo != null && !TextUtils.isEmpty(languageInfo.language)) {
                if (languageInfo.tabInfo != null && languageInfo.tabInfo.length != 0) {

                    // Created lazily, so a null config after the loop means no language in the
                    // input was usable.
                    if (tabConfig == null) {
                        tabConfig = new TabConfig();
                    }

                    LanguageTabs languageTabs = new LanguageTabs();
                    languageTabs.language = languageInfo.language;
                    for (VCProto.TabInfo tabInfo : languageInfo.tabInfo) {
                        if (tabInfo != null && !TextUtils.isEmpty(tabInfo.key)) {
                            HomeTab homeTab = new HomeTab();
                            homeTab.key = tabInfo.key;
                            homeTab.title = tabInfo.title;
                            languageTabs.tabs.add(homeTab);
                        }
                    }
                    tabConfig.languageInfos.add(languageTabs);
                }
            }
        }

        // Returning here leaves the previously saved config in place instead of overwriting it
        // with nothing.
        if (tabConfig == null) {
            return;
        }

        // 保存 Tab 配置
        AppPrefs.getInstance().putString("home_tab_config", new Gson().toJson(tabConfig));
    }

    /**
     * A missing or empty cache and JSON that Gson can't parse both give null, so callers treat
     * corrupt data the same as no data.
     */
    private static TabConfig loadCachedConfig() {
        String cached = AppPrefs.getInstance().getString("home_tab_config");
        if (TextUtils.isEmpty(cached)) {
            return null;
        }

        try {
            return new Gson().fromJson(cached, TabConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 加载 Tab列表
     */
    public static HomeTab[] tabs = null;

    /**
     * Every path through this method assigns tabs. For example, with locale "fr": if "fr" is not
     * among the codes in setting_languages it becomes "en". The loop then looks for that code, and
     * the English tabs are used if no entry matched. Defaults are used if the cache is empty or
     * the chosen list has no tabs.
     */
    public static void loadTabs() {
        TabConfig tabConfig = loadCachedConfig();
        if (tabConfig != null && tabConfig.languageInfos != null && !tabConfig.languageInfos.isEmpty()) {
            String curLanguageCode = LocaleUtils.getInstance().getLocale().getLanguage();
            final String[] languageItems = App.getInstance().getResources().getStringArray(R.array.setting_languages);
            List<String> languages = new ArrayList<>();
            for (String language : languageItems) {
                // Only the text before the first '|' of each entry is kept as the language code;
                // an entry with no '|' is kept whole.
                languages.add(language.split("\\|")[0]);
            }
            LanguageTabs targetTabs = null;
            LanguageTabs englishTabs = null;
            // 如果语言包不支持当前语言，则默认选择英语的tab列表
            if (!languages.contains(curLanguageCode)) {
                curLanguageCode = Locale.ENGLISH.getLanguage();
            }

            // The first entry matching the current code wins and ends the loop. englishTabs is
            // consulted only when nothing matched, and in that case the loop has scanned every
            // entry.
            for (LanguageTabs languageTabs : tabConfig.languageInfos) {
                if (TextUtils.equals(Locale.ENGLISH.getLanguage(), languageTabs.language)) {
                    englishTabs = languageTabs;
                }
                // 查找当前语言的 Tab列表
                if (TextUtils.equals(curLanguageCode, languageTabs.language)) {
                    targetTabs = languageTabs;
                    break;
                }
            }

            if (targetTabs == null) {
                targetTabs = englishTabs;
            }

            if (targetTabs == null || targetTabs.tabs == null || targetTabs.tabs.isEmpty()) {
                loadDefaultTabs();
            } else {
                // 保存加载过的 Tab列表
                tabs = targetTabs.tabs.toArray(new HomeTab[targetTabs.tabs.size()]);
            }
        } else {
            loadDefaultTabs();
        }

        // 如果加载不到Tab也要兜底一下
        if (tabs == null) {
            loadDefaultTabs();
        }
    }

    /**
     * Builds one HomeTab per entry of home_tab_default_key and takes the title at the same index
     * from tab_languages. That array therefore needs at least as many entries as the key array, or
     * indexing throws.
     */
    private static void loadDefaultTabs() {
        Resources resources = App.getInstance().getResources();
        final String[] keys = resources.getStringArray(R.array.home_tab_default_key);
        final String[] titles = resources.getStringArray(R.array.tab_languages);
        tabs = new HomeTab[keys.length];
        for (int i = 0; i < keys.length; i++) {
            tabs[i] = new HomeTab();
            tabs[i].key = keys[i];
            tabs[i].title = titles[i];
        }
    }

    /**
     * 清空Tab列表
     */
    public static void clearTabs() {
        // Callers reading tabs after this see null until loadTabs runs again.
        tabs = null;
    }
}
