/*
 * Builds a report form as a list with a header row, one radio-style row per LiveReportBean, and a
 * footer with a text field and submit button. Tapping a row runs single selection, tracked by
 * checkedPosition and selectedBean, and redraws only the radio icons through payload updates. The
 * footer holder is created once and kept, so its submit button can pass the selected bean and the
 * trimmed text to the ReportListener.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.LiveReportBean;
import com.nornelio.live.R;

import java.util.List;

public class LiveReportAdapter extends RecyclerView.Adapter {

    private List<LiveReportBean> beans;
    private LayoutInflater inflater;
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    /**
     * Adapter position of the checked row, so its index in beans is checkedPosition - 1; -1 means
     * nothing is selected.
     */
    private int checkedPosition;
    private ReportFootViewHolder footHolder;
    private ReportListener reportListener;
    private LiveReportBean selectedBean;

    public LiveReportAdapter(Context context, List<LiveReportBean> beans) {
        this.beans = beans;
        inflater = LayoutInflater.from(context);
        checkedDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_cash_radio_1);
        uncheckedDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_cash_radio_0);
        // Starts unselected, even if some beans already have isChecked set.
        checkedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so an empty list still gives a count of 2.
        return beans.size() + 2;
    }

    // Position 0 is the header and the last position is the footer, so items are offset by one
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        if (position == beans.size() + 1) {
            return -2;
        }
        // The last bean row gets type 1 and the item_live_report_2 layout. Example with 3 beans:
        // the count is 5, position 0 is type -1, positions 1 and 2 are type 0, position 3 is type
        // 1, and position 4 is type -2. With no beans, position 0 matches the header check first,
        // so no row gets type 1.
        if (position == beans.size()) {
            return 1;
        }
        return 0;
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        // Only bean rows are bound, because the header and footer hold no per-position data;
        // position - 1 maps the adapter position back into beans.
        if (viewHolder instanceof ReportItemViewHolder) {
            ((ReportItemViewHolder) viewHolder).bind(beans.get(position - 1), position, payload);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == -1) {
            return new ReportHeadViewHolder(inflater.inflate(R.layout.item_live_report_head, viewGroup, false));
        } else if (viewType == -2) {
            // Caching the footer lets submitClickListener reach its EditText, and the same holder
            // is returned if the footer type is created again.
            if (footHolder == null) {
                footHolder = new ReportFootViewHolder(inflater.inflate(R.layout.item_live_report_foot, viewGroup, false));
            }
            return footHolder;
        } else if (viewType == 1) {
            return new ReportItemViewHolder(inflater.inflate(R.layout.item_live_report_2, viewGroup, false));
        } else {
            return new ReportItemViewHolder(inflater.inflate(R.layout.item_live_report, viewGroup, false));
        }
    }

    class ReportItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;

        public ReportItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveReportBean reportBean, int pos, Object payload) {
            // A null payload means a full bind, while the "payload" updates sent by the click
            // listener refresh only the radio icon below.
            if (payload == null) {
                itemView.setTag(pos);
                nameView.setText(reportBean.getName());
            }
            if (reportBean.isChecked()) {
                imageView.setImageDrawable(checkedDrawable);
            } else {
                imageView.setImageDrawable(uncheckedDrawable);
            }
        }
    }

    class ReportHeadViewHolder extends RecyclerView.ViewHolder {

        public ReportHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ReportFootViewHolder extends RecyclerView.ViewHolder {
        EditText editView;

        public ReportFootViewHolder(View itemView) {
            super(itemView);
            editView = itemView.findViewById(R.id.edit);
            itemView.findViewById(R.id.btn_report).setOnClickListener(submitClickListener);
        }

        void submit() {
            // selectedBean is null when no row is checked and is passed on as it is.
            String content = editView.getText().toString().trim();
            if (reportListener != null) {
                reportListener.onReport(selectedBean, content);
            }
        }
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public interface ReportListener {
        void onReport(LiveReportBean bean, String content);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            int position = (int) tag;
            // Example: with position 3 checked, tapping 3 unchecks beans[2] and clears the
            // selection. Tapping 2 instead unchecks beans[2], checks beans[1] and sets
            // checkedPosition to 2. Each changed row is redrawn with a payload.
            LiveReportBean bean = beans.get(position - 1);
            if (checkedPosition == position) {
                bean.setChecked(false);
                notifyItemChanged(position, "payload");
                checkedPosition = -1;
                selectedBean = null;
            } else {
                if (checkedPosition >= 0) {
                    beans.get(checkedPosition - 1).setChecked(false);
                    notifyItemChanged(checkedPosition, "payload");
                }
                bean.setChecked(true);
                notifyItemChanged(position, "payload");
                checkedPosition = position;
                selectedBean = bean;
            }
        }
    };

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (footHolder != null) {
                footHolder.submit();
            }
        }
    };
}
