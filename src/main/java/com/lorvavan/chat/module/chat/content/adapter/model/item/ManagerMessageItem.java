package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * A manager notice; showDialog asks for a dialog instead of a notification.
 */
public class ManagerMessageItem extends ManagerItem {

    public boolean showDialog;
}
