/*
 * Declares thirteen numbered action callbacks, each given the View that triggered it; the numbers
 * only tell them apart.
 */
package com.lorvavan.chat.module.mine.profile;

import android.view.View;

public interface ExtendedActionListener {
    void onAction1(View view);

    void onAction2(View view);

    void onAction3(View view);

    void onAction4(View view);

    void onAction5(View view);

    void onAction6(View view);

    void onAction7(View view);

    void onAction8(View view);

    void onAction9(View view);

    void onAction10(View view);

    void onAction11(View view);

    void onAction12(View view);

    void onAction13(View view);
}
