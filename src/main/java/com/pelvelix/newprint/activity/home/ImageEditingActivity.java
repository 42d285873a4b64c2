/*
 * Lets the user load one picture, edit it with filters, rotation, cropping and an eraser overlay,
 * and send it to printing, either whole or cut into columnCount pieces. The picture arrives from
 * the intent path through Glide, from ImagePicker, or back through EventBus events. displayBitmap
 * scales it to the screen width and stores it as sourceBitmap, while currentBitmap holds the
 * filtered result that is shown. Filters are always recomputed from sourceBitmap by index, so
 * filterIndex keeps the user's choice when a new picture arrives. Multi-column printing merges the
 * eraser overlay into the picture and splits the result. It then steps through the pieces with
 * dialogs whose buttons all route to onClick, and pageIndex tracks the next piece to send.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.a.h_2;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.DevicesListActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.adapter.ImageFilterAdapter;
import com.pelvelix.newprint.entity.ImageFilterBean;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.entity.event.EraserEvent;
import com.pelvelix.newprint.entity.event.ImageEvent;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.utils.ImageFilterUtil;
import com.pelvelix.newprint.utils.ImagePicker;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.graffiti.GraffitiView;
import com.pelvelix.newprint.views.ImageClipView;
import com.pelvelix.newprint.views.NoScrollView;
import com.idharmony.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View.OnClickListener only for the print dialogs' buttons handled in onClick. The
 * tool bar and eraser panel clicks go through the separate public methods onView2Click and
 * onViewClicked.
 */
public class ImageEditingActivity extends ParentActivity implements View.OnClickListener {

    ImageView image_right;
    RelativeLayout frameClip;
    ImageClipView photo_view;
    LinearLayout frame_bottom_big_image;
    LinearLayout ll_image_filter;
    RecyclerView mFilteRecyclerView;
    ImageView photoBigimage;
    ImageView photoRotate;
    ImageView photoFilter;
    ImageView photoEraser;
    ImageView photoShear;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    ImageView photoBigimage2;
    ImageView photoRotate2;
    ImageView photoFilter2;
    ImageView photoEraser2;
    ImageView photoShear2;
    ImageView ivEraser1;
    ImageView ivEraser2;
    ImageView ivEraser3;
    ImageView ivEraser4;
    ImageView ivEraser5;
    ImageView ivEraserRedo;
    ImageView ivEraserUndo;
    /**
     * Drawing overlay sized to match photo_view. Its strokes become part of the printed pieces
     * through splitBitmap.
     */
    GraffitiView ivImgGraffiti;
    LinearLayout layoutEdit;
    NoScrollView noScrollview;
    TextView text_num;
    TextView text_title;

    /**
     * 列数
     */
    private int columnCount = 1;
    /**
     * 更多按钮是否显示
     */
    private boolean bigImageShown = false;
    //更多中的滤镜按钮是否显示
    private boolean filterShown = false;
    //更多中的橡皮工具按钮是否显示
    private boolean eraserShown = false;
    //工具是否外国模式
    private boolean isForeign;
    /**
     * A bean's position in this list is the filter index passed to ImageFilterUtil, and position 0
     * means no filter.
     */
    private List<ImageFilterBean> filterBeans;
    /**
     * Last chosen filter position. It is reapplied whenever a new picture replaces sourceBitmap.
     */
    private int filterIndex;
    /**
     * Bitmap on screen, possibly filtered. splitBitmap merges and cuts this bitmap, not
     * sourceBitmap.
     */
    private Bitmap currentBitmap;
    /**
     * Screen-scaled, unfiltered base that every filter starts from and that the rotate and crop
     * screens receive.
     */
    private Bitmap sourceBitmap;
    private boolean rotateShown = false;
    /**
     * Height of one piece in centimetres when its width prints as 4.9 cm.
     */
    private float pageHeightCm;
    /**
     * Index of the next piece to send. It equals splitBitmaps.size() once every piece has been
     * sent.
     */
    private int pageIndex;
    /**
     * Stays null until the first print with more than one column.
     */
    List<Bitmap> splitBitmaps;

