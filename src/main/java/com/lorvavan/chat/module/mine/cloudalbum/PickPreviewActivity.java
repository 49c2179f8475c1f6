/*
 * Opens a full-screen pager of photo URLs at a given index and, when pick is pressed, returns the
 * index of the page then shown. The result uses the same "position" key the screen was started
 * with. Each page is a PhotoFragment built from one URL, and start and onCreate share the "urls"
 * and "position" extras.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.live.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * Pages through the approved cloud photos full size; "pick" returns the page shown as "position"
 * (an index among these photos).
 */
public class PickPreviewActivity extends AppCompatActivity {
    ViewPager pager;

    public static void start(Activity activity, int requestCode, int startIndex, ArrayList<String> urls) {
        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("position", startIndex);
        intent.putStringArrayListExtra("urls", urls);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the screen was started without the extra; getCount then reports no pages.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments to the pager by view id, so the pager needs
        // an id before the adapter is set.
        pager.setId(R.id.preview_pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }
        });
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button pick = new Button(this);
        pick.setText(R.string.cloud_album_pick);
        pick.setOnClickListener(v -> {
            // The returned index counts within urls, just as the start index does.
            setResult(RESULT_OK, new Intent().putExtra("position", pager.getCurrentItem()));
            finish();
        });
        layout.addView(pick);
        setContentView(layout);
        // Set after the adapter so the page exists; ViewPager clamps an index past the end to the
        // last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
