/*
 * Binds RealVerifyBean items to rows that show a real name, an ID card number and a default
 * checkbox, with a delete layout and a row tap. The checkbox listener is detached before the box's
 * state is restored and reattached afterwards, so only a user's change reaches the listener. Only
 * a change to checked is reported.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.lihang.ShadowLayout;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.callback.ViewItemListener;

/**
 * Binds RealVerifyBean rows with a default checkbox. The listener receives 0 when the box becomes
 * checked, 1 for the delete layout and 2 for a tap on the row.
 */
public class SelectableItemAdapter extends ItemViewDelegate<RealVerifyBean, SelectableItemAdapter.SelectableItemHolder>{

    /**
     * Null until setListener runs. While it is null, no listener is attached, so the checkbox
     * stays without one after the reset in onBindViewHolder.
     */
    private ViewItemListener listener;

    public SelectableItemAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unchecking is ignored: only b == true forwards code 0, so the listener learns which row
     * became checked and nothing else.
     */
    private void onCheckedChanged(RealVerifyBean bean, CompoundButton compoundButton, boolean b) {
        if (b)
            listener.onItemClick(compoundButton, bean, 0);
    }

    private void onDeleteClick(RealVerifyBean bean, View view) {
        listener.onItemClick(view, bean, 1);
    }

    private void onSelectClick(RealVerifyBean bean, View view) {
        listener.onItemClick(view, bean, 2);
    }


    @Override
    public void onBindViewHolder(SelectableItemHolder holder, RealVerifyBean item) {
        // A null name or number keeps the text on the reused row.
        if (item.getRealName() != null)
            holder.titleText.setText(item.getRealName());
        if (item.getIdCardNum() != null)
            holder.detailText.setText(item.getIdCardNum());
        // The previous item's listener is removed first, so restoring the state here reaches no
        // listener.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Any non-zero isDefault checks the box. Both branches set it, so a reused row does not
        // keep the earlier state.
        if (item.getIsDefault() != 0)
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        if (listener != null) {
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(item, compoundButton, b));
            holder.deleteLayout.setOnClickListener(view -> onDeleteClick(item, view));
            holder.rootView.setOnClickListener(view -> onSelectClick(item, view));
        }
    }

    @Override
    public SelectableItemHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new SelectableItemHolder(LayoutInflater.from(context).inflate(2131493047, parent, false));
    }

    static class SelectableItemHolder extends BaseViewHolder {
        private TextView titleText;
        private TextView detailText;
        private CheckBox checkBox;
        private ShadowLayout deleteLayout;

        public SelectableItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(2131296893);
            detailText = itemView.findViewById(2131296728);
            checkBox = itemView.findViewById(2131296750);
            deleteLayout = itemView.findViewById(2131296570);
        }
    }

}
