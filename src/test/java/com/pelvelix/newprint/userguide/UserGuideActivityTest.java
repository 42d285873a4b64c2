package com.pelvelix.newprint.userguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dorvivia.api.bean.FaqItemBean;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.userguide.fragment.FAQFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the user guide lists the server's help questions. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    @Test
    public void theFaqPageListsTheServersQuestions() throws InterruptedException {
        // As UserGuideActivity.start() opens it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserGuideActivity.class).putExtra("page", 1);
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, intent).setup().get();
        FAQFragment faq = null;
        for (Fragment f : guide.getFragments()) {
            if (f instanceof FAQFragment) {
                faq = (FAQFragment) f;
            }
        }
        assertNotNull(faq);
        guide.getBinding().tabLayout.getTabAt(guide.getFragments().indexOf(faq)).select();
        FAQFragment page = faq;
        SignIn.await(() -> page.faqAdapter != null && page.faqAdapter.getData().size() == 2);
        assertEquals(2, page.faqAdapter.getData().size());
        assertEquals("The print is faint", ((FaqItemBean) page.faqAdapter.getData().get(1)).getProblem());
    }
}
