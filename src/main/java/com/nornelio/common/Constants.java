/*
 * The target ids of the chat system accounts (official, secretary, team) under which their
 * messages are kept, and the official account's name.
 */
package com.nornelio.common;

public class Constants {

    /** The conversation of the official account. */
    public static final String OFFICIAL_ID = AppConstants.officialMsgKey;

    /** The conversation of the secretary account. */
    public static final String SECRETARY_ID = AppConstants.secretaryMsgKey;

    /** The conversation of the team (system) account. */
    public static final String SYSTEM_ID = AppConstants.teamMsgKey;

    /** The name of the official account. */
    public static final String OFFICIAL_NAME = AppConstants.officialName;
}
