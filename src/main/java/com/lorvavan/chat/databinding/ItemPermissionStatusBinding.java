/*
 * Binds a permission row whose icon, name and request button are found by id. A PermissionItem
 * supplies the name, and its granted flag chooses between two icons and two button colors. The
 * click listener goes straight onto the button. Both can be set directly or through setVariable,
 * with id 1 for the item and 22 for the listener.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.permission.PermissionItem;

public class ItemPermissionStatusBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.btn_request, 3);
    }

    public final ImageView ivIcon;
    public final TextView tvName;
    public final Button btnRequest;
    private PermissionItem mItem;
    private View.OnClickListener mListener;

    public ItemPermissionStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPermissionStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivIcon = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.btnRequest = (Button) bindings[3];
    }

    public void setItem(PermissionItem item) {
        this.mItem = item;
        // A null item is still stored, but the views keep showing the previous item.
        if (item != null) {
            this.tvName.setText(item.titleRes);
            // For example, granted true shows grantedIconRes and grantedColor, while false shows
            // iconRes and requestColor.
            this.ivIcon.setImageResource(item.granted ? item.grantedIconRes : item.iconRes);
            this.btnRequest.setTextColor(item.granted ? item.grantedColor : item.requestColor);
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
        // Passing null removes the button's click listener.
        this.btnRequest.setOnClickListener(listener);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setItem((PermissionItem) variable);
            return true;
        }
        if (variableId == 22) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        // Ids other than 1 and 22 return false, meaning the value was not applied.
        return false;
    }
}
