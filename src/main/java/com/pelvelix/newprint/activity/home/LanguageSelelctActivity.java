/*
 * Screen that lists languages with a check mark, stores the chosen one and restarts the app.
 * initWidgets reads the saved language string and calls selectLanguage with the matching index,
 * which shows only that index's check mark and records it in selectedIndex. A click in
 * onViewClicked selects an index and then calls applyLanguage. applyLanguage maps the index to a
 * language string, sets and saves the locale, and relaunches HomeActivity in a fresh task.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvelix.newprint.activity.HomeActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.idhardmory.baselibrary.tool.LanguageUtils;
import com.idhardmory.baselibrary.tool.LocaleUtils;

public class LanguageSelelctActivity extends ParentActivity {

    /**
     * These view fields are not assigned in this class. selectLanguage calls setVisibility on
     * every ivCheck view, so all of them must be set before it first runs.
     */
    TextView textTitle;
    View ivCheckZh;
    ImageView ivCheckEn;
    ImageView ivCheckTaiguo;
    ImageView ivCheckKorea;
    ImageView ivCheckFanti;
    ImageView ivCheckJapan;
    ImageView ivCheckEspanol;
    ImageView ivCheckVitnan;
    ImageView ivCheckKHMER;
    ImageView ivCheckRussian;
    ImageView ivCheckPortuguess;
    ImageView ivCheckFrance;
    ImageView ivCheckGerman;
    ImageView ivCheckItaliano;

    /**
     * Indices 0 to 13 each assign a string. Any other value leaves language null, and that null is
     * passed unchanged to LocaleUtils and LanguageUtils.
     */
    private void applyLanguage(int postion) {
        String language = null;
        switch (postion) {

            case 0:
                language = "";
                break;
            case 1:
                language = "";
                break;
            case 2:
                language = "";
                break;
            case 3:
                language = "";
                break;
            case 4:
                language = "";
                break;
            case 5:
                language = "";
                break;
            case 6:
                language = "";
                break;
            case 7:
                language = "";
                break;
            case 8:
                language = "";
                break;
            case 9:
                language = "";
                break;
            case 10:
                language = "";
                break;
            case 11:
                language = "";
                break;
            case 12:
                language = "";
                break;
            case 13:
                language = "";
                break;
        }
        LocaleUtils.setLocale(activity, language);
        LanguageUtils.saveLanguage(activity, language);
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the whole back stack. HomeActivity starts
        // fresh in the new locale, and no screen created under the old locale remains to go back
        // to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Only the one id handled here closes the screen; any other view passed in is ignored.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case 2131362355:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558451;
    }

    @Override
    protected void initWidgets() {
        // An empty or missing saved language selects index 1. A non-empty value that matches none
        // of the branches calls nothing, so selectedIndex keeps its initial 0 and the check marks
        // keep their layout visibility.
        String language = LanguageUtils.getLanguage(this);
        if (TextUtils.isEmpty(language)) {
            selectLanguage(1);
        } else {
            if (language.equals("") || language.equals("")) {
                selectLanguage(0);
            } else if (language.equals("")) {
                selectLanguage(1);
            } else if (language.equals("tailand")) {
                selectLanguage(2);
            } else if (language.equals("")) {
                selectLanguage(6);
            } else if (language.equals("")) {
                selectLanguage(3);
            } else if (language.equals("korea")) {
                selectLanguage(4);
            } else if (language.equals("japan")) {
                selectLanguage(5);
            } else if (language.equals("")) {
                //越南
                selectLanguage(7);
            } else if (language.equals("")) {
                //柬埔寨
                selectLanguage(9);
            } else if (language.equals("")) {
                //俄罗斯
                selectLanguage(8);
            } else if (language.equals("")) {
                //葡萄牙
                selectLanguage(10);
            } else if (language.equals("")) {
                //法国
                selectLanguage(11);
            } else if (language.equals("")) {
                //德国
                selectLanguage(12);
            } else if (language.equals("")) {
                //意大利
                selectLanguage(13);
            }
        }
    }

    @Override
    protected void initData(Bundle state) {
        textTitle.setText(2131820977);
    }

    /**
     * Holds the index last passed to selectLanguage; this is the value onViewClicked hands to
     * applyLanguage.
     */
    private int selectedIndex = 0;

    /**
     * The click ids do not appear in index order; each case maps one row's id to its index. For
     * example, 2131362727 selects 8 and 2131362752 selects 7.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362754:
                selectLanguage(0);
                break;
            case 2131362667:
                selectLanguage(1);
                break;
            case 2131362742:
                selectLanguage(2);
                break;
            case 2131362670:
                selectLanguage(3);
                break;
            case 2131362727:
                selectLanguage(8);
                break;
            case 2131362699:
                selectLanguage(4);
                break;
            case 2131362752:
                selectLanguage(7);
                break;
            case 2131362697:
                selectLanguage(5);
                break;
            case 2131362698:
                selectLanguage(9);
                break;
            case 2131362669:
                selectLanguage(6);
                break;
            case 2131362694:
                selectLanguage(12);
                break;
            case 2131362696:
                selectLanguage(13);
                break;
            case 2131362718:
                selectLanguage(10);
                break;
            case 2131362686:
                selectLanguage(11);

        }
        // This call runs after the switch for any view, including one whose id matched no case. In
        // that case the previously selected index is applied again.
        applyLanguage(selectedIndex);
    }

    /**
     * Every check mark is hidden first, and then only the one for index is shown. This keeps at
     * most one visible; an index outside 0 to 13 leaves all of them hidden.
     */
    private void selectLanguage(int index) {
        selectedIndex = index;
        ivCheckZh.setVisibility(View.INVISIBLE);
        ivCheckEn.setVisibility(View.INVISIBLE);
        ivCheckTaiguo.setVisibility(View.INVISIBLE);
        ivCheckKorea.setVisibility(View.INVISIBLE);
        ivCheckFanti.setVisibility(View.INVISIBLE);
        ivCheckJapan.setVisibility(View.INVISIBLE);
        ivCheckEspanol.setVisibility(View.INVISIBLE);
        ivCheckVitnan.setVisibility(View.INVISIBLE);
        ivCheckKHMER.setVisibility(View.INVISIBLE);
        ivCheckRussian.setVisibility(View.INVISIBLE);
        ivCheckPortuguess.setVisibility(View.INVISIBLE);
        ivCheckGerman.setVisibility(View.INVISIBLE);
        ivCheckFrance.setVisibility(View.INVISIBLE);
        ivCheckItaliano.setVisibility(View.INVISIBLE);
        // Index to view: 3 shows ivCheckFanti and 4 shows ivCheckKorea, which is not the order the
        // fields are declared in. A new language needs the same index here, in applyLanguage, in
        // initWidgets and in onViewClicked.
        switch (index) {
            case 0:
                ivCheckZh.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivCheckEn.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivCheckTaiguo.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivCheckFanti.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivCheckKorea.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivCheckJapan.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivCheckEspanol.setVisibility(View.VISIBLE);
                break;
            case 7:
                ivCheckVitnan.setVisibility(View.VISIBLE);
                break;
            case 8:
                ivCheckRussian.setVisibility(View.VISIBLE);
                break;
            case 9:
                ivCheckKHMER.setVisibility(View.VISIBLE);
                break;
            case 10:
                ivCheckPortuguess.setVisibility(View.VISIBLE);
                break;
            case 11:
                ivCheckFrance.setVisibility(View.VISIBLE);
                break;
            case 12:
                ivCheckGerman.setVisibility(View.VISIBLE);
                break;
            case 13:
                ivCheckItaliano.setVisibility(View.VISIBLE);
                break;

        }

    }
}
