package com.soltebex.prototype.baselibrary;

import android.net.Uri;

import com.github.mzule.activityrouter.router.Routers;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.util.JsonUtils;

/**
 * 页面路由：每个 open* 打开 RouterMapping_* 中注册的一个路由，参数作为查询参数传递
 */
public class RouteNavigator {

    private static final String SCHEME = "xl://";

    private static void open(String route, String... params) {
        Uri.Builder builder = Uri.parse(SCHEME + route).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                // appendQueryParameter encodes the value, so callers pass raw strings.
                builder.appendQueryParameter(params[i], params[i + 1]);
            }
        }
        // The context comes from TxSdk rather than from a caller, so none of these methods takes a
        // context argument.
        Routers.open(TxSdk.getInstance().getContext(), builder.build().toString());
    }

    public static void openMain() {
        open("main");
    }

    public static void openLoginNoStart() {
        // The flag travels as the string "false", like every other query value.
        open("login", "extra_is_start_login", "false");
    }

    public static void openRegister() {
        open("register");
    }

    public static void openSettings() {
        open("setting");
    }

    public static void openAbout() {
        open("setting/about");
    }

    public static void openWebview(String title, String url) {
        open("webview", "title", title, "url", url);
    }

    public static void openAppointment() {
        open("appointment");
    }

    /**
     * 预约确认：号源和排班以 json 传递
     */
    public static void openAppointmentDetail(String hospitalName, String scheduleId,
                                             ScheduleBean.DetailBean schedule, SourceBean source) {
        // source and schedule are serialized to JSON so they can travel as query parameters.
        open("appointment_detail", "hospital_name", hospitalName, "schedule_id", scheduleId,
                "source", JsonUtils.toJson(source), "schedule", JsonUtils.toJson(schedule));
    }

    public static void openAppointmentRecordFor(String registerId) {
        open("appointment/record", "pid", registerId);
    }

    public static void openMyDoctor() {
        open("doctor/my");
    }

    public static void openSearch() {
        open("search");
    }

    public static void openNewsSearch(String key) {
        open("news", "news_title", key);
    }

    /**
     * @param newsJson 已经 Uri.encode 的新闻 json
     */
    public static void openNewsDetail(String newsJson) {
        // The value is decoded first because appendQueryParameter encodes it again; without this
        // the target would receive it encoded twice.
        open("news/detail", "news_json", Uri.decode(newsJson));
    }

    public static void openQuestDetail(String id) {
        open("quest/detail", "extraId", id);
    }

    public static void openCardManage() {
        open("card/manage");
    }

    public static void openFamilyList() {
        open("family/list");
    }

    public static void openCertificate() {
        open("person/certificate");
    }

    public static void openCertificateWithName(String name, String cardNumber) {
        open("person/certificate", "name", name, "card_number", cardNumber);
    }

    public static void openPersonInfo() {
        open("person/info");
    }

    public static void openPassword() {
        open("person/password");
    }

    public static void openNickEdit() {
        open("person/nick");
    }

    public static void openNickEditWith(String nick) {
        open("person/nick", "nick", nick);
    }

    public static void openNickDialog() {
        open("person/nick_dialog");
    }

    public static void openQrcode() {
        open("person/qrcode");
    }

    public static void openAdvice() {
        open("advice");
    }

    public static void openCheck() {
        open("check");
    }

    public static void openExamine() {
        open("examine");
    }

    public static void openPhysical() {
        open("physical");
    }

    public static void openMedicineRecord() {
        open("medicine/record");
    }

    public static void openInHospitalFee() {
        open("fee/in_hospital");
    }

    public static void openOutpatientRecord() {
        open("fee/outpatient_record");
    }

    public static void openStep() {
        open("step");
    }

    public static void openDeptDetail(String deptId) {
        open("dept/detail", "deptId", deptId);
    }
}
