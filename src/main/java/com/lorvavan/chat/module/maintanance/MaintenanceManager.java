package com.lorvavan.chat.module.maintanance;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Asked after a lost connection or a failed sign-in whether the server is in maintenance (status
 * 1) or about to be (status 2); either way the server's notice is shown.
 */
public class MaintenanceManager {

    private static final MaintenanceManager INSTANCE = new MaintenanceManager();
    private LifecycleTransformer lifecycle;

    public static MaintenanceManager getInstance() {
        return INSTANCE;
    }

    /** Requests made from now on end with this lifecycle (home's). */
    public void bindLifecycle(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void checkStatus() {
        ApiProvider.requestMaintenanceStatus(lifecycle, new ApiCallback<VCProto.MaintenanceResponse>() {
            @Override
            public void onSuccess(VCProto.MaintenanceResponse response) {
                if (response != null && (response.status == 1 || response.status == 2)
                        && !TextUtils.isEmpty(response.message)) {
                    Toast.makeText(App.getInstance(), response.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }
}
