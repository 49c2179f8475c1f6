/*
 * Carries one anchor video's cover url, video url and id through Android Parcels. writeToParcel
 * writes the three strings in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. Adding a field means adding it at the same position in both.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/** One of an anchor's videos: its cover url, video url and id. */
public class AnchorVideoInfo implements Parcelable {
    public String coverUrl;
    public String videoUrl;
    public String id;

    public AnchorVideoInfo() {
    }

    protected AnchorVideoInfo(Parcel in) {
        coverUrl = in.readString();
        videoUrl = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverUrl);
        dest.writeString(videoUrl);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };
}
