/*
 * Adds an anchor's extras to the shared input bar. init stores the screen binding, gives the base
 * class the list to refresh, and wires the cloud-picture and gift buttons. Until init runs, those
 * buttons do nothing and a received gift cannot animate. Every send goes through the base send.
 */
package com.lorvavan.chat.module.chat.footer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatAnchorBinding;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.mine.cloudalbum.CloudPickActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;

import java.util.UUID;

/**
 * Input bar under an anchor's chat: text, a picture of the own cloud album, and a gift request
 * chosen on the gift panel. A gift arriving from the contact floats up its coins.
 */
public class MessageChatAnchorFooter extends ChatFooter {

    /**
     * The request code the cloud picker is started with; onActivityResult ignores results that
     * carry any other code.
     */
    static final int REQUEST_CLOUD_PICTURE = 98;

    private ChatAnchorBinding binding;

    public MessageChatAnchorFooter(Context context) {
        this(context, null);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.item_chat_anchor_footer);
    }

    /** Wires the footer to the screen's gift panel, coin animation and rows. */
    public void init(ChatAnchorBinding binding) {
        this.binding = binding;
        rows = binding.recycleView;
        findViewById(R.id.cloud_picture_button).setOnClickListener(v ->
                CloudPickActivity.start(activity(), REQUEST_CLOUD_PICTURE));
        findViewById(R.id.gift_button).setOnClickListener(v -> binding.giftsView.toggle());
        binding.giftsView.setOnItemClickListener(prop -> {
            // The panel closes on a pick even when no thread has loaded yet and nothing is sent.
            binding.giftsView.setVisibility(GONE);
            if (thread != null) {
                send(ChatCore.threads().sendMessageWithDemandGift(prop.id, null, 0, thread, null));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, an empty result or a thread not yet loaded sends nothing.
        if (requestCode == REQUEST_CLOUD_PICTURE && resultCode == Activity.RESULT_OK && data != null && thread != null) {
            // Each send gets a fresh random UUID, and the picker returns the picture under the
            // "url" extra.
            send(ChatCore.threads().sendMessageWithCloudImage(UUID.randomUUID().toString(), data.getStringExtra("url"),
                    thread, false, 0, null));
        }
    }

    /** A gift from the contact shows its coins (price times quantity) rising over the chat. */
    @Override
    public void onMessageAdded(Message message) {
        // Only gifts (store type 13) from the contact animate; own gifts and other types return at
        // once.
        if (message.getType() == null || message.getType() != 13 || message.getSender() == null || message.getSender().isMe()) {
            return;
        }
        long coins;
        try {
            JsonObject gift = new JsonParser().parse(message.getTextString()).getAsJsonObject();
            VCProto.VPBProp prop = LiveConfig.findProp(gift.get("giftId").getAsString());
            // The cast before the multiply keeps large totals from overflowing an int; a price of
            // 30 times a quantity of 3 gives 90. A missing quantity counts as 1, and an unknown
            // gift counts as 0.
            coins = prop == null ? 0 : (long) prop.gemsPrice * (gift.has("quantity") ? gift.get("quantity").getAsInt() : 1);
        } catch (RuntimeException e) {
            AppLogger.log(e);
            return;
        }
        if (coins <= 0) {
            return;
        }
        binding.textCoinCountAnim.setText("+" + coins);
        // The label's state is reset first, so a label left faded and shifted by the previous gift
        // starts over.
        binding.textCoinCountAnim.setAlpha(1f);
        binding.textCoinCountAnim.setTranslationY(0);
        binding.textCoinCountAnim.setVisibility(VISIBLE);
        AnimatorSet animator = new AnimatorSet();
        // Over 1.5 seconds the label rises 200 pixels and fades out, then the end listener hides
        // it.
        animator.playTogether(ObjectAnimator.ofFloat(binding.textCoinCountAnim, "translationY", 0, -200),
                ObjectAnimator.ofFloat(binding.textCoinCountAnim, "alpha", 1f, 0f));
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.textCoinCountAnim.setVisibility(GONE);
            }
        });
        animator.start();
    }
}
