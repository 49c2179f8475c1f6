/*
 * Shows one anchor video in a fragment, with a visible close button that finishes the activity.
 * start packs the video info, contact id and source into the Intent, and initView passes them to
 * AnchorVideoFragment.
 */
package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

public class VideoActivity extends BaseFragmentActivity {

    public static void start(Context context, AnchorVideoInfo videoInfo, String contactId, String source) {
        // A null video starts nothing, so initView can expect a videoInfo extra when launched
        // through start.
        if (videoInfo == null) {
            return;
        }

        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("EXTRA_CONTACT", contactId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public final void initView() {
        binding.close.setVisibility(View.VISIBLE);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AnchorVideoInfo videoInfo = getIntent().getParcelableExtra("videoInfo");
        String contactId = getIntent().getStringExtra("EXTRA_CONTACT");
        String source = getIntent().getStringExtra("source");
        showFragment(AnchorVideoFragment.newInstance(videoInfo, contactId, source));
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        // Updated user info reruns initView, which shows a new fragment built from the same Intent
        // extras.
        initView();
    }
}
