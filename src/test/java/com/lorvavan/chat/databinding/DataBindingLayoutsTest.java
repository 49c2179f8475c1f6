/*
 * Inflates data binding layouts under a plain Application with the app theme. One test walks every
 * R.layout field, keeps those the generated mapper maps to that same id, and inflates each one. It
 * collects every failure, so a single run lists them all. The other tests inflate chosen layouts
 * to the binding types their callers declare and check nested bindings, a Turkish-locale variant
 * and a click listener set by variable id.
 */
package com.lorvavan.chat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts of DataBinderMapperImpl inflate through DataBindingUtil to the bindings their callers use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    /**
     * The themed wrapper lets attributes that the layouts take from AppTheme resolve during
     * inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        // A parent with attachToRoot false lets the root's layout params resolve without adding
        // the root to the FrameLayout. The unchecked cast is only checked where the result is
        // assigned, so a binding of the wrong class throws ClassCastException at the caller.
        return (T) DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, new FrameLayout(context), false);
    }

    @Test
    public void everyMapperLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // The mapper keys a layout by its root tag "layout/<name>_0". A layout it does not
            // map, or maps to another id, is skipped and not counted.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            layouts++;
            try {
                ViewDataBinding binding = inflate(layoutId);
                // The binding must also be the one that DataBindingUtil finds again on its root
                // view.
                if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(field.getName() + ": no binding on its root");
                }
            } catch (RuntimeException e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        // This guards the walk itself, since an empty failure list over fewer layouts would prove
        // little.
        assertEquals(300, layouts);
        // Comparing with "[]" puts every failing layout and its exception into the assertion
        // message.
        assertEquals("[]", failures.toString());
    }

    @Test
    public void callersGetTheBindingsTheyCastTo() {
        // Each assignment checks the runtime class. Here the declared HomeActivityBinding is
        // satisfied by an ActivityHomeBinding, as the next line asserts.
        HomeActivityBinding home = inflate(R.layout.activity_home);
        assertTrue(home instanceof ActivityHomeBinding);
        assertNotNull(home.bottomBar);
        assertNotNull(home.viewPager);
        LikeFragmentBinding like = inflate(R.layout.fragment_viewpager);
        assertNotNull(like.tabLayout.getmBinding().tabs);
        AbstractMatchBinding match = inflate(R.layout.fragment_match);
        assertNotNull(match.cardBinding.searchRipple);
        assertEquals(R.id.tv_match_expand_range, match.cardBinding.expandRangeText.getId());
        assertNotNull(match.actionBinding);
        ActivityCloudPickBinding pick = inflate(R.layout.activity_cloud_album_upload);
        assertNotNull(pick.emptyLayout.uploadButton);
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishTrumpetQueueIsStillTheQueueBinding() {
        // With the tr qualifier the Tr binding class is inflated, and it must still be usable as
        // ViewTrumpetQueueBinding.
        ViewTrumpetQueueBinding queue = inflate(R.layout.view_trumpet_queue);
        assertTrue(queue instanceof ViewTrumpetQueueTrBinding);
        assertNotNull(queue.tvContent);
    }

    @Test
    public void variable22IsTheClickListener() {
        ItemPermissionStatusBinding item = inflate(R.layout.item_permission_status);
        View[] clicked = new View[1];
        // setVariable returns true only when the binding accepts that variable id. A click on
        // btnRequest must then reach the listener with that button as its view.
        assertTrue(item.setVariable(22, (View.OnClickListener) v -> clicked[0] = v));
        item.btnRequest.performClick();
        assertSame(item.btnRequest, clicked[0]);
    }
}
