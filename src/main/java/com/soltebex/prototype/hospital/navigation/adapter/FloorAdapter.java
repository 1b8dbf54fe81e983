/*
 * Binds each Build row into the floor item layout, writing its floor into one text view and its
 * description into the other. The list passed to the constructor goes straight to the base
 * adapter.
 */
package com.soltebex.prototype.hospital.navigation.adapter;

import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.model.Build;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;

import java.util.List;

public class FloorAdapter extends BaseTxAdapter<Build> {
    public FloorAdapter(List<Build> data) {
        super(R.layout.hospital_item_floor, data);
    }

    @Override
    protected void convert(TxViewHolder helper, Build item) {
        helper.setText(R.id.tvFloor,item.getFloor())
                .setText(R.id.tvFloorDesc,item.getDesc());
    }

}
