/*
 * Drives ZENVETECWithdrawPoint against the test server through its checks on points, method, saved
 * payout details and a time window, then through the withdraw call and the history list. Each test
 * signs in, which stores MW and MAW as 100 and 5000, and stores a window through WOPEN and WCLOSE.
 * The clock is pinned near midday so the window checks give the same result at any hour. Payout
 * details are saved through ZENVETECPaymentPage and ZENVETECBank under the keys the withdraw
 * screen reads.
 */
package com.zenvetec.kalyanwinner;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvetec.kalyanwinner.storage.ShareprefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends ServerTest {
    /**
     * The zone is captured here, before midday() changes it, so restoreZone can put it back for
     * later tests.
     */
    final TimeZone zone = TimeZone.getDefault();

    /** The local clock reads 12:00 to 13:59 whatever the hour, so the windows below hold. */
    @Before
    public void midday() {
        // Picks the GMT offset that moves the current UTC hour to 12: at 05:40 UTC the zone is
        // GMT+7, giving 12:40 local. Across all UTC hours the offset runs from GMT+12 (hour 0) to
        // GMT-11 (hour 23).
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static ZENVETECWithdrawPoint open(String token) {
        signIn(token);
        // 14:00 to 15:00 lies after the pinned local time, so a submit that passes every other
        // check is refused for time.
        window("14:00", "15:00");
        return Robolectric.setupActivity(ZENVETECWithdrawPoint.class);
    }

    static void window(String open, String close) {
        ShareprefManager.setData("WOPEN", open, RuntimeEnvironment.getApplication());
        ShareprefManager.setData("WCLOSE", close, RuntimeEnvironment.getApplication());
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Submits the amount; returns the toast, once the spinner is hidden again. */
    static String submit(ZENVETECWithdrawPoint screen, String points) {
        ShadowToast.reset();
        type(screen, R.id.name, points);
        screen.findViewById(R.id.submit).performClick();
        // These submits fail before any server call, so the spinner must already be hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends 500 points by the method in an open window; waits for the reply's toast. */
    static void send(ZENVETECWithdrawPoint screen, int method, String reply) throws InterruptedException {
        // 11:00 to 14:00 contains the pinned local time, so only the server's answer remains to
        // decide the toast.
        window("11:00", "14:00");
        screen.findViewById(method).performClick();
        ShadowToast.reset();
        type(screen, R.id.name, "500");
        screen.findViewById(R.id.submit).performClick();
        await(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each payout card opens ZENVETECPaymentPage with its title in nameapp and its key index in
     * appid.
     */
    static Intent payPage(ZENVETECWithdrawPoint screen, int card, String name, String id) {
        Intent intent = tap(screen, card, ZENVETECPaymentPage.class, FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(name, intent.getStringExtra("nameapp"));
        assertEquals(id, intent.getStringExtra("appid"));
        return intent;
    }

    @Test
    public void withdrawChecksThenReachesServer() throws Exception {
        ZENVETECWithdrawPoint screen = open("t-ravi-7f3a");
        assertEquals("Fill Points", submit(screen, ""));
        // 99 and 5001 fall just outside the stored limits of 100 and 5000; 500 passes both and is
        // next refused for having no method.
        assertEquals("Minimum Point Withdraw is 100 Rs", submit(screen, "99"));
        assertEquals("Maximum Point Withdraw is 5000 Rs", submit(screen, "5001"));
        assertEquals("Select Method", submit(screen, "500"));
        screen.findViewById(R.id.pay3).performClick();
        // pay3 is the Paytm method, and no Paytm number has been saved.
        assertEquals("Paytm Number Not Saved", submit(screen, "500"));

        // appid "3" stores under GPAY, the key that the pay1 method reads.
        ZENVETECPaymentPage page = Robolectric.buildActivity(ZENVETECPaymentPage.class, payPage(screen, R.id.card7, "Add Google Pay", "3")).setup().get();
        assertEquals("Add Google Pay", page.getTitle());
        type(page, R.id.detail, "9876543210");
        page.findViewById(R.id.save).performClick();
        assertTrue(page.isFinishing());

        screen.findViewById(R.id.pay1).performClick();
        // The window is still 14:00 to 15:00, so the time message comes before any call.
        assertEquals("Withdraw Will be possible from 14:00 to this 15:00 time", submit(screen, "500"));
        send(screen, R.id.pay1, "Withdraw Request Sent");
        // The server stored the request as a pending Google Pay withdraw of 500 for the signed-in
        // user.
        JsonObject entry = server.entries.get(0);
        assertEquals("ravi 500 Google Pay withdraw pending", String.join(" ", entry.get("username").getAsString(),
                entry.get("amount").getAsString(), entry.get("mode").getAsString(), entry.get("type").getAsString(), entry.get("status").getAsString()));
        // After a sent request, the screen starts itself again with CLEAR_TOP.
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZENVETECWithdrawPoint.class.getName(), again.getComponent().getClassName());
        assertEquals(FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
    }

    @Test
    public void bankDetailsAreFoundAndAnUnknownTokenIsRefused() throws Exception {
        // The server does not accept this token, so the request later gets the session message.
        ZENVETECWithdrawPoint screen = open("t-expired");
        payPage(screen, R.id.card5, "Add Paytm", "1");
        payPage(screen, R.id.card6, "Add Phonepe", "2");
        ZENVETECBank bank = Robolectric.buildActivity(ZENVETECBank.class, tap(screen, R.id.card8, ZENVETECBank.class, FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // Saving an empty field only toasts, using the hint that ZENVETECBank set, and stores
        // nothing.
        bank.findViewById(R.id.save).performClick();
        assertEquals("Fill Bank Name", ShadowToast.getTextOfLatestToast());
        assertNull(ShareprefManager.getData("BANKNAME", bank));
        type(bank, R.id.detail, "State Bank of India");
        bank.findViewById(R.id.save).performClick();

        // pay4 is the bank method, which passes now that BANKNAME is saved. The count stays at the
        // four entries from the data file, so the refused request added none.
        send(screen, R.id.pay4, "Session Expired, Login Again");
        assertEquals(4, server.entries.size());
    }

    @Test
    public void serverErrorsShowAMessage() throws Exception {
        // Both calls the screen makes fail with HTTP 500: the history list stays empty, and the
        // withdraw attempt shows the error toast with the spinner hidden.
        refuse("history");
        refuse("withdraw");
        ZENVETECWithdrawPoint screen = open("t-ravi-7f3a");
        // GPAY is stored directly, so the pay1 check passes without the payment page.
        ShareprefManager.setData("GPAY", "9876543210", screen);
        send(screen, R.id.pay1, "Server Error, Try Again");
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertTrue(rows(screen).isEmpty());
    }

    @Test
    public void oneMethodAtATime() {
        ZENVETECWithdrawPoint screen = open("t-ravi-7f3a");
        // The methods behave as one group: choosing pay2 clears pay1, and a second click on pay2
        // leaves it checked.
        screen.findViewById(R.id.pay1).performClick();
        screen.findViewById(R.id.pay2).performClick();
        screen.findViewById(R.id.pay2).performClick();
        for (int id : new int[]{R.id.pay1, R.id.pay3, R.id.pay4}) {
            assertFalse(((RadioButton) screen.findViewById(id)).isChecked());
        }
        assertTrue(((RadioButton) screen.findViewById(R.id.pay2)).isChecked());
    }

    @Test
    public void listsWithdrawHistory() throws Exception {
        ZENVETECWithdrawPoint screen = open("t-ravi-7f3a");
        await(() -> !rows(screen).isEmpty());
        // The screen lists only withdraw entries, so one row of the four appears.
        assertEquals(List.of("300 Rs  Paytm  success  2026-11-20 11:05"), rows(screen));
    }

    @Test
    public void barOpensItsScreensAndPassbook() {
        ZENVETECWithdrawPoint screen = open("t-ravi-7f3a");
        tap(screen, R.id.b1, bidd.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.b3, activityfund.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.b4, ZENVETECGameRates.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(screen, R.id.homme, ZENVETECMain_Screen.class, FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
        // Here b2 opens Mainpassbook, whose first content child is a heading that reads Passbook.
        Mainpassbook passbook = Robolectric.buildActivity(Mainpassbook.class, tap(screen, R.id.b2, Mainpassbook.class, FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        assertEquals("Passbook", ((TextView) ((ViewGroup) passbook.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
