/*
 * Binds gold price cells, giving the cell at index pos the primary background and every other cell
 * grey; pos starts at 0, so the first cell is selected until setPos is called.
 */
package com.gartatix.ml.ui.adapter;

import android.content.Context;

import com.gartatix.ml.R;
import com.gartatix.ml.bean.GoldPriceBean;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;

import java.util.List;

/**
 * Gold price cells: gold and price; the selected cell (pos) has the primary background.
 */
public class GoldPriceAdapter2 extends CommonAdapter<GoldPriceBean> {
    private int pos;

    public GoldPriceAdapter2(Context context, int layoutId, List<GoldPriceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoldPriceBean bean, int position) {
        holder.setText(R.id.tv_gold, bean.getGold() + "金币").setText(R.id.tv_price, "¥" + bean.getPrice());
        // The background is chosen only when a cell is bound, so after setPos the caller must
        // notify the adapter before the old and new cells repaint.
        holder.itemView.setBackgroundResource(position == pos ? R.drawable.shape_corner5_solid_primary : R.drawable.shape_corner5_solid_graye5);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
