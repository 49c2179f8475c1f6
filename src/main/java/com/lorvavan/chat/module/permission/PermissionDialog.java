/*
 * Shows a non-cancellable dialog that lists five permission groups, marks which are granted, and
 * lets the user request one group or every missing permission. initView builds the rows into the
 * view model's LiveData. Its observer, refreshPermissionState, pushes them into the adapter and
 * sets the bottom button's text. Row clicks come back through onPermissionClick, and the button
 * goes through onClick. onResume re-reads each row's grant state and rebuilds the list when any
 * row changed, which fires the observer again. The back key is swallowed, so the dialog only
 * closes through dismissAllowingStateLoss.
 */
package com.lorvavan.chat.module.permission;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseDialogFragment;
import com.lorvavan.chat.databinding.FragmentPermissionDialogBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.RtlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionDialog extends BaseDialogFragment<FragmentPermissionDialogBinding>
        implements View.OnClickListener, PermissionItemBinder.OnPermissionClickListener {

    /**
     * Scoped to this fragment; null until initView runs, which is why onResume checks it first.
     */
    private PermissionModel viewModel;
    /**
     * Created in initView; its item list is replaced on every LiveData update.
     */
    private MultiTypeAdapter adapter;

    public static PermissionDialog newInstance() {
        return new PermissionDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelling is turned off and the back key is consumed, so only the close button, or the
        // request button once everything is granted, can close the dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置背景透明
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置不可以点击外部关闭
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //拦截返回键
        dialog.setOnKeyListener((keyDialog, keyCode, event) -> isBackKey(keyDialog, keyCode, event));
        dialog.show();
        //设置大小
        try {
            Window window = dialog.getWindow();
            // The decor view gets 30dp of padding on each side while the width is MATCH_PARENT, so
            // the dialog fills the screen minus a 30dp margin left and right.
            window.getDecorView().setPadding(RtlUtils.dp2px(30), 0, RtlUtils.dp2px(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            return dialog;
        } catch (Exception e) {
            // Reached when the window is null or sizing throws; the dialog is still returned, just
            // without the custom size.
            return dialog;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before initView has set up the view model; there is nothing to re-check
        // then.
        if (viewModel == null) {
            return;
        }

        // Nothing to compare before initView has filled the list.
        if (viewModel.permissions.getValue() == null || viewModel.permissions.getValue().isEmpty()) {
            return;
        }

        // The loop stops at the first row whose stored state differs from the live check. A
        // rebuilt list reads every row's state fresh in the PermissionItem constructor, so the
        // remaining rows need no update here. Example: the user grants camera in system settings
        // and returns; the camera row now differs, and the whole list is rebuilt.
        boolean changed = false;
        for (Object data : viewModel.permissions.getValue()) {
            if (!(data instanceof PermissionItem)) {
                continue;
            }

            PermissionItem permissionItem = (PermissionItem) data;
            boolean granted = permissionItem.hasAllPermissions(App.getContext());

            if (permissionItem.granted != granted) { // diff data change
                permissionItem.granted = granted;
                changed = true;
            }

            if (changed) {
                break;
            }
        }

        if (changed) {
            // setValue runs on the main thread and triggers the observer registered in initView,
            // which refreshes the adapter and the button text.
            viewModel.permissions.setValue(buildPermissionList());
        }

    }

    /**
     * Runs for every value the LiveData delivers: the full item list is swapped in and redrawn,
     * then the button reads request_complete or request_all_permission depending on
     * PermissionUtils.hasRequiredPermissions.
     */
    private void refreshPermissionState(List data) {
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        if (getActivity() == null) {
            return;
        }

        if (PermissionUtils.hasRequiredPermissions(getActivity())) {
            binding.btnRequest.setText(R.string.request_complete);
        } else {
            binding.btnRequest.setText(R.string.request_all_permission);
        }
    }

    /**
     * Builds five rows in display order: camera, phone, location, record and storage. Location and
     * storage each carry two permissions, and such a row counts as granted only when both are
     * held.
     */
    private static List<Object> buildPermissionList() {
        List<Object> objects = new ArrayList<>();
        objects.add(new PermissionItem(R.string.camera_permission_request_title,
                R.drawable.request_permission_camera, new String[]{Manifest.permission.CAMERA}));
        objects.add(new PermissionItem(R.string.phone_permission_request_title,
                R.drawable.request_permission_phone, new String[]{Manifest.permission.READ_PHONE_STATE}));
        objects.add(new PermissionItem(R.string.location_permission_request_title,
                R.drawable.request_permission_location, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }));
        objects.add(new PermissionItem(R.string.record_permission_request_title,
                R.drawable.request_permission_record, new String[]{Manifest.permission.RECORD_AUDIO}));
        objects.add(new PermissionItem(R.string.storage_permission_request_title,
                R.drawable.request_permission_storage, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }));
        return objects;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_permission_dialog;
    }

    @Override
    public final void onPermissionClick(PermissionItem permissionItem) {
        if (permissionItem == null) {
            return;
        }

        if (permissionItem.hasAllPermissions(getContext())) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), permissionItem.permissions, PermissionUtils.REQUEST_ALL);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_request) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            if (PermissionUtils.hasRequiredPermissions(getActivity())) {
                dismissAllowingStateLoss();
                return;
            }
            // The same seven permissions the five rows cover, minus those already granted.
            // Example: with camera and microphone granted, the other five are requested in one
            // system prompt.
            List<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            // The iterator's own remove is used because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<String> iterator = permissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (PermissionUtils.hasPermission(activity, permission)) {
                    iterator.remove();
                }
            }

            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(
                        activity,
                        permissions.toArray(new String[permissions.size()]),
                        PermissionUtils.REQUEST_ALL);
            }
        }
    }

    /**
     * The view model is fetched first, so the adapter and the RecyclerView can be wired to its
     * list; if the view model or its LiveData is missing, the dialog dismisses itself instead.
     */
    @Override
    public final void initView() {
        // The list is rebuilt on every initView, so grant state is read fresh each time the view
        // is created.
        viewModel = ViewModelProviders.of(this).get(PermissionModel.class);
        adapter = new MultiTypeAdapter(new ArrayList());
        adapter.register(PermissionItem.class, new PermissionItemBinder(this));
        if (viewModel != null && viewModel.permissions != null) {
            viewModel.permissions.setValue(buildPermissionList());
            if (viewModel.permissions.getValue() == null) {
                dismissAllowingStateLoss();
            } else {
                // The adapter is handed the same list object the LiveData holds, so it has rows to
                // bind before the observer first fires.
                adapter.items = viewModel.permissions.getValue();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }
        } else {
            dismissAllowingStateLoss();
        }

        binding.setVariable(22, this);

        // Anchor accounts get no close button and their own description, so they can only leave
        // through the request button once everything is granted.
        if (AccountManager.isAnchor()) {
            binding.btnClose.setVisibility(View.GONE);
            binding.tvDesc.setText(getString(R.string.anchor_permission_dialog_desc));
        } else {
            binding.tvDesc.setText(getString(R.string.permission_dialog_desc));
        }

        // The list was set before this observer existed; LiveData delivers its latest value once
        // this fragment's lifecycle is active, so refreshPermissionState runs once without any
        // further change.
        viewModel.permissions.observe(this, (data) -> refreshPermissionState(data));
    }

    /**
     * Returns true for back key events, both down and up, which consumes them; every other key
     * returns false and is handled normally.
     */
    private static boolean isBackKey(DialogInterface keyDialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
