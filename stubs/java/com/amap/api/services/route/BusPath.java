// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path implements Parcelable {
    private final float cost;
    private final List<BusStep> steps;

    BusPath(float distance, long duration, float cost, List<BusStep> steps) {
        super(distance, duration);
        this.cost = cost;
        this.steps = steps;
    }

    /** Yuan. */
    public float getCost() {
        return cost;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getDistance());
        dest.writeLong(getDuration());
        dest.writeFloat(cost);
        dest.writeSerializable(new ArrayList<>(steps));
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in.readFloat(), in.readLong(), in.readFloat(), (List<BusStep>) in.readSerializable());
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
