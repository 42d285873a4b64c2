/*
 * Supplies ViewPager2 pages for several screens, with type choosing the host that owner is cast
 * to. Types 0, 1, 2, 5 and 6 return fragments the host has already built, and type 3 does the same
 * from HomeActivity.scanResults. Type 4 and the default build a new LabelTemplateFragment for each
 * TemplateCategory, passing its id and an isFinishPage flag. For types 3, 4 and 7, getItemId and
 * containsItem use element hash codes as item ids, so the pager can detect changes in the list.
 * Other types keep the position-based ids of FragmentStateAdapter.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.meldatix.StickerIconPickerDialog;
import app.meldatix.StickerIconSelectDialog;

import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.pelvelix.newprint.label.fragment.LabelTemplateFragment;
import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.pelvelix.newprint.text.TextEditorActivity;
import com.dorvivia.api.bean.TemplateCategory;

import java.util.Iterator;

public final class TemplatePagerAdapter extends FragmentStateAdapter {
    /**
     * Every method switches on this value and casts owner to match, so a type paired with the
     * wrong owner class throws ClassCastException.
     */
    public final int type;
    /**
     * Held as Object so that one adapter class can read the list of any of the host classes.
     */
    public final Object owner;

    @Override
    public final Fragment createFragment(int position) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // Returns the host's own fragment instance for this position instead of creating
                // one.
                return (Fragment) ((TextEditorActivity) owner).fragments.get(position);
            case 1:
                return (Fragment) ((StickerIconSelectDialog) owner).fragments.get(position);
            case 2:
                return (Fragment) ((StickerIconPickerDialog) owner).fragments.get(position);
            case 3:
                return (Fragment) ((HomeActivity) owner).scanResults.get(position);
            case 4: {
                // Builds a fresh fragment on each call. The id comes from the category at
                // position, and isFinishPage is false here but true in the default branch.
                int id = ((TemplateCategory) ((LabelPrinterTemplateFragment) owner).categories.get(position)).getId();
                Fragment fragment = new LabelTemplateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putBoolean("isFinishPage", false);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 5:
                return (Fragment) ((A4ImageTemplateActivity) owner).fragments.get(position);
            case 6:
                return (Fragment) ((TemplateHomeActivity) owner).fragments.get(position);
            // Covers type 7 and any other unlisted value, all of which treat owner as
            // LabelTemplateHomeActivity.
            default: {
                int id = ((TemplateCategory) ((LabelTemplateHomeActivity) owner).categories.get(position)).getId();
                Fragment fragment = new LabelTemplateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putBoolean("isFinishPage", true);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                return ((TextEditorActivity) owner).fragments.size();
            case 1:
                return ((StickerIconSelectDialog) owner).fragments.size();
            case 2:
                return ((StickerIconPickerDialog) owner).fragments.size();
            case 3:
                return ((HomeActivity) owner).scanResults.size();
            case 4:
                return ((LabelPrinterTemplateFragment) owner).categories.size();
            case 5:
                return ((A4ImageTemplateActivity) owner).fragments.size();
            case 6:
                return ((TemplateHomeActivity) owner).fragments.size();
            default:
                return ((LabelTemplateHomeActivity) owner).categories.size();
        }
    }

    /**
     * Ids for types 3, 4 and 7 are element hash codes widened to long. If a category at a position
     * is replaced by one with a different hash, that page gets a new id and the pager treats it as
     * a new item.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int position) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 3:
                return ((Fragment) ((HomeActivity) owner).scanResults.get(position)).hashCode();
            case 4:
                return ((TemplateCategory) ((LabelPrinterTemplateFragment) owner).categories.get(position)).hashCode();
            case 7:
                return ((TemplateCategory) ((LabelTemplateHomeActivity) owner).categories.get(position)).hashCode();
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Must agree with getItemId: an id counts as present only if some current element has that
     * hash. Each check scans the whole list.
     */
    @Override
    public boolean containsItem(long itemId) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 3:
                Iterator fragmentIterator = ((HomeActivity) owner).scanResults.iterator();
                while (fragmentIterator.hasNext()) {
                    if (((Fragment) fragmentIterator.next()).hashCode() == itemId) {
                        return true;
                    }
                }
                return false;
            case 4:
                Iterator categoryIterator = ((LabelPrinterTemplateFragment) owner).categories.iterator();
                while (categoryIterator.hasNext()) {
                    if (((TemplateCategory) categoryIterator.next()).hashCode() == itemId) {
                        return true;
                    }
                }
                return false;
            case 7:
                Iterator homeCategoryIterator = ((LabelTemplateHomeActivity) owner).categories.iterator();
                while (homeCategoryIterator.hasNext()) {
                    if (((TemplateCategory) homeCategoryIterator.next()).hashCode() == itemId) {
                        return true;
                    }
                }
                return false;
            default:
                return super.containsItem(itemId);
        }
    }

    /**
     * Used when the pager sits inside a fragment. type is fixed at 4, the first argument supplies
     * the categories, and hostFragment owns the child fragments.
     */
    public TemplatePagerAdapter(LabelPrinterTemplateFragment labelPrinterTemplateFragment, LabelPrinterTemplateFragment hostFragment) {
        super(hostFragment);
        this.type = 4;
        this.owner = labelPrinterTemplateFragment;
    }

    /**
     * Hosts the pager in an activity. type is the type, and owner must be of the class that type casts
     * to.
     */
    public TemplatePagerAdapter(Object owner, FragmentActivity fragmentActivity, int type) {
        super(fragmentActivity);
        this.type = type;
        this.owner = owner;
    }
}
