/*
 * Row type for the xUtils database table History. Each row holds one saved search string and a
 * boolean type flag, with an id column as its primary key.
 */
package com.soltebex.prototype.appointment.search.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import com.soltebex.txutils.network.model.BaseBean;

/**
 * @describe 数据库历史记录
 */
@Table(name = "History")
public class HistoryBean extends BaseBean
{
	@Column(name = "id", isId = true)
	private int id;
	@Column(name = "search")
	private String search;
	@Column(name = "type")
	private boolean type;

	/**
	 * The database layer can build empty instances through this constructor when it reads rows.
	 */
	public HistoryBean()
	{
	}

	public HistoryBean(String search, boolean type)
	{
		this.search = search;
		this.type = type;
	}

	public String getSearch()
	{
		return search;
	}

	public void setSearch(String search)
	{
		this.search = search;
	}

	public boolean getType()
	{
		return type;
	}

	public void setType(boolean type)
	{
		this.type = type;
	}
}
