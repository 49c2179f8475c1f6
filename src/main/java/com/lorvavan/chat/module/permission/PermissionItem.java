/*
 * Holds one permission row: its title and icon resources, the permission names it covers, and a
 * granted flag. The flag is computed once in the constructor and later overwritten by
 * PermissionDialog.onResume. The granted icon and both colours are read from App's context when
 * the row is built.
 */
package com.lorvavan.chat.module.permission;

import android.content.Context;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.PermissionUtils;

public class PermissionItem {
    public String[] permissions;
    public boolean granted;

    public int titleRes;
    public final int grantedIconRes;
    public int iconRes;

    public final int grantedColor;
    public final int requestColor;

    public PermissionItem(int titleRes, int iconRes, String[] permissions) {
        this.grantedIconRes = R.drawable.request_permission_granted;
        this.grantedColor = App.getContext().getResources().getColor(R.color.permission_granted);
        this.requestColor = App.getContext().getResources().getColor(R.color.permission_request);

        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.permissions = permissions;
        this.granted = hasAllPermissions(App.getContext());
    }

    /**
     * Checks the permissions in order and stops at the first one not held, returning false. An
     * exception during a check also gives false. An empty array returns true. Example: coarse
     * location granted but fine location denied gives false.
     */
    public final boolean hasAllPermissions(Context context) {
        boolean granted = true;
        for (String perm : permissions) {
            try {
                granted = PermissionUtils.hasPermission(context, perm);
            } catch (Exception e) {
                // a failed check counts as not granted
                return false;
            }

            if (!granted) {
                break;
            }
        }
        return granted;
    }

}
