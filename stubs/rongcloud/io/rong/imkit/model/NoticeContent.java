/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.model), which no registry serves: the notice the
 * conversation list shows above its rows (here: that the IM connection is down).
 */
package io.rong.imkit.model;

/**
 * A notice of the conversation list.
 */
public class NoticeContent {
    private String content;
    private boolean showNotice;
    private int iconResId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Whether the notice bar shows. */
    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    /** The icon of the notice, 0 for none. */
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
