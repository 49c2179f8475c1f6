package com.lorvavan.chat.module.chat.footer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.AppLogger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What the user and anchor input bars share: the text field with its send button, sends into the
 * open thread and the refresh of the rows once a send is done (sending, then sent).
 */
public abstract class ChatFooter extends FrameLayout {

    protected Thread thread;
    protected RecyclerView rows;
    protected final EditText editText;

    protected ChatFooter(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        editText = findViewById(R.id.edit_text);
        findViewById(R.id.send_button).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text) || thread == null) {
                return;
            }
            editText.setText(null);
            send(ChatCore.threads().sendMessageWithText(false, false, text, thread, null));
        });
    }

    /** The thread the footer sends into, once the screen has loaded it. */
    public void setThread(Thread thread) {
        this.thread = thread;
    }

    /** A picked picture, video or cloud picture comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A message added to the open thread (sent or received). */
    public void onMessageAdded(Message message) {
    }

    protected VideoChatActivity<?> activity() {
        return (VideoChatActivity<?>) getContext();
    }

    /** Runs a send; its row turns from sending to sent when it is done, or stays sending when it failed. */
    protected <T> void send(Observable<T> sending) {
        sending.observeOn(AndroidSchedulers.mainThread())
                .compose(activity().<T>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> refreshRows(), throwable -> {
                    AppLogger.log(throwable);
                    Toast.makeText(getContext(), R.string.chat_send_failed, Toast.LENGTH_SHORT).show();
                    refreshRows();
                });
    }

    private void refreshRows() {
        if (rows != null && rows.getAdapter() != null) {
            rows.getAdapter().notifyDataSetChanged();
        }
    }
}
