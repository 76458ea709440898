/*
 * Shows a RecyclerView list of group-buying members that steps forward on its own, one row every
 * scrollInterval milliseconds, while more than two members are set. The timing is a self-renewing
 * loop: setData posts a delayed message, ScrollHandler turns each message into a scrollToNext
 * call, and scrollToNext posts the next message. Touching the list pauses the loop, and releasing
 * it resumes the loop, but only for lists of three or more. Detaching from the window drops any
 * pending tick. Each row shows up to four avatars taken from a comma-separated icon string, plus a
 * nickname, and sends clicks to itemClickListener.
 */
package com.selvaren.ts.widget.smoothScrollLayout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean.GroupBuyingMemberBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.util.GlideImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private ScrollHandler handler;
    private GroupBuyingUserAdapter adapter;
    /**
     * Index that the next tick smooth-scrolls to, where 0 means jump straight back to the top.
     * setData resets it to 0.
     */
    private int currentPosition = 1;          // 当前滚动位置，初始位置为1
    /**
     * Milliseconds between ticks, and also the delay before scrolling resumes after a touch ends.
     */
    private int scrollInterval = 3000;        // 滚动间隔时间，默认为3秒

    /**
     * Read inside bind, so a listener set after rows are bound reaches only rows bound later.
     */
    public ViewItemListener itemClickListener;

    public FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context) {
        this(context, null);
    }

    public FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_smooth_scroll_list, this);
        handler = new ScrollHandler(this);
        adapter = new GroupBuyingUserAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.layout_smooth_scroll_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The handler returns false, so the RecyclerView still gets every event and can be dragged
        // by hand while the loop is paused.
        recyclerView.setOnTouchListener(this::onRecyclerTouch);
    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {
        // setData only starts the loop for three or more items, so shorter lists must not start it
        // here on ACTION_UP.
        if(adapter == null || adapter.getItemCount()<3) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // DOWN and MOVE have already removed pending ticks, so this leaves a single tick
                // queued.
                handler.sendEmptyMessageDelayed(0, scrollInterval);
                break;
        }
        return false;
    }


    public FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout setItemClickListener(ViewItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }


    /**
     * Worked example with 5 items, starting from 0: jump to 0 and set 2, then scroll to 2 and set
     * 3, then to 3 and set 4, then to 4 and set 5. Since 5 + 1 > 5, the index wraps to 0 and the
     * cycle repeats.
     */
    public void scrollToNext() {
        if (currentPosition == 0) {
            recyclerView.scrollToPosition(0);
            currentPosition += 2;
        } else {
            recyclerView.smoothScrollToPosition(currentPosition);
            currentPosition += 1;
        }
        // Wraps once the index reaches the item count, so smoothScrollToPosition is never given a
        // position past the end.
        if (currentPosition + 1 > adapter.getItemCount()) {
            currentPosition = 0;
        }
        // Posting the next tick here is what keeps the loop running. Only
        // removeCallbacksAndMessages stops it.
        handler.sendEmptyMessageDelayed(0, scrollInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, ticks would keep firing for as long as the view stays reachable after it
        // leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置条目列表
     */
    public void setData(List<GroupBuyingMemberBean> data) {
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        adapter.setItems(data);
        // Removing pending ticks before posting a new one keeps exactly one loop alive when
        // setData is called repeatedly. Otherwise two loops would advance the list at double
        // speed.
        if (data != null && data.size() > 2) {
            currentPosition = 0;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, scrollInterval);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private class GroupBuyingUserAdapter extends RecyclerView.Adapter<GroupBuyingUserViewHolder> {
        private List<GroupBuyingMemberBean> items = new ArrayList<>();

        @Override
        public GroupBuyingUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buying_user, parent, false);
            return new GroupBuyingUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GroupBuyingUserViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A null list empties the adapter. addAll copies the elements into the adapter's own list,
         * so later edits to the caller's list do not change the rows.
         */
        public void setItems(List<GroupBuyingMemberBean> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    private class GroupBuyingUserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView1, avatarView2, avatarView3, avatarView4;

        private TextView nameView;
        private LinearLayout itemLayout;

        public GroupBuyingUserViewHolder(View itemView) {
            super(itemView);
            avatarView1 = (ImageView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_avatar_1);
            avatarView2 = (ImageView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_avatar_2);
            avatarView3 = (ImageView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_avatar_3);
            avatarView4 = (ImageView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_avatar_4);

            nameView = (TextView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_name);
            TextView buyBtnView = (TextView) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_buy_btn);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_frag_group_buying_goods_details_success_user_item);

            // The order of this list decides which icon goes to which slot: the first icon goes to
            // avatar 1, and so on.
            imageViews.add(avatarView1);
            imageViews.add(avatarView2);
            imageViews.add(avatarView3);
            imageViews.add(avatarView4);
        }
        /**
         * Field initializers run before the constructor body, so this list already exists when the
         * constructor adds to it, even though it is declared below.
         */
        private List<ImageView> imageViews = new ArrayList<>();
        private void dispatchItemClick(GroupBuyingMemberBean data, View view) {
            // The position argument is always passed as 0 here, not the row's adapter position.
            itemClickListener.onItemClick(view, data, 0);
        }

        public void bind(GroupBuyingMemberBean item) {
            // Holders are recycled, so every slot is cleared first. Otherwise a row with fewer
            // icons would keep another member's avatars.
            for (ImageView imageView : imageViews) {
                imageView.setImageDrawable(null);
            }
            if (item.getIcon() != null) {
                // For example, "a,b,c" fills three slots and leaves the fourth empty. Any icons
                // past the fourth are ignored.
                String[] icons = item.getIcon().split(",");
                for (int i = 0; i < icons.length && i < imageViews.size(); i++) {
                    GlideImageLoader.loadUrlImageWithPlaceholderAndExtra(imageViews.get(i),icons[i],imageViews.get(i), R.drawable.image_default, R.drawable.image_default);
                }
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                nameView.setText(item.getNickName());
            } else {
                // Sets an explicit empty string so a recycled row does not keep the previous
                // member's name.
                nameView.setText("");
            }
            if (itemClickListener != null) {
                // The lambda captures this item, so each click reports the member bound most
                // recently to this row.
                itemLayout.setOnClickListener(v->dispatchItemClick(item, v));
            }
        }
    }

    /**
     * The class is static and holds the layout only weakly, so queued messages do not keep the
     * view alive. If the view has been collected, the tick does nothing and the loop ends.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout> layoutRef;

        public ScrollHandler(FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout layout) {
            layoutRef = new WeakReference(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (layoutRef.get() != null) {
                layoutRef.get().scrollToNext();
            }
        }
    }
}
