/*
 * Runs the VIP purchase screen: it lists prices, shows the signed-in user, and takes a purchase
 * through to a confirmed membership. checkAndPurchase picks the path: login first, a renewal
 * popup, or a direct order. createOrder sends the selected price's id, startWxPay hands the order
 * to WxPayHelper, and a reported success calls queryPayResult. That method posts a delayed message
 * whose handler asks the server for the order status. A paid order stores the returned user and
 * ends in finishWithResult, which reports isVip to the static resultListener set by
 * startForResult. A failed or unpaid query opens a retry dialog that schedules the same query
 * again.
 */
package com.belbeto.maya.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.bean.OrderPayInfo;
import com.belbeto.maya.bean.VipPrice;
import com.belbeto.maya.bean.WxPayBean;
import com.belbeto.maya.databinding.ActivityVipBinding;
import com.belbeto.maya.ui.adapter.VipPriceAdapter;
import com.belbeto.maya.ui.popup.VipPopup;
import com.pay.wx.utils.WxPayResultActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;

import app.api.ApiClient;
import net.ellazo.ResultObserver;
import app.storage2.AppStorage;
import app.storage2.ImageLoadUtils;
import app.storage2.ToastUtils2;
import app.wxpay.WxPayHelper;

import java.util.List;

public class VipActivity extends BaseViewBindingActivity<ActivityVipBinding> {

    /**
     * Built in initData; createOrder reads its selected price, so prices must be loaded before an
     * order can be placed.
     */
    public VipPriceAdapter priceAdapter;
    /**
     * Created on the first purchase attempt by a current VIP and reused for later attempts in the
     * same activity.
     */
    public VipPopup vipPopup;
    /**
     * Static, so only one caller is held at a time: a second startForResult replaces the first
     * listener. finishWithResult calls it and clears it, so it fires at most once.
     */
    public static VipResultListener resultListener;

    public interface VipResultListener {
        void onResult(boolean success);
    }

