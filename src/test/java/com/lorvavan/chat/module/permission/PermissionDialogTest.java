/*
 * Checks the permission dialog that home shows, found by its "PermissionDialog" tag. For a new
 * user, it reads the rows from the dialog's PermissionModel, grants the camera permission, clicks
 * the request button and re-reads the rows through onResume. It then confirms that a second home
 * shows no dialog. For an anchor account the dialog is shown again on a later home, without a
 * close button.
 */
package com.lorvavan.chat.module.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.utility.PermissionUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The permission dialog home shows while permissions are missing. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session(null, null);

    private static PermissionDialog dialog(HomeActivity home) {
        return (PermissionDialog) home.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
    }

    /** A user's first home shows it once: rows re-read on resume, the button asks Home (code 256) for what is missing. */
    @Test
    public void usersFirstHomeShowsIt_buttonAsksForWhatIsMissing() throws Exception {
        BrowseFixture.signIn("permission-test-user", null);
        HomeActivity home = BrowseFixture.home();
        PermissionDialog dialog = dialog(home);
        // ViewModelProviders scoped to the dialog returns the same PermissionModel the dialog
        // uses, so its LiveData shows the dialog's own rows.
        PermissionModel model = android.arch.lifecycle.ViewModelProviders.of(dialog).get(PermissionModel.class);
        List<Object> rows = model.permissions.getValue();
        assertEquals(5, rows.size());
        assertFalse(((PermissionItem) rows.get(0)).granted);
        android.widget.Button request = dialog.getDialog().findViewById(com.jily.find.with.R.id.btn_request);
        assertTrue(request.getWidth() > 0 && request.getText().length() > 0 && request.isEnabled());

        // Only the camera permission is granted before the click, so the re-read afterwards can
        // see the first row change.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        dialog.binding.btnRequest.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(PermissionUtils.REQUEST_ALL, asked.requestCode);
        // Six permission names are requested, though the model lists five rows.
        assertEquals(6, asked.requestedPermissions.length);
        // Calling onResume directly re-reads the rows, and idling lets the posted LiveData update
        // land before the check.
        dialog.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PermissionItem) model.permissions.getValue().get(0)).granted);
        // Once at least one row is granted, the close button becomes visible.
        assertEquals(View.VISIBLE, dialog.binding.btnClose.getVisibility());

        // A second home for the same user finds no dialog under the tag.
        assertNull(dialog(BrowseFixture.home()));
    }

    /**
     * For an anchor account the dialog is still present on a second home, with its close button
     * gone.
     */
    @Test
    public void anchorsAreAskedEachTimeWithNoCloseButton() throws Exception {
        BrowseFixture.signIn("lina", "lina123");
        BrowseFixture.home();
        assertEquals(View.GONE, dialog(BrowseFixture.home()).binding.btnClose.getVisibility());
    }
}
