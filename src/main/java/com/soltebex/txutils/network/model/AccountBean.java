/*
 * Maps a third-party login account to an xUtils database table with one row per `source`, storing
 * its union id and token.
 */
package com.soltebex.txutils.network.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * desc: 登录过的第三方帐号，按 source 存在数据库中
 */
@Table(name = "AccountBean")
public class AccountBean extends BaseBean {

    /**
     * `source` is the primary key and `autoGen` is false, so the caller must set it before saving.
     */
    @Column(name = "source", isId = true, autoGen = false)
    private String source;
    @Column(name = "union_id")
    private String union_id;
    @Column(name = "token")
    private String token;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
