/*
 * Hosts a photo editor that gets its images from a sticky PhotoEvent on the EventBus rather than
 * from the launching Intent. initData registers for events and opens the eraser panel.
 * onStickyEvent then sizes ivImg to the colour image and builds a MyDoodleView over the editing
 * bitmap inside framentDoodle, giving it a default touch detector. onViewClicked toggles between
 * the eraser and adjust panels, which share icon state through resetToolStates, and switches
 * between the doodle view and the colour image. It also forwards undo and redo, sets eraser sizes
 * and starts saving. doodleCanvas stays null until the first event arrives, so the undo, redo and
 * size handlers check it for null first.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.hzw.doodle.DoodleParams;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.event.PhotoEvent;
import com.pelvelix.newprint.listener.DoodleTouchGestureListener;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.MyDoodleView;
import com.pelvelix.newprint.views.NoTouchImageView;
import com.idharmony.utils.BitmapUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.a.c_2;

public class PhotoEditActivity extends ParentActivity {


    //===========图片编辑======begin=

    NoTouchImageView ivImg;
    /**
     * Parent view to which onStickyEvent adds the MyDoodleView.
     */
    RelativeLayout framentDoodle;
    /**
     * The five eraser size icons; each selectXxxEraser method marks exactly one of them selected,
     * and initData starts with the third.
     */
    ImageView ivEraser1;
    ImageView ivEraser2;
    ImageView ivEraser3;
    ImageView ivEraser4;
    ImageView ivEraser5;
    ImageView ivEraserUndo;
    ImageView ivEraserRedo;
    ImageView ivDeleteRed;
    ImageView ivDeleteBlue;
    ImageView ivAdjust;
    ImageView ivEraser;
    TextView tvClearBlue;
    TextView tvClearRed;
    TextView tvAdjust;
    TextView tvEraser;
    LinearLayout layoutEdit;
    RelativeLayout layoutSeekBar;
    SeekBar seekbarAdjust;
    Button btnBlack;
    Button btnColor;
    LinearLayout layoutEraser;
    LinearLayout layoutDelRed;
    LinearLayout layoutDelBlue;
    LinearLayout layoutAdjust;
    LinearLayout layoutComplete;

    /**
     * Shows the loading dialog, then passes the activity and an OpenCvLoaderCallback holding this
     * activity to c_2.a().a; nothing in this method dismisses the dialog.
     */
    final void initDoodle() {
        showLoadingDialog();
        c_2.a().a(activity, new OpenCvLoaderCallback(this));
    }

    /**
     * photoBitmap is the image the doodle view edits and colorBitmap is the one shown in ivImg in
     * colour mode, while originBitmap supplies the on-screen size; all three are set from the same
     * PhotoEvent.
     */
    Bitmap photoBitmap;
    Bitmap colorBitmap;
    private Bitmap originBitmap;
    boolean hasPendingUndo;
    boolean hasPendingSave;
    int adjustProgress;
    /**
     * Carried across recreation under key_doodle_params; in this class it is only assigned when it
     * is read back from saved state.
     */
    private DoodleParams doodleParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content view exists, so these two calls
        // come before super.onCreate.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first launch, so the parameters are restored only on
        // recreation.
        if (savedInstanceState != null) {
            doodleParams = savedInstanceState.getParcelable("key_doodle_params");
        }
    }

    /**
     * This is the PersistableBundle overload, which the platform calls only for activities that
     * persist across reboots; the one-argument overload is not overridden, which is why onCreate
     * also reads the key.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        doodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the parameters sit alongside the framework's own saved state; a
        // null field is stored as null.
        outState.putParcelable("key_doodle_params", doodleParams);
    }

    /**
     * Sticky delivery means a PhotoEvent posted before this activity registers in initData is
     * still handed over at registration, and MAIN keeps the view work below on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(PhotoEvent event) {
        // Without an event or its editing bitmap there is nothing to show, so the screen is left
        // unchanged.
        if (event == null) {
            return;
        }
        if (event.getBitmap() == null) {
            return;
        }
        //拷贝最初的原图
        originBitmap = BitmapUtil.rotateBitmap(event.getBitmap(), 0f);

        //编辑用的黑白图片,复制出一张使用
        photoBitmap = BitmapUtil.rotateBitmap(event.getBitmap(), 0f);

        //原始彩色图,复制出一张使用
        colorBitmap = BitmapUtil.rotateBitmap(event.getColorBitmap(), 0f);
        LogUtils.log("======tu=1107=");

        //按原图尺寸居中显示
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(originBitmap.getWidth(), originBitmap.getHeight());
        lps.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivImg.setLayoutParams(lps);

        ivImg.setImageBitmap(colorBitmap);
        // doodleView and doodleCanvas point at the same object; doodleCanvas is the reference the
        // click handlers use.
        doodleView = new MyDoodleView(activity, photoBitmap, new DoodleViewCallback(this));
        doodleCanvas = doodleView;


        //连接涂鸦的触摸监听
        doodleListener =
                new DNFDoodleListenerImpl(doodleView, new DoodleTouchCallback(this));

        // The detector is built from the application context and the gesture listener just
        // created, then installed as the doodle view's default.
        cn.hzw.doodle.E magicTouchDetector = new cn.hzw.doodle.E(getApplicationContext(), doodleListener);
        doodleView.setDefaultTouchDetector(magicTouchDetector);

        framentDoodle.addView(doodleView, -1, -1);
    }

    MyDoodleView doodleCanvas;
    private DoodleTouchGestureListener doodleListener;

    private MyDoodleView doodleView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_edit;
    }

    @Override
    protected void initWidgets() {

    }

    /**
     * Starts the editor with no extras; the images must come as a sticky PhotoEvent, since
     * onStickyEvent is the only place photoBitmap and colorBitmap are set.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any sticky PhotoEvent already posted is delivered when this registers.
        registerEventBus();
        // The third size and black mode are only marked as chosen, without calling
        // selectMediumEraser or selectBlackColor, so neither the doodle size nor the view
        // visibility is changed here.
        ivEraser3.setSelected(true);

        btnBlack.setSelected(true);
        btnBlack.setTextColor(Color.BLACK);
        // isEraserSelected starts false, so this first toggle turns it true: the eraser icon and
        // label are highlighted, layoutEdit is shown and layoutSeekBar is hidden.
        toggleEraserPanel();

        seekbarAdjust.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * 是否进入调整
     */
    private boolean isAdjustSelected;

    /**
     * Flips the adjust panel and clears the eraser flag so at most one tool is active. Turning
     * adjust on hides layoutEdit. Turning it off only makes layoutSeekBar invisible, so pressing
     * adjust twice leaves neither panel shown. Example: from the initial eraser state, one press
     * shows the seek bar, hides layoutEdit and sets isEraserSelected to false, so the next eraser
     * press turns the eraser back on.
     */
    private void toggleAdjustPanel() {
        resetToolStates();

        isEraserSelected = false;
        isAdjustSelected = !isAdjustSelected;

        if (isAdjustSelected) {
            ivAdjust.setBackgroundResource(R.drawable.icon_tungnghieng_on);
            tvAdjust.setTextColor(ColorUtils.getColor(activity, R.color.btn_color));
            layoutSeekBar.setVisibility(View.VISIBLE);
            seekbarAdjust.setVisibility(View.VISIBLE);
            layoutEdit.setVisibility(View.GONE);
        } else {
            ivAdjust.setBackgroundResource(R.drawable.icon_tungnghieng_off);
            tvAdjust.setTextColor(ColorUtils.getColor(activity, R.color.c_white));
            layoutSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Black mode shows the doodle view and hides the colour image; the selected button gets black
     * text and the other white, and selectColorMode mirrors this.
     */
    private void selectBlackColor() {
        btnBlack.setSelected(true);
        btnBlack.setTextColor(Color.BLACK);
        btnColor.setSelected(false);
        btnColor.setTextColor(Color.WHITE);
        ivImg.setVisibility(View.GONE);
        doodleCanvas.setVisibility(View.VISIBLE);
    }

    private void selectColorMode() {
        btnBlack.setSelected(false);
        btnBlack.setTextColor(Color.WHITE);
        btnColor.setSelected(true);
        btnColor.setTextColor(Color.BLACK);
        ivImg.setVisibility(View.VISIBLE);
        doodleCanvas.setVisibility(View.GONE);
    }

    /**
     * 是否进行清除编辑
     */
    private boolean isEraserSelected;

    /**
     * Mirror of toggleAdjustPanel: clears the adjust flag and flips the eraser flag. Turning the
     * eraser off makes layoutEdit INVISIBLE, so it keeps its space, while turning it on sets
     * layoutSeekBar to GONE.
     */
    private void toggleEraserPanel() {
        resetToolStates();

        isAdjustSelected = false;
        isEraserSelected = !isEraserSelected;

        if (isEraserSelected) {
            ivEraser.setBackgroundResource(R.drawable.eraser_select);
            tvEraser.setTextColor(ColorUtils.getColor(activity, R.color.btn_color));
            layoutEdit.setVisibility(View.VISIBLE);
            layoutSeekBar.setVisibility(View.GONE);
        } else {
            ivEraser.setBackgroundResource(R.drawable.eraser);
            tvEraser.setTextColor(ColorUtils.getColor(activity, R.color.c_white));
            layoutEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts both tool icons and labels into their off look; the toggle methods then reapply the on
     * look to whichever tool ends up selected.
     */
    private void resetToolStates() {
        ivAdjust.setBackgroundResource(R.drawable.icon_tungnghieng_off);
        ivEraser.setBackgroundResource(R.drawable.eraser);
        tvAdjust.setTextColor(ColorUtils.getColor(activity, R.color.c_white));
        tvEraser.setTextColor(ColorUtils.getColor(activity, R.color.c_white));
    }

    /**
     * Dispatches by view id; ids without a case, such as layout_del_red and layout_del_blue, fall
     * to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_edit_back:
                finish();
                break;
            case R.id.layout_adjust:
                toggleAdjustPanel();
                break;
            case R.id.layout_eraser:
                toggleEraserPanel();
                break;
            case R.id.iv_eraser1:
                selectMinEraser();
                break;
            case R.id.iv_eraser2:
                selectMediumSmallEraser();
                break;
            case R.id.iv_eraser3:
                selectMediumEraser();
                break;
            case R.id.iv_eraser4:
                selectLargeEraser();
                break;
            case R.id.iv_eraser5:
                selectHugeEraser();
                break;
            case R.id.iv_eraser_undo:
                // Undo and redo are guarded because doodleCanvas stays null until onStickyEvent
                // has run.
                if (doodleCanvas != null) {
                    doodleCanvas.undoStep();
                }
                break;
            case R.id.iv_eraser_redo:
                if (doodleCanvas != null) {
                    doodleCanvas.redoStep(1);
                }
                break;
            // Shows the loading dialog, ends editing on the doodle view and then asks it to save;
            // nothing in this branch dismisses the dialog.
            case R.id.layout_complete:
                showLoadingDialog();
                doodleCanvas.editing = false;
                doodleCanvas.saveDoodle();
                break;
            case R.id.btn_black:
                selectBlackColor();
                break;
            case R.id.btn_color:
                selectColorMode();
                break;
            default:
                break;
        }
    }
    /**
     * Each size method selects only its own icon and sets the doodle size. The five sizes are 14,
     * 22, 30, 38 and 46, rising by 8 per step. While doodleCanvas is null the size is not set,
     * although the icon still changes.
     */
    public void selectMinEraser() {
        ivEraser1.setSelected(true);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        if (doodleCanvas != null) {
            doodleCanvas.setSize((float)14);
        }
    }

    public void selectMediumSmallEraser() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(true);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        if (doodleCanvas != null) {
            doodleCanvas.setSize(22f);
        }
    }

    public void selectMediumEraser() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(true);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        if (doodleCanvas != null) {
            doodleCanvas.setSize(30f);
        }
    }

    public void selectLargeEraser() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(true);
        ivEraser5.setSelected(false);
        if (doodleCanvas != null) {
            doodleCanvas.setSize(38f);
        }
    }

    public void selectHugeEraser() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(true);
        if (doodleCanvas != null) {
            doodleCanvas.setSize(46f);
        }
    }
    //===========图片编辑======end=


}
