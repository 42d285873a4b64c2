package com.pelvelix.newprint.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvivia.api.bean.RechargeProduct;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.profile.login.SignIn;
import com.pelvelix.newprint.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.StandInWeChat;

import dialogs.reward.RechargeResultDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 29: the lucky-star screen lists the server's products; paying for one hands a WeChat order
 * to WeChat, whose answer comes back through WXPayEntryActivity. Unpaid, the balance stays; paid
 * (the test's own call), the server credits the product and the screen shows the new balance.
 * Without the agreement ticked no order is made.
 */
@RunWith(RobolectricTestRunner.class)
public class IxvaLiaActivityTest {

    @Before
    public void setUp() {
        SignIn.reset();
    }

    private static String balance(IxvaLiaActivity screen) {
        return screen.ixvaLiaBinding().ruleText.getText().toString();
    }

    /** Pays the selected product and returns WeChat's answer to the app's entry activity. */
    public static void pay(IxvaLiaActivity screen) throws InterruptedException {
        Intent[] answer = new Intent[1];
        screen.ixvaLiaBinding().prizeText.performClick();
        SignIn.await(() -> (answer[0] = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();
    }

    @Test
    public void onlyAPaidOrderRaisesTheBalance() throws InterruptedException {
        SignIn.phone("13800000029");
        IxvaLiaActivity screen = Robolectric.buildActivity(IxvaLiaActivity.class).setup().get();
        SignIn.await(() -> screen.getProductAdapter().getData().size() == 3 && "0".equals(balance(screen)));
        assertEquals(3, screen.getProductAdapter().getData().size());
        RechargeProduct product = screen.getSelectedProduct();
        assertNotNull(product);
        screen.ixvaLiaBinding().drawButton.performClick();

        pay(screen);
        assertEquals("unpaid: balance unchanged", "0", balance(screen));
        // the shown dialog says the payment did not go through (it showed its placeholder words)
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        TextView said = failed.findViewById(R.id.tv_ok);
        assertTrue(failed instanceof RechargeResultDialog && said.isShown());
        assertEquals(screen.getString(R.string.dialog_recharge_failed_tip, 3), said.getText().toString());
        // its countdown stands below the icon (it stood over the card's title)
        int iconBottom = failed.findViewById(R.id.iv_icon).getBottom();
        assertTrue(iconBottom > 0 && failed.findViewById(R.id.tv_message).getTop() >= iconBottom);
        // The pay button takes the next tap after its 800 ms lock.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        StandInWeChat.payNextOrder();
        pay(screen);
        String paid = String.valueOf(product.getBeans());
        SignIn.await(() -> paid.equals(balance(screen)));
        assertEquals(paid, balance(screen));

        // Details names itself and the balance (they were blank squares) over the stars obtained
        screen.findViewById(R.id.iv_wallet).performClick();
        IxvaLiaDetailActivity details = Robolectric.buildActivity(IxvaLiaDetailActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(StandInPrinting.shows(details, R.string.stars_details_title) && StandInPrinting.shows(details, R.string.label_tv_balance));
        assertEquals(paid, details.ixvaLiaDetailBinding().titleText.getText().toString());
    }

    @Test
    public void noOrderWithoutTheAgreement() throws InterruptedException {
        SignIn.phone("13800000129");
        IxvaLiaActivity screen = Robolectric.buildActivity(IxvaLiaActivity.class).setup().get();
        SignIn.await(() -> screen.getSelectedProduct() != null);
        // the agreement line keeps its space before the link's words
        assertTrue(screen.ixvaLiaBinding().tipText.getText().toString().endsWith("the " + screen.getString(R.string.label_user_agreement)));
        screen.ixvaLiaBinding().prizeText.performClick();
        assertEquals(screen.getString(R.string.please_check_agree), ShadowToast.getTextOfLatestToast());
        assertFalse("no payment under way", screen.getResultPending());
    }
}
