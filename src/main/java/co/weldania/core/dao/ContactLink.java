/*
 * Plain entity for one CONTACT_LINK row: a nullable key and two nullable Long columns, all copied
 * to and from the table by ContactLinkDao, which also writes the generated key back after an
 * insert.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "CONTACT_LINK".
 */
public class ContactLink {

    /**
     * Stays null until the row is inserted; ContactLinkDao.updateKeyAfterInsert then sets it to
     * the new row id, and hasKey uses it to tell stored links from new ones.
     */
    private Long id;
    private Long userId;
    private Long linkOwnerUserDaoId;

    public ContactLink() {
    }

    public ContactLink(Long id, Long userId, Long linkOwnerUserDaoId) {
        this.id = id;
        this.userId = userId;
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLinkOwnerUserDaoId() {
        return linkOwnerUserDaoId;
    }

    public void setLinkOwnerUserDaoId(Long linkOwnerUserDaoId) {
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }

}
