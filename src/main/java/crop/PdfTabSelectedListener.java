package crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;
import com.pelvelix.newprint.shippingpdf.PdfEditActivity;
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment;

/**
 * Tabs of the PDF edit screen: 0 free crop (DrameVelFragment), 1 label sheet
 * (PdfTtlProductFragment). The other fragment is hidden, not removed, so each keeps its state.
 */
public final class PdfTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final PdfEditActivity activity;

    public PdfTabSelectedListener(PdfEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment crop = manager.findFragmentByTag(DrameVelFragment.class.getName());
        Fragment sheet = manager.findFragmentByTag(PdfTtlProductFragment.class.getName());
        if (tab.getPosition() == 0) {
            if (sheet != null) {
                manager.beginTransaction().hide(sheet).commitAllowingStateLoss();
            }
            activity.showCropFragment();
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (crop != null) {
            transaction.hide(crop);
        }
        if (sheet != null) {
            transaction.show(sheet);
        } else {
            sheet = new PdfTtlProductFragment();
            Bundle args = new Bundle();
            args.putString("pdfPath", activity.pdfPath);
            sheet.setArguments(args);
            transaction.add(R.id.fragment_view, sheet, PdfTtlProductFragment.class.getName());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
