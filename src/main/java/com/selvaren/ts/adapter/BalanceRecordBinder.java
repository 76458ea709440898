/*
 * Binds an IntegralRecordBean to a record row. The holder caches the time, amount and detail
 * views, and each bind writes the creation date, a signed and coloured amount, and the note. The
 * date goes through one SimpleDateFormat that the binder keeps and reuses for every row. A click
 * on the row forwards the record to the listener given to setListener, if one was set.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.youth.banner.R;
import com.selvaren.ts.bean.IntegralRecordBean;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.callback.ViewItemListener;

import java.text.SimpleDateFormat;

public class BalanceRecordBinder extends ItemViewDelegate<IntegralRecordBean, BalanceRecordBinder.BalanceRecordHolder> {

    private ViewItemListener listener;
    private String timeFormatPattern = "MM-dd HH:mm:ss";
    /**
     * Built once from timeFormatPattern at construction and shared by all binds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatPattern);

    public BalanceRecordBinder setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(BalanceRecordHolder holder, IntegralRecordBean integralRecord) {
        if (integralRecord.getCreatedDate() != null) {
            holder.timeText.setText(DateUtils.formatDate(integralRecord.getCreatedDate(), dateFormat));
        }
        // Type and amount must both be non-null. Type 0 is shown in red with a plus sign, so 50
        // becomes "+50". Type 1 uses a colour resource with a minus sign, "-50". Any other type
        // writes nothing to the amount view.
        if (integralRecord.getIntegralType() != null && integralRecord.getIntegral() != null) {
            if (integralRecord.getIntegralType() == 0) {
                holder.amountText.setTextColor(Color.parseColor("#EE1313"));
                holder.amountText.setText("+" + integralRecord.getIntegral());
            } else if (integralRecord.getIntegralType() == 1) {
                holder.amountText.setTextColor(holder.amountText.getResources().getColor(2131099828));
                holder.amountText.setText("-" + integralRecord.getIntegral());
            }
        }
        if (integralRecord.getNote() != null) {
            holder.detailText.setText(integralRecord.getNote());
        }
        if (listener != null) {
            // The lambda captures this record, so a reused holder forwards the item it was last
            // bound to.
            holder.rootView.setOnClickListener(view -> onItemClick(integralRecord, view));
        }
    }

    @Override
    public BalanceRecordHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new BalanceRecordHolder(LayoutInflater.from(context).inflate(2131493023, viewGroup, false));
    }

    static class BalanceRecordHolder extends BaseViewHolder {

        private TextView timeText;
        private TextView detailText;
        private TextView amountText;

        public BalanceRecordHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.time);
            detailText = itemView.findViewById(2131296924);
            amountText = itemView.findViewById(2131297189);
        }
    }

    private void onItemClick(IntegralRecordBean integralRecord, View view) {
        // Always passes 0 as the third argument.
        listener.onItemClick(view, integralRecord, 0);
    }
}
