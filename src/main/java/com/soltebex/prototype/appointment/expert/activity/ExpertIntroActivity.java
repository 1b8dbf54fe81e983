/*
 * Shows an expert's avatar, name, title and summary from an ExpertBean passed as the "expert"
 * parcelable extra. The layout id and screen title are supplied through BaseTitleActivity hooks.
 * initView reads the extra and fills the bound views, so it needs both the extra and the
 * ButterKnife binding made in onCreate. initData does nothing.
 */
package com.soltebex.prototype.appointment.expert.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.model.ExpertBean;

public class ExpertIntroActivity extends BaseTitleActivity {

    @BindView(R.id.tv_expert_intro)
    @Nullable
    TextView tvExpertIntro;
    @BindView(R.id.ivIntroAvatar)
    RoundedImageView ivIntroAvatar;
    @BindView(R.id.tvIntroName)
    TextView tvIntroName;
    @BindView(R.id.tvIntroTitle)
    TextView tvIntroTitle;

    /**
     * Set only in initView from the intent; nothing here refreshes it later.
     */
    ExpertBean expert;


    @Override
    public int getLayoutId() { return R.layout.appointment_activity_expert_intro; }

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_doctors_intro);
    }

    @Override
    public void initView() {
        // Precondition: the "expert" extra is present, otherwise expert is null and getAvatar
        // throws NullPointerException.
        expert = (ExpertBean) getIntent().getParcelableExtra("expert");
        // The avatar loads with a cross-fade into the rounded image view.
        ImageConfigManager.getInstance().loadImage(
                ExpertIntroActivity.this,
                new ImageOptionsBuilder()
                        .url(expert.getAvatar())
                        .imageView(ivIntroAvatar)
                        .crossFade(true)
                        .build()
        );
        tvIntroName.setText(expert.getName());
        tvIntroTitle.setText(expert.getTitle());
        // The binding marks tvExpertIntro optional, so the layout must still contain
        // tv_expert_intro for this call to succeed.
        tvExpertIntro.setText(expert.getSummary());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; view fields are null until this call returns.
        ButterKnife.bind(this);
    }
}
