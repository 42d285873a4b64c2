/*
 * Screen that opens a category picker dialog and saves the categories picked in it when the screen
 * closes. onCreate reads the starting category from the intent before calling super.onCreate, so
 * the field is ready for any setup the base class runs. initData builds the dialog with that
 * value. finish() joins the dialog's selected category ids with commas and stores the string
 * through SpHelper under the key AppUtils.getCategoryKey gives, then saves.
 */
package com.pelvelix.newprint.fodder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvelix.newprint.activity.MyApplication;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.fodder.Category;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.utils.SpHelper;
import com.pelvelix.newprint.fragment.CategoryDialogFragment;

import java.util.List;

public class FodderCategoryActivity extends ParentActivity {
    private CategoryDialogFragment dialogFragment;
    private int currentCategory;

    @Override
    protected int getLayoutId() {
        return 2131558504;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no such extra.
        currentCategory = getIntent().getIntExtra("currentCategory", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the category captured in onCreate, so that value must be set before this runs.
        dialogFragment = CategoryDialogFragment.newInstance(currentCategory);
        dialogFragment.a(i(), "demoBottom");
    }

    @Override
    public void finish() {
        MyApplication.setDebugMode(true);
        List<Category> selectedCategories = dialogFragment.selectedCategories;
        StringBuilder builder = new StringBuilder();
        // Every id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing comma, and
        // an empty selection stores an empty string.
        for (Category category : selectedCategories) {
            builder.append(category.getId() + "");
            builder.append(",");
        }
        SpHelper helper = SpHelper.getInstance();
        helper.put(AppUtils.getCategoryKey(activity), (Object) builder.toString());
        helper.save();
        LogUtils.log("==finish====");
        super.finish();
    }

    /**
     * Entry point that passes the category under the same "currentCategory" key onCreate reads
     * back.
     */
    public static void start(Context context, int currentCategory) {
        Intent intent = new Intent(context, FodderCategoryActivity.class);
        intent.putExtra("currentCategory", currentCategory);
        context.startActivity(intent);
    }
}
