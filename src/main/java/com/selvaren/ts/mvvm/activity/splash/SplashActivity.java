/*
 * Shows the splash logo and gates entry on a stored agreement flag. When the flag is set, a circle
 * animation runs on the logo and a frame at 360 opens MainActivity. Otherwise the agreement panel
 * appears and its four text views take clicks. Accepting stores the flag, hides the panel and
 * starts the same animation. The other options open DocumentActivity with a type or end the
 * process. The animator is paused, resumed and torn down along with the activity.
 */
package com.selvaren.ts.mvvm.activity.splash;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.databinding.ActivitySplashBinding;
import com.selvaren.ts.mvvm.activity.document.DocumentActivity;
import com.selvaren.ts.mvvm.activity.main.MainActivity;
import com.selvaren.ts.mvvm.base.BaseMvvmActivity;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.util.GlideImageLoader;

public class SplashActivity extends BaseMvvmActivity<ActivitySplashBinding, BaseViewModel> implements View.OnClickListener {

	/**
	 * Null until the animation starts, which is why each lifecycle hook checks it first.
	 */
	private ValueAnimator valueAnimator;

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override public void initView() {

	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public void initData() {
		GlideImageLoader.loadDrawableImage(binding.logoImage, getResources().getDrawable(R.drawable.app_logo_big), binding.logoImage);
		checkAgreement();
	}

	private void hideAgreementViews() {
		binding.adContainer.setVisibility(View.GONE);
		binding.shadowContainer.setVisibility(View.GONE);
		// Clearing the listeners stops the hidden panel texts from reacting to further taps.
		binding.skipText.setOnClickListener(null);
		binding.appNameText.setOnClickListener(null);
		binding.sloganText.setOnClickListener(null);
		binding.versionText.setOnClickListener(null);
	}

	private void startLogoAnimation() {
		valueAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(this, R.animator.value_animator);
		// Each frame passes its animated float to setCircle, and only a frame whose value is
		// exactly 360 starts navigation.
		valueAnimator.addUpdateListener(animation -> {
			binding.logoImage.setCircle((float) animation.getAnimatedValue());
			// Opens the main screen once the circle animation is complete
			if ((float) animation.getAnimatedValue() == 360) {
				startActivity(new Intent(this, MainActivity.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			}
		});
		valueAnimator.start();
	}

	private void checkAgreement() {
		// Makes the agree_document preferences file the default for SPStaticUtils, so the put in
		// onClick writes to the same file this read uses.
		SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("agree_document"));
		// A missing key reads as false, so a first launch always shows the agreement panel.
		if (SPStaticUtils.getBoolean("agree_document", false)) {
			startLogoAnimation();
		} else {
			showAgreementViews();
		}
	}

	private void showAgreementViews() {
		binding.adContainer.setVisibility(View.VISIBLE);
		binding.adContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.in_up_translate));
		binding.shadowContainer.setVisibility(View.VISIBLE);
		binding.shadowContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_out));
		binding.skipText.setOnClickListener(this);
		binding.appNameText.setOnClickListener(this);
		binding.sloganText.setOnClickListener(this);
		binding.versionText.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (valueAnimator != null) {
			valueAnimator.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (valueAnimator != null) {
			valueAnimator.resume();
		}
	}

	@Override
	protected void onDestroy() {
		if (valueAnimator != null) {
			// Listeners are removed before cancel so that no late frame can open MainActivity from
			// a destroyed activity.
			valueAnimator.removeAllUpdateListeners();
			valueAnimator.cancel();
			valueAnimator = null;
		}
		super.onDestroy();
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == binding.appNameText.getId()) {
			finish();
			// Following finish with System.exit ends the whole process, not only this screen.
			System.exit(0);
		} else if (v.getId() == binding.skipText.getId()) {
			SPStaticUtils.put("agree_document", true);
			hideAgreementViews();
			startLogoAnimation();
		} else if (v.getId() == binding.sloganText.getId()) {
			Intent intent = new Intent(this, DocumentActivity.class);
			// DocumentActivity receives agreement_type 0 from the slogan text and 1 from the
			// version text.
			intent.putExtra("agreement_type", 0);
			startActivity(intent);
		} else if (v.getId() == binding.versionText.getId()) {
			Intent intent = new Intent(this, DocumentActivity.class);
			intent.putExtra("agreement_type", 1);
			startActivity(intent);
		}
	}
}
