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

/**
 * Pager adapter whose pages come from the owner object. The type selects which class the owner is
 * cast to and which list supplies the pages, so type and owner must match or the casts throw
 * ClassCastException.
 */
public final class TemplatePagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final Object owner;

    @Override
    public final Fragment createFragment(int i) {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                return (Fragment) ((TextEditorActivity) obj).fragments.get(i);
            case 1:
                return (Fragment) ((StickerIconSelectDialog) obj).fragments.get(i);
            case 2:
                return (Fragment) ((StickerIconPickerDialog) obj).fragments.get(i);
            case 3:
                return (Fragment) ((HomeActivity) obj).scanResults.get(i);
            case 4: {
                int id = ((TemplateCategory) ((LabelPrinterTemplateFragment) obj).categories.get(i)).getId();
                Fragment fragment = new LabelTemplateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                // The two category branches differ only in this flag: false here, true in the
                // default branch.
                bundle.putBoolean("isFinishPage", false);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 5:
                return (Fragment) ((A4ImageTemplateActivity) obj).fragments.get(i);
            case 6:
                return (Fragment) ((TemplateHomeActivity) obj).fragments.get(i);
            default: {
                int id = ((TemplateCategory) ((LabelTemplateHomeActivity) obj).categories.get(i)).getId();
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
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((TextEditorActivity) obj).fragments.size();
            case 1:
                return ((StickerIconSelectDialog) obj).fragments.size();
            case 2:
                return ((StickerIconPickerDialog) obj).fragments.size();
            case 3:
                return ((HomeActivity) obj).scanResults.size();
            case 4:
                return ((LabelPrinterTemplateFragment) obj).categories.size();
            case 5:
                return ((A4ImageTemplateActivity) obj).fragments.size();
            case 6:
                return ((TemplateHomeActivity) obj).fragments.size();
            default:
                return ((LabelTemplateHomeActivity) obj).categories.size();
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int i) {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 3:
                return ((Fragment) ((HomeActivity) obj).scanResults.get(i)).hashCode();
            case 4:
                return ((TemplateCategory) ((LabelPrinterTemplateFragment) obj).categories.get(i)).hashCode();
            case 7:
                return ((TemplateCategory) ((LabelTemplateHomeActivity) obj).categories.get(i)).hashCode();
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public boolean containsItem(long j) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 3:
                Iterator fragmentIterator = ((HomeActivity) obj).scanResults.iterator();
                while (fragmentIterator.hasNext()) {
                    if (((Fragment) fragmentIterator.next()).hashCode() == j) {
                        return true;
                    }
                }
                return false;
            case 4:
                Iterator categoryIterator = ((LabelPrinterTemplateFragment) obj).categories.iterator();
                while (categoryIterator.hasNext()) {
                    if (((TemplateCategory) categoryIterator.next()).hashCode() == j) {
                        return true;
                    }
                }
                return false;
            case 7:
                Iterator homeCategoryIterator = ((LabelTemplateHomeActivity) obj).categories.iterator();
                while (homeCategoryIterator.hasNext()) {
                    if (((TemplateCategory) homeCategoryIterator.next()).hashCode() == j) {
                        return true;
                    }
                }
                return false;
            default:
                return super.containsItem(j);
        }
    }

    /**
     * Hosts the pager in a fragment. The first argument is the owner and the second is the host;
     * the type is always 4.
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
