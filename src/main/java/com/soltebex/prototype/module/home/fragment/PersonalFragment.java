/*
 * Drives the personal tab: a profile header whose name and avatar follow the logged-in user, a
 * menu whose entries each open a screen through RouteNavigator, and a toolbar that turns opaque as
 * the page scrolls. initView reads the current user, registers for EventBus events, fills the
 * header and arms the scroll effect. Login changes arrive as LoginSuccessEvent and profile edits
 * as ResultEvent, and both update the cached user and the header. An avatar upload finished in
 * another screen returns through onActivityResult and is reposted as a ResultEvent, so the header
 * refreshes through that same path.
 */
package com.soltebex.prototype.module.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.prototype.login.event.LoginSuccessEvent;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils_ui.scrollview.ObservableScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment implements ObservableScrollView.OnScrollChangedListener {

    @BindView(R.id.fm_personal_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.sv_personal)
    ObservableScrollView svPersonal;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    /**
     * Both heights stay 0 until the first layout pass measures them in initScrollZoom, and
     * onScrollChanged reads them.
     */
    private int toolbarHeight;
    private int thumbHeight;
    /**
     * Cached logged-in user, or null when logged out; it is refreshed on login events and read by
     * updateUserInfo and the step entry.
     */
    private TxUser currentUser;

    /**
     * Request code matched in onActivityResult for results whose extras carry result_type and
     * result_string.
     */
    private static final int SCAN_REQUEST_CODE = 999;


    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // registerEventBus runs before the header is filled, so login or profile events posted
        // later reach this fragment.
        currentUser = TxUserManager.getUser();
        registerEventBus();
        updateUserInfo();
        initScrollZoom();
    }

    private void updateUserInfo() {
        // Logged in: show the nickname, or when it is empty a prompt to set one plus the edit
        // icon. Logged out: show the login text and hide the edit icon.
        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getNick_name())) {
                tvName.setText(currentUser.getNick_name());
            } else {
                tvName.setText("设置个人昵称");
                ivEdit.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            }
            // With no avatar URL, the default drawable's resource id is passed as a string in
            // place of a URL.
            ImageConfigManager.getInstance().loadImage(getActivity(), new ImageOptionsBuilder()
                    .url(TextUtils.isEmpty(currentUser.getAvatar()) ? String.valueOf(R.drawable.ic_avatar_default) : currentUser.getAvatar())
                    .imageView(ivAvatar).defaults()
                    .build());
        } else {
            tvName.setText(R.string.login_common_login);
            ivEdit.setVisibility(View.GONE);
            ImageConfigManager.getInstance().loadImage(getActivity(), new ImageOptionsBuilder()
                    .url(String.valueOf(R.drawable.ic_avatar_default))
                    .imageView(ivAvatar).defaults()
                    .build());
        }
    }

    private void initScrollZoom() {
        svPersonal.setScrollViewListener(this);
        // Heights are zero before layout, so they are read in a one-shot layout listener that
        // removes itself on its first call.
        ivThumb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivThumb.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                thumbHeight = ivThumb.getHeight();
                toolbarHeight = toolbar.getMeasuredHeight();
                // The zoom view is handed to the scroll view only after the heights are known.
                svPersonal.setDropZoomView(ivThumb);
            }
        });
    }

    @OnClick({R.id.tvName, R.id.llInfo, R.id.ivEdit,
            R.id.llFeeMenzhen, R.id.llFeeInHospital,
            R.id.tvCheck, R.id.tvExamine, R.id.tvPhysical,
            R.id.sivAppintmentRecord, R.id.sivMedicineRecord, R.id.sivDoctor,
            R.id.sivFamily, R.id.sivCard, R.id.sivAdvice, R.id.sivStep,
            R.id.ivCode, R.id.ivSetting})
    public void onClick(View v) {
        switch (v.getId()) {
            // Name and info require login; otherwise the login screen opens instead.
            case R.id.tvName:
                if (TxUserManager.isLogin())
                    RouteNavigator.openNickDialog();
                else
                    RouteNavigator.openLoginNoStart();
                break;
            case R.id.llInfo:
                if (TxUserManager.isLogin())
                    RouteNavigator.openPersonInfo();
                else
                    RouteNavigator.openLoginNoStart();
                break;
            // The edit icon opens the nickname dialog with no login check, because updateUserInfo
            // shows it only for a logged-in user without a nickname.
            case R.id.ivEdit:
                RouteNavigator.openNickDialog();
                break;
            case R.id.llFeeMenzhen:
                RouteNavigator.openOutpatientRecord();
                break;
            case R.id.llFeeInHospital:
                RouteNavigator.openInHospitalFee();
                break;
            case R.id.tvPhysical:
                RouteNavigator.openPhysical();
                break;
            case R.id.tvExamine:
                RouteNavigator.openExamine();
                break;
            case R.id.tvCheck:
                RouteNavigator.openCheck();
                break;
            case R.id.sivAppintmentRecord:
                RouteNavigator.openAppointmentRecordFor(null);
                break;
            case R.id.sivDoctor:
                RouteNavigator.openMyDoctor();
                break;
            case R.id.sivAdvice:
                RouteNavigator.openAdvice();
                break;
            case R.id.sivMedicineRecord:
                RouteNavigator.openMedicineRecord();
                break;
            case R.id.sivFamily:
                RouteNavigator.openFamilyList();
                break;
            case R.id.sivCard:
                RouteNavigator.openCardManage();
                break;
            case R.id.sivStep:
                // A logged-in user without a nickname is sent to the nickname dialog first.
                // Everyone else, including logged-out users, goes straight to the step screen.
                if (TxUserManager.isLogin() && TextUtils.isEmpty(currentUser.getNick_name())) {
                    RouteNavigator.openNickDialog();
                } else {
                    RouteNavigator.openStep();
                }
                break;
            case R.id.ivCode:
                RouteNavigator.openQrcode();
                break;
            case R.id.ivSetting:
                RouteNavigator.openSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode == -1) {
            if (requestCode == SCAN_REQUEST_CODE && data != null) {

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // getInt yields 0 when result_type is absent, so such a result shows nothing. Type
                // 1 shows the scanned text and type 2 an error message.
                if (bundle.getInt("result_type") == 1) {
                    showToast(bundle.getString("result_string"));
                } else if (bundle.getInt("result_type") == 2) {
                    showToast(getString(R.string.setting_qrcode_error));
                }
            }
            // For request 200, the intent's action carries a value that is passed to
            // TxUserManager.getDetail. On success that value is posted as a ResultEvent with code
            // 0, which onUpdateInfoEvent stores as the avatar.
            if (requestCode == 200 && data != null && !TextUtils.isEmpty(data.getAction())) {
                TxUserManager.getDetail(data.getAction(), new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        ToastUtil.show(getString(R.string.setting_upload_avatar_success));
                        EventBus.getDefault().post(new ResultEvent(0, data.getAction()));
                    }

                    @Override
                    public void onFailed(TxException e) {
                        ToastUtil.show(e.getDetailMessage());
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // On login the fresh user is cached and the family list is fetched. The first family's pid
        // is saved as a string under current_pid, and the whole list replaces the local copy; a
        // failed fetch is ignored. On logout the cache is cleared.
        if (event.getLoggedIn()) {
            currentUser = TxUserManager.getUser();

            FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<FamilyBean>> model) {
                    SpUtils.put(getActivity(), "current_pid", model.getData().get(0).getPid() + "");
                    FamilyDao.replaceFamilies(model.getData());
                }

                @Override
                public void onFailed(TxException e) {

                }
            });

        } else {
            currentUser = null;
        }
        // Runs in both branches so the header matches the new login state.
        updateUserInfo();
    }

    /**
     * Unlike onLoginSuccess this uses EventBus's default posting thread, yet it touches views, so
     * ResultEvent has to be posted from the main thread.
     */
    @Subscribe
    public void onUpdateInfoEvent(ResultEvent event) {
        // The user is reread from TxUserManager, edited and saved back. Code 0 carries a new
        // avatar URL, code 1 a new nickname, and any other code is ignored.
        TxUser user = TxUserManager.getUser();
        switch (event.getCode()) {
            case 0:
                user.setAvatar(event.getText());
                TxUserManager.setUser(user);
                ImageConfigManager.getInstance().loadImage(getActivity(), new ImageOptionsBuilder()
                        .url(user.getAvatar())
                        .imageView(ivAvatar).defaults()
                        .build());
                break;
            case 1:
                user.setNick_name(event.getText());
                TxUserManager.setUser(user);
                // Once a nickname exists the edit icon is hidden, in line with updateUserInfo,
                // which shows it only for an empty nickname.
                ivEdit.setVisibility(View.GONE);
                tvName.setText(user.getNick_name());
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView,
                                int x, int y, int oldx, int oldy) {
        // Alpha grows with the scroll offset. With thumbHeight 600 and toolbarHeight 150, y = 300
        // gives scale 0.5 and alpha 127, y = 450 gives 191, and any larger y sets 255.
        if (y <= 0) { // 滑动到最顶部
            toolbar.setBackgroundColor(Color.argb(0, 35, 140, 235));
        } else if (y > 0 && y <= thumbHeight - toolbarHeight) { //滑动距离小于banner图的高度
            float scale = (float) y / thumbHeight;
            float alpha = (255 * scale);
            toolbar.setBackgroundColor(Color.argb((int) alpha, 35, 140, 235));
        } else {    //滑动到banner下面设置普通颜色
            toolbar.setBackgroundColor(Color.argb(255, 35, 140, 235));
        }
    }
}
