/*
 * Holds one USER row. The albums column is a single newline-joined string, exposed both raw
 * (getAlbumsString and setAlbumsString) and as a list (getAlbums and setAlbums). isMe compares
 * entityID with the current user's id from ChatCore.auth(). The DaoSession is stored on attach,
 * but nothing in this class reads it.
 */
package co.weldania.core.dao;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.weldania.core.ChatCore;

/**
 * A chat user (entity of table USER). entityID is the bare jid; metadata keeps the user's vCard XML
 * as the chat server returned it.
 */
public class User {

    private Long id;
    private String entityID;
    private String name;
    private String avatarURL;
    private String countryCode;
    private String lang;
    private String dateOfBirth;
    /** Album picture urls, one per line. */
    private String albums;
    private String metadata;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public User() {
    }

    public User(Long id, String entityID, String name, String avatarURL, String countryCode, String lang,
                String dateOfBirth, String albums, String metadata) {
        this.id = id;
        this.entityID = entityID;
        this.name = name;
        this.avatarURL = avatarURL;
        this.countryCode = countryCode;
        this.lang = lang;
        this.dateOfBirth = dateOfBirth;
        this.albums = albums;
        this.metadata = metadata;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAlbumsString() {
        return albums;
    }

    public void setAlbumsString(String albums) {
        this.albums = albums;
    }

    /**
     * Returns a new modifiable list each call; edits to it are not stored until setAlbums. Null or
     * empty text gives an empty list. For example, "a\nb" gives [a, b], and "a\n" gives [a],
     * because split drops trailing empty strings.
     */
    public List<String> getAlbums() {
        if (TextUtils.isEmpty(albums)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(albums.split("\n")));
    }

    public void setAlbums(List<String> albums) {
        // A null list stores null, and an empty list stores "", which getAlbums reads back as
        // empty. An entry that itself contains a newline would come back split into two entries.
        this.albums = albums == null ? null : TextUtils.join("\n", albums);
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public boolean isMe() {
        // A null entityID returns false without calling ChatCore.auth().
        return entityID != null && entityID.equals(ChatCore.auth().getCurrentUserEntityID());
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
