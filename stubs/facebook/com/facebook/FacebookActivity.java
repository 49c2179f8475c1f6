// Stand-in for the Facebook SDK (com.facebook:facebook-login): the sign-in screen. The person
// types the name of their Facebook account and signs in (RESULT_OK with the account) or cancels.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FacebookActivity extends Activity {

    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_TOKEN = "token";

    public EditText nameField;
    public Button signInButton;
    public Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameField = new EditText(this);
        nameField.setHint("Facebook account name");
        signInButton = new Button(this);
        signInButton.setText("Continue with Facebook");
        cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        layout.addView(nameField);
        layout.addView(signInButton);
        layout.addView(cancelButton);
        setContentView(layout);

        signInButton.setOnClickListener(v -> {
            String name = nameField.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                nameField.setError("Enter your account name");
                return;
            }
            // The same name always gives the same Facebook user id.
            String userId = "fb" + Integer.toHexString(name.toLowerCase().hashCode());
            // Unlike the SDK's real sign-in screen, which goes through Facebook's login, this stub
            // makes the user id and token locally from the typed name, with no network call.
            Intent data = new Intent()
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_TOKEN, "fbtoken-" + userId + "-" + System.currentTimeMillis());
            setResult(RESULT_OK, data);
            finish();
        });
        cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
