/*
 * A dialog for entering a name. The constructor stores the title and starting name and sets the
 * layout. onViewCreated binds the views, fills them and wires the buttons. Submit trims the input
 * and rejects blank text. It closes on an unchanged name, and otherwise passes the name to the
 * subclass's onNameSubmit, whose boolean decides whether the dialog closes. Once binding exists,
 * onShowing replaces the field text with title, or with a fixed default when title is empty.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupNewFolderBinding;

import app.ui.dialog.SafeClickListener;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import razerdp.basepopup.BasePopupWindow;

public abstract class CreateNamePopup extends BasePopupWindow {

    /**
     * Null until onViewCreated binds the inflated layout, which is why onShowing checks it before
     * touching the views.
     */
    public PopupNewFolderBinding binding;

    public String title;

    public String originalName;

    /**
     * Only the layout is set here. The views are bound later in onViewCreated, which is where
     * title and originalName are read.
     */
    public CreateNamePopup(Context context, String title, String originalName) {
        super(context);
        this.originalName = originalName;
        this.title = title;
        setContentView(R.layout.popup_new_folder);
    }

    @Override
    public void onShowing() {
        super.onShowing();

        // Skips the update while the content view is not bound yet, so this method can run without
        // a NullPointerException.
        if (binding != null) {
            if (TextUtils.isEmpty(title)) {
                binding.etCmm.setText("新建文件夹");
            } else {
                binding.etCmm.setText(title);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupNewFolderBinding.bind(view);

        binding.tvTitle.setText(title);
        binding.etCmm.setText(originalName);

        // The watcher is added after the initial setText, so the starting text never fires it. The
        // button is therefore shown by hand here, even when originalName is empty.
        binding.btClose.setVisibility(View.VISIBLE);

        binding.btClose.setOnClickListener(this::onClearClick);

        binding.etCmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only text counts as empty, so "  " hides the clear button.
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

        binding.btDimiss.setOnClickListener(this::onDismissClick);

        binding.btSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Trimmed before use, so " a " submits as "a" and "   " falls into the empty-name
                // toast below.
                String folderName = binding.etCmm.getText().toString().trim();

                if (TextUtils.isEmpty(folderName)) {
                    ToastUtils2.showToast("请输入名称");
                } else {

                    // The comparison uses the trimmed input, so an originalName with surrounding
                    // spaces never matches. An unchanged name calls dismiss() without calling
                    // onNameSubmit.
                    if (folderName.equals(originalName)) {
                        LogUtils.silence("未改名字");
                        dismiss();
                        return;
                    }
                    //禁用输入
                    binding.etCmm.setEnabled(false);


                    // On true the field is cleared and dismiss() is called. On false the input is
                    // unlocked so the user can correct the name and submit again.
                    if (onNameSubmit(folderName)) {
                        binding.etCmm.setText("");
                        dismiss();
                    } else {
                        //重新可输入
                        binding.etCmm.setEnabled(true);
                    }

                }

            }
        });

    }

    /**
     * Receives a trimmed, non-blank name that differs from originalName. Returning true clears the
     * field and closes the dialog; returning false leaves it open and editable.
     */
    public abstract boolean onNameSubmit(String fileName);


    private void onClearClick(View view) {
        // Setting empty text fires the watcher, which hides the clear button again.
        binding.etCmm.setText("");
    }


    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Only the field changes here. tvTitle was filled once in onViewCreated, while onShowing reads
     * title again each time the popup shows.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
