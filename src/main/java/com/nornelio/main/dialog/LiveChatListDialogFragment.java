/*
 * Bottom sheet, 350 dp tall, that lists chat conversations through a ConversationListView built
 * inside its container. It can also be opened as a route service through showPop. The title bar
 * shows a bold messenger title, and its right icon opens a ContactsDialogFragment as a child
 * dialog. contactsDialog tracks that child: it is set when the child is shown and cleared by the
 * child's dismiss listener, so taps while it is open do nothing. Either live-end event dismisses
 * this dialog. onDestroy unregisters from EventBus and cancels requests tagged "getSystemMsg".
 */
package com.nornelio.main.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.IRouteShowPopService;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.views.ConversationListView;

import io.rong.imkit.widget.TitleBar;

import events.LiveEndEvent;
import event.LiveEndEvent2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/dialog/LiveChatListDialogFragment")
public class LiveChatListDialogFragment extends AbsDialogFragment
        implements IRouteShowPopService, ConversationListView.ConversationOpenListener {


    private TitleBar titleBar;
    /**
     * Non-null only while a contacts dialog opened from here has not yet been dismissed.
     */
    private ContactsDialogFragment contactsDialog;

    /**
     * Has an empty body, so the title bar's back button leaves this dialog open.
     */
    private static void onBackClick() {

    }
    private void onRightIconClick(View v) {
        showContactsDialog();
    }

    private void clearContactsDialog() {
        contactsDialog = null;
    }

    /**
     * The null check allows only one contacts dialog at a time. The dismiss listener resets the
     * field, so the next tap can open a fresh one.
     */
    private void showContactsDialog() {
        if (contactsDialog == null) {
            contactsDialog = new ContactsDialogFragment();
            contactsDialog.setDismissListener(() -> clearContactsDialog());
            contactsDialog.show(getChildFragmentManager(), "contactsDialogFragment");
        }
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_chat_conversation_fragment;
    }

    @Subscribe
    public void liveEnd(LiveEndEvent event) {
        dismiss();
    }

    @Subscribe
    public void liveEnd(LiveEndEvent2 event) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        titleBar = findViewById(R.id.title_view);
        TextView tvTitle = titleBar.getLeftView();
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setText(mContext.getString(R.string.messenger));
        titleBar.setOnBackClickListener(()-> onBackClick());

        // Removes any compound drawables from the title view, leaving text only.
        tvTitle.setCompoundDrawables(null, null, null, null);
        titleBar.getRightView().setBackgroundResource(R.drawable.btn_main_selector);
        // The right icon's click opens the contacts dialog through onRightIconClick.
        titleBar.setOnRightIconClickListener((v)->onRightIconClick(v));


        FrameLayout container = findViewById(R.id.container);

        // The view sets itself up as it is built; the open listener is set before loadData, so it
        // is in place before any rows load.
        ConversationListView conversationListView = new ConversationListView(mContext, container, true);
        conversationListView.setOpenListener(this);
        conversationListView.loadData();




    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any CommonHttpUtil request tagged "getSystemMsg" when the dialog goes away.
        CommonHttpUtil.cancel("getSystemMsg");
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void showPop(AbsActivity context) {
        // Shown under a fixed tag through the given activity's support fragment manager. The empty
        // init needs no setup first.
        show(context.getSupportFragmentManager(), "LiveChatListDialogFragment");
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is fixed at 350 dp in pixels, while the width fills the screen.
        lp.height = DensityUtils2.dpToPx(350);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onOpen() {

    }
}
