/*
 * Shows the editor's actions as two swipeable pages with a dot indicator. initView inflates the
 * layout, fills the pager adapter with action groups built from the show flags, and sizes the
 * indicator to the group count. The first page holds text, template, sheet, album, sticker, date,
 * barcode, QR code, shape, line and scan. The second holds graffiti, number and QR image, and
 * items whose flag is off are skipped. The setShow setters only store their flag, so
 * refreshActions must be called afterwards to rebuild the pages. Item clicks go to the
 * EditorCallback given to setOnActionClickListener.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.click.EditorCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.adapter.StickerMenuVPAdapter;
import com.dorvivia.common.view.IndicatorView;
import app.editor.item.EditorGroup;
import app.editor.item.EditorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * EditorMenuView class extends the LinearLayout to provide and display a set of
 * editor menu options. This view contains a ViewPager2 and the corresponding
 * StickerMenuVPAdapter, which shows the editor actions as pages with a page indicator.
 */
public class EditorMenuView extends LinearLayout {

    /**
     * Ids handed to each EditorItem so the click callback can tell actions apart;
     * MENU_TYPE_NOTHING is never added to a group here.
     */
    public static final int MENU_TYPE_NOTHING = 0;
    public static final int MENU_TYPE_TEXT = 1;
    public static final int MENU_TYPE_SHEET = 2;
    public static final int MENU_TYPE_ALBUM = 3;
    public static final int MENU_TYPE_STICKER = 4;
    public static final int MENU_TYPE_DATE = 5;
    public static final int MENU_TYPE_BARCODE = 6;
    public static final int MENU_TYPE_QRCODE = 7;
    public static final int MENU_TYPE_SHAPE = 8;
    public static final int MENU_TYPE_LINE = 9;
    public static final int MENU_TYPE_SCAN = 10;
    public static final int MENU_TYPE_GRAFFITI = 11;
    public static final int MENU_TYPE_NUMBER = 12;
    public static final int MENU_TYPE_TEMPLATE = 13;
    public static final int MENU_TYPE_QR_IMAGE = 14;

    public StickerMenuVPAdapter adapter;

    /**
     * Read only by getStickerActions. Constructors build the first menu from these defaults:
     * table, template and number shown, QR image hidden.
     */
    public boolean showTable = true;
    public boolean showTemplate = true;
    public boolean showNumber = true;
    public boolean showQRImage = false;

    public IndicatorView indicator;
    public ViewPager2 pager;

    public EditorMenuView(Context context) {
        super(context);
        initView(context);
    }

    public EditorMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditorMenuView(Context context,
                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this as parent adds the layout's views as children, so findViewById can
        // find them right away.
        LayoutInflater.from(context).inflate(R.layout.layout_editor_menu_view, this);

        indicator = findViewById(R.id.indicator);
        pager = findViewById(R.id.pager);

        pager.setAdapter(adapter = new StickerMenuVPAdapter());

        List<EditorGroup> stickerActions = getStickerActions();
        // Same rebuild as refreshActions: the list is cleared first so repeated calls never
        // duplicate pages.
        adapter.menuItems.clear();
        if (stickerActions != null && !stickerActions.isEmpty()) {
            adapter.menuItems.addAll(stickerActions);
        }
        adapter.notifyDataSetChanged();

        // The colours are assigned straight to fields, so invalidate is needed to redraw with
        // them.
        indicator.unselectedColor = getContext().getColor(R.color.main_light);
        indicator.selectedColor = getContext().getColor(R.color.main);
        indicator.invalidate();

        // getStickerActions always returns two groups, so the count is 2; refreshActions never
        // updates it, which holds only while that stays true.
        indicator.setCount(adapter.menuItems.size());
        indicator.setRadius(getResources().getDimension(R.dimen.dimen_4));
        indicator.setSpace(getResources().getDimension(R.dimen.dimen_6));
        // Starts on the first page; pageChangeListener keeps the selection in step on later
        // swipes.
        indicator.setSelected(0);

        pager.registerOnPageChangeCallback(pageChangeListener);
    }

