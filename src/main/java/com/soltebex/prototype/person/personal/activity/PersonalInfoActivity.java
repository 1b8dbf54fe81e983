/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real-name certification, gender,
 * phone and linked QQ, WeChat and Weibo accounts. initView fills each row from the inherited user
 * object and the local account store. Row clicks route through onClick to edit screens, the avatar
 * picker or the third-party bind flow. Edit screens and the avatar upload report back as
 * ResultEvent posts, which onUpdateInfoEvent writes into the stored user via TxUserManager and
 * shows in the matching row. Binding runs login, then onAuthorized, then a server call, then a
 * local AccountBean save; unbinding runs a server call, a local delete and an SDK account removal,
 * and both end in updateBindStatus.
 */
package com.soltebex.prototype.person.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.login.helper.LoginApi;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.AccountDbUtils;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api2.UserApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.AccountBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxFile;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.avatar.AvatarPicker;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reachable by the router path person/info. It implements LoginApi.AuthCallback so that a
 * third-party login started in bindOrUnbindPlatform comes back to onAuthorized here.
 */
@Router("person/info")
public class PersonalInfoActivity extends BaseLoginTitleActivity implements LoginApi.AuthCallback {

    @BindView(R.id.sivAvatar)
    SettingItemView sivAvatar;
    @BindView(R.id.sivNick)
    SettingItemView sivNick;
    @BindView(R.id.sivCertification)
    SettingItemView sivCertification;
    @BindView(R.id.sivSex)
    SettingItemView sivSex;
    @BindView(R.id.sivPhone)
    SettingItemView sivPhone;
    @BindView(R.id.siv_wechat)
    SettingItemView sivWechat;
    @BindView(R.id.siv_qq)
    SettingItemView sivQq;
    @BindView(R.id.siv_weibo)
    SettingItemView sivWeibo;

    /**
     * Local source keys under which linked accounts are stored in AccountDbUtils.
     * normalizePlatformName maps the SDK platform names onto these keys, and unbindPlatform maps
     * them back to SDK platforms.
     */
    private final String qqKey = "qq";
    private final String weiboKey = "weibo";
    private final String wechatKey = "wechat";

    /**
     * Created in initView with this activity as its callback, so it exists before any bind row can
     * be clicked.
     */
    private LoginApi loginPresenter;

    @Override
    protected String getTitleText() {
        return getString(R.string.common_personal_info);
    }

    @Override
    public int getLayoutId() {
        // Without registerEventBus the @Subscribe method below never receives ResultEvent updates
        // from the edit screens.
        setLoginCheckEnabled(true);
        registerEventBus();
        return R.layout.person_activity_personal_info;
    }

    @Override
    public void initView() {
        // Fallback when the user has no avatar: the id of the male avatar drawable, turned into
        // text, is passed as the image url.
        String avatar = String.valueOf(R.drawable.ic_avatar_male);

        if (!TextUtils.isEmpty(user.getAvatar())) {
            avatar = user.getAvatar();
        }
        //头像
        sivAvatar.getIvRightIcon().setVisibility(View.VISIBLE);
        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder().url(avatar).imageView(sivAvatar.getIvRightIcon()).circle().build());
        //昵称
        sivNick.setRightText(emptyIfNull(user.getNick_name()));
        //认证
        if (isCertified()) {
            sivCertification.setRightText("已认证");
            sivCertification.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
        } else {
            sivCertification.setRightText("未认证");
            sivCertification.getTvRightTitle().setTextColor(getResources().getColor(R.color.gray));
        }
        // With no phone the row shows the unbound label in gray; otherwise it shows a masked
        // number from PhoneValidator in the bound color.
        if (TextUtils.isEmpty(user.getPhone())) {
            sivPhone.getTvRightTitle().setText(getString(R.string.person_unbind));
            sivPhone.getTvRightTitle().setTextColor(getResources().getColor(R.color.gray));
        } else {
            sivPhone.setRightText(PhoneValidator.getInstance().maskPhone(user.getPhone()));
            sivPhone.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
        }

        updateSexView();

        loginPresenter = new LoginApi();
        loginPresenter.setCallback(this);

