/*
 * Feeds ViewPager2 one MaterialListFragment per entry in labels, passing the label as a parcelable
 * argument under "materialLabel". Fragments are cached in fragments by position and reused on
 * later requests. Item ids come from label ids, so getItemId and containsItem agree when
 * FragmentStateAdapter decides which fragments to keep after the label list changes.
 */
package com.pelvelix.newprint.home.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvelix.newprint.material.fragment.MaterialListFragment;
import com.dorvivia.api.bean.MaterialLabel;

import java.util.ArrayList;

public class MaterialFragmentStateAdapter extends FragmentStateAdapter {

    public static final String TAG = "MaterialFragmentState";
    public final ArrayList<MaterialLabel> labels = new ArrayList<>();
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public MaterialFragmentStateAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        // When a cached fragment exists it is returned without checking which label now sits at
        // that position.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            MaterialLabel label = labels.get(position);
            fragment = new MaterialListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("materialLabel", label);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragments.get(position);
    }


    @Override
    public final int getItemCount() {
        return labels.size();
    }

    @Override
    public final long getItemId(int position) {
        // A position past the end of labels falls back to the default id, which is the position
        // itself, and a null label yields id 0.
        if (labels.size() > position) {
            return labels.get(position) == null ? 0 : labels.get(position).getId();
        }
        return super.getItemId(position);
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Linear scan over labels that returns true when any current label has this id, so
        // fragments whose label is still present are kept.
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).getId() == itemId) {
                return true;
            }
        }
        return false;
    }


}
