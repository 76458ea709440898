/*
 * Shows a centred popup for choosing between two payment rows and reports the choice as a plain
 * string to an OnPaySelectListener. Row clicks decide which check mark is visible, and the confirm
 * click turns that state into "select_pay_WX" or "select_pay_A_LI" before dismissing. setType must
 * be called before creation, because onCreate reads mType once to decide whether to swap in
 * alternate title texts.
 */
package com.selvaren.ts.widget.Popupview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.youth.banner.R;

public class SelectPaymnetPopupView extends CenterPopupView {

    private ImageView mCloseButton;
    private ImageView mWechatCheck;
    private ImageView mAlipayCheck;
    private LinearLayout mAlipayRow;
    private LinearLayout mWechatRow;
    private Button mConfirmButton;
    private TextView mTitleView;
    private TextView mSubtitleView;
    private TextView mNoteView;
    /**
     * 0 keeps the layout's texts and 1 makes onCreate call applyTypeTexts; any other value behaves
     * like 0.
     */
    private int mType = 0;

    private OnPaySelectListener mListener;

    public SelectPaymnetPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493121;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        // Views exist only after super.onCreate has inflated the layout, so the lookups below must
        // follow it.
        super.onCreate();
        mCloseButton = findViewById(2131296530);
        mWechatCheck = findViewById(2131297372);
        mAlipayCheck = findViewById(2131296423);
        mAlipayRow = findViewById(2131297116);
        mWechatRow = findViewById(2131297120);
        mConfirmButton = findViewById(2131296977);
        mTitleView = findViewById(R.id.title);
        mSubtitleView = findViewById(2131297391);
        mNoteView = findViewById(2131297048);

        mCloseButton.setOnClickListener(v -> onCloseClick(v));
        mAlipayRow.setOnClickListener(v -> onAlipayRowClick(v));
        mWechatRow.setOnClickListener(v -> onWechatRowClick(v));
        mConfirmButton.setOnClickListener(v -> onConfirmClick(v));

        // Read only here, so a setType call after creation does not change the texts.
        if (mType == 1) {
            applyTypeTexts();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * When this row is already selected, only the other mark is hidden, so tapping it again never
     * deselects it.
     */
    private void onAlipayRowClick(View v) {
        if (mAlipayCheck.getVisibility() == View.VISIBLE) {
            mWechatCheck.setVisibility(View.GONE);
            return;
        }
        mAlipayCheck.setVisibility(View.VISIBLE);
        mWechatCheck.setVisibility(View.GONE);
    }

    /**
     * Mirror of onAlipayRowClick: shows this row's mark and hides the other.
     */
    private void onWechatRowClick(View v) {
        if (mWechatCheck.getVisibility() == View.VISIBLE) {
            mAlipayCheck.setVisibility(View.GONE);
            return;
        }
        mWechatCheck.setVisibility(View.VISIBLE);
        mAlipayCheck.setVisibility(View.GONE);
    }

    /**
     * The listener fires only when one mark is VISIBLE and the other is GONE; for example, after
     * tapping mWechatRow it receives "select_pay_WX". Any other combination just dismisses.
     */
    private void onConfirmClick(View v) {
        if (mWechatCheck.getVisibility() == View.VISIBLE &&
            mAlipayCheck.getVisibility() == View.GONE) {
            if (mListener != null) mListener.onPaySelected("select_pay_WX");
        } else if (mAlipayCheck.getVisibility() == View.VISIBLE &&
                   mWechatCheck.getVisibility() == View.GONE) {
            if (mListener != null) mListener.onPaySelected("select_pay_A_LI");
        }
        dismiss();
    }

    /**
     * Returns this so it can be chained when the popup is built.
     */
    public SelectPaymnetPopupView setOnPaySelectListener(OnPaySelectListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Releases the listener so the destroyed popup holds no reference to the caller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Needs the views found in onCreate, which is the only caller; it hides the note entirely.
     */
    private void applyTypeTexts() {
        mTitleView.setText(getResources().getString(2131886432));
        mSubtitleView.setText(getResources().getString(2131886528));
        mNoteView.setVisibility(View.GONE);
    }

    /**
     * payMethod is one of the two literal strings sent from onConfirmClick.
     */
    public interface OnPaySelectListener {
        void onPaySelected(String payMethod);
    }
}
