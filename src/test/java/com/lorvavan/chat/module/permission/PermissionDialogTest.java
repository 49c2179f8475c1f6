package com.lorvavan.chat.module.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @After
    public void tearDown() {
        AccountManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void rowsShowGrantStateAndAreReReadOnResume() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermissionDialog dialog = PermissionDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "PermissionDialog");
        shadowOf(Looper.getMainLooper()).idle();

        PermissionModel model = android.arch.lifecycle.ViewModelProviders.of(dialog).get(PermissionModel.class);
        List<Object> rows = model.permissions.getValue();
        assertEquals(5, rows.size());
        assertFalse(((PermissionItem) rows.get(0)).granted);
        android.widget.Button request = dialog.getDialog().findViewById(com.jily.find.with.R.id.btn_request);
        assertTrue(request.getWidth() > 0 && request.getText().length() > 0 && request.isEnabled());

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        dialog.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PermissionItem) model.permissions.getValue().get(0)).granted);
        assertEquals(View.VISIBLE, dialog.binding.btnClose.getVisibility());
    }

    @Test
    public void anchorsGetNoCloseButton() {
        VCProto.UserInfo anchor = new VCProto.UserInfo();
        anchor.jid = "anchor_lina@localhost";
        anchor.role = 2;
        AccountManager.getInstance().saveUserInfo(anchor);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermissionDialog dialog = PermissionDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "PermissionDialog");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, dialog.binding.btnClose.getVisibility());
    }
}
