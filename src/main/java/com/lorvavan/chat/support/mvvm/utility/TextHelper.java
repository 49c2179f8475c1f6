package com.lorvavan.chat.support.mvvm.utility;

import android.text.TextUtils;

import co.weldania.core.types.WorkReport;

/** Texts built from data for the screens. */
public final class TextHelper {
    private TextHelper() {
    }

    /** A daily work report's title: the value of its first row, the report's date. */
    public static CharSequence formatWorkReportTitleTime(WorkReport report) {
        if (report == null || report.c == null || report.c.isEmpty() || TextUtils.isEmpty(report.c.get(0).b)) {
            return "";
        }
        return report.c.get(0).b;
    }
}
