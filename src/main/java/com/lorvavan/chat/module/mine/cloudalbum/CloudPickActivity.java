/*
 * Lets the user pick one approved cloud album and returns its url and thumbUrl to the caller; the
 * user can also upload new photos. initView wires the grid, the buttons and two LiveData
 * observers, then shows loading and asks for the album list. A pick comes either from the confirm
 * button with the grid selection or from the preview screen (request 97). Uploads start from the
 * upload screen's result (request 98) and report through uploadProgress, after which the list is
 * reloaded. While an upload runs, isIdle is false and back asks before leaving.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityCloudPickBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.SimpleDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class CloudPickActivity extends VideoChatActivity<ActivityCloudPickBinding> {
    private CloudAlbumViewModel viewModel;

    /**
     * Opened for a result, sliding up from the bottom; the caller gets url and thumbUrl extras on
     * RESULT_OK.
     */
    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CloudPickActivity.class);
        activity.startActivityForResult(intent, reqCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public final void initView() {
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.init(new AlbumAdapterFactory(this));
        // Four columns, matching AlbumViewHolder's quarter-width cell height.
        binding.recyclerView.setSpanCount(4);

        binding.emptyLayout.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 98 is the request code that onActivityResult treats as an upload selection.
                CloudUploadActivity.start(CloudPickActivity.this, 98);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position chosen through SelectClickListener; with -1, nothing happens.
                returnSelectedAlbum(new Intent(), selectedPosition);
            }
        });

        viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        // This observer also fires after each reload started at the end of an upload.
        viewModel.albums.observe(this, new Observer<VCProto.CloudAlbumResponse>() {
            @Override
            public void onChanged(VCProto.CloudAlbumResponse response) {
                hideLoading();

                // A null response, posted on failure, is shown the same way as an empty list.
                VCProto.CloudAlbum[] photos = (response == null ? null : response.photos);

                List<Object> albums = new ArrayList<>();
                if (photos != null) {
                    albums.addAll(Arrays.asList(photos));
                }

                binding.contentPanel.setVisibility(!albums.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(!albums.isEmpty() ? View.VISIBLE : View.GONE);
                binding.emptyLayout.emptyView.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
                // Data is set even when empty, so an old grid is cleared.
                binding.recyclerView.setData(albums);
            }
        });
        viewModel.uploadProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // A value of 0 or less ends the upload: 0 is success, and -1 or null is failure;
                // both reload the list.
                if (progress == null || progress <= 0) {
                    isIdle = true;
                    binding.uploadingLayout.setVisibility(View.GONE);
                    // The success text uses selectedCount, the number of photos chosen in the
                    // upload screen.
                    String text = (progress == null || progress == -1) ?
                            getString(R.string.upload_fail) :
                            getResources().getQuantityString(R.plurals.cloud_album_upload_success,
                                    selectedCount, selectedCount);
                    Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
                    showLoading(true);

                    viewModel.loadAlbums();
                } else {
                    // A positive value is the number of photos uploaded so far; for example, 2 of
                    // 5 shows "2/5".
                    binding.progressBar.setProgress(progress);
                    binding.progressText.setText(progress + "/" + selectedCount);
                }
            }
        });

        showLoading(true);

        viewModel.loadAlbums();
    }

    /**
     * Adapter position of the selected album, or -1; written by SelectClickListener and read by
     * AlbumViewHolder when binding.
     */
    int selectedPosition = -1;

    /**
     * Size of the current upload batch; used as the progress bar's maximum and in the texts.
     */
    private int selectedCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled preview or upload screen leaves this screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 97) {
            // The preview pages through the approved albums only; its position is mapped back to
            // the adapter position of that album.
            returnSelectedAlbum(data, adapterPositionOfApproved(data.getIntExtra("position", -1)));
        } else if (requestCode == 98) {
            // Set before the upload starts, so back asks for confirmation until progress reports
            // an end.
            isIdle = false;

            // The paths come from CloudAlbumViewModel.finishWithSelection; the set drops
            // duplicates.
            HashSet<String> selection = new HashSet<>(
                    data.getStringArrayListExtra("selected"));
            // Giving the overlay a click listener makes it consume taps, so the grid and buttons
            // beneath it do not get them.
            binding.uploadingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ignoreClick(v);
                }
            });
            binding.uploadingLayout.setVisibility(View.VISIBLE);
            selectedCount = selection.size();

            binding.progressBar.setProgress(0);
            // The maximum equals the number of photos, so each posted count moves the bar one
            // step.
            binding.progressBar.setMax(selectedCount);
            binding.progressText.setText("0/" + selectedCount);

            viewModel.uploadAlbums(selection);
        }
    }

    /**
     * Returns only when the position is in range and holds a CloudAlbum; otherwise the screen
     * stays open.
     */
    private void returnSelectedAlbum(Intent intent, int position) {
        List<?> data = binding.recyclerView.getAdapter().data;
        if (position >= 0 && position < data.size() && data.get(position) instanceof VCProto.CloudAlbum) {
            VCProto.CloudAlbum album = (VCProto.CloudAlbum) data.get(position);
            intent.putExtra("url", album.url);
            intent.putExtra("thumbUrl", album.thumbUrl);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // Swallows clicks while the upload overlay is shown
    private int adapterPositionOfApproved(int approvedIndex) {
        // Maps an index among approved albums to an adapter position, in the same order
        // PickClickListener used to build the preview list. Example: items [approved, pending,
        // approved] with approvedIndex 1 give 2; -1, or an index past the last approved album,
        // gives -1.
        List<?> data = binding.recyclerView.getAdapter().data;
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof VCProto.CloudAlbum && ((VCProto.CloudAlbum) data.get(i)).status == 1) {
                if (index++ == approvedIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Does nothing; it exists only so the overlay has a listener.
     */
    private static void ignoreClick(View v) {
    }

    /**
     * True unless an upload is running.
     */
    private boolean isIdle = true;

    @Override
    public void onBackPressed() {
        if (isIdle) {
            finish();
        } else {
            // Confirming finishes even in the middle of an upload; cancelling keeps the screen.
            SimpleDialogs.showMessage(this, getString(R.string.do_you_really_want_to_quit),
                   new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cloud_album_upload;
    }
}
