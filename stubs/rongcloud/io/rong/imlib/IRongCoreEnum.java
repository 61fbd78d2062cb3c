/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves: the core
 * client's error codes.
 */
package io.rong.imlib;

/**
 * Enums of the core client.
 */
public interface IRongCoreEnum {

    /** Why a core call failed. */
    enum CoreErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist");

        /** The number of the error. */
        public final int code;
        /** What went wrong. */
        public final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
