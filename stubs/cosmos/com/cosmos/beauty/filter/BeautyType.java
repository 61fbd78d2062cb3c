/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.beauty.filter), which no registry
 * serves: the variants of whitening, rosiness and face lifting.
 */
package com.cosmos.beauty.filter;

/**
 * Beauty variants.
 */
public final class BeautyType {

    private BeautyType() {
    }

    /** Whitening variants. */
    public enum WHITETYPE {
        WHITE_T1, WHITE_T2, WHITE_T3
    }

    /** Rosiness variants. */
    public enum RUDDYTYPE {
        RUDDY_T1, RUDDY_T2
    }

    /** Face lifting variants. */
    public enum FACELIFTTYPE {
        FACELIFT_V1, FACELIFT_V2
    }
}
