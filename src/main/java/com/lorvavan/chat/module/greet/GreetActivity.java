/*
 * Shows a three-column grid of anchors with greeting messages taken from an auto-greet response
 * and lets the user refetch the list in another language. On "say hi" it streams the items through
 * SayHiFilter to SayHiConsumer, opens the home screen and finishes. The response arrives as a
 * parcelable intent extra set by startWithBundle, together with an optional bundle that is passed
 * on to HomeActivity. initView builds the adapter once and then fills it; a language choice
 * replaces the items only when the new response carries at least one message.
 */
package com.lorvavan.chat.module.greet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import co.weldania.core.types.AnchorStatus;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityGreetBinding;
import com.lorvavan.chat.module.dialog.LanguageChooserDialog;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.discovery.model.AnchorItemFactory;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.GridSpacingItemDecoration;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GreetActivity extends VideoChatActivity<ActivityGreetBinding> implements LanguageChooserDialog.LanguageChooserListener {

    /**
     * Created in initView; the null checks elsewhere cover calls that arrive before it exists.
     */
    MultiTypeAdapter adapter;
    /**
     * Position of the last chosen language, handed back to the dialog so that it opens with that
     * entry selected; starts at 0.
     */
    int languageIndex = 0;

    /**
     * Key of the optional bundle forwarded to HomeActivity when the user says hi.
     */
    static String preBundleKey = "pre_bundle";

    private static String greetListKey = "greet_list";

    @Override
    public final void initView() {
        // This guard keeps a repeated initView call from adding a second spacing decoration and a
        // second adapter.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(AnchorGreetItem.class, new GreetAnchorAdapter());
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // 4 dp converted to pixels is used as both spacing values of the 3-span grid
            // decoration.
            int itemOffset = RtlUtils.dpToPx(App.getInstance(), 4);
            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, itemOffset, itemOffset, true));
            binding.recyclerView.setAdapter(adapter);
        }

        // buildGreetItems reads msgToAnchor directly, so the extra must be present with a non-null
        // array; an empty array yields an empty grid.
        VCProto.UserAutoGreetResponse userAutoGreetResponse = getIntent().getParcelableExtra(greetListKey);
        adapter.setItems(buildGreetItems(userAutoGreetResponse));

        binding.languageView.setOnClickListener(v -> {
            LanguageChooserDialog dialog = LanguageChooserDialog.newInstance(this);
            dialog.listener = this;
            dialog.selectedIndex = this.languageIndex;
            dialog.show(getSupportFragmentManager(), "GreetLanguageChoseDialog");
        });

        // The greeting stream is started from the current items before finish(). The preserved
        // bundle, or null when there is no intent, goes to HomeActivity.
        binding.sayHiView.setOnClickListener(v -> {
            EventTracker.logEvent("event_user_say_hi_click");
            greetAnchorsClick();
            HomeActivity.start(this, getIntent() == null ? null : getIntent().getBundleExtra(preBundleKey));
            finish();
        });
        EventTracker.logEvent("event_user_say_hi_show");
    }

    /**
     * Filtering and consuming run on the io scheduler, so the click handler returns at once. The
     * subscription is not bound to the activity lifecycle and can continue after finish().
     */
    private void greetAnchorsClick() {
        if (adapter == null) return;
        Observable.fromIterable(adapter.items)
                .filter(new SayHiFilter())
                .subscribeOn(Schedulers.io())
                .subscribe(new SayHiConsumer());
    }

    public static void start(Context context, VCProto.UserAutoGreetResponse msg) {
        startWithBundle(context, msg, null);
    }

    /**
     * Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, so any context can be
     * passed in; the bundle may be null.
     */
    public static void startWithBundle(Context context, VCProto.UserAutoGreetResponse msg, Bundle bundle) {
        Intent intent = new Intent(context.getApplicationContext(), GreetActivity.class);
        intent.putExtra(greetListKey, msg);
        intent.putExtra(preBundleKey, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_greet;
    }

    @Override
    public final void onLanguageChosen(String language, String langName, int position) {
        this.languageIndex = position;
        EventTracker.logEvent("event_choose_language_page", new String[][]{{"language", language}});
        super.showLoading(true);

        GreetApi.requestAutoGreetList(bindUntilEvent(ActivityEvent.DESTROY), language, new GreetApi.ResultCallback<VCProto.UserAutoGreetResponse>() {
            @Override
            public final void onSuccess(VCProto.UserAutoGreetResponse response) {
                // Only status 1 with at least one message replaces the grid; any other response
                // keeps the current items.
                if (response != null && response.status == 1 &&
                        response.msgToAnchor != null && response.msgToAnchor.length > 0) {
                    if (adapter != null) {
                        adapter.setItems(buildGreetItems(response));
                    }
                }
                GreetActivity.this.hideLoading();
            }

            @Override
            public final void onFail(String msg) {
                GreetActivity.this.hideLoading();
            }

            @Override
            public final void onUnavailable() {
                GreetActivity.this.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * For each message, in msgToAnchor order, builds an online AnchorItem from its vcard and jid,
     * copies its charms, and wraps it with the message id and text.
     */
    private static List<Object> buildGreetItems(VCProto.UserAutoGreetResponse response) {
        List<Object> items = new ArrayList<>();
        for (int i = 0, size = response.msgToAnchor.length; i < size; i++) {
            AnchorItem anchorItem = new AnchorItem(AnchorStatus.online,
                    AnchorItemFactory.createUser(response.msgToAnchor[i].vcard, response.msgToAnchor[i].jid),
                    response.msgToAnchor[i].jid);

            anchorItem.charms = response.msgToAnchor[i].charms;
            AnchorGreetItem item = new AnchorGreetItem(anchorItem,
                    response.msgToAnchor[i].msgId, response.msgToAnchor[i].msgContent);
            items.add(item);
        }
        return items;
    }
}
