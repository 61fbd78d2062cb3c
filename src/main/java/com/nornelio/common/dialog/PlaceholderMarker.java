/*
 * Empty marker interface with no methods; nothing in these dialogs checks for it.
 */
package com.nornelio.common.dialog;

public interface PlaceholderMarker { }
