/*
 * Shows the contact text in a single padded TextView built in code, with no layout file; start
 * opens it from any Context.
 */
package com.lorvavan.chat.module.setting.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.jily.find.with.R;

/**
 * How to reach the app's support, opened from settings and about us.
 */
public class ContactUsActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.contact_us);
        TextView textView = new TextView(this);
        // Converts 16 density-independent pixels to pixels, truncating the result: at density 2.0
        // this is 32 px, and at 1.5 it is 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(R.string.contact_us_desc);
        setContentView(textView);
    }
}
