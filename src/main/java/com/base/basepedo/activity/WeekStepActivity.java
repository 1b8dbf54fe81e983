/*
 * Shows one user's page: avatar, cover image, a seven-day step line chart and the week's step
 * total, and lets the viewer replace the cover when the page is their own. start packs background,
 * uid, name and avatar URL into the intent; initView reads them, loads both images and sets up the
 * chart, and loadData fetches the week's steps to fill the chart and the total. Changing the cover
 * runs through activity results: a camera or album pick, then a 16:9 crop into the shared temp
 * file, then decoding, file upload, the cover API call and an update event.
 */
package com.base.basepedo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.basepedo.R;
import com.base.basepedo.event.StepUpdateEvent;
import com.base.basepedo.util.BitmapFileSaver;
import com.base.basepedo.view.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.FileTransfer;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.StepApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.MultiFileCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.StepBean;
import com.soltebex.txutils.network.model.TxMultiFile;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.avatar.AvatarPicker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekStepActivity extends BaseLoginTitleActivity {


    /**
     * Intent extra keys written by start and read back in initView and getTitleText, so both sides
     * must use these same constants.
     */
    private static final String extraBackgroundKey = "extra_background";
    private static final String extraUidKey = "extra_uid";
    private static final String extraNameKey = "extra_name";
    private static final String extraAvatarKey = "extra_avatar";
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Viewed user's id, set from the intent in initView and then used by loadData to fetch that
     * user's steps and by getTitleText to decide ownership.
     */
    private String userId;

    /**
     * Target of the crop output: startCrop hands it to the crop activity and onActivityResult
     * decodes it for request code 3, so both must see the same Uri.
     */
    private Uri tempImageUri;

    /**
     * File (temp.jpg in the external storage root, i.e. /sdcard) the crop activity writes into;
     * onActivityResult reads it back for request code 3.
     */
    private static final String tempImageName = "temp.jpg";

    /**
     * Builds the temp Uri once per activity instance, so every crop started from this activity
     * writes to the same file.
     */
    public WeekStepActivity() {
        tempImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempImageName));
    }

    /**
     * Chooses the title and the cover's editability together: the cover only reacts to taps when
     * the logged-in uid equals the viewed uid. Appending an empty string turns a null userId into
     * the text "null", so equals never receives null and simply fails to match.
     */
    @Override
    protected String getTitleText() {
        String userName = getIntent().getStringExtra(extraNameKey);
        String title;
        if (user.getUid().equals(userId + "")) {
            //当前用户是自己，才可以修改封面
            ivCover.setEnabled(true);
            title = "我的主页";
        } else {
            ivCover.setEnabled(false);
            title = userName + "的主页";
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        // Turns on the login check before the layout id is handed back.
        setLoginCheckEnabled(true);
        return R.layout.step_activity_week_step;
    }

    /**
     * Static launcher: the four values land in extras under the key constants above, and any value
     * passed as null is read back as null in initView.
     */
    public static void start(Context context, String background, String uid, String name, String photoURL) {
        Intent intent = new Intent(context, WeekStepActivity.class);
        intent.putExtra(extraBackgroundKey, background);
        intent.putExtra(extraUidKey, uid);
        intent.putExtra(extraNameKey, name);
        intent.putExtra(extraAvatarKey, photoURL);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra(extraUidKey);
        // The avatar is drawn as a circle; the cover uses the empty-cover drawable as its
        // placeholder.
        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder().url(getIntent().getStringExtra(extraAvatarKey)).imageView(ivAvatar).circle().build());
        ImageConfigManager.getInstance().loadImage(this,
                new ImageOptionsBuilder().url(getIntent().getStringExtra(extraBackgroundKey)).imageView(ivCover).placeholder(R.drawable.step_empty_cover).build());
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(WeekStepActivity.this).setItems(new String[]{"拍照", "选择相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0, the first dialog item, takes a photo; any other index opens the
                        // album.
                        if (which == 0) {
                            AvatarPicker.takePhoto(WeekStepActivity.this);
                        } else {
                            AvatarPicker.pickFromAlbum(WeekStepActivity.this);
                        }
                    }
                }).show();
            }
        });
        // The chart is styled once here; updateChart later only supplies or replaces its data set.
        setupChart();
    }

    @Override
    public void loadData() {
        // Asks for the viewed user's week of steps. A failure is ignored, leaving the chart empty
        // and the total unset.
        StepApi.getWeekSteps(userId, "", new ApiCallback<HttpResult<List<StepBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<StepBean>> response) {
                List<StepBean> stepBeans = response.getData();
                // Only a list of exactly seven entries is used, since updateChart indexes days 0
                // to 6; any other size leaves the view unchanged. Steps arrive as strings and are
                // parsed for both the chart and the total, e.g. seven days of 1000 steps show a
                // total of 7000.
                if (stepBeans.size() == 7) {
                    updateChart(stepBeans);
                    mChart.postInvalidate();
                    int totalStep = 0;
                    for (StepBean stepBean : stepBeans) {
                        totalStep += Integer.parseInt(stepBean.getStep());
                    }
                    tvStep.setText("步数：" + totalStep);
                }
            }

            @Override
            public void onFailed(TxException e) {
            }
        });
    }

    /**
     * Configures the chart once: no zooming, a custom marker view for tapped points, both y axes
     * hidden (the left one still keeps extra space above the highest value), and a white bottom x
     * axis whose labels come from DateAxisFormatter. The legend is switched off because there is a
     * single data set.
     */
    private void setupChart() {
        mChart.setDescription("");
        mChart.setScaleEnabled(false);
        MyMarkerView mv = new MyMarkerView(this, R.layout.step_view_marker);
        mChart.setMarkerView(mv);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setSpaceTop(30);
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(getResources().getColor(android.R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(android.R.color.white));
        xAxis.setValueFormatter(new DateAxisFormatter());
        LimitLine ll1 = new LimitLine(10000f, "1w");
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        ll1.setTextColor(getResources().getColor(R.color.white));
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Turns the seven beans into entries and either swaps them into the existing first data set,
     * notifying both the data and the chart so it recomputes its bounds, or on first use builds a
     * white line data set without value labels and installs it. A null list yields seven zero
     * points.
     */
    private void updateChart(List<StepBean> stepBeanList) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Entry i pairs the i-th bean with the i-th day; x is the day's index (0 is six days
            // back, so x keeps ascending across a month's end), y the step count.
            entries.add(new Entry(i, stepBeanList == null ? 0 : Integer.valueOf(stepBeanList.get(i).getStep())));
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(entries, "DataSet 1");
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            LineData data = new LineData(dataSets);
            mChart.setData(data);
        }
    }

    // Labels the x axis (the day's index) with the day of month; the first day also shows its month
    private class DateAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Calendar calendar = Calendar.getInstance();
            // Six days back is index 0. Calendar normalises an underflow, so on March 3
            // (non-leap year) index 0 lands on February 25.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6 + (int) value);
            if (value == 0) {
                return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH);
            }
            return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drives the cover-change chain: an album pick (2) or camera shot (1) is sent to the crop
        // with startCrop, and the crop result (3) is decoded from tempImageUri and uploaded. Any
        // result other than RESULT_OK is dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {// 相册选择
                if (data != null && data.getData() != null) {
                    startCrop(this, data.getData());
                }

            } else if (requestCode == 1) {// 拍照
                File tempFile = AvatarPicker.getPhotoFile();
                if (tempFile.exists()) {
                    startCrop(this, Uri.fromFile(tempFile));
                    // Clears the picker's stored photo file once its Uri has been handed to the
                    // crop.
                    AvatarPicker.setPhotoFile(null);
                }
            } else if (requestCode == 3) {// 剪切
                if (tempImageUri != null) {
                    Bitmap bitmap = decodeUri(tempImageUri);
                    // A null bitmap, from an unreadable or undecodable file, skips the upload with
                    // no message.
                    if (bitmap != null) {
                        uploadBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * Reads the image through the content resolver, with the stream closed by try-with-resources.
     * Returns null when opening fails with an IOException or when BitmapFactory cannot decode the
     * data.
     */
    private Bitmap decodeUri(Uri selectedImage) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Asks the system crop action for a 16:9 JPEG crop of source. With return-data false the
     * result is not carried in the returned intent but written to tempImageUri, which is why
     * onActivityResult reads that Uri for request code 3.
     */
    public void startCrop(Activity context, Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
        intent.putExtra("noFaceDetection", true);
        context.startActivityForResult(intent, 3);
    }

    /**
     * Saves the bitmap to a local file, uploads that single path, and on success passes the first
     * returned location to uploadCover. A failed save or upload shows the failure toast; progress
     * reports are ignored.
     */
    private void uploadBitmap(Bitmap bitmap) {
        File cover = BitmapFileSaver.save(this, bitmap);
        if (cover == null) {
            ToastUtil.show("封面上传失败");
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(cover.getPath());
        FileTransfer.uploadFiles(this, pathList, new MultiFileCallback() {
            @Override
            public void onProgress(int count, long sum) {
            }

            @Override
            public void onError(TxException e) {
                ToastUtil.show("封面上传失败");
            }

            @Override
            public void onFiles(TxMultiFile files) {
                String path = files.getResult().get(0);
                uploadCover(path);
            }
        });
    }

    /**
     * Registers the uploaded URL as the cover. On success the cover view is reloaded from the same
     * URL and a StepUpdateEvent carrying it is posted on the default EventBus for other
     * subscribers; a failure is ignored. url is final so the callback can read it.
     */
    private void uploadCover(final String url) {
        StepApi.updateCover(url, new ApiCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult response) {
                ToastUtil.show("封面设置成功");
                ImageConfigManager.getInstance().loadImage(WeekStepActivity.this,
                        new ImageOptionsBuilder().url(url).imageView(ivCover).placeholder(R.drawable.step_empty_cover).build());
                EventBus.getDefault().post(new StepUpdateEvent(url));
            }

            @Override
            public void onFailed(TxException e) {
            }
        });
    }
}
