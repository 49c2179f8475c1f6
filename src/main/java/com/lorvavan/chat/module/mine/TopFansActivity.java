/*
 * Lists the users ranked as top fans in a paged, pull-to-refresh list. Refresh resets pageIndex to
 * 0 and requests the first page; load-more requests with whatever pageIndex the last response
 * returned, and both share the same success and failure handling. Each request is bound to the
 * activity's DESTROY event, and every row is drawn by TopFanViewHolder, which opens the user's
 * detail page on tap.
 */
package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Top Fans page
 */
public class TopFansActivity extends VideoChatActivity<ActivityListBinding> {
    /**
     * Index sent with the next request; 0 means the first page, and after each successful response
     * it holds the index the server returned.
     */
    int pageIndex;

    public static void start(Context context) {
        Intent intent = new Intent(context, TopFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void initView() {
        EventTracker.trackEvent("event_me_top_fans_page_show");
        binding.toolbar.setTbTitle(R.string.mine_top_fans);

        // init takes the refresh listener, the load-more listener and the adapter callback, in
        // that order.
        binding.listView.init(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Resetting before the request makes the success handler replace
                                // the list rather than append to it.
                                pageIndex = 0;
                                ApiProvider.requestTopFans(bindUntilEvent(ActivityEvent.DESTROY), pageIndex,
                                        bindCallback(new ApiCallback<VCProto.RankResponse>() {
                                            @Override
                                            public void onSuccess(VCProto.RankResponse rankResponse) {
                                                // Load-more stays enabled only while the server
                                                // reports more pages.
                                                binding.listView.setLoadMoreEnabled(rankResponse.hasMore);
                                                VCProto.UserVCard[] topFans = rankResponse.topFans;
                                                List<VCProto.UserVCard> topFanList = new ArrayList<>();
                                                topFanList.addAll(Arrays.asList(topFans));
                                                // With pageIndex 0 the page replaces the data,
                                                // otherwise it is appended; for example, a refresh
                                                // returning index 20 shows page one, and the next
                                                // load-more sends 20 and appends its results.
                                                if (pageIndex == 0) {
                                                    binding.listView.setData(topFanList);
                                                } else {
                                                    binding.listView.addData(topFanList);
                                                }
                                                // The next-request index is taken from the response,
                                                // not computed here, and is updated only after the
                                                // data has been placed.
                                                pageIndex = rankResponse.index;
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                // On failure load-more is switched off, and null
                                                // goes to setData on the first page or to addData on
                                                // later ones; pageIndex is left unchanged.
                                                binding.listView.setLoadMoreEnabled(false);
                                                if (pageIndex == 0) {
                                                    binding.listView.setData(null);
                                                } else {
                                                    binding.listView.addData(null);
                                                }
                                            }
                                        }));
                            }
                        }, new OneLoadingLayout.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                // Load-more does not reset pageIndex, so it asks for the index
                                // stored by the previous success; its callbacks mirror the refresh
                                // ones.
                                ApiProvider.requestTopFans(bindUntilEvent(ActivityEvent.DESTROY), pageIndex,
                                        bindCallback(new ApiCallback<VCProto.RankResponse>() {
                                            @Override
                                            public void onSuccess(VCProto.RankResponse rankResponse) {
                                                binding.listView.setLoadMoreEnabled(rankResponse.hasMore);
                                                VCProto.UserVCard[] topFans = rankResponse.topFans;
                                                List<VCProto.UserVCard> topFanList = new ArrayList<>();
                                                topFanList.addAll(Arrays.asList(topFans));
                                                if (pageIndex == 0) {
                                                    binding.listView.setData(topFanList);
                                                } else {
                                                    binding.listView.addData(topFanList);
                                                }
                                                pageIndex = rankResponse.index;
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                binding.listView.setLoadMoreEnabled(false);
                                                if (pageIndex == 0) {
                                                    binding.listView.setData(null);
                                                } else {
                                                    binding.listView.addData(null);
                                                }
                                            }
                                        }));
                            }
                        },
                        new OneRecyclerAdapterCallback() {
                            @Override
                            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                                return new TopFanViewHolder(parent);
                            }

                            // Accepting every position means all rows use TopFanViewHolder.
                            @Override
                            public boolean accepts(int position, Object data) {
                                return true;
                            }
                        }
                );
        binding.listView.setEmptyText(R.string.top_fans_empty_tips);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Row holder built on the item_top_fans layout; bind casts the item to UserVCard and fills in
     * rank, name, VIP badge, weekly value and avatar.
     */
    final class TopFanViewHolder extends OneRecyclerViewHolder {
        public TopFanViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_top_fans);
        }

        @Override
        public void bind(int position, Object data) {
            final VCProto.UserVCard userVCard = (VCProto.UserVCard) data;
            // The click listener is replaced on each bind, so a recycled row opens the user it
            // currently shows, passing topfan_list as both source and parent.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailActivity.start(TopFansActivity.this, userVCard.jid, "topfan_list", "topfan_list");
                }
            });

            TextView tvRank = itemView.findViewById(R.id.tv_rank);
            ImageView ivIcon = itemView.findViewById(R.id.icon);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvCharm = itemView.findViewById(R.id.tv_charm);

            // Rank is the 1-based list position, so position 0 shows 1; it follows list order
            // rather than any rank field.
            tvRank.setText(String.valueOf(position + 1));
            tvName.setText(userVCard.nickName);
            Drawable vipIcon = null;
            // setCompoundDrawables draws a drawable only within its bounds, so the badge is given
            // a 14dp square before use.
            if (userVCard.isVip) {
                vipIcon = getResources().getDrawable(R.drawable.mine_vip);
                int size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(14);
                vipIcon.setBounds(0, 0, size, size);
            }
            // Passing null for non-VIP users clears a badge left over from an earlier bind of a
            // recycled row.
            tvName.setCompoundDrawables(vipIcon, null, null, null);
            tvCharm.setText(String.valueOf(userVCard.weeklyTycoons));

            ImageLoader.loadAvatar(ivIcon, userVCard.avatarUrl);
        }
    }
}
