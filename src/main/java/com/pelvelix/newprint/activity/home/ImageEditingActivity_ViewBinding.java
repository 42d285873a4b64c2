/*
 * Binds the views of ImageEditingActivity's layout onto the activity's fields and wires their
 * click listeners. The constructor looks up every view by id in the given root view, casts it to
 * the field's type and stores it on the activity. Clickable views get a DebouncingOnClickListener
 * that forwards to one of two activity methods, onView2Click or onViewClicked. Each clickable view
 * is also kept in this binding so that unbind can remove its listener. unbind must run at most
 * once; after it, the activity's view fields are null and no bound view forwards clicks.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.graffiti.GraffitiView;
import com.pelvelix.newprint.views.ImageClipView;
import com.pelvelix.newprint.views.NoScrollView;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind detects
 * that the bindings were already cleared.
 */
public class ImageEditingActivity_ViewBinding implements Unbinder {
    private ImageEditingActivity target;
    /**
     * Each View field below exists so unbind can call setOnClickListener(null) on the same
     * instance that received a listener in the constructor.
     */
    private View imageRightView;
    private View eraser1View;
    private View eraser2View;
    private View eraser3View;
    private View eraser4View;
    private View eraser5View;
    private View eraserUndoView;
    private View eraserRedoView;
    private View backView;
    /**
     * backView and clickView1 to clickView7 have no matching field on the activity, so these
     * fields are the only references this binding keeps to them.
     */
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;

