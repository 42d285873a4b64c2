/*
 * Renders the horizontal text fragment's rows into bitmaps and is run by the text callbacks
 * through TaskExecutor, with mode picking the output. Mode 0 turns each row a quarter turn, stacks
 * the rows into one image, writes it as a JPEG into the directory given as text, and posts the
 * file list back through the fragment's handler. Any other mode copies the adapter's styles into
 * the fragment's MicroText, stores a lower-quality JPEG of the rows inside it, inserts the record
 * into the database, and then closes the loading dialog and the activity. Both modes read adapter
 * data and paint state from the fragment while running.
 */
package app.text.editor;

import app.device.TaskRunnable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class TextRenderTask implements Runnable {

    /**
     * Holds a directory path in mode 0 and the record name in save mode.
     */
    public final String text;
    public final HorizontalTextFragment fragment;
    public final int mode;

    public TextRenderTask(HorizontalTextFragment fragment, String text, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        var text = this.text;
        var f = this.fragment;
        switch (mode) {
            case 0: {
                f.getClass();
                ArrayList pictures = new ArrayList<>();
                int size = f.adapter.getData().size(); // 文本行数
                int result = f.getResources().getDimensionPixelSize(R.dimen._56);
                // Canvas height comes from the row count, the gap result between rows and the
                // total width of all rows, which matches the row offsets used below.
                int h = app.generated.PixelMath.span(size, 1, result, f.scaledWidth * size);

                Bitmap concat = Bitmap.createBitmap(f.viewWidth, h, Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(concat, -1);

                TextPaint paint = f.editView.getPaint();
                for (int row = 0; row < size; row++) {
                    String line = (String) f.adapter.getData().get(row);
                    if (line == null) {
                        line = "";
                    }

                    // Each row is laid out at scaledWidth pixels; a null row becomes an empty
                    // string, so an empty line still takes its slot.
                    StaticLayout.Builder builder = StaticLayout.Builder.obtain(line, 0, line.length(), paint, f.scaledWidth);
                            builder.setLineSpacing(f.adapter.lineSpacing, 1f);

                    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                    // Only an exact CENTER_HORIZONTAL or RIGHT changes the alignment; any other
                    // gravity, including combined flags, stays normal.
                    if (f.adapter.gravity == Gravity.CENTER_HORIZONTAL) {
                        alignment = Layout.Alignment.ALIGN_CENTER;
                    } else if (f.adapter.gravity == Gravity.RIGHT) {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    builder.setAlignment(alignment); // 文本对齐

                    Bitmap bitmap = Bitmap.createBitmap(f.scaledWidth, f.viewWidth, Bitmap.Config.RGB_565);
                    Canvas canvas1 = app.generated.PixelMath.filledCanvas(bitmap, -1);
                    builder.build().draw(canvas1); // 将文本绘制到 Bitmap 上

                    Matrix matrix = new Matrix();
                    // Rotating 90 degrees about the origin moves the row's
                    // scaledWidth-by-viewWidth bitmap to x from -viewWidth to 0, and translating
                    // by viewWidth puts it back at x 0. Rows then step down by scaledWidth plus
                    // the gap; with 300 and 56, row 2 starts at y 712.
                    matrix.postRotate(90F, 0F, 0F);
                    matrix.postTranslate(f.viewWidth, row * (f.scaledWidth + result));
                    canvas.drawBitmap(bitmap, matrix, null);
                    // Each row bitmap is recycled right after it is drawn, so only one temporary
                    // bitmap exists at a time.
                    bitmap.recycle();
                }

                File file = new File(text, app.generated.StringJoins.appendTime(new StringBuilder(), ".jpg"));

                if (concat != null && !concat.isRecycled()) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        concat.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();

                        // The path is added only after a successful write; after an IOException
                        // the list stays empty but is still posted.
                        pictures.add(file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }  finally {
                        // 确保在关闭资源时检查是否为 null
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The combined bitmap is recycled in finally, whether or not the write
                        // succeeded.
                        concat.recycle();
                    }
                }
                f.handler.post(new TaskRunnable(9, f, pictures));
                break;
            }
            default: { // 保存文本
                // An existing record keeps its name; text names only a newly created one.
                if (f.microText == null) {
                    f.microText = new MicroText();
                    f.microText.setName(text);
                }
                f.microText.setBold(f.adapter.bold);
                f.microText.setUnderline(f.adapter.underline);
                f.microText.setSkew(f.adapter.skew);
                f.microText.setGravity(f.adapter.gravity);
                f.microText.setTextSize(f.adapter.textSize);
                f.microText.setText(f.adapter.getData());
                f.microText.setLetterSize(f.adapter.letterSpacing); // 字间距
                f.microText.setLineSize(f.adapter.lineSpacing);
                f.microText.setTypefaceId(f.typefaceId);
                f.microText.setPageWidth(f.pageWidth);
                f.microText.setPageHeight(f.pageHeight);
                f.microText.setType(1);
                f.microText.setTimestamp(System.currentTimeMillis());

                int size = f.adapter.getData().size(); // 文本行数
                // Rows stack vertically without rotation, each viewWidth tall, so 3 rows at
                // viewWidth 400 need 1200 pixels; a list with no rows gives height 0, which
                // Bitmap.createBitmap rejects.
                Bitmap concat = Bitmap.createBitmap(f.scaledWidth, size * f.viewWidth, Bitmap.Config.RGB_565);
                Canvas canvas = app.generated.PixelMath.filledCanvas(concat, -1);

                TextPaint paint = f.editView.getPaint();

                for (int row = 0; row < size; row++) {
                    String line = (String) f.adapter.getData().get(row);
                    if (line == null) line = "";

                    StaticLayout.Builder builder = StaticLayout.Builder.obtain(line, 0, line.length(), paint, f.scaledWidth);

                    builder.setLineSpacing(f.adapter.lineSpacing, 1f);

                    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                    if (f.adapter.gravity == Gravity.CENTER_HORIZONTAL) {
                        alignment = Layout.Alignment.ALIGN_CENTER;
                    } else if (f.adapter.gravity == Gravity.RIGHT) {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                    builder.setAlignment(alignment); // 文本对齐

                    Bitmap bitmap = Bitmap.createBitmap(f.scaledWidth, f.viewWidth, Bitmap.Config.RGB_565);
                    Canvas canvas1 = app.generated.PixelMath.filledCanvas(bitmap, -1);
                    StaticLayout staticLayout = builder.build();
                    staticLayout.draw(canvas1); // 将文本绘制到 Bitmap 上

                    Matrix matrix = new Matrix();
                    matrix.postTranslate(0F, row * f.viewWidth);
                    canvas.drawBitmap(bitmap, matrix, null);
                    bitmap.recycle();
                }

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Quality 60 keeps the image bytes stored in the database row smaller than the
                // quality-100 file written in mode 0.
                concat.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                byte[] bytes = outputStream.toByteArray();

                f.microText.setImage(bytes);

                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                concat.recycle();

                // The insert runs inside this task, before the dialog and the activity are closed.
                LIDLDatabase.getInstance(f.context).microTextDao().insertText(f.microText);

                f.dismissLoadingDialog();
                f.activity.finish();
                break;
            }
        }
    }

}
