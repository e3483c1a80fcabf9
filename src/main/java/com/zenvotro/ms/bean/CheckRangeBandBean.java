/*
 * Pairs an int is_check value with a list of distance options, each option being a kilometer label
 * plus a selected flag.
 */
package com.zenvotro.ms.bean;

import java.util.List;

public class CheckRangeBandBean {

    private int is_check;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so changes made through either are shared; the field is null until set.
     */
    private List<RangeBandTypeArrBean> range_band_type_arr;

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public List<RangeBandTypeArrBean> getRange_band_type_arr() {
        return range_band_type_arr;
    }

    public void setRange_band_type_arr(List<RangeBandTypeArrBean> range_band_type_arr) {
        this.range_band_type_arr = range_band_type_arr;
    }

    public static class RangeBandTypeArrBean {

        /**
         * The getter is isSelect() and the setter is setSelect(), so JavaBeans introspection names
         * this property "select", not "isSelect".
         */
        private boolean isSelect;
        private String kilometer;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getKilometer() {
            return kilometer;
        }

        public void setKilometer(String kilometer) {
            this.kilometer = kilometer;
        }
    }
}