    /**
     * Every id must be present under source: Utils.findRequiredView fails with an exception whose
     * message includes the description string. If a lookup fails partway through, the fields
     * assigned before it stay set on the activity.
     */
    public ImageEditingActivity_ViewBinding(ImageEditingActivity target, View source) {
        this.target = target;

        target.text_title = Utils.findRequiredViewAsType(source, 2131363226, "field 'text_title'", TextView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, 2131363167, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, 2131363170, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, 2131363171, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, 2131363172, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, 2131363173, "field 'textView5'", TextView.class);
        // The lookup and the cast are split here because this one view needs both a typed field on
        // the activity and a click listener. The description names both, so a missing view reports
        // both uses.
        View imageRightView = Utils.findRequiredView(source, 2131362360, "field 'image_right' and method 'onView2Click'");
        target.image_right = Utils.castView(imageRightView, 2131362360, "field 'image_right'", ImageView.class);
        this.imageRightView = imageRightView;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it keeps the activity reachable until unbind removes it from the view.
        imageRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        // Views that only need a field, with no click handler, use findRequiredViewAsType, which
        // does the lookup and the cast in a single call.
        target.ivImgGraffiti = Utils.findRequiredViewAsType(source, 2131362471, "field 'ivImgGraffiti'", GraffitiView.class);
        target.photo_view = Utils.findRequiredViewAsType(source, 2131362356, "field 'photo_view'", ImageClipView.class);
        target.noScrollview = Utils.findRequiredViewAsType(source, 2131362908, "field 'noScrollview'", NoScrollView.class);
        target.text_num = Utils.findRequiredViewAsType(source, 2131363201, "field 'text_num'", TextView.class);
        target.frame_bottom_big_image = Utils.findRequiredViewAsType(source, 2131362289, "field 'frame_bottom_big_image'", LinearLayout.class);
        target.ll_image_filter = Utils.findRequiredViewAsType(source, 2131362797, "field 'll_image_filter'", LinearLayout.class);
        target.mFilteRecyclerView = Utils.findRequiredViewAsType(source, 2131363040, "field 'mFilteRecyclerView'", RecyclerView.class);
        // Seven views (ivEraser1 to ivEraser5, ivEraserUndo, ivEraserRedo) all forward to
        // onViewClicked, so the activity has to tell them apart by v.getId().
        View eraser1View = Utils.findRequiredView(source, 2131362153, "field 'ivEraser1' and method 'onViewClicked'");
        target.ivEraser1 = Utils.castView(eraser1View, 2131362153, "field 'ivEraser1'", ImageView.class);
        this.eraser1View = eraser1View;
        eraser1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraser2View = Utils.findRequiredView(source, 2131362154, "field 'ivEraser2' and method 'onViewClicked'");
        target.ivEraser2 = Utils.castView(eraser2View, 2131362154, "field 'ivEraser2'", ImageView.class);
        this.eraser2View = eraser2View;
        eraser2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraser3View = Utils.findRequiredView(source, 2131362155, "field 'ivEraser3' and method 'onViewClicked'");
        target.ivEraser3 = Utils.castView(eraser3View, 2131362155, "field 'ivEraser3'", ImageView.class);
        this.eraser3View = eraser3View;
        eraser3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraser4View = Utils.findRequiredView(source, 2131362156, "field 'ivEraser4' and method 'onViewClicked'");
        target.ivEraser4 = Utils.castView(eraser4View, 2131362156, "field 'ivEraser4'", ImageView.class);
        this.eraser4View = eraser4View;
        eraser4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraser5View = Utils.findRequiredView(source, 2131362157, "field 'ivEraser5' and method 'onViewClicked'");
        target.ivEraser5 = Utils.castView(eraser5View, 2131362157, "field 'ivEraser5'", ImageView.class);
        this.eraser5View = eraser5View;
        eraser5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraserUndoView = Utils.findRequiredView(source, 2131363416, "field 'ivEraserUndo' and method 'onViewClicked'");
        target.ivEraserUndo = Utils.castView(eraserUndoView, 2131363416, "field 'ivEraserUndo'", ImageView.class);
        this.eraserUndoView = eraserUndoView;
        eraserUndoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View eraserRedoView = Utils.findRequiredView(source, 2131363007, "field 'ivEraserRedo' and method 'onViewClicked'");
        target.ivEraserRedo = Utils.castView(eraserRedoView, 2131363007, "field 'ivEraserRedo'", ImageView.class);
        this.eraserRedoView = eraserRedoView;
        eraserRedoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutEdit = Utils.findRequiredViewAsType(source, 2131362790, "field 'layoutEdit'", LinearLayout.class);
        target.frameClip = Utils.findRequiredViewAsType(source, 2131362290, "field 'frameClip'", RelativeLayout.class);
        target.photoFilter = Utils.findRequiredViewAsType(source, 2131362948, "field 'photoFilter'", ImageView.class);
        target.photoFilter2 = Utils.findRequiredViewAsType(source, 2131362949, "field 'photoFilter2'", ImageView.class);
        target.photoShear = Utils.findRequiredViewAsType(source, 2131362952, "field 'photoShear'", ImageView.class);
        target.photoShear2 = Utils.findRequiredViewAsType(source, 2131362953, "field 'photoShear2'", ImageView.class);
        target.photoEraser2 = Utils.findRequiredViewAsType(source, 2131362947, "field 'photoEraser2'", ImageView.class);
        target.photoEraser = Utils.findRequiredViewAsType(source, 2131362946, "field 'photoEraser'", ImageView.class);
        target.photoRotate2 = Utils.findRequiredViewAsType(source, 2131362951, "field 'photoRotate2'", ImageView.class);
        target.photoRotate = Utils.findRequiredViewAsType(source, 2131362950, "field 'photoRotate'", ImageView.class);
        target.photoBigimage2 = Utils.findRequiredViewAsType(source, 2131362944, "field 'photoBigimage2'", ImageView.class);
        target.photoBigimage = Utils.findRequiredViewAsType(source, 2131362943, "field 'photoBigimage'", ImageView.class);
        // From here on, views are bound only for their click. Together with image_right, nine
        // views route to onView2Click, which therefore has to branch on the clicked view's id as
        // well.
        View backView = Utils.findRequiredView(source, 2131362355, "method 'onView2Click'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView1 = Utils.findRequiredView(source, 2131362792, "method 'onView2Click'");
        this.clickView1 = clickView1;
        clickView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView2 = Utils.findRequiredView(source, 2131362808, "method 'onView2Click'");
        this.clickView2 = clickView2;
        clickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView3 = Utils.findRequiredView(source, 2131362791, "method 'onView2Click'");
        this.clickView3 = clickView3;
        clickView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView4 = Utils.findRequiredView(source, 2131362807, "method 'onView2Click'");
        this.clickView4 = clickView4;
        clickView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView5 = Utils.findRequiredView(source, 2131362788, "method 'onView2Click'");
        this.clickView5 = clickView5;
        clickView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView6 = Utils.findRequiredView(source, 2131362357, "method 'onView2Click'");
        this.clickView6 = clickView6;
        clickView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
        View clickView7 = Utils.findRequiredView(source, 2131362367, "method 'onView2Click'");
        this.clickView7 = clickView7;
        clickView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and this.target is cleared before anything else. A
        // second call then fails at the null check instead of clearing the fields again.
        ImageEditingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout. Any activity code
        // that reads these fields after unbind gets null.
        target.text_title = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.textView5 = null;
        target.image_right = null;
        target.ivImgGraffiti = null;
        target.photo_view = null;
        target.noScrollview = null;
        target.text_num = null;
        target.frame_bottom_big_image = null;
        target.ll_image_filter = null;
        target.mFilteRecyclerView = null;
        target.ivEraser1 = null;
        target.ivEraser2 = null;
        target.ivEraser3 = null;
        target.ivEraser4 = null;
        target.ivEraser5 = null;
        target.ivEraserUndo = null;
        target.ivEraserRedo = null;
        target.layoutEdit = null;
        target.frameClip = null;
        target.photoFilter = null;
        target.photoFilter2 = null;
        target.photoShear = null;
        target.photoShear2 = null;
        target.photoEraser2 = null;
        target.photoEraser = null;
        target.photoRotate2 = null;
        target.photoRotate = null;
        target.photoBigimage2 = null;
        target.photoBigimage = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle to that view. Removing the listener is what releases the captured activity;
        // nulling the field only drops this binding's own reference.
        imageRightView.setOnClickListener(null);
        imageRightView = null;
        eraser1View.setOnClickListener(null);
        eraser1View = null;
        eraser2View.setOnClickListener(null);
        eraser2View = null;
        eraser3View.setOnClickListener(null);
        eraser3View = null;
        eraser4View.setOnClickListener(null);
        eraser4View = null;
        eraser5View.setOnClickListener(null);
        eraser5View = null;
        eraserUndoView.setOnClickListener(null);
        eraserUndoView = null;
        eraserRedoView.setOnClickListener(null);
        eraserRedoView = null;
        backView.setOnClickListener(null);
        backView = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
        clickView5.setOnClickListener(null);
        clickView5 = null;
        clickView6.setOnClickListener(null);
        clickView6 = null;
        clickView7.setOnClickListener(null);
        clickView7 = null;
    }
}
