/*
 * Shows the levels of one MemberLevelInfoBean, with each row's name and description, and rebinds
 * everything when setData replaces the bean. The row count comes straight from the bean's level
 * list, with a missing bean or list giving no rows. Clicks hand the level, a view type and the
 * current position to OnItemClickListener.
 */
package com.selvaren.ts.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.MemberLevelInfoBean;

/**
 * 会员等级列表，每行一个等级（名称、说明），点击回调该等级及其位置
 */
public class MemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private MemberLevelInfoBean data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(MemberLevelInfoBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Runs only when getItemCount is non-zero, so data and its level list are non-null here.
        MemberLevelInfoBean.LevelsDTO level = data.getLevels().get(position);
        ((TextView) holder.rootView.findViewById(R.id.member_level_text)).setText(level.getName());
        ((TextView) holder.rootView.findViewById(R.id.member_info)).setText(level.getLevelInfo());
        holder.rootView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getItemViewType is not overridden in this class, so RecyclerView.Adapter's
                // default of 0 is passed every time. The position comes from
                // getBindingAdapterPosition and is -1 once the row is gone.
                onItemClickListener.onItemClick(level, getItemViewType(position), holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean or a null level list gives 0 rows, so nothing is bound before setData or
        // when the levels are absent.
        return data == null || data.getLevels() == null ? 0 : data.getLevels().size();
    }

    public interface OnItemClickListener {
        /**
         * data is the clicked level bean, typed as Object.
         */
        void onItemClick(Object data, int viewType, int position);
    }
}
