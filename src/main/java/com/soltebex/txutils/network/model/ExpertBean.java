/*
 * Expert profile that can travel both as `Serializable` (through `BaseBean`) and as an Android
 * `Parcelable`. The parcel constructor and `writeToParcel` must handle the same eleven fields in
 * the same order — ten strings then one int — or values shift into the wrong fields. `CREATOR` is
 * what Android uses to rebuild instances.
 */
package com.soltebex.txutils.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc: 专家
 */
public class ExpertBean extends BaseBean implements Parcelable {

    private String id;
    private String expert_id;
    private String name;
    private String title;
    private String teach_title;
    private String avatar;
    private String hospital_name;
    private String summary;
    private String content;
    private String time;
    private int attention;

    public ExpertBean() {
    }

    /**
     * Reads must mirror `writeToParcel` exactly. Inserting a field in only one of the two methods
     * moves every later value; for example, `name` would be read into `expert_id`.
     */
    protected ExpertBean(Parcel in) {
        id = in.readString();
        expert_id = in.readString();
        name = in.readString();
        title = in.readString();
        teach_title = in.readString();
        avatar = in.readString();
        hospital_name = in.readString();
        summary = in.readString();
        content = in.readString();
        time = in.readString();
        attention = in.readInt();
    }

    /**
     * `writeString` accepts null and the matching `readString` returns null, so unset string
     * fields survive the round trip; `attention` defaults to 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(expert_id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(teach_title);
        dest.writeString(avatar);
        dest.writeString(hospital_name);
        dest.writeString(summary);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeInt(attention);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static field to be named `CREATOR`; `newArray` only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel in) {
            return new ExpertBean(in);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * From here on, `teach_title`, `hospital_name`, `summary`, `content`, `time` and `attention`
     * have getters but no setters, so a bean built with the setters carries null or 0 for them.
     */
    public String getTeach_title() {
        return teach_title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getAttention() {
        return attention;
    }
}
