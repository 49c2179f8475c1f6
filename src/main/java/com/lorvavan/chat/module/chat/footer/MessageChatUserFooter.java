/*
 * Drives the input bar under a one-to-one chat. init wires every button and panel once the
 * screen's binding exists. Picked pictures and videos come back through onActivityResult, are
 * uploaded with ApiHelper.uploadFile, and are then sent as messages carrying the upload's url.
 * Voice is recorded while the record button is held: startRecording sets recorder, recordFile,
 * recordStart and recordCancelled, recordTick re-posts itself each second until the limit, and
 * stopRecording clears the recorder and either uploads or deletes the file. No message goes out
 * while thread is null.
 */
package com.lorvavan.chat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatUserBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.mine.cloudalbum.CloudUploadActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * Input bar under a user's chat: text, pictures and videos of the device (uploaded, then sent as
 * their url), voice held on the record button, and the sticker and gift panels.
 */
public class MessageChatUserFooter extends ChatFooter {

    /**
     * Request codes passed to CloudUploadActivity.start and startActivityForResult;
     * onActivityResult tells the two pickers apart by them.
     */
    static final int REQUEST_PICTURE = 101;
    static final int REQUEST_VIDEO = 102;
    /** A voice message ends by itself at this length; the last seconds are counted down. */
    static final long RECORD_LIMIT = 60000;
    /**
     * The countdown shows once at most 10 s are left, so from 50 s into a recording.
     */
    static final int COUNT_DOWN_SECONDS = 10;

    private ChatUserBinding binding;
    /**
     * Non-null exactly while a recording runs; stopRecording reads null as nothing to stop.
     */
    MediaRecorder recorder;
    public File recordFile;
    /**
     * Taken from uptimeMillis, the same clock onRecordTick and stopRecording measure against.
     */
    long recordStart;
    boolean recordCancelled;
    /**
     * A single runnable instance, so removeCallbacks in stopRecording finds the pending post.
     */
    private final Runnable recordTick = this::onRecordTick;

