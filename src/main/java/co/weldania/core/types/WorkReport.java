/*
 * Parcels a list of report items, each a title string and a value string. writeToParcel writes the
 * item count followed by the title and value of each item, and the Parcel constructor, reached
 * through CREATOR, reads the count and rebuilds that many items in order. ReportItem is not
 * Parcelable itself, so its two fields are flattened into the report's parcel.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** An anchor's daily work report: its items. */
public class WorkReport implements Parcelable {
    public List<ReportItem> items = new ArrayList<>();

    /** One line of a report: an icon url or a title, and the value. */
    public static class ReportItem {
        public String title;
        public String value;
    }

    public WorkReport() {
    }

    protected WorkReport(Parcel in) {
        // An empty list writes a count of 0, so the loop adds nothing.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            ReportItem item = new ReportItem();
            item.title = in.readString();
            item.value = in.readString();
            items.add(item);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(items.size());
        for (ReportItem item : items) {
            dest.writeString(item.title);
            dest.writeString(item.value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel in) {
            return new WorkReport(in);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };
}