    /**
     * initWidgets reads the imagePath extra set here.
     */
    public static void start(Context context, String Path) {
        Intent i = new Intent(context, ImageEditingActivity.class);
        i.putExtra("imagePath", Path);
        context.startActivity(i);
    }

    /**
     * Without the imagePath extra, initWidgets opens the image picker instead.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ImageEditingActivity.class));
    }

    /**
     * 初始化图片过滤器列表
     */
    private void initFilters() {
        // Both branches add the same drawable ids in the same order, so filter indices agree
        // across modes; only the labels differ, and they are empty in foreign mode.
        filterBeans = new ArrayList<>();
        if (isForeign) {
            filterBeans.add(new ImageFilterBean(2131231532, ""));
            filterBeans.add(new ImageFilterBean(2131231523, ""));
            filterBeans.add(new ImageFilterBean(2131231525, ""));
            filterBeans.add(new ImageFilterBean(2131231524, ""));
            filterBeans.add(new ImageFilterBean(2131231526, ""));
            filterBeans.add(new ImageFilterBean(2131231522, ""));
        } else {
            filterBeans.add(new ImageFilterBean(2131231532, "原图"));
            filterBeans.add(new ImageFilterBean(2131231523, "黑白"));
            filterBeans.add(new ImageFilterBean(2131231525, "轮廓"));
            filterBeans.add(new ImageFilterBean(2131231524, "lomo"));
            filterBeans.add(new ImageFilterBean(2131231526, "锐化"));
            filterBeans.add(new ImageFilterBean(2131231522, "复古"));
        }

    }

    @Override
    protected void initWidgets() {
        String imagePath = getIntent().getStringExtra("imagePath");
        // A missing or empty extra sends the user to pick a picture.
        if (TextUtils.isEmpty(imagePath)) {
            pickImage();
        } else {
            Glide.with(activity).load(imagePath).into(imageLoadListener);
        }
    }

    // Shows the loaded image once Glide delivers it
    private final h_2 imageLoadListener = new ImageLoadTarget(this);

