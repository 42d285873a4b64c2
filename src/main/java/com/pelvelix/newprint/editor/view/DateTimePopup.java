/*
 * Edits a date sticker inside a two-tab editor dialog: the first tab holds format, date, style
 * toggles and a size seek bar, and the second holds the alignment buttons. setValues loads the
 * sticker's state into the views. Clicks then update the matching flag and tell the
 * DateTimeStyleListener only when the value actually changes. The format view opens a wheel over
 * fourteen patterns built from readable labels, and the date view opens a date-time picker; both
 * report back through DateSelectListener. currentDate has to be set by setValues before formatDate
 * or the date picker is used.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.TitleItem;
import app.util.CallbackDispatcher;

import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.dialog.DateTimePickerDialog;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.zyyoona7.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DateTimePopup extends BaseEditorDialog {

    /**
     * Built lazily by getDateFormats and reused after that.
     */
    public ArrayList<TitleItem> dateFormats;
    public DateTimePickerDialog datePicker;
    public MultiTypeDialog wheelPopup;

    /**
     * May be null; every notification checks it first.
     */
    public DateTimeStyleListener listener;
    /**
     * Mirrors yesToggle; setValues touches the view only when this flag changes.
     */
    public boolean yesFlag = false;
    public boolean boldFlag;
    public boolean italicFlag;
    public boolean underlineFlag;
    /**
     * Starts null, so the first setAlignment call always notifies the listener.
     */
    public Layout.Alignment alignment;
    /**
     * Holds currentDate rendered with datePattern, a SimpleDateFormat pattern.
     */
    public String formattedDate;
    public String datePattern;

    public AutoSeekBar sizeSeekBar;
    public DrawableTextView boldToggle;
    public DrawableTextView italicToggle;
    public DrawableTextView underlineToggle;
    public DrawableTextView alignLeft;
    public DrawableTextView alignCenter;
    public DrawableTextView alignRight;
    public DrawableTextView formatText;
    public DrawableTextView dateText;
    public DrawableTextView yesToggle;
    /**
     * Created once in setValues and then updated in place with setTime.
     */
    public Date currentDate;
    public int sizeValue;

    public ConstraintLayout container2;
    public ConstraintLayout sizeContainer;

    public DateTimePopup(Context context) {
        super(context);
    }

    /**
     * List order is the order shown in the wheel; entries are built only on the first call.
     */
    public final List<TitleItem> getDateFormats() {
        if (dateFormats == null) {
            dateFormats = new ArrayList<>();
            dateFormats.add(toDateFormat("Day-Month-Year"));
            dateFormats.add(toDateFormat("Day-Month"));
            dateFormats.add(toDateFormat("Year/Month/Day"));
            dateFormats.add(toDateFormat("Month/Day"));
            dateFormats.add(toDateFormat("Year/Month/Day/Hour/Min"));
            dateFormats.add(toDateFormat("Year/Month/Day Hour:Min:Sec"));
            dateFormats.add(toDateFormat("Month/Day/Hour/Min"));
            dateFormats.add(toDateFormat("Year-Month-Day"));
            dateFormats.add(toDateFormat("Year-Month"));
            dateFormats.add(toDateFormat("Year-Month-Day Hour:Min"));
            dateFormats.add(toDateFormat("Year-Month-Day Hour:Min:Sec"));
            dateFormats.add(toDateFormat("Year-Month Hour:Min"));
            dateFormats.add(toDateFormat("Month-Day Hour:Min"));
            dateFormats.add(toDateFormat("Hour:Min"));
        }
        return dateFormats;
    }

    /**
     * Maps a readable label to a TitleItem whose title is its pattern; for example, Day-Month
     * gives dd-MM. Unknown labels fall back to yyyy/MM/dd.
     */
    public static TitleItem toDateFormat(String value) {
        switch (value) {
            case "Year/Month/Day":
                return new TitleItem("yyyy/MM/dd");
            case "Day-Month-Year":
                return new TitleItem("dd-MM-yyyy");
            case "Year-Month-Day":
                return new TitleItem("yyyy-MM-dd");
            case "Day-Month":
                return new TitleItem("dd-MM");
            case "Month/Day":
                return new TitleItem("MM/dd");
            case "Hour:Min":
                return new TitleItem("HH:mm");
            case "Year-Month":
                return new TitleItem("yyyy-MM");
            case "Year-Month Hour:Min":
                return new TitleItem("yyyy-MM HH:mm");
            case "Year-Month-Day Hour:Min":
                return new TitleItem("yyyy-MM-dd HH:mm");
            case "Year-Month-Day Hour:Min:Sec":
                return new TitleItem("yyyy-MM-dd HH:mm:ss");
            case "Month-Day Hour:Min":
                return new TitleItem("MM-dd HH:mm");
            case "Year/Month/Day/Hour/Min":
                return new TitleItem("yyyy/MM/dd/HH/mm");
            case "Month/Day/Hour/Min":
                return new TitleItem("MM/dd/HH/mm");
            case "Year/Month/Day Hour:Min:Sec":
                return new TitleItem("yyyy/MM/dd HH:mm:ss");
            default:
                return new TitleItem("yyyy/MM/dd");
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_sticker_date;
    }

    @Override
    public final String[] getTabTexts() {
        return new String[]{
                getContext().getResources().getString(R.string.editor_tab_properties),
                getContext().getResources().getString(R.string.txt_align)
        };
    }

    /**
     * Tab 0 shows the properties container, and other tabs make it INVISIBLE, so it keeps its
     * space. The align view is toggled only while the base dialog's attached flag is set.
     */
    @Override
    public final void onTabChanged(int position) {
        if (container2 != null) {
            container2.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (attached) {
            setAlignShown(position == 1);
        }
    }


    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        container2 = findViewById(R.id.cl_container);
        formatText = findViewById(R.id.tv_format);
        dateText = findViewById(R.id.tv_time);
        sizeContainer = findViewById(R.id.clayout_reverse_type);
        yesToggle = findViewById(R.id.dtv_white);
        boldToggle = findViewById(R.id.tv_bold);
        italicToggle = findViewById(R.id.tv_underline);
        underlineToggle = findViewById(R.id.tv_skew);
        alignLeft = findViewById(R.id.tv_align_left);
        alignCenter = findViewById(R.id.tv_align_center);
        alignRight = findViewById(R.id.tv_align_right);
        DrawableTextView minusButton = findViewById(R.id.tv_text_size_reduce);
        DrawableTextView plusButton = findViewById(R.id.tv_text_size_add);
        sizeSeekBar = findViewById(R.id.sb_text_size);
        formatText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        boldToggle.setOnClickListener(this);
        italicToggle.setOnClickListener(this);
        underlineToggle.setOnClickListener(this);
        alignLeft.setOnClickListener(this);
        alignCenter.setOnClickListener(this);
        alignRight.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);

        sizeContainer.setVisibility(View.GONE);
        sizeSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(19));
        sizeSeekBar.setListener(new CallbackDispatcher(this, 25));
        yesToggle.setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final void show() {
        // The align view is attached before the dialog itself is shown.
        attachAlignView();
        super.show();
    }

    /**
     * A null or empty pattern yields an empty string. Otherwise a default-locale SimpleDateFormat
     * renders currentDate, which must be non-null; an invalid pattern throws
     * IllegalArgumentException.
     */
    public final String formatDate(String format) {
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        return new SimpleDateFormat(format).format(currentDate);
    }

    @Override
    public final void onClick(int viewId) {
        if (viewId == R.id.tv_bold) {
            // Bold flips from the stored flag, while the two toggles below flip from their view's
            // checked state.
            boolean checked = !boldFlag;
            boldToggle.setCheck(checked);
            if (boldFlag != checked) {
                boldFlag = checked;
                if (listener != null) listener.onBoldChanged(checked);
            }
        } else if (viewId == R.id.tv_underline) {
            DrawableTextView view = this.italicToggle;
            boolean isChecked = !view.checked;
            view.setCheck(isChecked);
            if (italicFlag != isChecked) {
                italicFlag = isChecked;
                if (listener != null) listener.onItalicChanged(isChecked);
            }
        } else if (viewId == R.id.tv_skew) {
            DrawableTextView view = this.underlineToggle;
            boolean isChecked = !view.checked;
            view.setCheck(isChecked);
            if (underlineFlag != isChecked) {
                underlineFlag = isChecked;
                if (listener != null) listener.onUnderlineChanged(isChecked);
            }
        } else if (viewId == R.id.tv_align_left) {
            setAlignment(Layout.Alignment.ALIGN_NORMAL);
        } else if (viewId == R.id.tv_align_center) {
            setAlignment(Layout.Alignment.ALIGN_CENTER);
        } else if (viewId == R.id.tv_align_right) {
            setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        } else if (viewId == R.id.tv_format) {
            // The wheel dialog is built once and reused; later opens only reselect the current
            // row.
            if (wheelPopup == null) {
                wheelPopup = new MultiTypeDialog(getContext(), 2);
                ((WheelView) wheelPopup.view).setData(getDateFormats());
                wheelPopup.textView = new DateSelectListener(this);
            }
            List<TitleItem> formats = getDateFormats();
            // A probe TitleItem holding the current pattern locates the row through indexOf, which
            // depends on TitleItem's equality; with no match, indexOf gives -1.
            TitleItem current = new TitleItem();
            current.title = datePattern;
            wheelPopup.selectIndex(formats.indexOf(current));
            wheelPopup.show();

        } else if (viewId == R.id.tv_time) {
            if (datePicker == null) {
                datePicker = new DateTimePickerDialog(getContext());
                datePicker.setPickerCallback(new DateSelectListener(this));
            }
            datePicker.setSelectedDate(currentDate);
            datePicker.show();
        } else if (viewId == R.id.tv_text_size_add) {
            // The size buttons step the seek bar by one in either direction.
            sizeSeekBar.setProgress(sizeSeekBar.getProgress() + 1);
        } else if (viewId == R.id.tv_text_size_reduce) {
            sizeSeekBar.setProgress(sizeSeekBar.getProgress() - 1);
        }
    }

    /**
     * Check states are always refreshed, so repeating the current alignment re-syncs the buttons
     * without notifying the listener.
     */
    public final void setAlignment(Layout.Alignment align) {
        alignLeft.setCheck(align == Layout.Alignment.ALIGN_NORMAL);
        alignCenter.setCheck(align == Layout.Alignment.ALIGN_CENTER);
        alignRight.setCheck(align == Layout.Alignment.ALIGN_OPPOSITE);
        if (alignment != align) {
            alignment = align;
            if (listener != null) {
                listener.setAlignment(align);
            }
        }
    }

    /**
     * datePattern must be assigned before formatDate renders it; a pattern of HH:mm, for example,
     * puts 24-hour hours and minutes on dateText. Bold is stored and shown without calling the
     * listener.
     */
    public final void setValues(long dateTime, String formatTime, float fontSize, boolean yesChecked, boolean bold) {
        if (currentDate == null) currentDate = new Date();
        this.datePattern = formatTime;
        currentDate.setTime(dateTime);
        this.formattedDate = formatDate(this.datePattern);
        // The font size is truncated, so 12.9 becomes 12.
        sizeSeekBar.updateProgress((int) fontSize, false);
        this.boldFlag = bold;

        if (this.yesFlag != yesChecked) {
            this.yesFlag = yesChecked;
            yesToggle.setCheck(yesChecked);
        }

        dateText.setText(this.formattedDate);
        formatText.setText(this.datePattern);

        boolean boldChecked = this.boldFlag;
        boldToggle.setCheck(boldChecked);
        if (this.boldFlag != boldChecked) this.boldFlag = boldChecked;
    }

}
