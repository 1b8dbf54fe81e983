/*
 * Database row for a downloaded attachment, mapped by xUtils annotations to the columns id, url
 * and filePath, with id as the key column.
 */
package com.soltebex.prototype.news.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 已下载的附件：附件地址与本地文件路径
 */
@Table(name = "DownloadFile")
public class DownloadFile {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "url")
    private String url;
    @Column(name = "filePath")
    private String filePath;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
