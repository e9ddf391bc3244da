/*
 * Describes one brand returned by a code-library query. bid identifies it, common marks a
 * frequently used brand with COM (1) or NOTCOM (0), and name is its display name. sortLetters and
 * id carry no Gson annotations and are set through their setters. The class is Serializable, so
 * instances can be passed or stored whole.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 根据品牌id查询码库，返回的json列表的实体类（表示具体的品牌）
 *
 */
public class Results implements Serializable {

	/**
	 * Id，表示哪个品牌
	 */
	@Expose
	@SerializedName("bid")
	private int bid;

	/**
	 * 是否是常用品牌
	 */
	@Expose
	@SerializedName("common")
	private int common;

	/**
	 * 品牌名称
	 */
	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * common 的取值：常用品牌 / 非常用品牌
	 */
	public final static int COM = 1;
	public final static int NOTCOM = 0;

	/**
	 * Kept at 1L; changing it makes earlier serialized Results fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String sortLetters; // 显示数据拼音的首字母

	private int id;

	public Results() {
		super();
	}

	/**
	 * All five fields take part: bid, common, id, name and sortLetters, where a null name or null
	 * letters equal only null. hashCode folds the same five fields with the usual multiply-by-31
	 * steps, so equal objects get equal hashes.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Results other = (Results) obj;
		if (bid != other.bid)
			return false;
		if (common != other.common)
			return false;
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (sortLetters == null) {
			if (other.sortLetters != null)
				return false;
		} else if (!sortLetters.equals(other.sortLetters))
			return false;
		return true;
	}

	public int getBid() {
		return bid;
	}

	public int getCommon() {
		return common;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bid;
		result = prime * result + common;
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((sortLetters == null) ? 0 : sortLetters.hashCode());
		return result;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setCommon(int common) {
		this.common = common;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	@Override
	public String toString() {
		return "Results [name=" + name + ", sortLetters=" + sortLetters + ", bid=" + bid + ", common=" + common
				+ ", id=" + id + "]";
	}

	/**
	 *
	 * @param name
	 *            品牌名称
	 * @param bid
	 *            品牌的id
	 * 
	 */
	public Results(String name, int bid) {
		super();
		// Only name and bid are set, so common, id and sortLetters stay 0, 0 and null.
		this.name = name;
		this.bid = bid;
	}
}
