package com.lorvavan.chat.module.dialog;

import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Guards the actions towards an anchor (follow, message, call, report): a restricted account is
 * stopped with a notice. Anchor lists cache what they show, so the guard knows the anchors.
 */
public final class AnchorDialogHelper {
    private static final Map<String, VCProto.AnchorInfo> anchors = new ConcurrentHashMap<>();

    private AnchorDialogHelper() {
    }

    public static void cacheAnchors(List<VCProto.AnchorInfo> list) {
        for (VCProto.AnchorInfo info : list) {
            if (info != null && info.jid != null) {
                anchors.put(info.jid, info);
            }
        }
    }

    /** True (after the notice) when the action towards jid must not go ahead. */
    public static boolean shouldBlock(String jid) {
        if (AccountManager.isRestricted()) {
            Toast.makeText(App.getInstance(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    public static boolean intercept(String jid) {
        return shouldBlock(jid);
    }
}
