/*
 * Groups web links under a name and id, with the links held as a list of WebListBean entries. Each
 * entry carries its own id, name, page URL, picture URL and webGroupId. Nothing here ties that
 * webGroupId to the enclosing group's id.
 */
package com.pelvelix.newprint.entity;

import java.util.List;

public class WebGroupEntity {

	private String groupName;
	private int id;
	/**
	 * Null until setWebList is called. The getter returns the same list reference that was set.
	 */
	private List<WebListBean> webList;

	public String getGroupName() {
		return groupName;
	}

	public int getId() {
		return id;
	}

	public List<WebListBean> getWebList() {
		return webList;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setWebList(List<WebListBean> webList) {
		this.webList = webList;
	}

	/**
	 * Static, so link entries can exist and be filled without an enclosing WebGroupEntity.
	 */
	public static class WebListBean {

		private int id;
		private String pictureUrl;
		private int webGroupId;
		private String webName;
		private String webUrl;

		public int getId() {
			return id;
		}

		public String getPictureUrl() {
			return pictureUrl;
		}

		public int getWebGroupId() {
			return webGroupId;
		}

		public String getWebName() {
			return webName;
		}

		public String getWebUrl() {
			return webUrl;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setPictureUrl(String pictureUrl) {
			this.pictureUrl = pictureUrl;
		}

		public void setWebGroupId(int webGroupId) {
			this.webGroupId = webGroupId;
		}

		public void setWebName(String webName) {
			this.webName = webName;
		}

		public void setWebUrl(String webUrl) {
			this.webUrl = webUrl;
		}
	}
}
