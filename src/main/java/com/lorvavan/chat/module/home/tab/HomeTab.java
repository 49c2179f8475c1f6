/*
 * One home tab's key and title, read and written by Gson under those names.
 */
package com.lorvavan.chat.module.home.tab;

import com.google.gson.annotations.SerializedName;

/**
 * 首页 Tab配置从服务器读取, 根据语言选择不同的 Tab列表
 */

public final class HomeTab {

    @SerializedName("key")
    public String key = null;

    @SerializedName("title")
    public String title = null;

}
