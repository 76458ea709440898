/*
 * Shows a RecyclerView list of buyers that creeps upward without pause: each tick scrolls it by 5
 * pixels and schedules the next tick 100 ms later. ScrollHandler turns each delayed message into
 * an autoScroll call, and autoScroll posts the next message, so setData only needs to start the
 * loop once. Every touch is dropped at dispatch, so the list cannot be dragged or tapped. Rows
 * show an avatar, a nickname and a phone number with its middle digits masked. Detaching from the
 * window removes the pending tick.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.util.GlideImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private ScrollHandler handler;
    private PanicBuyingUserAdapter adapter;


    public FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context) {
        this(context, null);
    }

    public FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_smooth_scroll_list, this);
        handler = new ScrollHandler(this);
        adapter = new PanicBuyingUserAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.layout_smooth_scroll_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    // 列表只自动滚动，不响应触摸
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no child ever receives a touch, and the
        // event is reported as unhandled to the parent.
        return false;
    }


    /**
     * 5 pixels every 100 ms is roughly 50 pixels per second. smoothScrollBy cannot move past the
     * end of the content, but the loop keeps posting ticks.
     */
    public void autoScroll() {
        recyclerView.smoothScrollBy(0, 5);
        // This self-posted message is the only thing that keeps the motion going.
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置条目列表
     */
    public void setData(List<UserBean> data) {
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        adapter.setItems(data);
        if (data != null && data.size() > 0) {
            // Removing message 0 first keeps a single loop when data is set again. Empty or null
            // data leaves any running loop in place.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    private static class PanicBuyingUserAdapter extends RecyclerView.Adapter<PanicBuyingUserViewHolder> {
        private List<UserBean> items = new ArrayList<>();

        @Override
        public PanicBuyingUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panic_buying_user, parent, false);
            return new PanicBuyingUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PanicBuyingUserViewHolder holder, int position) {
            // Because getItemCount equals the list size, position is always below the size, and
            // the modulo returns position unchanged.
            holder.bind(items.get(position % items.size()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A null list empties the adapter. The caller's elements are copied into the adapter's own
         * list.
         */
        public void setItems(List<UserBean> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    private static class PanicBuyingUserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;

        private TextView nameView;
        private TextView phoneView;

        public PanicBuyingUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.item_frag_panic_buying_goods_details_success_user_avatar);
            nameView = (TextView) itemView.findViewById(R.id.item_frag_panic_buying_goods_details_success_user_name);
            phoneView = (TextView) itemView.findViewById(R.id.item_frag_panic_buying_goods_details_success_user_phone);
        }

        public void bind(UserBean item) {
            // When the icon is null, the Glide request on this recycled view is cleared, so the
            // previous user's avatar does not stay visible.
            if (item.getUserIcon() != null) {
                GlideImageLoader.loadUrlImage(avatarView, item.getUserIcon(),avatarView);
            } else {
                Glide.with(avatarView).clear(avatarView);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                nameView.setText(item.getNickName());
            } else {
                nameView.setText("");
            }
            // Masks the middle four digits of numbers longer than 10 characters, e.g.
            // "12345678901" becomes "123****8901". Shorter or null numbers clear the view's text.
            if (item.getPhone() != null && item.getPhone().length() > 10) {
                String s = item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phoneView.setText(s);
            } else {
                phoneView.setText("");
            }
        }
    }


    /**
     * The class is static and holds the layout only weakly, so pending ticks do not keep the view
     * alive. Once the view is collected, the tick is skipped and the loop stops.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout> layoutRef;

        public ScrollHandler(FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout layout) {
            layoutRef = new WeakReference(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (layoutRef.get() != null) {
                layoutRef.get().autoScroll();
            }
        }
    }
}
