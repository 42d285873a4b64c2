/*
 * Bottom panel with four sliders, for text size, letter spacing, line spacing and grey level, each
 * with a minus and a plus button. Slider positions are integers: line spacing shows and reports
 * progress/20, letter spacing progress/10, and the colour bar runs a 0-100 grey scale mapped to
 * 0-255. Each slider reports through a show method only on release. Those methods notify the
 * Callback only when the value differs from the stored m-field. The host seeds values through the
 * public setters, which need initViewsOld to have found the bars.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class ImageTextDialog extends BaseDialog {
    private AutoSeekBar sbTextSize, sbLetterSpace, sbLineSpace, sbColor;
    private Callback callback;
    /**
     * Last values seen, in slider units, used by the show methods to skip callbacks when nothing
     * changed.
     */
    private int mLineSpace, mLetterSpace, mTextSize, mColor;

    public ImageTextDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        sbTextSize = findViewById(R.id.sb_text_size);
        sbLetterSpace = findViewById(R.id.sb_letter_space);
        sbLineSpace = findViewById(R.id.sb_line_space);
        sbColor = findViewById(R.id.sb_color);
        findViewById(R.id.tv_text_size_reduce).setOnClickListener(this);
        findViewById(R.id.tv_text_size_add).setOnClickListener(this);
        findViewById(R.id.tv_letter_space_reduce).setOnClickListener(this);
        findViewById(R.id.tv_letter_space_add).setOnClickListener(this);
        findViewById(R.id.tv_line_space_reduce).setOnClickListener(this);
        findViewById(R.id.tv_line_space_add).setOnClickListener(this);
        findViewById(R.id.tv_color_reduce).setOnClickListener(this);
        findViewById(R.id.tv_color_add).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Listeners are attached here rather than in initViewsOld, so the bars must already exist
        // when initDataOld runs.
        sbColor.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbColor.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                showTextColor(pro);
            }
        });
        sbTextSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbTextSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                showTextSize(pro);
            }
        });
        // Shows at most one decimal: progress 30 appears as 1.5.
        sbLineSpace.setShowProgressChangedListener(progress -> MessageFormat.format("{0,number,#.#}", progress / 20f));
        sbLineSpace.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                showTextLineSpace(pro);
            }
        });
        sbLetterSpace.setShowProgressChangedListener(progress -> MessageFormat.format("{0,number,#.#}", progress / 10f));
        sbLetterSpace.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                showTextLetterSpace(pro);
            }
        });
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_text;
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.tv_text_size_reduce:
                // Each button moves its bar by one unit, which is 0.05 of line spacing or 0.1 of
                // letter spacing.
                sbTextSize.setProgress(sbTextSize.getProgress() - 1);
                break;
            case R.id.tv_text_size_add:
                sbTextSize.setProgress(sbTextSize.getProgress() + 1);
                break;
            case R.id.tv_letter_space_reduce:
                sbLetterSpace.setProgress(sbLetterSpace.getProgress() - 1);
                break;
            case R.id.tv_letter_space_add:
                sbLetterSpace.setProgress(sbLetterSpace.getProgress() + 1);
                break;
            case R.id.tv_line_space_reduce:
                sbLineSpace.setProgress(sbLineSpace.getProgress() - 1);
                break;
            case R.id.tv_line_space_add:
                sbLineSpace.setProgress(sbLineSpace.getProgress() + 1);
                break;
            case R.id.tv_color_reduce:
                sbColor.setProgress(sbColor.getProgress() - 1);
                break;
            case R.id.tv_color_add:
                sbColor.setProgress(sbColor.getProgress() + 1);
                break;
        }
    }

    public void setTextColor(int color) {
        // Only the red channel is read, since the dialog reports grey: red 255 gives 100, and red
        // 128 gives 50 after truncation. The callback is not called here.
        mColor = (int) (Color.red(color) / 2.55f);
        sbColor.updateProgress(mColor, false);
    }

    private void showTextColor(int color) {
        if (mColor != color) {
            mColor = color;
            if (callback != null) {
                // Scales back to 0-255: 50 gives 127 (127.5 truncated), so the reported colour is
                // rgb(127, 127, 127).
                int val = (int) (color * 2.55f);
                callback.setTextColor(Color.rgb(val, val, val));
            }
        }
    }

    private void showTextLineSpace(int lieSpace) {
        if (mLineSpace != lieSpace) {
            mLineSpace = lieSpace;
            if (callback != null) {
                callback.setTextLineSize(lieSpace / 20f);
            }
        }
    }

    private void showTextLetterSpace(int lieSpace) {
        if (mLetterSpace != lieSpace) {
            mLetterSpace = lieSpace;
            if (callback != null) {
                callback.setTextLetterSize(lieSpace / 10f);
            }
        }
    }

    private void showTextSize(int textSize) {
        // Text size is reported unscaled, so the slider progress is the size sent.
        if (mTextSize != textSize) {
            mTextSize = textSize;
            if (callback != null) {
                callback.setTextSize(textSize);
            }
        }
    }

    public void setTextSize(int textSize) {
        // The field is set before showTextSize runs, so that call sees no change and the callback
        // is not notified; the same holds for the two spacing setters.
        mTextSize = textSize;
        sbTextSize.updateProgress(textSize, false);
        showTextSize(mTextSize);
    }

    public void setTextLineSpace(float lieSpace) {
        // A spacing of 1.5 becomes progress 30; Math.round snaps values that fall between steps,
        // so 1.52 also becomes 30.
        mLineSpace = Math.round(lieSpace * 20);
        sbLineSpace.updateProgress(mLineSpace, false);
        showTextLineSpace(mLineSpace);
    }

    public void setTextLetterSpace(float lieSpace) {
        // A letter spacing of 0.3 becomes progress 3.
        mLetterSpace = Math.round(lieSpace * 10);
        sbLetterSpace.updateProgress(mLetterSpace, false);
        showTextLetterSpace(mLetterSpace);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void setTextSize(int textSize);

        void setTextLineSize(float lineSpace);

        void setTextLetterSize(float letterSpace);

        void setTextColor(int textColor);
    }
}
