/*
 * ViewPager2 adapter over a caller-supplied list of panel fragments. It returns the existing
 * instances instead of creating new ones and uses each fragment's hashCode as its item id.
 * fragments is never assigned here, so the caller must set it before the pager asks for a count.
 */
package com.pelvelix.newprint.evmevel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvelix.newprint.evmevel.fragment.EvmeVelPanelFragment;

import java.util.ArrayList;

/**
 * 画板容器
 */
public class EvmeVelPanelFragmentAdapter extends FragmentStateAdapter {
    /**
     * A null list makes getItemCount and containsItem throw.
     */
    public ArrayList<EvmeVelPanelFragment> fragments;

    public EvmeVelPanelFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final boolean containsItem(long itemId) {
        for (EvmeVelPanelFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance, so the same fragment object is handed back for a given
        // position.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
}
