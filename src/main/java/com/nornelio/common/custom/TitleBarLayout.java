/*
 * The title bar of the chat screens: a back button with the unread count of the other
 * conversations on the left, the title with a small subtitle in the middle, and on the right a
 * follow button (reported to the OnActionListener) and an icon.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

/**
 * Every child is built in code rather than inflated, so the layout attributes only reach the
 * RelativeLayout itself. The three groups are each WRAP_CONTENT wide: the left one pinned to the
 * start, the right one to the end, and the middle one centred on the whole bar, not on the gap
 * between the side groups. Callers change what the bar shows through the setters and getters
 * below.
 */
public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final UnreadCountTextView conversationUnread;
    private final LinearLayout middleGroup;
    private final TextView middleTitle;
    private final TextView littleTitle;
    private final LinearLayout rightGroup;
    private final TextView followView;
    private final TextView rightTitle;
    private final ImageView rightIcon;
    /**
     * The follow button's lambda reads this field at tap time, so a listener set or replaced after
     * construction takes effect at once; while it is null, taps on follow do nothing.
     */
    private OnActionListener actionListener;

    public TitleBarLayout(Context context) {
        // Passes null attrs, so a bar built in code gets the same children as one from XML.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same horizontal padding goes on both side groups, which makes their tappable area
        // reach past the icon and text by equal amounts.
        int pad = DensityUtils2.dp2px(12);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setPadding(pad, 0, pad, 0);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.mipmap.icon_back);
        // The back icon is drawn in a square sized by dp2px(24) on each side, whatever the size of
        // the image itself.
        leftGroup.addView(leftIcon, new LinearLayout.LayoutParams(DensityUtils2.dp2px(24), DensityUtils2.dp2px(24)));
        leftTitle = text(context, 14);
        leftGroup.addView(leftTitle);
        conversationUnread = new UnreadCountTextView(context);
        // The badge starts GONE, and nothing in this class shows it again; a caller sets its text
        // and visibility through getConversationUnread().
        conversationUnread.setVisibility(GONE);
        leftGroup.addView(conversationUnread);
        // With MATCH_PARENT height the group spans the whole bar, so its CENTER_VERTICAL gravity
        // lines the icon and text up on the bar's middle.
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_START);
        addView(leftGroup, leftLp);

        middleGroup = new LinearLayout(context);
        middleGroup.setOrientation(LinearLayout.VERTICAL);
        middleGroup.setGravity(Gravity.CENTER);
        middleTitle = text(context, 17);
        middleTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Together with text()'s single line and end ellipsis, this caps the centred title's
        // width, so a long title is cut rather than widened across the side groups.
        middleTitle.setMaxWidth(DensityUtils2.dp2px(200));
        middleGroup.addView(middleTitle);
        littleTitle = text(context, 11);
        littleTitle.setVisibility(GONE);
        middleGroup.addView(littleTitle);
        LayoutParams midLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT keeps the title centred on the whole bar, so the left and right groups
        // can differ in width without moving it.
        midLp.addRule(CENTER_IN_PARENT);
        addView(middleGroup, midLp);

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.setPadding(pad, 0, pad, 0);
        followView = text(context, 13);
        followView.setText(R.string.title_bar_follow);
        // The click goes only to actionListener; the follow button sits inside rightGroup, but a
        // tap on it does not reach setOnRightClickListener's listener.
        followView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClick();
            }
        });
        rightGroup.addView(followView);
        rightTitle = text(context, 14);
        rightGroup.addView(rightTitle);
        // No image is set, so the right icon shows nothing until a caller sets one through
        // getRightIcon().
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, new LinearLayout.LayoutParams(DensityUtils2.dp2px(24), DensityUtils2.dp2px(24)));
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        addView(rightGroup, rightLp);
    }

    /**
     * Builds each label the same way. The size is given in sp, so it follows the user's font
     * scale. The text keeps to one line and ends in an ellipsis when it does not fit.
     */
    private static TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    /** Sets the text of the left, middle or right title. */
    public void setTitle(String title, POSITION position) {
        // LEFT and RIGHT each have a case, and every other position sets the middle title. A null
        // position throws NullPointerException, because Java switches on the enum's ordinal.
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
                break;
        }
    }

    /** Shows the small subtitle under the title. */
    public void setCenterLittleTitle(String text) {
        littleTitle.setText(text);
        // Null or empty text hides the subtitle with GONE, so the middle group centres the title
        // alone. For example, setCenterLittleTitle("") after a non-empty subtitle collapses the
        // second line.
        littleTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Shows (View.VISIBLE) or hides the follow button. */
    public void setVisibleFollow(int visibility) {
        // The value is passed straight through. INVISIBLE keeps the button's room in the right
        // group, while GONE lets the group shrink.
        followView.setVisibility(visibility);
    }

    /** Told when the follow button is tapped. */
    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /** Told when the left part is tapped. */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // The listener sits on the whole left group, and its icon, title and badge have no click
        // listeners of their own, so a tap on any of them reaches it. A later call replaces the
        // earlier listener, and that includes one set through setOnBackClickListener.
        leftGroup.setOnClickListener(listener);
    }

    /** Same as {@link #setOnLeftClickListener(View.OnClickListener)}. */
    public void setOnBackClickListener(View.OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    /** Told when the right part is tapped. */
    public void setOnRightClickListener(View.OnClickListener listener) {
        // This covers the right group's empty room and its title. Taps on the follow button go to
        // actionListener instead, and so do taps on the right icon once
        // setOnRightIconClickListener has given it a listener.
        rightGroup.setOnClickListener(listener);
    }

    /** Told when the right icon is tapped. */
    public void setOnRightIconClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    /** Told when the title is tapped. */
    public void setOnCenterClickListener(View.OnClickListener listener) {
        middleGroup.setOnClickListener(listener);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getLeftView() {
        return leftIcon;
    }

    public TextView getRightView() {
        return rightTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    /**
     * Text set straight on this view skips setCenterLittleTitle's visibility toggle. It stays GONE
     * until the caller also makes it visible.
     */
    public TextView getLitterTitle() {
        return littleTitle;
    }

    /**
     * Gives callers the badge, which this class only adds and hides.
     */
    public UnreadCountTextView getConversationUnread() {
        return conversationUnread;
    }

    /** Told when the follow button of the title bar is tapped. */
    public interface OnActionListener {
        /** The follow button was tapped. */
        void onActionClick();
    }
}
