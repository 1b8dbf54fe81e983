/*
 * Splits NotifiStateBean items into two lists, is_confirmed and no_confirmed, each set and
 * returned as given.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

public class NotifiStateResult extends BaseBean{


    /**
     * The two lists are independent: nothing stops an item from appearing in both, and nothing
     * keeps either non-null.
     */
    private List<NotifiStateBean> is_confirmed;
    private List<NotifiStateBean> no_confirmed;

    public List<NotifiStateBean> getIs_confirmed() {
        return is_confirmed;
    }

    public void setIs_confirmed(List<NotifiStateBean> is_confirmed) {
        this.is_confirmed = is_confirmed;
    }

    public List<NotifiStateBean> getNo_confirmed() {
        return no_confirmed;
    }

    public void setNo_confirmed(List<NotifiStateBean> no_confirmed) {
        this.no_confirmed = no_confirmed;
    }
}
