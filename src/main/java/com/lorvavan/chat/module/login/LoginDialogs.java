/*
 * Final class with no members, so there is nothing on it to call.
 */
package com.lorvavan.chat.module.login;

public final class LoginDialogs {
}
