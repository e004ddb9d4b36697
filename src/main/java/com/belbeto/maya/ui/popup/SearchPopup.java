/*
 * A search dialog. The keyboard opens automatically on the input field. The IME search action
 * starts SearchActivity with the trimmed query and the keyword given to the constructor, then
 * clears the field and closes; blank input shows a toast instead and leaves the dialog open. A
 * watcher shows the clear button only while the text is not blank.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupSearchBinding;
import com.belbeto.maya.ui.activity.SearchActivity;

import app.storage2.ToastUtils2;
import com.blankj.utilcode.util.KeyboardUtils;

import razerdp.basepopup.BasePopupWindow;

public class SearchPopup extends BasePopupWindow {

    /**
     * Passed unchanged as the third argument to SearchActivity.start with every query.
     */
    public String keyword = "";

    public PopupSearchBinding binding;

    public SearchPopup(Context context,String keyword) {
        super(context);
        this.keyword = keyword;
        setKeyboardAdaptionMode(268435456);
        setContentView(R.layout.popup_search);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupSearchBinding.bind(view);
        setAutoShowKeyboard(binding.etSearch, true);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // For example, " cat " searches for "cat", while "   " shows the toast.
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        SearchActivity.start(getContext(),binding.etSearch.getText().toString().trim(),keyword);
                        // The field is cleared before dismiss() so a reused popup starts empty.
                        binding.etSearch.setText("");
                        dismiss();
                    } else {
                        ToastUtils2.showToast("请输入搜索关键词");
                    }
                    // Runs for both outcomes, so the keyboard closes even when the popup stays
                    // open.
                    KeyboardUtils.hideSoftInput(binding.etSearch);

                }
                // Returning false marks the action as not consumed, so the default editor-action
                // handling still runs.
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btClose.setVisibility(View.VISIBLE);
                } else {
                    binding.btClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btClose.setOnClickListener(this::onClearClick);

        binding.btDismiss.setOnClickListener(this::onDismissClick);


    }


    private void onClearClick(View view) {
        // Setting empty text fires the watcher, which hides the clear button again.
        binding.etSearch.setText("");
    }

    private void onDismissClick(View view) {
        dismiss();
    }

}
