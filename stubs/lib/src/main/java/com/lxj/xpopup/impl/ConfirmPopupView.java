// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls: the popup of
// XPopup.Builder.asConfirm(...), a title, a text and cancel/confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        contentView.setPadding(0, pad, 0, pad);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(cancelText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            // The popup is dismissed before the listener runs; XPopup calls the cancel listener
            // first and then dismisses.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // Confirm is the same: dismiss comes first here, while XPopup calls onConfirm first
            // and then dismisses.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        box.addView(buttons);
        addView(box);
    }
}