    // Checks the order status once the delayed message arrives
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // msg.obj holds the order id that queryPayResult packed, and each delivered message
            // triggers one searchOrder call.
            final String orderId = (String) msg.obj;
            ApiClient.searchOrder(orderId, new ResultObserver<OrderPayInfo>() {
                @Override
                public void onFinish(boolean success) {
                    hideLoadView();
                }
                @Override
                public void onFailure(int type, Throwable throwable) {
                    // A failed request gets the same retry dialog as an unpaid order, so the user
                    // can poll again with the same id.
                    showRetryDialog(orderId);
                    hideLoadView();
                }
                @Override
                public void onSuccess(OrderPayInfo orderPayInfo) {
                    // On a paid order the stored user is replaced with the server's copy first, so
                    // the isVip read inside finishWithResult already reflects the new membership.
                    if(orderPayInfo.isStatus()){
                        ToastUtils2.showToast("恭喜你成为尊贵的VIP");
                        AppStorage.setUser(orderPayInfo.getUsers());
                        finishWithResult();
                    }else{
                        showRetryDialog(orderId);
                    }
                }
            });
        }
    };

    /**
     * The screen starts with plain startActivity; the result comes back only through the static
     * listener, not through onActivityResult.
     */
    public static void startForResult(Context context, VipResultListener listener) {
        resultListener = listener;
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Back goes through finishWithResult too, so a waiting caller hears the current VIP state
        // instead of getting no answer.
        binding.btBack.setOnClickListener(v -> finishWithResult());
        setStatusBarColor(R.color.app_background);
        setStatusBarTextColor(true);

        // Both submit views lead to the same checkAndPurchase flow.
        binding.btSubmit.setOnClickListener(v->checkAndPurchase());
        binding.sllSubmit.setOnClickListener(this::onSubmitClicked);

        binding.btLogin.setOnClickListener(this::onLoginClicked);

        updateUserView();
    }
    @Override
    public void initData() {

        // Picking a price rewrites the button label and the amount text with getPriceInt. For a
        // price of 30, the button shows the purchase label followed by ￥30.
        priceAdapter = new VipPriceAdapter(){
            @Override
            public void onPriceSelected(VipPrice vipPrice) {
                binding.btSubmit.setText("立即购买 ￥" + vipPrice.getPriceInt());
                binding.tvRmb.setText(vipPrice.getPriceInt()+"");
            }
        };
        binding.rvPrice.setAdapter(priceAdapter);
        binding.rvPrice.setLayoutManager(new GridLayoutManager(mContext,3));

        // The load view is hidden in onFailure and onSuccess, because onFinish is empty here.
        showLoadView();
        ApiClient.fetchVipPrices(new ResultObserver<List<VipPrice>>() {
            @Override
            public void onFinish(boolean success) {
            }

            @Override
            public void onFailure(int type, Throwable throwable) {
                ToastUtils2.showToast(throwable.getMessage());
                hideLoadView();
            }

            @Override
            public void onSuccess(List<VipPrice> vipPrices) {
                hideLoadView();
                priceAdapter.setList(vipPrices);
                // With a null or empty list the button keeps its layout text. Otherwise the first
                // item's price is shown, matching the adapter's first entry.
                if(vipPrices!=null&&vipPrices.size()>0) {
                    binding.btSubmit.setText("立即购买 ￥" + priceAdapter.getItem(0).getPriceInt());
                    binding.tvRmb.setText(priceAdapter.getItem(0).getPriceInt()+"");
                }
            }
        });
    }

    private void onLoginClicked(View view) {
        // After login, onLoginRefresh redraws the header only when login succeeded.
        LoginActivity.start(this, this::onLoginRefresh);
    }

    private void onLoginRefresh(boolean isLogin){
        if(isLogin){
            updateUserView();
        }
    }

    private void onSubmitClicked(View v) {
        checkAndPurchase();
    }

    /**
     * Redraws the header from the stored user. When the user is logged in, avatar, name and alias
     * are filled only while the button still shows the sign-in label, so this happens once. The
     * membership line then depends on whether the "paySwitch" key exists. When the user is logged
     * out, every field is reset and the button is enabled again.
     */
    public final void updateUserView() {
        final LoginBean user = AppStorage.getUser();
        if(user.isLogin()){
            if("登录/注册".equals(binding.btLogin.getText().toString())){
                if(TextUtils.isEmpty(user.getImg())){
                    ImageLoadUtils.loadCenterCrop(this,R.mipmap.ic_app_avatar,binding.ivTx);
                }else{
                    ImageLoadUtils.loadCenterCrop(this,user.getImg(),binding.ivTx);
                }
                binding.btLogin.setText(user.getUserName());
                binding.btAlias.setVisibility(View.VISIBLE);
                binding.btAlias.setText("ID: "+user.getUserAlias());
            }
            // Only the key's presence is checked, not its stored value.
            if (AppStorage.containsKey("paySwitch")) {
                if(!user.isVip()) {
                    binding.tvLoginDescribe.setText("开通会员享豪华专属特权 X VIP会员特权");
                    binding.ivVip.setVisibility(View.GONE);
                }else{
                    binding.tvLoginDescribe.setVisibility(View.VISIBLE);
                    binding.ivVip.setVisibility(View.VISIBLE);
                    binding.tvLoginDescribe.setText("会员到期：" + user.getVipTime());
                }
            } else {
                binding.tvLoginDescribe.setVisibility(View.GONE);
                binding.tvLoginDescribe.setText("开通会员享豪华专属特权 X VIP会员特权");
                binding.ivVip.setVisibility(View.GONE);
            }
            // Disabling the button stops a logged-in user from opening the login screen again from
            // the header.
            binding.btLogin.setEnabled(false);
        }else{
            ImageLoadUtils.loadResource(this,R.mipmap.ic_app_avatar,binding.ivTx);
            binding.btLogin.setText("登录/注册");
            binding.tvLoginDescribe.setText("开通会员享豪华专属特权 X VIP会员特权");
            binding.ivVip.setVisibility(View.GONE);
            binding.btAlias.setVisibility(View.GONE);
            binding.btLogin.setEnabled(true);
        }
    }

    /**
     * Flow: an unbound account goes to login first and comes back through onLoginResult. A
     * perpetual VIP only gets a toast. A current VIP sees the popup, where renew creates the
     * order and close does nothing. Anyone else orders directly.
     */
    public final void checkAndPurchase() {

        // Conditions are checked in order: binding, then perpetual VIP, then current VIP. A
        // perpetual VIP therefore never sees the renewal popup.
        final LoginBean user = AppStorage.getUser();
        if (!user.isBindLogin()) {
            LoginActivity.start(mContext, this::onLoginResult);
        } else {
            if (user.isPerpetualVip()) {
                ToastUtils2.showToast("您已经是永久VIP");
            } else {
                if (user.isVip()) {
                    if(vipPopup==null) {
                        vipPopup = new VipPopup(this){
                            @Override
                            public void onCloseAction() {
                            }
                            @Override
                            public void onRenewAction() {
                                createOrder();
                            }
                        };
                    }
                    vipPopup.showPopupWindow();
                } else {
                    createOrder();
                }
            }
        }
    }

    /**
     * If login failed or was cancelled, nothing happens. A user who turns out to be VIP leaves the
     * screen at once; anyone else re-enters checkAndPurchase with the refreshed stored user.
     */
    private void onLoginResult(boolean success){
        if(!success){
            return;
        }
        final LoginBean user = AppStorage.getUser();
        updateUserView();
        if(user.isVip()){
            ToastUtils2.showToast("尊贵的VIP用户，欢迎回来");
            finishWithResult();
        }
        else{
            checkAndPurchase();
        }
    }

    public final void createOrder() {
        // getId is read from this value without a null check, so a price must be selected before
        // this runs.
        final VipPrice vipPrice = priceAdapter.getSelectedPrice();
        showLoadView("正在创建订单");
        // The price id is sent as its decimal string form through String.valueOf.
        ApiClient.createWxOrder(String.valueOf(vipPrice.getId()), new ResultObserver<WxPayBean>() {
            @Override
            public void onFinish(boolean success) {
                hideLoadView();
            }

            @Override
            public void onFailure(int type, Throwable throwable) {
                ToastUtils2.showToast(throwable.getMessage());
                hideLoadView();
            }

            @Override
            public void onSuccess(WxPayBean wxPayBean) {
                startWxPay(wxPayBean);
            }
        });
    }

    public final void startWxPay(WxPayBean bean) {
        showLoadView("正在调起支付");
        // A success from this callback only means the payment step reported success. Membership is
        // confirmed later by querying the server with bean.getOrderId.
        WxPayHelper.pay(VipActivity.this, bean.getOrderResult(), new WxPayResultActivity.IPayResult() {
            @Override
            public void payResult(boolean success, String msg) {
                if (success) {
                    queryPayResult(bean.getOrderId());
                } else {
                    // A cancelled or failed payment only drops the load view; no retry dialog is
                    // shown.
                    hideLoadView();
                }
            }
        });
    }

    /**
     * Waits 3000 ms before the status query, which runs on the main looper through handler. Each
     * call schedules its own message, so repeated retries queue separate queries.
     */
    public final void queryPayResult(String orderId) {
        showLoadView("正在查询支付结果");
        Message message = Message.obtain();
        message.obj = orderId;
        handler.sendMessageDelayed(message, 3000);
    }

    public final void finishWithResult() {
        // finish is called before the listener, and the listener is nulled afterwards so a second
        // finishWithResult cannot report twice.
        finish();
        if (resultListener != null) {
            final LoginBean user = AppStorage.getUser();
            resultListener.onResult(user.isVip());
            resultListener = null;
        }
    }

    /**
     * The dialog cannot be dismissed from outside, so the user must choose. Refresh calls
     * queryPayResult with the same order id, which shows the load view again and waits another 3
     * s.
     */
    public final void showRetryDialog(String orderId) {
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("未查询到支付结果，是否重试？\n若您确定已支付，也可稍后重启APP刷新支付结果")
                .setPositiveButton("刷新", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    queryPayResult(orderId);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setCancelable(false)
                .show();
    }
}
