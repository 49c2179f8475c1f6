/*
 * Supplies the views for the swipe card stack from a list of AnchorCard values, where item 0 is
 * always the top card. getView inflates or reuses a card layout, loads the photo at the current
 * card size and fills in the name, country, age, about text and status. Button taps go through
 * ItemClickListener to the ActionListener, always with the top card. Callers change items
 * directly, then call notifyDataSetChanged and dispatchChange so the OnChangedListener gets the
 * new count and top card.
 */
package com.lorvavan.chat.module.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;

public final class SwipeAdapter extends BaseAdapter {
    private Context context;
    ArrayList<AnchorCard> items;
    private int cardWidth;
    private int cardHeight;
    ActionListener actionListener;
    OnChangedListener onChangedListener;

    public SwipeAdapter(Context context) {
        // Initial estimate until a laid-out photo view gives the real size. Example: a 1080 px
        // screen at density 3 gives 1080 - 72 = 1008 px wide and (int) 1108.8 = 1108 px tall.
        cardWidth = RtlUtils.getScreenWidth() - RtlUtils.dpToPx(24);
        cardHeight = (int) (cardWidth * 1.1);

        this.context = context;
        this.items = new ArrayList<>();
    }

    public interface ActionListener {
        void onMessage(AnchorCard anchorCard);

        void onDislike(AnchorCard anchorCard);

        void onLike(AnchorCard anchorCard);

        void onVideo(AnchorCard anchorCard);
    }

    public interface OnChangedListener {
        void onChanged(int count, AnchorCard anchor);
    }

    /**
     * Passes getItemAt(0), which is an empty card with jid "" when there are no items, never null.
     */
    void dispatchChange() {
        if (onChangedListener != null) {
            onChangedListener.onChanged(getCount(), getItemAt(0));
        }
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Returns a new empty card instead of null when the list is empty; for a non-empty list, a
     * position out of range throws from ArrayList.get.
     */
    public AnchorCard getItemAt(int position) {
        if (items == null || items.size() == 0) {
            return new AnchorCard();
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than cards.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AnchorCard cardItem = getItemAt(position);

        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.swipe_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.photoView = convertView.findViewById(R.id.iv_swipe_photo);
            viewHolder.nicknameView = convertView.findViewById(R.id.tv_swipe_nickname);
            viewHolder.countryView = convertView.findViewById(R.id.tv_swipe_country);
            viewHolder.ageView = convertView.findViewById(R.id.tv_swipe_age);
            viewHolder.descView = convertView.findViewById(R.id.tv_swipe_desc);
            viewHolder.statusDotView = convertView.findViewById(R.id.iv_swipe_anchor_status);
            viewHolder.superLikeView = convertView.findViewById(R.id.iv_swipe_super_like);
            viewHolder.superDislikeView = convertView.findViewById(R.id.iv_swipe_super_dislike);
            viewHolder.statusView = convertView.findViewById(R.id.tv_swipe_anchor_status);

            viewHolder.messageButton = convertView.findViewById(R.id.btn_match_message);
            viewHolder.dislikeButton = convertView.findViewById(R.id.btn_match_dislike);
            viewHolder.likeButton = convertView.findViewById(R.id.btn_match_like);
            viewHolder.videoButton = convertView.findViewById(R.id.btn_match_video);

            // Each listener stores its position, but onClick always acts on item 0, the top card.
            viewHolder.messageButton.setOnClickListener(new ItemClickListener(position));
            viewHolder.dislikeButton.setOnClickListener(new ItemClickListener(position));
            viewHolder.likeButton.setOnClickListener(new ItemClickListener(position));
            viewHolder.videoButton.setOnClickListener(new ItemClickListener(position));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reused views may keep badge alpha from an earlier drag, so both badges start hidden.
        viewHolder.superLikeView.setAlpha(0f);
        viewHolder.superDislikeView.setAlpha(0f);

        // A width or height of 0 means the photo view has not been laid out yet, so the stored
        // estimate is kept.
        if (viewHolder.photoView.getWidth() != 0 && this.cardWidth != viewHolder.photoView.getWidth()) {
            this.cardWidth = viewHolder.photoView.getWidth();
        }
        if (viewHolder.photoView.getHeight() != 0 && this.cardHeight != viewHolder.photoView.getHeight()) {
            this.cardHeight = viewHolder.photoView.getHeight();
        }

        ImageView photoView = viewHolder.photoView;
        String photoUrl = cardItem.photoUrl;
        int width = cardWidth;
        int height = cardHeight;
        if (photoView != null && !TextUtils.isEmpty(photoUrl)) {
            // With a known size, Glide loads the photo at exactly the card size and shows gray
            // while loading or on error. Without a size, the helper loader is used instead.
            if (width > 0 && height > 0) {
                try {
                    Glide.with(photoView.getContext()).load(photoUrl)
                            .apply(ImageLoader.defaultOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4))
                            .override(width, height).into(photoView);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                ImageLoader.loadImage(photoView, photoUrl);
            }
        }
        viewHolder.nicknameView.setText(cardItem.nickname);
        viewHolder.countryView.setText(cardItem.country);

        // An age of 0, which computeAge gives for a missing or unparsable date, hides the age
        // view.
        if (cardItem.age > 0) {
            viewHolder.ageView.setVisibility(View.VISIBLE);
            viewHolder.ageView.setText(String.valueOf(cardItem.age));
        } else {
            viewHolder.ageView.setVisibility(View.GONE);
        }

        viewHolder.descView.setText(cardItem.about);

        int status = R.string.status_online;
        int dotImageRes = R.drawable.dot_green;

        // 0 shows offline with a gray dot, 2 shows busy with a red dot, and any other value keeps
        // online with a green dot.
        switch (cardItem.status) {
            case 0:
                dotImageRes = R.drawable.dot_gray;
                status = R.string.status_offline;
                break;
            case 2:
                dotImageRes = R.drawable.dot_red;
                status = R.string.status_busy;
                break;
            default:
                break;
        }
        viewHolder.statusDotView.setImageResource(dotImageRes);

        viewHolder.statusView.setText(status);

        return convertView;
    }

    public final class ViewHolder {
        ImageView photoView, statusDotView, superLikeView, superDislikeView;
        TextView nicknameView, countryView, ageView, descView, statusView;
        StateAnimatorImageButton messageButton, dislikeButton, likeButton, videoButton;
    }

    public final class ItemClickListener implements View.OnClickListener {
        private int position;

        public ItemClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Read before the branch, so every action gets the card at the top of the stack.
            AnchorCard topCard = items.get(0);
            int viewId = v.getId();
            if (actionListener != null) {
                if (viewId == R.id.tv_swipe_nickname) {
                    UIHelper.showToast("当前主播Jid：" + getItemAt(0).jid);

                } else if (viewId == R.id.btn_match_message) {
                    actionListener.onMessage(topCard);

                } else if (viewId == R.id.btn_match_dislike) {
                    actionListener.onDislike(topCard);

                } else if (viewId == R.id.btn_match_like) {
                    actionListener.onLike(topCard);

                } else if (viewId == R.id.btn_match_video) {
                    actionListener.onVideo(topCard);
                }
            }
        }
    }

    public static final class AnchorCard {
        /**
         * Starts as "" so an empty placeholder card fails the TextUtils.isEmpty checks instead of
         * holding null.
         */
        public String jid = "";
        public String photoUrl;
        public String nickname;
        public int age;
        public String country;
        public String about;
        public int status;
    }
}
