/*
 * Drop-down popup that lets the user pick proficiency, error source and time filters for the
 * mistake list. initViews builds one MistakeLabel2Adapter per list, each with a
 * LabelItemClickListener that records the tapped key into the matching selected field.
 * showAsDropDown fills the adapters from notebookLabel and re-highlights those fields, and the
 * confirm button's FilterClickListener hands them to sortListener's activity. notebookLabel and
 * sortListener are not assigned in this class, so callers set them. initViews must have run before
 * showAsDropDown, since it creates the adapters.
 */
package app.mistakes.filter;

import com.pelvelix.newprint.R;
import app.mistake.MistakeListItemClickListener;
import app.popup.BasePopup;
import app.util.pair.KeyValuePair;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.mistakes.adapter.MistakeLabel2Adapter;
import com.dorvivia.api.bean.MistakeNotebookLabel;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class MistakeFilterPopup extends BasePopup
{
    // Time-range filter values, in seconds.
    public static final String WITHIN_A_MONTH = "2592000";
    public static final String WITHIN_A_WEEK = "604800";
    public static final String WITHIN_A_YEAR = "30758400";
    public static final String WITHIN_SIX_MONTH = "15379200";
    /**
     * One adapter per label list. The mode given to each LabelItemClickListener (0, 1 or 2)
     * decides which selected field and which adapter a tap updates.
     */
    public MistakeLabel2Adapter proficiencyAdapter;
    public MistakeLabel2Adapter errorSourceAdapter;
    public MistakeLabel2Adapter timeAdapter;
    public MistakeNotebookLabel notebookLabel;
    public MistakeListItemClickListener sortListener;
    /**
     * Keys of the chosen labels, or null when nothing was picked. A null leaves the matching list
     * filter unchanged on confirm, and "0" is the key of each list's all option.
     */
    public String selectedProficiency;
    public String selectedErrorSource;
    public String selectedTime;
    
    public MistakeFilterPopup(final Context context) {
        super(context);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.popup_mistake_notebook_filter;
    }
    
    @Override
    public final void initViews(final View view) {
        // Both buttons use FilterClickListener. Mode 0 here only dismisses; mode 1 on tv_confirm
        // applies the filters and then dismisses.
        this.findViewById(R.id.view_bottom).setOnClickListener(new FilterClickListener(this, 0));
        final RecyclerView recyclerView = this.findViewById(R.id.rv_proficiency_level);
        final RecyclerView recyclerView2 = this.findViewById(R.id.rv_error_source);
        final RecyclerView recyclerView3 = this.findViewById(R.id.rv_time);
        (this.proficiencyAdapter = new MistakeLabel2Adapter()).setOnItemChildClickListener(new LabelItemClickListener(this, 0));
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this.context));
        recyclerView.setAdapter(this.proficiencyAdapter);
        (this.errorSourceAdapter = new MistakeLabel2Adapter()).setOnItemChildClickListener(new LabelItemClickListener(this, 1));
        recyclerView2.setLayoutManager(new FlexboxLayoutManager(this.context));
        recyclerView2.setAdapter(this.errorSourceAdapter);
        (this.timeAdapter = new MistakeLabel2Adapter()).setOnItemChildClickListener(new LabelItemClickListener(this, 2));
        recyclerView3.setLayoutManager(new FlexboxLayoutManager(this.context));
        recyclerView3.setAdapter(this.timeAdapter);
        this.findViewById(R.id.tv_confirm).setOnClickListener(new FilterClickListener(this, 1));
    }
    
    @Override
    public final void onInit() {
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }
    
    @Override
    public final void showAsDropDown(final View view, final int n, final int n2) {
        super.showAsDropDown(view, n, n2);
        // The lists are rebuilt on every show, so fresh notebookLabel data appears; with no
        // notebookLabel the adapters keep whatever they already held.
        if (this.notebookLabel != null) {
            final ArrayList<KeyValuePair> list = new ArrayList<KeyValuePair>();
            final Context context = this.context;
            // Each list starts with an all entry keyed "0", followed by one entry per label keyed
            // by its id. For example, proficiencies A and B give three entries: "0", then A's id,
            // then B's id.
            list.add(new KeyValuePair("0", context.getString(R.string.filter_all)));
            final Iterator<MistakeNotebookLabel.Proficiency> iterator = this.notebookLabel.getProficiency().iterator();
            while (iterator.hasNext()) {
                final MistakeNotebookLabel.Proficiency proficiency = iterator.next();
                list.add(new KeyValuePair(proficiency.getId(), proficiency.getProficiencyLevel()));
            }
            this.proficiencyAdapter.setList(list);
            // Re-highlighting after setList keeps the previously chosen key marked even though the
            // list was replaced.
            this.proficiencyAdapter.setSelectedId(this.selectedProficiency);
            final ArrayList<KeyValuePair> list2 = new ArrayList<KeyValuePair>();
            list2.add(new KeyValuePair("0", context.getString(R.string.filter_all)));
            final Iterator<MistakeNotebookLabel.ErrorSource> iterator2 = this.notebookLabel.getErrorSource().iterator();
            while (iterator2.hasNext()) {
                final MistakeNotebookLabel.ErrorSource errorSource = iterator2.next();
                list2.add(new KeyValuePair(errorSource.getId(), errorSource.getErrorSource()));
            }
            this.errorSourceAdapter.setList(list2);
            this.errorSourceAdapter.setSelectedId(this.selectedErrorSource);
            final ArrayList<KeyValuePair> list3 = new ArrayList<KeyValuePair>();
            list3.add(new KeyValuePair("0", context.getString(R.string.filter_all)));
            // The time keys are fixed and equal the values of the WITHIN_* constants, so a stored
            // selectedTime still matches an entry on later shows.
            list3.add(new KeyValuePair("604800", context.getString(R.string.mistake_time_week)));
            list3.add(new KeyValuePair("2592000", context.getString(R.string.mistake_time_month)));
            list3.add(new KeyValuePair("15379200", context.getString(R.string.mistake_time_half_year)));
            list3.add(new KeyValuePair("30758400", context.getString(R.string.mistake_time_year)));
            this.timeAdapter.setList(list3);
            this.timeAdapter.setSelectedId(this.selectedTime);
        }
    }
}
