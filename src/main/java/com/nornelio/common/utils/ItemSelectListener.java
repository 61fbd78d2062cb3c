/*
 * Callback that reports an item position on selection and on change.
 */
package com.nornelio.common.utils;

public interface ItemSelectListener {
    void onItemSelected(int position);

    void onItemChanged(int pos);
}
