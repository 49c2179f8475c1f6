/*
 * Builds the album screen in code: a four-column grid of photos with a status label, an upload
 * button and a delete button. The view model loads, uploads and deletes, and each of its answers
 * calls show, which resets the grid and the marks. Tapping grid cells marks photos and only
 * enables delete. An upload starts when the picker returns with request code 98. It sets uploading
 * until the view model reports an end, and that flag decides whether back asks first.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.ActivityCloudAlbumBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.SimpleDialogs;
import com.lorvavan.chat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The own cloud album: the photos with their review state, "upload" to add photos of the device
 * and "delete" for the photos marked by a tap.
 */
public class CloudAlbumFragment extends BaseTabFragment<ActivityCloudAlbumBinding> {
    final List<VCProto.CloudAlbum> albums = new ArrayList<>();
    /**
     * Photos tapped for deletion; show always clears them together with albums.
     */
    final List<VCProto.CloudAlbum> marked = new ArrayList<>();
    CloudAlbumViewModel viewModel;
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    Button deleteButton;
    /**
     * True from a started upload until a progress value of zero or less arrives.
     */
    private boolean uploading;

    public static CloudAlbumFragment newInstance() {
        return new CloudAlbumFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album;
    }

    @Override
    public void initView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Cells are square quarter-widths: on a 1080-pixel screen each is 270 by 270.
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                // Child 0 is the image and child 1 the status label; onBindViewHolder reads them
                // by that index.
                cell.addView(new TextView(parent.getContext()));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                VCProto.CloudAlbum album = albums.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                ImageLoader.loadImage((ImageView) cell.getChildAt(0), album.thumbUrl != null ? album.thumbUrl : album.url);
                ((TextView) cell.getChildAt(1)).setText(album.status == 1 ? ""
                        : getString(album.status == 0 ? R.string.cloud_album_status_reviewed : R.string.cloud_album_status_unapproved));
                cell.setAlpha(marked.contains(album) ? 0.5f : 1f);
                cell.setOnClickListener(v -> {
                    // A tap unmarks a marked photo and marks an unmarked one; delete stays enabled
                    // while any photo is marked.
                    if (!marked.remove(album)) {
                        marked.add(album);
                    }
                    deleteButton.setEnabled(!marked.isEmpty());
                    cell.setAlpha(marked.contains(album) ? 0.5f : 1f);
                });
            }

            @Override
            public int getItemCount() {
                return albums.size();
            }
        };
        grid.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take the space left above the two buttons.
        layout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button uploadButton = new Button(getContext());
        uploadButton.setText(R.string.cloud_album_upload);
        uploadButton.setOnClickListener(v -> CloudUploadActivity.start(getActivity(), 98));
        layout.addView(uploadButton);
        deleteButton = new Button(getContext());
        deleteButton.setText(R.string.cloud_album_delete);
        deleteButton.setEnabled(false);
        // A copy is sent, so show clearing marked later can't change the list the view model got.
        deleteButton.setOnClickListener(v -> viewModel.deleteAlbums(new ArrayList<>(marked)));
        layout.addView(deleteButton);
        ((ViewGroup) binding.getRoot()).addView(layout);

        viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        viewModel.albums.observe(this, response -> show(response == null ? null : response.photos));
        viewModel.deleteResult.observe(this, response -> {
            // A failed delete keeps the grid and the marks, so the user can try again.
            if (response == null) {
                Toast.makeText(App.getInstance(), R.string.cloud_album_delete_fail, Toast.LENGTH_SHORT).show();
            } else {
                show(response.photos);
            }
        });
        viewModel.uploadProgress.observe(this, progress -> {
            // Positive values are ongoing progress and ignored. Null or -1 ends with the failure
            // toast, 0 or another negative with the success toast, and either way the album
            // reloads.
            if (progress == null || progress <= 0) {
                uploading = false;
                Toast.makeText(App.getInstance(), progress == null || progress == -1 ? R.string.upload_fail
                        : R.string.cloud_album_uploaded, Toast.LENGTH_SHORT).show();
                viewModel.loadAlbums();
            }
        });
        viewModel.loadAlbums();
    }

    private void show(VCProto.CloudAlbum[] photos) {
        albums.clear();
        marked.clear();
        if (photos != null) {
            albums.addAll(Arrays.asList(photos));
        }
        deleteButton.setEnabled(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the upload screen with at least one path starts an upload;
        // the set drops duplicate paths.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK && data != null
                && data.getStringArrayListExtra("selected") != null && !data.getStringArrayListExtra("selected").isEmpty()) {
            uploading = true;
            viewModel.uploadAlbums(new java.util.HashSet<>(data.getStringArrayListExtra("selected")));
        }
    }

    /** Leaves the album; while photos are still uploading, only after a confirmation. */
    public void onBackPressed() {
        if (uploading) {
            // Declining the question does nothing and stays on the album.
            SimpleDialogs.showMessage(getActivity(), getString(R.string.do_you_really_want_to_quit),
                    () -> getActivity().finish(), () -> {
                    });
        } else {
            getActivity().finish();
        }
    }
}
