/*
 * Sends the user from the app to an external map that shows a fixed clinic, with a separate
 * coordinate pair for each map provider. The constructor builds a bottom popup once; it lists AMap
 * and Baidu. Picking one opens that client through its own URI. If the client is missing, an alert
 * offers a web page instead, which openWebMap chooses by request code. navigateWithInstalledMap
 * skips the menu and opens the first installed client in a fixed order. The context must be an
 * Activity, since the popup dims and restores that Activity's window alpha.
 */
package com.soltebex.prototype.hospital.map.toast;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.prototype.hospital.R;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 地图跳转打开
 */
public class MapNavigator {
    // 高德地图pid
    String amapPid = "B00190B48R";
    // 显示类型
    private int baiduRequestCode = 101;
    /**
     * These codes are never sent with an activity request. showInstallDialog only carries one into
     * openWebMap, which compares it to choose the web page.
     */
    private int amapRequestCode = 102;
    private int defaultRequestCode = 103;
    private String extraText = "";
    // 医院名称
    private String hospitalName = "样例综合诊所";
    // 医院描述
    private String markerContent = "";
    // 医院百度坐标
    private double baiduLatitude = 32.063663;
    /**
     * Each provider has its own coordinate pair, and each pair is used only in that provider's
     * URI.
     */
    private double baiduLongitude = 118.790065;
    // 医院腾讯坐标
    private double qqLatitude = 32.0573759028;
    private double qqLongitude = 118.7835901105;
    // 医院谷歌坐标
    private double googleLatitude = 32.0574051326;
    private double googleLongitude = 118.7836135304;
    // 医院App应用名称
    private String sourceApplicationName = "样例诊所应用";

    // 弹出菜单中的地图名称
    private String[] mapAppNames = new String[]{"高德地图", "百度地图"};

    /**
     * Used for package lookups, layout inflation and window alpha. setBackgroundAlpha casts it to
     * Activity.
     */
    private Context context;
    // 弹出菜单视图
    private PopupWindow popupWindow;

    public MapNavigator(Context context) {
        this.context = context;
        // The popup is built once here, so showPopwindow only has to dim the window and show it.
        initPopupWindow();
    }

