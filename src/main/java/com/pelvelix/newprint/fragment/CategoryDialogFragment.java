/*
 * Lets the user move categories between a hot grid and a general grid, both four columns wide,
 * backed by hotCategories and allCategory. On view creation the adapters are set up first; then
 * the saved user category list is read from SpHelper as JSON and split using a stored
 * comma-separated list of hot ids. In edit mode a tap on a general item moves it to the hot list,
 * and a tap on a hot item moves it back in either mode. The order matters because loading ends by
 * calling both adapters, so initRecyclerViews must run before loadUserCategories.
 */
package com.pelvelix.newprint.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseDialogFragment;
import com.pelvelix.newprint.adapter.CategoryAdapter;
import com.pelvelix.newprint.entity.MqListResult;
import com.pelvelix.newprint.entity.fodder.Category;
import com.pelvelix.newprint.util.AppUtils;
import com.pelvelix.newprint.util.JsonUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialogFragment extends BaseDialogFragment {

    RecyclerView rvHotCategory;
    TextView deleteCatery;
    RecyclerView rvCategory;

    private CategoryAdapter hotAdapter;
    private CategoryAdapter categoryAdapter;

    /**
     * Categories parsed from storage; both grids are filled from this list.
     */
    private List<Category> userCategories = new ArrayList<>();

    private List<Category> allCategory = new ArrayList<>();

    public List<Category> hotCategories = new ArrayList<>();

    /**
     * 0 is normal mode and 1 is edit mode; the deleteCatery button toggles it.
     */
    private int editMode;
    private int currentCategory;

    /**
     * Reads currentCategory from the argument Bundle, defaulting to 0. Any exception in parsing or
     * in loadHotData is swallowed, leaving the lists as they were, and an empty stored string only
     * logs.
     */
    private void loadUserCategories() {
        Bundle bundle = m();
        currentCategory = bundle.getInt("currentCategory", 0);
        String userCategoryKey = AppUtils.getUserCategoryKey(h());

        String string = SpHelper.getInstance().getString(userCategoryKey, "");
        if (!TextUtils.isEmpty(string)) {
            try {
                MqListResult result = JsonUtils.fromJson(string, new CategoryListTypeToken(this));
                if (userCategories != null) {
                    List<Category> categoryList = result.getData();
                    userCategories.addAll(categoryList);
                    // The hot and general lists are built only after a successful parse.
                    loadHotData();
                }
            } catch (Exception e) {
            }
        } else {
            LogUtils.d("==getUserCategoryKey==empty=");
        }
    }

    private void initRecyclerViews() {
        GridLayoutManager manager = new GridLayoutManager(h(), 4);
        rvCategory.setLayoutManager(manager);
        categoryAdapter = new CategoryAdapter(h());
        rvCategory.setAdapter(categoryAdapter);

        CategoryItemTouchCallback callback = new CategoryItemTouchCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvCategory);

        // Outside edit mode a tap does nothing. In edit mode the item moves to the end of the hot
        // list and both adapters get the new lists.
        categoryAdapter.setOnItemClickListener((view, action) -> {
            int position = ((int) action);
            if (editMode != 0) {
                hotCategories.add(allCategory.get(position));
                allCategory.remove(position);
                categoryAdapter.setCategories(allCategory, currentCategory);
                hotAdapter.setCategories(2, hotCategories);
            }
        });


        GridLayoutManager manager2 = new GridLayoutManager(h(), 4);
        rvHotCategory.setLayoutManager(manager2);

        hotAdapter = new CategoryAdapter(h());
        rvHotCategory.setAdapter(hotAdapter);

        // Moves the tapped hot item to the end of the general list in either mode.
        hotAdapter.setOnItemClickListener((view, action) -> {
            int position = ((int) action);
            allCategory.add(hotCategories.get(position));
            hotCategories.remove(position);
            categoryAdapter.setCategories(allCategory, currentCategory);
        });
    }

    private void loadHotData() {
        String hotCategoryKey = AppUtils.getHotCategoryKey(o());

        String string = SpHelper.getInstance().getString(hotCategoryKey, "");

        if (!TextUtils.isEmpty(string)) {

            // Starts with every user category in the general list, then moves the stored hot ids
            // out. Stored "3,7" with user ids 1, 3 and 5 gives hot [3] and general [1, 5]; an id
            // with no match is skipped.
            allCategory.addAll(userCategories);

            List<Category> list = new ArrayList<>();
            String[] strings = string.split(",");
            for (int i = 0; i < strings.length; i++) {

                for (int j = 0; j < userCategories.size(); j++) {
                    Category category = userCategories.get(j);
                    // Integer.valueOf throws on a non-numeric entry, and that exception ends in
                    // loadUserCategories' catch. The hot order follows the stored id order.
                    if (category.getId() == Integer.valueOf(strings[i]).intValue()) {
                        list.add(category);
                    }
                }
            }
            for (Category category : list) {
                // The hot entries are the same objects taken from userCategories, so removing them
                // finds the matching elements in allCategory.
                allCategory.remove(category);
                hotCategories.add(category);
            }
            // The first load passes 0 here rather than currentCategory.
            categoryAdapter.setCategories(allCategory, 0);
            hotAdapter.setCategories(2, hotCategories);
        } else {
            allCategory.addAll(userCategories);
            categoryAdapter.setCategories(allCategory, 0);
        }
    }

    public static CategoryDialogFragment newInstance(int currentCategory) {
        CategoryDialogFragment fragment = new CategoryDialogFragment();
        Bundle args = new Bundle();
        args.putInt("currentCategory", currentCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteCatery:
                // 分类删除
                editMode = editMode == 0 ? 1 : 0;
                // The button label switches between the edit and finish strings, following the new
                // mode.
                deleteCatery.setText(editMode == 0 ? getResources().getString(R.string.edit) : getResources().getString(R.string.delete_finish));
                categoryAdapter.setMode(editMode);
                break;
            case R.id.close:
                // 关闭dialog
                h().finish();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first so the RecyclerView and button fields are set before the
        // adapters are attached.
        ButterKnife.bind(this, view);
        initRecyclerViews();
        loadUserCategories();
    }
}
