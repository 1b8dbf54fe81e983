/*
 * Shows one news item: the item comes in the launching Intent as a serialized object or as a JSON
 * string, then its detail is requested and the title, byline, optional video player and attachment
 * list are filled in when the request ends. On success, the HTML body is rendered in the WebView
 * with image references swapped for img tags, and the attachments are listed. Tapping an
 * attachment looks up a saved download record by URL: a found path is opened, otherwise the file
 * is downloaded behind a progress dialog and a record is saved. The player follows the activity's
 * pause, resume, destroy and back press, and the orientation shows or hides the toolbar.
 */
package com.soltebex.prototype.news.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseActivity;
import com.soltebex.prototype.baselibrary.db.DbProvider;
import com.soltebex.prototype.baselibrary.util.FileOpener;
import com.soltebex.prototype.baselibrary.util.FileUtils;
import com.soltebex.prototype.baselibrary.util.ShareUtils;
import com.soltebex.prototype.baselibrary.util.StringUtils;
import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.R2;
import com.soltebex.prototype.news.adapter.NewsAttachAdapter;
import com.soltebex.prototype.news.db.DownloadFileCache;
import com.soltebex.prototype.news.model.DownloadFile;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.db.DbManager;
import com.soltebex.txutils.db.ex.DbException;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.FileTransfer;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.FileDownloadCallback;
import com.soltebex.txutils.network.api.NewsApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.network.model.NewsDetailBean;
import com.soltebex.txutils.network.model.NewsDetailResult;
import com.soltebex.txutils.network.model.NewsImageBean;
import com.soltebex.txutils.rx.RxUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.youku.player.VideoDefinition;
import com.youku.player.base.YoukuPlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 新闻详情
 */
