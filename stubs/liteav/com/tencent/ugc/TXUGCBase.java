/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the short-video licence. The licence set here is never verified, so recording stays refused
 * (TXUGCRecord.startRecord answers START_RECORD_ERR_LICENCE_VERIFICATION_FAILED).
 */
package com.tencent.ugc;

import android.content.Context;

/**
 * Short-video licence.
 */
public final class TXUGCBase {

    private static final TXUGCBase INSTANCE = new TXUGCBase();

    private TXUGCBase() {
    }

    /** The one instance. */
    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    /** Sets the licence address and key; the licence is never verified. */
    public void setLicence(Context context, String url, String key) {
    }

    /** Whether a licence was verified: never. */
    public boolean isLicenceVerified() {
        return false;
    }
}
