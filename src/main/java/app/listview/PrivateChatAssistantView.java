/*
 * The view side of the private chat assistant page, driven by its presenter.
 */
package app.listview;

import android.content.Context;
import base.BaseView;
import com.nornelio.live.bean.ChatAssistantBean;

/**
 * The view of the private chat assistant page.
 */
public interface PrivateChatAssistantView extends BaseView {

    /** Returns the page's context. */
    Context getContext();

    /** Shows the saved assistant settings. */
    void showAssistantInfo(ChatAssistantBean info);

    /** The settings were saved. */
    void onAssistantSaved();
}
