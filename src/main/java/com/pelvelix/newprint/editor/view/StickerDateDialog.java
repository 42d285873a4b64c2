/*
 * Provides a two-tab editing panel for a date sticker: tab 0 holds the format, date and text-size
 * controls, and tab 1 shows the align view from the base class. setData loads the time, the
 * SimpleDateFormat pattern, the size and the white flag, then fills the labels. Picking a date in
 * DatePickDialog or a pattern in FormatDialog re-renders mDateString from mDate and mFormatString
 * and reports both through Callback.setDate. Text size is reported only when a seek-bar drag ends,
 * and the white toggle is reported only on user clicks. setData has to run before either picker
 * opens, because both read mDate and setData is what creates it.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.bean.DateFormat;
import com.pelvelix.newprint.dialog.DatePickDialog;
import com.pelvelix.newprint.dialog.FormatDialog;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StickerDateDialog extends BaseStickerDialog {
    /**
     * Receives date, size and white-colour changes; setCallback also registers it as the align
     * view's callback.
     */
    private Callback callback;

    private DrawableTextView tvFormat;
    private DrawableTextView tvTime;
    private DrawableTextView tvSetWhite;
    private AutoSeekBar sbTextSize;
    private ConstraintLayout clView;
    private ConstraintLayout clayoutReverseType;

    private DatePickDialog datePickDialog;
    private FormatDialog<DateFormat> formatDialog;

    /**
     * Created once in setData and then changed with setTime, so the pickers and formatting all
     * read this one instance.
     */
    private Date mDate;
    /**
     * A SimpleDateFormat pattern such as "yyyy-MM-dd"; tvFormat shows it as it stands, not the
     * list's label.
     */
    private String mFormatString;
    private String mDateString;
    /**
     * The last size sent to the callback, used to skip repeats; it starts at 0, so a first drag
     * that stops at 0 is not reported.
     */
    private int mTextSize;

    private boolean isColorWhite = false;

    /**
     * setColorWhite has an empty default, so implementers that have no white mode can ignore it.
     */
    public interface Callback extends StickerAlignView.Callback {
        void setDate(long time, String format);

        void setTextSize(int size);

        default void setColorWhite(boolean isColorWhite){}
    }

    public StickerDateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        // Order matters: index 0 is the type panel and index 1 is the align view, matching
        // onTabSelected.
        return new String[]{getContext().getResources().getString(R.string.txt_type),
                getContext().getResources().getString(R.string.txt_align)};
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        clView = findViewById(R.id.cl_container);
        tvFormat = findViewById(R.id.tv_format);
        tvTime = findViewById(R.id.tv_time);
        clayoutReverseType = findViewById(R.id.clayout_reverse_type);
        tvSetWhite = findViewById(R.id.dtv_white);
        DrawableTextView tvTextSizeReduce = findViewById(R.id.tv_text_size_reduce);
        DrawableTextView tvTextSizeAdd = findViewById(R.id.tv_text_size_add);
        sbTextSize = findViewById(R.id.sb_text_size);

        tvFormat.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvTextSizeReduce.setOnClickListener(this);
        tvTextSizeAdd.setOnClickListener(this);

        //默认隐藏白色性
        showReverseType(false);

        // The bubble label is the plain integer progress; MessageFormat may add locale grouping,
        // e.g. 1000 becomes "1,000".
        sbTextSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}",
                progress));
        sbTextSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onProgressChanged(int preProgress, int progress) {

            }

            // Size is sent only when the finger lifts, so dragging through many values produces
            // one callback.
            @Override
            public void onStopTouch(int progress) {
                showTextSize(progress);
            }
        });

        // Each tap flips the current flag and notifies the callback.
        tvSetWhite.setOnClickListener(v -> {
            setColorWhite(!isColorWhite,true);
        });
    }

    /**
     * Does nothing when the state is unchanged; isCallback is false for programmatic loads, so
     * they do not echo back to the caller.
     */
    private void setColorWhite(boolean open,boolean isCallback) {
        if (isColorWhite == open){
            return;
        }
        isColorWhite = open;
        tvSetWhite.setCheck(isColorWhite);
        if (callback != null && isCallback) {
            callback.setColorWhite(isColorWhite);
        }
    }

    /**
     * Hidden in initViewsOld; the caller must show it for stickers that support the white option.
     */
    public void showReverseType(boolean showReverseType) {
        clayoutReverseType.setVisibility(showReverseType ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.tv_text_size_add:
                // The plus and minus buttons move the bar by one step from its current progress.
                sbTextSize.setProgress(sbTextSize.getProgress() + 1);
                break;
            case R.id.tv_text_size_reduce:
                sbTextSize.setProgress(sbTextSize.getProgress() - 1);
                break;
            case R.id.tv_time:
                showDatePickDialog();
                break;
            case R.id.tv_format:
                showFormatDialog();
                break;
        }
    }

    /**
     * Built once and reused; the callback ignores a null date and re-renders the text with the
     * current pattern.
     */
    private void showDatePickDialog() {
        if (datePickDialog == null) {
            datePickDialog = new DatePickDialog(getContext());
            datePickDialog.setCallback(date -> {
                if (date != null) {
                    mDate.setTime(date.getTime());
                    mDateString = formatDateString(mFormatString);
                    showDate();
                    if (callback != null) {
                        callback.setDate(mDate.getTime(), mFormatString);
                    }
                }
            });
        }
        // Preselects the sticker's current time on every show, not only on first creation.
        datePickDialog.setDate(mDate);

        datePickDialog.show();
    }

    private List<DateFormat> list;

    /**
     * Built on first use and cached; insertion order is the order shown in FormatDialog, 14
     * entries.
     */
    public List<DateFormat> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(createDateFormat("Day-Month-Year"));
            list.add(createDateFormat("Day-Month"));
            list.add(createDateFormat("Year/Month/Day"));
            list.add(createDateFormat("Month/Day"));
            list.add(createDateFormat("Year/Month/Day/Hour/Min"));
            list.add(createDateFormat("Year/Month/Day Hour:Min:Sec"));
            list.add(createDateFormat("Month/Day/Hour/Min"));
            list.add(createDateFormat("Year-Month-Day"));
            list.add(createDateFormat("Year-Month"));
            list.add(createDateFormat("Year-Month-Day Hour:Min"));
            list.add(createDateFormat("Year-Month-Day Hour:Min:Sec"));
            list.add(createDateFormat("Year-Month Hour:Min"));
            list.add(createDateFormat("Month-Day Hour:Min"));

            list.add(createDateFormat("Hour:Min"));
        }

        return list;
    }

    /**
     * Maps a label to its pattern; any unmatched name, including "Year/Month/Day", falls to the
     * default, e.g. createDateFormat("Year/Month/Day") yields "yyyy/MM/dd".
     */
    private DateFormat createDateFormat(String name) {
        switch (name) {
            case "Year-Month":
                return new DateFormat("Year-Month", "yyyy-MM");
            case "Year-Month Hour:Min":
                return new DateFormat("Year-Month Hour:Min", "yyyy-MM HH:mm");
            case "Year-Month-Day Hour:Min":
                return new DateFormat("Year-Month-Day Hour:Min", "yyyy-MM-dd HH:mm");
            case "Year-Month-Day Hour:Min:Sec":
                return new DateFormat("Year-Month-Day Hour:Min:Sec", "yyyy-MM-dd HH:mm:ss");
            case "Month-Day Hour:Min":
                return new DateFormat("Month-Day Hour:Min", "MM-dd HH:mm");
            case "Year/Month/Day/Hour/Min":
                return new DateFormat("Year/Month/Day/Hour/Min", "yyyy/MM/dd/HH/mm");
            case "Year-Month-Day":
                return new DateFormat("Year-Month-Day", "yyyy-MM-dd");
            case "Hour:Min":
                return new DateFormat("Hour:Min", "HH:mm");
            case "Year/Month/Day Hour:Min:Sec":
                return new DateFormat("Year/Month/Day Hour:Min:Sec", "yyyy/MM/dd HH:mm:ss");
            case "Day-Month":
                return new DateFormat("Day-Month", "dd-MM");
            case "Month/Day":
                return new DateFormat("Month/Day", "MM/dd");
            case "Day-Month-Year":
                return new DateFormat("Day-Month-Year", "dd-MM-yyyy");
            case "Month/Day/Hour/Min":
                return new DateFormat("Month/Day/Hour/Min", "MM/dd/HH/mm");
        }

        return new DateFormat("Year/Month/Day", "yyyy/MM/dd");
    }

    /**
     * Also created once; choosing an entry stores its pattern value, re-renders the date and
     * reports time and pattern.
     */
    private void showFormatDialog() {
        if (formatDialog == null) {
            formatDialog = new FormatDialog<>(getContext());
            formatDialog.setData(getList());
            formatDialog.setCallback(format -> {
                mFormatString = format.getValue();
                mDateString = formatDateString(mFormatString);
                showDate();
                if (callback != null) {
                    callback.setDate(mDate.getTime(), mFormatString);
                }
            });
        }
        // indexOf returns -1 when no list entry equals the current pattern.
        formatDialog.setItem(getList().indexOf(new DateFormat(mFormatString)));

        formatDialog.show();
    }

    /**
     * The size is cut to an int, e.g. 12.7 becomes 12; the white flag is written straight to the
     * field and the checkbox, without calling the callback.
     */
    public void setData(long date, String formatString, float size, boolean isColorWhite) {
        if (mDate == null) {
            mDate = new Date();
        }

        this.isColorWhite = isColorWhite;
        tvSetWhite.setCheck(isColorWhite);

        this.mFormatString = formatString;
        this.mDate.setTime(date);
        // Re-renders the text from the new time and pattern before showDate displays it.
        mDateString = formatDateString(mFormatString);


        sbTextSize.setProgress((int) size, false);

        setColorWhite(isColorWhite,false);

        showDate();
    }

    public void setTextSize(float size) {
        sbTextSize.setProgress((int) size, false);
    }

    public void showDate() {
        tvTime.setText(mDateString);
        tvFormat.setText(mFormatString);
    }

    /**
     * Returns "" for a null or empty pattern; otherwise formats mDate in the default locale, and
     * an invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
     */
    public String formatDateString(String format) {
        if (!TextUtils.isEmpty(format)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            return sdf.format(mDate);
        }

        return "";
    }

    /**
     * Falls back to the current time when either string is empty or parsing fails, e.g.
     * formatDate("abc", "yyyy") logs the ParseException and returns now.
     */
    public Date formatDate(String dateString, String format) {
        if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(format)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                return sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return new Date();
    }

    /**
     * Drops a size equal to the last one reported, so releasing the bar on an unchanged value
     * sends nothing.
     */
    private void showTextSize(int size) {
        if (mTextSize == size) return;
        mTextSize = size;
        if (callback != null) {
            callback.setTextSize(size);
        }
    }

    /**
     * The align view and this dialog share the same callback object.
     */
    public void setCallback(Callback callback) {
        setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    /**
     * INVISIBLE rather than GONE keeps the type panel's space while the align tab is shown.
     */
    @Override
    public void onTabSelected(int position) {
        if (clView != null) {
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    /**
     * Enables the align view before the base show runs.
     */
    @Override
    public void show() {
        setAlignView(true);
        super.show();
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_date;
    }
}
