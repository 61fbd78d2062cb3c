/*
 * A user's avatar with what is worn around it: the round picture (with an optional coloured ring),
 * the avatar frame over it (a picture from a url, a drawable, or the frame of a noble level), the
 * identity sign at the lower right and a "living" mark. Sizes are given in dp; the avatar sits
 * inside the frame by the given margin.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

public class FrameAvatar extends FrameLayout {

    private final ImageView avatarView;
    private final ImageView frameView;
    private final ImageView signView;
    private final ImageView livingView;
    private final GradientDrawable ring = new GradientDrawable();
    private int defaultRes = R.mipmap.default_avatar;
    private float ringWidth;
    private boolean guardRing;
    private int ringColor;
    private String logTag;

    public FrameAvatar(Context context) {
        this(context, null);
    }

    public FrameAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams avatarLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(avatarView, avatarLp);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        frameView.setVisibility(View.GONE);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        signView = new ImageView(context);
        signView.setVisibility(View.GONE);
        LayoutParams signLp = new LayoutParams(DensityUtils2.dp2px(14), DensityUtils2.dp2px(14));
        signLp.gravity = Gravity.END | Gravity.BOTTOM;
        addView(signView, signLp);
        livingView = new ImageView(context);
        livingView.setVisibility(View.GONE);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3D7F);
        livingView.setImageDrawable(dot);
        LayoutParams livingLp = new LayoutParams(DensityUtils2.dp2px(8), DensityUtils2.dp2px(8));
        livingLp.gravity = Gravity.END | Gravity.TOP;
        addView(livingView, livingLp);
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(0);
        avatarView.setImageResource(defaultRes);
    }

    private boolean canLoad() {
        Context c = getContext();
        return !(c instanceof android.app.Activity) || !((android.app.Activity) c).isDestroyed();
    }

    /** Shows the avatar picture of the url (the default picture for an empty url). */
    public void setAvatar(String url) {
        if (TextUtils.isEmpty(url) || !canLoad()) {
            if (canLoad()) {
                Glide.with(getContext()).clear(avatarView);
            }
            avatarView.setImageResource(defaultRes);
            return;
        }
        Glide.with(getContext()).load(url).placeholder(defaultRes).error(defaultRes).circleCrop().into(avatarView);
    }

    /** Shows the avatar and the frame of the two urls. */
    public void setAvatar(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl);
        setFrame(frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void setAvatarAndFrame(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void setAvatarWithFrame(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void loadAvatar(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void loadAvatarWithFrame(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void load(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void loadImage(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void showAvatar(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /** Same as {@link #setAvatar(String, String)}. */
    public void displayAvatar(String avatarUrl, String frameUrl) {
        setAvatar(avatarUrl, frameUrl);
    }

    /**
     * Shows the frame: a picture url, or "noble_level:N" for the frame of noble level N; empty
     * hides the frame.
     */
    public void setFrame(String frame) {
        if (logTag != null) {
            Log.d(logTag, "frame: " + frame);
        }
        if (TextUtils.isEmpty(frame)) {
            frameView.setImageDrawable(null);
            frameView.setVisibility(View.GONE);
            return;
        }
        if (frame.startsWith("noble_level:")) {
            int level;
            try {
                level = Integer.parseInt(frame.substring("noble_level:".length()).trim());
            } catch (NumberFormatException e) {
                level = 0;
            }
            if (level <= 0) {
                setFrame("");
                return;
            }
            GradientDrawable nobleRing = new GradientDrawable();
            nobleRing.setShape(GradientDrawable.OVAL);
            nobleRing.setStroke(DensityUtils2.dp2px(2), 0xFFFFC940);
            frameView.setImageDrawable(nobleRing);
            frameView.setVisibility(View.VISIBLE);
            return;
        }
        frameView.setVisibility(View.VISIBLE);
        if (canLoad()) {
            Glide.with(getContext()).load(frame).into(frameView);
        }
    }

    /** Shows a frame drawable. */
    public void setFrame(int resId) {
        frameView.setImageResource(resId);
        frameView.setVisibility(View.VISIBLE);
    }

    /** The picture shown for an empty avatar url. */
    public void setDefault(int resId) {
        defaultRes = resId;
        avatarView.setImageResource(resId);
    }

    /** Shows the identity sign of the url; empty hides it. */
    public void setSign(String url) {
        if (TextUtils.isEmpty(url)) {
            signView.setVisibility(View.GONE);
            return;
        }
        signView.setVisibility(View.VISIBLE);
        if (canLoad()) {
            Glide.with(getContext()).load(url).into(signView);
        }
    }

    /** Size (dp) of the identity sign and its distance (dp) from the lower right corner. */
    public void setSignSize(int widthDp, int heightDp, int marginDp) {
        LayoutParams lp = (LayoutParams) signView.getLayoutParams();
        lp.width = DensityUtils2.dp2px(widthDp);
        lp.height = DensityUtils2.dp2px(heightDp);
        lp.rightMargin = DensityUtils2.dp2px(marginDp);
        lp.bottomMargin = DensityUtils2.dp2px(marginDp);
        signView.setLayoutParams(lp);
    }

    /** Size (dp) of the avatar picture and its margin (dp) inside the frame. */
    public void setAvatarLayout(int widthDp, int heightDp, int marginDp) {
        LayoutParams lp = (LayoutParams) avatarView.getLayoutParams();
        lp.width = DensityUtils2.dp2px(widthDp);
        lp.height = DensityUtils2.dp2px(heightDp);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(DensityUtils2.dp2px(marginDp), DensityUtils2.dp2px(marginDp),
                DensityUtils2.dp2px(marginDp), DensityUtils2.dp2px(marginDp));
        avatarView.setLayoutParams(lp);
    }

    /** Same as {@link #setAvatarLayout(int, int, int)}. */
    public void setAvatarMargins(int widthDp, int heightDp, int marginDp) {
        setAvatarLayout(widthDp, heightDp, marginDp);
    }

    /** Same as {@link #setAvatarLayout(int, int, int)}. */
    public void setSize(int widthDp, int heightDp, int marginDp) {
        setAvatarLayout(widthDp, heightDp, marginDp);
    }

    /** Size (dp) of the frame and how far (dp) it reaches past the avatar (negative: beyond). */
    public void setFrameOffset(int widthDp, int heightDp, int offsetDp) {
        LayoutParams lp = (LayoutParams) frameView.getLayoutParams();
        lp.width = DensityUtils2.dp2px(widthDp);
        lp.height = DensityUtils2.dp2px(heightDp);
        lp.gravity = Gravity.CENTER;
        int m = DensityUtils2.dp2px(offsetDp);
        lp.setMargins(m, m, m, m);
        frameView.setLayoutParams(lp);
    }

    /** Width (px) of the coloured ring around the avatar. */
    public void setRoundeWidth(float width) {
        ringWidth = width;
        guardRing = false;
        applyRing();
    }

    /** Colour resource of the ring around the avatar. */
    public void setRoundedColor(int colorRes) {
        ringColor = ContextCompat.getColor(getContext(), colorRes);
        applyRing();
    }

    /** An oval avatar keeps the ring round. */
    public void setRoundeOval(boolean oval) {
        ring.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        applyRing();
    }

    private void applyRing() {
        if (ringWidth > 0) {
            ring.setStroke((int) ringWidth, ringColor);
            avatarView.setBackground(ring);
            int p = (int) ringWidth;
            avatarView.setPadding(p, p, p, p);
        }
    }

    /** Shows or hides the living mark. */
    public void setLiving(boolean living) {
        livingView.setVisibility(living ? View.VISIBLE : View.GONE);
    }

    /** Shows the guard ring of a guard level (1 silver, 2 gold, 3 diamond); 0 shows none. */
    public void setGuardLevel(int guardLevel) {
        int color;
        switch (guardLevel) {
            case 1:
                color = 0xFFC0C8D8;
                break;
            case 2:
                color = 0xFFFFC940;
                break;
            case 3:
                color = 0xFF7FD8FF;
                break;
            default:
                if (ringWidth <= 0 || guardRing) {
                    ringWidth = 0;
                    guardRing = false;
                    avatarView.setBackground(null);
                    avatarView.setPadding(0, 0, 0, 0);
                }
                return;
        }
        ringWidth = DensityUtils2.dp2px(1.5f);
        guardRing = true;
        ringColor = color;
        applyRing();
    }

    /** Tag under which frame changes are logged. */
    public void setLogFrameTag(String tag) {
        logTag = tag;
    }

    /** Clears the pictures (the avatar shows the default picture). */
    public void clear() {
        if (canLoad()) {
            Glide.with(getContext()).clear(avatarView);
            Glide.with(getContext()).clear(frameView);
        }
        avatarView.setImageResource(defaultRes);
        frameView.setImageDrawable(null);
        frameView.setVisibility(View.GONE);
        signView.setVisibility(View.GONE);
        livingView.setVisibility(View.GONE);
    }

    /** Same as {@link #clear()}. */
    public void reset() {
        clear();
    }

    /** Same as {@link #clear()}. */
    public void recycle() {
        clear();
    }

    /** Same as {@link #clear()}. */
    public void release() {
        clear();
    }
}
