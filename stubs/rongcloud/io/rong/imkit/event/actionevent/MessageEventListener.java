/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.event.actionevent), which no registry serves:
 * told of what happens to messages in conversation screens (on the main thread).
 */
package io.rong.imkit.event.actionevent;

/**
 * Message events of the kit.
 */
public interface MessageEventListener {

    void onSendMessage(SendEvent event);

    void onSendMediaMessage(SendMediaEvent event);

    void onDownloadMessage(DownloadEvent event);

    void onDeleteMessage(DeleteEvent event);

    void onRecallEvent(RecallEvent event);

    void onRefreshEvent(RefreshEvent event);

    void onInsertMessage(InsertEvent event);

    void onClearMessages(ClearEvent event);
}
