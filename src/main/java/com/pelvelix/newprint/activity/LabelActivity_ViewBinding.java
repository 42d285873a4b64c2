/*
 * Binds LabelActivity's widgets from the source view: it assigns the activity's view fields and
 * gives each clickable id its own listener, keeping that view in a private field. unbind reverses
 * this by nulling every assigned activity field, then detaching and dropping each stored view. Ids
 * looked up with findRequiredView must exist in the layout or binding throws. The description
 * string passed with each id names the field and handler it serves and appears in that failure
 * message.
 */
package com.pelvelix.newprint.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.EditTextWithScrollView;
import com.pelvelix.newprint.views.FrameImage;
import com.pelvelix.newprint.widget.ItemEditBottom;
import com.pelvelix.newprint.widget.ViewFontSet;

public class LabelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private LabelActivity target;

  /**
   * Each private View field holds a view that received a listener, so unbind can remove it. There
   * are fourteen, one for each listener created in the constructor.
   */
  private View viewImageRight;

  private View viewImageRight2;

  private View viewImageRight3;

  private View viewKeyBoard;

  private View viewContent;

  private View viewFont;

  private View viewBubble;

  private View viewPhoto;

  private View viewSticker;

  private View viewGraffiti;

  private View viewQrCode;

  private View viewTheme;

  private View viewBack;

  private View viewPrint;

  /**
   * Two patterns repeat here. Display-only fields are assigned straight from source. Clickable
   * ones are first found with findRequiredView, then the same view is assigned to the activity
   * field, stored in a private field and given a listener built with this binding and the target.
   */
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.b(source, R.id.text_title, "field 'text_title'", TextView.class);
    // Per their description strings, image_right, image_right2, image_right3, etContent and
    // image_back are tied to a method named OnClick. btnKeyBoard, the seven bottom buttons and
    // text_print are tied to onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'OnClick'");
    target.image_right = Utils.a(view, R.id.image_right, "field 'image_right'", ImageView.class);
    viewImageRight = view;
    view.setOnClickListener(new LabelImageRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_right2, "field 'image_right2' and method 'OnClick'");
    target.image_right2 = Utils.a(view, R.id.image_right2, "field 'image_right2'", ImageView.class);
    viewImageRight2 = view;
    view.setOnClickListener(new LabelImageRight2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_right3, "field 'image_right3' and method 'OnClick'");
    target.image_right3 = Utils.a(view, R.id.image_right3, "field 'image_right3'", ImageView.class);
    viewImageRight3 = view;
    view.setOnClickListener(new LabelImageRight3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnKeyBoard, "field 'btnKeyBoard' and method 'onViewClicked'");
    target.btnKeyBoard = Utils.a(view, R.id.btnKeyBoard, "field 'btnKeyBoard'", ImageView.class);
    viewKeyBoard = view;
    view.setOnClickListener(new LabelKeyBoardClickListener(this, target));
    // These ids get fields but no listener, so unbind only nulls them and no private view is kept
    // for them. The same holds for text_title above and viewFontSet below.
    target.layoutEditBottom = Utils.b(source, R.id.layoutEditBottom, "field 'layoutEditBottom'", LinearLayout.class);
    target.layoutEditBottomForeign = Utils.b(source, R.id.layoutEditBottomForeign, "field 'layoutEditBottomForeign'", LinearLayout.class);
    target.scrollView = Utils.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.frame_image = Utils.b(source, R.id.frame_image, "field 'frame_image'", FrameImage.class);
    target.qrInputBottom = Utils.b(source, R.id.qrInputBottom, "field 'qrInputBottom'", RelativeLayout.class);
    target.editInput = Utils.b(source, R.id.editInput, "field 'editInput'", EditText.class);
    // etContent is both a field and a click target, so it appears in both the field-nulling and
    // the listener-removal parts of unbind.
    view = Utils.findRequiredView(source, R.id.etContent, "field 'etContent' and method 'OnClick'");
    target.etContent = Utils.a(view, R.id.etContent, "field 'etContent'", EditTextWithScrollView.class);
    viewContent = view;
    view.setOnClickListener(new LabelContentClickListener(this, target));
    target.viewFontSet = Utils.b(source, R.id.viewFontSet, "field 'viewFontSet'", ViewFontSet.class);
    // The seven ItemEditBottom buttons, btnFont through btnTheme, follow the field-plus-listener
    // pattern, each with its own listener class.
    view = Utils.findRequiredView(source, R.id.btnFont, "field 'btnFont' and method 'onViewClicked'");
    target.btnFont = Utils.a(view, R.id.btnFont, "field 'btnFont'", ItemEditBottom.class);
    viewFont = view;
    view.setOnClickListener(new LabelFontClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBubble, "field 'btnBubble' and method 'onViewClicked'");
    target.btnBubble = Utils.a(view, R.id.btnBubble, "field 'btnBubble'", ItemEditBottom.class);
    viewBubble = view;
    view.setOnClickListener(new LabelBubbleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onViewClicked'");
    target.btnPhoto = Utils.a(view, R.id.btnPhoto, "field 'btnPhoto'", ItemEditBottom.class);
    viewPhoto = view;
    view.setOnClickListener(new LabelPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSticker, "field 'btnSticker' and method 'onViewClicked'");
    target.btnSticker = Utils.a(view, R.id.btnSticker, "field 'btnSticker'", ItemEditBottom.class);
    viewSticker = view;
    view.setOnClickListener(new LabelStickerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnGraffiti, "field 'btnGraffiti' and method 'onViewClicked'");
    target.btnGraffiti = Utils.a(view, R.id.btnGraffiti, "field 'btnGraffiti'", ItemEditBottom.class);
    viewGraffiti = view;
    view.setOnClickListener(new LabelGraffitiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnQrCode, "field 'btnQrCode' and method 'onViewClicked'");
    target.btnQrCode = Utils.a(view, R.id.btnQrCode, "field 'btnQrCode'", ItemEditBottom.class);
    viewQrCode = view;
    view.setOnClickListener(new LabelQrCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnTheme, "field 'btnTheme' and method 'onViewClicked'");
    target.btnTheme = Utils.a(view, R.id.btnTheme, "field 'btnTheme'", ItemEditBottom.class);
    viewTheme = view;
    view.setOnClickListener(new LabelThemeClickListener(this, target));
    // image_back and text_print are click targets only: no activity field is assigned, so unbind
    // removes their listeners but has no field to null.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new LabelBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_print, "method 'onViewClicked'");
    viewPrint = view;
    view.setOnClickListener(new LabelPrintClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // null the activity's fields after this.target is set to null. Activity fields are cleared
    // first; then each stored view loses its listener and is dropped.
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.image_right = null;
    target.image_right2 = null;
    target.image_right3 = null;
    target.btnKeyBoard = null;
    target.layoutEditBottom = null;
    target.layoutEditBottomForeign = null;
    target.scrollView = null;
    target.frame_image = null;
    target.qrInputBottom = null;
    target.editInput = null;
    target.etContent = null;
    target.viewFontSet = null;
    target.btnFont = null;
    target.btnBubble = null;
    target.btnPhoto = null;
    target.btnSticker = null;
    target.btnGraffiti = null;
    target.btnQrCode = null;
    target.btnTheme = null;

    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewImageRight2.setOnClickListener(null);
    viewImageRight2 = null;
    viewImageRight3.setOnClickListener(null);
    viewImageRight3 = null;
    viewKeyBoard.setOnClickListener(null);
    viewKeyBoard = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewFont.setOnClickListener(null);
    viewFont = null;
    viewBubble.setOnClickListener(null);
    viewBubble = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewSticker.setOnClickListener(null);
    viewSticker = null;
    viewGraffiti.setOnClickListener(null);
    viewGraffiti = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewTheme.setOnClickListener(null);
    viewTheme = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
