/*
 * Lists VipPrice plans with a single selection tracked by position, and subclasses supply
 * onPriceSelected to react to a choice. A tap on a different position stores it, calls the
 * callback, then redraws every row so only the new row has the selected background.
 * getSelectedPrice reads the same index back.
 */
package com.belbeto.maya.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.belbeto.maya.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbeto.maya.bean.VipPrice;

public abstract class VipPriceAdapter extends BaseQuickAdapter<VipPrice, BaseViewHolder> {

    /**
     * Starts at 0 so the first plan shows as selected before any tap, but onPriceSelected is not
     * called for this initial choice.
     */
    public int selectedPosition = 0;

    public VipPriceAdapter() {
        super(R.layout.item_vip_price);
    }

    public abstract void onPriceSelected(VipPrice price);

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipPrice item) {
        View view = holder.getView(R.id.parent);
        View vBg = holder.getView(R.id.ll_vip_price);

        TextView tvTypeMsg = holder.getView(R.id.tv_vip_time);
        TextView tvPrice = holder.getView(R.id.tv_vip_price);
        ShapeTextView tvOldPrice = holder.getView(R.id.tv_vip_old_price);
        TextView tvBottomMsg = holder.getView(R.id.tv_vip_bottom_msg);
        ImageView ivBg = holder.getView(R.id.tv_vip_tag);

        tvTypeMsg.setText(item.getTimeMsg());
        tvPrice.setText(item.getPriceInt());
        tvOldPrice.setVisibility(View.VISIBLE);
        tvOldPrice.setText("原价" + item.getOldPriceInt() + "元");
        tvBottomMsg.setText(item.getBottomMsg());

        // This overrides the earlier VISIBLE. A zero or negative old price is made invisible,
        // which keeps its layout space rather than collapsing it.
        tvOldPrice.setVisibility(item.getOldPrice() <= 0 ? View.INVISIBLE : View.VISIBLE);
        // The tag image appears only on the first row.
        ivBg.setVisibility(holder.getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        // The position is captured at bind time and used by the click. The full redraw after each
        // selection rebinds every row with fresh positions.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (selectedPosition == adapterPosition) {
            vBg.setBackgroundResource(R.drawable.shape_color_selected);
        } else {
            vBg.setBackgroundResource(R.drawable.shape_color_unselected);
        }
        view.setOnClickListener(v -> onPriceClick(adapterPosition, item,v));
    }

    private void onPriceClick(int position,VipPrice item, View v) {
        // Tapping the plan that is already selected does nothing, so the callback fires only on a
        // real change.
        if(selectedPosition!=position){
            selectedPosition=position;
            onPriceSelected(item);
            notifyDataSetChanged();
        }
    }

    public VipPrice getSelectedPrice() {
        // Returns null when the stored index is past the end of the list, for example when the
        // list is empty.
        if (selectedPosition < getData().size()) {
            return getData().get(selectedPosition);
        }
        return null;
    }
}
