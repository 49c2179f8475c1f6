/*
 * Shows the device photos as a four-column grid of squares, lets the user toggle any number of
 * them, and hands the chosen paths back through CloudAlbumViewModel.finishWithSelection. The view
 * model's localPhotos feed fills photos, and the adapter reads photos and the shared selected set
 * on every bind. Each tap edits selected, enables or disables confirm, and rebinds its cell so the
 * dimming follows.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Picks photos of the device to upload to the cloud album; returns them as "selected". */
public class CloudUploadActivity extends AppCompatActivity {
    /**
     * Paths in the order the view model delivered them, replaced whole on each update.
     */
    final List<String> photos = new ArrayList<>();
    /**
     * Selection keyed by path, so two grid entries with the same path share one state.
     */
    final HashSet<String> selected = new HashSet<>();
    /**
     * Assigned in onCreate after the adapter is built; tap handlers read it only when they run,
     * and by then it is set.
     */
    Button confirm;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CloudUploadActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        // Cell edge in pixels: a 1080 px wide screen gives 270 px squares, which fill the four
        // columns exactly.
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String path = photos.get(position);
                ImageLoader.loadImage((ImageView) holder.itemView, path);
                // Dimming to half opacity is the only mark of a selected cell.
                holder.itemView.setAlpha(selected.contains(path) ? 0.5f : 1f);
                holder.itemView.setOnClickListener(v -> {
                    // remove returns false when the path was absent, so one tap selects and the
                    // next tap unselects.
                    if (!selected.remove(path)) {
                        selected.add(path);
                    }
                    confirm.setEnabled(!selected.isEmpty());
                    // Rebinding the tapped cell reapplies the alpha; the position is read at tap
                    // time, not captured at bind time.
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        grid.setAdapter(adapter);
        layout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new Button(this);
        confirm.setText(R.string.cloud_album_upload);
        // Starts disabled because nothing is selected yet; the tap handler keeps it enabled
        // exactly while selected is non-empty.
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> CloudAlbumViewModel.finishWithSelection(this, RESULT_OK, selected));
        layout.addView(confirm);
        setContentView(layout);

        CloudAlbumViewModel viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        // A null list clears the grid rather than keeping the old entries.
        viewModel.localPhotos.observe(this, list -> {
            photos.clear();
            if (list != null) {
                photos.addAll(list);
            }
            adapter.notifyDataSetChanged();
        });
        // The observer is registered first, so the loaded list reaches it.
        viewModel.loadLocalPhotos();
    }
}
