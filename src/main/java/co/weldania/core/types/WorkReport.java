package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** An anchor's daily work report: c its items. */
public class WorkReport implements Parcelable {
    public List<reportItem> c = new ArrayList<>();

    /** One line of a report: a an icon url or a title, b the value. */
    public static class reportItem {
        public String a;
        public String b;
    }

    public WorkReport() {
    }

    protected WorkReport(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            reportItem item = new reportItem();
            item.a = in.readString();
            item.b = in.readString();
            c.add(item);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(c.size());
        for (reportItem item : c) {
            dest.writeString(item.a);
            dest.writeString(item.b);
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
