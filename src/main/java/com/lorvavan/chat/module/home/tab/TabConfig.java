/*
 * Root Gson object of the cached tab config, holding one LanguageTabs per language.
 */
package com.lorvavan.chat.module.home.tab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TabConfig {

    @SerializedName("languageInfo")
    List<LanguageTabs> languageInfos = new ArrayList<>();

}
