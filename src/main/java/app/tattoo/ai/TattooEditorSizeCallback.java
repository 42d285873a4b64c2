/*
 * Converts between the size values held by TattooEditorSizeActivity and the text shown and typed
 * in its fields, and receives the result of the picker opened by TattooClickListener type 0.
 * formatValue and textToValue form a pair, and the selected state of inchUnitView decides the unit
 * both use. A picked image becomes imagePath and the preview. Cancelling before any image exists
 * closes the screen.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;

import app.imageview.EditFieldCallback;
import app.model3.PageLength;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import canvas.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

// Size formatting and image-pick callbacks for TattooEditorSizeActivity; values are millimetres, shown in inches when the inch unit is selected.
public final class TattooEditorSizeCallback implements ValueFormatter, EditFieldCallback, PickCallback {
  public final TattooEditorSizeActivity activity;

  public TattooEditorSizeCallback(TattooEditorSizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public CharSequence formatValue(float value){
    // The value is truncated to whole millimetres first, so 50.9 counts as 50. In inches, 50 /
    // 25.4 is floored to ten decimals, giving 1.9685039370, and PageLength.format gets it with 2
    // digits.
    int intValue = (int) value;
    BigDecimal a = new BigDecimal(intValue);
    BigDecimal b = new BigDecimal("25.4");
    float result_inch = a.divide(b, 10, RoundingMode.FLOOR).floatValue();
    if (activity.inchUnitView.isSelected()) {
      return PageLength.format(result_inch, 2);
    } else {
      return PageLength.format(intValue, 0);
    }
  }

  @Override
  public void onCancel(){
    // Cancelling closes the screen only if no image was picked earlier.
    if (activity.imagePath == null) {
      activity.finish();
    }
  }

  @Override
  public void onResult(String s){
  }

  @Override
  public void onTextEdited(String text){
    // Empty or null text leaves labelName unchanged.
    if (!TextUtils.isEmpty(text)) {
      activity.labelName = text;
    }
  }

  @Override
  public void onFocusedWithText(boolean focusedWithText){
  }

  @Override
  public float textToValue(String text){
    float mm = 0.0F;
    try {
      // Unparsable text is logged and treated as 0.
      mm = Float.parseFloat(text);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    if (activity.inchUnitView.isSelected()) {
      BigDecimal a = new BigDecimal(mm);
      BigDecimal b = new BigDecimal("25.4");
      // Inches are rounded up to the next whole millimetre, so 2 inches gives 50.8 and then 51.
      return a.multiply(b).setScale(0, RoundingMode.CEILING).floatValue();
    } else {
      int intValue = (int) mm;
      BigDecimal t = new BigDecimal(intValue);
      BigDecimal p = new BigDecimal("25.4");
      t.divide(p, 10, RoundingMode.FLOOR).floatValue();
      // Millimetre text is truncated to a whole number, so 50.9 gives 50.
      return intValue;
    }
  }

  @Override
  public void onResult(ArrayList<ImageInfo> result) {
    // Only the first picked image is used; BitmapUtils.decodeSampledBitmap loads it for
    // previewImage.
    if (result.size() > 0) {
      final String path = result.get(0).path;
      activity.imagePath = path;
      Bitmap source = BitmapUtils.decodeSampledBitmap(activity,path);
      activity.previewImage.setImageBitmap(source);
    }
  }
}
