/*
 * Binding for the greeting screen: it finds a list and two text views by id into a four-slot
 * array, and the private constructor casts slots 1 to 3 into fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ActivityGreetBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.language_view, 2);
        sViewsWithIds.put(R.id.say_hi_view, 3);
    }

    public final RecyclerView recyclerView;
    public final TextView languageView;
    public final TextView sayHiView;

    public ActivityGreetBinding(DataBindingComponent bindingComponent, View root) {
        // Four is one more than the highest slot registered, 3, so a new view needs a new id
        // entry, a bigger size here and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityGreetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
        this.languageView = (TextView) bindings[2];
        this.sayHiView = (TextView) bindings[3];
    }
}
