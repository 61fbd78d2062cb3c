/*
 * Builds styled live-room chat lines by appending a sender nickname and message text to a
 * caller-supplied SpannableStringBuilder. It colours parts of the text with ForegroundColorSpan,
 * swaps keywords for inline icons through VerticalImageSpan, and then shows the result in a
 * TextView. renderChat routes to a dispatcher that chooses styling by the message's numeric type.
 * renderIndented puts a leading-margin span on one space before a plain nickname-plus-content
 * line, while appendUserLine and highlightTargetUser handle broadcast and mention lines. Gift
 * messages (type 2) are the only ones whose text is set asynchronously, after an icon load
 * finishes.
 */
package app.livechat;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.transition.Transition;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.views.VerticalImageSpan;
import com.nornelio.live.R;

import app.imageloader.ImageLoader;

/**
 * 功能描述 直播聊天文本渲染
 * 提供多种样式：默认、左缩进、用户@行
 *
 */
public class LiveChatTextRenderer {
    // 图标高度（像素）
    private final static int iconSize = DensityUtils2.dp2px(21);

    /**
     * 渲染聊天（默认样式）
     */
    public static void renderChat(TextView textView, int baseColor, int contentColor,
                                  AccostBean.LiveChatBean msgText, SpannableStringBuilder msg) {
        // Delegates directly; all styling is applied to msg in place, and no copy is made here.
        applyMessageStyles(baseColor, contentColor, msg, msgText, textView);
    }

