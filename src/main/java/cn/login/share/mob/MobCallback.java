/*
 * Receives the outcome of one share through MobShareUtil: the link that was shared, then success,
 * error or cancel, and always finish last.
 */
package cn.login.share.mob;

public interface MobCallback {

    /** The link of the share is known (the web link that is sent). */
    void onGetShareUrlSuccess(String shareUrl);

    /** The platform took the share; data is the platform name. */
    void onSuccess(Object data);

    /** The share could not be sent (no such platform app, or it refused). */
    void onError();

    /** The user backed out of the share. */
    void onCancel();

    /** Called after every share, whatever its outcome. */
    void onFinish();
}