    public final String getString2(int id) {
        return getContext().getString(id);
    }

    /**
     * Call after any setShow setter; only the adapter content is rebuilt, not the indicator.
     */
    public final void refreshActions() {
        List<EditorGroup> stickerActions = getStickerActions();
        adapter.menuItems.clear();
        if (stickerActions != null && !stickerActions.isEmpty()) {
            adapter.menuItems.addAll(stickerActions);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new two-element list each call; the order of the add calls is the on-screen order
     * within each page.
     */
    private List<EditorGroup> getStickerActions() {
        ArrayList<EditorGroup> actions = new ArrayList<>();

        EditorGroup group = new EditorGroup();
        EditorGroup group2 = new EditorGroup();

        group.add(new EditorItem(MENU_TYPE_TEXT, getString2(R.string.com_text_box),
                R.drawable.com_image_action_format));
        // With the default flags, the first group ends up with 11 items and the second with 2
        // (graffiti and number).
        if (showTemplate) {
            group.add(new EditorItem(MENU_TYPE_TEMPLATE, getString2(R.string.com_template),
                    R.drawable.com_image_action_template));
        }

        if (showTable) {
            group.add(new EditorItem(MENU_TYPE_SHEET, getString2(R.string.com_sheet),
                    R.drawable.com_image_action_sheet));
        }

        group.add(new EditorItem(MENU_TYPE_ALBUM, getString2(R.string.photo_album),
                R.drawable.com_image_action_phone));
        group.add(new EditorItem(MENU_TYPE_STICKER, getString2(R.string.com_stcker),
                R.drawable.com_image_action_stcker));
        group.add(new EditorItem(MENU_TYPE_DATE, getString2(R.string.table_time),
                R.drawable.com_image_text_time));
        group.add(new EditorItem(MENU_TYPE_BARCODE, getString2(R.string.table_barcode),
                R.drawable.com_image_qrcode));
        group.add(new EditorItem(MENU_TYPE_QRCODE, getString2(R.string.action_qr_code),
                R.drawable.com_image_ercode));
        group.add(new EditorItem(MENU_TYPE_SHAPE, getString2(R.string.action_shape),
                R.drawable.com_image_shape));
        group.add(new EditorItem(MENU_TYPE_LINE, getString2(R.string.line_tools),
                R.drawable.com_image_xian));
        group.add(new EditorItem(MENU_TYPE_SCAN, getString2(R.string.php_code),
                R.drawable.com_image_scanner));

        group2.add(new EditorItem(MENU_TYPE_GRAFFITI, getString2(R.string.action_graffiti),
                R.drawable.com_image_pen));
        if (showNumber) {
            group2.add(new EditorItem(MENU_TYPE_NUMBER, getString2(R.string.table_number),
                    R.drawable.com_image_text_serial_number));
        }

        if (showQRImage) {
            group2.add(new EditorItem(MENU_TYPE_QR_IMAGE, getString2(R.string.com_qr_image),
                    R.drawable.com_image_scanner_1));
        }

        actions.add(group);
        actions.add(group2);

        return actions;
    }

    public void setOnActionClickListener(EditorCallback listener) {
        // The adapter holds the callback; a later call replaces the earlier one.
        adapter.menuGroup = listener;
    }

    /**
     * Field initialisers run before the constructor body, so this is non-null when initView
     * registers it.
     */
    public final MenuPageListener pageChangeListener = new MenuPageListener(this);

    /**
     * Takes effect only on the next refreshActions call; the constructors have already built the
     * menu.
     */
    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
    }

    public void setShowTemplate(boolean showTemplate) {
        this.showTemplate = showTemplate;
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public void setShowQRImage(boolean showQRImage) {
        this.showQRImage = showQRImage;
    }
}
