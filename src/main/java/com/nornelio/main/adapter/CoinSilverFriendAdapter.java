/*
 * Lists the contacts silver can be given to: avatar, name and a "give" button. A tap on the row
 * goes to the OnItemClickListener (opens the profile), a tap on the button to the
 * GiveClickListener, which opens the amount dialog.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

public class CoinSilverFriendAdapter extends RefreshAdapter<ContactsBean> {

    /** Hears a tap on the give button of a contact. */
    public interface GiveClickListener {
        /** The user wants to give silver to bean. */
        void onGiveClick(ContactsBean bean);
    }

    private OnItemClickListener<ContactsBean> itemClickListener;
    private GiveClickListener giveListener;

    /** Creates an empty contact list for context. */
    public CoinSilverFriendAdapter(Context context) {
        super(context);
    }

    /** Sets who hears row taps. */
    public void setItemClickListener(OnItemClickListener<ContactsBean> listener) {
        this.itemClickListener = listener;
    }

    /** Sets who hears give taps. */
    public void setGiveListener(GiveClickListener listener) {
        this.giveListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_black, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView give;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            give = itemView.findViewById(R.id.btn_action);
        }

        void bind(final ContactsBean bean, final int position) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatar);
            name.setText(bean.getUserNiceName());
            give.setText(R.string.coin_give);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position);
                }
            });
            give.setOnClickListener(v -> {
                if (giveListener != null) {
                    giveListener.onGiveClick(bean);
                }
            });
        }
    }
}
