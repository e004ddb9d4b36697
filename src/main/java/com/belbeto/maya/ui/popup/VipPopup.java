/*
 * A renewal prompt for a member. When the view is bound, its text shows the expiry time taken from
 * the stored user. Each of the two buttons calls its own subclass action and then closes the
 * popup.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupVipBinding;

import app.storage2.AppStorage;

import razerdp.basepopup.BasePopupWindow;

public abstract class VipPopup extends BasePopupWindow {
    public PopupVipBinding binding;

    public VipPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip);
    }


    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupVipBinding.bind(view);

        // Read once when the view is bound. getUser() is dereferenced directly, so a stored user
        // must exist before this popup is shown.
        binding.tvContent.setText("您已开通会员，会员到期时间为\n "+ AppStorage.getUser().getVipTime()+"，是否继续续订？");

        binding.btDismiss.setOnClickListener(this::onCloseClick);
        binding.btSubmit.setOnClickListener(this::onRenewClick);
    }

    private void onRenewClick(View view){

        // Both buttons run the subclass action before dismiss().
        onRenewAction();

        dismiss();
    }

    private void onCloseClick(View view){

        // Like renew, closing calls the subclass action first and dismisses afterwards.
        onCloseAction();

        dismiss();
    }

    public abstract void onRenewAction();

    public abstract void onCloseAction();

}
