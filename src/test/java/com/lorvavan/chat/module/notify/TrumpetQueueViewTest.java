package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import co.weldania.core.b_2;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.n;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrumpetQueueViewTest {

    static n gift(String title, String icon) {
        n gift = new n();
        gift.c = title;
        gift.d = "sent a rocket";
        gift.f = icon;
        return gift;
    }

    static void post(n gift) {
        Event event = new Event(EventType.Trumpet);
        event.trumpet = gift;
        b_2.f().source().onNext(event);
    }

    /** Broadcast gifts queue up; a gift whose icon cannot load is skipped and the next one shows. */
    @Test
    public void showsQueuedGiftsSkippingFailedIcon() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = controller.get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        TrumpetQueueView view = new TrumpetQueueView(activity);
        activity.setContentView(view);
        controller.start().resume().visible();

        File icon = new File(activity.getCacheDir(), "gift.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        post(gift("Ann", new File(activity.getCacheDir(), "missing.png").getAbsolutePath()));
        post(gift("Bob", icon.getAbsolutePath()));

        for (int i = 0; i < 100 && !"Bob".contentEquals(view.binding.tvTitle.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Bob", view.binding.tvTitle.getText().toString());
    }
}
