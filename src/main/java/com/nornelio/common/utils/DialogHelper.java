/*
 * The dialogs of DialogUtils under the older name that some screens call them by.
 */
package com.nornelio.common.utils;

public class DialogHelper extends DialogUtils {
}
