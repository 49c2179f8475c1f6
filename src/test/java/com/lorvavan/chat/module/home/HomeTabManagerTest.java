/*
 * Checks that tab lists sent by the server for several languages are saved as JSON in the app
 * preferences, and that loading them picks out the tabs of the current language in the server's
 * order.
 */
package com.lorvavan.chat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabManagerTest {

    /**
     * Builds one language entry from alternating key and title arguments. The tab count is half
     * the argument count, rounded down, so five arguments give two tabs and the odd last one is
     * dropped.
     */
    private static VCProto.LanguageInfo language(String code, String... keysAndTitles) {
        VCProto.LanguageInfo info = new VCProto.LanguageInfo();
        info.language = code;
        info.tabInfo = new VCProto.TabInfo[keysAndTitles.length / 2];
        for (int i = 0; i < info.tabInfo.length; i++) {
            info.tabInfo[i] = new VCProto.TabInfo();
            info.tabInfo[i].key = keysAndTitles[2 * i];
            info.tabInfo[i].title = keysAndTitles[2 * i + 1];
        }
        return info;
    }

    @Test
    public void serverTabsAreStoredAsJsonAndReadBackForTheCurrentLanguage() {
        HomeTabManager.saveServerConfig(new VCProto.LanguageInfo[]{
                language("ar", "hot", "رائج"), language("en", "new", "New", "hot", "Hot")});

        assertTrue(AppPrefs.getInstance().getString("home_tab_config").contains("\"languageInfo\""));
        HomeTabManager.loadTabs();
        // Arabic has one tab and English has two, so a count of two shows that the English entry
        // was chosen. English is the default locale under Robolectric.
        assertEquals(2, HomeTabManager.tabs.length);
        assertEquals("new", HomeTabManager.tabs[0].key);
        assertEquals("Hot", HomeTabManager.tabs[1].title);
    }
}
