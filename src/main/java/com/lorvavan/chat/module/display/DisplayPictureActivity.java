package com.lorvavan.chat.module.display;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.ImageLoader;

/** One picture full screen (a profile avatar, a chat picture); a tap closes it. */
public class DisplayPictureActivity extends AppCompatActivity {
    private static final String TRANSITION_NAME = "picture";

    /** The picture grows out of the tapped view; url may be a web address or a local path. */
    public static void start(Activity activity, View view, String source, String url) {
        Intent intent = new Intent(activity, DisplayPictureActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("url", url);
        view.setTransitionName(TRANSITION_NAME);
        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setTransitionName(TRANSITION_NAME);
        image.setBackgroundColor(0xFF000000);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> supportFinishAfterTransition());
        setContentView(image);
        ImageLoader.loadImage(image, getIntent().getStringExtra("url"));
        EventTracker.logEvent("event_display_picture_" + getIntent().getStringExtra("source"));
    }
}
