/*
 * Maps an inflated layout's root view to its generated binding object for the Android data binding
 * library. getDataBinder looks up the layout resource id in layoutIds to get a dense index from 1
 * to 300. It then reads the root view's tag and passes both to one of five switch helpers, chosen
 * by index range; each helper checks the tag string and either builds the matching binding class
 * or throws. getLayoutId goes the other way, from a tag string back to a resource id, through the
 * LayoutTagLookup map. The index table, the five switches and the tag map share one numbering and
 * one alphabetical order, so adding or removing a layout means changing all of them together.
 */
package com.lorvavan.chat;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ActivityAboutUsBinding;
import com.lorvavan.chat.databinding.ActivityAnchorVideosBinding;
import com.lorvavan.chat.databinding.ActivityBaseFragmentBinding;
import com.lorvavan.chat.databinding.ActivityBillingBinding;
import com.lorvavan.chat.databinding.RewardCardBinding;
import com.lorvavan.chat.databinding.ActivityBindPhoneTransparentBinding;
import com.lorvavan.chat.databinding.ActivityBuyCoinsBinding;
import com.lorvavan.chat.databinding.ActivityChatTimeBinding;
import com.lorvavan.chat.databinding.ActivityCloudAlbumBinding;
import com.lorvavan.chat.databinding.ActivityCloudAlbumUploadBinding;
import com.lorvavan.chat.databinding.ActivityContactUsBinding;
import com.lorvavan.chat.databinding.ActivityDisplayPictureBinding;
import com.lorvavan.chat.databinding.ActivityFortumoCountriesBinding;
import com.lorvavan.chat.databinding.ActivityFortumoProductsBinding;
import com.lorvavan.chat.databinding.ActivityGameBinding;
import com.lorvavan.chat.databinding.ActivityGreetBinding;
import com.lorvavan.chat.databinding.ActivityGudieVideoBinding;
import com.lorvavan.chat.databinding.ActivityGuideRechargeBinding;
import com.lorvavan.chat.databinding.ActivityHomeBinding;
import com.lorvavan.chat.databinding.ActivityIncomeBinding;
import com.lorvavan.chat.databinding.ActivityLanguageEditBinding;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.databinding.ActivityLiveBinding;
import com.lorvavan.chat.databinding.ActivityLoginBinding;
import com.lorvavan.chat.databinding.ActivityLuckDrawBinding;
import com.lorvavan.chat.databinding.ActivityMessageChatBinding;
import com.lorvavan.chat.databinding.ActivityPayProductsBinding;
import com.lorvavan.chat.databinding.ActivityPaytmProductsBinding;
import com.lorvavan.chat.databinding.ActivityPrizeBinding;
import com.lorvavan.chat.databinding.ActivityRecentPayUserBinding;
import com.lorvavan.chat.databinding.ActivitySelectCitiesBinding;
import com.lorvavan.chat.databinding.ActivitySelectCountryBinding;
import com.lorvavan.chat.databinding.ActivitySettingBinding;
import com.lorvavan.chat.databinding.ActivitySplashBinding;
import com.lorvavan.chat.databinding.ActivityTextEditBinding;
import com.lorvavan.chat.databinding.ActivityUploadPreviewBinding;
import com.lorvavan.chat.databinding.ActivityVideoPhotoBinding;
import com.lorvavan.chat.databinding.ActivityViewPagerBinding;
import com.lorvavan.chat.databinding.ActivityWorkReportBinding;
import com.lorvavan.chat.databinding.BeautyLayoutBinding;
import com.lorvavan.chat.databinding.CameraLayoutBinding;
import com.lorvavan.chat.databinding.CameraPreviewLayoutBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverChatInviteBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverDemandGiftBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverGiftBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverManagerBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverPictureBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverStickerBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverTextBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverVideoBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverVideoCallBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverVoiceBinding;
import com.lorvavan.chat.databinding.ChatItemSendChatInviteBinding;
import com.lorvavan.chat.databinding.ChatItemSendDemandGiftBinding;
import com.lorvavan.chat.databinding.ChatItemSendGiftBinding;
import com.lorvavan.chat.databinding.ChatItemSendPictureBinding;
import com.lorvavan.chat.databinding.ChatItemSendStickerBinding;
import com.lorvavan.chat.databinding.ChatItemSendTextBinding;
import com.lorvavan.chat.databinding.ChatItemSendVideoBinding;
import com.lorvavan.chat.databinding.ChatItemSendVideoCallBinding;
import com.lorvavan.chat.databinding.ChatItemSendVoiceBinding;
import com.lorvavan.chat.databinding.ConsumeFreeMessageRemainItemBinding;
import com.lorvavan.chat.databinding.CustomToolbarViewBinding;
import com.lorvavan.chat.databinding.DialogAccountInfoBinding;
import com.lorvavan.chat.databinding.DialogAccountLoginBinding;
import com.lorvavan.chat.databinding.DialogAnchorBottomBinding;
import com.lorvavan.chat.databinding.DialogBalanceNotEnoughBinding;
import com.lorvavan.chat.databinding.DialogBaseBinding;
import com.lorvavan.chat.databinding.DialogBlockBinding;
import com.lorvavan.chat.databinding.DialogBottomBinding;
import com.lorvavan.chat.databinding.DialogBtnLayoutBinding;
import com.lorvavan.chat.databinding.DialogCloudAnchorsBinding;
import com.lorvavan.chat.databinding.DialogConisNotEnoughBinding;
import com.lorvavan.chat.databinding.DialogConnectionConflictBinding;
import com.lorvavan.chat.databinding.DialogCountDownBinding;
import com.lorvavan.chat.databinding.DialogDailyRewardBinding;
import com.lorvavan.chat.databinding.DialogEditExitBinding;
import com.lorvavan.chat.databinding.DialogFacebookMigrateBinding;
import com.lorvavan.chat.databinding.DialogGreenBinding;
import com.lorvavan.chat.databinding.DialogGreetLanguageChoseListBinding;
import com.lorvavan.chat.databinding.DialogLearnMoreBinding;
import com.lorvavan.chat.databinding.DialogLiveRechargeBinding;
import com.lorvavan.chat.databinding.DialogLoginReminderBinding;
import com.lorvavan.chat.databinding.DialogLogoutReminderBinding;
import com.lorvavan.chat.databinding.DialogManagerMessageFailBinding;
import com.lorvavan.chat.databinding.DialogManagerMessageSuccessBinding;
import com.lorvavan.chat.databinding.DialogMigrateSuccessBinding;
import com.lorvavan.chat.databinding.DialogMultiPaymentBinding;
import com.lorvavan.chat.databinding.DialogPermissionRequirementBinding;
import com.lorvavan.chat.databinding.DialogPrivateChatBinding;
import com.lorvavan.chat.databinding.DialogPrivateChatRejectBinding;
import com.lorvavan.chat.databinding.DialogProgressBinding;
import com.lorvavan.chat.databinding.DialogRateEnjoyBinding;
import com.lorvavan.chat.databinding.DialogRateFiveStarBinding;
import com.lorvavan.chat.databinding.DialogRateSuggestionBinding;
import com.lorvavan.chat.databinding.DialogRechargeBinding;
import com.lorvavan.chat.databinding.DialogRechargeCoinsBinding;
import com.lorvavan.chat.databinding.DialogReminderBinding;
import com.lorvavan.chat.databinding.DialogReminderWhiteBinding;
import com.lorvavan.chat.databinding.DialogReportBinding;
import com.lorvavan.chat.databinding.DialogRetryBinding;
import com.lorvavan.chat.databinding.DialogRewardSmsRuleBinding;
import com.lorvavan.chat.databinding.DialogShareBinding;
import com.lorvavan.chat.databinding.DialogSimpleBinding;
import com.lorvavan.chat.databinding.DialogSkipBinding;
import com.lorvavan.chat.databinding.DialogStarInfoBinding;
import com.lorvavan.chat.databinding.DialogTipCreateAccountBinding;
import com.lorvavan.chat.databinding.DialogUnblockBinding;
import com.lorvavan.chat.databinding.DialogVerifyBinding;
import com.lorvavan.chat.databinding.DialogVideoChatCloseBinding;
import com.lorvavan.chat.databinding.DialogVideoInsufficientBinding;
import com.lorvavan.chat.databinding.DialogVideoVipSubscribeBinding;
import com.lorvavan.chat.databinding.DialogVideoVipSubscribeSuccessBinding;
import com.lorvavan.chat.databinding.DialogVipBinding;
import com.lorvavan.chat.databinding.CoinsDialogBinding;
import com.lorvavan.chat.databinding.MatchTabBinding;
import com.lorvavan.chat.databinding.ImageButtonBinding;
import com.lorvavan.chat.databinding.RecyclerEmptyBinding;
import com.lorvavan.chat.databinding.VideoPlayerBinding;
import com.lorvavan.chat.databinding.MatchCardBinding;
import com.lorvavan.chat.databinding.RefreshListBinding;
import com.lorvavan.chat.databinding.ContainerBinding;
import com.lorvavan.chat.databinding.FragmentGameCenterBindingImpl;
import com.lorvavan.chat.databinding.FragmentViewPagerBindingImpl;
import com.lorvavan.chat.databinding.ViewCancelConfirmBindingImpl;
import com.lorvavan.chat.databinding.ItemImageBindingImpl;
import com.lorvavan.chat.databinding.RecyclerEmptyBindingImpl;
import com.lorvavan.chat.databinding.FragmentVideoChatBindingImpl;
import com.lorvavan.chat.databinding.CardBinding;
import com.lorvavan.chat.databinding.ItemCardBinding;
import com.lorvavan.chat.databinding.MatchBinding;
import com.lorvavan.chat.databinding.ChatAnchorBinding;
import com.lorvavan.chat.databinding.ChatUserBinding;
import com.lorvavan.chat.databinding.FragmentMessagesBinding;
import com.lorvavan.chat.databinding.FragmentMineBinding;
import com.lorvavan.chat.databinding.FragmentPagerBinding;
import com.lorvavan.chat.databinding.FragmentPermissionDialogBinding;
import com.lorvavan.chat.databinding.FragmentPhoneBindDialogBinding;
import com.lorvavan.chat.databinding.FragmentRankDetailBinding;
import com.lorvavan.chat.databinding.FragmentRankSwitchBinding;
import com.lorvavan.chat.databinding.EmojiUnlockPagerBinding;
import com.lorvavan.chat.databinding.UnlockCardBinding;
import com.lorvavan.chat.databinding.UserDetailBindingImpl;
import com.lorvavan.chat.databinding.FragmentUserEditBinding;
import com.lorvavan.chat.databinding.FragmentVideoHistoryBinding;
import com.lorvavan.chat.databinding.LikeFragmentBinding;
import com.lorvavan.chat.databinding.FragmentWaitingBinding;
import com.lorvavan.chat.databinding.FreeInviteMessageItemBinding;
import com.lorvavan.chat.databinding.FreeMessageEmptyLayoutBinding;
import com.lorvavan.chat.databinding.HotFilterBinding;
import com.lorvavan.chat.databinding.HotItemUserInfoBinding;
import com.lorvavan.chat.databinding.HotLayoutBinding;
import com.lorvavan.chat.databinding.ImageCropLayoutBinding;
import com.lorvavan.chat.databinding.InappIncludeBinding;
import com.lorvavan.chat.databinding.ItemAboutUsViewBinding;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.databinding.ItemCharmRankBinding;
import com.lorvavan.chat.databinding.ItemCharmingRankTopBinding;
import com.lorvavan.chat.databinding.ItemChatAnchorFooterBinding;
import com.lorvavan.chat.databinding.ItemChatFooterBinding;
import com.lorvavan.chat.databinding.ItemChatHeaderBinding;
import com.lorvavan.chat.databinding.ItemChatOfficeFooterBinding;
import com.lorvavan.chat.databinding.ItemCloudAlbumBinding;
import com.lorvavan.chat.databinding.ItemCloudAlbumAddBinding;
import com.lorvavan.chat.databinding.ItemConversationBinding;
import com.lorvavan.chat.databinding.ItemDailyReportBinding;
import com.lorvavan.chat.databinding.ItemFollowBinding;
import com.lorvavan.chat.databinding.ItemFpayCountryBinding;
import com.lorvavan.chat.databinding.ItemGiftBinding;
import com.lorvavan.chat.databinding.ItemGreetAnchorInfoBinding;
import com.lorvavan.chat.databinding.ItemLikeBinding;
import com.lorvavan.chat.databinding.ItemMessageDiviceBinding;
import com.lorvavan.chat.databinding.ItemMessageLoadBinding;
import com.lorvavan.chat.databinding.ItemMineBinding;
import com.lorvavan.chat.databinding.ItemPermissionStatusBinding;
import com.lorvavan.chat.databinding.ItemPhoneBindingBinding;
import com.lorvavan.chat.databinding.ItemRadioBinding;
import com.lorvavan.chat.databinding.ItemReceivedGiftBinding;
import com.lorvavan.chat.databinding.ItemRecentPayBinding;
import com.lorvavan.chat.databinding.ItemRecentPayUserBinding;
import com.lorvavan.chat.databinding.ItemRichRankBinding;
import com.lorvavan.chat.databinding.ItemRichRankTopBinding;
import com.lorvavan.chat.databinding.ItemSelectCountryBinding;
import com.lorvavan.chat.databinding.ItemSettingViewBinding;
import com.lorvavan.chat.databinding.ItemStickerImageBinding;
import com.lorvavan.chat.databinding.ItemTextBinding;
import com.lorvavan.chat.databinding.ItemTimeLineBinding;
import com.lorvavan.chat.databinding.ItemUserBannerBinding;
import com.lorvavan.chat.databinding.ItemUserInfoBinding;
import com.lorvavan.chat.databinding.ItemVideoHistoryBinding;
import com.lorvavan.chat.databinding.ItemViewCodaPayProductBinding;
import com.lorvavan.chat.databinding.ItemViewFtProductBinding;
import com.lorvavan.chat.databinding.ItemViewGpayPayProductBinding;
import com.lorvavan.chat.databinding.ItemViewPaytmPayProductBinding;
import com.lorvavan.chat.databinding.LayoutAnchorSmsStatusBinding;
import com.lorvavan.chat.databinding.LayoutAnchorVideoLockedBinding;
import com.lorvavan.chat.databinding.LayoutCloudAlbumEmptyBinding;
import com.lorvavan.chat.databinding.LayoutEmojiUnlockBinding;
import com.lorvavan.chat.databinding.LayoutEmptyDataBinding;
import com.lorvavan.chat.databinding.LayoutMessageGiftBinding;
import com.lorvavan.chat.databinding.LayoutMultiPaymentItemBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindFailedBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindSuccessBinding;
import com.lorvavan.chat.databinding.LayoutPhoneBindWarningBinding;
import com.lorvavan.chat.databinding.LayoutRankTypeBinding;
import com.lorvavan.chat.databinding.LayoutUserBinding;
import com.lorvavan.chat.databinding.LearnMoreContentBinding;
import com.lorvavan.chat.databinding.LearnMoreContentNoTitleBinding;
import com.lorvavan.chat.databinding.LoadingLayoutBinding;
import com.lorvavan.chat.databinding.LuckItemViewBinding;
import com.lorvavan.chat.databinding.MatchFilterBindingImpl;
import com.lorvavan.chat.databinding.MatchSearchingBindingImpl;
import com.lorvavan.chat.databinding.MatchHomeBindingImpl;
import com.lorvavan.chat.databinding.MatchSuccessBindingImpl;
import com.lorvavan.chat.databinding.TitleBindingImpl;
import com.lorvavan.chat.databinding.SendBindingImpl;
import com.lorvavan.chat.databinding.CoinsBindingImpl;
import com.lorvavan.chat.databinding.MessagesCoinRechargeBinding;
import com.lorvavan.chat.databinding.MigrateDialogBinding;
import com.lorvavan.chat.databinding.MultiPaymentDetailItemBinding;
import com.lorvavan.chat.databinding.PickGalleryDialogItemBinding;
import com.lorvavan.chat.databinding.PickGalleryLayoutBinding;
import com.lorvavan.chat.databinding.PopwindowDeleteConversationBinding;
import com.lorvavan.chat.databinding.PopwindowMessageLongClickBinding;
import com.lorvavan.chat.databinding.PrePaymentDialogLayoutBinding;
import com.lorvavan.chat.databinding.PrePaymentItemLayoutBinding;
import com.lorvavan.chat.databinding.RadioGroupProfileBinding;
import com.lorvavan.chat.databinding.RatingDialogBinding;
import com.lorvavan.chat.databinding.SkuitemFlagViewBinding;
import com.lorvavan.chat.databinding.StickerItemBinding;
import com.lorvavan.chat.databinding.StickerLayoutBinding;
import com.lorvavan.chat.databinding.TabStickerBinding;
import com.lorvavan.chat.databinding.TabVideoEmojiBinding;
import com.lorvavan.chat.databinding.ToastBinding;
import com.lorvavan.chat.databinding.ToolbarBinding;
import com.lorvavan.chat.databinding.ToolbarAlbumBinding;
import com.lorvavan.chat.databinding.ToolbarDetailBinding;
import com.lorvavan.chat.databinding.VideoBeautyBinding;
import com.lorvavan.chat.databinding.VideoEmojiItemBinding;
import com.lorvavan.chat.databinding.VideoEmojisBinding;
import com.lorvavan.chat.databinding.VideoGiftsBinding;
import com.lorvavan.chat.databinding.VideoMessageInputBinding;
import com.lorvavan.chat.databinding.VideoPropItemBinding;
import com.lorvavan.chat.databinding.VideoReceivedEmojiItemViewBinding;
import com.lorvavan.chat.databinding.VideoReceivedGiftItemViewBinding;
import com.lorvavan.chat.databinding.VideoReceivedTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoRechargeBinding;
import com.lorvavan.chat.databinding.VideoSentEmojiItemViewBinding;
import com.lorvavan.chat.databinding.VideoSentGiftItemViewBinding;
import com.lorvavan.chat.databinding.VideoSentTextItemViewBinding;
import com.lorvavan.chat.databinding.VideoSkuItemBinding;
import com.lorvavan.chat.databinding.VideoStickerItemBinding;
import com.lorvavan.chat.databinding.VideoStickersBinding;
import com.lorvavan.chat.databinding.VideoVipSubscribeItemViewBinding;
import com.lorvavan.chat.databinding.VideoWidgetsFragmentBinding;
import com.lorvavan.chat.databinding.ViewAlarmBinding;
import com.lorvavan.chat.databinding.ViewAlbumBinding;
import com.lorvavan.chat.databinding.ViewAlbumImageBinding;
import com.lorvavan.chat.databinding.ViewAlbumItemBinding;
import com.lorvavan.chat.databinding.ViewAlbumVideoBinding;
import com.lorvavan.chat.databinding.ViewBuyCoinsBinding;
import com.lorvavan.chat.databinding.ViewChatBarBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneDislikedBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneLikedBinding;
import com.lorvavan.chat.databinding.ViewChatBarSceneNoRelationBinding;
import com.lorvavan.chat.databinding.ViewCityGroupBinding;
import com.lorvavan.chat.databinding.ViewCoinsNumberBinding;
import com.lorvavan.chat.databinding.ViewCountDownBinding;
import com.lorvavan.chat.databinding.ViewDetailVideoBinding;
import com.lorvavan.chat.databinding.ViewEmptyBinding;
import com.lorvavan.chat.databinding.ViewImageViewBinding;
import com.lorvavan.chat.databinding.ViewItemCloudAnchorBinding;
import com.lorvavan.chat.databinding.ViewItemDialogRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemLiveDialogRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemLiveSuggestRechargeBinding;
import com.lorvavan.chat.databinding.ViewItemVipBinding;
import com.lorvavan.chat.databinding.ViewLikeShipEmptyBinding;
import com.lorvavan.chat.databinding.ViewMessageStickerBinding;
import com.lorvavan.chat.databinding.ViewMgrmessageItemBinding;
import com.lorvavan.chat.databinding.ViewNotVipBinding;
import com.lorvavan.chat.databinding.ViewPayHelpBinding;
import com.lorvavan.chat.databinding.ViewReceivedGiftsBinding;
import com.lorvavan.chat.databinding.ViewRecyclerBinding;
import com.lorvavan.chat.databinding.ViewSendStateBinding;
import com.lorvavan.chat.databinding.ViewSmsCountDownBinding;
import com.lorvavan.chat.databinding.ViewStatusItemBinding;
import com.lorvavan.chat.databinding.ViewTopFansBinding;
import com.lorvavan.chat.databinding.ViewTranslationStateBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueBinding;
import com.lorvavan.chat.databinding.ViewTrumpetQueueTrBinding;
import com.lorvavan.chat.databinding.ViewUserItemBinding;
import com.lorvavan.chat.databinding.ViewUserItemHintBinding;
import com.lorvavan.chat.databinding.ViewVipBinding;
import com.lorvavan.chat.databinding.ViewVipPriceBinding;
import com.lorvavan.chat.databinding.VipPriceItemBinding;
import com.lorvavan.chat.databinding.VipPurchaseBinding;
import com.lorvavan.chat.databinding.VipViewPagerItemBinding;
import com.lorvavan.chat.databinding.WebPaymentLayoutBinding;
import com.lorvavan.chat.databinding.WebviewLayoutBinding;
import com.lorvavan.chat.databinding.WorkReportIndexItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled by the two static initializers. Instances have no fields
 * of their own, and every instance reads the same tables. Both getDataBinder overloads,
 * getLayoutId and collectDependencies are the library-facing entry points; the five
 * internalGetViewDataBinding helpers are private and reached only through the single-view
 * getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to an internal index from 1 to 300.
  private static final SparseIntArray layoutIds = new SparseIntArray(300);
  static {
    // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
    // put, and getDataBinder reads 0 as "not mapped". If activity_about_us were given 0, it would
    // look unknown and getDataBinder would return null for it instead of building
    // ActivityAboutUsBinding.
    layoutIds.put(R.layout.activity_about_us, 1);
    // Indices follow the alphabetical order of the layout names with no gaps, so the nth name gets
    // n. For example, activity_bind_phone at 5 comes before activity_bind_phone_transparent at 6
    // because the shorter name sorts first. Each number here must equal the case label that builds
    // the layout's binding in one of the helper switches.
    layoutIds.put(R.layout.activity_anchor_videos, 2);
    layoutIds.put(R.layout.activity_base_fragment, 3);
    layoutIds.put(R.layout.activity_billing, 4);
    // activity_bind_phone takes index 5. Its case in internalGetViewDataBinding0 builds
    // RewardCardBinding, so the class that comes back does not follow the layout's name.
    layoutIds.put(R.layout.activity_bind_phone, 5);
    layoutIds.put(R.layout.activity_bind_phone_transparent, 6);
    layoutIds.put(R.layout.activity_buy_coins, 7);
    layoutIds.put(R.layout.activity_chat_time, 8);
    layoutIds.put(R.layout.activity_cloud_album, 9);
    layoutIds.put(R.layout.activity_cloud_album_upload, 10);
    layoutIds.put(R.layout.activity_contact_us, 11);
    layoutIds.put(R.layout.activity_display_picture, 12);
    layoutIds.put(R.layout.activity_fortumo_countries, 13);
    layoutIds.put(R.layout.activity_fortumo_products, 14);
    layoutIds.put(R.layout.activity_game, 15);
    layoutIds.put(R.layout.activity_greet, 16);
    layoutIds.put(R.layout.activity_gudie_video, 17);
    // activity_gudie_video (17) sorts before activity_guide_recharge (18) because "gud" comes
    // before "gui". The table keys on the resource name exactly as spelled, so the tag check in
    // case 17 uses the same spelling.
    layoutIds.put(R.layout.activity_guide_recharge, 18);
    layoutIds.put(R.layout.activity_home, 19);
    layoutIds.put(R.layout.activity_income, 20);
    layoutIds.put(R.layout.activity_language_edit, 21);
    layoutIds.put(R.layout.activity_list, 22);
    layoutIds.put(R.layout.activity_live, 23);
    layoutIds.put(R.layout.activity_login, 24);
    layoutIds.put(R.layout.activity_luck_draw, 25);
    layoutIds.put(R.layout.activity_message_chat, 26);
    layoutIds.put(R.layout.activity_pay_products, 27);
    layoutIds.put(R.layout.activity_paytm_products, 28);
    layoutIds.put(R.layout.activity_prize, 29);
    layoutIds.put(R.layout.activity_recent_pay_user, 30);
    layoutIds.put(R.layout.activity_select_cities, 31);
    layoutIds.put(R.layout.activity_select_country, 32);
    layoutIds.put(R.layout.activity_setting, 33);
    layoutIds.put(R.layout.activity_splash, 34);
    layoutIds.put(R.layout.activity_text_edit, 35);
    layoutIds.put(R.layout.activity_upload_preview, 36);
    layoutIds.put(R.layout.activity_video_photo, 37);
    layoutIds.put(R.layout.activity_viewpager, 38);
    layoutIds.put(R.layout.activity_work_report, 39);
    layoutIds.put(R.layout.beauty_layout, 40);
    layoutIds.put(R.layout.camera_layout, 41);
    layoutIds.put(R.layout.camera_preview_layout, 42);
    layoutIds.put(R.layout.chat_item_receiver_chat_invite, 43);
    layoutIds.put(R.layout.chat_item_receiver_demand_gift, 44);
    layoutIds.put(R.layout.chat_item_receiver_gift, 45);
    layoutIds.put(R.layout.chat_item_receiver_manager, 46);
    layoutIds.put(R.layout.chat_item_receiver_match_text, 47);
    layoutIds.put(R.layout.chat_item_receiver_picture, 48);
    layoutIds.put(R.layout.chat_item_receiver_sticker, 49);
    // Index 50 is the last one handled by internalGetViewDataBinding0. getDataBinder's first range
    // test, localizedLayoutId <= 50, must keep the same cut point.
    layoutIds.put(R.layout.chat_item_receiver_text, 50);
    // Index 51 is the first one sent to internalGetViewDataBinding1. The cut points 50, 100, 185
    // and 250 in getDataBinder must match where each helper's switch begins; otherwise an index
    // reaches a helper that has no case for it, and that helper returns null.
    layoutIds.put(R.layout.chat_item_receiver_video, 51);
    layoutIds.put(R.layout.chat_item_receiver_video_call, 52);
    layoutIds.put(R.layout.chat_item_receiver_voice, 53);
    layoutIds.put(R.layout.chat_item_send_chat_invite, 54);
    layoutIds.put(R.layout.chat_item_send_demand_gift, 55);
    layoutIds.put(R.layout.chat_item_send_gift, 56);
    layoutIds.put(R.layout.chat_item_send_picture, 57);
    layoutIds.put(R.layout.chat_item_send_sticker, 58);
    layoutIds.put(R.layout.chat_item_send_text, 59);
    layoutIds.put(R.layout.chat_item_send_video, 60);
    layoutIds.put(R.layout.chat_item_send_video_call, 61);
    layoutIds.put(R.layout.chat_item_send_voice, 62);
    layoutIds.put(R.layout.consume_free_message_remain_item, 63);
    layoutIds.put(R.layout.custom_toolbar_view, 64);
    layoutIds.put(R.layout.dialog_account_info, 65);
    layoutIds.put(R.layout.dialog_account_login, 66);
    layoutIds.put(R.layout.dialog_anchor_bottom, 67);
    layoutIds.put(R.layout.dialog_balance_not_enough, 68);
    layoutIds.put(R.layout.dialog_base, 69);
    layoutIds.put(R.layout.dialog_block, 70);
    layoutIds.put(R.layout.dialog_bottom, 71);
    layoutIds.put(R.layout.dialog_btn_layout, 72);
    layoutIds.put(R.layout.dialog_cloud_anchors, 73);
    layoutIds.put(R.layout.dialog_conis_not_enough, 74);
    layoutIds.put(R.layout.dialog_connection_conflict, 75);
    layoutIds.put(R.layout.dialog_count_down, 76);
    layoutIds.put(R.layout.dialog_daily_reward, 77);
    layoutIds.put(R.layout.dialog_edit_exit, 78);
    layoutIds.put(R.layout.dialog_facebook_migrate, 79);
    layoutIds.put(R.layout.dialog_green, 80);
    layoutIds.put(R.layout.dialog_greet_language_chose_list, 81);
    layoutIds.put(R.layout.dialog_learn_more, 82);
    layoutIds.put(R.layout.dialog_live_recharge, 83);
    layoutIds.put(R.layout.dialog_login_reminder, 84);
    layoutIds.put(R.layout.dialog_logout_reminder, 85);
    layoutIds.put(R.layout.dialog_manager_message_fail, 86);
    layoutIds.put(R.layout.dialog_manager_message_success, 87);
    layoutIds.put(R.layout.dialog_migrate_success, 88);
    layoutIds.put(R.layout.dialog_multi_payment, 89);
    layoutIds.put(R.layout.dialog_permission_requirement, 90);
    layoutIds.put(R.layout.dialog_private_chat, 91);
    layoutIds.put(R.layout.dialog_private_chat_reject, 92);
    layoutIds.put(R.layout.dialog_progress, 93);
    layoutIds.put(R.layout.dialog_rate_enjoy, 94);
    layoutIds.put(R.layout.dialog_rate_five_star, 95);
    layoutIds.put(R.layout.dialog_rate_suggestion, 96);
    layoutIds.put(R.layout.dialog_recharge, 97);
    layoutIds.put(R.layout.dialog_recharge_coins, 98);
    layoutIds.put(R.layout.dialog_reminder, 99);
    // Index 100 closes the range of internalGetViewDataBinding1. That helper, like the first,
    // covers exactly 50 consecutive indices.
    layoutIds.put(R.layout.dialog_reminder_white, 100);
    // Index 101 opens internalGetViewDataBinding2, which runs to 185. At 85 cases it is the
    // largest of the five helpers, so the ranges are not equal in size.
    layoutIds.put(R.layout.dialog_report, 101);
    layoutIds.put(R.layout.dialog_retry, 102);
    layoutIds.put(R.layout.dialog_reward_sms_rule, 103);
    layoutIds.put(R.layout.dialog_share, 104);
    layoutIds.put(R.layout.dialog_simple, 105);
    layoutIds.put(R.layout.dialog_skip, 106);
    layoutIds.put(R.layout.dialog_star_info, 107);
    layoutIds.put(R.layout.dialog_tip_create_account, 108);
    layoutIds.put(R.layout.dialog_unblock, 109);
    layoutIds.put(R.layout.dialog_verify, 110);
    layoutIds.put(R.layout.dialog_video_chat_close, 111);
    layoutIds.put(R.layout.dialog_video_insufficient, 112);
    layoutIds.put(R.layout.dialog_video_vip_subscribe, 113);
    layoutIds.put(R.layout.dialog_video_vip_subscribe_success, 114);
    layoutIds.put(R.layout.dialog_vip, 115);
    // dialog_vip_gift at 116 is built as CoinsDialogBinding, and discover_layout at 117 as
    // MatchTabBinding. From about here to fragment_unlock_message at 143, many layouts map to
    // binding classes whose names differ from the layout name, so the case body decides the type,
    // not this table.
    layoutIds.put(R.layout.dialog_vip_gift, 116);
    layoutIds.put(R.layout.discover_layout, 117);
    layoutIds.put(R.layout.fix_image_item, 118);
    layoutIds.put(R.layout.fragment_anchor_list, 119);
    layoutIds.put(R.layout.fragment_anchor_video, 120);
    layoutIds.put(R.layout.fragment_connecting, 121);
    layoutIds.put(R.layout.fragment_conversation_list, 122);
    layoutIds.put(R.layout.fragment_daily_report, 123);
    layoutIds.put(R.layout.fragment_game_center, 124);
    layoutIds.put(R.layout.fragment_gift, 125);
    layoutIds.put(R.layout.fragment_illegal_name, 126);
    layoutIds.put(R.layout.fragment_image, 127);
    // fragment_like (128) and fragment_anchor_list (119) lead to two different classes,
    // RecyclerEmptyBindingImpl and RecyclerEmptyBinding. One index cannot be reused for the other,
    // even though the class names are close.
    layoutIds.put(R.layout.fragment_like, 128);
    layoutIds.put(R.layout.fragment_live, 129);
    layoutIds.put(R.layout.fragment_maintanance_dialog, 130);
    layoutIds.put(R.layout.fragment_maintanance_prepare_dialog, 131);
    layoutIds.put(R.layout.fragment_match, 132);
    layoutIds.put(R.layout.fragment_message_anchor, 133);
    layoutIds.put(R.layout.fragment_message_content, 134);
    layoutIds.put(R.layout.fragment_messages, 135);
    layoutIds.put(R.layout.fragment_mine, 136);
    layoutIds.put(R.layout.fragment_pager, 137);
    layoutIds.put(R.layout.fragment_permission_dialog, 138);
    layoutIds.put(R.layout.fragment_phone_bind_dialog, 139);
    layoutIds.put(R.layout.fragment_rank_detail, 140);
    layoutIds.put(R.layout.fragment_rank_switch, 141);
    layoutIds.put(R.layout.fragment_sticker, 142);
    layoutIds.put(R.layout.fragment_unlock_message, 143);
    layoutIds.put(R.layout.fragment_user_detail, 144);
    layoutIds.put(R.layout.fragment_user_edit, 145);
    layoutIds.put(R.layout.fragment_video_history, 146);
    // fragment_viewpager at 147 is built as LikeFragmentBinding, while fragment_gift at 125 is
    // built as FragmentViewPagerBindingImpl. The name that looks like fragment_viewpager's belongs
    // to another index.
    layoutIds.put(R.layout.fragment_viewpager, 147);
    layoutIds.put(R.layout.fragment_waiting, 148);
    layoutIds.put(R.layout.free_invite_message_item, 149);
    layoutIds.put(R.layout.free_message_empty_layout, 150);
    layoutIds.put(R.layout.hot_filter, 151);
    layoutIds.put(R.layout.hot_item_user_info, 152);
    layoutIds.put(R.layout.hot_layout, 153);
    layoutIds.put(R.layout.image_crop_layout, 154);
    layoutIds.put(R.layout.inapp_include, 155);
    layoutIds.put(R.layout.item_about_us_view, 156);
    layoutIds.put(R.layout.item_blocked_user, 157);
    layoutIds.put(R.layout.item_charm_rank, 158);
    layoutIds.put(R.layout.item_charming_rank_top, 159);
    layoutIds.put(R.layout.item_chat_anchor_footer, 160);
    layoutIds.put(R.layout.item_chat_footer, 161);
    layoutIds.put(R.layout.item_chat_header, 162);
    layoutIds.put(R.layout.item_chat_office_footer, 163);
    layoutIds.put(R.layout.item_cloud_album, 164);
    layoutIds.put(R.layout.item_cloud_album_add, 165);
    layoutIds.put(R.layout.item_conversation, 166);
    layoutIds.put(R.layout.item_daily_report, 167);
    layoutIds.put(R.layout.item_follow, 168);
    layoutIds.put(R.layout.item_fpay_country, 169);
    layoutIds.put(R.layout.item_gift, 170);
    layoutIds.put(R.layout.item_greet_anchor_info, 171);
    layoutIds.put(R.layout.item_like, 172);
    layoutIds.put(R.layout.item_message_divice, 173);
    layoutIds.put(R.layout.item_message_load, 174);
    layoutIds.put(R.layout.item_mine, 175);
    layoutIds.put(R.layout.item_permission_status, 176);
    layoutIds.put(R.layout.item_phone_binding, 177);
    layoutIds.put(R.layout.item_radio, 178);
    layoutIds.put(R.layout.item_received_gift, 179);
    layoutIds.put(R.layout.item_recent_pay, 180);
    layoutIds.put(R.layout.item_recent_pay_user, 181);
    layoutIds.put(R.layout.item_rich_rank, 182);
    layoutIds.put(R.layout.item_rich_rank_top, 183);
    layoutIds.put(R.layout.item_select_country, 184);
    // Index 185 is the last case in internalGetViewDataBinding2, matching getDataBinder's test
    // localizedLayoutId <= 185.
    layoutIds.put(R.layout.item_setting_view, 185);
    // Index 186 starts internalGetViewDataBinding3, which runs to 250 (65 cases).
    layoutIds.put(R.layout.item_sticker_image, 186);
    layoutIds.put(R.layout.item_text, 187);
    layoutIds.put(R.layout.item_time_line, 188);
    layoutIds.put(R.layout.item_user_banner, 189);
    layoutIds.put(R.layout.item_user_info, 190);
    layoutIds.put(R.layout.item_video_history, 191);
    layoutIds.put(R.layout.item_view_coda_pay_product, 192);
    layoutIds.put(R.layout.item_view_ft_product, 193);
    layoutIds.put(R.layout.item_view_gpay_pay_product, 194);
    layoutIds.put(R.layout.item_view_paytm_pay_product, 195);
    layoutIds.put(R.layout.layout_anchor_sms_status, 196);
    layoutIds.put(R.layout.layout_anchor_video_locked, 197);
    layoutIds.put(R.layout.layout_cloud_album_empty, 198);
    layoutIds.put(R.layout.layout_emoji_unlock, 199);
    layoutIds.put(R.layout.layout_empty_data, 200);
    layoutIds.put(R.layout.layout_message_gift, 201);
    layoutIds.put(R.layout.layout_multi_payment_item, 202);
    layoutIds.put(R.layout.layout_phone_bind_failed, 203);
    layoutIds.put(R.layout.layout_phone_bind_success, 204);
    layoutIds.put(R.layout.layout_phone_bind_warning, 205);
    layoutIds.put(R.layout.layout_rank_type, 206);
    layoutIds.put(R.layout.layout_user, 207);
    layoutIds.put(R.layout.learn_more_content, 208);
    layoutIds.put(R.layout.learn_more_content_no_title, 209);
    layoutIds.put(R.layout.loading_layout, 210);
    layoutIds.put(R.layout.luck_item_view, 211);
    // The match_* and message_* entries from 212 to 218 are built as *BindingImpl classes whose
    // names differ from the layouts, for example match_no_data as MatchHomeBindingImpl. The
    // mapping is fixed only in the switch cases, not here.
    layoutIds.put(R.layout.match_filter, 212);
    layoutIds.put(R.layout.match_loading, 213);
    layoutIds.put(R.layout.match_no_data, 214);
    layoutIds.put(R.layout.match_success, 215);
    layoutIds.put(R.layout.message_header, 216);
    layoutIds.put(R.layout.message_pricing_layout, 217);
    layoutIds.put(R.layout.message_sku_item, 218);
    layoutIds.put(R.layout.messages_coin_recharge, 219);
    layoutIds.put(R.layout.migrate_dialog, 220);
    layoutIds.put(R.layout.multi_payment_detail_item, 221);
    layoutIds.put(R.layout.pick_gallery_dialog_item, 222);
    layoutIds.put(R.layout.pick_gallery_layout, 223);
    layoutIds.put(R.layout.popwindow_delete_conversation, 224);
    layoutIds.put(R.layout.popwindow_message_long_click, 225);
    layoutIds.put(R.layout.pre_payment_dialog_layout, 226);
    layoutIds.put(R.layout.pre_payment_item_layout, 227);
    layoutIds.put(R.layout.radio_group_profile, 228);
    layoutIds.put(R.layout.rating_dialog, 229);
    layoutIds.put(R.layout.skuitem_flag_view, 230);
    layoutIds.put(R.layout.sticker_item, 231);
    layoutIds.put(R.layout.sticker_layout, 232);
    layoutIds.put(R.layout.tab_sticker, 233);
    layoutIds.put(R.layout.tab_video_emoji, 234);
    layoutIds.put(R.layout.toast, 235);
    layoutIds.put(R.layout.toolbar, 236);
    layoutIds.put(R.layout.toolbar_album, 237);
    layoutIds.put(R.layout.toolbar_detail, 238);
    layoutIds.put(R.layout.video_beauty, 239);
    layoutIds.put(R.layout.video_emoji_item, 240);
    layoutIds.put(R.layout.video_emojis, 241);
    layoutIds.put(R.layout.video_gifts, 242);
    layoutIds.put(R.layout.video_message_input, 243);
    layoutIds.put(R.layout.video_prop_item, 244);
    layoutIds.put(R.layout.video_received_emoji_item_view, 245);
    layoutIds.put(R.layout.video_received_gift_item_view, 246);
    layoutIds.put(R.layout.video_received_text_item_view, 247);
    layoutIds.put(R.layout.video_recharge, 248);
    layoutIds.put(R.layout.video_sent_emoji_item_view, 249);
    layoutIds.put(R.layout.video_sent_gift_item_view, 250);
    // Index 250 closes internalGetViewDataBinding3, matching getDataBinder's test
    // localizedLayoutId <= 250.
    layoutIds.put(R.layout.video_sent_text_item_view, 251);
    // Index 251 and every higher index go to internalGetViewDataBinding4. getDataBinder has no
    // upper test, so that helper must have a case for every index put from here to the end.
    layoutIds.put(R.layout.video_sku_item, 252);
    layoutIds.put(R.layout.video_sticker_item, 253);
    layoutIds.put(R.layout.video_stickers, 254);
    layoutIds.put(R.layout.video_vip_subscribe_item_view, 255);
    layoutIds.put(R.layout.video_widgets_fragment, 256);
    layoutIds.put(R.layout.view_alarm, 257);
    layoutIds.put(R.layout.view_album, 258);
    layoutIds.put(R.layout.view_album_image, 259);
    layoutIds.put(R.layout.view_album_item, 260);
    layoutIds.put(R.layout.view_album_video, 261);
    layoutIds.put(R.layout.view_buy_coins, 262);
    layoutIds.put(R.layout.view_chat_bar, 263);
    layoutIds.put(R.layout.view_chat_bar_scene_disliked, 264);
    layoutIds.put(R.layout.view_chat_bar_scene_liked, 265);
    layoutIds.put(R.layout.view_chat_bar_scene_no_relation, 266);
    layoutIds.put(R.layout.view_city_group, 267);
    layoutIds.put(R.layout.view_coins_number, 268);
    layoutIds.put(R.layout.view_count_down, 269);
    layoutIds.put(R.layout.view_detail_video, 270);
    layoutIds.put(R.layout.view_empty, 271);
    layoutIds.put(R.layout.view_image_view, 272);
    layoutIds.put(R.layout.view_item_cloud_anchor, 273);
    layoutIds.put(R.layout.view_item_dialog_recharge, 274);
    layoutIds.put(R.layout.view_item_live_dialog_recharge, 275);
    layoutIds.put(R.layout.view_item_live_suggest_recharge, 276);
    layoutIds.put(R.layout.view_item_vip, 277);
    layoutIds.put(R.layout.view_like_ship_empty, 278);
    layoutIds.put(R.layout.view_message_sticker, 279);
    layoutIds.put(R.layout.view_mgrmessage_item, 280);
    layoutIds.put(R.layout.view_not_vip, 281);
    layoutIds.put(R.layout.view_pay_help, 282);
    layoutIds.put(R.layout.view_received_gifts, 283);
    layoutIds.put(R.layout.view_recycler, 284);
    layoutIds.put(R.layout.view_send_state, 285);
    layoutIds.put(R.layout.view_sms_count_down, 286);
    layoutIds.put(R.layout.view_status_item, 287);
    layoutIds.put(R.layout.view_top_fans, 288);
    layoutIds.put(R.layout.view_translation_state, 289);
    // One index, 290, covers two tags: layout/view_trumpet_queue_0 and
    // layout-tr/view_trumpet_queue_0. Both come from the same resource id, and only the tag string
    // inside case 290 tells them apart.
    layoutIds.put(R.layout.view_trumpet_queue, 290);
    layoutIds.put(R.layout.view_user_item, 291);
    layoutIds.put(R.layout.view_user_item_hint, 292);
    layoutIds.put(R.layout.view_vip, 293);
    layoutIds.put(R.layout.view_vip_price, 294);
    layoutIds.put(R.layout.vip_price_item, 295);
    layoutIds.put(R.layout.vip_purchase, 296);
    layoutIds.put(R.layout.vip_view_pager_item, 297);
    layoutIds.put(R.layout.web_payment_layout, 298);
    layoutIds.put(R.layout.webview_layout, 299);
    // 300 is the highest index, so the 300 entries fill the table's initial capacity of 300. A new
    // layout added after this one would take 301, and a matching case would be needed in
    // internalGetViewDataBinding4.
    layoutIds.put(R.layout.work_report_index_item, 300);
  }

  /**
   * Handles indices 1 to 50. Each case accepts exactly one tag string and builds that layout's
   * binding from the component and the root view. Any other tag, including the tag of a different
   * layout, ends in IllegalArgumentException. tag is never null here, because getDataBinder throws
   * on a null tag before calling any helper.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // internalId is the dense index from layoutIds, not the R.layout value. Passing a raw resource
    // id would miss every case and fall through to the null at the end.
    switch(internalId) {
      case 1: {
        // The comparison is exact: the "layout/" prefix, the layout name and the "_0" suffix must
        // all be present. A root view tagged layout/activity_home_0 but passed with
        // activity_about_us's id fails here and reaches the throw below. Calling equals on the
        // literal rather than on tag means a null tag could only give false, never a
        // NullPointerException.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(component, view);
        }
        // Throwing instead of returning null keeps "wrong tag for a known layout" apart from
        // "unknown layout", which getDataBinder reports by returning null. The string
        // concatenation calls the tag's toString, so a tag that is not a String still shows up in
        // the message.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_anchor_videos_0".equals(tag)) {
          return new ActivityAnchorVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_videos is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_base_fragment_0".equals(tag)) {
          return new ActivityBaseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_billing_0".equals(tag)) {
          return new ActivityBillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
      }
      case 5: {
        // For index 5 the accepted tag is layout/activity_bind_phone_0, and the object built is a
        // RewardCardBinding.
        if ("layout/activity_bind_phone_0".equals(tag)) {
          // Callers that cast the ViewDataBinding returned for activity_bind_phone must cast it to
          // RewardCardBinding; a cast to a class named after the layout would fail with
          // ClassCastException.
          return new RewardCardBinding(component, view);
        }
        // The message names the layout activity_bind_phone, not RewardCardBinding, because each
        // message is keyed on the layout rather than on the binding class.
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
          return new ActivityBindPhoneTransparentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_buy_coins_0".equals(tag)) {
          return new ActivityBuyCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_coins is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_chat_time_0".equals(tag)) {
          return new ActivityChatTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_time is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_cloud_album_0".equals(tag)) {
          return new ActivityCloudAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_album is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_cloud_album_upload_0".equals(tag)) {
          return new ActivityCloudAlbumUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_album_upload is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_display_picture_0".equals(tag)) {
          return new ActivityDisplayPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_fortumo_countries_0".equals(tag)) {
          return new ActivityFortumoCountriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fortumo_countries is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_fortumo_products_0".equals(tag)) {
          return new ActivityFortumoProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fortumo_products is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_game_0".equals(tag)) {
          return new ActivityGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_greet_0".equals(tag)) {
          return new ActivityGreetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greet is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_gudie_video_0".equals(tag)) {
          return new ActivityGudieVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gudie_video is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_guide_recharge_0".equals(tag)) {
          return new ActivityGuideRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_recharge is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_home_0".equals(tag)) {
          // activity_home follows the common pattern: index 19 in layoutIds, tag
          // layout/activity_home_0 and a binding class named after the layout.
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_income_0".equals(tag)) {
          return new ActivityIncomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_language_edit_0".equals(tag)) {
          return new ActivityLanguageEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_list_0".equals(tag)) {
          return new ActivityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_live_0".equals(tag)) {
          // activity_live builds ActivityLiveBinding here, while fragment_live (129) builds
          // FragmentVideoChatBindingImpl. The two live layouts do not share a binding type.
          return new ActivityLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_luck_draw_0".equals(tag)) {
          return new ActivityLuckDrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_message_chat_0".equals(tag)) {
          return new ActivityMessageChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_pay_products_0".equals(tag)) {
          return new ActivityPayProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_products is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_paytm_products_0".equals(tag)) {
          return new ActivityPaytmProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytm_products is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_prize_0".equals(tag)) {
          return new ActivityPrizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_recent_pay_user_0".equals(tag)) {
          return new ActivityRecentPayUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_pay_user is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_select_cities_0".equals(tag)) {
          return new ActivitySelectCitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new ActivitySelectCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_text_edit_0".equals(tag)) {
          return new ActivityTextEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_upload_preview_0".equals(tag)) {
          return new ActivityUploadPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_preview is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_video_photo_0".equals(tag)) {
          return new ActivityVideoPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_viewpager_0".equals(tag)) {
          return new ActivityViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_work_report_0".equals(tag)) {
          return new ActivityWorkReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/beauty_layout_0".equals(tag)) {
          return new BeautyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/camera_layout_0".equals(tag)) {
          return new CameraLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/camera_preview_layout_0".equals(tag)) {
          return new CameraPreviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
          return new ChatItemReceiverChatInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
          return new ChatItemReceiverDemandGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/chat_item_receiver_gift_0".equals(tag)) {
          return new ChatItemReceiverGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/chat_item_receiver_manager_0".equals(tag)) {
          return new ChatItemReceiverManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/chat_item_receiver_match_text_0".equals(tag)) {
          return new ChatItemReceiverMatchTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_match_text is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/chat_item_receiver_picture_0".equals(tag)) {
          return new ChatItemReceiverPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
          return new ChatItemReceiverStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/chat_item_receiver_text_0".equals(tag)) {
          return new ChatItemReceiverTextBinding(component, view);
        }
        // Case 50 is the last one in this switch. A layout moved to index 51 would need its case
        // moved into internalGetViewDataBinding1, not just renumbered here.
        throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1..50. getDataBinder's range tests never send such a
    // value here, so a null from this point means the tests and the case labels no longer agree.
    return null;
  }

  /**
   * Handles indices 51 to 100 in the same way as internalGetViewDataBinding0: one exact tag per
   * case, a new binding on a match, IllegalArgumentException otherwise.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case 51: {
        // Index 51 is the first case here, matching the first index above getDataBinder's <= 50
        // test.
        if ("layout/chat_item_receiver_video_0".equals(tag)) {
          return new ChatItemReceiverVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
          return new ChatItemReceiverVideoCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/chat_item_receiver_voice_0".equals(tag)) {
          return new ChatItemReceiverVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
          return new ChatItemSendChatInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
          return new ChatItemSendDemandGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/chat_item_send_gift_0".equals(tag)) {
          return new ChatItemSendGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/chat_item_send_picture_0".equals(tag)) {
          return new ChatItemSendPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/chat_item_send_sticker_0".equals(tag)) {
          return new ChatItemSendStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/chat_item_send_text_0".equals(tag)) {
          return new ChatItemSendTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/chat_item_send_video_0".equals(tag)) {
          return new ChatItemSendVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/chat_item_send_video_call_0".equals(tag)) {
          return new ChatItemSendVideoCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/chat_item_send_voice_0".equals(tag)) {
          return new ChatItemSendVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/consume_free_message_remain_item_0".equals(tag)) {
          return new ConsumeFreeMessageRemainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/custom_toolbar_view_0".equals(tag)) {
          return new CustomToolbarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_account_info_0".equals(tag)) {
          return new DialogAccountInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_account_login_0".equals(tag)) {
          return new DialogAccountLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_anchor_bottom_0".equals(tag)) {
          return new DialogAnchorBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_anchor_bottom is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_balance_not_enough_0".equals(tag)) {
          return new DialogBalanceNotEnoughBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_base_0".equals(tag)) {
          return new DialogBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_block_0".equals(tag)) {
          return new DialogBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_bottom_0".equals(tag)) {
          return new DialogBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_btn_layout_0".equals(tag)) {
          return new DialogBtnLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_btn_layout is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_cloud_anchors_0".equals(tag)) {
          return new DialogCloudAnchorsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_anchors is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_conis_not_enough_0".equals(tag)) {
          // The tag is compared with the layout name exactly as spelled, dialog_conis_not_enough,
          // so the class name DialogConisNotEnoughBinding keeps that spelling too.
          return new DialogConisNotEnoughBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_conis_not_enough is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_connection_conflict_0".equals(tag)) {
          return new DialogConnectionConflictBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_count_down_0".equals(tag)) {
          return new DialogCountDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_daily_reward_0".equals(tag)) {
          return new DialogDailyRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_edit_exit_0".equals(tag)) {
          return new DialogEditExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_exit is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_facebook_migrate_0".equals(tag)) {
          return new DialogFacebookMigrateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_green_0".equals(tag)) {
          return new DialogGreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_green is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_greet_language_chose_list_0".equals(tag)) {
          return new DialogGreetLanguageChoseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greet_language_chose_list is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_learn_more_0".equals(tag)) {
          return new DialogLearnMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_live_recharge_0".equals(tag)) {
          return new DialogLiveRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_login_reminder_0".equals(tag)) {
          return new DialogLoginReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_logout_reminder_0".equals(tag)) {
          return new DialogLogoutReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_manager_message_fail_0".equals(tag)) {
          return new DialogManagerMessageFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_message_fail is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_manager_message_success_0".equals(tag)) {
          return new DialogManagerMessageSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_migrate_success_0".equals(tag)) {
          return new DialogMigrateSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_multi_payment_0".equals(tag)) {
          return new DialogMultiPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_payment is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_permission_requirement_0".equals(tag)) {
          return new DialogPermissionRequirementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_requirement is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_private_chat_0".equals(tag)) {
          return new DialogPrivateChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_private_chat_reject_0".equals(tag)) {
          return new DialogPrivateChatRejectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_rate_enjoy_0".equals(tag)) {
          return new DialogRateEnjoyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_rate_five_star_0".equals(tag)) {
          return new DialogRateFiveStarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_rate_suggestion_0".equals(tag)) {
          return new DialogRateSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_suggestion is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_recharge_0".equals(tag)) {
          return new DialogRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_recharge_coins_0".equals(tag)) {
          return new DialogRechargeCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/dialog_reminder_0".equals(tag)) {
          return new DialogReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/dialog_reminder_white_0".equals(tag)) {
          return new DialogReminderWhiteBinding(component, view);
        }
        // Case 100 is the last in this switch; the next index, 101, belongs to
        // internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, null here would mean an index outside 51..100 arrived, which the
    // range tests in getDataBinder do not allow.
    return null;
  }

  /**
   * Handles indices 101 to 185, the widest of the five ranges. Most of the cases where the binding
   * class is not named after its layout fall here, from 116 to 147.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // A missing case between 101 and 185 would not throw; it would fall to the null at the end,
    // which getDataBinder hands back unchanged.
    switch(internalId) {
      case 101: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new DialogRetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
          return new DialogRewardSmsRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_skip_0".equals(tag)) {
          return new DialogSkipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_skip is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_star_info_0".equals(tag)) {
          return new DialogStarInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_star_info is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_tip_create_account_0".equals(tag)) {
          return new DialogTipCreateAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_unblock_0".equals(tag)) {
          return new DialogUnblockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_verify_0".equals(tag)) {
          return new DialogVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_video_chat_close_0".equals(tag)) {
          return new DialogVideoChatCloseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_video_insufficient_0".equals(tag)) {
          return new DialogVideoInsufficientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_insufficient is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
          return new DialogVideoVipSubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
          return new DialogVideoVipSubscribeSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_vip_0".equals(tag)) {
          return new DialogVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
      }
      case 116: {
        // For dialog_vip_gift (116) the binding built is CoinsDialogBinding; any cast of the
        // result must target that class.
        if ("layout/dialog_vip_gift_0".equals(tag)) {
          return new CoinsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
      }
      case 117: {
        // discover_layout at 117 is built as MatchTabBinding.
        if ("layout/discover_layout_0".equals(tag)) {
          return new MatchTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_layout is invalid. Received: " + tag);
      }
      case 118: {
        // fix_image_item (118) becomes ImageButtonBinding.
        if ("layout/fix_image_item_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
      }
      case 119: {
        // fragment_anchor_list (119) becomes RecyclerEmptyBinding. fragment_like at 128 becomes
        // RecyclerEmptyBindingImpl, a separately imported class, so the two results are not the
        // same type.
        if ("layout/fragment_anchor_list_0".equals(tag)) {
          return new RecyclerEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
      }
      case 120: {
        // fragment_anchor_video (120) becomes VideoPlayerBinding. Worked through getDataBinder:
        // 120 fails <= 50 and <= 100, passes <= 185, and so arrives in this switch.
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      case 121: {
        // fragment_connecting (121) becomes MatchCardBinding.
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new MatchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      case 122: {
        // fragment_conversation_list (122) becomes RefreshListBinding.
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case 123: {
        // fragment_daily_report (123) becomes ContainerBinding.
        if ("layout/fragment_daily_report_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
      }
      case 124: {
        // fragment_game_center (124) becomes FragmentGameCenterBindingImpl, one of the several
        // cases here that construct an *Impl class directly.
        if ("layout/fragment_game_center_0".equals(tag)) {
          return new FragmentGameCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_center is invalid. Received: " + tag);
      }
      case 125: {
        // fragment_gift (125) becomes FragmentViewPagerBindingImpl, while the layout actually
        // named fragment_viewpager (147) becomes LikeFragmentBinding.
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case 126: {
        // fragment_illegal_name (126) becomes ViewCancelConfirmBindingImpl.
        if ("layout/fragment_illegal_name_0".equals(tag)) {
          return new ViewCancelConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
      }
      case 127: {
        // fragment_image (127) becomes ItemImageBindingImpl.
        if ("layout/fragment_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case 128: {
        // fragment_like (128) becomes RecyclerEmptyBindingImpl, not the RecyclerEmptyBinding built
        // at 119.
        if ("layout/fragment_like_0".equals(tag)) {
          return new RecyclerEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
      }
      case 129: {
        // fragment_live (129) becomes FragmentVideoChatBindingImpl.
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentVideoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case 130: {
        // fragment_maintanance_dialog (130) becomes CardBinding, and
        // fragment_maintanance_prepare_dialog (131) below becomes ItemCardBinding.
        if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
      }
      case 132: {
        // fragment_match (132) becomes MatchBinding.
        if ("layout/fragment_match_0".equals(tag)) {
          return new MatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
      }
      case 133: {
        // fragment_message_anchor (133) becomes ChatAnchorBinding, and fragment_message_content
        // (134) below becomes ChatUserBinding.
        if ("layout/fragment_message_anchor_0".equals(tag)) {
          return new ChatAnchorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_message_content_0".equals(tag)) {
          return new ChatUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
      }
      case 135: {
        // From 135 to 141 the binding classes are named after their layouts again, so a cast to
        // Fragment<Name>Binding matches.
        if ("layout/fragment_messages_0".equals(tag)) {
          return new FragmentMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_pager_0".equals(tag)) {
          return new FragmentPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new FragmentPermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
          return new FragmentPhoneBindDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_rank_detail_0".equals(tag)) {
          return new FragmentRankDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_rank_switch_0".equals(tag)) {
          return new FragmentRankSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: " + tag);
      }
      case 142: {
        // fragment_sticker (142) becomes EmojiUnlockPagerBinding, and fragment_unlock_message
        // (143) below becomes UnlockCardBinding.
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new EmojiUnlockPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_unlock_message_0".equals(tag)) {
          return new UnlockCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
      }
      case 144: {
        // fragment_user_detail (144) becomes UserDetailBindingImpl.
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new UserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_video_history_0".equals(tag)) {
          return new FragmentVideoHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
      }
      case 147: {
        // fragment_viewpager (147) becomes LikeFragmentBinding.
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new LikeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_waiting_0".equals(tag)) {
          return new FragmentWaitingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/free_invite_message_item_0".equals(tag)) {
          return new FreeInviteMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/free_message_empty_layout_0".equals(tag)) {
          return new FreeMessageEmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: " + tag);
      }
      case 151: {
        if ("layout/hot_filter_0".equals(tag)) {
          return new HotFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_filter is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/hot_item_user_info_0".equals(tag)) {
          return new HotItemUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_item_user_info is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/hot_layout_0".equals(tag)) {
          return new HotLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_layout is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/image_crop_layout_0".equals(tag)) {
          return new ImageCropLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/inapp_include_0".equals(tag)) {
          return new InappIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new ItemAboutUsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ItemBlockedUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_charm_rank_0".equals(tag)) {
          return new ItemCharmRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charm_rank is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_charming_rank_top_0".equals(tag)) {
          return new ItemCharmingRankTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charming_rank_top is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_chat_anchor_footer_0".equals(tag)) {
          return new ItemChatAnchorFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_anchor_footer is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_chat_footer_0".equals(tag)) {
          return new ItemChatFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_chat_header_0".equals(tag)) {
          return new ItemChatHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_chat_office_footer_0".equals(tag)) {
          return new ItemChatOfficeFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_office_footer is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_cloud_album_0".equals(tag)) {
          return new ItemCloudAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_album is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_cloud_album_add_0".equals(tag)) {
          return new ItemCloudAlbumAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_album_add is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_daily_report_0".equals(tag)) {
          return new ItemDailyReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_report is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_follow_0".equals(tag)) {
          return new ItemFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_fpay_country_0".equals(tag)) {
          return new ItemFpayCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fpay_country is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_greet_anchor_info_0".equals(tag)) {
          return new ItemGreetAnchorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_greet_anchor_info is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_like_0".equals(tag)) {
          return new ItemLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_message_divice_0".equals(tag)) {
          return new ItemMessageDiviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_message_load_0".equals(tag)) {
          return new ItemMessageLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_mine_0".equals(tag)) {
          return new ItemMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new ItemPermissionStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
      }
      case 177: {
        // item_phone_binding produces ItemPhoneBindingBinding: the "Binding" suffix is added to a
        // layout name that already ends in binding.
        if ("layout/item_phone_binding_0".equals(tag)) {
          return new ItemPhoneBindingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_radio_0".equals(tag)) {
          return new ItemRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_received_gift_0".equals(tag)) {
          return new ItemReceivedGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_recent_pay_0".equals(tag)) {
          return new ItemRecentPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_pay is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_recent_pay_user_0".equals(tag)) {
          return new ItemRecentPayUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_pay_user is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_rich_rank_0".equals(tag)) {
          return new ItemRichRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rich_rank is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_rich_rank_top_0".equals(tag)) {
          return new ItemRichRankTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rich_rank_top is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_select_country_0".equals(tag)) {
          return new ItemSelectCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ItemSettingViewBinding(component, view);
        }
        // Case 185 is the last in this switch; getDataBinder's <= 185 test must change with it.
        throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
      }
    }
    // Unreachable for indices the range tests route here, as long as every number from 101 to 185
    // keeps a case above.
    return null;
  }

  /**
   * Handles indices 186 to 250 with the same single-tag check per case.
   */
  private static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Index 186 is the first case here; 185 and lower never arrive, because getDataBinder sends
    // them to earlier helpers.
    switch(internalId) {
      case 186: {
        if ("layout/item_sticker_image_0".equals(tag)) {
          return new ItemStickerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_time_line_0".equals(tag)) {
          return new ItemTimeLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_user_banner_0".equals(tag)) {
          return new ItemUserBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new ItemUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_video_history_0".equals(tag)) {
          return new ItemVideoHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_view_coda_pay_product_0".equals(tag)) {
          return new ItemViewCodaPayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_coda_pay_product is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_view_ft_product_0".equals(tag)) {
          return new ItemViewFtProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_ft_product is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_view_gpay_pay_product_0".equals(tag)) {
          return new ItemViewGpayPayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_gpay_pay_product is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_view_paytm_pay_product_0".equals(tag)) {
          return new ItemViewPaytmPayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_paytm_pay_product is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/layout_anchor_sms_status_0".equals(tag)) {
          return new LayoutAnchorSmsStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_sms_status is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/layout_anchor_video_locked_0".equals(tag)) {
          return new LayoutAnchorVideoLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/layout_cloud_album_empty_0".equals(tag)) {
          return new LayoutCloudAlbumEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_album_empty is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/layout_emoji_unlock_0".equals(tag)) {
          return new LayoutEmojiUnlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/layout_empty_data_0".equals(tag)) {
          return new LayoutEmptyDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
      }
      case 201: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new LayoutMessageGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/layout_multi_payment_item_0".equals(tag)) {
          return new LayoutMultiPaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_payment_item is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/layout_phone_bind_failed_0".equals(tag)) {
          return new LayoutPhoneBindFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/layout_phone_bind_success_0".equals(tag)) {
          return new LayoutPhoneBindSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/layout_phone_bind_warning_0".equals(tag)) {
          return new LayoutPhoneBindWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/layout_rank_type_0".equals(tag)) {
          return new LayoutRankTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_type is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/layout_user_0".equals(tag)) {
          return new LayoutUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/learn_more_content_0".equals(tag)) {
          return new LearnMoreContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/learn_more_content_no_title_0".equals(tag)) {
          return new LearnMoreContentNoTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/luck_item_view_0".equals(tag)) {
          return new LuckItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for luck_item_view is invalid. Received: " + tag);
      }
      case 212: {
        // match_filter (212) becomes MatchFilterBindingImpl. The next entries up to 218 also build
        // *Impl classes whose names differ from the layouts.
        if ("layout/match_filter_0".equals(tag)) {
          return new MatchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_filter is invalid. Received: " + tag);
      }
      case 213: {
        // match_loading (213) becomes MatchSearchingBindingImpl.
        if ("layout/match_loading_0".equals(tag)) {
          return new MatchSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_loading is invalid. Received: " + tag);
      }
      case 214: {
        // match_no_data (214) becomes MatchHomeBindingImpl.
        if ("layout/match_no_data_0".equals(tag)) {
          return new MatchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_no_data is invalid. Received: " + tag);
      }
      case 215: {
        // match_success (215) becomes MatchSuccessBindingImpl.
        if ("layout/match_success_0".equals(tag)) {
          return new MatchSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_success is invalid. Received: " + tag);
      }
      case 216: {
        // message_header (216) becomes TitleBindingImpl.
        if ("layout/message_header_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
      }
      case 217: {
        // message_pricing_layout (217) becomes SendBindingImpl.
        if ("layout/message_pricing_layout_0".equals(tag)) {
          return new SendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
      }
      case 218: {
        // message_sku_item (218) becomes CoinsBindingImpl. From messages_coin_recharge (219) on,
        // the classes are named after their layouts again.
        if ("layout/message_sku_item_0".equals(tag)) {
          return new CoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/messages_coin_recharge_0".equals(tag)) {
          return new MessagesCoinRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/migrate_dialog_0".equals(tag)) {
          return new MigrateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/multi_payment_detail_item_0".equals(tag)) {
          return new MultiPaymentDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_payment_detail_item is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/pick_gallery_dialog_item_0".equals(tag)) {
          return new PickGalleryDialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/pick_gallery_layout_0".equals(tag)) {
          return new PickGalleryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/popwindow_delete_conversation_0".equals(tag)) {
          return new PopwindowDeleteConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/popwindow_message_long_click_0".equals(tag)) {
          return new PopwindowMessageLongClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/pre_payment_dialog_layout_0".equals(tag)) {
          return new PrePaymentDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_payment_dialog_layout is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/pre_payment_item_layout_0".equals(tag)) {
          return new PrePaymentItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_payment_item_layout is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/radio_group_profile_0".equals(tag)) {
          return new RadioGroupProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/rating_dialog_0".equals(tag)) {
          return new RatingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/skuitem_flag_view_0".equals(tag)) {
          return new SkuitemFlagViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/sticker_layout_0".equals(tag)) {
          return new StickerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/tab_sticker_0".equals(tag)) {
          return new TabStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/tab_video_emoji_0".equals(tag)) {
          return new TabVideoEmojiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: " + tag);
      }
      case 235: {
        // The toast layout's tag is layout/toast_0 and it builds ToastBinding, following the
        // common pattern in which a one-word layout name gives a one-word class prefix.
        if ("layout/toast_0".equals(tag)) {
          return new ToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/toolbar_album_0".equals(tag)) {
          return new ToolbarAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_album is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/toolbar_detail_0".equals(tag)) {
          return new ToolbarDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/video_beauty_0".equals(tag)) {
          return new VideoBeautyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/video_emoji_item_0".equals(tag)) {
          return new VideoEmojiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new VideoEmojisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new VideoGiftsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new VideoMessageInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/video_prop_item_0".equals(tag)) {
          return new VideoPropItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/video_received_emoji_item_view_0".equals(tag)) {
          return new VideoReceivedEmojiItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/video_received_gift_item_view_0".equals(tag)) {
          return new VideoReceivedGiftItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/video_received_text_item_view_0".equals(tag)) {
          return new VideoReceivedTextItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/video_recharge_0".equals(tag)) {
          return new VideoRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
          return new VideoSentEmojiItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/video_sent_gift_item_view_0".equals(tag)) {
          return new VideoSentGiftItemViewBinding(component, view);
        }
        // Case 250 is the last in this switch; index 251 and above are handled by
        // internalGetViewDataBinding4.
        throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only if an index between 186 and 250 lost its case, since getDataBinder sends
    // nothing else here.
    return null;
  }

  /**
   * Handles indices 251 to 300, the last range. Case 290 differs from the rest: it accepts two
   * tags and builds a different class for each.
   */
  private static ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // getDataBinder sends every mapped index above 250 here with no upper bound, so the cases must
    // cover every index put up to 300.
    switch(internalId) {
      case 251: {
        if ("layout/video_sent_text_item_view_0".equals(tag)) {
          return new VideoSentTextItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/video_sku_item_0".equals(tag)) {
          return new VideoSkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/video_sticker_item_0".equals(tag)) {
          return new VideoStickerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/video_stickers_0".equals(tag)) {
          return new VideoStickersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_stickers is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/video_vip_subscribe_item_view_0".equals(tag)) {
          return new VideoVipSubscribeItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/video_widgets_fragment_0".equals(tag)) {
          return new VideoWidgetsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new ViewAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_album_0".equals(tag)) {
          return new ViewAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_album is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new ViewAlbumImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_album_item_0".equals(tag)) {
          return new ViewAlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_album_item is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/view_album_video_0".equals(tag)) {
          return new ViewAlbumVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/view_buy_coins_0".equals(tag)) {
          return new ViewBuyCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_chat_bar_0".equals(tag)) {
          return new ViewChatBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_chat_bar_scene_disliked_0".equals(tag)) {
          return new ViewChatBarSceneDislikedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_disliked is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/view_chat_bar_scene_liked_0".equals(tag)) {
          return new ViewChatBarSceneLikedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_liked is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/view_chat_bar_scene_no_relation_0".equals(tag)) {
          return new ViewChatBarSceneNoRelationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_bar_scene_no_relation is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/view_city_group_0".equals(tag)) {
          return new ViewCityGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_coins_number_0".equals(tag)) {
          return new ViewCoinsNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/view_detail_video_0".equals(tag)) {
          return new ViewDetailVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/view_image_view_0".equals(tag)) {
          return new ViewImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/view_item_cloud_anchor_0".equals(tag)) {
          return new ViewItemCloudAnchorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/view_item_dialog_recharge_0".equals(tag)) {
          return new ViewItemDialogRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
          return new ViewItemLiveDialogRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
          return new ViewItemLiveSuggestRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/view_item_vip_0".equals(tag)) {
          return new ViewItemVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_vip is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/view_like_ship_empty_0".equals(tag)) {
          return new ViewLikeShipEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_like_ship_empty is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/view_message_sticker_0".equals(tag)) {
          return new ViewMessageStickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/view_mgrmessage_item_0".equals(tag)) {
          return new ViewMgrmessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/view_not_vip_0".equals(tag)) {
          return new ViewNotVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/view_pay_help_0".equals(tag)) {
          return new ViewPayHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/view_received_gifts_0".equals(tag)) {
          return new ViewReceivedGiftsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new ViewRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/view_send_state_0".equals(tag)) {
          return new ViewSendStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/view_sms_count_down_0".equals(tag)) {
          return new ViewSmsCountDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/view_status_item_0".equals(tag)) {
          return new ViewStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/view_top_fans_0".equals(tag)) {
          return new ViewTopFansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/view_translation_state_0".equals(tag)) {
          return new ViewTranslationStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
      }
      // view_trumpet_queue is the only layout here with a second accepted tag, from the layout-tr
      // resource directory. The index is the same, 290, so only the tag can choose the class.
      case 290: {
        // The plain layout tag is tested first. The two strings differ, so the order of the two
        // tests does not change which binding is built.
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueBinding(component, view);
        }
        // A root tagged layout-tr/view_trumpet_queue_0 builds ViewTrumpetQueueTrBinding instead of
        // ViewTrumpetQueueBinding. Callers must not assume one concrete class for this layout id.
        if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueTrBinding(component, view);
        }
        // Only a tag matching neither variant reaches this throw. A tag from any other layout
        // directory for this layout would land here too.
        throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/view_user_item_hint_0".equals(tag)) {
          return new ViewUserItemHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/view_vip_0".equals(tag)) {
          return new ViewVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/view_vip_price_0".equals(tag)) {
          return new ViewVipPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/vip_price_item_0".equals(tag)) {
          return new VipPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_price_item is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/vip_purchase_0".equals(tag)) {
          return new VipPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_purchase is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/vip_view_pager_item_0".equals(tag)) {
          return new VipViewPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/web_payment_layout_0".equals(tag)) {
          return new WebPaymentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new WebviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/work_report_index_item_0".equals(tag)) {
          return new WorkReportIndexItemBinding(component, view);
        }
        // Case 300 is the last index in the table, so this throw is the last exit of the last
        // switch.
        throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
      }
    }
    // An index above 300 never gets here, because layoutIds holds nothing above 300. Null here
    // would mean the table and this switch have drifted apart.
    return null;
  }

  /**
   * Single-root entry point. It returns null when the layout id is not one of the 300 in
   * layoutIds, and throws when a known id comes with a root view whose tag is missing or does not
   * match. The returned object has the static type ViewDataBinding; its concrete class comes from
   * the case that matched.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id that was not put in the static block, which is why
    // index 0 was never assigned to a layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.activity_home gives 19 and passes; an id absent from the table gives 0 and
    // skips straight to the null at the end, without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so unknown layouts never touch
      // the view at all.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to a case. Throwing here rather
      // than returning null keeps this apart from the unknown-layout result, and it also means the
      // helpers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The range tests run in ascending order, so each one only needs an upper bound. Example:
      // index 120 fails <= 50 and <= 100 and passes <= 185, so internalGetViewDataBinding2 handles
      // it and, with the tag layout/fragment_anchor_video_0, builds VideoPlayerBinding.
      if (localizedLayoutId <= 50) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // The 51 to 100 range goes to internalGetViewDataBinding1; the first test has already
      // filtered out 1 to 50.
      if (localizedLayoutId <= 100) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // 101 to 185 goes to internalGetViewDataBinding2. The bound 185 is not a multiple of 50, so
      // it must be kept equal to that helper's last case by hand.
      if (localizedLayoutId <= 185) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // 186 to 250 goes to internalGetViewDataBinding3.
      if (localizedLayoutId <= 250) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Everything above 250 goes to the last helper without an upper check. This is correct only
      // because layoutIds puts nothing above 300.
      return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null; the other views in the array are
      // not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The bindings here compare variable ids as bare numbers and no BR class names them, so no id
   * has a name in this mapper; the base-adapters mapper names id 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. 0 stands for
   * "unknown", both for a null tag and for a tag missing from the table. Example: both
   * layout/view_trumpet_queue_0 and layout-tr/view_trumpet_queue_0 give
   * R.layout.view_trumpet_queue, while layout/missing_0 gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would return null here too, since no null key is ever
    // put. This test just returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup.tagToLayoutId triggers that class's static initializer,
    // so the 301 puts run on the first getLayoutId call, not when this class loads.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The explicit null test is required: unboxing a null Integer straight into the int return
    // would throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new base-adapters mapper. The ArrayList's initial
   * capacity of 1 matches the single element added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency's class has the same simple name,
    // DataBinderMapperImpl, as this class, so an import could not name it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose only job is to delay building the tag map until getLayoutId first needs it.
   * getDataBinder never uses it, so a program that only binds views does not build the map.
   */
  static final class LayoutTagLookup {
    /**
     * Keys are tag strings such as layout/<name>_0, plus one layout-tr key; values are R.layout
     * ids. Two keys can share one value, so the map has one more entry than layoutIds and cannot
     * be inverted one to one.
     */
    static final HashMap<String, Integer> tagToLayoutId;
    static {
      // 301 is the 300 layouts plus the extra layout-tr key. HashMap rounds this capacity up to
      // 512, whose resize threshold at the default 0.75 load factor is 384, so the 301 puts below
      // never cause a rehash.
      tagToLayoutId = new HashMap<String, Integer>(301);
      // Entries follow the same alphabetical order as layoutIds. The order makes no difference to
      // a HashMap, but it lets the two tables and the switch cases be compared line by line.
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_anchor_videos_0", R.layout.activity_anchor_videos);
      tagToLayoutId.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
      tagToLayoutId.put("layout/activity_billing_0", R.layout.activity_billing);
      // The key names activity_bind_phone even though that layout's binding is RewardCardBinding;
      // getLayoutId goes by tag text only and never by binding class.
      tagToLayoutId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      tagToLayoutId.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
      tagToLayoutId.put("layout/activity_buy_coins_0", R.layout.activity_buy_coins);
      tagToLayoutId.put("layout/activity_chat_time_0", R.layout.activity_chat_time);
      tagToLayoutId.put("layout/activity_cloud_album_0", R.layout.activity_cloud_album);
      tagToLayoutId.put("layout/activity_cloud_album_upload_0", R.layout.activity_cloud_album_upload);
      tagToLayoutId.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      tagToLayoutId.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
      tagToLayoutId.put("layout/activity_fortumo_countries_0", R.layout.activity_fortumo_countries);
      tagToLayoutId.put("layout/activity_fortumo_products_0", R.layout.activity_fortumo_products);
      tagToLayoutId.put("layout/activity_game_0", R.layout.activity_game);
      tagToLayoutId.put("layout/activity_greet_0", R.layout.activity_greet);
      tagToLayoutId.put("layout/activity_gudie_video_0", R.layout.activity_gudie_video);
      tagToLayoutId.put("layout/activity_guide_recharge_0", R.layout.activity_guide_recharge);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_income_0", R.layout.activity_income);
      tagToLayoutId.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
      tagToLayoutId.put("layout/activity_list_0", R.layout.activity_list);
      tagToLayoutId.put("layout/activity_live_0", R.layout.activity_live);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
      tagToLayoutId.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
      tagToLayoutId.put("layout/activity_pay_products_0", R.layout.activity_pay_products);
      tagToLayoutId.put("layout/activity_paytm_products_0", R.layout.activity_paytm_products);
      tagToLayoutId.put("layout/activity_prize_0", R.layout.activity_prize);
      tagToLayoutId.put("layout/activity_recent_pay_user_0", R.layout.activity_recent_pay_user);
      tagToLayoutId.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
      tagToLayoutId.put("layout/activity_select_country_0", R.layout.activity_select_country);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
      tagToLayoutId.put("layout/activity_upload_preview_0", R.layout.activity_upload_preview);
      tagToLayoutId.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
      tagToLayoutId.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
      tagToLayoutId.put("layout/activity_work_report_0", R.layout.activity_work_report);
      tagToLayoutId.put("layout/beauty_layout_0", R.layout.beauty_layout);
      tagToLayoutId.put("layout/camera_layout_0", R.layout.camera_layout);
      tagToLayoutId.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
      tagToLayoutId.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
      tagToLayoutId.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
      tagToLayoutId.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
      tagToLayoutId.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
      tagToLayoutId.put("layout/chat_item_receiver_match_text_0", R.layout.chat_item_receiver_match_text);
      tagToLayoutId.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
      tagToLayoutId.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
      tagToLayoutId.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
      // From here on the keys continue the alphabetical run that layoutIds numbers from 51, with
      // no index stored in this map; only resource ids are values.
      tagToLayoutId.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
      tagToLayoutId.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
      tagToLayoutId.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
      tagToLayoutId.put("layout/chat_item_send_chat_invite_0", R.layout.chat_item_send_chat_invite);
      tagToLayoutId.put("layout/chat_item_send_demand_gift_0", R.layout.chat_item_send_demand_gift);
      tagToLayoutId.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
      tagToLayoutId.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
      tagToLayoutId.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
      tagToLayoutId.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
      tagToLayoutId.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
      tagToLayoutId.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
      tagToLayoutId.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
      tagToLayoutId.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
      tagToLayoutId.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
      tagToLayoutId.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
      tagToLayoutId.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
      tagToLayoutId.put("layout/dialog_anchor_bottom_0", R.layout.dialog_anchor_bottom);
      tagToLayoutId.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
      tagToLayoutId.put("layout/dialog_base_0", R.layout.dialog_base);
      tagToLayoutId.put("layout/dialog_block_0", R.layout.dialog_block);
      tagToLayoutId.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      tagToLayoutId.put("layout/dialog_btn_layout_0", R.layout.dialog_btn_layout);
      tagToLayoutId.put("layout/dialog_cloud_anchors_0", R.layout.dialog_cloud_anchors);
      tagToLayoutId.put("layout/dialog_conis_not_enough_0", R.layout.dialog_conis_not_enough);
      tagToLayoutId.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
      tagToLayoutId.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
      tagToLayoutId.put("layout/dialog_daily_reward_0", R.layout.dialog_daily_reward);
      tagToLayoutId.put("layout/dialog_edit_exit_0", R.layout.dialog_edit_exit);
      tagToLayoutId.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
      tagToLayoutId.put("layout/dialog_green_0", R.layout.dialog_green);
      tagToLayoutId.put("layout/dialog_greet_language_chose_list_0", R.layout.dialog_greet_language_chose_list);
      tagToLayoutId.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
      tagToLayoutId.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
      tagToLayoutId.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
      tagToLayoutId.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
      tagToLayoutId.put("layout/dialog_manager_message_fail_0", R.layout.dialog_manager_message_fail);
      tagToLayoutId.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
      tagToLayoutId.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
      tagToLayoutId.put("layout/dialog_multi_payment_0", R.layout.dialog_multi_payment);
      tagToLayoutId.put("layout/dialog_permission_requirement_0", R.layout.dialog_permission_requirement);
      tagToLayoutId.put("layout/dialog_private_chat_0", R.layout.dialog_private_chat);
      tagToLayoutId.put("layout/dialog_private_chat_reject_0", R.layout.dialog_private_chat_reject);
      tagToLayoutId.put("layout/dialog_progress_0", R.layout.dialog_progress);
      tagToLayoutId.put("layout/dialog_rate_enjoy_0", R.layout.dialog_rate_enjoy);
      tagToLayoutId.put("layout/dialog_rate_five_star_0", R.layout.dialog_rate_five_star);
      tagToLayoutId.put("layout/dialog_rate_suggestion_0", R.layout.dialog_rate_suggestion);
      tagToLayoutId.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      tagToLayoutId.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
      tagToLayoutId.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      tagToLayoutId.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
      tagToLayoutId.put("layout/dialog_report_0", R.layout.dialog_report);
      tagToLayoutId.put("layout/dialog_retry_0", R.layout.dialog_retry);
      tagToLayoutId.put("layout/dialog_reward_sms_rule_0", R.layout.dialog_reward_sms_rule);
      tagToLayoutId.put("layout/dialog_share_0", R.layout.dialog_share);
      tagToLayoutId.put("layout/dialog_simple_0", R.layout.dialog_simple);
      tagToLayoutId.put("layout/dialog_skip_0", R.layout.dialog_skip);
      tagToLayoutId.put("layout/dialog_star_info_0", R.layout.dialog_star_info);
      tagToLayoutId.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
      tagToLayoutId.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
      tagToLayoutId.put("layout/dialog_verify_0", R.layout.dialog_verify);
      tagToLayoutId.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
      tagToLayoutId.put("layout/dialog_video_insufficient_0", R.layout.dialog_video_insufficient);
      tagToLayoutId.put("layout/dialog_video_vip_subscribe_0", R.layout.dialog_video_vip_subscribe);
      tagToLayoutId.put("layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_video_vip_subscribe_success);
      tagToLayoutId.put("layout/dialog_vip_0", R.layout.dialog_vip);
      // dialog_vip_gift and the following keys up to fragment_viewpager are layouts whose bindings
      // have names unlike the layout. This map is not affected, because it stores only resource
      // ids.
      tagToLayoutId.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
      tagToLayoutId.put("layout/discover_layout_0", R.layout.discover_layout);
      tagToLayoutId.put("layout/fix_image_item_0", R.layout.fix_image_item);
      tagToLayoutId.put("layout/fragment_anchor_list_0", R.layout.fragment_anchor_list);
      tagToLayoutId.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
      tagToLayoutId.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
      tagToLayoutId.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      tagToLayoutId.put("layout/fragment_daily_report_0", R.layout.fragment_daily_report);
      tagToLayoutId.put("layout/fragment_game_center_0", R.layout.fragment_game_center);
      tagToLayoutId.put("layout/fragment_gift_0", R.layout.fragment_gift);
      tagToLayoutId.put("layout/fragment_illegal_name_0", R.layout.fragment_illegal_name);
      tagToLayoutId.put("layout/fragment_image_0", R.layout.fragment_image);
      tagToLayoutId.put("layout/fragment_like_0", R.layout.fragment_like);
      tagToLayoutId.put("layout/fragment_live_0", R.layout.fragment_live);
      tagToLayoutId.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
      tagToLayoutId.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
      tagToLayoutId.put("layout/fragment_match_0", R.layout.fragment_match);
      tagToLayoutId.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
      tagToLayoutId.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
      tagToLayoutId.put("layout/fragment_messages_0", R.layout.fragment_messages);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_pager_0", R.layout.fragment_pager);
      tagToLayoutId.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
      tagToLayoutId.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
      tagToLayoutId.put("layout/fragment_rank_detail_0", R.layout.fragment_rank_detail);
      tagToLayoutId.put("layout/fragment_rank_switch_0", R.layout.fragment_rank_switch);
      tagToLayoutId.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      tagToLayoutId.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
      tagToLayoutId.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      tagToLayoutId.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
      tagToLayoutId.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
      tagToLayoutId.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      tagToLayoutId.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
      tagToLayoutId.put("layout/free_invite_message_item_0", R.layout.free_invite_message_item);
      tagToLayoutId.put("layout/free_message_empty_layout_0", R.layout.free_message_empty_layout);
      tagToLayoutId.put("layout/hot_filter_0", R.layout.hot_filter);
      tagToLayoutId.put("layout/hot_item_user_info_0", R.layout.hot_item_user_info);
      tagToLayoutId.put("layout/hot_layout_0", R.layout.hot_layout);
      tagToLayoutId.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
      tagToLayoutId.put("layout/inapp_include_0", R.layout.inapp_include);
      tagToLayoutId.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
      tagToLayoutId.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
      tagToLayoutId.put("layout/item_charm_rank_0", R.layout.item_charm_rank);
      tagToLayoutId.put("layout/item_charming_rank_top_0", R.layout.item_charming_rank_top);
      tagToLayoutId.put("layout/item_chat_anchor_footer_0", R.layout.item_chat_anchor_footer);
      tagToLayoutId.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
      tagToLayoutId.put("layout/item_chat_header_0", R.layout.item_chat_header);
      tagToLayoutId.put("layout/item_chat_office_footer_0", R.layout.item_chat_office_footer);
      tagToLayoutId.put("layout/item_cloud_album_0", R.layout.item_cloud_album);
      tagToLayoutId.put("layout/item_cloud_album_add_0", R.layout.item_cloud_album_add);
      tagToLayoutId.put("layout/item_conversation_0", R.layout.item_conversation);
      tagToLayoutId.put("layout/item_daily_report_0", R.layout.item_daily_report);
      tagToLayoutId.put("layout/item_follow_0", R.layout.item_follow);
      tagToLayoutId.put("layout/item_fpay_country_0", R.layout.item_fpay_country);
      tagToLayoutId.put("layout/item_gift_0", R.layout.item_gift);
      tagToLayoutId.put("layout/item_greet_anchor_info_0", R.layout.item_greet_anchor_info);
      tagToLayoutId.put("layout/item_like_0", R.layout.item_like);
      tagToLayoutId.put("layout/item_message_divice_0", R.layout.item_message_divice);
      tagToLayoutId.put("layout/item_message_load_0", R.layout.item_message_load);
      tagToLayoutId.put("layout/item_mine_0", R.layout.item_mine);
      tagToLayoutId.put("layout/item_permission_status_0", R.layout.item_permission_status);
      tagToLayoutId.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
      tagToLayoutId.put("layout/item_radio_0", R.layout.item_radio);
      tagToLayoutId.put("layout/item_received_gift_0", R.layout.item_received_gift);
      tagToLayoutId.put("layout/item_recent_pay_0", R.layout.item_recent_pay);
      tagToLayoutId.put("layout/item_recent_pay_user_0", R.layout.item_recent_pay_user);
      tagToLayoutId.put("layout/item_rich_rank_0", R.layout.item_rich_rank);
      tagToLayoutId.put("layout/item_rich_rank_top_0", R.layout.item_rich_rank_top);
      tagToLayoutId.put("layout/item_select_country_0", R.layout.item_select_country);
      tagToLayoutId.put("layout/item_setting_view_0", R.layout.item_setting_view);
      tagToLayoutId.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
      tagToLayoutId.put("layout/item_text_0", R.layout.item_text);
      tagToLayoutId.put("layout/item_time_line_0", R.layout.item_time_line);
      tagToLayoutId.put("layout/item_user_banner_0", R.layout.item_user_banner);
      tagToLayoutId.put("layout/item_user_info_0", R.layout.item_user_info);
      tagToLayoutId.put("layout/item_video_history_0", R.layout.item_video_history);
      tagToLayoutId.put("layout/item_view_coda_pay_product_0", R.layout.item_view_coda_pay_product);
      tagToLayoutId.put("layout/item_view_ft_product_0", R.layout.item_view_ft_product);
      tagToLayoutId.put("layout/item_view_gpay_pay_product_0", R.layout.item_view_gpay_pay_product);
      tagToLayoutId.put("layout/item_view_paytm_pay_product_0", R.layout.item_view_paytm_pay_product);
      tagToLayoutId.put("layout/layout_anchor_sms_status_0", R.layout.layout_anchor_sms_status);
      tagToLayoutId.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
      tagToLayoutId.put("layout/layout_cloud_album_empty_0", R.layout.layout_cloud_album_empty);
      tagToLayoutId.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
      tagToLayoutId.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
      tagToLayoutId.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
      tagToLayoutId.put("layout/layout_multi_payment_item_0", R.layout.layout_multi_payment_item);
      tagToLayoutId.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
      tagToLayoutId.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
      tagToLayoutId.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
      tagToLayoutId.put("layout/layout_rank_type_0", R.layout.layout_rank_type);
      tagToLayoutId.put("layout/layout_user_0", R.layout.layout_user);
      tagToLayoutId.put("layout/learn_more_content_0", R.layout.learn_more_content);
      tagToLayoutId.put("layout/learn_more_content_no_title_0", R.layout.learn_more_content_no_title);
      tagToLayoutId.put("layout/loading_layout_0", R.layout.loading_layout);
      tagToLayoutId.put("layout/luck_item_view_0", R.layout.luck_item_view);
      tagToLayoutId.put("layout/match_filter_0", R.layout.match_filter);
      tagToLayoutId.put("layout/match_loading_0", R.layout.match_loading);
      tagToLayoutId.put("layout/match_no_data_0", R.layout.match_no_data);
      tagToLayoutId.put("layout/match_success_0", R.layout.match_success);
      tagToLayoutId.put("layout/message_header_0", R.layout.message_header);
      tagToLayoutId.put("layout/message_pricing_layout_0", R.layout.message_pricing_layout);
      tagToLayoutId.put("layout/message_sku_item_0", R.layout.message_sku_item);
      tagToLayoutId.put("layout/messages_coin_recharge_0", R.layout.messages_coin_recharge);
      tagToLayoutId.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
      tagToLayoutId.put("layout/multi_payment_detail_item_0", R.layout.multi_payment_detail_item);
      tagToLayoutId.put("layout/pick_gallery_dialog_item_0", R.layout.pick_gallery_dialog_item);
      tagToLayoutId.put("layout/pick_gallery_layout_0", R.layout.pick_gallery_layout);
      tagToLayoutId.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
      tagToLayoutId.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
      tagToLayoutId.put("layout/pre_payment_dialog_layout_0", R.layout.pre_payment_dialog_layout);
      tagToLayoutId.put("layout/pre_payment_item_layout_0", R.layout.pre_payment_item_layout);
      tagToLayoutId.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
      tagToLayoutId.put("layout/rating_dialog_0", R.layout.rating_dialog);
      tagToLayoutId.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
      tagToLayoutId.put("layout/sticker_item_0", R.layout.sticker_item);
      tagToLayoutId.put("layout/sticker_layout_0", R.layout.sticker_layout);
      tagToLayoutId.put("layout/tab_sticker_0", R.layout.tab_sticker);
      tagToLayoutId.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
      tagToLayoutId.put("layout/toast_0", R.layout.toast);
      tagToLayoutId.put("layout/toolbar_0", R.layout.toolbar);
      tagToLayoutId.put("layout/toolbar_album_0", R.layout.toolbar_album);
      tagToLayoutId.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
      tagToLayoutId.put("layout/video_beauty_0", R.layout.video_beauty);
      tagToLayoutId.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
      tagToLayoutId.put("layout/video_emojis_0", R.layout.video_emojis);
      tagToLayoutId.put("layout/video_gifts_0", R.layout.video_gifts);
      tagToLayoutId.put("layout/video_message_input_0", R.layout.video_message_input);
      tagToLayoutId.put("layout/video_prop_item_0", R.layout.video_prop_item);
      tagToLayoutId.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
      tagToLayoutId.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
      tagToLayoutId.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
      tagToLayoutId.put("layout/video_recharge_0", R.layout.video_recharge);
      tagToLayoutId.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
      tagToLayoutId.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
      tagToLayoutId.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
      tagToLayoutId.put("layout/video_sku_item_0", R.layout.video_sku_item);
      tagToLayoutId.put("layout/video_sticker_item_0", R.layout.video_sticker_item);
      tagToLayoutId.put("layout/video_stickers_0", R.layout.video_stickers);
      tagToLayoutId.put("layout/video_vip_subscribe_item_view_0", R.layout.video_vip_subscribe_item_view);
      tagToLayoutId.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
      tagToLayoutId.put("layout/view_alarm_0", R.layout.view_alarm);
      tagToLayoutId.put("layout/view_album_0", R.layout.view_album);
      tagToLayoutId.put("layout/view_album_image_0", R.layout.view_album_image);
      tagToLayoutId.put("layout/view_album_item_0", R.layout.view_album_item);
      tagToLayoutId.put("layout/view_album_video_0", R.layout.view_album_video);
      tagToLayoutId.put("layout/view_buy_coins_0", R.layout.view_buy_coins);
      tagToLayoutId.put("layout/view_chat_bar_0", R.layout.view_chat_bar);
      tagToLayoutId.put("layout/view_chat_bar_scene_disliked_0", R.layout.view_chat_bar_scene_disliked);
      tagToLayoutId.put("layout/view_chat_bar_scene_liked_0", R.layout.view_chat_bar_scene_liked);
      tagToLayoutId.put("layout/view_chat_bar_scene_no_relation_0", R.layout.view_chat_bar_scene_no_relation);
      tagToLayoutId.put("layout/view_city_group_0", R.layout.view_city_group);
      tagToLayoutId.put("layout/view_coins_number_0", R.layout.view_coins_number);
      tagToLayoutId.put("layout/view_count_down_0", R.layout.view_count_down);
      tagToLayoutId.put("layout/view_detail_video_0", R.layout.view_detail_video);
      tagToLayoutId.put("layout/view_empty_0", R.layout.view_empty);
      tagToLayoutId.put("layout/view_image_view_0", R.layout.view_image_view);
      tagToLayoutId.put("layout/view_item_cloud_anchor_0", R.layout.view_item_cloud_anchor);
      tagToLayoutId.put("layout/view_item_dialog_recharge_0", R.layout.view_item_dialog_recharge);
      tagToLayoutId.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
      tagToLayoutId.put("layout/view_item_live_suggest_recharge_0", R.layout.view_item_live_suggest_recharge);
      tagToLayoutId.put("layout/view_item_vip_0", R.layout.view_item_vip);
      tagToLayoutId.put("layout/view_like_ship_empty_0", R.layout.view_like_ship_empty);
      tagToLayoutId.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
      tagToLayoutId.put("layout/view_mgrmessage_item_0", R.layout.view_mgrmessage_item);
      tagToLayoutId.put("layout/view_not_vip_0", R.layout.view_not_vip);
      tagToLayoutId.put("layout/view_pay_help_0", R.layout.view_pay_help);
      tagToLayoutId.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
      tagToLayoutId.put("layout/view_recycler_0", R.layout.view_recycler);
      tagToLayoutId.put("layout/view_send_state_0", R.layout.view_send_state);
      tagToLayoutId.put("layout/view_sms_count_down_0", R.layout.view_sms_count_down);
      tagToLayoutId.put("layout/view_status_item_0", R.layout.view_status_item);
      tagToLayoutId.put("layout/view_top_fans_0", R.layout.view_top_fans);
      tagToLayoutId.put("layout/view_translation_state_0", R.layout.view_translation_state);
      // Both view_trumpet_queue keys must be present: a root from the layout-tr directory carries
      // the second tag, and without its entry getLayoutId would return 0 for it.
      tagToLayoutId.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      // This is the 301st key, the only one that does not start with "layout/". It maps to the
      // same R.layout.view_trumpet_queue value as the key above.
      tagToLayoutId.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
      tagToLayoutId.put("layout/view_user_item_0", R.layout.view_user_item);
      tagToLayoutId.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
      tagToLayoutId.put("layout/view_vip_0", R.layout.view_vip);
      tagToLayoutId.put("layout/view_vip_price_0", R.layout.view_vip_price);
      tagToLayoutId.put("layout/vip_price_item_0", R.layout.vip_price_item);
      tagToLayoutId.put("layout/vip_purchase_0", R.layout.vip_purchase);
      tagToLayoutId.put("layout/vip_view_pager_item_0", R.layout.vip_view_pager_item);
      tagToLayoutId.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
      tagToLayoutId.put("layout/webview_layout_0", R.layout.webview_layout);
      // Last entry, matching index 300 in layoutIds. A new layout needs a key here, an index in
      // layoutIds and a case in the matching helper, or the two lookup directions disagree.
      tagToLayoutId.put("layout/work_report_index_item_0", R.layout.work_report_index_item);
    }
  }
}
