/*
 * Bottom panel that edits brightness, contrast and saturation with one shared slider. Three labels
 * pick which value the slider edits through adjustType (0 saturation, 1 contrast, 2 brightness).
 * setAdjustType highlights the chosen label and loads that value onto the slider. When a drag
 * ends, the value is stored in its field, and all three values are turned into filter factors and
 * sent together through Callback.onResult.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class ImageAdjustDialog extends BaseDialog {
    private AutoSeekBar sbAdjust;
    private DrawableTextView tvBrightness, tvContrast, tvSaturation;
    private Callback callback;

    /**
     * Raw slider positions; zero is the neutral value for each factor computed in onStopTouch.
     */
    private int brightness = 0;
    private int contrast = 0;
    private int saturation = 0;
    private int adjustType;

    public ImageAdjustDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvBrightness = findViewById(R.id.tv_brightness);
        tvContrast = findViewById(R.id.tv_contrast);
        tvSaturation = findViewById(R.id.tv_saturation);
        sbAdjust = findViewById(R.id.sb_adjust);
        tvBrightness.setOnClickListener(v -> setAdjustType(2));
        tvContrast.setOnClickListener(v -> setAdjustType(1));
        tvSaturation.setOnClickListener(v -> setAdjustType(0));
        sbAdjust.setShowProgressChangedListener(pro -> MessageFormat.format("{0}", pro));
        sbAdjust.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                // adjustType decides which field takes the released value; any other value, such
                // as -1 during a reset, stores nothing but still reports the current three.
                switch (adjustType) {
                    case 0:
                        saturation = pro;
                        break;
                    case 1:
                        contrast = pro;
                        break;
                    case 2:
                        brightness = pro;
                        break;
                }
                if (callback != null) {
                    // contrast scale: positive values grow three times faster than negative ones
                    float con = (contrast >= 0 ? contrast * 3f : contrast * 1.0f) / 50 + 1.0f;
                    // offset keeps mid-grey (127) fixed under the contrast scale, then adds brightness
                    float lum = 127 * (1 - con) + brightness;
                    // Saturation maps like the negative side of contrast: 50 gives 2.0, 0 gives
                    // 1.0 and -50 gives 0.0. Worked case: contrast 50 gives con 4.0, and with
                    // brightness 0 lum is -381.
                    callback.onResult(saturation * 1.0f / 50 + 1.0f, con, lum);
                }
            }
        });
    }


    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // adjustType starts at 0, so choosing 2 here passes the early return and loads brightness
        // onto the slider.
        setAdjustType(2);
    }

    private void setAdjustType(int type) {
        tvSaturation.setCheck(type == 0);
        tvContrast.setCheck(type == 1);
        tvBrightness.setCheck(type == 2);
        // The labels are refreshed before this check so a repeated tap still leaves the right one
        // highlighted; the slider is reloaded only on a real change.
        if (adjustType == type) {
            return;
        }
        adjustType = type;
        if (adjustType == 0) {
            sbAdjust.updateProgress(saturation, false);
        } else if (adjustType == 1) {
            sbAdjust.updateProgress(contrast, false);
        } else if (adjustType == 2) {
            sbAdjust.updateProgress(brightness, false);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    /**
     * Resets all three values after a 100 ms post on the slider. adjustType is set to -1 first so
     * setAdjustType(2) cannot return early and the slider is moved back to brightness 0. Nothing
     * is sent to the callback here.
     */
    public void retSetData() {
        if (sbAdjust != null) {
            sbAdjust.postDelayed(() -> {
                brightness = 0;
                contrast = 0;
                saturation = 0;
                adjustType = -1;
                setAdjustType(2);

            }, 100);
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_adjust;
    }

    public interface Callback {
        void onResult(float saturation, float contrast, float brightness);
    }
}
