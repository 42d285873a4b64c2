/*
 * Drop-down popup for choosing one grade to filter the mistake list. initViews wires the
 * background, the grade list and the confirm button to listeners built with this popup and a mode
 * number. showAsDropDown fills gradeAdapter from grades and highlights selectedGrade. grades,
 * selectedGrade and sortListener are public fields for callers to set, and initViews must run
 * before showAsDropDown because it creates gradeAdapter.
 */
package app.mistakes.filter;

import com.pelvelix.newprint.R;
import app.device.ActionClickListener;
import app.click.ViewClickListener;
import app.mistake.MistakeListItemClickListener;
import app.popup.BasePopup;
import app.evmevel.TaggedCallbackRouter;
import app.util.pair.KeyValuePair;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.mistakes.adapter.MistakeLabel2Adapter;
import com.dorvivia.api.bean.MistakeNotebookGrade;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class MistakeGradePopup extends BasePopup
{
    public MistakeLabel2Adapter gradeAdapter;
    public List<MistakeNotebookGrade> grades;
    public MistakeListItemClickListener sortListener;
    public String selectedGrade;
    
    public MistakeGradePopup(final Context context) {
        super(context);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.popup_mistake_notebook_grade;
    }
    
    @Override
    public final void initViews(final View view) {
        this.findViewById(R.id.view_bottom).setOnClickListener(new ActionClickListener(this, 14));
        final RecyclerView recyclerView = this.findViewById(R.id.rv_grade);
        (this.gradeAdapter = new MistakeLabel2Adapter()).setOnItemChildClickListener(new TaggedCallbackRouter(this, 8));
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this.context));
        recyclerView.setAdapter(this.gradeAdapter);
        this.findViewById(R.id.tv_confirm).setOnClickListener(new ViewClickListener(this, 2));
    }
    
    @Override
    public final void onInit() {
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }
    
    @Override
    public final void showAsDropDown(final View view, final int n, final int n2) {
        super.showAsDropDown(view, n, n2);
        // The list is rebuilt on every show; when grades is null the adapter is left as it was.
        if (this.grades != null) {
            final ArrayList<KeyValuePair> list = new ArrayList<KeyValuePair>();
            // The all entry uses key "0", and each grade follows keyed by its id, so a list of two
            // grades yields three labels.
            list.add(new KeyValuePair("0", this.context.getString(R.string.filter_all)));
            for (final MistakeNotebookGrade mistakeNotebookGrade : this.grades) {
                list.add(new KeyValuePair(mistakeNotebookGrade.getId(), mistakeNotebookGrade.getGradeName()));
            }
            this.gradeAdapter.setList(list);
            // Marks the stored choice again, because setList replaced the items.
            this.gradeAdapter.setSelectedId(this.selectedGrade);
        }
    }
}