        updateBindStatus();
    }

    /**
     * Maps the gender code to a label. Empty clears the row, 0 gives female and 1 gives male, each
     * with two trailing spaces. Any other code leaves the row text as it was.
     */
    private void updateSexView() {
        //性别
        String sex = user.getGender();
        if (TextUtils.isEmpty(sex)) {
            sivSex.setRightText("");
        } else {
            //0为女性，1为男性
            if (sex.equals("0")) {
                sivSex.setRightText(getString(R.string.common_sex_female) + "  ");
            } else if (sex.equals("1")) {
                sivSex.setRightText(getString(R.string.common_sex_male) + "  ");
            }
        }
    }

    /**
     * Looks up each of the three source keys in the local account store and shows bound or unbound
     * with the matching color. The rows therefore follow the stored records, which is why every
     * bind or unbind ends by calling this.
     */
    private void updateBindStatus() {
        if (AccountDbUtils.findBySource(qqKey) != null) {
            sivQq.getTvRightTitle().setText(getString(R.string.person_binded));
            sivQq.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
        } else {
            sivQq.getTvRightTitle().setText(getString(R.string.person_unbind));
            sivQq.getTvRightTitle().setTextColor(getResources().getColor(R.color.gray));
        }
        if (AccountDbUtils.findBySource(wechatKey) != null) {
            sivWechat.getTvRightTitle().setText(getString(R.string.person_binded));
            sivWechat.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
        } else {
            sivWechat.getTvRightTitle().setText(getString(R.string.person_unbind));
            sivWechat.getTvRightTitle().setTextColor(getResources().getColor(R.color.gray));
        }
        if (AccountDbUtils.findBySource(weiboKey) != null) {
            sivWeibo.getTvRightTitle().setText(getString(R.string.person_binded));
            sivWeibo.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
        } else {
            sivWeibo.getTvRightTitle().setText(getString(R.string.person_unbind));
            sivWeibo.getTvRightTitle().setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Maps null or empty text to an empty string and returns any other text as it is.
     */
    private String emptyIfNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public void initData() {

    }

    /**
     * All seven rows share this handler, which picks the branch by view id. The sex row is not
     * listed, so tapping it does nothing here.
     */
    @OnClick({R.id.sivAvatar, R.id.sivNick, R.id.sivCertification, R.id.sivPhone,
            R.id.siv_wechat, R.id.siv_qq, R.id.siv_weibo})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sivAvatar) {
            // The picker is started from this activity, so its upload result arrives in
            // onActivityResult.
            AvatarPicker.getInstance().quality(100)
                    .start(this);
        } else if (id == R.id.sivNick) {
            editNickname();
        } else if (id == R.id.sivCertification) {
            openCertification();
        } else if (id == R.id.sivPhone) {
            modifyPhone();
        } else if (id == R.id.siv_wechat) {
            bindOrUnbindPlatform(Wechat.NAME);
        } else if (id == R.id.siv_qq) {
            bindOrUnbindPlatform(QQ.NAME);
        } else if (id == R.id.siv_weibo) {
            bindOrUnbindPlatform(SinaWeibo.NAME);
        }
    }

    /**
     * Passes the current nickname only when there is one, so the editor starts from it; otherwise
     * the editor opens empty.
     */
    private void editNickname() {
        if (TextUtils.isEmpty(user.getNick_name())) {
            RouteNavigator.openNickEdit();
        } else {
            RouteNavigator.openNickEditWith(user.getNick_name());
        }
    }

    /**
     * The certificate screen opens prefilled only when both name and card number are present; if
     * either is missing, the blank form opens.
     */
    private void openCertification() {
        if (!TextUtils.isEmpty(user.getName()) && !TextUtils.isEmpty(user.getCard_number())) {
            RouteNavigator.openCertificateWithName(user.getName(), user.getCard_number());
        } else {
            RouteNavigator.openCertificate();
        }
    }

    /**
     * Mode 0 is used when no phone is on file and mode 1 when one exists.
     */
    private void modifyPhone() {
        if (TextUtils.isEmpty(user.getPhone())) {
            ModifyPhoneActivity.start(this, 0);
        } else {
            ModifyPhoneActivity.start(this, 1);
        }
    }

    @Override
    public void onAuthorized(Platform platform) {
        // The SDK reports its own platform name, for example Wechat. It is normalized to wechat so
        // that the saved record matches the key updateBindStatus looks up.
        bindPlatform(normalizePlatformName(platform.getName()), platform.getDb());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 1 and 2 the TxFile in the result extra is reposted as a code 0
        // ResultEvent. This activity's own subscriber then saves the new avatar url and reloads
        // the image.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 2) {
                TxFile file = (TxFile) data.getSerializableExtra("result");
                if (file != null) {
                    showToast("头像上传成功");
                    EventBus.getDefault().post(new ResultEvent(0, file.getImg()));
                }
            }
        } else if (resultCode == 99) {
            // Result code 99 carries the error text under result_error, which is appended to the
            // failure toast; without an intent no toast appears.
            if (data != null) {
                showToast("头像上传失败，" + data.getStringExtra("result_error"));
            }
        }
    }

    /**
     * Takes the SDK platform name. A stored record under the normalized key means the account is
     * bound, so a confirm dialog guards the unbind. Otherwise the raw SDK name goes to LoginApi,
     * whose success comes back through onAuthorized.
     */
    private void bindOrUnbindPlatform(String platform) {
        final AccountBean account = AccountDbUtils.findBySource(normalizePlatformName(platform));
        if (account != null) {
            new AlertDialog.Builder(this).setTitle("温馨提示")
                    .setMessage("确定要解除绑定吗？")
                    .setNegativeButton(R.string.person_cancel, null)
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            unbindPlatform(account);
                        }
                    }).show();
        } else {
            loginPresenter.setPlatformName(platform);
            loginPresenter.login(this);
        }
    }

    /**
     * Sends the SDK user id and token to the server under the local source key. The AccountBean is
     * saved locally and the rows are refreshed only after the server accepts. A failed call leaves
     * the row unbound and shows the error detail.
     */
    private void bindPlatform(final String source, final PlatformDb db) {
        ServiceFactory.createService(UserApi.class)
                .bindThirdParty(source, db.getUserId(), db.getToken())
                .execute(new ApiCallback<HttpResult>(true) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        AccountBean account = new AccountBean();
                        account.setSource(source);
                        account.setUnion_id(db.getUserId());
                        account.setToken(db.getToken());
                        AccountDbUtils.saveAccount(account);
                        updateBindStatus();
                    }

                    @Override
                    public void onFailed(TxException e) {
                        ToastUtil.show(e.getDetailMessage());
                    }
                });
    }

    /**
     * The server unbind uses the stored source, union id and token. On success the local record is
     * deleted first, and then the cached account of the matching SDK platform is removed. A source
     * outside the three keys only loses its local record.
     */
    private void unbindPlatform(final AccountBean account) {
        ServiceFactory.createService(UserApi.class)
                .unbindThirdParty(account.getSource(), account.getUnion_id(), account.getToken())
                .execute(new ApiCallback<HttpResult>(true) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        AccountDbUtils.deleteBySource(account.getSource());
                        if (account.getSource().equals(qqKey)) {
                            ShareSDK.getPlatform(QQ.NAME).removeAccount(true);
                        } else if (account.getSource().equals(wechatKey)) {
                            ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
                        } else if (account.getSource().equals(weiboKey)) {
                            ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
                        }
                        updateBindStatus();
                    }

                    @Override
                    public void onFailed(TxException e) {
                        ToastUtil.show(e.getDetailMessage());
                    }
                });
    }

    /**
     * Maps SDK names to local keys; for example, SinaWeibo becomes weibo. Names already in local
     * form, and unknown names, pass through unchanged.
     */
    private String normalizePlatformName(String platformName) {
        if (platformName.equals("QQ")) {
            platformName = qqKey;
        } else if (platformName.equals("Wechat")) {
            platformName = wechatKey;
        } else if (platformName.equals("SinaWeibo")) {
            platformName = weiboKey;
        }
        return platformName;
    }

    /**
     * Reads the stored user rather than the field, so it sees changes that other screens saved
     * before this activity's field was refreshed.
     */
    private boolean isCertified() {
        TxUser user = TxUserManager.getUser();
        return !TextUtils.isEmpty(user.getName()) && !TextUtils.isEmpty(user.getCard_number());
    }

    /**
     * Event codes: 0 is the avatar url, 1 the nickname, 3 the phone and 4 certification; any other
     * code only refreshes the field. Codes 0, 1 and 3 write the event text into the stored user
     * and save it back before updating their row.
     */
    @Subscribe
    public void onUpdateInfoEvent(ResultEvent event) {
        TxUser user = TxUserManager.getUser();
        // The field is replaced before the switch, so the views updated below read the stored user.
        this.user = user;
        switch (event.getCode()) {
            case 0:
                user.setAvatar(event.getText());
                TxUserManager.setUser(user);
                ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder().url(user.getAvatar())
                        .imageView(sivAvatar.getIvRightIcon()).circle().build());
                break;
            case 1:
                user.setNick_name(event.getText());
                TxUserManager.setUser(user);
                sivNick.setRightText(user.getNick_name());
                break;
            case 3:
                user.setPhone(event.getText());
                TxUserManager.setUser(user);
                sivPhone.setRightText(PhoneValidator.getInstance().maskPhone(user.getPhone()));
                sivPhone.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
                break;
            case 4:
                // Code 4 uses no event text. Certification is shown only if the stored user
                // already holds a name and a card number, and the gender row is then redrawn from
                // that same user.
                if (isCertified()) {
                    sivCertification.setRightText("已认证");
                    sivCertification.getTvRightTitle().setTextColor(getResources().getColor(R.color.person_bind));
                    updateSexView();
                }
                break;
            default:
                break;
        }
    }
}
