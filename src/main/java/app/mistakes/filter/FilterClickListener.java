/*
 * Click handler shared by the filter popup's buttons. It copies the popup's selected proficiency,
 * error source and time into the list screen's filters, reloads the list and dismisses the popup.
 * The popup's sortListener supplies the MistakeListActivity; without it the popup only closes.
 */
package app.mistakes.filter;

import app.mistake.MistakeListItemClickListener;

import android.view.View;

import com.pelvelix.newprint.mistakes.activity.MistakeListActivity;

/**
 * Mode 0 closes the filter popup; any other mode applies the selected filters and reloads the list.
 */
public final class FilterClickListener implements View.OnClickListener
{
    public final int mode;
    public final MistakeFilterPopup popup;

    public FilterClickListener(final MistakeFilterPopup popup, final int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(final View view) {
        final MistakeFilterPopup list = this.popup;
        switch (this.mode) {
            default: {
                final MistakeListItemClickListener sortListener = list.sortListener;
                // Without a listener there is no activity to update, but the popup is still
                // dismissed below.
                if (sortListener != null) {
                    final String proficiency = list.selectedProficiency;
                    final String errorSource = list.selectedErrorSource;
                    final String time = list.selectedTime;
                    final MistakeListActivity current = sortListener.activity;
                    // A null selection leaves that activity filter as it was, so only labels the
                    // user tapped overwrite earlier values. Mapping as written: proficiency goes
                    // to subjectFilter, error source to gradeFilter and time to statusFilter.
                    if (proficiency != null) {
                        current.subjectFilter = proficiency;
                    }
                    if (errorSource != null) {
                        current.gradeFilter = errorSource;
                    }
                    if (time != null) {
                        current.statusFilter = time;
                    }
                    else {
                        final MistakeListActivity.Companion companion = MistakeListActivity.Companion;
                    }
                    current.loadMistakes();
                }
                list.dismiss();
                return;
            }
            case 0: {
                list.dismiss();
            }
        }
    }
}
