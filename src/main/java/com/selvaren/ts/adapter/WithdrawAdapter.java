/*
 * Binds CashOutRecordBean items to withdrawal rows with a time, an amount and a status label. The
 * holder keeps the layout's original status colours. Each bind that has a status restores those
 * colours before status 0 applies its own fixed colour, so a reused row does not keep that colour
 * for another status. Row taps reach the listener with code 0.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.youth.banner.R;
import com.selvaren.ts.bean.CashOutRecordBean;
import com.selvaren.ts.baselibrary.util.DateUtils;
import com.selvaren.ts.callback.ViewItemListener;

import java.text.SimpleDateFormat;

public class WithdrawAdapter extends ItemViewDelegate<CashOutRecordBean, WithdrawAdapter.WithdrawHolder>{

    private String timePattern = "MM-dd HH:mm:ss";

    /**
     * Built once from timePattern, which gives month, day and 24-hour time without the year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(timePattern);

    /**
     * Null until setListener runs; while it is null, no row click is wired.
     */
    private ViewItemListener listener;

    public WithdrawAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onItemClick(CashOutRecordBean bean, View view) {
        listener.onItemClick(view, bean, 0);
    }

    @Override
    public void onBindViewHolder(WithdrawHolder holder, CashOutRecordBean item) {
        if (item.getCreatedDate() != null) {
            holder.timeText.setText(DateUtils.formatDate(item.getCreatedDate(), dateFormat));
        }
        // The balance is joined to an empty string before formatting. A null balance keeps the
        // earlier text.
        if (item.getBalance() != null) {
            holder.amountText.setText(String.format(holder.amountText.getResources().getString(2131886198), item.getBalance() + ""));
        }
        // Only statuses 0, 1 and 2 set text; any other status gets the layout's colour and keeps
        // its text, and a null status leaves the view as it was. Status 0 also sets a text colour.
        if (item.getCashOutStatus() != null) {
            // Reset to the colours saved in the holder before the switch, so only status 0 ends up
            // with the fixed colour.
            holder.statusText.setTextColor(holder.statusTextColors);
            switch (item.getCashOutStatus()) {
                case 0:
                    holder.statusText.setTextColor(Color.parseColor("#F05033"));
                    holder.statusText.setText("提现中");
                    break;
                case 1:
                    holder.statusText.setText("已通过");
                    break;
                case 2:
                    holder.statusText.setText("已拒绝");
                    break;
            }
        }
        if (listener != null)
            holder.rootView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public WithdrawHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new WithdrawHolder(LayoutInflater.from(context).inflate(2131493017, parent, false));
    }

    static class WithdrawHolder extends BaseViewHolder {
        private TextView timeText;
        private TextView amountText;
        private TextView statusText;
        private ColorStateList statusTextColors;

        public WithdrawHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time);
            amountText = itemView.findViewById(2131296924);
            statusText = itemView.findViewById(2131297189);
            // Read once from the inflated layout, before any bind changes the colour.
            statusTextColors = statusText.getTextColors();
        }
    }

}