    public MessageChatUserFooter(Context context) {
        this(context, null);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.item_chat_footer);
    }

    /** Wires the footer to the screen's panels, overlay and rows. */
    public void init(ChatUserBinding binding) {
        // The handlers below reach the panels and record views through this binding, so init must
        // run before any tap.
        this.binding = binding;
        rows = binding.recycleView;
        findViewById(R.id.picture_button).setOnClickListener(v -> {
            if (hasStoragePermission()) {
                CloudUploadActivity.start(activity(), REQUEST_PICTURE);
            }
        });
        findViewById(R.id.video_button).setOnClickListener(v -> {
            if (hasStoragePermission()) {
                activity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
            }
        });
        findViewById(R.id.sticker_button).setOnClickListener(v -> {
            // The gift panel is hidden first so the two panels never show together; the same holds
            // the other way for the gift button.
            binding.giftsView.setVisibility(GONE);
            binding.emojisView.toggle();
        });
        findViewById(R.id.gift_button).setOnClickListener(v -> {
            binding.emojisView.setVisibility(GONE);
            binding.giftsView.toggle();
        });
        binding.emojisView.setOnItemClickListener(sticker -> {
            if (thread != null) {
                send(ChatCore.threads().sendMessageWithSticker(sticker.url, sticker.name, sticker.packageId, thread, null));
            }
        });
        binding.giftsView.setOnItemClickListener(this::sendGift);
        findViewById(R.id.voice_button).setOnTouchListener(this::onRecordTouch);
    }

    /** Storage as the app asks for it; without it the pick waits for the next tap. */
    private boolean hasStoragePermission() {
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity(), new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** The gift's coins are paid through the server as in a call, then the gift goes out as a message. */
    void sendGift(VCProto.VPBProp prop) {
        // Without an open thread a tap on a gift does nothing, and the panel stays open.
        if (thread == null) {
            return;
        }
        binding.giftsView.setVisibility(GONE);
        // When coins fall short, the buy screen opens with this source tag and nothing is charged
        // or sent; the panel is already hidden.
        if (!LiveConfig.hasEnoughCoins(prop.gemsPrice)) {
            BuyCoinActivity.start(getContext(), "message_gift_insufficient");
            return;
        }
        // andThen starts the message only after the gift call completes, and an error from the
        // gift call ends the chain with no message. defer makes the main-info refetch and the
        // message creation happen at that moment rather than when the chain is built.
        send(ChatCore.anchors().sendAnchorGift(prop.id, thread.getEntityID(), "1", "message", null)
                .andThen(Observable.defer(() -> {
                    AccountManager.getInstance().fetchMainInfo(null);
                    return ChatCore.threads().sendMessageWithGift(false, false, prop.id, 1, thread, null, "message", null);
                })));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, an empty result, or a chat with no thread drops the result.
        if (resultCode != Activity.RESULT_OK || data == null || thread == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            // A null list counts as empty. Each path gets its own upload and message, so three
            // pictures make three uploads and three messages.
            ArrayList<String> paths = data.getStringArrayListExtra("selected");
            for (String path : paths == null ? new ArrayList<String>() : paths) {
                // Observable.wrap turns the upload source into an Observable so flatMap can chain
                // the send; the message gets both the local path and the uploaded url.
                send(Observable.wrap(ApiHelper.uploadFile(new File(path), "image"))
                        .flatMap(upload -> ChatCore.threads().sendMessageWithImage(path, upload.url, thread, null, false, 0, null)));
            }
        } else if (requestCode == REQUEST_VIDEO && data.getData() != null) {
            String path = pathOf(data.getData());
            send(Observable.wrap(ApiHelper.uploadFile(new File(path), "video"))
                    .flatMap(upload -> ChatCore.threads().sendMessageWithVideo(path, upload.url, thread, null, false, 0, null)));
        }
    }

    private String pathOf(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContext().getContentResolver().query(uri,
                    new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getPath();
    }

    /** Hold to record, slide up to cancel, release to send. */
    boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on the down event keeps the rest of the gesture coming to this
            // listener.
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so cancel means the finger is more than one button
                // height above its top. With a 100 px button, y = -150 cancels and y = -50 does
                // not. It is re-checked on every move, so sliding back down clears it.
                recordCancelled = event.getY() < -v.getHeight();
                binding.recordPromptView.setText(recordCancelled
                        ? R.string.chat_record_release_cancel : R.string.chat_record_slide_cancel);
                return true;
            case MotionEvent.ACTION_UP:
                stopRecording(!recordCancelled);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture the system cancels never sends.
                stopRecording(false);
                return true;
            default:
                return false;
        }
    }

    void startRecording() {
        // Without the mic permission it asks for it and returns with recorder still null, so the
        // release that follows does nothing in stopRecording.
        if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(activity(), new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            return;
        }
        recordFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            AppLogger.log(e);
            // Releasing and nulling the recorder makes stopRecording ignore the end of this
            // gesture.
            recorder.release();
            recorder = null;
            return;
        }
        // The clock, prompt and timer start only after the recorder has started.
        recordStart = SystemClock.uptimeMillis();
        recordCancelled = false;
        binding.recordPromptView.setText(R.string.chat_record_slide_cancel);
        binding.gestureView.setVisibility(VISIBLE);
        binding.countDownView.setVisibility(GONE);
        binding.recordingStateView.setVisibility(VISIBLE);
        postDelayed(recordTick, 1000);
    }

    /** Shows the last seconds before the limit; at the limit the message is sent. */
    private void onRecordTick() {
        // Example: 52.3 s in, left is 7700 ms and (7700 + 999) / 1000 shows 8; rounding up shows
        // 10 right as the countdown starts at exactly 10000 ms.
        long left = RECORD_LIMIT - (SystemClock.uptimeMillis() - recordStart);
        if (left <= 0) {
            // At the limit the message is sent here; the later release finds recorder null and
            // does nothing.
            stopRecording(true);
            return;
        }
        if (left <= COUNT_DOWN_SECONDS * 1000) {
            binding.gestureView.setVisibility(GONE);
            binding.countDownView.setVisibility(VISIBLE);
            binding.countDownTime.setText(String.valueOf((left + 999) / 1000));
        }
        postDelayed(recordTick, 1000);
    }

    void stopRecording(boolean send) {
        // Nothing runs when the recording never started or was already stopped at the limit.
        if (recorder == null) {
            return;
        }
        // Removed first so no tick fires after the recorder is gone.
        removeCallbacks(recordTick);
        binding.recordingStateView.setVisibility(GONE);
        // Measured before stop; it is sent in whole seconds, so 4999 ms goes out as 4.
        long duration = SystemClock.uptimeMillis() - recordStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: nothing to send.
            send = false;
        }
        recorder.release();
        recorder = null;
        final File file = recordFile;
        // A cancelled or failed recording, or one with no thread, is deleted, so it leaves nothing
        // in the cache.
        if (!send || thread == null) {
            file.delete();
            return;
        }
        send(Observable.wrap(ApiHelper.uploadFile(file, "voice"))
                .flatMap(upload -> ChatCore.threads().sendMessageWithRecord(upload.url, duration / 1000, thread, null, null)));
    }
}
