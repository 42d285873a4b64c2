/*
 * Click handler for the sort popup's four options. Each mode sends its sort key and a localized
 * title to the popup's sortListener, stores the key in sortKey, recolors the options and dismisses
 * the popup.
 */
package app.mistakes.filter;

import app.mistake.MistakeListItemClickListener;

import android.view.View;
import com.pelvelix.newprint.R;

/**
 * Applies one sort order: mode 0 time descending, 1 time ascending,
 * 2 mastery ascending, otherwise mastery descending.
 */
public final class SortOptionClickListener implements View.OnClickListener
{
    public final int mode;
    public final MistakeSortPopup popup;

    public SortOptionClickListener(final MistakeSortPopup popup, final int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(final View view) {
        final MistakeSortPopup list = this.popup;
        switch (this.mode) {
            default: {
                final MistakeListItemClickListener sortListener = list.sortListener;
                // A missing listener only skips the reload; the key is still saved and
                // highlighted, so the next showAsDropDown marks it.
                if (sortListener != null) {
                    // The key string must match MistakeSortPopup's constants, since
                    // updateSortColors switches on those exact values.
                    sortListener.setTitleAndReload("masteryExtentDesc", list.context.getString(R.string.ai_sort_mastery_desc));
                }
                // sortKey is set before updateSortColors, which reads it; reversing the two would
                // highlight the previous choice.
                list.sortKey = "masteryExtentDesc";
                list.updateSortColors();
                list.dismiss();
                return;
            }
            case 2: {
                final MistakeListItemClickListener sortListener2 = list.sortListener;
                if (sortListener2 != null) {
                    sortListener2.setTitleAndReload("masteryExtentAsc", list.context.getString(R.string.ai_sort_mastery_asc));
                }
                list.sortKey = "masteryExtentAsc";
                list.updateSortColors();
                list.dismiss();
                return;
            }
            case 1: {
                final MistakeListItemClickListener sortListener3 = list.sortListener;
                if (sortListener3 != null) {
                    sortListener3.setTitleAndReload("timeAsc", list.context.getString(R.string.ai_sort_time_asc));
                }
                list.sortKey = "timeAsc";
                list.updateSortColors();
                list.dismiss();
                return;
            }
            case 0: {
                final MistakeListItemClickListener sortListener4 = list.sortListener;
                if (sortListener4 != null) {
                    // Example: tapping tv_time1 (mode 0) reloads with "timeDesc" and the
                    // ai_sort_time_desc title, then highlights tv_time1.
                    sortListener4.setTitleAndReload("timeDesc", list.context.getString(R.string.ai_sort_time_desc));
                }
                list.sortKey = "timeDesc";
                list.updateSortColors();
                list.dismiss();
            }
        }
    }
}
