/*
 * Binds each AddressBean to a recycled address row. onCreateViewHolder inflates the row and
 * AddressHolder looks up its views once, and onBindViewHolder then fills in the name, phone,
 * formatted address and default state on every bind. Clicks are wired only after setListener has
 * supplied a listener. Each private click method forwards the bean and the tapped view with a
 * fixed code, so the listener tells the actions apart by that code alone.
 */
package com.selvaren.ts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drakeet.multitype.ItemViewDelegate;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.callback.ViewItemListener;

/**
 * Binds AddressBean rows. Listener codes are 1 for a row tap, 2 for the default checkbox, 3 for
 * the delete view and 4 for the edit layout.
 */
public class AddressAdapter extends ItemViewDelegate<AddressBean, AddressAdapter.AddressHolder>{

    /**
     * Null until setListener runs. While it is null, onBindViewHolder skips all click wiring, so
     * the click methods below never see a null listener.
     */
    private ViewItemListener listener;

    /**
     * Returns this so the call can be chained where the delegate is registered.
     */
    public AddressAdapter setListener(ViewItemListener listener) {
        this.listener = listener;
        return this;
    }

    private void onSelectClick(AddressBean addressBean, View view) {
        listener.onItemClick(view, addressBean, 1);
    }

    private void onSetDefaultClick(AddressBean addressBean, View view) {
        listener.onItemClick(view, addressBean, 2);
    }

    /**
     * Called for a tap on deleteText.
     */
    private void onDeleteClick(AddressBean addressBean, View view) {
        listener.onItemClick(view, addressBean, 3);
    }

    /**
     * Called for a tap on editLayout.
     */
    private void onEditClick(AddressBean addressBean, View view) {
        listener.onItemClick(view, addressBean, 4);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, AddressBean item) {
        // A null name or phone leaves whatever text the reused view already held.
        if (item.getContactName() != null)
            holder.nameText.setText(item.getContactName());
        if (item.getPhone() != null)
            holder.phoneText.setText(item.getPhone());

        // The address line needs all four parts. If any part is missing, the text is cleared so a
        // recycled row does not show a previous address. The format receives province, city, town
        // and detail in that order.
        if (item.getTsProvince() != null && item.getTsTown() != null && item.getTsCity() != null && item.getAddressDetail() != null)
            holder.addressText.setText(String.format(holder.addressText.getResources().getString(2131886204), item.getTsProvince().getName(), item.getTsCity().getName(), item.getTsTown().getName(), item.getAddressDetail()));
        else
            holder.addressText.setText("");

        // Any non-zero isDefault counts as default, so 1 and 2 both check the box. Both branches
        // set the box, so a reused row is always reset.
        if (item.getIsDefault() != 0)
            holder.defaultCheckBox.setChecked(true);
        else
            holder.defaultCheckBox.setChecked(false);

        if (listener != null) {
            holder.rootView.setOnClickListener(view -> onSelectClick(item, view));
            holder.defaultCheckBox.setOnClickListener(view -> onSetDefaultClick(item, view));
            holder.deleteText.setOnClickListener(view -> onDeleteClick(item, view));
            holder.editLayout.setOnClickListener(view -> onEditClick(item, view));
        }
    }

    @Override
    public AddressHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new AddressHolder(LayoutInflater.from(context).inflate(2131493059, parent, false));
    }

    static class AddressHolder extends BaseViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView addressText;
        private CheckBox defaultCheckBox;
        private TextView deleteText;
        private LinearLayout editLayout;

        public AddressHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(2131297039);
            phoneText = itemView.findViewById(2131296965);
            addressText = itemView.findViewById(2131296417);
            defaultCheckBox = itemView.findViewById(2131296750);
            deleteText = itemView.findViewById(2131296570);
            editLayout = itemView.findViewById(2131296616);
        }
    }
}
