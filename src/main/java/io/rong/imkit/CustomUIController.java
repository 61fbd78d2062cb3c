/*
 * Fills the custom message cells of the chat list. Each static onDraw method takes a context, an
 * already inflated item view and the message payload string, finds its child views by id and binds
 * them. All payloads except the system card's are parsed as JSON with fastjson into a bean, and
 * any parse or bind exception is caught and logged, so the view keeps what it showed before. The
 * text cells build a SpannableStringBuilder whose tappable ranges work only because
 * LinkMovementMethod is set afterwards. The two image cells use the same six-column grid and share
 * one static click time that throttles opening the preview.
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.AppConstants;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.NineImageAdapter;
import com.nornelio.common.bean.UserDetailsBean;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.dialog.ImagePreviewDialog;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.UserIconInfoView;
import com.nornelio.common.views.VerticalImageSpan;

import io.rong.imkit.bean.ChatAssistantMsgBean;
import io.rong.imkit.bean.OfficialMsgBean;
import io.rong.imkit.bean.SecretaryMsgBean;
import io.rong.imkit.bean.TeamMsgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.imageloader.ImageLoader;

/**
 * Holds only static members, so callers invoke the draw methods on the class without creating an
 * instance.
 */
public class CustomUIController {

    /**
     * Time in milliseconds of the last accepted image tap. The chat assistant and official image
     * grids share it, so a tap less than 500 ms after an accepted tap in either grid is ignored.
     * Only accepted taps update it.
     */
    private static long previewClickTime;

