/*
 * Bottom-sheet action menu for a chat peer, offering follow, view home, report and blacklist.
 * Callers set the user id, the flags and the listener before the dialog shows. onActivityCreated
 * reads those flags once to pick labels and hide views, so a setter called afterwards does not
 * change an open dialog. Follow, report and blacklist taps are handed to the ChatActionListener,
 * while the home entry opens the user's page directly.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.RechargeNavigator;

public class ChatActionListDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private TextView followView;
    private String userId;
    private View lookHomeView;
    private boolean hideHome;
    private boolean blacklisted;
    private boolean followed;

    /**
     * This only takes effect when followed is true, so a user who is not followed always sees the
     * follow button.
     */
    boolean followHidden = false;

    /**
     * Also hides the view with id line. Nothing happens if the home view has not been looked up
     * yet.
     */
    private void hideHomeViews() {
        if (lookHomeView != null) {
            lookHomeView.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHideHome(boolean hideHome) {
        this.hideHome = hideHome;
    }

    public void hideFollowButton() {
        followHidden = true;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_action;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(this);
        lookHomeView = findViewById(R.id.tv_look_home);
        followView = findViewById(R.id.tv_follow);
        lookHomeView.setOnClickListener(this);
        TextView blackView = findViewById(R.id.tv_black);
        blackView.setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);
        // The blacklist label reflects the state given by setBlacklisted, for example black_ing
        // when blacklisted is true.
        if (blacklisted) {
            blackView.setText(R.string.black_ing);
        } else {
            blackView.setText(R.string.add_black);
        }
        // For example, followed true with hideFollowButton called removes the button entirely,
        // while followed false shows the follow label whatever followHidden holds.
        if (followed) {
            followView.setText(getString(R.string.un_follow));
            if (followHidden) {
                followView.setVisibility(View.GONE);
            }
        } else {
            followView.setText(getString(R.string.follow));
        }
        if (hideHome) {
            hideHomeViews();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_follow) {
            // The listener is optional, and the dialog dismisses whether or not one is set.
            if (listener != null) {
                listener.onFollow();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_look_home) {
            // Unlike follow and blacklist, the home tap does not dismiss, so the menu is still
            // open when the user returns.
            RechargeNavigator.openUserHome(getContext(), userId);
        } else if (v.getId() == R.id.tv_report) {
            // Report also leaves the dialog open, so the receiver decides when it closes.
            if (listener != null) {
                listener.onReport();
            }
        } else if (v.getId() == R.id.tv_black) {
            if (listener != null) {
                listener.onBlack();
            }
            dismiss();
        }
        else if (v.getId() == R.id.cancel)
        {
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void setWindowAttributes(Window window) {
        // Gives a full-width, content-height window pinned to the bottom, with a slide-up
        // animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    /**
     * For follow and blacklist, the callback runs before dismiss. The dialog itself changes no
     * follow or blacklist state.
     */
    public interface ChatActionListener {
        void onReport();

        void onFollow();

        void onBlack();
    }

    private ChatActionListener listener;

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
