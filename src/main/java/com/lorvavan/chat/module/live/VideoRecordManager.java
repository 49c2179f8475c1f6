package com.lorvavan.chat.module.live;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

/** Stores the record of each call (connected 1, not connected 3, cancelled 4) in the chat store. */
public final class VideoRecordManager {
    private static final VideoRecordManager INSTANCE = new VideoRecordManager();

    public static VideoRecordManager getInstance() {
        return INSTANCE;
    }

    public void save(VideoHistoryInfo record) {
        if (record != null) {
            DaoCore.createEntity(record);
        }
    }
}
