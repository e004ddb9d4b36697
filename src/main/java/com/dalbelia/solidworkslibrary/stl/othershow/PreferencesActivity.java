/*
 * Lets the user edit how the STL model is drawn: its colour and opacity through four seek bars,
 * and four on/off display options. All edits go into a private copy of the shared StlPreferences
 * instance. That copy is written back only when the confirm button is pressed, after which the
 * screen closes. init first pushes the copy's values into the widgets through loadSettings, then
 * registers the listeners. Each change updates the copy and redraws the colour swatch or icon
 * straight away.
 */
package com.dalbelia.solidworkslibrary.stl.othershow;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PreferencesBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import shared.kit.viewer.stl.engine.StlPreferences;

/**
 * 模型显示偏好设置界面
 */
public class PreferencesActivity extends BaseViewBindingActivity<PreferencesBinding> {

    /**
     * Working copy, so edits reach the shared preferences only through save; leaving any other way
     * keeps the original values.
     */
    public final StlPreferences settings = StlPreferences.getInstance().copy();
    /**
     * Drawable ids for the toggle icons, assigned in loadSettings; until then both are 0.
     */
    public int iconOn, iconOff;

	/**
	 * 红色滑动条 变换监听回调
	 */
    private boolean onRedSeekTouch(View v, MotionEvent event) {

		// Stores the bar position as a fraction from 0 to 1, e.g. progress 128 of a max of 255
		// gives about 0.502. The other three colour handlers work the same way.
		settings.setRed(((float) binding.redSeekBar.getProgress() / binding.redSeekBar.getMax()));
		updateObjectColor();
		// Returning false leaves the event unconsumed, so the seek bar still handles the touch and
		// moves its thumb.
		return false;
	}

	/**
	 * 绿色滑动条 变换监听回调
	 */
	private boolean onGreenSeekTouch(View v, MotionEvent event) {
		settings.setGreen(((float) binding.greenSeekBar.getProgress() / binding.greenSeekBar.getMax()));
		updateObjectColor();
		return false;
	}

	/**
	 * 蓝色滑动条 变化监听回调
	 */
	private boolean onBlueSeekTouch(View v, MotionEvent event) {

		settings.setBlue(((float) binding.blueSeekBar.getProgress() / binding.blueSeekBar.getMax()));
		updateObjectColor();

		return false;
	}

	/**
	 * 透明度滑动条 变化监听回调
	 */
	private boolean onAlphaSeekTouch(View v, MotionEvent event) {
		settings.setAlpha(((float) binding.alphaSeekBar.getProgress() / binding.alphaSeekBar.getMax()));
		updateObjectColor();
		return false;
	}

	/**
	 * The touch listeners below never call performClick, which this lint check would otherwise
	 * report.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void init() {

		// Back does not call save, so unconfirmed edits in the copy are dropped.
		binding.imgBtnBack.setOnClickListener(v -> onBackPressed());
		// Saves first and closes second, so the shared preferences already hold the new values
		// when the previous screen resumes.
		binding.tvRight.setOnClickListener(v -> {
			//点击确定，递交 修改的颜色值
			StlPreferences.getInstance().save(settings);
			finish();
		});

		// Must run before the toggle listeners can fire, because it assigns iconOn and iconOff,
		// which those listeners read.
		loadSettings();
		// UI界面颜色 设置监听器
		binding.redSeekBar.setOnTouchListener((v, event) -> onRedSeekTouch(v, event));
		binding.greenSeekBar.setOnTouchListener((v, event) -> onGreenSeekTouch(v, event));
		binding.blueSeekBar.setOnTouchListener((v, event) -> onBlueSeekTouch(v, event));
		binding.alphaSeekBar.setOnTouchListener((v, event) -> onAlphaSeekTouch(v, event));

		binding.imgAutoRotation.setOnClickListener(this::toggleAutoRotation);
		binding.imgFullPreview.setOnClickListener(this::toggleFullPreview);
		binding.imgShowCoordinate.setOnClickListener(this::toggleShowCoordinate);
		binding.imgShowGridding.setOnClickListener(this::toggleShowGridding);
	}

	/**
	 * 自动旋转
	 */
	private void toggleAutoRotation(View v) {
		// Flips the flag in the copy and swaps the icon to match; the other three toggles follow
		// the same pattern with their own flag.
		boolean enabled = !settings.isAutoRotation();
		settings.setAutoRotation(enabled);
		binding.imgAutoRotation.setImageResource(enabled ? iconOn : iconOff);
    }
	private void toggleFullPreview(View v) {
		boolean enabled = !settings.isFullPreview();
		settings.setFullPreview(enabled);
		binding.imgFullPreview.setImageResource(enabled ? iconOn : iconOff);
    }
	private void toggleShowCoordinate(View v) {
		boolean enabled = !settings.isShowCoordinate();
		settings.setShowCoordinate(enabled);
		binding.imgShowCoordinate.setImageResource(enabled ? iconOn : iconOff);
    }
	private void toggleShowGridding(View v) {
		boolean enabled = !settings.isShowGridding();
		settings.setShowGridding(enabled);
		binding.imgShowGridding.setImageResource(enabled ? iconOn : iconOff);
    }

	public final void updateObjectColor() {
		// Packs the four progress values into one ARGB int, 8 bits each, assuming each value fits
		// in 0 to 255. For example, red 255, green 0, blue 0 and alpha 255 give 0xFFFF0000, opaque
		// red. Alpha in the top byte makes the int negative, which is normal for Android colours.
		int color = binding.redSeekBar.getProgress() << 16
				| binding.greenSeekBar.getProgress() << 8
				| binding.blueSeekBar.getProgress()
				| binding.alphaSeekBar.getProgress() << 24;
		binding.objectColorView.setBackgroundColor(color);
	}

	/**
	 * 把当前设置加载到界面
	 */
	public final void loadSettings() {
		//各颜色值 获取
		float red = settings.getRed();
		float green = settings.getGreen();
		float blue = settings.getBlue();
		float alpha = settings.getAlpha();

		boolean showCoordinate = settings.isShowCoordinate();
		boolean showGridding = settings.isShowGridding();
		boolean autoRotation = settings.isAutoRotation();
		boolean fullPreview = settings.isFullPreview();
		//各颜色值 更新到UI中
		binding.redSeekBar.setProgress((int) (binding.redSeekBar.getMax() * red));
		binding.greenSeekBar.setProgress((int) (binding.greenSeekBar.getMax() * green));
		binding.blueSeekBar.setProgress((int) (binding.blueSeekBar.getMax() * blue));
		binding.alphaSeekBar.setProgress((int) (binding.alphaSeekBar.getMax() * alpha));

		// All four toggles share this one on/off icon pair.
		iconOn = R.drawable.auto_rotation_on;
		iconOff = R.drawable.auto_rotation;
		binding.imgAutoRotation.setImageResource(autoRotation ? iconOn : iconOff);
		binding.imgFullPreview.setImageResource(fullPreview ? iconOn : iconOff);
		binding.imgShowCoordinate.setImageResource(showCoordinate ? iconOn : iconOff);
		binding.imgShowGridding.setImageResource(showGridding ? iconOn : iconOff);
		// Draws the swatch from the positions just set, so it matches the stored colour before any
		// touch.
		updateObjectColor();
	}

}
