package com.lorvavan.chat.utility;

import com.lorvavan.chat.module.discovery.adapter.UserSizeProvider;

/** Work done once the signed-in home is up. */
public final class AppUtils {

    private AppUtils() {
    }

    /** Works out the anchor card sizes from the screen now, before the lists first need them. */
    public static void init() {
        UserSizeProvider.getInstance().computerUserItemPhotoWidth();
    }
}
