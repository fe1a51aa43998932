/*
 * Drives the password-reset screen Mainforget against the test server by typing into fields,
 * clicking buttons and reading toasts through ShadowToast. Checks made on the screen toast at
 * once. Server replies arrive later and land on the main looper, which await keeps running. The
 * server's codes map holds each issued code and users holds stored passwords, so the tests can
 * type the real code and see whether a password changed.
 */
package com.zenvetec.kalyanwinner;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetTest extends ServerTest {
    /**
     * Created fresh before each test by open(), so every test starts from a new screen.
     */
    Mainforget screen;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(Mainforget.class);
    }

    /** Types into the field and presses the button; returns the toast that shows at once. */
    String press(int button, int field, String value) {
        ((TextView) screen.findViewById(field)).setText(value);
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The toast is reset first so that await waits for the server's reply and not for a toast
     * already shown; press alone returns only toasts raised before any call.
     */
    String sendCode(String number) throws InterruptedException {
        ShadowToast.reset();
        press(R.id.sendnumber, R.id.registernumber, number);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resetsPasswordInTwoSteps() throws Exception {
        // Both refusals come from the screen itself: an empty field, then a nine-digit number. The
        // empty codes map shows that neither reached the server.
        assertEquals("Fill Phone Number", press(R.id.sendnumber, R.id.registernumber, ""));
        assertEquals("Invalid Registered Number ", press(R.id.sendnumber, R.id.registernumber, "987654321"));
        assertTrue(server.codes.isEmpty());

        assertEquals("Verification Code Sent", sendCode("9876543210"));
        // The code card becomes visible only after a code is sent;
        // refusesUnknownNumberAndWrongCode shows it stays GONE otherwise.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_login).getVisibility());
        String code = server.codes.get("9876543210");
        // Each press fills one more field, so the toast names the next unmet check. A
        // three-character code still counts as unfilled, then come the new password, the confirm
        // field and a mismatch of one character.
        assertEquals("Fill Verification Code", press(R.id.verifynumber, R.id.otp_num, "123"));
        assertEquals("Fill New Password", press(R.id.verifynumber, R.id.otp_num, code));
        assertEquals("Fill Confirm Password", press(R.id.verifynumber, R.id.npassword, "new@456"));
        assertEquals("New Password And Confirm Password Should be Same", press(R.id.verifynumber, R.id.cpassword, "new@45"));

        ShadowToast.reset();
        press(R.id.verifynumber, R.id.cpassword, "new@456");
        await(() -> "Password Changed".equals(ShadowToast.getTextOfLatestToast()));
        // Success starts the login screen, and the server's stored password confirms the change
        // was applied.
        assertEquals(ZENVETECLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new@456", server.users.get("ravi").get("password").getAsString());
    }

    @Test
    public void refusesUnknownNumberAndWrongCode() throws Exception {
        assertEquals("Number Not Registered", sendCode("9999999999"));
        assertEquals(View.GONE, screen.findViewById(R.id.card_login).getVisibility());

        sendCode("9876543210");
        // Picks whichever of two values differs from the issued code, so the attempt is wrong
        // every time.
        String wrong = server.codes.get("9876543210").equals("0000") ? "1111" : "0000";
        press(R.id.verifynumber, R.id.npassword, "new@456");
        press(R.id.verifynumber, R.id.cpassword, "new@456");
        ShadowToast.reset();
        // Both passwords are already filled, so this press reaches the server with only the code
        // wrong, and the password must stay unchanged.
        press(R.id.verifynumber, R.id.otp_num, wrong);
        await(() -> "Wrong Verification Code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ravi@123", server.users.get("ravi").get("password").getAsString());
    }

    @Test
    public void serverErrorsShowAMessage() throws Exception {
        // Both calls the screen makes get HTTP 500. The screen is created again so that its
        // whatsapp call at creation also fails, which leaves the button without a listener.
        refuse("whatsapp");
        refuse("forget");
        screen = Robolectric.setupActivity(Mainforget.class);
        assertEquals("Server Error, Try Again", sendCode("9876543210"));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertFalse(screen.findViewById(R.id.whatsapp).hasOnClickListeners());
    }

    @Test
    public void whatsappOpensSupportChat() throws Exception {
        View whatsapp = screen.findViewById(R.id.whatsapp);
        // The listener is attached only once the whatsapp reply returns, so the test waits for it.
        await(whatsapp::hasOnClickListeners);
        String chat = "https://api.whatsapp.com/send?phone=+919000012345&text=Hii";

        whatsapp.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(chat, intent.getDataString());
        assertEquals("com.whatsapp.w4b", intent.getPackage());

        // After com.whatsapp is installed, the same click targets that package instead of
        // com.whatsapp.w4b.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(installed);
        whatsapp.performClick();
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(chat, intent.getDataString());
        assertEquals("com.whatsapp", intent.getPackage());
    }

    @Test
    public void backlogOpensLogin() {
        // The back link returns to login and clears the task.
        tap(screen, R.id.backlog, ZENVETECLogin.class, FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK);
    }
}
