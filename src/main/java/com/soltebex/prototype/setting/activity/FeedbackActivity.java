/*
 * Collects written feedback with an optional nickname, phone number and up to MAX_IMAGES photos,
 * then sends it to the server. The toolbar's right-hand action calls submitFeedback, which checks
 * the text. If photos are selected, it compresses and uploads them, and the resulting URLs go into
 * postFeedback. Otherwise postFeedback runs at once with no URLs. pickImages keeps selectedFiles
 * and imageItems in the same order, one entry each, so a single position can address both.
 * Pressing back asks for confirmation while there is text or a selected photo.
 */
package com.soltebex.prototype.setting.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.baselibrary.adapter.ChooseImageAdapter;
import com.soltebex.prototype.baselibrary.model.ImageMultiItem;
import com.soltebex.prototype.baselibrary.util.CompressUtils;
import com.soltebex.prototype.baselibrary.util.ImageUtils;
import com.soltebex.prototype.baselibrary.util.StringUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.setting.R;
import com.soltebex.prototype.setting.R2;
import com.soltebex.txutils.ApiRequests;
import com.soltebex.txutils.FileTransfer;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.MultiFileCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseLoginTitleActivity {
    /**
     * Caps how many photos the picker keeps and also sets the number of grid columns.
     */
    private static final int MAX_IMAGES = 3;

    @BindView(R2.id.etContent)
    EditText etContent;
    @BindView(R2.id.rcvImages)
    RecyclerView rcvImages;
    @BindView(R2.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etNick)
    EditText etNick;
    private ChooseImageAdapter imageAdapter;
    /**
     * The list the adapter was built with. It is cleared and refilled in place, never reassigned.
     */
    private List<ImageMultiItem> imageItems = new ArrayList<>();
    /**
     * Picked files, index-aligned with imageItems. uploadImages compresses them in this order.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    /**
     * The running upload, kept so the cancel button on the progress dialog can stop it.
     */
    private RequestCall uploadCall;
    /**
     * Built once in initView. Only the upload path shows it, before postFeedback starts.
     */
    private MaterialDialog loadingDialog;
    /**
     * The form values are kept in fields because postFeedback may run later, from the upload
     * callback, and reads them then.
     */
    private String content;
    private String imageUrls;
    private String phone;
    private String nick;

    @Override
    protected String getTitleText() {
        return getString(R.string.setting_feedback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_feedback;
    }

    @Override
    public void initView() {
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        // Clearing before handing the list to the adapter makes sure the grid starts empty.
        imageItems.clear();
        imageAdapter = new ChooseImageAdapter(imageItems);
        imageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // item type 2 is the "add image" cell
                if (imageItems.get(position).getItemType() == 2) {
                    pickImages();
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseTxAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseTxAdapter adapter, View view, int position) {
                // Type 2 is the add cell, which has no matching entry in selectedFiles, so only
                // real photos are removed.
                if (adapter.getItemViewType(position) != 2) {
                    // Both lists are removed at the same index so they stay aligned for later
                    // deletes and uploads.
                    selectedFiles.remove(position);
                    imageItems.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        rcvImages.setLayoutManager(new GridLayoutManager(this, MAX_IMAGES));
        rcvImages.setAdapter(imageAdapter);
        // progress(true, 100) makes it an indeterminate spinner with no percentage.
        loadingDialog = new MaterialDialog.Builder(this)
                .title("提交中...")
                .content(R.string.common_please_wait)
                .progress(true, 100)
                .build();
    }

    @Override
    public void initData() {

    }

    /**
     * Called by the generated binding when the photo icon is tapped.
     */
    @OnClick(R2.id.ivPhoto)
    public void choseImg() {
        pickImages();
    }

    /**
     * The text is trimmed before checking, so "   " counts as empty. A 201-character text is
     * rejected, while 200 characters pass.
     */
    private void submitFeedback() {
        content = etContent.getText().toString().trim();
        nick = etNick.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.setting_feedback_empty_content));
        } else if (content.length() > 200) {
            showToast(getString(R.string.setting_feedback_over_limit));
        } else {
            if (selectedFiles.size() > 0) {
                uploadImages();
            } else {
                // Clears URLs left over from an earlier upload, so a text-only submit sends none.
                imageUrls = null;
                postFeedback();
            }
        }
    }

    private void uploadImages() {
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(R.string.common_pic_uploading)
                .content(R.string.common_please_wait)
                .negativeText("取消上传")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // uploadCall is only assigned after every file is compressed, so the
                        // button can be pressed while it is still null.
                        if (uploadCall != null) {
                            uploadCall.cancel();
                        }
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .progress(false, 100)
                .show();
        // Compressed paths are collected in selectedFiles order, so the uploaded URLs follow the
        // on-screen order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            list.add(CompressUtils.compress(this, selectedFiles.get(i).getPath()));
        }
        uploadCall = FileTransfer.uploadFiles(this, list, new MultiFileCallback() {
            @Override
            public void onFiles(TxMultiFile txMultiFile) {
                progressDialog.dismiss();
                loadingDialog.show();
                // The result list and '|' are passed to StringUtils.join, which builds the single
                // imageUrls value sent with the feedback.
                imageUrls = StringUtils.join(txMultiFile.getResult(), '|');
                postFeedback();
            }

            @Override
            public void onProgress(int progress, long total) {
                progressDialog.setProgress(progress);
                // The dialog closes at 100 percent, before onFiles arrives.
                if (progress == 100)
                    progressDialog.dismiss();
            }

            @Override
            public void onError(TxException e) {
                // On upload failure no feedback is sent. Both dialogs are closed so the user can
                // retry.
                showToast(getString(R.string.common_pic_upload_failed));
                progressDialog.dismiss();
                loadingDialog.dismiss();
            }
        });
    }

    private void postFeedback() {
        ApiCallback<HttpResult> callback = new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast(getString(R.string.setting_feedback_commit));
                // The screen closes only after the server accepts the feedback. On failure it
                // stays open with its input intact.
                finish();
            }

            @Override
            public void onFailed(TxException e) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                showToast("提交失败");
            }
        };
        // Signed-out users send an empty uid rather than null.
        String uid = TxUserManager.isLogin() ? TxUserManager.getUser().getUid() : "";
        // The request is stored in call, a field of the base class.
        call = ApiRequests.requestWithParams(this, content, uid, nick, phone, imageUrls, callback);
    }

    public void pickImages() {
        ImageUtils.chooseImages(
                this,
                selectedFiles,
                MAX_IMAGES,
                new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The picker's list replaces the old one, and the trim below edits that
                        // new list.
                        selectedFiles = result;
                        // Every entry past MAX_IMAGES is dropped, so the list is capped at MAX_IMAGES.
                        if (selectedFiles.size() > MAX_IMAGES) {
                            selectedFiles.subList(MAX_IMAGES, selectedFiles.size()).clear();
                            showToast(getString(R.string.common_photo_overflow));
                        }
                        // Rebuilt from the capped list, so the grid shows exactly the kept photos.
                        imageItems.clear();
                        for (AlbumFile item : selectedFiles) {
                            imageItems.add(new ImageMultiItem(item.getPath()));
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                },
                new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // The check trims the text, so whitespace alone does not trigger the prompt.
        if (etContent.getText().toString().trim().length() > 0 || selectedFiles.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("放弃提交？")
                    .positiveText(R.string.common_confirm)
                    .negativeText(R.string.common_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Calling super skips this override, so the dialog does not reopen and
                            // the screen closes.
                            FeedbackActivity.super.onBackPressed();
                        }
                    })
                    .onNegative((MaterialDialog.SingleButtonCallback) null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onTitleBackPressed() {
        // Sends the toolbar back arrow through the same discard check.
        onBackPressed();
    }
}
