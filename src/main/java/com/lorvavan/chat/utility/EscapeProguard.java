package com.lorvavan.chat.utility;

/** Marks a class whose names must survive shrinking (it is read by name). */
public interface EscapeProguard {
}
