/*
 * Lays children out in wrapped rows. Each visible child joins the current row until its width plus
 * horizontal margins would push the row past the width inside the padding, and then a new row
 * starts. onMeasure runs this wrap on freshly measured children to size the layout. onLayout
 * repeats it with the measured sizes, rebuilding rows and rowHeights, then places children row by
 * row from the start padding, mirrored under right-to-left direction. Children must carry
 * MarginLayoutParams, and the generate and check overrides make the ViewGroup supply or convert
 * them.
 */
package com.selvaren.ts.baselibrary.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt from scratch in each onLayout; rowHeights holds, at the same index, the tallest
     * child of the row including vertical margins.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        rows.clear();
        rowHeights.clear();
        int mWidth = getWidth();
        List<View> rowSet = new ArrayList<>();
        int height = 0;
        int width=0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth()
                    + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            int ChildHeight= child.getMeasuredHeight()
                    + layoutParams.topMargin+layoutParams.bottomMargin;

            // Example: width 220 with padding 10 on each side leaves 200. Children 80, 80 and 60
            // wide fill the first row to 160, and the third would reach 220, so it opens a second
            // row. A first child wider than 200 closes an empty row of height 0 before it.
            if (width+childWidth > mWidth - getPaddingLeft() - getPaddingRight()) {

                rowHeights.add(height);
                rows.add(rowSet);
                rowSet=new ArrayList<>();
                height = ChildHeight;
                width=0;
            }
            width=width+childWidth;
            height = Math.max(height, ChildHeight);
            rowSet.add(child);
        }
        //add the last row.
        rowHeights.add(height);
        rows.add(rowSet);
        {
            // x is the offset from the start edge, so under RTL it counts inward from the right.
            int x = getPaddingStart();
            int y = getPaddingTop();

            final int rowCount = rows.size();

            for (int i = 0; i < rowCount; ++i) {
                final List<View> row = rows.get(i);
                int columnHeight = rowHeights.get(i);

                for (int j = 0; j < row.size(); ++j) {
                    final View child = row.get(j);
                    // GONE children are left out of the rows above; they are also left
                    // unplaced here.
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    if (isRtl()) {
                        // Example: width 300, start padding 10, start margin 5 and a 50-pixel
                        // child give right 285 and left 235.
                        int childRight = mWidth - (x + lp.getMarginStart());
                        int childTop = y + lp.topMargin;
                        child.layout(childRight - child.getMeasuredWidth(), childTop,
                                childRight, childTop + child.getMeasuredHeight());
                        x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    } else {
                        int childLeft = x + lp.getMarginStart();
                        int childTop = y + lp.topMargin;
                        child.layout(childLeft, childTop,
                                childLeft + child.getMeasuredWidth(),
                                childTop + child.getMeasuredHeight());
                        x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    }
                }
                x = getPaddingStart();
                // Each row moves y down by its tallest child plus vertical margins; shorter
                // children stay aligned to the top of the row.
                y += columnHeight;
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widths = MeasureSpec.getSize(widthMeasureSpec);
        int modes = MeasureSpec.getMode(widthMeasureSpec);
        int heights = MeasureSpec.getSize(heightMeasureSpec);
        int modeh = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild passes the parent's specs with padding removed; margins are added
            // afterwards, when rows are summed.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onLayout, so both agree on the rows. On a wrap, the finished
            // line's width and height are folded into the totals and the child starts the next
            // line.
            if (lineWidth + childWidth > widths - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
        }
        // The final line is closed after the loop. With no visible children, width and height stay 0.
        width = Math.max(lineWidth, width);
        height += lineHeight;
        // Without EXACTLY, the summed row size is used. It includes padding and is not clamped to
        // an AT_MOST limit.
        setMeasuredDimension(modes == MeasureSpec.EXACTLY ? widths
                        : width + getPaddingLeft() + getPaddingRight(),
                modeh == MeasureSpec.EXACTLY ? heights
                        : height + getPaddingTop() + getPaddingBottom());
    }


}
