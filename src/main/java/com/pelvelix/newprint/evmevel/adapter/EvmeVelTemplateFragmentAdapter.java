/*
 * Feeds ViewPager2 one template page per type string. Each position gets a new
 * EvmeVelTemplateFragment that receives its type through arguments, and the page count equals the
 * list size.
 */
package com.pelvelix.newprint.evmevel.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvelix.newprint.evmevel.fragment.EvmeVelTemplateFragment;

import java.util.ArrayList;

public class EvmeVelTemplateFragmentAdapter extends FragmentStateAdapter {

    /**
     * Holds the list passed to the constructor by reference; positions index directly into it.
     */
    public final ArrayList<String> types;

    public EvmeVelTemplateFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<String> types) {
        super(fragmentActivity);
        this.types = types;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        String type = types.get(position);
        // A fresh fragment is built on every call, as FragmentStateAdapter expects. The type
        // travels in the arguments Bundle under "type", so it is kept if the fragment is
        // recreated.
        EvmeVelTemplateFragment fragment = new EvmeVelTemplateFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return types.size();
    }
}
