/*
 * Feedback form: the user picks a type (1 or 2), describes the problem, and gives a phone number
 * or WeChat contact, with the device model prefilled. Submit stays disabled until both the message
 * and the contact are non-blank. checkInput then validates the fields, copies them into
 * FeedbackData and sends message 102 to the handler. The handler calls postFeedback, which posts a
 * form with OkHttp asynchronously. The network callback posts 200 or 404 back to the handler,
 * which runs on the thread that created the activity and shows a thank-you dialog or a retry
 * dialog. Both support contacts (copy WeChat id, dial phone) and the in-app customer service chat
 * are reachable from the same screen.
 */
package com.dalbelia.yhxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.m7.imkfsdk.KfHelp;
import com.m7.imkfsdk.KfStartHelper;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.main.AppLinks;
import net.alvanex.HttpClientProvider;
import app.storage2.AppStorage;
import app.storage2.ToastUtils2;
import app.ui.dialog.ExitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {
    public LinearLayout llFeatureType;
    public LinearLayout llExperienceType;
    public TextView tvOnlineService;
    public EditText etType;
    public EditText etContact;
    public ShapeTextView sbtnSubmit;
    public ImageView imgFeature;
    public ImageView imgExperience;
    public YhxyImgSelectAdapter adapter;
    public int type = 1;
    /**
     * Holds exactly what postFeedback sends; its type defaults to 1, matching the initially
     * selected feedback type.
     */
    public FeedbackData data = new FeedbackData();
    /**
     * Lets the handler tell whether the activity is still alive before touching UI.
     */
    public final WeakReference<Activity> activityRef = new WeakReference<Activity>(this);

    /**
     * The no-argument Handler binds to the Looper of the creating thread (the main thread here),
     * so messages sent from OkHttp's background thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages arriving after the user has left the screen, such as a late network result,
            // are dropped so no dialog is shown on a finishing activity.
            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            Context context = activityRef.get();
            // 200 is success: the exit button is hidden, so the only way out is the confirm
            // button, which also closes the screen.
            if (msg.what == 200) {
                hideLoadView();
                //请求成功
                ExitDialog dialog = new ExitDialog(context);
                dialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                dialog.getBtnExit().setVisibility(View.GONE);
                dialog.getBtnCancel().setText("确定");
                dialog.getBtnCancel().setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.show();
            } else if (msg.what == 404) {
                //请求失败
                hideLoadView();
                // 404 is failure: exit closes the screen, while confirm resubmits via postFeedback
                // with the same FeedbackData, without re-reading the form fields.
                ExitDialog dialog = new ExitDialog(context);
                dialog.getTvMessage().setText("网络异常，是否重新提交？");
                dialog.getBtnExit().setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.getBtnCancel().setText("确定");
                dialog.getBtnCancel().setOnClickListener(v -> {
                    dialog.dismiss();
                    postFeedback();
                });
                dialog.show();
            } else if (msg.what == 100) {
                // 100 shows progress text built from msg.obj as the image number.
                showLoadView("正在处理第" + msg.obj + "张图片");
            } else if (msg.what == 102) {
                // 102 is the normal submit path queued by checkInput.
                postFeedback();
            } else if (msg.what == 101) {
                hideLoadView();
            }

        }
    };
    public EditText etModel;

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public void init() {
        View backButton = findViewById(R.id.imgBtnBack);
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("问题反馈");
        llFeatureType = findViewById(R.id.bt_gnwt);
        llExperienceType = findViewById(R.id.bt_syjy);
        tvOnlineService = findViewById(R.id.bt_zxkf);
        sbtnSubmit = findViewById(R.id.btnSubmit);
        imgFeature = findViewById(R.id.iv_gnwt);
        imgExperience = findViewById(R.id.iv_syjy);
        TextView tvImgSelect = findViewById(R.id.tvImgSelect);
        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        etModel = findViewById(R.id.etXinHao);
        etType = findViewById(R.id.etMessage);
        etContact = findViewById(R.id.etCall);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        View llCallWx = findViewById(R.id.llCallWx);
        View llCall = findViewById(R.id.llCall);
        llCallWx.setOnClickListener(v -> {
            LazyUtils.copy(mContext, AppLinks.supportAccount);
            LazyUtils.openWx(mContext);
            ToastUtils2.showToast("客服微信已复制至剪切板");
        });
        llCall.setOnClickListener(v -> {
            onCallClick(v);
        });
        sbtnSubmit.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        llFeatureType.setOnClickListener(v -> {
            onFeatureClick(v);
        });
        llExperienceType.setOnClickListener(v -> {
            onExperienceClick(v);
        });


        // Disabled initially; the two watchers below enable it only when both fields have content.
        sbtnSubmit.setEnabled(false);
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Both watchers apply the same rule from each side: enabled with a teal background
                // only when the trimmed message and the trimmed contact are both non-empty.
                // Whitespace-only input counts as empty and shows the grey disabled style.
                if (charSequence.toString().trim().length() > 0) {
                    if (etContact.getText().toString().trim().length() > 0) {
                        sbtnSubmit.setEnabled(true);
                        sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
                        sbtnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        sbtnSubmit.setEnabled(false);
                        sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1E1E1")).intoBackground();
                        sbtnSubmit.setTextColor(Color.parseColor("#9A9A9A"));
                    }
                } else {
                    sbtnSubmit.setEnabled(false);
                    sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1E1E1")).intoBackground();
                    sbtnSubmit.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters, including spaces, for example "(12/500)"; nothing here
                // stops input past 500.
                tvMessageLength.setText("(" + editable.toString().length() + "/500)");
            }
        });
        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().trim().length() > 0) {
                    if (etType.getText().toString().trim().length() > 0) {
                        sbtnSubmit.setEnabled(true);
                        sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
                        sbtnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        sbtnSubmit.setEnabled(false);
                        sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1E1E1")).intoBackground();
                        sbtnSubmit.setTextColor(Color.parseColor("#9A9A9A"));
                    }
                } else {
                    sbtnSubmit.setEnabled(false);
                    sbtnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1E1E1")).intoBackground();
                    sbtnSubmit.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Prefill from the build, e.g. brand "Google" and model "Pixel 7" give "Google Pixel 7";
        // the user can still edit it.
        etModel.setText(Build.BRAND + " " + Build.MODEL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reports the image count without its add tile, so the label reads like "上传图片
        // (2/4)".
        adapter = new YhxyImgSelectAdapter(this, size -> {
            tvImgSelect.setText("上传图片 (" + size + "/4)");
        });

        recyclerView.setAdapter(adapter);
        tvOnlineService.setOnClickListener(v -> {
            onOnlineServiceClick(v);
        });
    }

    private void onCallClick(View v) {
        LazyUtils.call(mContext, AppLinks.supportPhone);
    }

    private void onSubmitClick(View v) {
        checkInput();
    }

    private void onFeatureClick(View v) {
        // Selecting a type updates both the hint text and the icons, marking the chosen option as
        // pressed.
        data.type = 1;
        etType.setHint("为加快问题处理效率，请尽可能的详细描述您所发现的问题。");
        if (data.type == 1) {
            imgFeature.setImageResource(R.mipmap.my_pressed_gfankuai_icon);
            imgExperience.setImageResource(R.mipmap.my_default_gfankuai_icon);
        } else {
            imgFeature.setImageResource(R.mipmap.my_default_gfankuai_icon);
            imgExperience.setImageResource(R.mipmap.my_pressed_gfankuai_icon);
        }
    }

    private void onExperienceClick(View v) {
        data.type = 2;
        etType.setHint("快把你想要的新功能大胆写出来吧，万一下次更新就实现了呢。");
        if (data.type == 2) {
            imgFeature.setImageResource(R.mipmap.my_default_gfankuai_icon);
            imgExperience.setImageResource(R.mipmap.my_pressed_gfankuai_icon);
        } else {
            imgFeature.setImageResource(R.mipmap.my_pressed_gfankuai_icon);
            imgExperience.setImageResource(R.mipmap.my_default_gfankuai_icon);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, YhxyFanKuiDetailActivity.class);
        context.startActivity(intent);
    }

    private void onOnlineServiceClick(View v) {
        // Needs a stored user, since getUserId() is called on AppStorage.getUser(); the same id is
        // passed for both identifier arguments.
        KfHelp.openKeFu(this, new KfStartHelper(this), AppStorage.getUser().getUserId() + "",
                AppStorage.getUser().getUserId() + "", new KfHelp.ICallback() {
                    @Override
                    public void openLiuYan() {

                    }
                });
    }

    /**
     * Checks run in the order model, content, contact, and the first empty one shows its toast and
     * stops. For example, an empty model field blocks submission even when the other two are
     * filled.
     */
    public final void checkInput() {
        String model = etModel.getText().toString().trim();
        if (TextUtils.isEmpty(model)) {
            ToastUtils2.showToast("请输入您的手机型号");
            return;
        }
        data.model = model;

        String content = etType.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast("请详细描述您要反馈的问题");
            return;
        }

        if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
            ToastUtils2.showToast("请输入您的手机号或微信");
            return;
        }

        data.content = content;
        // Stored untrimmed, although it was checked in trimmed form above.
        data.contactInfo = etContact.getText().toString();
        // Submission goes through the handler, so the first try and the retry from the 404 dialog
        // share the same postFeedback path.
        handler.sendEmptyMessage(102);
    }

    public final void postFeedback() {
        // The loading view stays up until a 200 or 404 message hides it.
        showLoadView("正在提交反馈信息");
        // type is sent as "1" or "2", and userId again assumes a stored user.
        RequestBody body = new FormBody.Builder()
                .add("versionCode", LazyUtils.getAppVersionCode(mContext) + "")
                .add("appName", getPackageName())
                .add("market", "huawei")
                .add("model", data.model)
                .add("content", data.content)
                .add("type", data.type + "")
                .add("contactInfo", data.contactInfo)
                .add("userId", AppStorage.getUser().getUserId() + "")
                .build();
        String url = AppLinks.feedbackUrl;
        Request request = new Request.Builder().
                url(url).post(body).build();
        OkHttpClient client = HttpClientProvider.getClient();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why they only send
        // handler messages instead of touching views.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network errors such as no connection or a timeout lead to the retry dialog.
                handler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A success status with a body that parses as a JSON object counts as success,
                // whatever its fields. An error status or non-JSON goes to the retry dialog.
                if (response.body() != null) {
                    // string() consumes the body, so it is read exactly once here.
                    final String responseText = response.body().string();
                    try {
                        new JSONObject(responseText);
                        handler.sendEmptyMessage(response.isSuccessful() ? 200 : 404);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(404);
                    }


                }
            }
        });
    }

    /**
     * Form values for one submission. Defaults are empty strings rather than null, and type 1
     * matches the first option.
     */
    public static class FeedbackData {

        public String model = "";
        public int type = 1;
        public String content = "";
        public ArrayList<String> images = new ArrayList<>();
        public String contactInfo = "";

    }

}
