/*
 * A font picker made of a row of tabs over a two-column grid. The first tab lists fonts saved on
 * the device, and each other tab lists the fonts for one language. Selecting a tab calls
 * loadFontsForTab, which reuses the cached localFonts, reads them from the database through
 * TextFontViewTask on TaskExecutor, or requests the tab's language from ApiHelper with a
 * FontListCallback. tabDictValues stays index-aligned with the tabs. The adapter keeps a reference
 * back to this view and holds the selected font id.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.base.AppConstants;
import com.pelvelix.newprint.editor.adapter.TextFontAdapter;
import com.pelvelix.newprint.language.Language;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.compat2.LanguageManager;
import app.callback5.TaskExecutor;

/**
 * 字体
 */
public class TextFontView extends ConstraintLayout implements TabLayout.OnTabSelectedListener {

    public static final int LOCAL_TAB_POSITION = 0;
    public final ArrayList fontList = new ArrayList<>();
    /**
     * One entry per tab: an empty string for the local tab, then each language's dict value in tab
     * order.
     */
    public final ArrayList tabDictValues = new ArrayList<>();
    /**
     * Cache of the local tab's fonts, filled by TextFontViewTask and reused while it is not empty.
     */
    public final ArrayList localFonts = new ArrayList<>();
    public RecyclerView recyclerView;
    public View dividerLine;
    public ConstraintLayout loadingView;
    public ConstraintTabLayout tabLayout;
    public ImageView moreButton;
    public TextFontAdapter adapter;
    public ValueListener2 actionListener;
    public FontCallback fontCallback;

    public TextFontView(Context context) {
        super(context);
        initView(context);
    }

    public TextFontView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextFontView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_font, this);
        tabLayout = findViewById(R.id.tab_layout);
        loadingView = findViewById(R.id.cl_loadding);
        moreButton = findViewById(R.id.iv_font_more);
        dividerLine = findViewById(R.id.line);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new TextFontAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.fontView = this;
        tabLayout.addOnTabSelectedListener(this);
        // Posted so the item size is computed later from the recycler view's measured width, not
        // now, before it has been measured.
        recyclerView.post(new TextFontViewTask(this, 0));
        // Copy the languages so the ones with id 0 and 2 can be moved to the front of the tabs.
        ArrayList<Language> bufferList = new ArrayList<>(LanguageManager.languages);
        String dictName = AppConstants.SP_FILENAME;
        Language tempEnglish = null;
        Language arBA = null;
        // Example: languages with ids 1, 0 and 2 are reordered to 0, 2, 1, so the tabs read local,
        // then the id 0 language, the id 2 language and the id 1 language.
        for (Language language : bufferList) {
            if (language.getId() == 0) {
                tempEnglish = language;
            }
            if (language.getId() == 2) {
                arBA = language;
            }
        }
        if (tempEnglish != null) {
            bufferList.remove(tempEnglish);
        }
        if (arBA != null) {
            bufferList.remove(arBA);
        }
        bufferList.add(0, tempEnglish);
        bufferList.add(1, arBA);

        // One extra slot for the local tab at position 0, matching the empty string added to
        // tabDictValues.
        String[] stringArray = new String[bufferList.size() + 1];
        stringArray[0] = getContext().getString(R.string.font_tab_local);
        tabDictValues.add("");
        for (int i = 0; i < bufferList.size(); i++) {
            Language language = bufferList.get(i);
            stringArray[i + 1] = language.getName();
            tabDictValues.add(language.getDictValue());
        }
        tabLayout.setTabText(stringArray);
        moreButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    /**
     * Negative ids are clamped to 0, so -1 and 0 both select 0; the grid is redrawn only when the
     * id changes.
     */
    public void setSelectTextFontId(int fontId) {
        int id = fontId < 0 ? 0 : fontId;
        if (id != adapter.selectedFontId) {
            adapter.selectedFontId = id;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the database only when the cache is empty; the worker task then posts back to fill the
     * grid and hide the loading view. A non-empty cache is shown at once.
     */
    private void getLocalTextFont() {
        if (localFonts.isEmpty()) {
            TaskExecutor.getInstance().execute(new TextFontViewTask(this, 1));
        } else {
            adapter.setList(localFonts);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading view first. Remote tabs turn off the delete marks and ask for page 1 of
     * that tab's language fonts, and FontListCallback gets the result.
     */
    public final void loadFontsForTab(int pos) {
        loadingView.setVisibility(View.VISIBLE);
        if (pos == LOCAL_TAB_POSITION) {
            getLocalTextFont();
            return;
        }
        adapter.showDelete = false;
        ApiHelper.getInstance().getTextFont(getContext(), (String) tabDictValues.get(pos), 1, new FontListCallback(this));
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (actionListener != null) {
            actionListener.onPositionChanged(tab.getPosition());
        }
        loadFontsForTab(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    public void setActionListener(ValueListener2 listener) {
        this.actionListener = listener;
    }

    public void setFontMore(boolean useFontMore) {
        moreButton.setVisibility(useFontMore ? View.VISIBLE : View.GONE);
    }

    /**
     * On the local tab, edit mode toggles the delete marks in the grid; on other tabs it only
     * reports the current position to the action listener.
     */
    public void setEdit(boolean isEdit) {
        if (tabLayout.getSelectedTabPosition() == LOCAL_TAB_POSITION) {
            adapter.showDelete = isEdit;
            adapter.notifyDataSetChanged();
        } else {
            if (actionListener != null) {
                actionListener.onPositionChanged(tabLayout.getSelectedTabPosition());
            }
        }
    }

    public void setLineColor(int color) {
        dividerLine.setBackgroundColor(color);
    }

    /**
     * The value goes straight to setPadding, so it is applied in pixels on all four sides.
     */
    public void setRecyclerViewPadding(int dp) {
        recyclerView.setPadding(dp, dp, dp, dp);
    }

    public void setLineHeight(int height) {
        ViewGroup.LayoutParams params = dividerLine.getLayoutParams();
        params.height = height;
        dividerLine.setLayoutParams(params);
    }

    public void setCallback(FontCallback photoPreviewView) {
        this.fontCallback = photoPreviewView;
    }
}
