/*
 * Declares eight numbered action callbacks, each receiving the View that triggered it.
 */
package com.lorvavan.chat.module.mine.profile;

import android.view.View;

public interface ItemActionListener {
    void onAction1(View view);

    void onAction2(View view);

    void onAction3(View view);

    void onAction4(View view);

    void onAction5(View view);

    void onAction6(View view);

    void onAction7(View view);

    void onAction8(View view);
}
