/*
 * The followed contacts of the live remind screen, one row each with avatar and frame, name and
 * signature. A tap hands the contact and its position to the load listener.
 */
package com.nornelio.tx_im.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.main.R;

/**
 * The class leans on RefreshAdapter for inflater, items and loadListener, so the rows always read
 * the list and listener the base adapter holds at that moment.
 */
public class ContactsRemindAdapter extends RefreshAdapter<ContactsBean> {

    public ContactsRemindAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_contacts_remind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    /**
     * Holder is an inner class, so its click handler reads the adapter's current items and
     * loadListener when the tap happens, not when the row was made.
     */
    private class Holder extends RecyclerView.ViewHolder {
        private final FrameAvatar avatar;
        private final TextView name;
        private final TextView sign;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            sign = itemView.findViewById(R.id.sign);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so a row that moved after inserts or removals
                // still reports its current contact; NO_POSITION, while the row is leaving the
                // list, makes the tap do nothing.
                int pos = getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && loadListener != null) {
                    loadListener.onItemClick(items.get(pos), pos);
                }
            });
        }

        void bind(ContactsBean bean) {
            // A contact without a header frame gives loadAvatar an empty frame thumb rather than
            // null.
            avatar.loadAvatar(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
            name.setText(bean.getUserNiceName());
            sign.setText(bean.getSignature());
        }
    }
}
