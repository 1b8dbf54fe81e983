/*
 * Splits schedule entries into two lists, am and pm, both made of DetailBean. DetailBean is
 * Parcelable so that a single entry can be passed between screens. Its six strings travel in a
 * fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.soltebex.txutils.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * desc: 排班
 */
public class ScheduleBean extends BaseBean {

    private List<DetailBean> am;
    private List<DetailBean> pm;

    public List<DetailBean> getAm() {
        return am;
    }

    public List<DetailBean> getPm() {
        return pm;
    }

    /**
     * 只实现 Parcelable（不是 Serializable），putExtra 才不会有歧义
     */
    public static class DetailBean implements Parcelable {

        private String id;
        private String date;
        private String branch_name;
        private String dept_name;
        private String doctor_name;
        /**
         * Kept as a string, so a caller must parse it before doing any arithmetic.
         */
        private String registry_fee;

        public DetailBean() {
        }

        /**
         * The order here must match writeToParcel exactly: id, date, branch_name, dept_name,
         * doctor_name, registry_fee. All six are strings, so reordering one side gives no error
         * and silently swaps values.
         */
        protected DetailBean(Parcel in) {
            id = in.readString();
            date = in.readString();
            branch_name = in.readString();
            dept_name = in.readString();
            doctor_name = in.readString();
            registry_fee = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(date);
            dest.writeString(branch_name);
            dest.writeString(dept_name);
            dest.writeString(doctor_name);
            dest.writeString(registry_fee);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Parcel readers to rebuild a DetailBean from the constructor above.
         */
        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel in) {
                return new DetailBean(in);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getRegistry_fee() {
            return registry_fee;
        }
    }
}
