/*
 * Keeps the inflated row as rootView so every delegate's holder can attach whole-row click
 * listeners.
 */
package com.selvaren.ts.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
