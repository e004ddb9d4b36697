/*
 * Web page screen: start() puts a "title" and a "url" extra in the Intent, and the web view base
 * class loads the page returned by getUrl() into the given web view and progress bar ids. init()
 * shows the title and wires the back button.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseWebViewActivity;

public class YhxyWebShowActivity extends BaseWebViewActivity {

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public String getUrl() {
        // Returns null if the activity is launched without a "url" extra; start() always sets one.
        return getIntent().getStringExtra("url");
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_dialog_web;
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, YhxyWebShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Title comes from the same Intent that start() filled.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }
}
