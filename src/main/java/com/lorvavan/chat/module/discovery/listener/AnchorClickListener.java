package com.lorvavan.chat.module.discovery.listener;

/**
 * Listener the anchor cells take for a tap on an anchor.
 */
public interface AnchorClickListener {
}