    /**
     * 弹出popwindow
     *
     * @param view
     */
    public void showPopwindow(View view) {
        // Dims to 70%. The dismiss listener set in initPopupWindow restores full opacity however
        // the popup closes.
        setBackgroundAlpha(0.7f);
        // Anchored to the given view's window at bottom centre with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 依次检查百度、高德、谷歌地图客户端并打开，都未安装时打开高德地图
     *
     * @param context
     */
    public void navigateWithInstalledMap(Context context) {
        // Checks Baidu, then AMap, then Google. With none installed it falls through to openAmap,
        // whose own check fails again and shows the install dialog.
        if (isAppInstalled("com.baidu.BaiduMap")) {
            openBaiduMap(context);
        } else if (isAppInstalled("com.autonavi.minimap")) {
            openAmap(context);
        } else if (isAppInstalled("com.google.android.apps.maps")) {
            Log.e("地图", "Google地图客户端已经安装");
            openGoogleMap(context);
        } else {
            openAmap(context);
        }
    }

    /**
     * 打开百度地图客户端
     */
    public void openBaiduMap(Context context) {
        try {
            if (isAppInstalled("com.baidu.BaiduMap")) {
                // Intent.getIntent parses an intent: URI whose trailing part names the scheme and
                // the Baidu package. If the text cannot be parsed, the catch below tries AMap
                // instead.
                Intent intent = Intent.getIntent("intent://map/marker?location="
                        + baiduLatitude + "," + baiduLongitude
                        + "&title=" + hospitalName + "&content="
                        + markerContent
                        + "&src=thirdapp.marker.yourCompanyName.yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                Log.e("地图", "百度地图客户端已经安装");
                context.startActivity(intent);
            } else {
                Log.e("地图", "没有安装百度地图客户端");
                showInstallDialog(context, "百度地图", baiduRequestCode);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            openAmap(context);
        }
    }

    /**
     * 打开高德地图客户端
     */
    public void openAmap(Context context) {
        try {
            if (isAppInstalled("com.autonavi.minimap")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewGeo?sourceApplication=" + sourceApplicationName
                        + "&addr=" + hospitalName + "&level=1&dev=0"));
                // Restricting the package makes only the AMap client handle this view intent.
                intent.setPackage("com.autonavi.minimap");
                Log.e("地图", "高德地图客户端已经安装");
                context.startActivity(intent);
            } else {
                Log.e("地图", "没有安装高德地图客户端");
                showInstallDialog(context, "高德地图", amapRequestCode);
            }
        } catch (Exception e) {
            // Any failure here, such as startActivity finding no activity, shows the generic
            // dialog. It still passes the AMap request code, so the AMap web page is offered.
            showInstallDialog(context, "地图", amapRequestCode);
        }
    }

    /**
     * 在浏览器中打开腾讯地图
     *
     * @param context
     */
    public void openTencentMap(Context context) {
        openInBrowser(context, "http://apis.map.qq.com/uri/v1/marker?marker=coord:" + qqLatitude + ","
                + qqLongitude + ";title:" + hospitalName + ";addr:" + hospitalName + "&referer=myapp");
    }

    /**
     * 打开谷歌地图
     */
    public void openGoogleMap(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ditu.google.cn/maps?hl=zh&mrt=loc&q=" + googleLatitude + "," + googleLongitude + "(" + hospitalName + ")"));
        intent.addFlags(0);
        // The intent targets the Maps activity by class name. It is started only when that package
        // is installed; otherwise nothing happens.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        if (isAppInstalled("com.google.android.apps.maps")) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开网页地图
     *
     * @param context
     * @param requestCode
     */
    public void openWebMap(Context context, int requestCode) {
        String uri = "";
        // The request code chooses the page. The Baidu code opens a marker page with the Baidu
        // coordinates, and the AMap code opens a page keyed by amapPid.
        if (requestCode == baiduRequestCode) {
            uri = "http://api.map.baidu.com/marker?location="
                    + baiduLatitude + "," + baiduLongitude
                    + "&title=" + hospitalName + "&content="
                    + markerContent + "&output=html&src=yourComponyName|yourAppName";
        } else if (requestCode == amapRequestCode) {
            uri = "http://m.amap.com/?pid=" + amapPid;
        } else if (requestCode == defaultRequestCode) {

        }
        openInBrowser(context, uri);
    }

    /**
     * 判断地图客户端是否安装
     *
     * @param packageName
     * @return
     */
    public boolean isAppInstalled(String packageName) {
        // Asks PackageManager whether the package is installed.
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 显示提示打开对话框
     *
     * @param context
     * @param mapAppName
     * @param requestCode
     */
    private void showInstallDialog(final Context context, String mapAppName, final int requestCode) {
        // The positive button opens the web page for the same request code, and the null negative
        // listener just closes the alert.
        new AlertDialog.Builder(context).setTitle("提示：").setMessage("手机中未安装" + mapAppName + "应用，需要使用浏览器打开？").setPositiveButton(R.string.hospital_dialog_open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MapNavigator.this.openWebMap(context, requestCode);
            }
        }).setNegativeButton(R.string.common_cancel, null).show();
    }

    /**
     * 在浏览器中打开连接地址
     *
     * @param context
     * @param url
     */
    private void openInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        // ACTION_VIEW with a parsed URI lets the system pick a handler for the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 初始化弹出菜单视图
     */
    private void initPopupWindow() {
        View menuView = LayoutInflater.from(context).inflate(R.layout.hospital_popupwindow_listview, null);
        // ListView相关
        ListView lv_popwindow_content = (ListView) menuView.findViewById(R.id.lv_popwindow_content);
        // Rows come from mapAppNames, so position 0 is AMap and position 1 is Baidu. The switch
        // below depends on this order.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.hospital_item_listview_popwindow, mapAppNames);
        lv_popwindow_content.setAdapter(arrayAdapter);

        // 取消按钮
        TextView tv_cancel = (TextView) menuView.findViewById(R.id.tv_cancel);

        // 设置按钮监听
        lv_popwindow_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick opens the map but leaves the popup showing, since nothing here dismisses
                // it.
                switch (position) {
                    case 0:
                        MapNavigator.this.openAmap(context);
                        break;
                    case 1:
                        MapNavigator.this.openBaiduMap(context);
                        break;
                }
            }
        });

        // 设置取消按钮监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 隐藏菜单
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


        // 设置SelectPicPopupWindow的View
        popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.hospital_AnimBottom);

        // 设置触摸监听
        menuView.setOnTouchListener(new View.OnTouchListener() {
            // Touches on the menu view's own area, outside the list and the cancel button, close
            // the menu. Returning false leaves the event unconsumed.
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏菜单
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after any dismissal, undoing the dimming from
                // showPopwindow.
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度.
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Casting to Activity fails for any other kind of context. A value of 0.7 renders the
        // whole window at 70% opacity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
