/*
 * Moves DrameVelFragment one page back for direction 0 and one page forward for any other value.
 * currentPage stays within 0 to pageCount-1, and the indicator and page reload happen only when it
 * actually changes.
 */
package app.print.crop;

import android.view.View;

import com.pelvelix.newprint.shippingpdf.DrameVelFragment;

/**
 * DrameVelFragment 翻页按钮监听器（两个方向）
 * <p>
 * direction=0: 上一页 —— currentPage-- 后更新页码 + 加载新页
 * <p>
 * direction=1: 下一页 —— currentPage++ 后更新页码 + 加载新页
 */
public final class PageNavListener implements View.OnClickListener {
    public final int direction;
    public final DrameVelFragment fragment;

    public PageNavListener(DrameVelFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (direction) {
            case 0: {
                DrameVelFragment f = fragment;
                // On the first page the click does nothing.
                if (f.currentPage > 0) {
                    f.currentPage--;
                    f.updatePageIndicator();
                    f.loadPdfPage();
                }
                break;
            }
            default: {
                DrameVelFragment f = fragment;
                // With pageCount 3 and currentPage 2 the click is ignored; with pageCount 0 the
                // check 0 < -1 fails, so nothing loads.
                if (f.currentPage < f.pageCount - 1) {
                    f.currentPage++;
                    f.updatePageIndicator();
                    f.loadPdfPage();
                }
                break;
            }
        }
    }
}