    private void loadBitmapFromPath(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile gives null for an unreadable file, in which case nothing changes and any
            // earlier picture stays on screen.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                displayBitmap(bitmap);
            }
        }
    }

    private void displayBitmap(Bitmap bitmap) {
        // Fits the picture to the screen width minus 15 dp on each side while keeping its aspect
        // ratio. For example, with a 1080 px screen and dp2px(15) = 45, maxWidth is 990, so a
        // 2000x3000 image gives h = 1.5 * 990 = 1485.
        int maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15) * 2;
        int h = (int) ((double) bitmap.getHeight() / bitmap.getWidth() * maxWidth);
        sourceBitmap = ImageUtils.scale(bitmap, maxWidth, h);
        // Resets any earlier filter, because currentBitmap now equals the unfiltered base.
        currentBitmap = sourceBitmap;
        // One centred params object sizes both views to the scaled bitmap, so the overlay covers
        // exactly the picture's area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        photo_view.setLayoutParams(layoutParams);
        ivImgGraffiti.setLayoutParams(layoutParams);
        photo_view.setLayoutParams(layoutParams);
        ivImgGraffiti.setBackgroud(currentBitmap);
        photo_view.setImageBitmap(currentBitmap);
    }

    /**
     * Clears only the button set visible in the current mode. Callers then reselect the one tool
     * that is active.
     */
    private void resetToolButtons() {
        if (isForeign) {
            photoFilter2.setSelected(false);
            photoShear2.setSelected(false);
            photoEraser2.setSelected(false);
            photoRotate2.setSelected(false);
            photoBigimage2.setSelected(false);
        } else {
            photoFilter.setSelected(false);
            photoShear.setSelected(false);
            photoEraser.setSelected(false);
            photoRotate.setSelected(false);
            photoBigimage.setSelected(false);

        }
    }

    private void pickImage() {
        ImagePicker.create(this, 1)
                .start(new ImagePicker.OnImagePickListener() {
                    @Override
                    public void onImagePick(List<Uri> uris) {
                        // An empty list is ignored. When several URIs arrive, only the first is
                        // used.
                        if (!uris.isEmpty()) {
                            Uri uri = uris.get(0);
                            String imagePath = ImagePicker.getRealPathByUri(ImageEditingActivity.this, uri);
                            loadBitmapFromPath(imagePath);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131558447;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sticky subscribers such as onStickyEvent receive the last sticky Message at
        // registration, so this must run before the views it touches are needed.
        registerEventBus();
        isForeign = AppUtils.isForeign(activity);
        initFilters();

        text_title.setText("");
        image_right.setVisibility(View.VISIBLE);
        image_right.setBackgroundResource(2131624198);
        text_num.setText(columnCount + "");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilteRecyclerView.setLayoutManager(manager);
        ImageFilterAdapter adapter = new ImageFilterAdapter(activity, filterBeans, isForeign);
        mFilteRecyclerView.setAdapter(adapter);
        // Always filters sourceBitmap, so filters never stack. For example, picking position 1 and
        // then position 2 yields filter 2 applied to the unfiltered base.
        adapter.setOnItemClickListener((bean, pos) -> {
            filterIndex = pos;
            applyFilter(filterIndex, sourceBitmap);
        });

        // Drawing stays off until the eraser panel is opened.
        ivImgGraffiti.setGraffitiable(false);

        // The default paint size of 30 matches the ivEraser3 size chosen in selectEraser3.
        ivEraser3.setSelected(true);
        ivImgGraffiti.setPaintSize(30);
        if (!AppUtils.isForeign(getApplicationContext())) {
            setModeViewsVisible(true);
        } else {
            setModeViewsVisible(false);
        }
    }

    private void setModeViewsVisible(boolean visible) {
        textView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView2.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView3.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView4.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView5.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoBigimage.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoRotate.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoEraser.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoShear.setVisibility(visible ? View.VISIBLE : View.GONE);
        photoBigimage2.setVisibility(visible ? View.GONE : View.VISIBLE);
        photoEraser2.setVisibility(visible ? View.GONE : View.VISIBLE);
        photoRotate2.setVisibility(visible ? View.GONE : View.VISIBLE);
        photoShear2.setVisibility(visible ? View.GONE : View.VISIBLE);
        photoFilter2.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Index 0 shows the given bitmap unchanged; any other index goes through ImageFilterUtil. The
     * argument is never modified; only currentBitmap and the displayed image change.
     */
    private void applyFilter(int filterIndex, Bitmap bitmap) {
        if (filterIndex != 0) {
            currentBitmap = ImageFilterUtil.applyFilter(getApplicationContext(), bitmap, filterIndex);
        } else {
            currentBitmap = bitmap;
        }
        photo_view.setImageBitmap(currentBitmap);

    }


    public void onView2Click(View view) {
        switch (view.getId()) {
            // back
            case 2131362355:
                finish();
                break;
            // fewer columns
            case 2131362357:
                // The two column buttons keep columnCount within 1..3. setColumn is called even
                // when the count did not change.
                if (columnCount > 1)
                    text_num.setText((--columnCount) + "");
                photo_view.setColumn(columnCount);
                break;
            // print
            case 2131362360:
                // Each print starts again from the first piece.
                pageIndex = 0;
                if (columnCount > 1) {
                    splitBitmap(columnCount);
                    // A non-empty list opens the info dialog. A null or empty list shows only a
                    // toast.
                    if (splitBitmaps != null && splitBitmaps.size() > 0) {
                        showPrintInfoDialog();
                    } else {
                        ToastUtils.show(activity, getResources().getString(2131821169));
                    }
                } else {
                    // With one column, frameClip is captured as it looks on screen and handed to
                    // EventBus's c before the print screen opens.
                    Bitmap bitmap = ConvertUtils.view2Bitmap(frameClip);
                    EventBus.getDefault().c(new BitmapEvent(bitmap));
                    PrintActivityForeign.startWithMode(activity, true);
                }
                break;
            // more columns
            case 2131362367:
                if (columnCount < 3)
                    text_num.setText((++columnCount) + "");
                photo_view.setColumn(columnCount);
                break;
            case 2131362788:
                // Opening this panel hides the filter and eraser panels and turns off drawing and
                // scroll locking. It does not clear filterShown or eraserShown.
                bigImageShown = !bigImageShown;
                frame_bottom_big_image.setVisibility(bigImageShown ? View.VISIBLE : View.GONE);
                ll_image_filter.setVisibility(View.GONE);
                layoutEdit.setVisibility(View.GONE);
                ivImgGraffiti.setGraffitiable(false);
                noScrollview.setNoScroll(false);
                resetToolButtons();
                if (isForeign) {
                    photoBigimage2.setSelected(bigImageShown);
                } else {
                    photoBigimage.setSelected(bigImageShown);
                }
                break;
            case 2131362807:
                // The rotate button is marked selected whatever rotateShown becomes.
                rotateShown = !rotateShown;
                bigImageShown = false;
                filterShown = false;
                resetToolButtons();
                frame_bottom_big_image.setVisibility(View.GONE);
                ll_image_filter.setVisibility(View.GONE);
                layoutEdit.setVisibility(View.GONE);
                noScrollview.setNoScroll(false);
                ivImgGraffiti.setGraffitiable(false);
                if (isForeign) {
                    photoRotate2.setSelected(true);
                } else {
                    photoRotate.setSelected(true);
                }
                // Passes sourceBitmap, not the filtered currentBitmap, so the rotate screen works
                // on the unfiltered base.
                CropBitmapEvent rotateEvent = new CropBitmapEvent(sourceBitmap, 0, false);
                EventBus.getDefault().c(rotateEvent);
                ImageRotateActivity.start(activity);
                break;
            case 2131362791:
                //橡皮
                bigImageShown = false;
                filterShown = false;
                // Drawing on the overlay and NoScrollView's no-scroll flag are switched together
                // with the eraser panel.
                eraserShown = !eraserShown;
                resetToolButtons();
                frame_bottom_big_image.setVisibility(View.GONE);
                ll_image_filter.setVisibility(View.GONE);
                layoutEdit.setVisibility(eraserShown ? View.VISIBLE : View.GONE);
                ivImgGraffiti.setGraffitiable(eraserShown);
                noScrollview.setNoScroll(eraserShown);
                if (isForeign) {
                    photoEraser2.setSelected(eraserShown);
                } else {
                    photoEraser.setSelected(eraserShown);
                }
                break;
            case 2131362792:
                bigImageShown = false;
                // Only the filter list's own visibility follows the toggle; the other panels and
                // drawing are turned off.
                filterShown = !filterShown;
                ll_image_filter.setVisibility(filterShown ? View.VISIBLE : View.GONE);
                resetToolButtons();
                frame_bottom_big_image.setVisibility(View.GONE);
                layoutEdit.setVisibility(View.GONE);
                noScrollview.setNoScroll(false);
                ivImgGraffiti.setGraffitiable(false);
                if (isForeign) {
                    photoFilter2.setSelected(filterShown);
                } else {
                    photoFilter.setSelected(filterShown);

                }
                break;
            case 2131362808:
                bigImageShown = false;
                filterShown = false;
                resetToolButtons();
                frame_bottom_big_image.setVisibility(View.GONE);
                ll_image_filter.setVisibility(View.GONE);
                layoutEdit.setVisibility(View.GONE);
                noScrollview.setNoScroll(false);
                ivImgGraffiti.setGraffitiable(false);
                if (isForeign) {
                    photoShear2.setSelected(true);
                } else {
                    photoShear.setSelected(true);
                }
                // The crop screen, like the rotate screen, receives the unfiltered sourceBitmap.
                CropBitmapEvent bitmapEvent = new CropBitmapEvent(sourceBitmap, 0, false);
                EventBus.getDefault().c(bitmapEvent);
                PhotoCropActivity.start(this);
                break;
        }
    }

    private void splitBitmap(int col) {
        if (currentBitmap != null) {
            // Renders the overlay's strokes and merges them onto the picture, so the pieces
            // include eraser marks. If currentBitmap is null, splitBitmaps and pageHeightCm keep
            // their earlier values.
            Bitmap graffitiBitmap = BitmapUtil.viewToBitmap(ivImgGraffiti);
            Bitmap bitmap = BitmapUtil.mergeBitmap(currentBitmap, graffitiBitmap);
            splitBitmaps = BitmapUtil.splitBitmap(bitmap, col);
            Bitmap firstBitmap = splitBitmaps.get(0);
            // Scales the first piece's height to a 4.9 cm width. For example, a 400x600 px piece
            // gives 600 * 4.9 / 400 = 7.35 cm.
            pageHeightCm = firstBitmap.getHeight() * 4.9F / (float) firstBitmap.getWidth();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The five size buttons map to paint sizes 14, 22, 30, 38 and 46.
            case 2131362153:
                createBluetoothFilter();
                break;
            case 2131362154:
                selectEraser2();
                break;
            case 2131362155:
                selectEraser3();
                break;
            case 2131362156:
                selectEraser4();
                break;
            case 2131362157:
                selectEraser5();
                break;
            case 2131363007:
                // After undo or redo, each button's selected state shows whether that action is
                // still possible.
                ivImgGraffiti.undo();
                ivEraserRedo.setSelected(ivImgGraffiti.canRedo());
                ivEraserUndo.setSelected(ivImgGraffiti.canUndo());
                break;
            case 2131363416:
                ivImgGraffiti.redo();
                ivEraserRedo.setSelected(ivImgGraffiti.canRedo());
                ivEraserUndo.setSelected(ivImgGraffiti.canUndo());
                break;
        }
    }

    /**
     * Selects the first eraser size, 14, and deselects the other four sizes.
     */
    public void createBluetoothFilter() {
        ivEraser1.setSelected(true);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        ivImgGraffiti.setPaintSize(14);
    }

    public void selectEraser2() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(true);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        ivImgGraffiti.setPaintSize(22);
    }

    public void selectEraser3() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(true);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(false);
        ivImgGraffiti.setPaintSize(30);
    }

    public void selectEraser4() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(true);
        ivEraser5.setSelected(false);
        ivImgGraffiti.setPaintSize(38);
    }

    public void selectEraser5() {
        ivEraser1.setSelected(false);
        ivEraser2.setSelected(false);
        ivEraser3.setSelected(false);
        ivEraser4.setSelected(false);
        ivEraser5.setSelected(true);
        ivImgGraffiti.setPaintSize(46);
    }


    /**
     * Only handles Messages whose what matches the checked value. displayBitmap then rescales the
     * bitmap into a new sourceBitmap, and the stored filter is reapplied to the bitmap received.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onStickyEvent(Message message) {
        Log.d("ImageEditingActivity", "onStickyEvent: ");
        if (message.what == 100020) {
            currentBitmap = (Bitmap) message.obj;
            sourceBitmap = currentBitmap;
            if (currentBitmap != null) {
                displayBitmap(currentBitmap);
                applyFilter(filterIndex,currentBitmap);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageEvent event) {
        // A non-null bitmap becomes the new base, and the stored filter is reapplied to the
        // freshly scaled sourceBitmap.
        if (event != null) {
            if (event.getBitmap() != null) {
                displayBitmap(event.getBitmap());
                applyFilter(filterIndex,sourceBitmap);
            }
        }
        // Runs even for a null event, so the undo and redo states are always refreshed.
        ivEraserRedo.setSelected(ivImgGraffiti.canRedo());
        ivEraserUndo.setSelected(ivImgGraffiti.canUndo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EraserEvent eraserEvent) {
        this.ivEraserRedo.setSelected(ivImgGraffiti.canRedo());
        this.ivEraserUndo.setSelected(ivImgGraffiti.canUndo());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131363217:
                // Opens the device list and then closes the current dialog.
                DevicesListActivity.launch(activity,1);
                dialog.dismiss();
                break;
            // print info dialog: cancel
            case 2131363181:
                dialog.dismiss();
                break;
            // print info dialog: start printing the pages
            case 2131363206:
                // Sends piece 0 and advances pageIndex to 1 before the page dialog is built, so
                // that dialog sees the updated index.
                if (splitBitmaps != null && splitBitmaps.size() > 0&&pageIndex < splitBitmaps.size()) {
                    showPageDelayed(pageIndex);
                    dialog.dismiss();
                    pageIndex++;
                    showPageDialog();
                }
                break;
            // page dialog: left button
            case 2131363208:
                if (splitBitmaps != null && splitBitmaps.size() > 0&&pageIndex < splitBitmaps.size()) {
                    // Steps pageIndex back. A piece is re-sent only when the new index is above 0,
                    // and at 0 or out of range the dialog just closes.
                    if (pageIndex>0){
                        pageIndex--;
                        if (pageIndex>0)
                            showPageDelayed(pageIndex);
                        dialog.dismiss();
                        showPageDialog();
                    }else {
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
                break;
            // page dialog: right button
            case 2131363209:
                // Sends the current piece and advances. Once pageIndex reaches the list size, the
                // check fails and the click only closes the dialog.
                if (splitBitmaps != null && splitBitmaps.size() > 0&&pageIndex < splitBitmaps.size()) {
                    showPageDelayed(pageIndex);
                    pageIndex++;
                    dialog.dismiss();
                    showPageDialog();
                }else {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * The parameter shadows the field, so the field's increment right after the call cannot change
     * which piece is sent. The 200 ms delay lets the dialog close before the print screen opens;
     * the Runnable reads splitBitmaps when it runs.
     */
    private void showPageDelayed(int pageIndex) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PrintActivityForeign.startWithModeBitmap(activity, splitBitmaps.get(pageIndex),1);
            }
        },200);
    }

    /**
     * Shows the column count, the fixed 4.9 cm width, the height of one piece and the total
     * height, formatted to two decimals in the default locale. With 3 columns of 7.35 cm each, the
     * total shown is 22.05 cm.
     */
    private void showPrintInfoDialog() {
        View view = LayoutInflater.from(activity).inflate(2131558536, null);
        ((TextView) view.findViewById(2131363202)).setText(getResources().getString(2131821172) + "：" + columnCount);
        ((TextView) view.findViewById(2131363203)).setText(ColorUtils.getString(activity, 2131821149) + "：" + 4.9f + "cm");
        ((TextView) view.findViewById(2131363186)).setText(ColorUtils.getString(activity, 2131821147) + "：" + String.format("%.2f", pageHeightCm) + "cm");
        ((TextView) view.findViewById(2131363196)).setText(ColorUtils.getString(activity, 2131821148) + "：" + String.format("%.2f", pageHeightCm * columnCount) + "cm");
        TextView tvCancel = view.findViewById(2131363181);
        TextView tvPrint = view.findViewById(2131363206);
        tvCancel.setOnClickListener(this);
        tvPrint.setOnClickListener(this);
        createDialog(view);
    }

    private void showPageDialog() {
        View view = LayoutInflater.from(activity).inflate(2131558537, null);
        TextView tvPage = view.findViewById(2131363225);
        TextView tvLeft = view.findViewById(2131363208);
        TextView tvRight = view.findViewById(2131363209);
        // When every piece has been sent, pageIndex equals the size and the right button gets the
        // alternative text.
        if (pageIndex==splitBitmaps.size()){
            tvRight.setText(2131821235);
        }else {
            tvRight.setText(2131821233);
        }
        tvPage.setText(2131821240);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        createDialog(view);
    }

}
