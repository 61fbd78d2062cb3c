/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.auth), which no registry
 * serves: the SDK's licence check. The stand-in's library is present, but its check refuses
 * every licence (ERROR_LICENSE_INVALID), so no engine handle is ever created.
 */
package com.cosmos.beauty.auth;

import android.content.Context;

/**
 * Licence check of the beauty SDK.
 */
public final class FileUtils {

    /** The licence is empty. */
    public static final int ERROR_LICENSE_EMPTY = 1;
    /** The licence is not valid. */
    public static final int ERROR_LICENSE_INVALID = 2;
    /** The licence is for another package. */
    public static final int ERROR_PACKAGE_NAME = 3;
    /** The licence is for another app id. */
    public static final int ERROR_APP_ID = 4;
    /** The licence has expired. */
    public static final int ERROR_EXPIRED = 5;
    /** The licence could not be decoded. */
    public static final int ERROR_DECODE = 6;

    /** Whether the SDK's native library is loaded (the stand-in counts as loaded). */
    public static boolean isLibraryLoaded = true;

    private static final FileUtils INSTANCE = new FileUtils();

    private long handle;
    private int authCode = ERROR_LICENSE_INVALID;

    private FileUtils() {
    }

    /** The one instance. */
    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /** The engine handle of a passed licence check, 0 for none. */
    public long getHandle() {
        return handle;
    }

    /** Sets the engine handle. */
    public void setHandle(long handle) {
        this.handle = handle;
    }

    /** Frees an engine handle. */
    public void releaseHandle(long handle) {
        if (this.handle == handle) {
            this.handle = 0;
        }
    }

    /** Checks license for the app: ERROR_LICENSE_EMPTY for an empty one, else ERROR_LICENSE_INVALID. */
    public int checkLicense(Context context, String license) {
        return license == null || license.isEmpty() ? ERROR_LICENSE_EMPTY : ERROR_LICENSE_INVALID;
    }

    /** The result of the last licence check. */
    public int getAuthCode() {
        return authCode;
    }

    /** Records the result of the last licence check. */
    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }

    /** A new engine handle; 0, as no licence check ever passes. */
    public long createHandle() {
        return 0;
    }
}
