/*
 * Shows one physical-examination report: a header with card, name, date, number and unit, and
 * three pages in a ViewPager. start packs the check number and an optional date into extras, and
 * initView reads them back and hides the content. loadData then picks the by-id request or the
 * number-and-date request, depending on whether a date is present. On success it fills the header,
 * builds three fragments and attaches them to the SlidingTabLayout. On failure, or when the title
 * is missing, showEmpty shows a message that retries on tap. Three RadioButtons mirror the current
 * page through updateTabSelection, which tab selects, page changes and button clicks all call.
 */
package com.soltebex.prototype.report.physical.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.R2;
import com.soltebex.prototype.report.physical.fragment.DetailFragment;
import com.soltebex.prototype.report.physical.fragment.ResultFragment;
import com.soltebex.prototype.report.physical.fragment.SuggestionFragment;
import com.soltebex.txutils.network.api.PhysicalApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PhysicalDetailBean;

import java.util.ArrayList;

public class PhysicalDetailActivity extends BaseTitleActivity {

    /**
     * Extra keys are shared by start, which writes them, and initView, which reads them back.
     */
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_DATE = "extra_date";

    @BindView(R2.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvPhysicalNum)
    TextView tvPhysicalNum;
    @BindView(R2.id.tvPhysicalDate)
    TextView tvPhysicalDate;
    @BindView(R2.id.tvUnitNum)
    TextView tvUnitNum;
    @BindView(R2.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R2.id.tlCate)
    SlidingTabLayout tlCate;
    @BindView(R2.id.vpDetail)
    ViewPager vpDetail;
    @BindView(R2.id.tv_physical_detail)
    RadioButton tvPhysicalDetail;
    @BindView(R2.id.tv_physical_result)
    RadioButton tvPhysicalResult;
    @BindView(R2.id.tv_physical_suggestion)
    RadioButton tvPhysicalSuggestion;
    @BindView(R2.id.llContent)
    LinearLayout llContent;
    @BindView(R2.id.ivEmpty)
    TextView tvEmpty;

    private DetailFragment detailFragment;
    private ResultFragment resultFragment;
    private SuggestionFragment suggestionFragment;

    /**
     * Pages in tab order, filled in onSuccess and handed to the tab layout with tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in page order: index 0 goes with the detail fragment, 1 with the summary and 2 with
     * the suggestion. updateTabSelection and onViewClicked use the same indices.
     */
    private String[] tabTitles = new String[]{"详细数据", "体检结果", "医生建议"};

    private String number;
    private String date;

    public static void start(Context context, String number, String date) {
        Intent intent = new Intent(context, PhysicalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER, number);
        // A null or empty date is left out of the extras, so initView reads null and loadData
        // falls back to the by-id request.
        if (!TextUtils.isEmpty(date))
            bundle.putString(EXTRA_DATE, date);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, String number) {
        // Passes an empty date, which start leaves out, so the detail is fetched by number alone.
        start(context, number, "");
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_title_physical_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_physical_detail;
    }

    @Override
    public void initView() {
        // INVISIBLE keeps the content's layout space while hiding it until a successful load.
        llContent.setVisibility(View.INVISIBLE);
        number = getIntent().getStringExtra(EXTRA_NUMBER);
        date = getIntent().getStringExtra(EXTRA_DATE);
    }

