/*
 * Lists contacts (friends, fans, followed users, recent visitors, search results) with the same
 * rows as ChatContactsAdapter: avatar with frame and live mark, name, signature, sex and level. A
 * tap on a row goes to the load listener; no chat is picked from these lists.
 */
package com.nornelio.main.adapter;

import android.content.Context;

public class ContactsAdapter extends ChatContactsAdapter {

    /** Creates an empty contact list for context. */
    public ContactsAdapter(Context context) {
        super(context);
    }

    /** Creates an empty contact list; enableActions as in ChatContactsAdapter. */
    public ContactsAdapter(Context context, boolean enableActions) {
        super(context, enableActions);
    }
}
