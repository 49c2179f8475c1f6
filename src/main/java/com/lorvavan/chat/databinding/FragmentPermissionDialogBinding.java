/*
 * Binds a close icon, a description text, a RecyclerView and a request button from a dialog
 * layout. One click listener serves both buttons. That listener arrives either through a direct
 * call to setListener or through setVariable with id 22.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class FragmentPermissionDialogBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_request, 4);
    }

    public final ImageView btnClose;
    public final TextView tvDesc;
    public final RecyclerView recyclerView;
    public final Button btnRequest;
    private View.OnClickListener mListener;

    public FragmentPermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots, and slots 1 to 4 are filled as the table above lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnClose = (ImageView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.btnRequest = (Button) bindings[4];
    }

    /**
     * Sets the same listener on btnClose and btnRequest, so the listener must tell the two apart
     * by the View it receives. Passing null clears the click handler on both.
     */
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
        this.btnClose.setOnClickListener(listener);
        this.btnRequest.setOnClickListener(listener);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is handled. Its value is cast to View.OnClickListener, so a value of
        // another type throws ClassCastException. Every other id returns false.
        if (variableId == 22) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
