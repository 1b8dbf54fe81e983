/*
 * Department home screen. start passes a department id, and loadData fetches the department detail
 * with it and fills the title, the introduction and two lists. The click handlers open the full
 * introduction or the department's expert list. The experts and news lists are created once and
 * shared with their adapters, so each load refreshes them in place and then notifies the adapters.
 * Taps are ignored until a load has succeeded and set detail.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.dept.adapter.DeptNewsAdapter;
import com.soltebex.prototype.appointment.dept.adapter.DoctorAdapter;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.appointment.expert.activity.ExpertListActivity;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.DeptApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;

/**
 * 科室主页：简介（点击看全文）、科室医生（全部 -> 专家列表）、科室资讯（更多 -> 资讯分类）
 */
@Router("dept/detail")
public class DeptDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Extra key written by start and read back in loadData through getStringParam.
     */
    private static final String EXTRA_DEPT_ID = "deptId";

    private TextView tvDeptIntro;

    /**
     * Stays null until the first successful response; onClick checks it before using it.
     */
    private DeptDetailBean detail;
    private ArrayList<DeptDetailBean.ExpertsBean> experts = new ArrayList<>();
    private ArrayList<DeptDetailBean.NewsBean> news = new ArrayList<>();
    private DoctorAdapter doctorAdapter;
    private DeptNewsAdapter newsAdapter;

    public static void start(Context context, String deptId) {
        context.startActivity(new Intent(context, DeptDetailActivity.class).putExtra(EXTRA_DEPT_ID, deptId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_dept_detail;
    }

    @Override
    public void initView() {
        tvDeptIntro = (TextView) findViewById(R.id.tvDeptIntro);
        tvDeptIntro.setOnClickListener(this);
        findViewById(R.id.tvExpertsAll).setOnClickListener(this);
        RecyclerView rcvExperts = (RecyclerView) findViewById(R.id.rcvExperts);
        RecyclerView rcvNews = (RecyclerView) findViewById(R.id.rcvNews);
        // The adapter holds this same experts list, so experts.get(position) in the click handler
        // is the row that was tapped.
        doctorAdapter = new DoctorAdapter(experts);
        doctorAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExpertDetailActivity.start(DeptDetailActivity.this, experts.get(position).getExpert_id());
            }
        });
        rcvExperts.setLayoutManager(new LinearLayoutManager(this));
        rcvExperts.addItemDecoration(new DividerItemDecoration(this));
        rcvExperts.setAdapter(doctorAdapter);
        newsAdapter = new DeptNewsAdapter(news);
        // The news adapter gets the same list through both the constructor and setNews.
        newsAdapter.setNews(news);
        rcvNews.setLayoutManager(new LinearLayoutManager(this));
        rcvNews.setAdapter(newsAdapter);
    }

    @Override
    public void loadData() {
        call = DeptApi.loadDeptDetail(getStringParam(EXTRA_DEPT_ID), new ApiCallback<HttpResult<DeptDetailBean>>(this) {
            @Override
            public void onSuccess(HttpResult<DeptDetailBean> result) {
                detail = result.getData();
                setTitle(detail.getDept_name());
                // A null intro is shown as empty text instead of being passed to Html.fromHtml.
                tvDeptIntro.setText(Html.fromHtml(detail.getIntro() == null ? "" : detail.getIntro()));
                // The lists are cleared and refilled rather than replaced, because the adapters
                // keep references to these exact list objects.
                experts.clear();
                if (detail.getExperts() != null) {
                    experts.addAll(detail.getExperts());
                }
                doctorAdapter.notifyDataSetChanged();
                news.clear();
                if (detail.getNews() != null) {
                    news.addAll(detail.getNews());
                }
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException e) {
                // On failure the error text takes the place of the introduction and detail keeps
                // its old value, so clicks stay ignored if no load has succeeded yet.
                tvDeptIntro.setText(e.getDetailMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (detail == null) {
            return;
        }
        if (view.getId() == R.id.tvDeptIntro) {
            DeptIntroActivity.start(this, detail.getDept_name(), detail.getIntro());
        } else if (view.getId() == R.id.tvExpertsAll) {
            // Passes the experts list as filled by the last successful load.
            ExpertListActivity.start(this, detail.getDept_name(), experts);
        }
    }
}
