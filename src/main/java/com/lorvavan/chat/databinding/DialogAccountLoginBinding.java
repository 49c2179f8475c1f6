/*
 * Gives typed access to a login dialog's close icon, account and password fields, password toggle
 * icon and login text, each cast from its slot.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogAccountLoginBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the order of the casts below; the two EditText slots, 2 and 3, must
        // hold EditText views or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_password_toggle, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
    }

    public final ImageView btnClose;
    public final EditText etAccount;
    public final EditText etPassword;
    public final ImageView ivPasswordToggle;
    public final TextView btnLogin;

    public DialogAccountLoginBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 6 leaves slot 0 unused and fits slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAccountLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnClose = (ImageView) bindings[1];
        this.etAccount = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.ivPasswordToggle = (ImageView) bindings[4];
        this.btnLogin = (TextView) bindings[5];
    }
}
