/*
 * Drop-down popup offering four sort orders for the mistake list: by time or by mastery, each
 * ascending or descending. initViews binds the four option views to SortOptionClickListener modes
 * 0 to 3 and keeps them in fields, and showAsDropDown colors the option matching sortKey. A click
 * sets sortKey, passes the key and a title to sortListener, recolors the options and dismisses the
 * popup. sortKey must be non-null before the popup is shown, since a Java switch on a null String
 * throws NullPointerException.
 */
package app.mistakes.filter;

import com.pelvelix.newprint.R;
import app.device.ActionClickListener;
import app.mistake.MistakeListItemClickListener;
import app.popup.BasePopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MistakeSortPopup extends BasePopup
{
    /**
     * These values are what sortKey holds and what updateSortColors switches on;
     * SortOptionClickListener uses the same literals.
     */
    public static final String SORT_MASTERY_EXTENT_ASC = "masteryExtentAsc";
    public static final String SORT_MASTERY_EXTENT_DESC = "masteryExtentDesc";
    public static final String SORT_TIME_ASC = "timeAsc";
    public static final String SORT_TIME_DESC = "timeDesc";
    public TextView timeDescView;
    public TextView timeAscView;
    public TextView masteryAscView;
    public TextView masteryDescView;
    public MistakeListItemClickListener sortListener;
    /**
     * The current sort key. A value outside the four constants makes updateSortColors change no
     * colors.
     */
    public String sortKey;
    
    public MistakeSortPopup(final Context context) {
        super(context);
    }
    
    // Highlights the option matching the current sort key.
    public final void updateSortColors() {
        // This needs the view fields set by initViews, so it must not run before them. Example:
        // sortKey "timeAsc" colors tv_time2 with color_0670e8 and the other three views black.
        switch (this.sortKey) {
            case "timeDesc": {
                // R.color.color_0670e8 marks the active option and R.color.black all the others. Every case
                // sets all four views so no old highlight remains.
                this.timeDescView.setTextColor(this.context.getColor(R.color.color_0670e8));
                this.timeAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryDescView.setTextColor(this.context.getColor(R.color.black));
                break;
            }
            case "timeAsc": {
                this.timeDescView.setTextColor(this.context.getColor(R.color.black));
                this.timeAscView.setTextColor(this.context.getColor(R.color.color_0670e8));
                this.masteryAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryDescView.setTextColor(this.context.getColor(R.color.black));
                break;
            }
            case "masteryExtentAsc": {
                this.timeDescView.setTextColor(this.context.getColor(R.color.black));
                this.timeAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryAscView.setTextColor(this.context.getColor(R.color.color_0670e8));
                this.masteryDescView.setTextColor(this.context.getColor(R.color.black));
                break;
            }
            case "masteryExtentDesc": {
                this.timeDescView.setTextColor(this.context.getColor(R.color.black));
                this.timeAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryAscView.setTextColor(this.context.getColor(R.color.black));
                this.masteryDescView.setTextColor(this.context.getColor(R.color.color_0670e8));
                break;
            }
        }
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.popup_mistake_notebook_sort;
    }
    
    @Override
    public final void initViews(final View view) {
        // The fields map ids to orders: tv_time1 is time descending, tv_time2 time ascending,
        // tv_level1 mastery ascending and tv_level2 mastery descending, matching the listener
        // modes below.
        this.timeDescView = this.findViewById(R.id.tv_time1);
        this.timeAscView = this.findViewById(R.id.tv_time2);
        this.masteryAscView = this.findViewById(R.id.tv_level1);
        this.masteryDescView = this.findViewById(R.id.tv_level2);
        this.findViewById(R.id.view_bottom).setOnClickListener(new ActionClickListener(this, 15));
        // Mode numbers must stay in step with SortOptionClickListener's switch: 0 is timeDesc, 1
        // timeAsc, 2 masteryExtentAsc, and any other value masteryExtentDesc.
        this.findViewById(R.id.tv_time1).setOnClickListener(new SortOptionClickListener(this, 0));
        this.findViewById(R.id.tv_time2).setOnClickListener(new SortOptionClickListener(this, 1));
        this.findViewById(R.id.tv_level1).setOnClickListener(new SortOptionClickListener(this, 2));
        this.findViewById(R.id.tv_level2).setOnClickListener(new SortOptionClickListener(this, 3));
    }
    
    @Override
    public final void onInit() {
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }
    
    @Override
    public final void showAsDropDown(final View view, final int n, final int n2) {
        super.showAsDropDown(view, n, n2);
        // The options are recolored on each show, so the highlight reflects sortKey even if it
        // changed while the popup was closed.
        this.updateSortColors();
    }
}
