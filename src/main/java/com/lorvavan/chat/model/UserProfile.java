/*
 * Builds display profiles from a chat User, or from vCard XML through XMPPManager, and carries
 * them between screens in a Parcel. convert fills only some fields; about, talent, gender, vip and
 * video keep their defaults unless read back from a Parcel. getBirthday turns the stored
 * yyyy-MM-dd text into milliseconds through Birthday on each call.
 */
package com.lorvavan.chat.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

/**
 * A user's profile as the profile screens show it, made from the chat user (or the contact's
 * vCard kept with a conversation). Parcelable so it travels in the detail screen's intent, and a
 * data-binding variable of the detail layouts.
 */
public class UserProfile extends BaseObservable implements Parcelable {
    private String jid;
    private String name;
    private String avatarUrl;
    private String countryCode;
    private String dateOfBirth;
    private String about;
    private String talent;
    private int gender;
    private boolean vip;
    /**
     * Starts empty, but convert and the Parcel constructor replace it with the User's list or the
     * Parcel's.
     */
    private List<String> albums = new ArrayList<>();
    private AnchorVideoInfo video;

    public UserProfile() {
    }

    public static UserProfile convert(User user) {
        // A null user gives a null profile, and the vCard overload passes that on when its lookup
        // yields null.
        if (user == null) {
            return null;
        }
        UserProfile profile = new UserProfile();
        profile.jid = user.getEntityID();
        profile.name = user.getName();
        profile.avatarUrl = user.getAvatarURL();
        profile.countryCode = user.getCountryCode();
        profile.dateOfBirth = user.getDateOfBirth();
        profile.albums = user.getAlbums();
        return profile;
    }

    /** From the contact's vCard XML kept with a conversation; only the jid when there is none. */
    public static UserProfile convert(String jid, String vCardXml) {
        // Without vCard text the profile carries only the jid; every other field stays at its
        // default.
        if (vCardXml == null || vCardXml.isEmpty()) {
            UserProfile profile = new UserProfile();
            profile.jid = jid;
            return profile;
        }
        return convert(XMPPManager.userFromMetadata(jid, vCardXml));
    }

    public String getJId() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The birthday in milliseconds, 0 when unknown. */
    public long getBirthday() {
        // Parsed afresh on each call: "1990-05-17" gives midnight of that day in the device's
        // default time zone, and null or unparsable text gives 0.
        return Birthday.parseFormatedString(dateOfBirth);
    }

    public String getAbout() {
        return about;
    }

    public String getTalent() {
        return talent;
    }

    /** 2 = female. */
    public int getGender() {
        return gender;
    }

    public boolean isVip() {
        return vip;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public AnchorVideoInfo getVideo() {
        return video;
    }

    /** A birthday as the server writes it, yyyy-MM-dd. */
    public static final class Birthday {
        public static final String FORMAT = "yyyy-MM-dd";

        private Birthday() {
        }

        /** Milliseconds of the day, 0 when empty or not in the format. */
        public static long parseFormatedString(String date) {
            if (date == null || date.isEmpty()) {
                return 0;
            }
            try {
                // Locale.US keeps parsing independent of the device locale. The formatter is
                // lenient by default and parse reads from the start of the text, so "1990-13-01"
                // rolls over to January 1991 and any text after the date is ignored.
                return new SimpleDateFormat(FORMAT, Locale.US).parse(date).getTime();
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later value.
     */
    protected UserProfile(Parcel in) {
        jid = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        countryCode = in.readString();
        dateOfBirth = in.readString();
        about = in.readString();
        talent = in.readString();
        gender = in.readInt();
        // vip travels as an int, 1 for true and 0 for false.
        vip = in.readInt() == 1;
        // A list written as null comes back as null, not empty.
        albums = in.createStringArrayList();
        // The class loader of AnchorVideoInfo lets readParcelable find its CREATOR.
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jid);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(countryCode);
        dest.writeString(dateOfBirth);
        dest.writeString(about);
        dest.writeString(talent);
        dest.writeInt(gender);
        dest.writeInt(vip ? 1 : 0);
        dest.writeStringList(albums);
        dest.writeParcelable(video, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild profiles, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
