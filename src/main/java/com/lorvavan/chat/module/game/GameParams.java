/*
 * Account and environment values sent to the game page. The Gson names give the JSON keys; "plat"
 * is fixed at "android", and timeZone is the only field without a default value.
 */
package com.lorvavan.chat.module.game;

import com.google.gson.annotations.SerializedName;

public final class GameParams {

    @SerializedName("id")
    public String gameId = "";

    @SerializedName("icon")
    private String icon = "";

    @SerializedName("coins")
    public long coins = 0;

    @SerializedName("language")
    public String language = "";

    @SerializedName("token")
    public String token = "";

    @SerializedName("timeZone")
    public String timeZone;

    @SerializedName("plat")
    private final String platform = "android";

    @SerializedName("server")
    String server = "";

}
