/*
 * Robolectric tests of account flows: the login gate, buying VIP, paying, logging out and sending
 * feedback, each run against a backend object from TestApp. setUp runs, in order, the backend,
 * then SDK init, then TestApp.config, before every test. Tests that need a logged-in user call
 * boundUser, which logs in through ApiClient and stores the result in AppStorage for the screens
 * to read. Asynchronous results are always awaited with TestApp.waitFor before asserting.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belbeto.maya.ui.activity.LoginActivity;
import com.belbeto.maya.ui.activity.SetUpActivity;
import com.belbeto.maya.ui.activity.VipActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;
import com.google.gson.Gson;
import com.pay.wx.utils.WxUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.api.ApiClient;
import app.storage2.AppStorage;
import net.ellazo.ResultObserver;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept so tests can read and steer the server side: its order ids, paid state, received
     * feedback and availability.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        MyApplication.initSdks();
        TestApp.config();
    }

    /** A WeChat-bound user, created on the server as the WeChat login does. */
    private static LoginBean boundUser() {
        // System.nanoTime in the openid makes each call a new user on the server. Gson fills the
        // nickname and avatar fields that the WxUserInfo constructor leaves unset.
        WxUserInfo wx = new Gson().fromJson("{\"openid\":\"wx-" + System.nanoTime() + "\",\"nickname\":\"阿明\",\"headimgurl\":\"\"}", WxUserInfo.class);
        // A one-element array lets the anonymous callback hand its result out despite Java's
        // effectively-final rule.
        LoginBean[] user = {null};
        ApiClient.wxLogin(wx, new ResultObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                user[0] = bean;
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Turns any login failure into an AssertionError thrown from the callback.
                throw new AssertionError(e);
            }
        });
        assertTrue(TestApp.waitFor(() -> user[0] != null));
        // Storing the user is what the screens below read to tell whether someone is logged in and
        // whether they are VIP.
        AppStorage.setUser(user[0]);
        return user[0];
    }

    @Test
    public void loginNeedsTheAgreementAndWithoutWeChatReportsItAndStoresNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first click comes with the agreement box unticked, so only the agreement toast
        // appears.
        login.binding.btLogin.performClick();
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        ViewGroup agreement = (ViewGroup) TestApp.withText(login.binding.getRoot(), "我已阅读并同意").getParent();
        // Ticks the agreement by clicking the first child of the row that holds the agreement
        // text.
        agreement.getChildAt(0).performClick(); // the box beside the words
        login.binding.btLogin.performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // Even with the agreement ticked, the login fails here and AppStorage must not end up with
        // a logged-in user.
        assertFalse(AppStorage.getUser().isLogin());
    }

    @Test
    public void pricesLoadAndBuyingWithoutABoundLoginOpensLogin() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Prices load asynchronously. Three entries must arrive before the second is tapped, after
        // which the submit button shows that price.
        assertTrue(TestApp.waitFor(() -> vip.priceAdapter.getData().size() == 3));
        vip.binding.rvPrice.getChildAt(1).performClick();
        assertEquals("立即购买 ￥49", vip.binding.btSubmit.getText().toString());

        vip.binding.btSubmit.performClick();
        // No bound user is stored, so submitting opens LoginActivity instead of placing an order.
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderLeavesTheUserAsHeWasAndAPaidOneMakesHimVip() {
        boundUser();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(TestApp.waitFor(() -> vip.priceAdapter.getData().size() == 3));
        vip.binding.btSubmit.performClick();
        // Submitting as a bound user creates an order on the backend, and its id is read from
        // there for the query below.
        assertTrue(TestApp.waitFor(() -> !backend.orderIds().isEmpty()));
        String orderId = backend.orderIds().get(0);

        // Querying before the order is paid brings up a dialog and leaves the stored user non-VIP.
        vip.queryPayResult(orderId);
        assertTrue(TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertFalse(AppStorage.getUser().isVip());

        // After the order is marked paid, the dialog's positive button queries again. The stored
        // user then becomes VIP and the activity finishes.
        backend.markPaid(orderId);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitFor(() -> AppStorage.getUser().isVip()));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void logoutClearsTheUserAndAVipCannotDeleteTheAccount() {
        LoginBean user = boundUser();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Logout goes through the confirm dialog's positive button. Afterwards the stored user is
        // logged out and neither account button's text is left on screen.
        setUp.binding.btTcLogin.performClick();
        setUp.logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitFor(() -> !AppStorage.getUser().isLogin()));
        assertNull(TestApp.withText(setUp.binding.getRoot(), "退出登录"));
        assertNull(TestApp.withText(setUp.binding.getRoot(), "注销账号"));

        // Replaces the stored user with a VIP (vipState 1) of the same id, to check that account
        // deletion is refused for VIPs.
        AppStorage.setUser(new Gson().fromJson("{\"userId\":" + user.getUserId() + ",\"openId\":\"wx\",\"vipState\":1}", LoginBean.class));
        setUp.binding.btLoginOut.performClick();
        assertEquals("会员暂不能注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsItsTextAndAFilledOneReachesTheServer() {
        YhxyFanKuiDetailActivity feedback = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etXinHao)).setText("Pixel 8");
        // The model field alone is not enough: checkInput rejects an empty message with a toast.
        feedback.checkInput();
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etMessage)).setText("打开大图纸时很慢");
        ((EditText) feedback.findViewById(R.id.etCall)).setText("13800000000");
        // Feedback is counted first so the new entry is found by index even if earlier tests added
        // some.
        int before = backend.feedback.size();
        feedback.checkInput();
        assertTrue(TestApp.waitFor(() -> backend.feedback.size() == before + 1));
        Map<String, String> received = backend.feedback.get(before);
        assertEquals("打开大图纸时很慢", received.get("content"));
        assertEquals("13800000000", received.get("contactInfo"));

        backend.available = false; // a failing server answers an error status with a JSON body
        // With the backend unavailable, submitting must end in a retry dialog whose text is
        // searched in the latest dialog's view tree.
        feedback.checkInput();
        assertTrue(TestApp.waitFor(() -> TestApp.latestDialog() != null
                && TestApp.withText(TestApp.latestDialog().getWindow().getDecorView(), "网络异常，是否重新提交？") != null));
    }
}
