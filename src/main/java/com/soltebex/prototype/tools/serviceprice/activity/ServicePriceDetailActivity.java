/*
 * Shows one service price as title/content rows without any network request. start() stores a list
 * of strings as a Serializable extra. sendRequest turns that list into up to seven TitleDetails
 * rows, one per position, writes them into the inherited items list and refreshes the adapter
 * itself. TitleDetailAdapter draws each row.
 */
package com.soltebex.prototype.tools.serviceprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.serviceprice.adapter.TitleDetailAdapter;
import com.soltebex.prototype.tools.medicineprice.model.TitleDetails;
import com.soltebex.txutils.network.callback.DataCallback;

import java.io.Serializable;
import java.util.List;

public class ServicePriceDetailActivity extends BaseListTitleActivity<TitleDetails, List<TitleDetails>> {

    private static final String EXTRA_DETAIL = "extra_detail";

    public static void start(Context context, List<String> list) {
        Intent intent = new Intent(context, ServicePriceDetailActivity.class);
        // The cast requires the list to be Serializable at runtime, as an ArrayList is. A list
        // that is not Serializable makes this line throw a ClassCastException.
        intent.putExtra(EXTRA_DETAIL, (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.common_detail_info);
    }

    @Override
    protected BaseQuickAdapter<TitleDetails, BaseViewHolder> createAdapter() {
        return new TitleDetailAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<TitleDetails>> callback) {
        // Clearing first stops a repeated request from adding a second set of seven rows.
        items.clear();
        List<String> list = (List<String>) getIntent().getSerializableExtra(EXTRA_DETAIL);
        // A null or empty list shows the empty state and no rows.
        if (list != null && list.size() > 0) {
            int length = list.size();
            // Each label takes the string at its fixed position, and positions past the end of the
            // list get "". For example, a three-string list gives seven rows, and the last four
            // have empty content. Strings after index 6 are ignored.
            TitleDetails titleServiceDetails1 = new TitleDetails("医疗服务编号", length > 0 ? list.get(0) : "");
            items.add(0, titleServiceDetails1);
            TitleDetails titleServiceDetails2 = new TitleDetails("项目名称", length > 1 ? list.get(1) : "");
            items.add(1, titleServiceDetails2);
            TitleDetails titleServiceDetails3 = new TitleDetails("计价单位", length > 2 ? list.get(2) : "");
            items.add(2, titleServiceDetails3);
            TitleDetails titleServiceDetails = new TitleDetails("价格(元)", length > 3 ? list.get(3) : "");
            items.add(3, titleServiceDetails);
            TitleDetails titleServiceDetails4 = new TitleDetails("项目内涵", length > 4 ? list.get(4) : "");
            items.add(4, titleServiceDetails4);
            TitleDetails titleServiceDetails5 = new TitleDetails("除外内容", length > 5 ? list.get(5) : "");
            items.add(5, titleServiceDetails5);
            TitleDetails titleServiceDetails6 = new TitleDetails("说明", length > 6 ? list.get(6) : "");
            items.add(6, titleServiceDetails6);
        } else {
            showEmpty();
        }
        // Needed because items was changed directly rather than through the callback.
        adapter.notifyDataSetChanged();
        // The callback is never invoked, so the refresh indicator has to be stopped here.
        setRefreshing(false);
    }

    @Override
    protected List<TitleDetails> parseData(List<TitleDetails> list) {
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
