/*
 * A sort menu with six options. Each button highlights itself and reports a fixed code to the
 * subclass through onSortChanged, and the popup stays open; only the dismiss button closes it. The
 * codes follow the buttons: 0 name up, 1 name down, 2 date up, 3 date down, 4 size up, 5 size
 * down.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupSortBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class SortPopup extends BasePopupWindow {

    public PopupSortBinding binding;

    public SortPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_sort);
    }


    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupSortBinding.bind(view);
        binding.btDismiss.setOnClickListener(this::onDismissClick);
        binding.btNameUp.setOnClickListener(this::onNameUpClick);
        binding.btNameDown.setOnClickListener(this::onNameDownClick);
        binding.btDateUp.setOnClickListener(this::onDateUpClick);
        binding.btDateDown.setOnClickListener(this::onDateDownClick);
        binding.btSizeUp.setOnClickListener(this::onSizeUpClick);
        binding.btSizeDown.setOnClickListener(this::onSizeDownClick);

    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onNameUpClick(View view) {
        highlightSort(0);
        onSortChanged(0);
    }

    private void onNameDownClick(View view) {
        highlightSort(1);
        onSortChanged(1);
    }

    private void onDateUpClick(View view) {
        highlightSort(2);
        onSortChanged(2);
    }

    private void onDateDownClick(View view) {
        highlightSort(3);
        onSortChanged(3);
    }

    private void onSizeUpClick(View view) {
        highlightSort(4);
        onSortChanged(4);
    }

    private void onSizeDownClick(View view) {
        highlightSort(5);
        onSortChanged(5);
    }

    /**
     * Receives a code from 0 to 5, and highlightSort has already been applied when it is called.
     */
    public abstract void onSortChanged(int sortType);

    /**
     * Gives exactly one button the accent color and resets the other five to black, so only the
     * latest choice stands out. For example, 3 colors only btDateDown, and a value outside 0–5
     * turns all six black. Since the method is public it can also be called from outside, but only
     * after onViewCreated has set binding.
     */
    public final void highlightSort(int sortType) {

        if (sortType == 0) {
            binding.btNameUp.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btNameUp.setTextColor(Color.BLACK);
        }

        if (sortType == 1) {
            binding.btNameDown.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btNameDown.setTextColor(Color.BLACK);
        }

        if (sortType == 2) {
            binding.btDateUp.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btDateUp.setTextColor(Color.BLACK);
        }

        if (sortType == 3) {
            binding.btDateDown.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btDateDown.setTextColor(Color.BLACK);
        }

        if (sortType == 4) {
            binding.btSizeUp.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btSizeUp.setTextColor(Color.BLACK);
        }

        if (sortType == 5) {
            binding.btSizeDown.setTextColor(Color.parseColor("#00ADB5"));
        } else {
            binding.btSizeDown.setTextColor(Color.BLACK);
        }

    }

}
