/*
 * Lists the user's cash-out accounts: account type, number and holder, with a mark on the account
 * currently chosen. A tap selects an account and a long press asks to delete it, both through the
 * ActionListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.CashAccountBean;

import java.util.ArrayList;
import java.util.List;

public class CashAccountAdapter extends RecyclerView.Adapter<CashAccountAdapter.Holder> {

    /** Hears what the user does with an account row. */
    public interface ActionListener {
        /** The user asked to delete the account. */
        void onAccountDelete(CashAccountBean bean, int position);

        /** The user picked the account. */
        void onAccountSelect(CashAccountBean bean, int position);
    }

    private final LayoutInflater inflater;
    private final String selectedId;
    private final List<CashAccountBean> items = new ArrayList<>();
    private ActionListener actionListener;

    /** selectedId is the account chosen so far ("" for none). */
    public CashAccountAdapter(Context context, String selectedId) {
        this.inflater = LayoutInflater.from(context);
        this.selectedId = selectedId;
    }

    /** Sets who hears row actions. */
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Replaces the accounts shown. */
    public void setList(List<CashAccountBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_cash_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView account;
        final TextView name;
        final View check;

        Holder(View itemView) {
            super(itemView);
            account = itemView.findViewById(R.id.account);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.img_check);
        }

        void bind(final CashAccountBean bean, final int position) {
            account.setText(bean.getAccount());
            name.setText(bean.getUserName());
            check.setVisibility(bean.getId() != null && bean.getId().equals(selectedId) ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAccountSelect(bean, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAccountDelete(bean, position);
                    }
                    return true;
                }
            });
        }
    }
}
