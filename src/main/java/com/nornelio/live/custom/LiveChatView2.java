/*
 * A live-room chat row. bindChat first hides and clears the overlay icons left from an earlier
 * bind. It then picks the background and decorations from the message type, guard level, noble
 * level or user level. Last, it runs a ChatTextBuilder. The builder appends badge image spans to
 * one SpannableStringBuilder in call order, and build() passes that text to LiveChatTextRenderer.
 * Badge drawables are cached on this view and shared by every builder it creates, so their sizes
 * are set once.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.transition.Transition;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.GuardView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ImageUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.VerticalImageSpan;
import com.nornelio.live.R;

import app.imageloader.ImageLoader;
import app.livechat.LiveChatTextRenderer;

public class LiveChatView2 extends FrameLayout {

    private final int tier1 = 20;
    private final int tier2 = 40;
    private final int tier3 = 50;
    private final int tier4 = 80;
    private Context context;
    private FrameAvatar avatar;
    private View chatBg;

    private TextView messageView;
    private ImageView rightBottomIcon;  //右下角的图标
    private ImageView rightTopIcon;     //右上角
    private ImageView leftTopIcon;      //左上角
    private ImageView centerTopIcon;    //中间的顶部
    private ImageView maskIcon1;
    private ImageView maskIcon2;

    /**
     * Loaded lazily by ChatTextBuilder on first use, with bounds set at that moment, then reused
     * as the same instance in every later span of this view.
     */
    private Drawable pkSelfBadge;
    private Drawable pkOtherBadge;
    private Drawable newUserBadge;
    private Drawable pinkVipBadge;
    private Drawable managerBadge;
    /**
     * Pixel sizes: most badges are badgeSize high. Manager and new-user badges use smallBadgeSize;
     * the new-user badge is three times as wide, for example 45dp by 15dp.
     */
    private int badgeSize = DensityUtils2.dp2px(20);
    private int smallBadgeSize = DensityUtils2.dp2px(15);

    /**
     * Builder defaults: defaultColor for the user name, secondaryColor for the message body; each
     * builder copies these when it is created.
     */
    private int defaultColor = Color.parseColor("#54FDFF");
    private int secondaryColor = Color.parseColor("#FFC2F5");

    public LiveChatView2(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with no parent, so the XML layout attributes of the root are not applied;
        // addView then gives the root this FrameLayout's default params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_live_chat_2, null, false);
        avatar = v.findViewById(R.id.avatar);
        chatBg = v.findViewById(R.id.chat_bg);
        messageView = v.findViewById(R.id.tv_msg);
        rightBottomIcon = v.findViewById(R.id.iv_chat_right_bottom);
        rightTopIcon = v.findViewById(R.id.iv_chat_right_top);
        leftTopIcon = v.findViewById(R.id.iv_chat_left_top);
        centerTopIcon = v.findViewById(R.id.iv_chat_center_top);
        maskIcon1 = v.findViewById(R.id.iv_chat_mask_1);
        maskIcon2 = v.findViewById(R.id.iv_chat_mask_2);

        addView(v);
    }

    /**
     * A row can be bound again to a different chat, so each bind first hides every overlay icon
     * and drops the old images; a branch below shows only the icons it sets.
     */
    public void bindChat(AccostBean.LiveChatBean chat, int style) {
        rightBottomIcon.setVisibility(GONE);
        leftTopIcon.setVisibility(GONE);
        centerTopIcon.setVisibility(GONE);
        maskIcon1.setVisibility(GONE);
        maskIcon2.setVisibility(GONE);
        rightTopIcon.setVisibility(GONE);
        avatar.setVisibility(GONE);

        rightBottomIcon.setImageDrawable(null);
        leftTopIcon.setImageDrawable(null);
        centerTopIcon.setImageDrawable(null);
        maskIcon2.setImageDrawable(null);

        int type = chat.getType();
        // Type 1 messages get no avatar or badges: a guide system message gets its own background
        // and yellow body text, and any other type 1 message uses the default colors.
        if (type == 1) {
            if (chat.isGuideSystem()) {
                chatBg.setBackgroundResource(R.drawable.bg_live_caht_item_2);
                ChatTextBuilder builder = new ChatTextBuilder(context, chat, messageView);
                builder
                        .setContentColor(Color.parseColor("#FFE742"))
                        .build();
            } else {
                chatBg.setBackgroundResource(R.drawable.bg_live_chat_item);
                ChatTextBuilder builder = new ChatTextBuilder(context, chat, messageView);
                builder
                        .setNameColor(defaultColor)
                        .setContentColor(secondaryColor)
                        .build();
            }
        } else if (type == 2 || type == 5
                || type == 6 || type == 11
                || type == 15) {
            // Guard level takes precedence over noble and user level. Levels 1–2 give the first
            // guard background, 3–11 the second, and 12 and up the third; for example, guard level
            // 5 gives live_guard_chat_2.
            if (chat.getGuardLevel() > 0) {
                if (chat.getGuardLevel() < 3) {
                    chatBg.setBackgroundResource(R.mipmap.live_guard_chat_1);
                } else if (chat.getGuardLevel() < 12) {
                    chatBg.setBackgroundResource(R.mipmap.live_guard_chat_2);
                } else {
                    chatBg.setBackgroundResource(R.mipmap.live_guard_chat_3);
                }
            } else if (chat.getNobelLevel() > 0) {
                //贵族
                rightBottomIcon.setVisibility(View.VISIBLE);
                // Resource names are built from the noble level, and levels above 7 reuse the
                // level 7 assets, so level 9 gives bg_noble_chat_level_7. A name that does not
                // exist resolves to id 0, and ContextCompat.getDrawable throws for 0, which falls
                // through to the plain background in the catch.
                try {
                    String chatBgName;
                    String rightBottomName;
                    if (chat.getNobelLevel() <= 7) {
                        chatBgName = "bg_noble_chat_level_" + chat.getNobelLevel();
                        rightBottomName = "icon_noble_chat_right_bottom_level_" + chat.getNobelLevel();
                    } else {
                        chatBgName = "bg_noble_chat_level_7";
                        rightBottomName = "icon_noble_chat_right_bottom_level_7";
                    }

                    int chatBgResId = context.getResources().getIdentifier(chatBgName, "mipmap", context.getPackageName());
                    int rightBottomResId = context.getResources().getIdentifier(rightBottomName, "mipmap", context.getPackageName());
                    chatBg.setBackgroundResource(chatBgResId);
                    rightBottomIcon.setImageDrawable(ContextCompat.getDrawable(context, rightBottomResId));

                    // Noble levels 5 and up also show the top-left, top-center and mask overlays,
                    // with names capped at level 7 the same way.
                    if (chat.getNobelLevel() >= 5) {
                        leftTopIcon.setVisibility(View.VISIBLE);
                        centerTopIcon.setVisibility(View.VISIBLE);
                        maskIcon1.setVisibility(View.VISIBLE);
                        maskIcon2.setVisibility(View.VISIBLE);

                        String leftTopName;
                        String centerTopName;
                        String maskName;
                        if (chat.getNobelLevel() <= 7) {
                            leftTopName = "icon_noble_chat_left_top_level_" + chat.getNobelLevel();
                            centerTopName = "icon_noble_chat_center_top_level_" + chat.getNobelLevel();
                            maskName = "icon_noble_chat_mask_right_level_" + chat.getNobelLevel();
                        } else {
                            leftTopName = "icon_noble_chat_left_top_level_7";
                            centerTopName = "icon_noble_chat_center_top_level_7";
                            maskName = "icon_noble_chat_mask_right_level_7";
                        }
                        int lefTopResId = context.getResources().getIdentifier(leftTopName, "mipmap", context.getPackageName());
                        int centerTopResId = context.getResources().getIdentifier(centerTopName, "mipmap", context.getPackageName());
                        int maskResId = context.getResources().getIdentifier(maskName, "mipmap", context.getPackageName());
                        leftTopIcon.setImageResource(lefTopResId);
                        centerTopIcon.setImageResource(centerTopResId);
                        maskIcon2.setImageResource(maskResId);
                    }
                } catch (Exception e) {
                    chatBg.setBackgroundResource(R.mipmap.icon_chat_00_1);
                    Logger.logError("LiveChatView  noble  exception", e.toString());
                }
            } else if (chat.getLevel() < 30) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_00_1);
            } else if (chat.getLevel() < 50) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_30);
            } else if (chat.getLevel() < 80) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_50);
            } else if (chat.getLevel() < 120) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_80);
                rightBottomIcon.setVisibility(View.VISIBLE);
                rightBottomIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_chat_80_bottom));
            } else if (chat.getLevel() < 160) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_120);
                rightBottomIcon.setVisibility(View.VISIBLE);
                rightBottomIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_chat_120_bottom));
            } else if (chat.getLevel() < 200) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_160);
                rightBottomIcon.setVisibility(View.VISIBLE);
                rightBottomIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_chat_160_bottom));
            } else if (chat.getLevel() < 280) {
                chatBg.setBackgroundResource(R.mipmap.icon_chat_200);
                rightBottomIcon.setVisibility(View.VISIBLE);
                rightBottomIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_chat_200_bottom));
            } else {
                rightTopIcon.setVisibility(View.VISIBLE);
                centerTopIcon.setVisibility(View.VISIBLE);
                centerTopIcon.setImageResource(R.mipmap.icon_chat_280_center_top);
                rightTopIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_chat_280_top));
                chatBg.setBackgroundResource(R.mipmap.icon_chat_280);
            }
            // Only these message types show the avatar; the final else branch hides it again,
            // because the row may be reused.
            String url = chat.getAvatar();
            avatar.setVisibility(View.VISIBLE);
            avatar.setAvatar(url);

            // The call order fixes the left-to-right order of the badges in the text: PK, manager,
            // noble, grade, guard, family, pink VIP, new user, then the medal slot.
            ChatTextBuilder builder = new ChatTextBuilder(context, chat, messageView);
            builder
                    .addPkBadge()
                    .addManagerBadge()
                    .addNobleBadge()
                    .addGradeBadge()
                    .addGuardBadge()
                    .addFamilyBadge()
                    .addPinkVipBadge()
                    .addNewUserBadge()
                    .addMedal()
                    .setNameColor(defaultColor)
                    .build();
        } else {
            // Every other type uses the plain background and no avatar. Enter-room messages and
            // the other listed types get only PK and grade badges; the rest get colored text only.
            avatar.setVisibility(View.GONE);
            int nameColor = defaultColor;
            int msgColor = secondaryColor;
            chatBg.setBackgroundResource(R.mipmap.icon_chat_00_1);
            if (type == 3 || type == 13 || type == 10
                    || type == 7 || type == 8 || type == 14) {
                ChatTextBuilder builder = new ChatTextBuilder(context, chat, messageView);
                builder
                        .addPkBadge()
                        .addGradeBadge()
                        .setNameColor(nameColor)
                        .setContentColor(msgColor)
                        .build();
            } else {
                ChatTextBuilder builder = new ChatTextBuilder(context, chat, messageView);
                builder
                        .setNameColor(nameColor)
                        .setContentColor(msgColor)
                        .build();
            }
        }
    }

    /**
     * Both entry points go straight to bindChat, differing only in the second argument.
     */
    public void setLiveChat(AccostBean.LiveChatBean chat) {
        bindChat(chat, 0);
    }

    public void setPartyChat(AccostBean.LiveChatBean chat) {
        bindChat(chat, 1);
    }

    /**
     * An inner class, so it reads the cached badges and sizes of its enclosing view. Each add
     * method appends a "." carrier character covered by an image span, plus a space, only when the
     * chat qualifies. Each add method returns this so calls can chain. The add and color calls
     * must all come before build(), which reads the text and colors once.
     */
    public class ChatTextBuilder {
        Context context;
        AccostBean.LiveChatBean bean;
        TextView messageView;
        int nameColor = defaultColor;
        int contentColor = secondaryColor;

        /**
         * 组合的SpanText
         */
        SpannableStringBuilder text;

        public ChatTextBuilder(Context context, AccostBean.LiveChatBean bean, TextView messageView) {
            this.context = context;
            this.bean = bean;
            this.messageView = messageView;
            this.text = new SpannableStringBuilder();
            messageView.setTag(R.id.tv_msg, this);

        }

        /**
         * Type 1 is rendered with highlightTargetUser and type 3 with the enter-room string. The
         * other listed types use renderChat. Any other type gets no renderer call, so build()
         * leaves the TextView as it is.
         */
        public void build() {
            int type = bean.getType();
            if (type == 1) {
                LiveChatTextRenderer.highlightTargetUser(messageView, nameColor, contentColor, bean, text);
            } else if (type == 3) { //用户进入直播间
                LiveChatTextRenderer.appendUserLine(messageView, nameColor, contentColor, bean, text, context.getString(R.string.live_enter_room));
            } else if (type == 6 || type == 7 || type == 8
                    || type == 2 || type == 5 || type == 10
                    || type == 11 || type == 13 || type == 14 || type == 15 || type == 16) {
                LiveChatTextRenderer.renderChat(messageView, nameColor, contentColor, bean, text);
            }
        }

        public ChatTextBuilder addManagerBadge() {
            if (bean.isManager()) {
                if (managerBadge == null) {
                    managerBadge = ContextCompat.getDrawable(context, R.mipmap.icon_live_chat_m);
                    managerBadge.setBounds(0, 0, smallBadgeSize, smallBadgeSize);
                }
                // The "." only holds the span's place; the image span covers exactly that last
                // character, and the trailing space keeps the next badge or the name apart.
                text.append(".");
                text.setSpan(new VerticalImageSpan(managerBadge), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                text.append(" ");
            }

            return this;
        }

        public ChatTextBuilder addFamilyBadge() {
            if (bean.getFamily_level() > 0) {
                FamilyLevelView levelView = new FamilyLevelView(context);
                levelView.setCompact(true);
                levelView.setIconSize(20, 20);
                levelView.setTextStyle(8, -1);
                levelView.setLevel(bean.getFamily_level(), bean.getFamily_name());
                // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the view takes its natural
                // size. layout() then applies that size, so getWidth and getHeight are valid for
                // the snapshot and the ratio below.
                levelView.measure(0, 0);
                levelView.layout(0, 0, levelView.getMeasuredWidth(), levelView.getMeasuredHeight());
                Drawable drawable = ImageUtil.viewToDrawable(context.getResources(), levelView);
                if (drawable != null) {
                    // Keeps the aspect ratio of the view while fixing the height to badgeSize; a
                    // 60×20 view gives aspectRatio = 3, so the drawable is 3·badgeSize wide.
                    float aspectRatio = levelView.getWidth() / 1f / levelView.getHeight();
                    drawable.setBounds(0, 0, (int) (aspectRatio * badgeSize), badgeSize);
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(drawable), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    text.append(" ");
                }
            }
            return this;
        }

        public ChatTextBuilder addGuardBadge() {
            if (bean.getGuardLevel() > 0) {
                // Uses the same measure, snapshot and scale-to-badgeSize steps as the family
                // badge.
                GuardView guardView = new GuardView(context);
                guardView.setLevel(bean.getGuardLevel());
                guardView.measure(0, 0);
                guardView.layout(0, 0, guardView.getMeasuredWidth(), guardView.getMeasuredHeight());
                Drawable drawable = ImageUtil.viewToDrawable(context.getResources(), guardView);
                if (drawable != null) {
                    float aspectRatio = guardView.getWidth() / 1f / guardView.getHeight();
                    drawable.setBounds(0, 0, (int) (aspectRatio * badgeSize), badgeSize);
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(drawable), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    text.append(" ");
                }
            }
            return this;
        }

        public ChatTextBuilder addGradeBadge() {
            if (bean.getLevel() > 0) {
                // Uses the same snapshot scheme as above; it is skipped when the user level is 0
                // or below.
                GradeView gradeView = new GradeView(context);
                gradeView.setUserGrade(bean.getLevel());
                gradeView.measure(0, 0);
                gradeView.layout(0, 0, gradeView.getMeasuredWidth(), gradeView.getMeasuredHeight());
                Drawable drawable = ImageUtil.viewToDrawable(context.getResources(), gradeView);
                if (drawable != null) {
                    float aspectRatio = gradeView.getWidth() / 1f / gradeView.getHeight();
                    drawable.setBounds(0, 0, (int) (aspectRatio * badgeSize), badgeSize);
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(drawable), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    text.append(" ");
                }
            }
            return this;
        }

        public ChatTextBuilder addMedal() {
            if (!TextUtils.isEmpty(bean.getMedal())) {
                // The start index is taken before appending, so the async callback can cover the
                // same character later. The "." is drawn transparent until then, so an empty slot
                // shows instead of a dot.
                int start = text.length();
                text.append(".");
                text.append(" ");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
                text.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ImageLoader.loadDrawable(BaseAppContext.instance, bean.getMedal(), new ImageLoader.ResourceCallback() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // When the image arrives, it is sized to badgeSize square, placed over the
                        // saved character, and the whole text is set on messageView again so the
                        // new span shows.
                        if (messageView.getTag(R.id.tv_msg) != ChatTextBuilder.this) {
                            return;
                        }
                        resource.setBounds(0, 0, badgeSize, badgeSize);
                        text.setSpan(new VerticalImageSpan(resource), start, start + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        messageView.setText(text);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
            return this;
        }

        public ChatTextBuilder addNewUserBadge() {
            // The badge is shown only when newUser is exactly "1"; null is checked first so equals
            // is never called on null.
            if (bean.getNewUser() != null) {
                if (bean.getNewUser().equals("1")) {
                    if (newUserBadge == null) {
                        newUserBadge = ContextCompat.getDrawable(context, R.mipmap.icon_new_user_long);
                        newUserBadge.setBounds(0, 0, smallBadgeSize * 3, smallBadgeSize);
                    }
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(newUserBadge), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    text.append(" ");
                }
            }

            return this;
        }

        public ChatTextBuilder setNameColor(int color) {
            this.nameColor = color;
            return this;
        }

        public ChatTextBuilder addNobleBadge() {
            if (bean.getNobelLevel() > 0) {
                Drawable nobleDrawable;
                // Noble levels 1–4 each have their own icon, and any higher level uses the level 5
                // icon. This drawable is looked up on every call instead of being cached in a
                // field.
                if (bean.getNobelLevel() == 1) {
                    nobleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_noble_level_1);
                } else if (bean.getNobelLevel() == 2) {
                    nobleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_noble_level_2);
                } else if (bean.getNobelLevel() == 3) {
                    nobleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_noble_level_3);
                } else if (bean.getNobelLevel() == 4) {
                    nobleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_noble_level_4);
                } else {
                    nobleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_noble_level_5);
                }
                nobleDrawable.setBounds(0, 0, badgeSize, badgeSize);
                text.append(".");
                text.setSpan(new VerticalImageSpan(nobleDrawable), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                text.append(" ");
            }

            return this;

        }

        public ChatTextBuilder addPkBadge() {
            // A PK type of 1 gets the self-side icon; any other positive value gets the other-side
            // icon.
            if (bean.getPkMsgType() > 0) {
                if (bean.getPkMsgType() == 1) {
                    if (pkSelfBadge == null) {
                        pkSelfBadge = ContextCompat.getDrawable(context, R.mipmap.ic_live_pk_blue_self);
                        pkSelfBadge.setBounds(0, 0, badgeSize, badgeSize);
                    }
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(pkSelfBadge), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    if (pkOtherBadge == null) {
                        pkOtherBadge = ContextCompat.getDrawable(context, R.mipmap.ic_live_pk_pink_other);
                        pkOtherBadge.setBounds(0, 0, badgeSize, badgeSize);
                    }
                    text.append(".");
                    text.setSpan(new VerticalImageSpan(pkOtherBadge), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                text.append(" ");
            }

            return this;
        }

        public ChatTextBuilder addPinkVipBadge() {
            // The badge is shown only when is_pink_vip is exactly "1"; the emptiness check also
            // covers null.
            if (!TextUtils.isEmpty(bean.getIs_pink_vip()) && bean.getIs_pink_vip().equals("1")) {
                if (pinkVipBadge == null) {
                    pinkVipBadge = ContextCompat.getDrawable(context, R.mipmap.icon_pink_vip_small);
                    pinkVipBadge.setBounds(0, 0, badgeSize, badgeSize);
                }
                text.append(".");
                text.setSpan(new VerticalImageSpan(pinkVipBadge), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                text.append(" ");
            }

            return this;
        }

        public ChatTextBuilder setContentColor(int color) {
            this.contentColor = color;
            return this;
        }
    }
}
