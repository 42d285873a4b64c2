/*
 * Handles conversion results for DrameVelFragment by mode. Mode 0 resets paging to the first page,
 * uses the segment count as the page count, then refreshes the indicator and loads that page. Any
 * other mode fails for an empty or null list, silently stops when the first segment or the crop
 * layout is null, and otherwise dispatches the first segment's label on the io executor.
 */
package app.print.crop;

import app.callback5.TaskExecutor;

import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;

import app.pdf.ConvertResultCallback;
import app.pdf.ConvertListener;
import model.Segment;

import java.util.List;

/**
 * DrameVelFragment 转换回调
 * <p>
 * mode=0: 重置页码并加载当前页
 * <p>
 * mode=1: 取首个结果的路径交给裁剪视图；无结果时交由 Fragment 处理
 */
public final class DrameVelListener implements ConvertResultCallback, ConvertListener {
    public final int mode;
    public final DrameVelFragment fragment;

    public DrameVelListener(DrameVelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onConverted(List segments) {
        DrameVelFragment f = fragment;
        switch (mode) {
            case 0: {
                // Reset before updatePageIndicator and loadPdfPage, which read currentPage; with 5
                // segments this sets page 0 of 5.
                f.currentPage = 0;
                f.pageCount = segments.size();
                f.updatePageIndicator();
                f.loadPdfPage();
                break;
            }
            default: {
                String tag = DrameVelFragment.TAG;
                if (segments == null || segments.size() <= 0) {
                    f.onLoadFailed();
                    return;
                }
                Segment seg = (Segment) segments.get(0);
                if (seg == null) {
                    return;
                }
                // Only the first segment is used; any further segments are ignored.
                String path = seg.label;
                if (f.cropLayout == null) {
                    return;
                }
                TaskExecutor.io().execute(new DispatchRunnable(16, f, path));
                break;
            }
        }
    }
}
