/*
 * Binds each logistics trace to one row showing its station text and time. setTraces replaces the
 * whole list and rebinds, so the adapter never has to handle a null list.
 */
package com.selvaren.ts.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.LogisticsDetailsTracesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹列表，每行一条轨迹：描述和时间
 */
public class TrackAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<LogisticsDetailsTracesBean> traces = new ArrayList<>();

    /**
     * null 视为没有轨迹
     */
    public void setTraces(List<LogisticsDetailsTracesBean> traces) {
        // The given list is kept by reference, not copied, so later changes to it show up only
        // after another notify.
        this.traces = traces == null ? new ArrayList<>() : traces;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Positions run from 0 to getItemCount() - 1, so this get stays within the list.
        LogisticsDetailsTracesBean trace = traces.get(position);
        ((TextView) holder.rootView.findViewById(R.id.content_tv)).setText(trace.getAcceptStation());
        ((TextView) holder.rootView.findViewById(R.id.time_view)).setText(trace.getAcceptTime());
    }

    @Override
    public int getItemCount() {
        // Never null: the list starts empty, and setTraces turns null into an empty list.
        return traces.size();
    }
}
