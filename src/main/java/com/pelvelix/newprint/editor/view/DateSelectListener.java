/*
 * Applies a date pattern picked from a wheel to its DateTimePopup. It stores the pattern, formats
 * the popup's current date with it, and shows both the formatted date and the pattern. It then
 * gives the popup's listener the date in milliseconds along with the pattern.
 */
package com.pelvelix.newprint.editor.view;

import app.model.TitleItem;
import app.model.TitleProvider;

import com.pelvelix.newprint.dialog.WheelSelectListener;

public final class DateSelectListener implements WheelSelectListener {
    public final DateTimePopup owner;

    public DateSelectListener(DateTimePopup dateTimePopup) {
        this.owner = dateTimePopup;
    }

    @Override // com.pelvelix.newprint.dialog.WheelSelectListener
    public final void onItemSelected(TitleProvider titleProvider) {
        // The wheel must supply TitleItem entries, or this cast throws.
        String str = ((TitleItem) titleProvider).title;
        DateTimePopup dateTimePopup = this.owner;
        dateTimePopup.datePattern = str;
        String formatDate = dateTimePopup.formatDate(str);
        dateTimePopup.formattedDate = formatDate;
        dateTimePopup.dateText.setText(formatDate);
        dateTimePopup.formatText.setText(dateTimePopup.datePattern);
        DateTimeStyleListener textStyleListener3 = dateTimePopup.listener;
        // Without a listener the popup still updates its own texts.
        if (textStyleListener3 != null) {
            textStyleListener3.onDateChanged(dateTimePopup.currentDate.getTime(), dateTimePopup.datePattern);
        }
    }
}
