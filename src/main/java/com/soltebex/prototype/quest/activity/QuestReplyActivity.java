/*
 * Lets a user comment on a quest, or reply under an existing comment, with text and up to
 * MAX_IMAGE_COUNT images. Callers use start to pass the quest id and optional parent and at ids as
 * ints, and initView turns them into strings and wires the submit button, image grid and spinner.
 * Without images the text is checked by checkContent and sent at once. With images, readContent
 * fills in the text and FileTransfer uploads the files first. Both paths end in onReplySuccess,
 * which posts events and finishes.
 */
package com.soltebex.prototype.quest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.baselibrary.util.ImageUtils;
import com.soltebex.prototype.baselibrary.util.PathUtils;
import com.soltebex.prototype.baselibrary.util.StringUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.adapter.ChooseImageAdapter;
import com.soltebex.prototype.quest.event.ReplyLikedEvent;
import com.soltebex.prototype.quest.event.SubReplyEvent;
import com.soltebex.txutils.FileTransfer;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.network.api.QuestApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.MultiFileCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.QuestDetailBean;
import com.soltebex.txutils.network.model.TxMultiFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestReplyActivity extends BaseLoginTitleActivity {

    /**
     * The intent keys are shared by start and initView, which must use the same names for the ids
     * to arrive.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_AT_ID = "extra_at_id";
    private static final int MAX_IMAGE_COUNT = 3;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;

    /**
     * Starts empty and is overwritten by checkContent or readContent before each request.
     */
    private String content = "";
    private String mId;
    private String mParentId;
    private String mAtId;
    private ArrayList<AlbumFile> selectedImages = new ArrayList<>();
    private ChooseImageAdapter imageAdapter;
    private MaterialDialog progressDialog;

    /**
     * The ids travel as ints. -1 means absent and becomes an empty string in initView.
     */
    public static void start(Context context, int id, int parentId, int atId) {
        Intent starter = new Intent(context, QuestReplyActivity.class);
        starter.putExtra(EXTRA_ID, id);
        starter.putExtra(EXTRA_PARENT_ID, parentId);
        starter.putExtra(EXTRA_AT_ID, atId);
        context.startActivity(starter);
    }

    /**
     * For a top-level comment, the parent and at ids go in as -1, which initView turns into empty
     * strings.
     */
    public static void start(Context context, int id) {
        start(context, id, -1, -1);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.common_comment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quest_activity_quest_reply;
    }

    @Override
    public void initView() {
        // For example, start(ctx, 7) stores -1 for both optional ids, so mId becomes "7" and
        // mParentId and mAtId become "". A caller that passes -1 explicitly gets the same result
        // as one that omits the id.
        int id = getIntent().getIntExtra(EXTRA_ID, -1);
        int parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, -1);
        int atId = getIntent().getIntExtra(EXTRA_AT_ID, -1);
        mId = id == -1 ? "" : String.valueOf(id);
        mParentId = parentId == -1 ? "" : String.valueOf(parentId);
        mAtId = atId == -1 ? "" : String.valueOf(atId);
        LogUtil.log("mid=" + mId);
        LogUtil.log("mParentId=" + mParentId);
        // Built once here. It is shown around each reply request and dismissed on failure, in
        // onReplySuccess, or in onDestroy.
        progressDialog = new MaterialDialog.Builder(QuestReplyActivity.this).title("发表中...").content(R.string.common_please_wait).progress(true, 100)
                .build();
        setTitleBarOptions(false, true, false);
        getRightTextView().setText("发表");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image count picks the path and also the text rule. Without images,
                // checkContent requires 3 to 1000 characters. With images, readContent allows any
                // length and puts a default string in place of empty text.
                if (selectedImages.size() <= 0) {
                    if (checkContent()) {
                        progressDialog.show();
                        // The arguments are quest id, text, image list, an empty string, at id and
                        // parent id; an empty image argument marks a text-only reply.
                        QuestApi.getQuestDetailByParams(mId, content, "", "", mAtId, mParentId, new ApiCallback<HttpResult<QuestDetailBean>>() {
                            @Override
                            public void onFailed(TxException e) {
                                showToast(e.getDetailMessage());
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Checked for null because onDestroy can clear the field while a
                                // request is still running.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(HttpResult<QuestDetailBean> result) {
                                onReplySuccess(result);
                            }
                        });
                    }
                } else {
                    readContent();
                    final MaterialDialog uploadDialog = new MaterialDialog.Builder(QuestReplyActivity.this).title(R.string.common_pic_uploading).content(R.string.common_please_wait)
                            .progress(false, 100).show();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Upload paths are built in selectedImages order, one per selected image.
                        list.add(PathUtils.getUploadPath(QuestReplyActivity.this, selectedImages.get(i).getPath()));
                    }
                    FileTransfer.uploadFiles(QuestReplyActivity.this, list, new MultiFileCallback() {
                        @Override
                        public void onFiles(TxMultiFile files) {
                            uploadDialog.dismiss();
                            // On this path the spinner is closed in onFailed or by onReplySuccess.
                            progressDialog.show();

                            // The image argument is the upload results joined by StringUtils.join
                            // with '|', and the request handle is kept in the inherited call
                            // field.
                            call = QuestApi.getQuestDetailByParams(mId, content, StringUtils.join(files.getResult(), '|'), "", mAtId, mParentId,
                                    new ApiCallback<HttpResult<QuestDetailBean>>() {
                                        @Override
                                        public void onSuccess(HttpResult<QuestDetailBean> result) {
                                            onReplySuccess(result);
                                        }

                                        @Override
                                        public void onFailed(TxException e) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            showToast(e.getDetailMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onProgress(int progress, long bytesWritten) {
                            uploadDialog.setProgress(progress);
                            // The bar closes when it reaches 100 and again in onFiles; either call
                            // may come first.
                            if (progress == 100) {
                                uploadDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(TxException error) {
                            // Adds the exception's detail message to the failure text; no reply
                            // request follows an upload error.
                            showToast(getString(R.string.quest_pic_upload_failed) + error.getDetailMessage());
                            uploadDialog.dismiss();
                        }
                    });
                }
            }
        });

        imageAdapter = new ChooseImageAdapter(selectedImages);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // Three columns give one row for a full selection of MAX_IMAGE_COUNT images.
        rcvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rcvImages.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * The generated QuestReplyActivity_ViewBinding binds this to ivCamera only, so the id check
     * holds for every call that comes through it.
     */
    @OnClick(R.id.ivCamera)
    public void onClick(View view) {
        if (view.getId() == R.id.ivCamera) {
            ImageUtils.chooseImages(this, selectedImages, new Action<ArrayList<AlbumFile>>() {
                @Override
                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                    // The picker result replaces the whole selection, since the current list was
                    // handed to chooseImages as the starting point.
                    selectedImages.clear();
                    selectedImages.addAll(result);
                    // Drops every entry past MAX_IMAGE_COUNT, so any larger result is cut back to
                    // MAX_IMAGE_COUNT.
                    if (selectedImages.size() > MAX_IMAGE_COUNT) {
                        selectedImages.subList(MAX_IMAGE_COUNT, selectedImages.size()).clear();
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
    }

    /**
     * Used only on the image path, where text is optional. Blank or whitespace-only input becomes
     * the quest_reply_pic string, so the request carries that instead of empty text.
     */
    private void readContent() {
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.quest_reply_pic);
        }
    }

    /**
     * Scans the returned replies for the first whose id, as a string, equals mParentId, and posts
     * the last entry of its sub list in a SubReplyEvent. For example, with mParentId "42" and
     * reply ids 10 and 42, the loop stops at 42 and posts that reply's final sub item.
     */
    private void onReplySuccess(HttpResult<QuestDetailBean> result) {
        QuestDetailBean data = result.getData();
        for (int i = 0; i < data.getReplies().size(); i++) {
            if (String.valueOf(data.getReplies().get(i).getId()).equals(mParentId)) {
                QuestDetailBean.RepliesBean r = data.getReplies().get(i);
                QuestDetailBean.RepliesBean.SubBean b = r.getSub().get(r.getSub().size() - 1);
                EventBus.getDefault().post(new SubReplyEvent(b));
                break;
            }
        }

        // After the scan, the spinner is closed, a ReplyLikedEvent goes out on the default bus,
        // and the activity finishes.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast(getString(R.string.quest_reply_success));
        EventBus.getDefault().post(new ReplyLikedEvent());
        finish();
    }

    /**
     * Same rules and order as the post screen: the trimmed text must be non-empty and 3 to 1000
     * characters long. For example, "   " trims to empty and shows the quest_reply_empty message.
     */
    private boolean checkContent() {
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.quest_reply_empty));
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

    @Override
    protected void onDestroy() {
        // Dismisses a spinner still showing and nulls the field before super.onDestroy; the null
        // checks in the request callbacks cover this case.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
