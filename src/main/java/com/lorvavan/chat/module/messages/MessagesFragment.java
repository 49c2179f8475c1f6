package com.lorvavan.chat.module.messages;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.AbstractMessagesBinding;

/**
 * The home pager's messages tab. Its pager holds the conversation list, which reports the unread
 * total through unreadCountListener.
 */
public class MessagesFragment extends BaseTabFragment<AbstractMessagesBinding> {

    /** Told which page of the messages tab is shown. */
    public interface MessageTabListener {
        void onMessageTabChange(int tabIndex);
    }

    /** Told the unread count; messageType 0 is the conversation list. */
    public interface UnreadCountListener {
        void onUnreadMessageCountUpdate(int messageType, int messageCount);
    }

    public MessageTabListener messageTabListener;
    public UnreadCountListener unreadCountListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public void initView() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ConversationListFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (messageTabListener != null) {
                    messageTabListener.onMessageTabChange(position);
                }
            }
        });
    }

    void onUnreadCountChanged(int count) {
        if (unreadCountListener != null) {
            unreadCountListener.onUnreadMessageCountUpdate(0, count);
        }
    }
}
