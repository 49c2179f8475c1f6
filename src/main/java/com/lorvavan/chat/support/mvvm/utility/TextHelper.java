package com.lorvavan.chat.support.mvvm.utility;

import android.text.TextUtils;

import co.weldania.core.types.WorkReport;

/** Texts built from data for the screens. */
public final class TextHelper {
    private TextHelper() {
    }

    /** A daily work report's title: the value of its first row, the report's date. */
    public static CharSequence formatWorkReportTitleTime(WorkReport report) {
        if (report == null || report.items == null || report.items.isEmpty() || TextUtils.isEmpty(report.items.get(0).value)) {
            return "";
        }
        return report.items.get(0).value;
    }
}
