/*
 * Physical exam detail in three levels: a `TitleBean` header with identity, unit, summary and
 * suggestion; a list of `ReportBean` sections; and, in each section, a list of `ItemsBean`
 * results. Rendering means walking `report`, then each section's `items`, checking every list for
 * null.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 体检详情
 */
public class PhysicalDetailBean extends BaseBean {

    private TitleBean title;
    private List<ReportBean> report;

    public TitleBean getTitle() {
        return title;
    }

    public List<ReportBean> getReport() {
        return report;
    }

    /**
     * Header fields are all strings, including `card_number` and `check_date`, so no format is
     * enforced here.
     */
    public static class TitleBean extends BaseBean {

        private String name;
        private String card_number;
        private String check_number;
        private String check_date;
        private String unit_name;
        private String unit_number;
        private String physical_summary;
        private String suggestion;

        public String getName() {
            return name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCheck_number() {
            return check_number;
        }

        public String getCheck_date() {
            return check_date;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getUnit_number() {
            return unit_number;
        }

        public String getPhysical_summary() {
            return physical_summary;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }

    /**
     * One titled section; its `items` list may be null or empty and should be checked before
     * looping.
     */
    public static class ReportBean extends BaseBean {

        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Each result carries its value, unit, reference range and abnormal information as
         * strings.
         */
        public static class ItemsBean extends BaseBean {

            private String item_name;
            private String result;
            private String item_unit;
            private String refer_ranges;
            /**
             * `is_abnormal` is a `String`, not a boolean, so callers must compare its text.
             */
            private String is_abnormal;
            private String abnormal_info;

            public String getItem_name() {
                return item_name;
            }

            public String getResult() {
                return result;
            }

            public String getItem_unit() {
                return item_unit;
            }

            public String getRefer_ranges() {
                return refer_ranges;
            }

            public String getIs_abnormal() {
                return is_abnormal;
            }

            public String getAbnormal_info() {
                return abnormal_info;
            }

        }
    }
}
