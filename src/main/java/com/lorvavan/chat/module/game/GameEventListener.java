/*
 * Common type for the page bridges that GameActivity maps by name; release lets a bridge free what
 * it holds.
 */
package com.lorvavan.chat.module.game;

public interface GameEventListener {

    void release();
}
