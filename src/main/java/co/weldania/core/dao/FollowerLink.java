/*
 * Plain entity for one FOLLOWER_LINK row: a nullable key, an integer type and two nullable Long
 * columns. FollowerLinkDao moves these fields to and from the table and fills in the key once a
 * row is inserted.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "FOLLOWER_LINK".
 */
public class FollowerLink {

    private Long id;
    /**
     * Kept as a boxed Integer so a NULL TYPE column can be told apart from 0.
     */
    private Integer type;
    private Long userId;
    private Long linkOwnerUserDaoId;

    public FollowerLink() {
    }

    /**
     * Argument order matches the column order in FollowerLinkDao, whose readEntity calls this
     * constructor positionally.
     */
    public FollowerLink(Long id, Integer type, Long userId, Long linkOwnerUserDaoId) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
