/*
 * Shows the signed-in user's name, gender and round avatar next to a QR image built from a code
 * fetched from the server. initView fills the profile part from TxUserManager. initData requests
 * the code through CodeApi and draws it into ivCode when it arrives. The back button closes the
 * screen.
 */
package com.soltebex.prototype.person.personal.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.login.base.BaseLoginActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.CodeApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.CodeBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxUser;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Router("person/qrcode")
public class QrCodeActivity extends BaseLoginActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    
    /**
     * Holds the last rendered QR bitmap and stays null until the code request succeeds.
     */
    Bitmap qrBitmap;

    @Override
    public int getLayoutId(){
        setStatusBarDark(true);
        return R.layout.person_activity_qr_code;
    }

    @Override
    public void initView() {
        TxUser user = TxUserManager.getUser();
        // With no stored user nothing is filled in, and the layout defaults remain.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName())) {
                tvName.setText(user.getName());
            }
            // Gender code 1 is male and 0 is female; any other value leaves the icon and label as
            // they are in the layout. Putting the constant first keeps a null gender from
            // throwing.
            if ("1".equals(user.getGender())) {
                ivGender.setImageResource(R.drawable.person_ic_male);
                tvGender.setText("男");
            } else if ("0".equals(user.getGender())) {
                ivGender.setImageResource(R.drawable.person_ic_female);
                tvGender.setText("女");
            }
            //头像
            ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                    .url(user.getAvatar())
                    .imageView(ivAvatar)
                    .circle()
                    .build());
        }
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {
        CodeApi.loadCode(new ApiCallback<HttpResult<CodeBean>>() {

            @Override
            public void onSuccess(HttpResult<CodeBean> result) {
                String code = result.getData().getCode();
                // Renders the code as a 220 by 220 QR bitmap with no center logo and shows it. On
                // failure the image view keeps whatever the layout gave it.
                qrBitmap = CodeUtils.createImage(code, 220, 220, null);
                ivCode.setImageBitmap(qrBitmap);
            }

            @Override
            public void onFailed(TxException e) {

            }
        });
    }
}
