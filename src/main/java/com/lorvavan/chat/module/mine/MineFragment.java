/*
 * Builds the menu rows in code in initView, choosing them by role, then fills the header from the
 * chat core's current user and the account info. The header is refreshed on resume and on each
 * account change. Account changes arrive through a listener that initView adds and onDestroyView
 * removes.
 */
package com.lorvavan.chat.module.mine;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.FragmentMineBinding;
import com.lorvavan.chat.databinding.ItemMineBinding;
import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.mine.cloudalbum.CloudAlbumActivity;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ImageLoader;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;

/**
 * The mine tab: the own avatar, name, id, coins and VIP badge (for anchors their status), and the
 * entries to the own profile, the coin store, top fans, the anchor's work report and cloud album,
 * the account info and the settings.
 */
public class MineFragment extends BaseTabFragment<FragmentMineBinding> implements AccountChangeListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Rows appear in the order of these calls, since addItem appends each one to itemsLayout.
        addItem(R.drawable.ic_detail_edit, R.string.mine_profile, v -> {
            String jid = AccountManager.getInstance().getSelfJid();
            UserDetailActivity.start(getActivity(), jid, "mine", "mine");
        });
        // The coin store is offered to regular users only; anchors and agents get the work report
        // and cloud album instead.
        if (!AccountManager.isAnchorOrAgent()) {
            addItem(R.drawable.mine_vip, R.string.mine_coins, v -> BuyCoinActivity.start(getActivity(), "mine"));
        }
        addItem(R.drawable.heart_white, R.string.mine_top_fans, v -> TopFansActivity.start(getActivity()));
        if (AccountManager.isAnchorOrAgent()) {
            addItem(R.drawable.star_white, R.string.mine_work_report, v -> WorkReportActivity.start(getActivity()));
            addItem(R.drawable.ic_empty_conversation, R.string.mine_cloud_album, v -> CloudAlbumActivity.start(getActivity()));
        }
        addItem(R.drawable.report, R.string.mine_account_info,
                v -> new AccountInfoDialogFragment().show(getChildFragmentManager(), "AccountInfoDialogFragment"));
        addItem(R.drawable.ic_back, R.string.mine_settings, v -> SettingActivity.start(getActivity()));

        // The role is read once here; showAccount likewise refreshes the status view only for
        // anchors.
        binding.anchorStatusView.setVisibility(AccountManager.isAnchor() ? View.VISIBLE : View.GONE);
        AccountManager.getInstance().addListener(this);
        showAccount(AccountManager.getInstance().getAccountInfo());
    }

    private void addItem(int icon, int title, View.OnClickListener listener) {
        // attachToRoot true adds the inflated row to itemsLayout right away, so no addView is
        // needed.
        ItemMineBinding item = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_mine,
                binding.itemsLayout, true);
        item.icon.setImageResource(icon);
        item.title.setText(title);
        item.getRoot().setOnClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so changes made on other screens, such as bought coins, show
        // on return.
        showAccount(AccountManager.getInstance().getAccountInfo());
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Skipped when binding is null, as it may be when no view exists.
        if (binding != null) {
            showAccount(accountInfo);
        }
    }

    private void showAccount(VCProto.AccountInfo accountInfo) {
        User user = ChatCore.currentUser();
        // Name and avatar come from the chat core's user and stay as they were when there is none.
        if (user != null) {
            binding.nameText.setText(user.getName());
            ImageLoader.loadAvatar(binding.avatarImage, user.getAvatarURL());
        }
        if (accountInfo != null) {
            // The id line is left unchanged for null info, but the coin count below is still asked
            // for with it.
            binding.idText.setText(getString(R.string.user_id, accountInfo.id));
        }
        binding.coinsText.setText(String.valueOf(CoinWallet.getCoins(accountInfo)));
        binding.vipIcon.setVisibility(CoinWallet.isVip() ? View.VISIBLE : View.GONE);
        if (AccountManager.isAnchor()) {
            binding.anchorStatusView.updateStatus();
        }
    }

    @Override
    public void onDestroyView() {
        AccountManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
