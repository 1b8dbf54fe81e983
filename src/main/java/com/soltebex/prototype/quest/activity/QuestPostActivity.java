/*
 * Lets a signed-in user write a post with up to three images and submit it through
 * QuestApi.submitQuestAnswer. initView wires the image picker and the grid of chosen images, and
 * both edit the selectedImages list that the adapter shows. The title bar's right text view acts
 * as the submit button and is routed to onClick. onClick checks the text through checkContent,
 * which also stores it in content. It then either submits at once or first uploads the images with
 * FileTransfer and submits with the returned results. On success onPostSuccess posts a
 * ReplyDeletedEvent and closes the screen.
 */
package com.soltebex.prototype.quest.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.baselibrary.event.EmptyEvent;
import com.soltebex.prototype.baselibrary.util.ImageUtils;
import com.soltebex.prototype.baselibrary.util.PathUtils;
import com.soltebex.prototype.baselibrary.util.StringUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.adapter.ChooseImageAdapter;
import com.soltebex.prototype.quest.event.ReplyDeletedEvent;
import com.soltebex.txutils.FileTransfer;
import com.soltebex.txutils.network.api.QuestApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.MultiFileCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as View.OnClickListener only for the submit text view. ivAddImage and the adapter get
 * their own anonymous listeners, so onClick never has to check which view was tapped.
 */
public class QuestPostActivity extends BaseLoginTitleActivity implements View.OnClickListener {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;

    private MaterialDialog progressDialog;
    private ChooseImageAdapter imageAdapter;
    /**
     * Written only by checkContent and read by both submit requests, so it holds the trimmed text
     * of the latest submit tap.
     */
    private String content;
    /**
     * The same list object is given to ChooseImageAdapter and to the image picker, and every edit
     * to it below is followed by notifyDataSetChanged so the grid matches.
     */
    private ArrayList<AlbumFile> selectedImages = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.quest_title_quest_post);
    }

    @Override
    public int getLayoutId() {
        // Calls registerEventBus as part of supplying the layout; onLoginSuccess below is this
        // class's only @Subscribe method.
        registerEventBus();
        return R.layout.quest_activity_quest_post;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        getRightTextView().setText("发表");
        getRightTextView().setOnClickListener(this);

        // Three columns match the three-image cap applied in the picker callback, so a full
        // selection fills exactly one row.
        rcvImages.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ChooseImageAdapter(selectedImages);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter row whose child view was tapped; removing it and then
                // refreshing keeps the list and the grid in step.
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        rcvImages.setAdapter(imageAdapter);

        ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.chooseImages(QuestPostActivity.this, selectedImages, new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Clears before adding, because the picker result is taken as the whole
                        // new selection rather than an addition to it.
                        selectedImages.clear();
                        selectedImages.addAll(result);
                        // Drops every entry past the third. For example, a result of five images
                        // becomes three.
                        if (selectedImages.size() > 3) {
                            selectedImages.subList(3, selectedImages.size()).clear();
                            showToast(getString(R.string.common_photo_overflow));
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                }, new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                });
            }
        });

        // Built once and reused by both submit paths; progress(true, 100) makes it an
        // indeterminate spinner rather than a bar.
        progressDialog = new MaterialDialog.Builder(this)
                .title("发表中...")
                .content(R.string.common_please_wait)
                .progress(true, 100)
                .build();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Nothing is sent unless checkContent passes, and that call also fills content, which both
        // requests read.
        if (checkContent()) {
            // With no images the post goes out directly, with an empty string in the image
            // argument.
            if (selectedImages.size() <= 0) {
                progressDialog.show();
                call = QuestApi.submitQuestAnswer("发布圈子", content, "", "",
                        new ApiCallback<HttpResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                if (progressDialog != null){
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(HttpResult result) {
                                onPostSuccess();
                            }

                            @Override
                            public void onFailed(TxException e) {
                                showToast(e.getMessage());
                            }
                        });
            } else {
                // A separate dialog tracks the upload. progressDialog is shown only once the
                // files are back.
                final MaterialDialog uploadDialog = new MaterialDialog.Builder(this)
                        .title(R.string.common_pic_uploading)
                        .content(R.string.common_please_wait)
                        .progress(false, 100)
                        .show();
                // Each selected image's path is mapped through PathUtils.getUploadPath in
                // selection order, so the upload list lines up one-to-one with selectedImages.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < selectedImages.size(); i++) {
                    list.add(PathUtils.getUploadPath(this, selectedImages.get(i).getPath()));
                }
                FileTransfer.uploadFiles(this, list, new MultiFileCallback() {
                    @Override
                    public void onFiles(TxMultiFile files) {
                        // The upload bar is replaced by the spinner before the submit request
                        // starts.
                        uploadDialog.dismiss();
                        progressDialog.show();
                        // The image argument is the upload results joined by StringUtils.join with
                        // '|', and the handle is stored in the inherited call field as in the
                        // text-only path.
                        call = QuestApi.submitQuestAnswer("发布圈子", content, StringUtils.join(files.getResult(), '|'), "",
                                new ApiCallback<HttpResult>() {
                                    @Override
                                    public void onFinish() {
                                        if (progressDialog != null){
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(HttpResult result) {
                                        onPostSuccess();
                                    }

                                    @Override
                                    public void onFailed(TxException e) {
                                        showToast(e.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onProgress(int progress, long bytesWritten) {
                        // The determinate bar built with progress(false, 100) takes the 0 to 100
                        // value reported here.
                        uploadDialog.setProgress(progress);
                        // The bar closes early at 100, and onFiles dismisses it again, so it can
                        // close from either callback.
                        if (progress == 100) {
                            uploadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(TxException error) {
                        // An upload error ends the flow here: no submit request is made and the
                        // spinner is never shown.
                        showToast(getString(R.string.quest_pic_upload_failed));
                        uploadDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Shared by the success callbacks of both submit paths. It posts ReplyDeletedEvent on the
     * default bus before finish, so subscribers hear of the new post as this screen closes.
     */
    private void onPostSuccess() {
        progressDialog.dismiss();
        showToast(getString(R.string.quest_reply_success));
        EventBus.getDefault().post(new ReplyDeletedEvent());
        finish();
    }

    /**
     * Checks the trimmed text in order: empty, then under 3 characters, then over 1000. For
     * example, "  ab  " trims to "ab" with length 2 and gets the short-content toast. Lengths
     * count UTF-16 chars, so 3 to 1000 inclusive pass.
     */
    private boolean checkContent() {
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.quest_tips_empty_content);
            return false;
        } else if (content.length() < 3) {
            showToast("内容不能少于3个字符");
            return false;
        } else if (content.length() > 1000) {
            showToast("内容不能大于1000个字符");
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread; any EmptyEvent on the bus closes this screen, whatever posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EmptyEvent event) {
        finish();
    }
}
