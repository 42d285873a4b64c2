/*
 * Shows a bottom slider that edits saturation, contrast or brightness and keeps the last released
 * value for each. When touch stops and a callback is set, all three values are converted into
 * factors and sent together; moves in between are ignored. retSetData zeroes the three values and
 * reloads the slider.
 */
package com.pelvelix.newprint.tattoo.dialog;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class TattooImageAdjustDialog extends BaseDialog {

    public static final int SATURATOIN_TYPE = 0;
    public static final int CONTRAST_TYPE = 1;
    public static final int BRIGHT_TYPE = 2;

    private AutoSeekBar sbAdjust;
    private int adjustType;
    private Callback callback;
    /**
     * Raw slider values per type, where 0 means unchanged; they persist across releases so that
     * each callback carries all three.
     */
    private int brightness = 0;
    private int contrast = 0;
    private int saturation = 0;

    public TattooImageAdjustDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.tattoo_dialog_image_adjust_new;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        sbAdjust = findViewById(R.id.sb_adjust);
        sbAdjust.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbAdjust.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onStopTouch(int current) {
                switch (adjustType) {
                    case SATURATOIN_TYPE:
                        saturation = current;
                        break;
                    case CONTRAST_TYPE:
                        contrast = current;
                        break;
                    case BRIGHT_TYPE:
                        brightness = current;
                        break;
                    default:
                        break;
                }
                if(callback != null){
                    /*
                     * 饱和度，默认值为 1
                     * */
                    float saturationValue = saturation * 1.0f / 50 + 1f;

                    /*
                    * 亮度，默认值为 0
                    * */
                    float brightValue = brightness;

                    /*
                     * 对比度，默认值为 1
                     * */
                    float contrastValue = contrast >= 0 ? 1 + contrast * 3.0f / 50 : 1 + contrast * 1.0f / 50;
                    // Contrast above zero scales by 3/50 per step and below zero by 1/50, so 50
                    // gives 4.0 and -25 gives 0.5; brightness then shifts by 127 times (1 -
                    // contrast), so contrast 4.0 with brightness 0 sends -381 and 0.5 sends 63.5.
                    // Saturation 25 sends 1.5.
                    brightValue = brightValue + 127 * (1 - contrastValue);
                    callback.onResult(saturationValue, contrastValue, brightValue);
                }
            }

            @Override
            public void onProgressChanged(int current, int moveProgress) {

            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // adjustType starts at 0, which equals SATURATOIN_TYPE, so on a new dialog the guard in
        // setAdjustType skips this call and the slider keeps its own starting position.
        setAdjustType(SATURATOIN_TYPE);
    }

    private void setAdjustType(int type) {
        // Reloads the slider only when the type changes, showing the stored value for the new
        // type.
        if (adjustType != type) {
            adjustType = type;
            if (adjustType == SATURATOIN_TYPE){
                sbAdjust.setProgress(saturation, false);
            }else if (adjustType == CONTRAST_TYPE){
                sbAdjust.setProgress(contrast,false);
            }else if (adjustType == BRIGHT_TYPE){
                sbAdjust.setProgress(brightness,false);
            }

        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 恢复默认数据
     */
    public void retSetData(){
        if(sbAdjust != null){
            // Runs after 100 ms on the slider's queue, and only once views exist; adjustType is
            // set to -1 first so that setAdjustType passes its guard and puts the slider back to
            // 0.
            sbAdjust.postDelayed(()->{
                brightness = 0;
                contrast = 0;
                saturation = 0;
                adjustType = -1;
                setAdjustType(SATURATOIN_TYPE);
            }, 100);
        }
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    public interface Callback {
        void onResult(float saturation, float contrast, float bright);
    }
}
