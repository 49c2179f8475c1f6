package com.lorvavan.chat.module.bi;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store's products, loaded from the server and kept by placement, and the listeners told
 * when they (re)load.
 */
public final class BiManager {
    private static final BiManager INSTANCE = new BiManager();
    private static final List<PurchaseListener> listeners = new ArrayList<>();
    private Map<Integer, List<SkuItem>> items;

    private BiManager() {
    }

    public static BiManager getInstance() {
        return INSTANCE;
    }

    public static void register(PurchaseListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(PurchaseListener listener) {
        listeners.remove(listener);
    }

    /** The products by placement, or null before the first load. */
    public Map<Integer, List<SkuItem>> getItems() {
        return items;
    }

    /** Hands the loaded products to the listeners at once, and asks the server again. */
    public void loadSkus() {
        if (items != null) {
            dispatch();
        }
        ApiProvider.requestSkuList(null, new ApiCallback<SkuItem[]>() {
            @Override
            public void onSuccess(SkuItem[] result) {
                Map<Integer, List<SkuItem>> byPlacement = new LinkedHashMap<>();
                for (SkuItem item : result) {
                    List<SkuItem> list = byPlacement.get(item.placement);
                    if (list == null) {
                        list = new ArrayList<>();
                        byPlacement.put(item.placement, list);
                    }
                    list.add(item);
                }
                items = byPlacement;
                dispatch();
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }

    private void dispatch() {
        for (PurchaseListener listener : new ArrayList<>(listeners)) {
            listener.onSkuItemsLoaded(items);
        }
    }
}
