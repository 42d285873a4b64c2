/*
 * Data holder for one material item: names, text, collect count, tags, pictures, category and ad
 * entries, read and written through plain accessors. The only logic is in getHeadUrl, which turns
 * a relative avatar path into a full address by prefixing a fixed base. The detail screen builds
 * this object from a JSON string and fills its views from these getters.
 */
package com.pelvelix.newprint.entity.fodder;

import android.text.TextUtils;

import com.pelvelix.newprint.entity.AdvertiseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材信息
 */

public class FodderInfo {
    private String printing;
    private String remark; //备注
    private String materialName;
    private String id;
    private String headUrl;
    private String createUser;
    private String description;
    /**
     * Kept as a String; the detail screen shows it unchanged as the star label text.
     */
    private String collect; //收藏数量
    private boolean hasCollect;
    /**
     * Boxed Long, so it can be null when the data has no time.
     */
    private Long createTime;
    private List<String> tags; //标签
    private List<Picture> pictureList;
    private int categoryId;
    private ArrayList<AdvertiseInfo> advertiseInfos;

    public ArrayList<AdvertiseInfo> getAdvertiseInfos() {
        return advertiseInfos;
    }

    public void setAdvertiseInfos(ArrayList<AdvertiseInfo> advertiseInfos) {
        this.advertiseInfos = advertiseInfos;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public List<Picture> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<Picture> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Null or empty values come back unchanged. A value starting with "http" (https included) is
     * returned as is. Any other value gets the fixed base prepended, so "a/b.png" becomes the base
     * followed by "a/b.png".
     */
    public String getHeadUrl() {
        String url = this.headUrl;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                return url;
            }
            return "https://cdn.example/" + url;
        }
        return url;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrinting() {
        return printing;
    }

    public void setPrinting(String printing) {
        this.printing = printing;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
