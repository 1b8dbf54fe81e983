/*
 * Shows the call station. initView puts a vertical RecyclerView of doctor rows on
 * CallNumberAdapter and adds a "刷新" title button. loadData asks the queue endpoint with no query
 * parameters and hands the returned experts to the adapter. The refresh button reruns loadData,
 * and each successful reply replaces all rows.
 */
package com.soltebex.prototype.tools.callstation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.tools.api.CallNumberApi;
import com.soltebex.prototype.tools.callstation.adapter.CallNumberAdapter;
import com.soltebex.prototype.tools.callstation.model.CallNumberBean;
import com.soltebex.prototype.tools.callstation.view.CallNumberDashBoardView;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 叫号器
 *
 */

@Router("tools/call_number")
public class CallNumberActivity extends BaseTitleActivity {

    /**
     * Filled from R.id.dashBoard by CallNumberActivity_ViewBinding.
     */
    @BindView(R.id.dashBoard)
    CallNumberDashBoardView mDashBoard;

    private int currentIndex;

    /**
     * Starts with an empty list so the RecyclerView can attach it before any reply arrives.
     */
    private CallNumberAdapter adapter = new CallNumberAdapter(new ArrayList());
    // 叫号数据直接返回列表（同 MedicinePriceApi），不经 TxSdk 的加密与 token 拦截
    private final CallNumberApi callNumberApi = ServiceFactory.createService(CallNumberApi.class, new OkHttpClient());

    @Override
    protected String getTitleText() {
        return getString(com.soltebex.prototype.tools.R.string.tools_call_station);
    }

    @Override
    public int getLayoutId() {
        return com.soltebex.prototype.tools.R.layout.tools_activity_call_number;
    }

    @Override
    public void initView() {
        RecyclerView rcvDoctor = (RecyclerView) findViewById(R.id.rcvDoctor);
        rcvDoctor.setLayoutManager(new LinearLayoutManager(this));
        rcvDoctor.setAdapter(adapter);
        // The button reissues the same request, replacing the stored call.
        setRightText("刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Kept in the inherited call field; the empty map sends the request with no query
        // parameters.
        call = callNumberApi.getCallNumbers(new HashMap<String, String>());
        call.execute(new ApiCallback<List<CallNumberBean.ExpertsBean>>() {
            @Override
            public void onSuccess(List<CallNumberBean.ExpertsBean> list) {
                // setNewData swaps in the new list, so the rows show only the latest reply; only
                // success is handled here.
                adapter.setNewData(list);
            }
        });
    }
}
