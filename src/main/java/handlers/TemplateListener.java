package handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

/**
 * Steps of the A4 picture-sheet page. Kind 0 runs once the list is laid out: the list's inner
 * width becomes the column width and the one-column layout is set up. Any other kind is the print:
 * the sheet (the picture container) is drawn into a JPEG in the print folder and opened in the
 * print screen.
 */
public final class TemplateListener implements Runnable {
    private final ImageTemplateFragment fragment;
    private final int kind;

    public TemplateListener(ImageTemplateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.columnWidth = fragment.recyclerView.getWidth()
                    - fragment.recyclerView.getPaddingLeft() - fragment.recyclerView.getPaddingRight();
            fragment.adapter.itemWidth = fragment.columnWidth;
            fragment.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            return;
        }
        // Views are drawn on the UI thread only, so the print step moves there.
        fragment.requireActivity().runOnUiThread(this::print);
    }

    private void print() {
        int width = Math.max(1, fragment.container.getWidth());
        int height = Math.max(1, fragment.container.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        fragment.container.draw(canvas);
        String dir = CachePathProvider.instance.getPrintDir();
        FileUtils2.deleteDirByPath(dir);
        FileUtils2.createDirByPath(dir);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        fragment.dismissLoadingDialog();
        if (!saved) {
            return;
        }
        if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(fragment.requireContext(), PrintType.IMAGE, file.getAbsolutePath(), 1);
        } else {
            PrintActivity.start(fragment.requireContext(), file.getAbsolutePath(), 1);
        }
    }
}
