/*
 * Shows one expert's profile: avatar, name, titles, an HTML introduction, a time value, and
 * grouped news. It also lets a logged-in user follow or unfollow the expert and open booking.
 * onCreate reads the expert id and optional date from the intent, resets the follow button, wires
 * views and starts two independent requests: one for the profile and one for the news groups. The
 * follow state is shared between cbLove's checked flag and the button background. Each follow or
 * unfollow call is chosen by that flag, and a successful change posts an AttentionChangedEvent.
 * Scrolling fades the toolbar background in over the height of the header block.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.common.event.AttentionChangedEvent;
import com.soltebex.prototype.appointment.dept.adapter.ExpertNewsAdapter;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.ExpertApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.ExpertNewsBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The router annotation maps the "doctor/detail" route to this activity.
 */
@Router("doctor/detail")
public class ExpertDetailActivity extends AppCompatActivity implements NestedScrollView.OnScrollChangeListener {

    @Nullable
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.cbLove)
    CheckBox cbLove;
    @BindView(R.id.wvIntro)
    WebView wvIntro;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLove)
    TextView tvLove;
    @BindView(R.id.iv_thumb)
    LinearLayout ivThumb;
    @BindView(R.id.svExpertDetail)
    NestedScrollView svExpertDetail;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rcvNews)
    RecyclerView rcvNews;
    @BindView(R.id.tvTeachTitle)
    TextView tvTeachTitle;
    @BindView(R.id.appointment_linearlayout)
    LinearLayout appointment;
    /**
     * Both start helpers overwrite this from the "expert_id" extra, which is null when the extra
     * is absent.
     */
    private String expertId = "";
    /**
     * Stays null until the profile request succeeds; attention, unfollow and register all check it
     * before use.
     */
    private ExpertBean expert;
    /**
     * toolbarHeight and thumbHeight stay 0 until the first layout pass measures them, and the
     * scroll listener is only attached after that.
     */
    private int toolbarHeight;
    private int thumbHeight;
    private String date = "";
    private ExpertNewsAdapter newsAdapter;

    private ArrayList<ExpertNewsBean> expertNews = new ArrayList<>();
    /**
     * Holds each news group's full list by group name, kept before the displayed copies are cut
     * down to three items.
     */
    private Map<String, List<NewsBean>> newsByName = new HashMap<>();

    public static void start(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("expert_id", expertId);
        context.startActivity(intent);
    }

    public static void startWithDate(Context context, String expertId, String date) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("expert_id", expertId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before updateLoveState reads the button background,
     * and the listeners and recycler must exist before loadData's callbacks fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_activity_expert_detail);
        ButterKnife.bind(this);
        expertId = getIntent().getStringExtra("expert_id");
        date = getIntent().getStringExtra("date");
        updateLoveState(false);
        initViews();
        loadData();
        // Scrolls the NestedScrollView back to the top, so the page opens at the header.
        svExpertDetail.fullScroll(View.FOCUS_UP);
    }

    private void initViews() {
        initListeners();
        initRecycler();
        initScrollListener();
    }

    private void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The checkbox cannot be tapped directly; it only mirrors the follow state, and taps on
        // the appointment layout decide which request to send.
        cbLove.setClickable(false);
        appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbLove.isChecked()) {
                    cancelAttention();
                } else {
                    attentionExpert();
                }
            }
        });
    }


    private void initRecycler() {
        rcvNews.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new ExpertNewsAdapter(expertNews);
        rcvNews.setAdapter(newsAdapter);
    }

    private void initScrollListener() {
        // The heights are only known after layout, so a one-shot global layout listener reads
        // them.
        ivThumb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs once, even though later layouts would
                // fire it again.
                ivThumb.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                thumbHeight = ivThumb.getHeight();
                toolbarHeight = toolbar.getMeasuredHeight();
                svExpertDetail.setOnScrollChangeListener(ExpertDetailActivity.this);
            }
        });
    }

    private void loadData() {
        // Without a logged-in user the profile is requested with an empty uid.
        String uid = TxUserManager.getUser() != null?TxUserManager.getUser().getUid() : "";
        ExpertApi.loadExpert(expertId, uid, new ApiCallback<HttpResult<ExpertBean>>(this) {
            @Override
            public void onSuccess(HttpResult<ExpertBean> result) {
                expert = result.getData();
                ImageConfigManager.getInstance().loadImage(ExpertDetailActivity.this,
                        new ImageOptionsBuilder()
                                .url(expert.getAvatar())
                                .imageView(ivAvatar)
                                .placeholder(R.drawable.ic_avatar_default)
                                .circle()
                                .build()
                );
                // Only an attention value of exactly 1 marks the expert as followed; any other
                // value leaves the unfollowed state set in onCreate.
                if (expert.getAttention() == 1) {
                    updateLoveState(true);
                }
                tvTitle.setText(expert.getName());
                String son_hos_expertTitle=expert.getTitle();
                // Null or empty titles become empty strings so the joined text never shows "null".
                // For example, title "A" and no teach title gives "A  ".
                if(TextUtils.isEmpty(son_hos_expertTitle)||son_hos_expertTitle.equals("")){
                    son_hos_expertTitle="";
                }
                String expertTeachTitle=expert.getTeach_title();
                if(TextUtils.isEmpty(expertTeachTitle)||expertTeachTitle.equals("")){
                    expertTeachTitle="";
                }
                tvTeachTitle.setText(son_hos_expertTitle + "  " + expertTeachTitle);
                // Empty content still loads an empty page, and the appointment layout is only made
                // visible when there is content.
                if(TextUtils.isEmpty(expert.getContent())){
                    wvIntro.loadData("","text/html; charset=UTF-8",null);
                }else {
                    wvIntro.loadData(expert.getContent(), "text/html; charset=UTF-8", null);
                    appointment.setVisibility(View.VISIBLE);
                }
                // Concatenating with an empty string turns any time value, null included, into
                // text.
                String time = expert.getTime()+"";
                tvTime.setText(time);
            }

            @Override
            public void onFailed(TxException e) {
                tvTitle.setText(R.string.appointment_no_expert_info);
            }
        });

        ExpertApi.loadExpertNews(expertId, new ApiCallback<HttpResult<List<ExpertNewsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ExpertNewsBean>> result) {
                // The list is cleared before refilling, so a repeated load does not duplicate
                // groups.
                expertNews.clear();
                for (ExpertNewsBean newsBean : result.getData()) {
                    // The full news list is stored before trimming, so newsByName keeps every item
                    // even though the displayed group gets a shorter copy.
                    newsByName.put(newsBean.getName(), newsBean.getNews());
                    // 每组只展示前3条
                    if (newsBean.getNews().size() > 3) {
                        List<NewsBean> news = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            news.add(newsBean.getNews().get(i));
                        }
                        newsBean.setNews(news);
                    }
                    expertNews.add(newsBean);
                }
                newsAdapter.setData(expertNews);
                newsAdapter.setNewsByCategory(newsByName);
                // result.getData() holds the same group objects whose news lists were just
                // replaced, so the adapter receives the trimmed lists here too; only newsByName
                // keeps the full ones.
                newsAdapter.setExpertNews(result.getData());
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }

    /**
     * Not logged in sends the user to login. A missing profile shows a try-later message.
     * Otherwise the request is sent through loadExpertSchedule with the expert's id.
     */
    private void attentionExpert() {
        if (!TxUserManager.isLogin()) {
            ToastUtil.show(R.string.login_first);
            RouteNavigator.openLoginNoStart();
        } else if (expert != null) {
            ExpertApi.loadExpertSchedule(expert.getId(), new ApiCallback<HttpResult>(this, false) {
                @Override
                public void onSuccess(HttpResult result) {
                    updateLoveState(true);
                    ToastUtil.show("");
                    EventBus.getDefault().post(new AttentionChangedEvent());
                }

                @Override
                public void onFailed(TxException e) {
                    // Result code 30091 still sets the followed state and shows the
                    // already-attention message. Any other failure resets to unfollowed and shows
                    // the exception's detail message.
                    if(e.getResultCode() == 30091){
                        updateLoveState(true);
                        ToastUtil.show(getString(R.string.appointment_expert_already_attention));
                    }else {
                        updateLoveState(false);
                        ToastUtil.show(e.getDetailMessage());
                    }
                }
            });
        } else {
            ToastUtil.show(getString(R.string.appointment_expert_try_later));
        }
    }

    /**
     * Mirrors attentionExpert, sending loadExpertStatus; a failure only shows the message and
     * leaves the current state unchanged.
     */
    private void cancelAttention() {
        if (!TxUserManager.isLogin()) {
            ToastUtil.show(R.string.login_first);
            RouteNavigator.openLoginNoStart();
        } else if (expert != null) {
            ExpertApi.loadExpertStatus(expert.getId(), new ApiCallback<HttpResult>(this, false) {
                @Override
                public void onSuccess(HttpResult result) {
                    updateLoveState(false);
                    ToastUtil.show("");
                    EventBus.getDefault().post(new AttentionChangedEvent());
                }

                @Override
                public void onFailed(TxException e) {
                    ToastUtil.show(e.getDetailMessage());
                }
            });
        } else {
            ToastUtil.show(getString(R.string.appointment_expert_try_later));
        }
    }

    private void updateLoveState(boolean isAttention) {
        // The cast requires the layout's background to be a GradientDrawable, or a
        // ClassCastException is thrown. Its fill is switched between orange and transparent to
        // show the state.
        GradientDrawable drawable = (GradientDrawable) appointment.getBackground();
        if (isAttention) {
            drawable.setColor(getResources().getColor(R.color.bg_btn_orange));
        } else {
            drawable.setColor(getResources().getColor(R.color.transparent));
        }
        cbLove.setChecked(isAttention);
        if (isAttention) {
            tvLove.setText("");
        } else {
            tvLove.setText("");
        }
    }

    /**
     * ButterKnife routes tvRegister clicks here; booking opens with an empty first argument and
     * needs the loaded expert.
     */
    @OnClick(R.id.tvRegister)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRegister:
                if (expert == null) {
                    ToastUtil.show(R.string.appointment_expert_try_later);
                } else {
                    ScheduleActivity.start(this, "", expert);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Alpha grows with scroll as 255 × scrollY / thumbHeight until scrollY passes thumbHeight −
     * toolbarHeight, then jumps to fully opaque. With thumbHeight 600 and toolbarHeight 100:
     * scrollY 250 gives alpha 106, scrollY 500 gives 212, and 501 gives 255.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 0) {
            toolbar.setBackgroundColor(Color.argb(0, 0, 156, 255));
        }
        else if (scrollY > 0 && scrollY <= thumbHeight - toolbarHeight) { // 滑动距离小于banner图的高度时，背景透明度渐变
            float scale = (float) scrollY / thumbHeight;
            float alpha = 255 * scale;
            // 只是layout背景透明
            toolbar.setBackgroundColor(Color.argb((int) alpha, 0, 156, 255));
        } else {
            toolbar.setBackgroundColor(Color.argb(255, 0, 156, 255));
        }
    }
}
