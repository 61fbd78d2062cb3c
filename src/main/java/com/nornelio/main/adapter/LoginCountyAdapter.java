/*
 * Lists countries with their dialing codes and shows a letter header above the first country of
 * each initial. Taps are forwarded to an OnItemClickListener as the item and its index. One click
 * listener, built in the constructor, is shared by every row holder. It reads the index tag that
 * bind sets, so the two must stay in step.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.LoginCounty;

import java.util.List;

import picker.OnItemClickListener;

public class LoginCountyAdapter extends RecyclerView.Adapter<LoginCountyAdapter.CountyViewHolder> {

    private List<LoginCounty> countries;
    private LayoutInflater inflater;
    private OnItemClickListener<LoginCounty> listener;
    private View.OnClickListener itemClickListener;

    public LoginCountyAdapter(Context c, List<LoginCounty> countries) {
        this.countries = countries;
        this.inflater = LayoutInflater.from(c);
        // A tag is only present after bind has run. A tap made while no listener is set is
        // ignored.
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    int index = (int) obj;
                    if (listener != null) {
                        listener.onItemClick(LoginCountyAdapter.this.countries.get(index), index);

                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Scans from the start and returns the first position whose upper-cased initial equals
     * letter, or -1 if there is none. bind calls this for every row, so each bind is a linear pass
     * over the list, and the list needs to be grouped by initial for the headers to be correct.
     */
    public int indexOfLetter(int letter) {
        for (int i = 0; i < countries.size(); i++) {
           String name = countries.get(i).getCountry_name();
           if(!TextUtils.isEmpty(name) && name.toUpperCase().charAt(0) == letter ) {
               return i;
           }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull CountyViewHolder holder, int position) {
        holder.bind(countries.get(position), position);
    }

    @NonNull
    @Override
    public CountyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountyViewHolder(inflater.inflate(R.layout.item_login_county, parent, false));
    }

    /**
     * The listener can be set or replaced at any time, because the shared click handler reads it
     * when the tap happens.
     */
    public void setItemClickListener(OnItemClickListener<LoginCounty> listener) {
        this.listener = listener;
    }

    class CountyViewHolder extends RecyclerView.ViewHolder {
        TextView letterView;
        TextView nameView;
        TextView codeView;

        public CountyViewHolder(View itemView) {
            super(itemView);
            letterView = itemView.findViewById(R.id.tx_upperCase);
            nameView = itemView.findViewById(R.id.name);
            codeView = itemView.findViewById(R.id.code);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LoginCounty country, int index) {
            itemView.setTag(index);
            nameView.setText(country.getCountry_name());
            // The code is shown as "(+" code ")", so code 44 displays as (+44).
            codeView.setText("(+" + country.getCode() + ")");
            // A row with an empty name returns early with no header, before charAt(0) is reached.
            if(TextUtils.isEmpty(country.getCountry_name())){
                letterView.setVisibility(View.GONE);
                return;
            }
            int fc = country.getCountry_name().toUpperCase().charAt(0);
            // The header shows only on the first row with this initial. For Albania, Algeria and
            // Belgium, index 0 shows A, index 1 hides its header, and index 2 shows B.
            if(index == indexOfLetter(fc)) {
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(String.valueOf(country.getCountry_name().toUpperCase().charAt(0)));
                return;
            }
            letterView.setVisibility(View.GONE);
        }
    }
}
