/*
 * Plain entity for one LINKED_ACCOUNT row: a nullable key, an integer type, a text token and a
 * Long user id. LinkedAccountDao copies them to and from the table.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "LINKED_ACCOUNT".
 */
public class LinkedAccount {

    private Long id;
    private Integer type;
    /**
     * The only text column of this entity; stored as TEXT and left NULL when unset.
     */
    private String token;
    private Long userId;

    public LinkedAccount() {
    }

    /**
     * Parameters follow the table's column order, which LinkedAccountDao.readEntity depends on
     * when it calls this constructor.
     */
    public LinkedAccount(Long id, Integer type, String token, Long userId) {
        this.id = id;
        this.type = type;
        this.token = token;
        this.userId = userId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
