/*
 * Sends files from a computer to the phone over the local network. It first shows the current
 * Wi-Fi name. When submit is tapped, it starts WebService, shows the device's URL, and registers
 * UploadReceiver for "upload" broadcasts. Each broadcast shows a toast and posts a
 * FileListChangedEvent on EventBus. onDestroy unregisters the receiver and stops the server.
 */
package com.belbeto.maya.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belbeto.maya.databinding.ActivityWifiTransferBinding;
import com.belbeto.maya.utils.WebService;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import app.event.FileListChangedEvent;
import shared.device.util.common.NetworkUtils;

public class WifiTransferActivity extends BaseViewBindingActivity<ActivityWifiTransferBinding> {


    @Override
    public void init() {
        binding.top.imgBtnBack.setOnClickListener(v -> {
            finish();
        });
        binding.top.tvTitle.setText("电脑互传");
        if (NetworkUtils.isWifiConnected()) {
            binding.tvContent.setText("当前局域网：" + getWifiName());
        } else {
            binding.tvContent.setText("当前未连接WIfi");
        }
        // The button hides itself on the first tap, so the server starts and the receiver
        // registers only once per activity.
        binding.btSubmit.setOnClickListener(v -> {
            binding.btSubmit.setVisibility(View.GONE);
            binding.llIp.setVisibility(View.VISIBLE);
            // The address shown is built from the device IP and the server's fixed port.
            binding.tvIp.setText("http://" + NetworkUtils.getIpAddress() + ":" + WebService.PORT);
            WebService.startServer(this);
            // Assigned inside the call so onDestroy can unregister it; it stays null if submit was
            // never tapped, and onDestroy checks for that.
            registerReceiver(uploadReceiver = new UploadReceiver(),
                    new IntentFilter("upload"));
        });

    }

    public final String getWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Android wraps the SSID in double quotes and uses angle brackets in "<unknown ssid>";
        // stripping them turns "\"Home\"" into Home and the unknown case into unknown ssid.
        return wifiManager.getConnectionInfo().getSSID().replace("\"", "").replace("<", "").replace(">", "");
    }

    public UploadReceiver uploadReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadReceiver != null) {
            unregisterReceiver(uploadReceiver);
        }
        // stopServer is called even when the server was never started.
        WebService.stopServer(this);
    }

    /**
     * A static nested class, so it holds no reference to the activity; it reads only the
     * "fileName" extra.
     */
    public static class UploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("upload".equals(intent.getAction())) {
                // Each broadcast shows the file name and then posts a FileListChangedEvent.
                ToastUtils.showShort("成功接收文件：" + intent.getStringExtra("fileName"));

                EventBus.getDefault().post(new FileListChangedEvent());
            }
        }
    }


}
