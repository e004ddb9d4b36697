/*
 * Binds file and folder entries into list rows using one of two layouts, chosen once at
 * construction by the type argument, and puts a VIP prompt in front of opening large files. On
 * each bind, convert looks up the stored FileInfo by path. That record supplies the cover image,
 * the example flag and the processing state, which bindStatus turns into a label, an icon and a
 * progress bar. Folder rows show a child count in place of the size, badge and status. Each
 * selection toggle flips the bean's check flag, posts a CheckChangedEvent on the default EventBus
 * and redraws the whole list.
 */
package com.belbeto.maya.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.m7.imkfsdk.utils.PixelUtil;
import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ItemFileHTypeBinding;
import com.belbeto.maya.databinding.ItemFileVTypeBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.VipTipActivity;
import com.dalbelia.basemodule.mode.FileBean;

import app.storage.AppConfig;
import app.event.CheckChangedEvent;
import app.file.sort.FilePreviewHelper;
import app.storage2.AppStorage;
import app.storage2.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public final class FileCDRAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * When true, every row shows a check toggle; it is read on each bind, so a change takes effect
     * after the next redraw.
     */
    public boolean selectable;
    /**
     * 0 selects the horizontal layout and binding, and any other value selects the vertical one,
     * matching the layout passed to super.
     */
    public int viewType;
    /**
     * Holds the binding of the most recently bound row; each convert call reassigns it, so
     * afterwards it points at no particular row.
     */
    public ItemFileHTypeBinding hTypeBinding;
    public ItemFileVTypeBinding vTypeBinding;

    public FileCDRAdapter(boolean showSelect, int type) {
        super(type == 0 ? R.layout.item_file_h_type : R.layout.item_file_v_type, null);
        this.selectable = showSelect;
        this.viewType = type;
    }

    @Override
    public void convert(BaseViewHolder holder, FileBean fileBean) {
        // Looked up once per bind. A null result means there is no stored record, which hides the
        // status strip and falls back to the extension icon.
        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        if (viewType == 0) {
            hTypeBinding = ItemFileHTypeBinding.bind(holder.itemView);
            // A null dir path marks a plain file; otherwise the bean stands for a folder.
            if (fileBean.getDirPath() == null) {
                hTypeBinding.tvName.setText(fileBean.getFileName());
                if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getCover())) {
                    ImageLoadUtils.loadUrl(getContext(),fileInfo.getCover(),hTypeBinding.ivTp);
                } else {
                    ImageLoadUtils.loadResource(getContext(), AppConfig.iconForExtension(fileBean.getFileName()), hTypeBinding.ivTp);
                }
                boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                if (paySwitch) {
                    // The size is divided by 1048576 to get megabytes. 1572864 bytes gives 1.5,
                    // which is above 1.0, so the badge shows unless the record is an example;
                    // exactly 1048576 bytes gives 1.0 and no badge.
                    if (ConvertUtils.byte2MemorySize(fileBean.getFileSize(), 1048576) > 1.0) {
                        if (fileInfo != null && fileInfo.isExample()) {
                            hTypeBinding.ivVip.setVisibility(View.GONE);
                        } else {
                            hTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                } else {
                    hTypeBinding.ivVip.setVisibility(View.GONE);
                }
                // Runs after the pay-switch block, so a VIP user never sees the badge whatever
                // that block decided.
                if (AppStorage.getUser().isVip()) {
                    hTypeBinding.ivVip.setVisibility(View.GONE);
                }
                // Formatted to two decimal places, so 1572864 bytes reads as the date, six spaces,
                // then 1.50M.
                hTypeBinding.tvDate.setText(fileBean.getFileDate() + "      " + NumberUtils.format(ConvertUtils.byte2MemorySize(fileBean.getFileSize(), 1048576), 2) + "M");
                hTypeBinding.tvSize.setText("1");
                bindStatus(fileInfo, hTypeBinding.sllType, hTypeBinding.tvType, hTypeBinding.pbType);
                // The fill is set on every bind because rows are recycled, and a folder row bound
                // earlier may have left its gray fill behind.
                hTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            } else {
                hTypeBinding.tvName.setText(fileBean.getDirPath().getName());
                hTypeBinding.sllType.setVisibility(View.GONE);
                ImageLoadUtils.loadResource(getContext(), R.drawable.ic_folder, hTypeBinding.ivTp);
                // listFiles returns null when the path isn't a readable directory, which counts 0.
                File[] files = new File(fileBean.getDirPath().getFolderPath()).listFiles();
                if (files != null)
                    hTypeBinding.tvSize.setText(files.length + "");
                else
                    hTypeBinding.tvSize.setText("0");
                // Reset explicitly because a recycled row may have shown the badge for a file.
                hTypeBinding.ivVip.setVisibility(View.GONE);
                hTypeBinding.tvDate.setText("");
                hTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EEEEEE")).intoBackground();
            }
            if (selectable) {
                hTypeBinding.btType.setVisibility(View.VISIBLE);
                if (fileBean.isCheck()) {
                    hTypeBinding.btType.setImageResource(R.drawable.ic_sort_selected);
                } else {
                    hTypeBinding.btType.setImageResource(R.drawable.ic_sort_select);
                }
            } else {
                hTypeBinding.btType.setVisibility(View.GONE);
            }
            // The listener is rebuilt on each bind so it toggles this row's bean.
            // notifyDataSetChanged rebinds every row, and that rebind is what swaps the toggle
            // image.
            hTypeBinding.btType.setOnClickListener(v -> {
                fileBean.setCheck(!fileBean.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                notifyDataSetChanged();
            });
        } else {
            // Follows the same flow as the horizontal branch, but this layout colours the card's
            // stroke rather than its fill, and it tints llBg while selectable.
            vTypeBinding = ItemFileVTypeBinding.bind(holder.itemView);
            if (fileBean.getDirPath() == null) {
                vTypeBinding.tvName.setText(fileBean.getFileName());
                if (fileInfo != null&& !TextUtils.isEmpty(fileInfo.getCover())) {
                    ImageLoadUtils.loadUrl(getContext(),fileInfo.getCover(),vTypeBinding.ivTp);
                } else {
                    ImageLoadUtils.loadResource(getContext(), AppConfig.iconForExtension(fileBean.getFileName()), vTypeBinding.ivTp);
                }
                boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                if (paySwitch) {
                    if (ConvertUtils.byte2MemorySize(fileBean.getFileSize(), 1048576) > 1.0) {
                        if (fileInfo != null && fileInfo.isExample()) {
                            vTypeBinding.ivVip.setVisibility(View.GONE);
                        } else {
                            vTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                } else {
                    vTypeBinding.ivVip.setVisibility(View.GONE);
                }
                if (AppStorage.getUser().isVip()) {
                    vTypeBinding.ivVip.setVisibility(View.GONE);
                }
                vTypeBinding.tvDate.setText(fileBean.getFileDate() + "      " + NumberUtils.format(ConvertUtils.byte2MemorySize(fileBean.getFileSize(), 1048576), 2) + "M");

                if (fileBean.getDirPath() == null) {
                    vTypeBinding.tvSize.setText("1");
                }

                bindStatus(fileInfo, vTypeBinding.sllType, vTypeBinding.tvType, vTypeBinding.pbType);
                // The folder branch sets a white stroke, so each bind must set the stroke again
                // for recycled rows.
                vTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#DDDDDD")).intoBackground();
            } else {
                vTypeBinding.tvName.setText(fileBean.getDirPath().getName());
                vTypeBinding.sllType.setVisibility(View.GONE);
                ImageLoadUtils.loadResource(getContext(), R.drawable.ic_folder, vTypeBinding.ivTp);
                // Counts direct children, files and subfolders alike, without recursion. A missing
                // or unreadable path yields null and counts as 0.
                File[] files = new File(fileBean.getDirPath().getFolderPath()).listFiles();
                if (files != null)
                    vTypeBinding.tvSize.setText(files.length + "");
                else
                    vTypeBinding.tvSize.setText("0");
                vTypeBinding.ivVip.setVisibility(View.GONE);
                vTypeBinding.tvDate.setText("");
                vTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.WHITE).intoBackground();
            }

            if (selectable) {
                vTypeBinding.btType.setVisibility(View.VISIBLE);
                if (fileBean.isCheck()) {
                    vTypeBinding.btType.setImageResource(R.drawable.ic_sort_selected);
                    vTypeBinding.llBg.setBackgroundColor(Color.parseColor("#E4F6F7"));
                } else {
                    vTypeBinding.btType.setImageResource(R.drawable.ic_sort_select);
                    vTypeBinding.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }


            } else {
                vTypeBinding.btType.setVisibility(View.GONE);
            }
            vTypeBinding.btType.setOnClickListener(v -> {
                fileBean.setCheck(!fileBean.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                notifyDataSetChanged();
            });
        }

        // Files above 1 MB need VIP when the pay switch is on
        holder.itemView.setOnClickListener(v -> {
            // The switch is read at click time, not bind time, so a change applies without a
            // redraw. A non-VIP user opening a bean over 1.0 MB goes through VipTipActivity, and
            // the preview opens only when its callback reports pay as true. If the callback
            // reports false, nothing happens. Every other case opens the preview directly.
            boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
            if (paySwitch) {
                if (!AppStorage.getUser().isVip()) {
                    if (ConvertUtils.byte2MemorySize(fileBean.getFileSize(), 1048576) > 1.0) {
                        VipTipActivity.startForResult(getContext(), fileBean, pay -> {
                            if (pay) {
                                FilePreviewHelper.openWithVipCheck(getContext(), fileBean);
                            }
                        });
                    } else {
                        FilePreviewHelper.openWithVipCheck(getContext(), fileBean);
                    }
                } else {
                    FilePreviewHelper.openWithVipCheck(getContext(), fileBean);
                }
            } else {
                FilePreviewHelper.openWithVipCheck(getContext(), fileBean);
            }
        });
    }


    /**
     * status is a drawable resource id, with 0 meaning no icon, and the icon sits at the right end
     * of the text. Bounds are set to an 8dp square because setCompoundDrawables draws with the
     * drawable's own bounds, not its intrinsic size. Below Lollipop, or for 0, null is passed,
     * which clears any icon left over from a recycled row.
     */
    public final void setStatusIcon(int status, TextView textView) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && status != 0) {
            drawable = getContext().getResources().getDrawable(status, null);
            drawable.setBounds(0, 0, PixelUtil.dp2px(8.0F), PixelUtil.dp2px(8.0F));
        }

        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Maps the stored state onto the strip. States 1 or 4 show the progress bar with no icon, and
     * 2 shows the result icon. State 0 shows the fail icon only when getErrorNumber is nonzero.
     * Null or any other value hides the strip. Each branch sets the text, icon and bar together,
     * so recycled rows carry nothing over.
     */
    public final void bindStatus(FileInfo fileInfo, ShapeLinearLayout statusLl, TextView statusTv, ProgressBar statusPb) {
        // Made visible first because an earlier bind on this recycled view may have hidden it.
        statusLl.setVisibility(View.VISIBLE);
        if (fileInfo == null) {
            statusLl.setVisibility(View.GONE);
        } else if (fileInfo.getState() != null && ((fileInfo.getState() == 1) || (fileInfo.getState() == 4))) {
            statusTv.setText("处理中");
            setStatusIcon(0, statusTv);
            statusPb.setVisibility(View.VISIBLE);
        } else if (fileInfo.getState() != null && ((fileInfo.getState() == 2))) {
            statusTv.setText("已处理 ");
            setStatusIcon(R.drawable.ic_ocr_result, statusTv);
            statusPb.setVisibility(View.GONE);
        } else if (fileInfo.getState() != null && ((fileInfo.getState() == 0))) {
            if (fileInfo.getErrorNumber() == 0) {
                statusTv.setText(" 未处理 ");
                setStatusIcon(0, statusTv);
            } else {
                statusTv.setText("请重试 ");
                setStatusIcon(R.drawable.ic_ocr_fail, statusTv);
            }
            statusPb.setVisibility(View.GONE);
        } else {
            statusLl.setVisibility(View.GONE);
            statusTv.setText("");
        }
    }
}
