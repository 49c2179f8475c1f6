// Stand-in for Google Sign-In (play-services-auth): the account picker. The person types their
// Google account (e-mail) and signs in, or cancels; the result carries the account id and an ID
// token.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    public EditText accountField;
    public Button signInButton;
    public Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        accountField = new EditText(this);
        accountField.setHint("Google account (e-mail)");
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        layout.addView(accountField);
        layout.addView(signInButton);
        layout.addView(cancelButton);
        setContentView(layout);

        signInButton.setOnClickListener(v -> {
            String account = accountField.getText().toString().trim().toLowerCase();
            if (TextUtils.isEmpty(account)) {
                accountField.setError("Enter your account");
                return;
            }
            // The same account always gives the same Google id.
            String id = String.valueOf(account.hashCode() & 0x7fffffff);
            // The result code travels in the data too: the app reads only the data.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, RESULT_OK).putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_ID_TOKEN, "gtoken-" + id + "-" + System.currentTimeMillis()));
            finish();
        });
        cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_RESULT, RESULT_CANCELED));
            finish();
        });
    }
}
