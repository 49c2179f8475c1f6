package com.lorvavan.chat.module.permission;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows PermissionDialog shows; it starts with an empty ArrayList until initView puts in
 * the built list.
 */
public class PermissionModel extends ViewModel {

    public MutableLiveData<List<Object>> permissions = new MutableLiveData<>();

    public PermissionModel() {
        permissions.setValue(new ArrayList<>());
    }
}
