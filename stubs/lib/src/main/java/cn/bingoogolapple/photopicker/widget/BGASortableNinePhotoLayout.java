// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), written from the app's calls: a grid of
// up to 9 photos (3 a row, loaded with Glide) and an add tile while there is room. Tapping the add tile,
// a photo or a photo's "×" goes to the Delegate; dragging to reorder is not rebuilt.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends GridLayout {
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    /**
     * No XML attributes are read here, unlike the library's layout, which takes its options from
     * the attribute set.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos;
        refresh();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void addMoreData(ArrayList<String> photos) {
        data.addAll(photos);
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Fixed at 9 in this stub, whereas the library's layout lets the maximum be set.
     */
    public int getMaxItemCount() {
        return 9;
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout tile = addTile();
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(data.get(i)).into(image);
            image.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            tile.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            tile.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (data.size() < getMaxItemCount()) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addTile().addView(add, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    // A square tile taking a third of the width.
    private FrameLayout addTile() {
        FrameLayout tile = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(margin, margin, margin, margin);
        addView(tile, params);
        return tile;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
