/*
 * Lists six named states and attaches no fields or methods.
 */
package com.lorvavan.chat.module.live;

public enum ConverState {
    MATCHING, CONNECTING, CONVERSATION, CALL, RING, NORMAL
}
