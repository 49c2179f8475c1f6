/*
 * Gson form of one language code together with its ordered list of home tabs.
 */
package com.lorvavan.chat.module.home.tab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LanguageTabs {

    @SerializedName("language")
    String language = null;

    @SerializedName("tabs")
    List<HomeTab> tabs = new ArrayList<>();

}
