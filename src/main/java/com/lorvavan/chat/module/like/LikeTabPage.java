package com.lorvavan.chat.module.like;

/**
 * A page of the like pager (the "I like" and "liked me" lists).
 */
public interface LikeTabPage {
}
