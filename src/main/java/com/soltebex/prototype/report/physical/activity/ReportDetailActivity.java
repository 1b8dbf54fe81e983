/*
 * Shows the items of one report as a vertical list under a caller-supplied title. start packs the
 * items as a JSON string and the title into the intent extras. getTitleText reads the title back,
 * and loadData parses the JSON into ItemsBean objects and attaches a PhysicalItemAdapter to the
 * RecyclerView set up in initList.
 */
package com.soltebex.prototype.report.physical.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.physical.adapter.PhysicalItemAdapter;
import com.soltebex.txutils.network.model.PhysicalDetailBean;
import com.soltebex.txutils.util.JsonUtils;

import java.util.List;

/**
 * One report
 */

public class ReportDetailActivity extends BaseTitleActivity {
    @BindView(R.id.rcvResult)
    RecyclerView rcvResult;


    private PhysicalItemAdapter adapter;
    private List<PhysicalDetailBean.ReportBean.ItemsBean> items;

    /**
     * The extra keys "physical_item" and "title" must match the ones read in loadData and
     * getTitleText.
     */
    public static void start(Context context, String json, String title) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("physical_item", json);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_report_detail;
    }

    @Override
    public void initList() {
        rcvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        // The anonymous TypeToken keeps the full generic list type at run time, so the JSON array
        // is parsed into ItemsBean elements rather than untyped maps.
        items = JsonUtils.fromJson(getIntent().getStringExtra("physical_item"), new TypeToken<List<PhysicalDetailBean.ReportBean.ItemsBean>>() {
        });
        // When parsing yields null, no adapter is set and the list simply stays empty.
        if (items != null) {
            adapter = new PhysicalItemAdapter(R.layout.report_item_report_detail, items);
            rcvResult.setAdapter(adapter);
        }
    }
}