@Router(value = "news/detail", stringParams = "news_json")
public class NewsDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rlToolbar)
    RelativeLayout toolBar;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivShare)
    ImageView ivShare;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.wvContent)
    WebView wvContent;
    @BindView(R2.id.tvAttach)
    TextView tvAttach;
    @BindView(R2.id.rcvAttach)
    RecyclerView rcvAttach;
    @BindView(R2.id.playerView)
    YoukuPlayerView playerView;
    private DbManager dbManager;

    /**
     * Read in initData. Every later step dereferences it without a null check, so one of the two
     * Intent extras must be present.
     */
    private NewsBean news;
    /**
     * Derived in initViews and kept in a field so the mobile-data dialog callbacks can play it
     * after initViews has returned.
     */
    private String videoUrl;
    private NewsAttachAdapter attachAdapter;
    /**
     * Only the latest dialog is kept. Download callbacks update and dismiss whichever dialog this
     * field holds when they run.
     */
    private MaterialDialog downloadDialog;
    /**
     * Refilled on each successful detail response, and read by loadContent to rewrite image
     * references in the body.
     */
    private List<NewsImageBean> imageList = new ArrayList<>();
    /**
     * The adapter is built on this same list, so showAttachs refreshes the display by changing its
     * contents rather than replacing the reference.
     */
    private List<NewsDetailBean.JsonBean.AttachBean> attachList = new ArrayList<>();

    /**
     * Passes the item as a Serializable under "news". The routed path passes JSON under
     * "news_json" instead, which initData falls back to.
     */
    public static void start(Context context, NewsBean news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_detail;
    }

    @Override
    public void initData() {
        // Nothing in this class makes the share button visible again.
        ivShare.setVisibility(View.INVISIBLE);
        news = (NewsBean) getIntent().getSerializableExtra("news");
        // The serialized extra wins. The JSON string is parsed only when it is absent, as for a
        // routed link.
        if (news == null) {
            news = JsonUtils.fromJson(getIntent().getStringExtra("news_json"), NewsBean.class);
        }
    }

    @Override
    public void initListener() {
        // Views are filled once the detail request ends, on failure too. initViews has to run before
        // showAttachs, because it creates attachAdapter, which showAttachs notifies.
        call = NewsApi.getNewsDetailById(String.valueOf(news.getNews_id()), new ApiCallback<HttpResult<NewsDetailResult>>() {
            @Override
            public void onSuccess(HttpResult<NewsDetailResult> result) {
                initViews();
                NewsDetailResult detail = result.getData();
                // Clearing first keeps a repeated success from duplicating images, and loadContent
                // below depends on this list already being filled.
                imageList.clear();
                imageList.addAll(detail.getNews().getImg());
                String htmlContent = detail.getNews().getContent();
                loadContent(htmlContent);

                showAttachs(detail.getNews().getJson().getAttachs());
            }

            @Override
            public void onError(TxException e) {
                // The views are filled from the news the screen was opened with; once the screen
                // is gone they are unbound.
                if (tvTitle != null) {
                    initViews();
                }
            }
        });
    }

    /**
     * Called once per finished detail request, so each call builds a new database handle and a new
     * adapter and adds another divider decoration.
     */
    private void initViews() {
        tvTitle.setText(news.getTitle());
        // The byline joins time and author with two spaces, e.g. "09:30" and "Desk" give "09:30
        // Desk". If either one is null or empty, the row is hidden instead.
        if (news.getTime() != null && news.getAuthor() != null && !TextUtils.isEmpty(news.getTime())
                && !TextUtils.isEmpty(news.getAuthor())) {
            String time=news.getTime()+"  "+news.getAuthor();
            tvTime.setText(time);
        }else {
            tvTime.setVisibility(View.GONE);
        }
        playerView.attachActivity(this);
        playerView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        playerView.setShowBackBtn(false);
        // Only tag "3" shows the player. Any other tag, or a null tag, hides it and no playback
        // starts.
        if (news.getTag() != null) {
            if (news.getTag().equals("3")) {
                LogUtil.log("tag=======" + news.getTag());
                playerView.setVisibility(View.VISIBLE);

                videoUrl = news.getJson().getId();
                // Keeps the text before the first backslash and appends "==", e.g. an id "ab\cd"
                // becomes "ab==". The id is expected to contain a backslash.
                videoUrl =videoUrl.substring(0,videoUrl.indexOf("\\")).concat("==");
                // Defaults to true, so the mobile-data prompt appears until the user picks the
                // neutral button, which stores false.
                boolean showMobileNotification = (Boolean) SpUtils.get(this, "key_show_mobile_notification", true);
                // These two network checks only log. The decision to prompt is made below.
                if (NetworkUtils.isMobileConnected(this)) {
                    LogUtil.log("3G网络");
                }
                if (NetworkUtils.isWifiConnected(this)) {
                    LogUtil.log("wifi网络");
                }
                // On mobile data with the prompt enabled, playback waits for a choice: continue
                // plays, cancel leaves full screen or else backs out of the screen, and
                // don't-notify plays and turns the prompt off. In every other case, including no
                // connection at all, playback starts at once.
                if (showMobileNotification && NetworkUtils.isMobileConnected(this)) {
                    new MaterialDialog.Builder(this).title(R.string.news_un_wifi_env)
                            .positiveText(R.string.news_continue_play).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            playerView.playYoukuVideo(videoUrl);
                        }
                    }).negativeText(R.string.common_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (playerView.isFullScreen()){
                                playerView.goSmallScreen();
                            }else {
                                onBackPressed();
                            }

                        }
                    }).neutralText(R.string.news_common_not_notify).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            playerView.playYoukuVideo(videoUrl);
                            SpUtils.put(NewsDetailActivity.this, "key_show_mobile_notification", false);
                        }
                    }).show();
                } else {
                    playerView.playYoukuVideo(videoUrl);
                }

            } else {
                playerView.setVisibility(View.GONE);
            }
        } else {
            playerView.setVisibility(View.GONE);
        }
        // Kept for saveDownloadRecord; the lookup on tap goes through DownloadFileCache instead.
        dbManager = DbProvider.buildDatabase();
        // Built over the shared attachList, so the clear and addAll in showAttachs reach it once
        // notifyDataSetChanged runs.
        attachAdapter = new NewsAttachAdapter(attachList);
        attachAdapter.setOnItemClickListener(this);
        attachAdapter.setOnItemChildClickListener(this);
        rcvAttach.setLayoutManager(new LinearLayoutManager(this));
        rcvAttach.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rcvAttach.setAdapter(attachAdapter);
    }


    /**
     * 加载正文
     *
     * @param htmlContent 内容
     */
    private void loadContent(String htmlContent) {
        // Each image's ref text is replaced by a full-width img tag pointing at its src.
        // String.replace swaps every occurrence, so a ref that appears twice yields two tags.
        if (imageList.size() > 0) {
            for (NewsImageBean image : imageList) {
                String tag = "<img src=\"" + image.getSrc() + "\" width=\"100%\"/>";
                htmlContent = htmlContent.replace(image.getRef(), tag);
            }
        }
        // The content is passed as-is, with the charset given as the encoding argument.
        wvContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    private void showAttachs(List<NewsDetailBean.JsonBean.AttachBean> attachList) {
        // Null and empty lists both hide the heading and the list. In those cases the earlier
        // contents of this.attachList are left as they were.
        if (attachList != null) {
            if (attachList.size() > 0) {
                this.attachList.clear();
                this.attachList.addAll(attachList);
                attachAdapter.notifyDataSetChanged();
                tvAttach.setVisibility(View.VISIBLE);
                rcvAttach.setVisibility(View.VISIBLE);
            } else {
                tvAttach.setVisibility(View.GONE);
                rcvAttach.setVisibility(View.GONE);
            }
        } else {
            tvAttach.setVisibility(View.GONE);
            rcvAttach.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.ivBack, R2.id.ivShare})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivShare) {
            String imageUrl = "";
            // The first image becomes the share thumbnail. An item without images shares an empty
            // string instead.
            if (news.getImg() != null && news.getImg().size() > 0) {
                imageUrl = news.getImg().get(0).getSrc();
            }
            ShareUtils.shareSimple(this, news.getTitle(), news.getUrl(), news.getSummary(), imageUrl);
        }
    }

    /**
     * Row taps do nothing. Only the title child inside a row reacts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The tapped TextView is kept so the file icon can be set on it once the file is opened or
        // downloaded.
        if (id == R.id.tvAttachTitle) {
            final TextView titleView = (TextView) view;
            final NewsDetailBean.JsonBean.AttachBean attach = (NewsDetailBean.JsonBean.AttachBean) adapter.getItem(position);
            if (attach != null) {
                // Unicode escapes in href are resolved first. The resolved URL is both the lookup
                // key here and the URL that saveDownloadRecord stores, so the two match.
                final String url = StringUtils.unescapeAllUnicode(attach.getHref());
                Observable.just(url)
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                return findFilePath(s);
                            }

                            public String findFilePath(String url) {
                                DownloadFile downloadFile = DownloadFileCache.findByUrl(url);
                                // A missing record maps to null, which openOrDownload treats as
                                // not yet downloaded.
                                return downloadFile != null ? downloadFile.getFilePath() : null;
                            }
                        })
                        .compose(RxUtils.<String>applySchedulers())
                        .subscribe(new rx.Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Lookup failures are only printed. Nothing is opened or
                                // downloaded.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(String filePath) {
                                openFile(filePath);
                            }

                            public void openFile(String filePath) {
                                openOrDownload(filePath, attach.getTitle(), url, titleView);
                            }
                        });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        playerView.onResume();
    }

    @Override
    protected void onDestroy() {
        playerView.onDestroy();
        super.onDestroy();

    }

    /**
     * 通过点击物理返回键返回到上一级动作
     */
    @Override
    public void onBackPressed() {
        // In full-screen video, back returns the player to small screen. The activity closes only
        // when the player is not full screen.
        if (playerView.isFullScreen()){
            playerView.goSmallScreen();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the toolbar and system bars. Landscape hides the toolbar and lays
        // content out under the system bars for the player. Any other orientation changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolBar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolBar.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }


    /**
     * 打开或下载附件
     */
    private void openOrDownload(String filePath, String title, final String url, final TextView titleView) {
        // A null or empty path means no saved record. A determinate dialog with max 100 is shown,
        // and the download starts from its show listener, so downloadDialog is already assigned
        // when progress arrives.
        if (TextUtils.isEmpty(filePath)) {
            downloadDialog = new MaterialDialog.Builder(this)
                    .title((CharSequence) title)
                    .content(R.string.common_downloading)
                    .progress(false, 100)
                    .showListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            downloadAttach(url, titleView);

                        }
                    }).build();
            downloadDialog.show();
        } else {
            // The icon is set from the extension before opening. Any exception from FileOpener,
            // e.g. no app for the type, shows the not-installed toast instead.
            final File file = new File(filePath);
            String extension = FileUtils.getFileExtension(file);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getFileIconRes(extension), 0);
            ToastUtil.show(R.string.common_opening_file);
            try {
                FileOpener.open(this, file);
            } catch (Exception e) {
                ToastUtil.show(R.string.common_app_not_installed);
            }

        }
    }

    /**
     * 下载附件
     *
     * @param url       url
     * @param titleView 标题
     */
    private void downloadAttach(final String url, final TextView titleView) {
        // Saves into the download directory from the SDK config.
        FileTransfer.downloadFile(url, TxSdk.getInstance().getConfig().getDownloadDir(), new FileDownloadCallback() {
            @Override
            public void onProgress(int progress, long total) {
                if (downloadDialog != null) {
                    // The progress value goes straight to the dialog, whose maximum is 100.
                    downloadDialog.setProgress(progress);
                }
            }

            @Override
            public void onFile(final File file) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                ToastUtil.show(R.string.common_download_success);
                String extension = FileUtils.getFileExtension(file);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getFileIconRes(extension), 0);
                // After success, a tap on the title view opens the file directly, without another
                // lookup.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FileOpener.open(NewsDetailActivity.this, file);
                        } catch (Exception e) {
                            ToastUtil.show(R.string.common_app_not_installed);
                        }
                    }
                });
                // Stores the absolute path under the same resolved URL that later taps look up.
                saveDownloadRecord(file.getAbsolutePath(), url);
            }

            @Override
            public void onError(TxException e) {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                ToastUtil.show(e.getMessage());
            }
        });
    }

    private void saveDownloadRecord(String filePath, String url) {
        DownloadFile downloadFile = new DownloadFile();
        downloadFile.setFilePath(filePath);
        downloadFile.setUrl(url);
        try {
            // Save failures are only printed. The downloaded file has already been reported as a
            // success.
            dbManager.save(downloadFile);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Word, spreadsheet, slide and PDF extensions map to news_ic_word. Images, zip and any other
     * extension map to news_ic_file. The match is exact and case-sensitive and includes the dot,
     * so ".PDF" falls to the default.
     */
    private int getFileIconRes(String extension) {
        int res;
        switch (extension) {
            case ".doc":
            case ".docx":
                res = R.drawable.news_ic_word;
                break;
            case ".xls":
            case ".xlsx":
                res = R.drawable.news_ic_word;
                break;
            case ".ppt":
            case ".pptx":
                res = R.drawable.news_ic_word;
                break;
            case ".pdf":
                res = R.drawable.news_ic_word;
                break;
            case ".jpg":
            case ".jpeg":
                res = R.drawable.news_ic_file;
                break;
            case ".zip":
                res = R.drawable.news_ic_file;
                break;
            default:
                res = R.drawable.news_ic_file;
                break;
        }
        return res;
    }


}
