/*
 * Shows the signed-in user's name and country code in two fields. On save it writes them into the
 * user, stores the user through DaoCore and pushes it with ApiHelper.updateUser. Success raises an
 * ObtainMainInfo event and finishes with RESULT_OK; failure only shows a toast and keeps the
 * screen open for another try.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import com.jily.find.with.R;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.support.rx.RxUtils;

/** Edits the own profile: the name and the country, saved locally and sent to the server. */
public class UserEditActivity extends AppCompatActivity {
    EditText nameEdit;
    EditText countryEdit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = ChatCore.currentUser();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 3.0 this is 48 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        nameEdit = new EditText(this);
        nameEdit.setHint(R.string.edit_name);
        countryEdit = new EditText(this);
        countryEdit.setHint(R.string.edit_country);
        // Without a current user the fields start empty, and save then does nothing.
        if (user != null) {
            nameEdit.setText(user.getName());
            countryEdit.setText(user.getCountryCode());
        }
        Button save = new Button(this);
        save.setText(R.string.edit_save);
        save.setOnClickListener(v -> save());
        layout.addView(nameEdit);
        layout.addView(countryEdit);
        layout.addView(save);
        setContentView(layout);
    }

    void save() {
        User user = ChatCore.currentUser();
        String name = nameEdit.getText().toString().trim();
        // A blank or whitespace-only name, or no signed-in user, makes save return silently
        // without any message.
        if (user == null || TextUtils.isEmpty(name)) {
            return;
        }
        user.setName(name);
        // Upper-casing uses the default locale, and an empty field stores an empty code.
        user.setCountryCode(countryEdit.getText().toString().trim().toUpperCase());
        // The user is saved locally before the request, so a failed upload still leaves the edit
        // on the device.
        DaoCore.updateEntity(user);
        RxUtils.subscribe(ApiHelper.updateUser(), () -> {
            // Home asks for the main info again, whose component info tells whether the profile still needs editing.
            ChatCore.events().source().onNext(new Event(EventType.ObtainMainInfo));
            setResult(RESULT_OK);
            finish();
        }, throwable -> Toast.makeText(this, R.string.edit_save_failed, Toast.LENGTH_SHORT).show());
    }
}
