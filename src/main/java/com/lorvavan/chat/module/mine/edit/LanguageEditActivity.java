/*
 * Lists the languages from the setting_languages array. A tap switches the app's default locale
 * and resources to that language, stores it on the current user and sends the user to the server
 * before closing. Each array item holds a code and a display name, split at the first '|'.
 */
package com.lorvavan.chat.module.mine.edit;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.support.rx.RxUtils;

import java.util.Locale;

/** Picks the app's language from setting_languages ("code|Name" items) and tells the server. */
public class LanguageEditActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] items = getResources().getStringArray(R.array.setting_languages);
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // For "en|English" this gives "English"; an item with no '|' is shown whole, since
            // indexOf returns -1 and substring(0) keeps everything.
            names[i] = items[i].substring(items[i].indexOf('|') + 1);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                choose(items[position].substring(0, items[position].indexOf('|'))));
        setContentView(list);
    }

    void choose(String code) {
        Locale locale = new Locale(code);
        // Both the JVM default and the app resources are switched, so later formatting and later
        // string lookups use the new language.
        Locale.setDefault(locale);
        Configuration configuration = App.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        App.getInstance().getResources().updateConfiguration(configuration, App.getInstance().getResources().getDisplayMetrics());
        if (ChatCore.currentUser() != null) {
            // The locale is built without a country, so toString() gives the language code alone.
            ChatCore.currentUser().setLang(locale.toString());
            DaoCore.updateEntity(ChatCore.currentUser());
        }
        // The screen closes whether the update succeeds or fails, and the local change stays
        // either way.
        RxUtils.subscribe(ApiHelper.updateUser(), this::finish, throwable -> finish());
    }
}
