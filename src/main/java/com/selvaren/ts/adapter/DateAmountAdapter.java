/*
 * Binds OrderBean items to rows that show only the creation date and the paid amount, with no
 * click handling.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.youth.banner.R;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.baselibrary.util.DateUtils;

import java.text.SimpleDateFormat;

public class DateAmountAdapter extends ItemViewDelegate<OrderBean, DateAmountAdapter.DateAmountHolder>{

    private String dateFormatPattern = "yyyy-MM-dd";
    /**
     * Built once per adapter from dateFormatPattern, so every row shows year, month and day with
     * four, two and two digits.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);

    @Override
    public void onBindViewHolder(DateAmountHolder holder, OrderBean item) {
        // A null date keeps the text already on the reused row.
        if (item.getCreatedDate() != null) {
            holder.timeText.setText(DateUtils.formatDate(item.getCreatedDate(), dateFormat));
        }
        // A zero amount is not written. Otherwise the double is shown as is, so 12.5 becomes
        // "12.5".
        if (item.getPayAmount() != 0d)
            holder.amountText.setText("" + item.getPayAmount());
    }

    @Override
    public DateAmountHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new DateAmountHolder(LayoutInflater.from(context).inflate(2131493016, parent, false));
    }

    static class DateAmountHolder extends BaseViewHolder {
        private TextView timeText;
        private TextView amountText;

        public DateAmountHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time);
            amountText = itemView.findViewById(2131296924);
        }
    }
}