    @Override
    public void loadData() {
        ApiCallback<HttpResult<PhysicalDetailBean>> callback = new ApiCallback<HttpResult<PhysicalDetailBean>>(this) {
            @Override
            public void onSuccess(HttpResult<PhysicalDetailBean> result) {
                PhysicalDetailBean detailBean = result.getData();

                // A response without a title counts as no data, so nothing below reads a null
                // title.
                if (detailBean.getTitle() == null) {
                    showEmpty(PhysicalDetailActivity.this.getString(R.string.common_no_data));
                } else {
                    // Highlights the first button to match the pager's starting page.
                    updateTabSelection(0);

                    PhysicalDetailBean.TitleBean title = detailBean.getTitle();
                    tvCardNum.setText(title.getCard_number());
                    tvName.setText(title.getName());
                    tvPhysicalDate.setText(title.getCheck_date());
                    tvPhysicalNum.setText("体检编号：" + title.getCheck_number());
                    tvUnitName.setText(title.getUnit_name());
                    tvUnitNum.setText(title.getUnit_number());
                    // The detail page gets the report list, while the result and suggestion pages
                    // get single fields of the title.
                    detailFragment = DetailFragment.newInstance(detailBean.getReport());
                    resultFragment = ResultFragment.newInstance(title.getPhysical_summary());
                    suggestionFragment = SuggestionFragment.newInstance(title.getSuggestion());
                    fragments.add(detailFragment);
                    fragments.add(resultFragment);
                    fragments.add(suggestionFragment);
                    // Runs after all three fragments are added, because the tab layout takes the
                    // fragment list together with the titles.
                    tlCate.setViewPager(vpDetail, tabTitles, PhysicalDetailActivity.this, fragments);
                    llContent.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // Tab taps and swipes both call updateTabSelection, so the buttons follow the
                    // page whichever way it changed.
                    tlCate.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            updateTabSelection(position);
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                    vpDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            updateTabSelection(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    llContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(TxException e) {
                showEmpty(e.getDetailMessage());
            }
        };
        // A null or empty date means start was given only a number, so the by-id request is used;
        // otherwise both values identify the report.
        if (TextUtils.isEmpty(date)) {
            PhysicalApi.getPhysicalDetailById(number, callback);
        } else {
            PhysicalApi.getPhysicalDetail(number, date, callback);
        }
    }

    /**
     * Checks exactly one of the three buttons and gives it the selected color, and greys the other
     * two. Any index other than 0 or 1 selects the third button; for example, 5 highlights the
     * suggestion button.
     */
    private void updateTabSelection(int index) {
        if (index == 0) {
            tvPhysicalDetail.setChecked(true);
            tvPhysicalResult.setChecked(false);
            tvPhysicalSuggestion.setChecked(false);
            tvPhysicalDetail.setTextColor(Color.parseColor("#238ceb"));
            tvPhysicalResult.setTextColor(Color.parseColor("#b7b7b7"));
            tvPhysicalSuggestion.setTextColor(Color.parseColor("#b7b7b7"));
        } else if (index == 1) {
            tvPhysicalDetail.setChecked(false);
            tvPhysicalResult.setChecked(true);
            tvPhysicalSuggestion.setChecked(false);
            tvPhysicalDetail.setTextColor(Color.parseColor("#b7b7b7"));
            tvPhysicalResult.setTextColor(Color.parseColor("#238ceb"));
            tvPhysicalSuggestion.setTextColor(Color.parseColor("#b7b7b7"));
        } else {
            tvPhysicalDetail.setChecked(false);
            tvPhysicalResult.setChecked(false);
            tvPhysicalSuggestion.setChecked(true);
            tvPhysicalDetail.setTextColor(Color.parseColor("#b7b7b7"));
            tvPhysicalResult.setTextColor(Color.parseColor("#b7b7b7"));
            tvPhysicalSuggestion.setTextColor(Color.parseColor("#238ceb"));
        }
    }

    /**
     * GONE removes the content from the layout entirely. A tap on the message calls loadData,
     * which sends the same request again.
     */
    private void showEmpty(String message) {
        llContent.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(message);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler to this activity; those fields
        // are null until this has run.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.tv_physical_detail, R2.id.tv_physical_result, R2.id.tv_physical_suggestion})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_physical_detail) {
            updateTabSelection(0);
            vpDetail.setCurrentItem(0);
        } else if (id == R.id.tv_physical_result) {
            updateTabSelection(1);
            vpDetail.setCurrentItem(1);
        } else if (id == R.id.tv_physical_suggestion) {
            updateTabSelection(2);
            vpDetail.setCurrentItem(2);
        }
    }
}
