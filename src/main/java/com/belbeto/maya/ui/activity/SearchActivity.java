/*
 * Lets the user search files by name, either by filtering a JSON list of files passed in through
 * the launch intent or, when none is passed, by scanning download folders on a background thread
 * for names matching the keyword and a fixed set of model and CAD file extensions. init picks the
 * path once from the intent extras, and the keyboard search action picks it again on each query.
 * Both paths sort newest first and hand the list to the FileAdapter. searchResults holds the
 * parsed list or the latest scan result, and the activity stays subscribed to EventBus from init
 * until onDestroy so LoginEvent posts refresh the rows.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivitySearchBinding;
import com.belbeto.maya.ui.adapter.FileAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import app.storage2.FileUtils;
import app.storage2.ToastUtils2;
import app.bus.event.LoginEvent;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseViewBindingActivity<ActivitySearchBinding> {

    /**
     * Source list for filterLocalFiles; init fills it from the data extra, and the scan callback
     * replaces it with each scan result.
     */
    public List<FileBean> searchResults = new ArrayList<>();
    public String dataJson = "";
    public FileAdapter fileAdapter;

    /**
     * key prefills the search box; a non-empty data JSON makes the screen filter that list instead
     * of scanning storage.
     */
    public static void start(Context context, String key, String data) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public void filterLocalFiles() {
        showLoadView();
        List<FileBean> fileBeans = new ArrayList<>();
        for (FileBean fb : searchResults) {
            // Case-sensitive substring match on the trimmed query; an empty query matches every
            // file, which happens when init runs with no key extra but a non-empty data list.
            if (fb.getFileName().contains(binding.etSearch.getText().toString().trim())) {
                fileBeans.add(fb);
            }
        }
        // List.sort exists only from API 24, so on older devices the filtered list keeps the order
        // of searchResults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileBeans.sort(new Comparator<FileBean>() {
                @Override
                public int compare(FileBean o1, FileBean o2) {
                    // Newest first at one-second resolution: 5000 ms and 3999 ms become 5 and 3,
                    // so the 5000 ms file comes first, while 5000 and 5999 ms both become 5 and
                    // keep their relative order because List.sort is stable.
                    return Long.compare(o2.getFileTimeLong() / 1000, o1.getFileTimeLong() / 1000);
                }
            });
        }
        hideLoadView();
        fileAdapter.setList(fileBeans);
    }

    public void searchFiles() {
        showLoadView();
        // Scanning touches the file system, so it runs off the main thread; the loading view stays
        // up until the callback posts the result back.
        new Thread() {
            @Override
            public void run() {
                FileUtils.scanFiles(SearchActivity.this, binding.etSearch.getText().toString().trim(),
                        "(.*)(\\.obj|\\.glb|\\.gltf|\\.dae|\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat|\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\.sab|\\.stl)$",
                        FileUtils.DownloadDirs.allDownloadDirs, new FileUtils.ScanCallback() {
                    @Override
                    public void onScanFinished(List<FileBean> fileBeans) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileBeans.sort(new Comparator<FileBean>() {
                                @Override
                                public int compare(FileBean o1, FileBean o2) {
                                    return Long.compare(o2.getFileTimeLong() / 1000, o1.getFileTimeLong() / 1000);
                                }
                            });
                        }
                        // Stored before posting, so the Runnable shows the already sorted list.
                        searchResults = fileBeans;
                        // Views and the adapter must be touched on the main thread, so the final
                        // update is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadView();
                                fileAdapter.setList(searchResults);
                            }
                        });
                    }

                    @Override
                    public void onDirScanned(String currentPath, List<FileBean> partialResults) {

                    }
                });
            }
        }.start();
    }

    @Override
    public void init() {
        // Registers with EventBus.getDefault(); the matching r(this) call in onDestroy undoes this.
        EventBus.getDefault().register(this);
        // Set before the TextWatcher is added, so this prefill does not run the clearing branch of
        // onTextChanged.
        binding.etSearch.setText(getIntent().getStringExtra("key"));
        // Shown even when the key is empty; only later edits let the watcher hide it.
        binding.btClose.setVisibility(View.VISIBLE);
        fileAdapter = new FileAdapter(false, 1);
        binding.rvSearch.setAdapter(fileAdapter);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter.setEmptyView(R.layout.item_files_empty);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 处理搜索事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        // Null or empty dataJson means no list was passed, so each query rescans
                        // storage; otherwise the passed list is filtered.
                        if (TextUtils.isEmpty(dataJson)) {
                            searchFiles();
                        } else {
                            filterLocalFiles();
                        }
                    } else {
                        ToastUtils2.showToast("请输入搜索关键词");
                    }
                    KeyboardUtils.hideSoftInput(binding.etSearch);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false;
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本改变前的回调
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时的回调
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btClose.setVisibility(View.VISIBLE);
                } else {
                    binding.btClose.setVisibility(View.GONE);
                    // Only the shown list is emptied; searchResults is kept, so the next search
                    // can filter it again.
                    fileAdapter.setList(new ArrayList<>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 文本改变后的回调

            }
        });
        // Setting empty text goes through onTextChanged, which hides this button and clears the
        // list.
        binding.btClose.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.btDismiss.setOnClickListener(v -> finish());
        dataJson = getIntent().getStringExtra("data");
        searchResults = GsonUtils.fromJsonList(dataJson, FileBean.class);
        // Same choice as the search action, made once at start with the extras just read.
        if (TextUtils.isEmpty(dataJson)) {
            searchFiles();
        } else {
            filterLocalFiles();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LoginEvent rebinds every visible row; EventBus delivers on the posting thread by
     * default, hence the post to the main thread.
     */
    @Subscribe
    public void onFileStateChanged(LoginEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fileAdapter.notifyDataSetChanged();
            }
        });
    }
}
