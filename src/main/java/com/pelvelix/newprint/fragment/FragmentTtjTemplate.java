/*
 * Lists one category of print templates. newInstance stores the category index in the arguments
 * under "templateType". loadData reads it, copies the matching list from TemplateData and sets a
 * new AdapterTemplate on the RecyclerView, whose layout manager initView set.
 */
package com.pelvelix.newprint.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.adapter.AdapterTemplate;
import com.pelvelix.newprint.entity.TtjTemplate;
import com.pelvelix.newprint.ttj.TemplateData;

import java.util.ArrayList;
import java.util.List;

public class FragmentTtjTemplate extends BaseFragment2 {
    RecyclerView recyclerView;

    /**
     * Use this factory rather than the constructor, because loadData calls getArguments().getInt,
     * which throws NullPointerException when no arguments were set.
     */
    public static FragmentTtjTemplate newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("templateType", index);
        FragmentTtjTemplate fragment = new FragmentTtjTemplate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558611;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Index 0 to 5 selects the common, catering, clothing, life, property or admin list, so
     * newInstance(2) shows getClothingTemplates; any other index leaves the list empty and no rows
     * appear. Each call sets a fresh adapter in place of the old one.
     */
    @Override
    protected void loadData() {
        List<TtjTemplate> list = new ArrayList<>();
        int type = getArguments().getInt("templateType");
        switch (type) {
            case 0:
                list.addAll(TemplateData.getCommonTemplates(context));
                break;
            case 1:
                list.addAll(TemplateData.getCateringTemplates(context));
                break;
            case 2:
                list.addAll(TemplateData.getClothingTemplates(context));
                break;
            case 3:
                list.addAll(TemplateData.getLifeTemplates(context));
                break;
            case 4:
                list.addAll(TemplateData.getPropertyTemplates(context));
                break;
            case 5:
                list.addAll(TemplateData.getAdminTemplates(context));
                break;
            default:
                break;
        }

        AdapterTemplate adapter = new AdapterTemplate(list);
        recyclerView.setAdapter(adapter);
    }
}
