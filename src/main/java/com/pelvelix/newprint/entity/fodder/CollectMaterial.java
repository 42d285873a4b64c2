/*
 * Wraps one flag telling whether the user has collected this material; it reads false until set.
 */
package com.pelvelix.newprint.entity.fodder;

/**
 * 材料收藏实体
 */

public class CollectMaterial {
    //用户是否有该材料
    private boolean userHasCollectMaterial;

    public boolean isUserHasCollectMaterial() {
        return userHasCollectMaterial;
    }

    public void setUserHasCollectMaterial(boolean userHasCollectMaterial) {
        this.userHasCollectMaterial = userHasCollectMaterial;
    }
}
