/*
 * Builds one styled chat line for a live room: badge images first, then a coloured nickname, then
 * the message body, all as spans on one SpannableStringBuilder set on a TextView. setLiveChatText
 * starts with buildBadgeSpans, then picks appendNormalMessage or appendSystemMessage by message
 * type. Both append after the length the badges left. LiveIconRes maps small integers to drawable
 * ids; it supplies the heart icon on type 4 messages and the digit images in buildNumberSpans.
 * formatCount shortens large counts through StringUtils.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.custom.CenterImageSpan;

import java.util.Arrays;
import java.util.List;

public class LiveChatSpanUtils {
    /**
     * These span objects are shared by every builder this class returns instead of being made per
     * call. The size spans are in dip because the second constructor argument is true.
     */
    private static StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    private static StyleSpan normalStyleSpan = new StyleSpan(Typeface.NORMAL);
    private static ForegroundColorSpan whiteColorSpan = new ForegroundColorSpan(Color.WHITE);
    private static ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xFFFF6131);
    private static ForegroundColorSpan yellowColorSpan = new ForegroundColorSpan(0xFFFDDC17);
    private static AbsoluteSizeSpan largeSizeSpan = new AbsoluteSizeSpan(17, true);
    private
    static AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(12, true);
    private static AbsoluteSizeSpan mediumSizeSpan = new AbsoluteSizeSpan(14, true);

    /**
     * Each badge appends two spaces and puts an image span over the first one, so the second space
     * separates it from the next badge. count marks where the next badge starts. For example, a
     * VIP user who is also a manager gets spans on 0..1 and 2..3 and a four-character prefix. The
     * order is fixed: the passed drawable, VIP, manager, guard, then liang. A badge whose drawable
     * resolves to null adds nothing. The last badge does not advance count because nothing comes
     * after it.
     */
    private static SpannableStringBuilder buildBadgeSpans(Drawable vipBgDrawable, AccostBean.LiveChatBean liveChatBean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int count = 0;
        if (vipBgDrawable != null) {
            builder.append("  ");
            // Bounds have to be set before CenterImageSpan can draw the drawable; this one is 28
            // by 14 dp.
            vipBgDrawable.setBounds(0, 0, DensityUtils2.dp2px(28), DensityUtils2.dp2px(14));
            int vipIconSize = 1;
            builder.setSpan(new CenterImageSpan(vipBgDrawable), count, count + vipIconSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            count += 2;
        }
        if (liveChatBean.getVipType() != 0) {
            Drawable vipIcon = ContextCompat.getDrawable(BaseAppContext.instance, R.mipmap.icon_live_chat_vip);
            if (vipIcon != null) {
                builder.append("  ");
                vipIcon.setBounds(0, 0, DensityUtils2.dp2px(28), DensityUtils2.dp2px(14));
                builder.setSpan(new CenterImageSpan(vipIcon), count, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                count += 2;
            }
        }
        if (liveChatBean.isManager()) {
            Drawable mFlagIcon = ContextCompat.getDrawable(BaseAppContext.instance, R.mipmap.icon_live_chat_m);
            if (mFlagIcon != null) {
                builder.append("  ");
                mFlagIcon.setBounds(0, 0, DensityUtils2.dp2px(17), DensityUtils2.dp2px(14));
                builder.setSpan(new CenterImageSpan(mFlagIcon), count, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                count += 2;
            }
        }
        if (liveChatBean.getGuardType() != 0) {
            // Guard type 2 picks the second guard icon; any other non-zero value picks the first.
            Drawable guardIcon = ContextCompat.getDrawable(BaseAppContext.instance, ((liveChatBean.getGuardType() == 2) ? R.mipmap.icon_live_chat_guard_2 : R.mipmap.icon_live_chat_guard_1));
            if (guardIcon != null) {
                builder.append("  ");
                guardIcon.setBounds(0, 0, DensityUtils2.dp2px(16), DensityUtils2.dp2px(16));
                builder.setSpan(new CenterImageSpan(guardIcon), count, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                count += 2;
            }
        }
        if (!TextUtils.isEmpty(liveChatBean.getLiangName())) {
            Drawable levelIcon = ContextCompat.getDrawable(BaseAppContext.instance, R.mipmap.icon_live_chat_liang);
            if (levelIcon != null) {
                builder.append("  ");
                levelIcon.setBounds(0, 0, DensityUtils2.dp2px(17), DensityUtils2.dp2px(14));
                builder.setSpan(new CenterImageSpan(levelIcon), count, count + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * A null TextView is ignored. Passing a null drawable skips the first badge block, so badges
     * start at the VIP icon. Type 2 goes through appendSystemMessage and every other type through
     * appendNormalMessage, both with the same nickname colour.
     */
    public static void setLiveChatText(Context context, TextView chatTxt, AccostBean.LiveChatBean liveChatBean) {
        if (chatTxt != null) {
            SpannableStringBuilder builder = buildBadgeSpans(null, liveChatBean);
            int color = 0xFFFF6131;
            SpannableStringBuilder sb = liveChatBean.getType() != AccostBean.LiveChatBean.GIFT
                    ? appendNormalMessage(color, builder, liveChatBean)
                    : appendSystemMessage(color, builder, liveChatBean);
            chatTxt.setText(sb);
        }
    }

    /**
     * The nickname span starts at the builder's current length, just past the badges. Type 3
     * leaves out the full-width colon after the name. The content keeps the TextView's own colour.
     * Type 4 adds a trailing space covered by a heart image from getLightIcon(getHeart()), so an
     * out-of-range heart value shows icon 1.
     */
    private static SpannableStringBuilder appendNormalMessage(int nicknameColor, SpannableStringBuilder builder, AccostBean.LiveChatBean liveChatBean) {
        int length = builder.length();
        String nickName = liveChatBean.getUserNiceName();
        if (liveChatBean.getType() != AccostBean.LiveChatBean.ENTER_ROOM) {
            nickName += "：";
        }
        builder.append(nickName);
        builder.setSpan(new ForegroundColorSpan(nicknameColor), length, length + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(liveChatBean.getContent());
        if (liveChatBean.getType() == AccostBean.LiveChatBean.LIGHT) {
            Drawable countIcon = ContextCompat.getDrawable(BaseAppContext.instance, LiveIconRes.getLightIcon(liveChatBean.getHeart()));
            if (countIcon != null) {
                builder.append(" ");
                countIcon.setBounds(0, 0, DensityUtils2.dp2px(16), DensityUtils2.dp2px(16));
                int end = builder.length();
                // The image covers only the space just appended, which is the last character.
                builder.setSpan(new CenterImageSpan(countIcon), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Unlike appendNormalMessage, this always adds the colon and also colours the content, using
     * the shared orangeColorSpan.
     */
    private static SpannableStringBuilder appendSystemMessage(int nicknameColor, SpannableStringBuilder builder, AccostBean.LiveChatBean liveChatBean) {
        int length = builder.length();
        String nickName = liveChatBean.getUserNiceName() + "：";
        builder.append(nickName);
        builder.setSpan(new ForegroundColorSpan(nicknameColor), length, length + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The length is read again so the content span starts after the nickname and colon.
        length = builder.length();
        String content = liveChatBean.getContent();
        builder.append(content);
        builder.setSpan(orangeColorSpan, length, length + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    /**
     * Lookup tables from small integers to drawable resource ids, filled once when the class
     * loads. The keys are 1–22 for light icons, 1–6 for water sprinkling and 0–9 for gift digits.
     * pkIcons holds 19 ids in order.
     */
    public static class LiveIconRes {
        private static final SparseIntArray lightIcons;
        private static final SparseIntArray waterSprinklingIcons;
        private static final SparseIntArray giftCountIcons;
        private static final List<Integer> pkIcons;
        static {
            lightIcons = new SparseIntArray();
            lightIcons.put(1, R.mipmap.icon_live_light_001);
            lightIcons.put(2, R.mipmap.icon_live_light_002);
            lightIcons.put(3, R.mipmap.icon_live_light_003);
            lightIcons.put(4, R.mipmap.icon_live_light_004);
            lightIcons.put(5, R.mipmap.icon_live_light_005);
            lightIcons.put(6, R.mipmap.icon_live_light_006);
            lightIcons.put(7, R.mipmap.icon_live_light_007);
            lightIcons.put(8, R.mipmap.icon_live_light_008);
            lightIcons.put(9, R.mipmap.icon_live_light_009);
            lightIcons.put(10, R.mipmap.icon_live_light_010);
            lightIcons.put(11, R.mipmap.icon_live_light_011);
            lightIcons.put(12, R.mipmap.icon_live_light_012);
            lightIcons.put(13, R.mipmap.icon_live_light_013);
            lightIcons.put(14, R.mipmap.icon_live_light_014);
            lightIcons.put(15, R.mipmap.icon_live_light_015);
            lightIcons.put(16, R.mipmap.icon_live_light_016);
            lightIcons.put(17, R.mipmap.icon_live_light_017);
            lightIcons.put(18, R.mipmap.icon_live_light_018);
            lightIcons.put(19, R.mipmap.icon_live_light_019);
            lightIcons.put(20, R.mipmap.icon_live_light_020);
            lightIcons.put(21, R.mipmap.icon_live_light_021);
            lightIcons.put(22, R.mipmap.icon_live_light_022);
            waterSprinklingIcons = new SparseIntArray();
            waterSprinklingIcons.put(1, R.mipmap.icon_live_water_sprinkling_1);
            waterSprinklingIcons.put(2, R.mipmap.icon_live_water_sprinkling_2);
            waterSprinklingIcons.put(3, R.mipmap.icon_live_water_sprinkling_3);
            waterSprinklingIcons.put(4, R.mipmap.icon_live_water_sprinkling_4);
            waterSprinklingIcons.put(5, R.mipmap.icon_live_water_sprinkling_5);
            waterSprinklingIcons.put(6, R.mipmap.icon_live_water_sprinkling_6);
            giftCountIcons = new SparseIntArray();
            giftCountIcons.put(0, R.mipmap.icon_live_gift_count_0);
            giftCountIcons.put(1, R.mipmap.icon_live_gift_count_1);
            giftCountIcons.put(2, R.mipmap.icon_live_gift_count_2);
            giftCountIcons.put(3, R.mipmap.icon_live_gift_count_3);
            giftCountIcons.put(4, R.mipmap.icon_live_gift_count_4);
            giftCountIcons.put(5, R.mipmap.icon_live_gift_count_5);
            giftCountIcons.put(6, R.mipmap.icon_live_gift_count_6);
            giftCountIcons.put(7, R.mipmap.icon_live_gift_count_7);
            giftCountIcons.put(8, R.mipmap.icon_live_gift_count_8);
            giftCountIcons.put(9, R.mipmap.icon_live_gift_count_9);
            pkIcons = Arrays.asList(R.mipmap.pk01, R.mipmap.pk02, R.mipmap.pk03, R.mipmap.pk04, R.mipmap
                            .pk05, R.mipmap.pk06, R.mipmap.pk07, R.mipmap.pk08, R.mipmap.pk09,
                    R.mipmap.pk10, R.mipmap.pk11, R.mipmap.pk12, R.mipmap.pk13, R.mipmap.pk14,
                    R.mipmap.pk15, R.mipmap.pk16, R.mipmap.pk17, R.mipmap.pk18, R.mipmap.pk19);
        }

        /**
         * A key outside 0–9 returns 0, because SparseIntArray.get gives 0 for a missing key.
         */
        public static int getGiftCountIcon(int digit) {
            return giftCountIcons.get(digit);
        }

        /**
         * Out-of-range values fall back to 1; for example, 0 and 23 both give the first light
         * icon.
         */
        public static int getLightIcon(int i) {
            if (i > 22 || i < 1) {
                i = 1;
            }
            return lightIcons.get(i);
        }
    }
    /**
     * Writes num's decimal text, then covers each character that StringUtils.isNumeric accepts
     * with its gift-digit image at 24 by 32 dp. Any other character keeps its text. Example: 305
     * gives three characters with images for 3, 0 and 5.
     */
    public static SpannableStringBuilder buildNumberSpans(int num) {
        SpannableStringBuilder countSpan = new SpannableStringBuilder();
        String countString = String.valueOf(num);
        countSpan.append(countString);
        for (int i = 0, length = countString.length(); i < length; i++) {
            String digit = String.valueOf(countString.charAt(i));
            if (StringUtils.isNumeric(digit)) {
                int icon = LiveIconRes.getGiftCountIcon(Integer.parseInt(digit));
                Drawable iconDrawable = ContextCompat.getDrawable(BaseAppContext.instance, icon);
                if (iconDrawable != null) {
                    iconDrawable.setBounds(0, 0, DensityUtils2.dp2px(24), DensityUtils2.dp2px(32));
                    countSpan.setSpan(new ImageSpan(iconDrawable), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return countSpan;
    }

    /**
     * Values under 10000 come back as plain digits. Larger values use the text from
     * StringUtils.formatBigNum. The two spans cover the trailing non-digit characters of that
     * text, which form the unit suffix.
     */
    public static CharSequence formatCount(long staticValue) {
        if (staticValue < 10000) {
            return String.valueOf(staticValue);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String text = StringUtils.formatBigNum(staticValue);
        sb.append(text);
        int length = text.length();
        int start = length;
        while (start > 0 && !Character.isDigit(text.charAt(start - 1))) {
            start--;
        }
        int end = length;
        sb.setSpan(normalStyleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(smallSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
