/*
 * Shows the sticky note, to-do list and decorative template lists as three pages of a pager under
 * a three-tab bar. The fragment list, the tab titles and the type constants share one order: index
 * 0 is sticky note (type 1), index 1 is to-do list (type 2) and index 2 is decorative (type 3).
 * start() launches the screen with a type extra. onNewIntent reads that type, falls back to sticky
 * note, and posts a task carrying it to the tab bar.
 */
package com.pelvelix.newprint.template;

import app.dispatch.DispatchTask;
import app.dispatch.TemplatePagerAdapter;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.template.fragment.TemplateFragment;
import com.dorvivia.common.view.ConstraintTabLayout;

import java.util.ArrayList;

import app.tattoo.ai.TattooClickListener;

import template.events.TemplateHomePageListener;
import template.events.TemplateHomeTabListener;

public class TemplateHomeActivity extends InitActivity {
    public ViewPager2 viewPager;
    public ConstraintTabLayout tabLayout;
    public static final int TEMPLATE_TYPE_STICKYNOTE = 1;
    public static final int TEMPLATE_TYPE_TODOLIST = 2;
    public static final int TEMPLATE_TYPE_DECORATIVE = 3;
    public final ArrayList fragments = new ArrayList<>();

    /**
     * Callers pass one of the TEMPLATE_TYPE constants; any other value goes into the extra
     * unchanged.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TemplateHomeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_template_home;
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new TattooClickListener(this, 16));
    }

    @Override
    public final void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Clearing first keeps the list at three fragments if initView runs again.
        fragments.clear();
        fragments.add(TemplateFragment.newInstance(TEMPLATE_TYPE_STICKYNOTE));
        fragments.add(TemplateFragment.newInstance(TEMPLATE_TYPE_TODOLIST));
        fragments.add(TemplateFragment.newInstance(TEMPLATE_TYPE_DECORATIVE));
        // Tab selection and page changes each get their own listener, and both listeners receive
        // this activity.
        tabLayout.addOnTabSelectedListener(new TemplateHomeTabListener(this));
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(this, this, 6);
        viewPager.setUserInputEnabled(true);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new TemplateHomePageListener(this));
        tabLayout.setTabText(getString(R.string.sticky_note), getString(R.string.todo_list), getString(R.string.decorative));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int type = intent.getIntExtra("type", TEMPLATE_TYPE_STICKYNOTE);
            // Posting to the tab bar runs the task later, on that view's queue, instead of inside
            // onNewIntent.
            tabLayout.post(new DispatchTask(this, type, 19));
        }
    }
}
