/*
 * Plain holder for one USER_THREAD_LINK row: an id, a user id and a thread id, all Long, so any of
 * them can be null. UserThreadLinkDao reads and writes these three fields.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "USER_THREAD_LINK".
 */
public class UserThreadLink {

    private Long id;
    private Long userId;
    private Long threadId;

    public UserThreadLink() {
    }

    public UserThreadLink(Long id, Long userId, Long threadId) {
        this.id = id;
        this.userId = userId;
        this.threadId = threadId;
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

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

}
