/*
 * Binds a reminder dialog, passing the component and root unchanged to ReminderWhiteDialogBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogReminderWhiteBinding extends ReminderWhiteDialogBinding {

    public DialogReminderWhiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
