/*
 * One tab page of the advice list. newInstance stores a type in the arguments, initView reads it
 * and sets up the list, and lazyLoad fetches records for that type through AdviceApi while the
 * page has no data. The list stays invisible until the first request ends, then shows either the
 * rows or the bound empty view.
 */
package com.soltebex.prototype.report.advice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseLazyFragment;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.advice.adapter.AdviceAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.AdviceApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.AdviceBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 医嘱 Fragment
 *
 */

public class AdviceFragment extends BaseLazyFragment {
    private final static String ARG_TYPE = "type";
    @BindView(R.id.rcvAdvice)
    RecyclerView rcvAdvice;

    private String argType;
    private AdviceAdapter adapter;
    private List<AdviceBean> dataList = new ArrayList<>();

    public static AdviceFragment newInstance(String type) {
        AdviceFragment fragment = new AdviceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_advice;
    }

    @Override
    public void initView() {
        // Reads the value newInstance stored under ARG_TYPE; this literal equals that key.
        argType = getArguments().getString("type");
        adapter = new AdviceAdapter(dataList);
        rcvAdvice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvAdvice.addItemDecoration(new DividerItemDecoration(getActivity()));
        rcvAdvice.setAdapter(adapter);
        ViewUtils.bindEmptyView(getActivity(), rcvAdvice, adapter, getString(R.string.common_no_data));
        // Stays hidden until the request's onFinish, so the empty-state view does not appear
        // before any result has arrived.
        rcvAdvice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void lazyLoad() {
        // Fetches only while the list is empty. A page that already has rows keeps them when
        // revisited, while a page whose last result was empty fetches again.
        if (dataList.size() == 0) {
            loadAdvice();
        }
    }

    private void loadAdvice() {
        AdviceApi.loadAdvice(argType, new ApiCallback<HttpResult<List<AdviceBean>>>(getActivity()) {
            @Override
            public void onSuccess(HttpResult<List<AdviceBean>> o) {
                // Replaces the contents rather than appending, so a repeated load does not
                // duplicate rows. getData must not be null, because addAll would throw.
                dataList.clear();
                dataList.addAll(o.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                rcvAdvice.setVisibility(View.VISIBLE);
            }
        });
    }
}