    /**
     * Appends nickname, a one-character separator and the content to msg, then decorates the
     * content according to msgText.getType(). Types without a branch get only the nickname colour,
     * so their content keeps the TextView's own colour. Every branch except the successful gift
     * path of type 2 ends at the single setText at the bottom.
     */
    private static void applyMessageStyles(int baseColor, int contentColor,
                                           SpannableStringBuilder msg,
                                           AccostBean.LiveChatBean msgText,
                                           TextView textView) {
        // Offsets are anchored at the builder's current length, so text already in msg is kept and
        // skipped over.
        int start = msg.length();
        String userNickName = msgText.getUserNiceName();
        // Removes every occurrence of this character from the displayed nickname; the nickname
        // must be non-null because contains is called on it directly.
        if (userNickName.contains("י")) {
            userNickName = userNickName.replaceAll("\\י", "");
        }
        LogHelper.logError("LiveTextRender", "" + msgText.getType());
        // Type 6 ends the name with a full-width colon and every other type with a space. Either
        // separator is one character and is counted in contentStart, so content offsets stay
        // aligned.
        if (msgText.getType() == 6) {
            userNickName = userNickName + "：";
        } else {
            userNickName += " ";
        }
        msg.append(userNickName);
        // Colours the name together with its separator, e.g. start 0 and "Amy " gives the span
        // 0..4.
        msg.setSpan(new ForegroundColorSpan(baseColor), start, start + userNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.append(msgText.getContent());
        int end = msg.length();
        // contentStart maps an index inside getContent() to its position in msg: absolute =
        // contentStart + index.
        int contentStart = start + userNickName.length();
        if (msgText.getType() == 7) {
            msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (msgText.getType() == 8) {
            // flag stays true only when neither keyword is found, and in that case the whole
            // content is coloured as a fallback.
            boolean flag = true;
            if (msgText.getContent().toUpperCase().contains("GET")) {
                int start2 = msgText.getContent().toUpperCase().lastIndexOf("GET");
                // Colours everything after the last "GET". Example: start 0, nickname "Amy "
                // (contentStart 4), content "You get 10 coins": "GET" is at index 4, so the colour
                // runs from 4+4+3=11 to the end, covering " 10 coins".
                msg.setSpan(new ForegroundColorSpan(contentColor), start2 + contentStart + 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                flag = false;
            }
            if (msgText.getContent().toUpperCase().contains("COINS")) {
                int start2 = msgText.getContent().toUpperCase().lastIndexOf("COINS");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_coin);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                // The icon replaces the five characters of the last "COINS"; the search is
                // upper-cased, so "coins" matches too. In the example above, index 11 gives the
                // msg range 15..20. The drawable keeps its intrinsic size here, unlike the icons
                // scaled to iconSize elsewhere.
                msg.setSpan(imageSpan, start2 + contentStart, start2 + contentStart + 5,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                flag = false;
            }
            if (flag)
                msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (msgText.getType() == 2) {
            LogHelper.logDebug("chatImage-->礼物信息：" + JSON.toJSONString(msgText));
            // Falls back to plain colouring unless the icon URL, content and gift name are all
            // non-blank and the name occurs in the content ignoring case; only then is an image
            // load started.
            if (msgText.getGiftIcon() == null || msgText.getGiftIcon().trim().length() <= 0 || msgText.getContent() == null || msgText.getContent().trim().isEmpty() || msgText.getGiftName() == null || msgText.getGiftName().trim().isEmpty() || !msgText.getContent().toUpperCase().contains(msgText.getGiftName().toUpperCase())) {
                msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                LogHelper.logDebug("chatImage-->存在礼物名称，替换为图片");
                // The load is asynchronous and the callbacks capture msg, textView, contentStart
                // and end. The text is shown only from these callbacks, which is why this branch
                // returns instead of reaching the final setText.
                ImageLoader.loadDrawable(BaseAppContext.instance, msgText.getGiftIcon(), new ImageLoader.ResourceCallback() {
                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // Recomputes the last case-insensitive position of the gift name, which
                        // the guard above has already confirmed is present.
                        int textSpan = msgText.getContent().toUpperCase().lastIndexOf(msgText.getGiftName().toUpperCase());
                        LogHelper.logDebug("chatImage--->图片下载完成:设置textSpan:" + textSpan + "-->" + (textSpan + msgText.getGiftName().length()) + ",Thread:" + Thread.currentThread().getName());
                        // Scales the image to iconSize height while keeping its aspect ratio, e.g.
                        // a 60x30 drawable gets a width of 2 * iconSize.
                        float centerRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                        drawable.setBounds(0, 0, (int) (iconSize * centerRatio), iconSize);
                        // Spans are laid in this order: contentColor over the whole content, the
                        // image over the gift name, and then a second, fixed yellow colour span
                        // over the text after the name.
                        msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg.setSpan(new VerticalImageSpan(drawable), contentStart + textSpan, contentStart + textSpan + msgText.getGiftName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE743")), contentStart + textSpan + msgText.getGiftName().length(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(msg);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        LogHelper.logDebug("chatImage--->图片下载失败:发送普通消息");
                        // On failure the content is shown in a fixed colour instead of
                        // contentColor, with no image. onLoadCleared does nothing, so in that case
                        // this method never sets the text.
                        msg.setSpan(new ForegroundColorSpan(0xFFFFE4AE), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(msg);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // 图片加载完成后再设置文本
                return;
            }
        } else if (msgText.getType() == 5) {
            // The first phrase that matches in this order becomes the tag, and its last occurrence
            // is replaced with the red-packet icon.
            String tag = null;
            if (msgText.getContent().toUpperCase().contains("A LUCKY BAG")) {
                tag = "A LUCKY BAG";
            } else if (msgText.getContent().toUpperCase().contains("A SUPER LUCKY BAG")) {
                tag = "A SUPER LUCKY BAG";
            } else if (msgText.getContent().toUpperCase().contains("LUCKY BAG")) {
                tag = "LUCKY BAG";
            }

            if (tag != null && tag.trim().length() > 0) {
                // Any exception while building the icon span is logged and swallowed, so the line
                // still gets its content colour below.
                try {
                    LogHelper.logDebug("RedPack--->开始替换红包图标======================");
                    int textSpan = msgText.getContent().toUpperCase().lastIndexOf(tag);
                    Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_message_red_pack);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    // The icon covers exactly the tag's characters, e.g. content "Tom sent A LUCKY
                    // BAG" with contentStart 4 has the tag at index 9, giving the range 13..24.
                    msg.setSpan(imageSpan, contentStart + textSpan, contentStart + textSpan + tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception exc) {
                    LogHelper.logDebug("RedPack--->" + exc.getMessage());
                }
            }
            msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (msgText.getType() == 10) {
            // Type 10 colours the whole content first, then layers the amount colour, the sender
            // colour and two icons on top.
            msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String tag = null;
            if (msgText.getContent().toUpperCase().contains("A LUCKY BAG")) {
                tag = "A LUCKY BAG";
            } else if (msgText.getContent().toUpperCase().contains("A SUPER LUCKY BAG")) {
                tag = "A SUPER LUCKY BAG";
            } else if (msgText.getContent().toUpperCase().contains("LUCKY BAG")) {
                tag = "LUCKY BAG";
            }

            if (msgText.getContent().toUpperCase().contains("COINS")) {
                try {
                    int start2 = msgText.getContent().toUpperCase().lastIndexOf("COINS");
                    // Colours the amount between the last "GOT " and the last "COINS" in yellow.
                    // If "GOT " came after "COINS", the range would be reversed and setSpan
                    // throws; the empty catch absorbs this, and the coin icon is skipped as well.
                    if (msgText.getContent().toUpperCase().contains("GOT ")) {
                        int gotIndex = msgText.getContent().toUpperCase().lastIndexOf("GOT ");
                        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE743")), gotIndex + contentStart + 4, contentStart + start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_coin);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    msg.setSpan(imageSpan, start2 + contentStart, start2 + contentStart + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception exc) {

                }
            }

            if (tag != null && tag.trim().length() > 0) {
                try {
                    LogHelper.logDebug("RedPack--->开始替换红包图标======================");
                    int textSpan = msgText.getContent().toUpperCase().lastIndexOf(tag);
                    // Colours the sender name, between the last "FROM " and the tag, with the
                    // nickname colour.
                    if (msgText.getContent().toUpperCase().contains("FROM ")) {
                        int start2 = msgText.getContent().toUpperCase().lastIndexOf("FROM ");

                        msg.setSpan(new ForegroundColorSpan(baseColor), start2 + contentStart + 5, contentStart + textSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_message_red_pack);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    msg.setSpan(imageSpan, contentStart + textSpan, contentStart + textSpan + tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception exc) {
                    LogHelper.logDebug("RedPack--->" + exc.getMessage());
                }
            }
        } else if (msgText.getType() == 11) {
            // Type 11 replaces the last "FREEGIFT" (case-insensitive, 8 characters) with an image
            // of iconSize height; userNickName.length() + start equals contentStart.
            if (msgText.getContent().toUpperCase().contains("FREEGIFT")) {
                int textSpan = msgText.getContent().toUpperCase().lastIndexOf("FREEGIFT");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.img_free_gift);
                // Dividing by height/width gives the same width as multiplying by width/height,
                // e.g. a 40x20 image gets a width of 2 * iconSize.
                float centerRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, (int) (iconSize / centerRatio), iconSize);
                VerticalImageSpan imageSpan=new VerticalImageSpan(drawable);
                msg.setSpan(imageSpan, userNickName.length() + start + textSpan, userNickName.length() + start + textSpan + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The content uses a fixed colour here; contentColor is not used for type 11.
            msg.setSpan(new ForegroundColorSpan(0xFFFFE4AE), start + userNickName.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (msgText.getType() == 13) {
            // Type 13 checks "silver", then "ruby", then "COINS" and uses only the first match;
            // the first two checks are case-sensitive and the last is not.
            msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (msgText.getContent().contains("silver")) {
                int textSpan = msgText.getContent().lastIndexOf("silver");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_coin);
                float centerRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, (int) (iconSize / centerRatio), iconSize);
                VerticalImageSpan imageSpan=new VerticalImageSpan(drawable);
                msg.setSpan(imageSpan, userNickName.length() + start + textSpan, userNickName.length() + start + textSpan + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The amount between the last "win " and the currency word gets contentColor, the
                // same colour already set on the whole content.
                if (msgText.getContent().contains("win ")) {
                    int winIndex = msgText.getContent().lastIndexOf("win ");
                    msg.setSpan(new ForegroundColorSpan(contentColor), userNickName.length() + start + winIndex + 4, userNickName.length() + start + textSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (msgText.getContent().contains("ruby")) {
                int textSpan = msgText.getContent().lastIndexOf("ruby");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_coin);
                float centerRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, (int) (iconSize / centerRatio), iconSize);
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                msg.setSpan(imageSpan, userNickName.length() + start + textSpan, userNickName.length() + start + textSpan + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (msgText.getContent().contains("win ")) {
                    int winIndex = msgText.getContent().lastIndexOf("win ");
                    msg.setSpan(new ForegroundColorSpan(contentColor), userNickName.length() + start + winIndex + 4, userNickName.length() + start + textSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (msgText.getContent().toUpperCase().contains("COINS")) {
                int textSpan = msgText.getContent().toUpperCase().lastIndexOf("COINS");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_coin_new);
                float centerRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, (int) (iconSize / centerRatio), iconSize);
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                msg.setSpan(imageSpan, userNickName.length() + start + textSpan, userNickName.length() + start + textSpan + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (msgText.getContent().contains("win ")) {
                    int winIndex = msgText.getContent().lastIndexOf("win ");
                    // For coins the amount uses the fixed yellow instead of contentColor.
                    msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE743")), userNickName.length() + start + winIndex + 4, userNickName.length() + start + textSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // Everything after the last "from " is coloured orange. msg.length() is the content's
            // end here, because nothing has been appended since.
            if (msgText.getContent().contains("from ")) {
                int textSpan = msgText.getContent().lastIndexOf("from ");
                msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAC4A")), userNickName.length() + start + textSpan + 5, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (msgText.getType() == 14) {
            // msg.length() equals end here, because nothing has been appended since end was taken.
            msg.setSpan(new ForegroundColorSpan(contentColor), contentStart, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (msgText.getType() == 15) {
            // Type 15 styles the text only when both "drew" (case-sensitive) and "COINS" (any
            // case) appear: the amount between them gets contentColor, and "COINS" becomes the
            // coin icon. Otherwise the content is left uncoloured.
            if (msgText.getContent().contains("drew") && msgText.getContent().toUpperCase().contains("COINS")) {
                int textSpan = msgText.getContent().lastIndexOf("drew");
                int coinSpan = msgText.getContent().toUpperCase().lastIndexOf("COINS");
                msg.setSpan(new ForegroundColorSpan(contentColor), contentStart + textSpan + 4, contentStart + coinSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_coin_new);
                float centerRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, (int) (iconSize / centerRatio), iconSize);
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                msg.setSpan(imageSpan, contentStart + coinSpan, contentStart + coinSpan + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        LogHelper.logDebug("liveChat-->设置消息:" + msg.toString());
        // Single display point for every type except the asynchronous gift path.
        textView.setText(msg);
    }

    /**
     * 追加用户广播行（昵称与内容分别着色）
     */
    public static void appendUserLine(TextView textView, int nameColor, int contentColor,
                                      AccostBean.LiveChatBean msgText, SpannableStringBuilder msg,
                                      String Content) {
        // Returns without touching msg when the view, the bean or the nickname is null, so nothing
        // is appended in those cases.
        if (textView == null) return;
        if (msgText == null) return;
        if (msgText.getUserNiceName() == null) return;

        int start = msg.length();
        String userNickName = msgText.getUserNiceName();
        if (userNickName.contains("י")) {
            userNickName = userNickName.replaceAll("\\י", "");
        }
        msg.append(userNickName);
        msg.setSpan(new ForegroundColorSpan(nameColor), start, start + userNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tab separates name and content, and the content span starts one past the name to skip
        // it, e.g. start 0 and name "Amy" puts the content at 4. The Content parameter is shown,
        // not msgText.getContent().
        msg.append("\t");
        // With null Content the line ends at the tab, and only the name is coloured.
        if (Content != null) {
            msg.append(Content);
            msg.setSpan(new ForegroundColorSpan(contentColor), start + userNickName.length() + 1, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(msg);
    }

    /**
     * 左缩进渲染（昵称+内容）
     */
    public static void renderIndented(TextView textView, AccostBean.LiveChatBean msgText, int leftPadding) {
        if (textView == null) {
            LogHelper.logDebug("liveChat-->textView不存在");
            return;
        }
        // A single leading space carries a LeadingMarginSpan with a first-line margin of
        // leftPadding and 0 for later lines; the nickname is then appended at offset 1.
        SpannableStringBuilder msg = new SpannableStringBuilder(" ");
        msg.setSpan(new LeadingMarginSpan.Standard(leftPadding, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyDefaultMessageStyles(Color.parseColor("#AED3FF"), msg, msgText, textView);
    }

    /**
     * 默认渲染（昵称+内容）
     */
    private static void applyDefaultMessageStyles(int baseColor, SpannableStringBuilder msg, AccostBean.LiveChatBean msgText, TextView textView) {
        // Unlike applyMessageStyles, there is no separator between nickname and content, and the
        // content is not coloured; the same character removal still applies.
        int start = msg.length();
        String userNickName = msgText.getUserNiceName();
        if (userNickName.contains("י")) {
            userNickName = userNickName.replaceAll("\\י", "");
        }
        msg.append(userNickName);
        msg.setSpan(new ForegroundColorSpan(baseColor), start, start + userNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.append(msgText.getContent());
        textView.setText(msg);
    }

    /**
     * 渲染@用户的消息，高亮被@的用户名
     */
    public static void highlightTargetUser(TextView textView, int baseColor, int contentColor, AccostBean.LiveChatBean msgText, SpannableStringBuilder msg) {
        msg.append(msgText.getContent());
        // Colours the whole builder, including any text already in it, with contentColor.
        msg.setSpan(new ForegroundColorSpan(contentColor), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The target name's offset is found within the content but applied to msg directly, so it
        // lines up only when msg is empty on entry. For example, content "hi @Bob" and name "@Bob"
        // give the range 3..7.
        if (!TextUtils.isEmpty(msgText.getToUserName()) && msgText.getContent().contains(msgText.getToUserName())) {
            int start = msgText.getContent().lastIndexOf(msgText.getToUserName());
            msg.setSpan(new ForegroundColorSpan(baseColor), start, start + msgText.getToUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(msg);
    }
}
