/*
 * Holds one mutable global flag, skipShowCategoryNameCheck, which stays false until some caller
 * sets it.
 */
package com.pelvelix.newprint.base;

public abstract class CategoryNameCheck {

    public static boolean skipShowCategoryNameCheck = false;
   
}
