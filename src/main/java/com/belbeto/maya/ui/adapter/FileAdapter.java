/*
 * Binds FileBean entries into list rows using one of two item layouts, chosen once by layoutType
 * in the constructor. File rows get a name, a cover image, a date and size line, a VIP badge and a
 * processing status. Folder rows get a folder icon and an entry count. convert runs for each bound
 * row: it looks up the FileInfo record for the path through DaoHelp, then fills the binding that
 * matches the layout. loadCover resolves the image through a chain of fallbacks, and
 * updateStatusView maps the record's state and error count to a label. In select mode the check
 * button toggles the bean, posts CheckChangedEvent and rebinds every row, while clicks on the row
 * itself go to OpenItemListener.
 */
package com.belbeto.maya.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.m7.imkfsdk.utils.PixelUtil;
import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ItemFileHTypeBinding;
import com.belbeto.maya.databinding.ItemFileVTypeBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.dalbelia.basemodule.mode.FileBean;

import app.event.CheckChangedEvent;
import app.storage.AppConfig;
import app.storage2.ImageLoadUtils;
import app.storage2.AppStorage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public final class FileAdapter
        extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * These hold the binding of the row bound most recently, since each convert call overwrites
     * them.
     */
    public ItemFileHTypeBinding fileHTypeBinding;
    public ItemFileVTypeBinding fileVTypeBinding;

    public boolean selectMode;

    public int layoutType;

    public FileAdapter(boolean selectMode, int layoutType) {
        // The layout is fixed at construction: 0 uses item_file_h_type and any other value uses
        // item_file_v_type, so layoutType must keep matching it for convert to bind the right
        // binding class.
        super(layoutType == 0 ? R.layout.item_file_h_type : R.layout.item_file_v_type, null);
        this.selectMode = selectMode;
        this.layoutType = layoutType;
    }

    @Override
    public void convert(BaseViewHolder holder, FileBean item) {
        // A database lookup runs on every bind. A null result means no record exists, which every
        // later step treats as the default icon and the unprocessed status.
        FileInfo fileInfo = DaoHelp.qryFileInfo(item.getFilePath());

        if (layoutType == 0) {
            fileHTypeBinding = ItemFileHTypeBinding.bind(holder.itemView);
            // A null dirPath marks a plain file row, and a non-null one marks a folder row.
            if (item.getDirPath() == null) {
                fileHTypeBinding.tvName.setText(item.getFileName());

                if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getCover())) {
                    ImageLoadUtils.loadImage(getContext(), fileInfo.getCover(), fileHTypeBinding.ivTp);
                } else {
                    ImageLoadUtils.loadImage(getContext(), AppConfig.iconForExtension(item.getFileName()), fileHTypeBinding.ivTp);
                }

                // loadCover runs after the icon set above and replaces it when the record points
                // to a rendered preview in its transition directory.
                loadCover(fileHTypeBinding.ivTp, item.getFilePath(), fileInfo);

                // 支付开关
                Boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                // The switch defaults to true when nothing is stored, so the badge logic applies
                // unless it is turned off.
                if(paySwitch){
                    //文件大于1M，显示vip，否则不显示
                    double sizeM = ConvertUtils.byte2MemorySize(item.getFileSize(), 1024 * 1024);
                    if(sizeM > 1){
                        //示例文件不显示vip
                        if(fileInfo != null && fileInfo.isExample()){
                            fileHTypeBinding.ivVip.setVisibility(View.GONE);
                        }else{
                            fileHTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    }else {
                        fileHTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                }else {
                    fileHTypeBinding.ivVip.setVisibility(View.GONE);
                }

                // 用户vip
                if (AppStorage.getUser().isVip()) {
                    fileHTypeBinding.ivVip.setVisibility(View.GONE);
                }

                // The size is shown in megabytes with two fraction digits. For example, 2621440
                // bytes becomes 2.5 and is printed as 2.50 followed by M.
                fileHTypeBinding.tvDate.setText(item.getFileDate() + "      " + NumberUtils.format
                        (ConvertUtils.byte2MemorySize(item.getFileSize(), 1024 * 1024), 2) + "M");
                fileHTypeBinding.tvSize.setText("1");

                updateStatusView(fileInfo, fileHTypeBinding.sllType, fileHTypeBinding.tvType,
                        fileHTypeBinding.pbType);

                fileHTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            } else {
                fileHTypeBinding.tvName.setText(item.getDirPath().getName());
                fileHTypeBinding.sllType.setVisibility(View.GONE);
                ImageLoadUtils.loadImage(getContext(), R.mipmap.ic_folder, fileHTypeBinding.ivTp);
                // The count covers every entry that listFiles returns, including subdirectories.
                File[] dirFiles = new File(item.getDirPath().getFolderPath()).listFiles();
                // listFiles returns null when the path is not a readable directory, which counts 0.
                if (dirFiles != null) {
                    fileHTypeBinding.tvSize.setText(dirFiles.length + "");
                } else {
                    fileHTypeBinding.tvSize.setText("0");
                }
                // Both values are cleared explicitly because recycled views may still show a file
                // row's badge or date.
                fileHTypeBinding.ivVip.setVisibility(View.GONE);
                fileHTypeBinding.tvDate.setText("");

                fileHTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EEEEEE")).intoBackground();
            }

            if (selectMode) {
                fileHTypeBinding.btType.setVisibility(View.VISIBLE);
                if (item.isCheck()) {
                    fileHTypeBinding.btType.setImageResource(R.mipmap.icon_check_s);
                } else {
                    fileHTypeBinding.btType.setImageResource(R.mipmap.ic_s_atc);
                }
            } else {
                fileHTypeBinding.btType.setVisibility(View.GONE);
            }
            // The listener is set on every bind. A tap flips the bean's flag, posts the event so
            // other listeners can react to the new selection, and then rebinds all rows so each
            // check icon is redrawn.
            fileHTypeBinding.btType.setOnClickListener(view -> {
                item.setCheck(!item.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                FileAdapter.this.notifyDataSetChanged();
            });
        } else {
            // This mirrors the horizontal branch. The differences are that the background uses a
            // stroke color rather than a solid fill, and that checked rows tint llBg.
            fileVTypeBinding = ItemFileVTypeBinding.bind(holder.itemView);
            if (item.getDirPath() == null) {
                fileVTypeBinding.tvName.setText(item.getFileName());

                if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getCover())) {
                    ImageLoadUtils.loadImage(getContext(), fileInfo.getCover(), fileVTypeBinding.ivTp);
                } else {
                    ImageLoadUtils.loadImage(getContext(), AppConfig.iconForExtension(item.getFileName()), fileVTypeBinding.ivTp);
                }

                loadCover(fileVTypeBinding.ivTp, item.getFilePath(), fileInfo);

                // 支付开关
                Boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                if(paySwitch){
                    //文件大于1M，显示vip，否则不显示
                    double sizeM = ConvertUtils.byte2MemorySize(item.getFileSize(), 1024 * 1024);
                    if(sizeM > 1){
                        //示例文件不显示vip
                        if(fileInfo != null && fileInfo.isExample()){
                            fileVTypeBinding.ivVip.setVisibility(View.GONE);
                        }else{
                            fileVTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    }else {
                        fileVTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                }else {
                    fileVTypeBinding.ivVip.setVisibility(View.GONE);
                }

                // 用户vip
                if (AppStorage.getUser().isVip()) {
                    fileVTypeBinding.ivVip.setVisibility(View.GONE);
                }

                fileVTypeBinding.tvDate.setText(item.getFileDate() + "      " + NumberUtils.format
                        (ConvertUtils.byte2MemorySize(item.getFileSize(), 1024 * 1024), 2) + "M");
                if (item.getDirPath() == null) {
                    fileVTypeBinding.tvSize.setText("1");
                }

                updateStatusView(fileInfo, fileVTypeBinding.sllType, fileVTypeBinding.tvType, fileVTypeBinding.pbType);

                fileVTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#DDDDDD")).intoBackground();
            } else {
                fileVTypeBinding.tvName.setText(item.getDirPath().getName());
                fileVTypeBinding.sllType.setVisibility(View.GONE);
                ImageLoadUtils.loadImage(getContext(), R.mipmap.ic_folder, fileVTypeBinding.ivTp);
                File[] dirFiles = new File(item.getDirPath().getFolderPath()).listFiles();
                if (dirFiles != null) {
                    fileVTypeBinding.tvSize.setText(dirFiles.length + "");
                } else {
                    fileVTypeBinding.tvSize.setText("0");
                }
                fileVTypeBinding.ivVip.setVisibility(View.GONE);
                fileVTypeBinding.tvDate.setText("");

                fileVTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.WHITE).intoBackground();
            }

            if (selectMode) {
                fileVTypeBinding.btType.setVisibility(View.VISIBLE);
                if (item.isCheck()) {
                    fileVTypeBinding.btType.setImageResource(R.mipmap.icon_check_s);
                    // Both tint branches set a color, because a recycled row would otherwise keep
                    // the previous item's highlight.
                    fileVTypeBinding.llBg.setBackgroundColor(Color.parseColor("#E4F6F7"));
                } else {
                    fileVTypeBinding.btType.setImageResource(R.mipmap.ic_s_atc);
                    fileVTypeBinding.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                fileVTypeBinding.btType.setVisibility(View.GONE);
            }
            fileVTypeBinding.btType.setOnClickListener(view -> {
                item.setCheck(!item.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                FileAdapter.this.notifyDataSetChanged();
            });
        }

        // A new listener is created on each bind so that a recycled view opens the bean it
        // currently shows.
        holder.itemView.setOnClickListener(new OpenItemListener(item, this));
    }

    /**
     * The directory entries are scanned in listFiles order, and the first match is loaded before
     * the loop stops. Pattern.matches must match the whole name, so page1.png qualifies but
     * PAGE1.PNG does not. If the directory is unreadable or holds no match, the view keeps its
     * current image.
     */
    public final void loadFirstImageInDir(String dir, ImageView imageView) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files
            ) {
                if (Pattern.matches(".*(.png|.jpg)",
                        file.getName())) {
                    Glide.with(getContext()).load(file)
                            .into(imageView);
                    break;
                }
            }
        }
    }

    /**
     * The fallbacks run in this order: the stored cover; the extension icon when there is no
     * transition directory; the first image in that directory when there is no transition name;
     * then the name's png, then its jpg, then the first image in the directory. A null record
     * gives the extension icon.
     */
    public final void loadCover(ImageView imageView, String filePath, FileInfo fileInfo) {
        if (fileInfo != null) {
            if (!TextUtils.isEmpty(fileInfo.getCover())) {
                ImageLoadUtils.loadImage(getContext(), fileInfo.getCover(), imageView);
            } else {
                if (TextUtils.isEmpty(fileInfo.getTransitionSaveDir())) {
                    ImageLoadUtils.loadImage(getContext(), AppConfig.iconForExtension(filePath), imageView);
                } else {
                    if (TextUtils.isEmpty(fileInfo.getTransitionFileName())) {
                        loadFirstImageInDir(fileInfo.getTransitionSaveDir(), imageView);
                    } else {
                        String transitionFileName = fileInfo.getTransitionFileName();
                        // The cut is made at the first dot, so report.v2.pdf looks for report.png.
                        // A name starting with a dot, or one with no dot, is used whole.
                        int endIndex = transitionFileName.indexOf(".");
                        String fileNameNoExt;
                        if (endIndex > 0) {
                            fileNameNoExt = transitionFileName.substring(0, endIndex);
                        } else {
                            fileNameNoExt = fileInfo.getTransitionFileName();
                        }
                        File file = new File(fileInfo.getTransitionSaveDir(), fileNameNoExt
                                + ".png");
                        if (file.exists()) {
                            // If the image fails to load, the extension icon is shown instead.
                            Glide.with(getContext()).load(file)
                                    .error(AppConfig.iconForExtension(filePath))
                                    .into(imageView);
                        } else {
                            file = new File(fileInfo.getTransitionSaveDir(), fileNameNoExt
                                    + ".jpg");
                            if (file.exists()) {
                                Glide.with(getContext()).load(file)
                                        .error(AppConfig.iconForExtension(filePath))
                                        .into(imageView);
                            } else {
                                loadFirstImageInDir(fileInfo.getTransitionSaveDir(), imageView);
                            }
                        }
                    }
                }
            }
        } else {
            ImageLoadUtils.loadImage(getContext(), AppConfig.iconForExtension(filePath), imageView);
        }
    }

    /**
     * A resId of 0 clears the icon, and so does running below Lollipop. Bounds are set explicitly
     * because setCompoundDrawables draws using the drawable's own bounds, here an 8dp square
     * placed to the right of the text.
     */
    public final void setStatusIcon(int resId, TextView view) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && resId != 0) {
            drawable = getContext().getResources().getDrawable(resId, null);
            drawable.setBounds(0, 0, PixelUtil.dp2px(8), PixelUtil.dp2px(8));
        }
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The checks run in priority order: no record; too many errors while not finished; states 1 or
     * 4; state 2; state 0; anything else.
     */
    public final void updateStatusView(FileInfo fileInfo, ShapeLinearLayout slView, TextView tvView,
                                  ProgressBar pbView) {
        // 状态：0 未处理，1/4 处理中，2 已处理
        slView.setVisibility(View.VISIBLE);
        if (fileInfo == null) {
            tvView.setText(" 未处理 ");
            setStatusIcon(0, tvView);
            pbView.setVisibility(View.GONE);
        } else if (fileInfo.getErrorNumber() >= AppConfig.threadCount && !(fileInfo.getState() != null && fileInfo.getState() == 2)) {
            tvView.setText("已损坏 ");
            setStatusIcon(R.mipmap.baseline_error_24, tvView);
            pbView.setVisibility(View.GONE);
        } else {
            // The null checks come before each comparison because getState can be null and would
            // fail when unboxed.
            if ((fileInfo.getState() != null && fileInfo.getState() == 1) || (fileInfo.getState() != null && fileInfo.getState() == 4)) {
                tvView.setText("处理中");
                setStatusIcon(0, tvView);
                pbView.setVisibility(View.VISIBLE);
            } else if (fileInfo.getState() != null && fileInfo.getState() == 2) {
                tvView.setText("已处理 ");
                setStatusIcon(R.mipmap.icon_finish, tvView);
                pbView.setVisibility(View.GONE);
            } else if (fileInfo.getState() != null && fileInfo.getState() == 0) {
                // State 0 with no errors shows the unprocessed label, and with any errors shows
                // the retry label and info icon.
                if (fileInfo.getErrorNumber() == 0) {
                    tvView.setText(" 未处理 ");
                    setStatusIcon(0, tvView);
                } else {
                    tvView.setText("请重试 ");
                    setStatusIcon(R.mipmap.baseline_info_24, tvView);
                }
                pbView.setVisibility(View.GONE);
            } else {
                // A null state, or any value other than 0, 1, 2 or 4, hides the whole status
                // layout.
                slView.setVisibility(View.GONE);
                tvView.setText("");
            }
        }
    }

}