    /**
     * ChatAssistant
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawChatAssistant(Context activity, View view, String data) {
        // An empty or null payload returns before any view is touched, so the cell keeps its
        // earlier content.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        TextView tvcontent = view.findViewById(R.id.item_chat_assistant_content);
        RecyclerView recyclerViewImages = view.findViewById(R.id.item_chat_assistant_rv);
        try {
            // Parses the payload. Malformed JSON throws into the catch below, which leaves the
            // text and grid as they were.
            ChatAssistantMsgBean cm = JSON.parseObject(data, ChatAssistantMsgBean.class);
            tvcontent.setText(cm.getContent());
            if (!TextUtils.isEmpty(cm.getImageUrl())) {
                // The image field is one comma-separated string. Each piece becomes one grid cell,
                // in order, and pieces are not trimmed.
                String[] list = cm.getImageUrl().split(",");

                List<String> mList = new ArrayList<>();
                if (list.length > 0) {
                    mList.addAll(Arrays.asList(list));
                }
                recyclerViewImages.setVisibility(View.VISIBLE);

                recyclerViewImages.setAdapter(
                        new NineImageAdapter(
                                activity,
                                mList,
                                (view1, position) -> {
                                    // Throttles taps. For example, with accepted taps at 1000 and
                                    // a new tap at 1300 the difference of 300 is not over 500 and
                                    // nothing opens; a tap at 1600 gives 600 and opens the
                                    // preview.
                                    if (System.currentTimeMillis() - previewClickTime > 500) {
                                        previewClickTime = System.currentTimeMillis();
                                        ImagePreviewDialog dialog = new ImagePreviewDialog();
                                        // The preview starts at the tapped position and pulls each
                                        // page lazily through loadImage, which indexes the same
                                        // list the grid shows.
                                        dialog.init(
                                                mList.size(),
                                                position,
                                                false,
                                                new ImagePreviewDialog.ActionListener() {
                                                    @Override
                                                    public void loadImage(ImageView imageView, int position) {
                                                        ImageLoader.loadUrl(
                                                                activity, mList.get(position), imageView);
                                                    }

                                                    // Left empty because the preview is opened with
                                                    // false as its third argument, so the dialog is only
                                                    // used for viewing here.
                                                    @Override
                                                    public void onDeleteClick(int position) {
                                                    }
                                                });
                                        // The dialog needs a support fragment manager. If the
                                        // context is not an AppCompatActivity, the dialog is
                                        // created but never shown, though the throttle time has
                                        // already been updated.
                                        if (activity instanceof AppCompatActivity) {
                                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                                                    "imagePreviewDialog");
                                        }
                                    }
                                }));
                // The grid has six columns so that one, two or three images per row all divide it
                // evenly.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // One image spans all 6 columns, and two images span 3 each, side by side.
                        // Three or more span 2 each, three to a row, so five images give a row of
                        // three and a row of two.
                        if (mList.size() == 1) {
                            return 6;
                        } else if (mList.size() == 2) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                });
                recyclerViewImages.setLayoutManager(gridLayoutManager);
                // Adds spacing between cells once, on the first bind that has images.
                if (recyclerViewImages.getItemDecorationCount() == 0) {
                    recyclerViewImages.addItemDecoration(new ItemDecoration(activity, 0, 6f, 6f));
                }
            } else {
                // Hides the grid when the payload has no image string, so a recycled view does not
                // show another message's images.
                recyclerViewImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogHelper.logError("onDrawOfficial", e.toString());
        }
    }

    /**
     * Official
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawOfficial(Context activity, View view, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Uses the official cell's own ids. The image handling further down mirrors the chat
        // assistant cell but reads a list of URLs instead of a comma-separated string.
        TextView tvcontent = view.findViewById(R.id.item_chat_official_content);
        RecyclerView recyclerViewImages = view.findViewById(R.id.item_chat_official_rv);
        try {
            OfficialMsgBean msg = JSON.parseObject(data, OfficialMsgBean.class);
            String content = msg.getContent();
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // The content is appended first, so content.length() is where any appended link phrase
            // begins. For content "Hi" and a four-character phrase, every link span covers 2 to 6.
            spannable.append(content);
            if (!TextUtils.isEmpty(msg.getH5Url())) {
                // The link phrase is added only when an H5 URL is present. Otherwise the text is
                // the content alone, with no tappable range.
                spannable.append(ResourceUtils.getString(R.string.click_to_view));
                // Underline, click handler and colour are applied as three separate spans over the
                // same appended range, so changing the range means changing all three.
                spannable.setSpan(
                        new UnderlineSpan(),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Checks the URL again at tap time, since the span only captures
                                // the parsed bean.
                                if (!TextUtils.isEmpty(msg.getH5Url())) {
                                    WebViewActivity.open(activity, msg.getH5Url());
                                }
                            }
                        },
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#0FA2CF")),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvcontent.setText(spannable);
            // Without this movement method, ClickableSpan ranges in a TextView do not receive
            // taps.
            tvcontent.setMovementMethod(LinkMovementMethod.getInstance());
            // A null or empty image list hides the grid. Otherwise the list is copied so the
            // adapter and preview index the same list.
            if (msg.getImgUrl() != null && msg.getImgUrl().size() > 0) {
                List<String> mList = new ArrayList<>();
                mList.addAll(msg.getImgUrl());
                recyclerViewImages.setVisibility(View.VISIBLE);

                recyclerViewImages.setAdapter(
                        new NineImageAdapter(
                                activity,
                                mList,
                                (view1, position) -> {
                                    // Same throttle and shared timestamp as the chat assistant
                                    // grid, so a quick tap across the two cells also counts.
                                    if (System.currentTimeMillis() - previewClickTime > 500) {
                                        previewClickTime = System.currentTimeMillis();
                                        ImagePreviewDialog dialog = new ImagePreviewDialog();
                                        dialog.init(
                                                mList.size(),
                                                position,
                                                false,
                                                new ImagePreviewDialog.ActionListener() {
                                                    @Override
                                                    public void loadImage(ImageView imageView, int position) {
                                                        ImageLoader.loadUrl(
                                                                activity, mList.get(position), imageView);
                                                    }

                                                    @Override
                                                    public void onDeleteClick(int position) {
                                                    }
                                                });
                                        // As above, the preview only appears when the context is
                                        // an AppCompatActivity.
                                        if (activity instanceof AppCompatActivity) {
                                            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                                                    "imagePreviewDialog");
                                        }
                                    }
                                }));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (mList.size() == 1) {
                            return 6;
                        } else if (mList.size() == 2) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                });
                recyclerViewImages.setLayoutManager(gridLayoutManager);
                if (recyclerViewImages.getItemDecorationCount() == 0) {
                    recyclerViewImages.addItemDecoration(new ItemDecoration(activity, 0, 6f, 6f));
                }
            } else {
                recyclerViewImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogHelper.logError("onDrawOfficial", e.toString());
        }
    }

    /**
     * 名片
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawProFileCard(Context activity, View view, String data) {
        // Fills a profile card from a user details payload. An empty payload leaves the card
        // untouched, including its visibility.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        FrameAvatar chatUserCardAvatar = view.findViewById(R.id.chat_user_card_avatar);
        UserIconInfoView chatUserCardUserIcon = view.findViewById(R.id.chat_user_card_user_icon);
        TextView chatUserCardUsername = view.findViewById(R.id.chat_user_card_username);
        ImageView chatUserCardSex = view.findViewById(R.id.chat_user_card_sex);
        TextView chatUserCardProfile = view.findViewById(R.id.chat_user_card_profile);
        GradeView chatUserCardLevel = view.findViewById(R.id.chat_user_card_level);

        try {
            UserDetailsBean bean = JSON.parseObject(data, UserDetailsBean.class);
            // A missing header frame passes an empty string as the frame thumbnail, so the avatar
            // is drawn without frame data.
            chatUserCardAvatar.loadAvatar(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
            chatUserCardAvatar.setSign(bean.getIdentityicon());
            chatUserCardUsername.setText(bean.getUserNiceName());

            // Sex code 1 selects the male icon and background, and 2 the female pair. Any other
            // value, including 0 or an unset field, falls to the third pair.
            if (bean.getSex() == 1) {
                chatUserCardSex.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_sex_near_male));
                chatUserCardSex.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_btn_near_man));
            } else if (bean.getSex() == 2) {
                chatUserCardSex.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_sex_near_female));
                chatUserCardSex.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_btn_near_woman));
            } else {
                chatUserCardSex.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_sex_near_other));
                chatUserCardSex.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_btn_near_other));
            }

            chatUserCardLevel.setUserGrade(bean.getLevel());
            chatUserCardProfile.setText(bean.getSignature());

            // clearViews is called before the badge calls, so each bind applies only the badges of
            // the current user on top of it.
            chatUserCardUserIcon.clearViews();
            chatUserCardUserIcon.addNobleView(bean.getNoble());
            // The family badge is set only when family info exists. When it is null, no family
            // call is made after clearViews.
            if (bean.getFamily_info() != null) {
                chatUserCardUserIcon.addFamilyLevelView(bean.getFamily_info().getFamily_level(), bean.getFamily_info().getName());
            }
            chatUserCardUserIcon.addPinkVipBadge(bean.getIs_pink_vip());
            chatUserCardUserIcon.addNewUserBadge(bean.getNew_user());

            // Only the first worn medal is shown. A null or empty medal list makes no medal call.
            if (bean.getWear_medal() != null && bean.getWear_medal().size() > 0) {
                chatUserCardUserIcon.addImageView(bean.getWear_medal().get(0).getImg());
            }
            // The card is made visible only after every field bound without an exception. A
            // failure leaves the visibility as it was.
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogHelper.logError("onDrawProFileCard", e.toString());
        }
    }

    /**
     * SystemCard
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawSystemCard(Context activity, View view, String data) {
        // Unlike the other cells, this payload is not JSON. It is compared directly against three
        // name constants to pick the system card's look.
        FrameAvatar chatSystemCardAvatar = view.findViewById(R.id.chat_system_card_avatar);
        TextView chatSystemCardUsername = view.findViewById(R.id.chat_system_card_username);
        ImageView chatSystemCardIdentity = view.findViewById(R.id.chat_system_card_identity);
        TextView chatSystemCardProfile = view.findViewById(R.id.chat_system_card_profile);
        // The identity icon is set before the payload check, so it is applied even when the
        // payload is empty or unmatched.
        chatSystemCardIdentity.setImageResource(R.mipmap.icon_system_identityicon);

        if(!TextUtils.isEmpty(data)) {
            // Matching is exact and case-sensitive. A payload equal to none of the three names
            // leaves the avatar, name and profile as they were.
            if (data.equals(AppConstants.officialName)) {
                chatSystemCardAvatar.setDefault(R.mipmap.ic_launcher);
                chatSystemCardUsername.setText(AppConstants.officialName);
                chatSystemCardProfile.setText(ResourceUtils.getString(R.string.yaya_official_title));
            } else if (data.equals(AppConstants.teamName)) {
                // For the team name, the name and profile lines both show the same system string.
                chatSystemCardAvatar.setDefault(R.mipmap.icon_team);
                chatSystemCardProfile.setText(ResourceUtils.getString(R.string.system));
                chatSystemCardUsername.setText(ResourceUtils.getString(R.string.system));
            } else if (data.equals(AppConstants.secretaryName)) {
                chatSystemCardAvatar.setDefault(R.mipmap.icon_secretary);
                chatSystemCardUsername.setText(ResourceUtils.getString(R.string.notification));
                chatSystemCardProfile.setText(ResourceUtils.getString(R.string.yaya_official_title));
            }
        }
    }

    /**
     * 秘书
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawYAYASecretary(Context activity, View view,String data) {
        // Fills the secretary cell. The payload is parsed into a bean with content, an H5 URL and
        // a type.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        TextView chatContent = view.findViewById(R.id.chat_team_content);
        try {
            SecretaryMsgBean bean =
                    JSON.parseObject(data, SecretaryMsgBean.class);
            String content = bean.getContent();
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(content);
            // The link phrase is appended when there is a URL or when the type is 2. A type 2
            // message gets the phrase even with no URL.
            if (!TextUtils.isEmpty(bean.getH5Url()) || bean.getType() == 2) {
                spannable.append(ResourceUtils.getString(R.string.click_to_view));
                spannable.setSpan(
                        new UnderlineSpan(),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // Type 2 takes priority over any URL and opens the profile screen
                                // with the current user info. Other types open the URL only if one
                                // is non-empty, so a tap may do nothing.
                                if (bean.getType() == 2) {
                                    RechargeNavigator.openProfile(CommonAppConfig.getInstance().getUserInfo());
                                }else{
                                    if (!TextUtils.isEmpty(bean.getH5Url())) {
                                        WebViewActivity.open(activity, bean.getH5Url());
                                    }
                                }
                            }
                        },
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#0FA2CF")),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The platform norms phrase comes from string resources, so the match below depends on
            // the phrase appearing in the content exactly as the resource reads.
            String normsText = ResourceUtils.getString(R.string.yaya_platform_norms);
            //设置文字点击事件跳整套协议
            if (content.contains(normsText)) {
                // Searching the original content is valid for spans on the builder because the
                // content is its prefix, so indices match. Only the last occurrence becomes
                // tappable.
                int startIndex = bean.getContent().lastIndexOf(normsText);
                // This range lies inside the content, so it never overlaps the link phrase
                // appended after the content.
                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebViewActivity.open(activity, "http://cdn.example/agreements/platform_norms.html");
                            }
                        },
                        startIndex,
                        startIndex + normsText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#0FA2CF")),
                        startIndex,
                        startIndex + normsText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Both tappable ranges, the appended phrase and the norms phrase, need the movement
            // method set next to respond.
            chatContent.setText(spannable);
            chatContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            LogHelper.logError("onDrawYAYASecretary", e.toString());
        }
    }

    /**
     * 官方团队
     *
     * @param activity Activity
     * @param view View
     * @param data data
     */
    public static void onDrawYAYATeam(Context activity, View view,String data) {
        // Fills the team cell. The payload provides the main message, an optional trailing phrase,
        // a break type that decides where a tap goes, a live room uid and a noble level.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        TextView chatContent = view.findViewById(R.id.chat_team_content);
        try {
            TeamMsgBean msg = JSON.parseObject(data, TeamMsgBean.class);
            String content = msg.getMsg();
            String end = msg.getBreakMsg();
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(content);
            // The trailing phrase becomes the one tappable range, spanning from the end of the
            // main message to the end of the builder.
            if (!TextUtils.isEmpty(end)) {
                spannable.append(end);
                spannable.setSpan(
                        new UnderlineSpan(),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The action is chosen at tap time from the break type. Types 2
                                // and 3 share one branch, and any value outside 1 to 6 makes the
                                // tap do nothing.
                                switch (msg.getBreakType()) {
                                    case 1://showroom
                                        // A room is opened only for a non-empty uid other than
                                        // "0", so a missing room gives a tap with no effect.
                                        if (!TextUtils.isEmpty(msg.getLiveUid()) && !msg.getLiveUid().equals("0")) {
                                            RechargeNavigator.openLiveRoom(msg.getLiveUid(), true);
                                        }
                                        break;
                                    case 2://noble
                                    case 3:
                                        // The noble level is passed as text, and the empty third
                                        // argument is given as is.
                                        RechargeNavigator.openNoble(activity, String.valueOf(msg.getNobleLevel()), "");
                                        break;
                                    case 4://profile
                                        // Opens the profile of the current user, read from the app
                                        // config, not of anyone named in the message.
                                        RechargeNavigator.openUserProfile(CommonAppConfig.getInstance().getUserId());
                                        break;
                                    case 5:// diamond
                                        RechargeNavigator.openDiamond();
                                        break;
                                    case 6://wallet
                                        RechargeNavigator.openWallet();
                                        break;
                                }
                            }
                        },
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#7747FF")),
                        content.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Markers are searched in the whole builder, trailing phrase included. Only the first
            // kind found in the order coin, diamond, ruby gets an icon, and only at its last
            // occurrence.
            if (spannable.toString().contains("(coin)")) {
                int index = spannable.toString().lastIndexOf("(coin)");
                // The icon is drawn as a 21 dp square. Setting bounds is required before an image
                // span can lay out the drawable.
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_coin_new);
                drawable.setBounds(0, 0,
                        DensityUtils.dpToPx(21),
                        DensityUtils.dpToPx(21));
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                // The icon covers the marker text itself. The end offset adds 6, the length of
                // "(coin)", so for a marker at index 10 the span covers 10 to 16.
                spannable.setSpan(imageSpan, index, index + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (spannable.toString().contains("(diamond)")) {
                int index = spannable.toString().lastIndexOf("(diamond)");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_diamonds);
                drawable.setBounds(0, 0,
                        DensityUtils.dpToPx(21),
                        DensityUtils.dpToPx(21));
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                // Here 9 is the length of "(diamond)", so the icon hides the whole marker.
                spannable.setSpan(imageSpan, index, index + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (spannable.toString().contains("(ruby)")) {
                int index = spannable.toString().lastIndexOf("(ruby)");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_silver);
                drawable.setBounds(0, 0,
                        DensityUtils.dpToPx(21),
                        DensityUtils.dpToPx(21));
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                // Same as coin: "(ruby)" is 6 characters long.
                spannable.setSpan(imageSpan, index, index + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            chatContent.setText(spannable);
            // Lets the trailing phrase's ClickableSpan receive taps, as in the other text cells.
            chatContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            LogHelper.logError("onDrawYAYATeam", e.toString());
        }

    }

}
