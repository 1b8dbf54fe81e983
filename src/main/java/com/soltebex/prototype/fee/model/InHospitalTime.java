package com.soltebex.prototype.fee.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InHospitalTime {
    private JsonObject map;
    private String sumZje;

    /**
     * Builds a new list on every call, one entry per key in the map's own iteration order. setMap
     * must have been called first. Sum is the value's text.
     */
    public List<DateBean> getMap() {
        List<DateBean> list = new ArrayList<>();
        Set<Map.Entry<String, JsonElement>> set = map.entrySet();
        for (Map.Entry<String, JsonElement> entry : set) {
            DateBean bean = new DateBean();
            bean.setDate(entry.getKey());
            bean.setSum(entry.getValue().getAsString());
            list.add(bean);
        }
        return list;
    }

    public void setMap(JsonObject map) {
        this.map = map;
    }

    public String getSumZje() {
        return sumZje;
    }

    public void setSumZje(String sumZje) {
        this.sumZje = sumZje;
    }

    /**
     * One date key from the map paired with the text of its value.
     */
    public static class DateBean {
        private String date;
        private String sum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }

}
