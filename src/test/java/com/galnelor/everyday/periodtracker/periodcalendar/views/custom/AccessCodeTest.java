/*
 * Drives the access-code settings panel and the login keypad through real clicks on their digit
 * and delete keys in a Robolectric activity. It checks the stored password, the secure-access
 * flag, which sections are visible, whether the entry dots are selected, the vibration length and
 * the event-bus commands. Every test stores the code state in preferences before it builds the
 * view. After each run of presses, the press helpers idle the main looper for a second so that
 * delayed animations and posts finish before the assertions. The tests cover creating a code from
 * two equal entries, a repeat that differs, backing out, changing a code after entering the old
 * one, toggling secure access and unlocking with the keypad.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {
    /**
     * Ids listed in digit order, so keys[c - '0'] finds the key for a digit character; index 0 is
     * the 0 key.
     */
    private static final int[] CHANGE_KEYS = {R.id.txv_change_password_view__no0, R.id.txv_change_password_view__no1,
            R.id.txv_change_password_view__no2, R.id.txv_change_password_view__no3, R.id.txv_change_password_view__no4,
            R.id.txv_change_password_view__no5, R.id.txv_change_password_view__no6, R.id.txv_change_password_view__no7,
            R.id.txv_change_password_view__no8, R.id.txv_change_password_view__no9};
    private static final int[] LOGIN_KEYS = {R.id.txv_login_view__no0, R.id.txv_login_view__no1, R.id.txv_login_view__no2,
            R.id.txv_login_view__no3, R.id.txv_login_view__no4, R.id.txv_login_view__no5, R.id.txv_login_view__no6,
            R.id.txv_login_view__no7, R.id.txv_login_view__no8, R.id.txv_login_view__no9};

    private Activity activity;
    private View root;
    /**
     * Commands this test instance received from the default event bus while it was registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void on(EventBusEntity e) {
        posted.add(e.getCommand());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Paired with the unregister in tearDown, so this instance stops getting events from the
        // shared default bus once its test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void open(View view) {
        // Kept because find searches from the view under test rather than from the activity's
        // whole window.
        root = view;
        activity.setContentView(view);
    }

    private void openAccessCode(String storedCode) {
        PreferenceUtil.setPassword(activity, storedCode);
        // Secure access is turned on only for a non-empty code, so "" opens the panel switched off
        // with no code, and "1234" opens it switched on.
        PreferenceUtil.setSecureAccess(activity, !storedCode.isEmpty());
        open(new AccessCodeView(activity));
    }

    private View find(int id) {
        return root.findViewById(id);
    }

    private static void idle() {
        // Moves the paused main looper's clock forward one second and runs everything posted up to
        // then, including tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // "d" presses delete; a digit presses its key. Each run of presses ends with the animations and posts done.
    private void press(int[] keys, int delete, String presses) {
        for (char c : presses.toCharArray()) {
            // For "125d" this clicks 1, 2 and 5, then delete, which leaves two digits entered. Any
            // character other than a digit or 'd' gives an index outside keys and throws.
            find(c == 'd' ? delete : keys[c - '0']).performClick();
        }
        idle();
    }

    private void pressCode(String presses) {
        press(CHANGE_KEYS, R.id.imv_change_password_view__delete, presses);
    }

    private void pressLogin(String presses) {
        press(LOGIN_KEYS, R.id.imv_login_view__delete, presses);
    }

    private boolean shown(int id) {
        return find(id).getVisibility() == View.VISIBLE;
    }

    private long vibratedFor() {
        // Robolectric's shadow vibrator reports the length of the last vibrate call in
        // milliseconds.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private String failText(int id) {
        // Null when the label is hidden, so comparing it with the expected text fails both on
        // wrong text and on a hidden label.
        return shown(id) ? ((TextView) find(id)).getText().toString() : null;
    }

    @Test
    public void switchOnWithNoCodeCreatesTheCodeFromTwoEqualEntries() {
        openAccessCode("");
        find(R.id.sw_access_code_view_on_off).performClick();
        idle();
        assertTrue(shown(R.id.cpv_access_code_view__ChangePasswordView));
        // With no stored code, the old-code step is skipped and entry begins at the new code.
        assertFalse(shown(R.id.lnl_change_password_view__old_password));
        assertTrue(shown(R.id.lnl_change_password_view__new_password));

        pressCode("1234");
        // Four digits on the new-code step move entry on to the repeat step; four equal digits
        // there save the code, turn secure access on and close the change view.
        assertTrue(shown(R.id.lnl_change_password_view__re_new_password));
        pressCode("1234");
        assertEquals("1234", PreferenceUtil.getPassword(activity));
        assertTrue(PreferenceUtil.isSecureAccess(activity));
        assertFalse(shown(R.id.cpv_access_code_view__ChangePasswordView));
        assertTrue(shown(R.id.txv_access_code_view__changecode));
    }

    @Test
    public void aRepeatThatDiffersVibratesFailsAndStartsOver() {
        openAccessCode("");
        find(R.id.sw_access_code_view_on_off).performClick();
        idle();
        pressCode("1234");
        pressCode("1235");
        // A repeat that differs from the first entry vibrates for 500 ms, shows the same-entry
        // error and sends entry back to the new-code step.
        assertEquals(500, vibratedFor());
        assertEquals(activity.getString(R.string.you_need_to_enter_the_same_as_the_previous_entry),
                failText(R.id.txv_change_password_view__fail));
        assertTrue(shown(R.id.lnl_change_password_view__new_password));
        assertFalse(shown(R.id.lnl_change_password_view__re_new_password));
        // The first dot is no longer selected, which shows the entry was cleared; the password is
        // still "", so nothing was saved.
        assertFalse(find(R.id.view_change_password_view__new_password_no1).isSelected());
        assertEquals("", PreferenceUtil.getPassword(activity));

        pressCode("5678");
        pressCode("5678");
        assertEquals("5678", PreferenceUtil.getPassword(activity));
    }

    @Test
    public void backWhileCreatingPostsTheNoPasswordEvent() {
        openAccessCode("");
        find(R.id.sw_access_code_view_on_off).performClick();
        idle();
        find(R.id.imv_change_passsword_view__back).performClick();
        idle();
        // Exactly one command is expected: the create flow was left without a code, and no code
        // was stored.
        assertEquals(List.of(EventBusEntity.ON_CLOSE_CHANGE_PASSWORD_HAS_NOT_PASSWORD), posted);
        assertFalse(shown(R.id.cpv_access_code_view__ChangePasswordView));
        assertEquals("", PreferenceUtil.getPassword(activity));
    }

    @Test
    public void changingTheCodeAsksForTheOldOneFirst() {
        openAccessCode("1234");
        assertTrue(((Switch) find(R.id.sw_access_code_view_on_off)).isChecked());
        find(R.id.txv_access_code_view__changecode).performClick();
        idle();
        assertTrue(shown(R.id.lnl_change_password_view__old_password));

        // A wrong old code vibrates, shows the incorrect-code text and clears the dots, but entry
        // stays on the old-code step.
        pressCode("9999");
        assertEquals(500, vibratedFor());
        assertEquals(activity.getString(R.string.old_code_is_incorrect), failText(R.id.txv_change_password_view__fail));
        assertTrue(shown(R.id.lnl_change_password_view__old_password));
        assertFalse(find(R.id.view_change_password_view__old_password_no1).isSelected());

        // "125d" leaves "12", so dot 2 is selected and dot 3 is not; "34" then completes 1234,
        // which matches the stored code and opens new-code entry.
        pressCode("125d");
        assertTrue(find(R.id.view_change_password_view__old_password_no2).isSelected());
        assertFalse(find(R.id.view_change_password_view__old_password_no3).isSelected());
        pressCode("34");
        assertTrue(shown(R.id.lnl_change_password_view__new_password));
        pressCode("4321");
        pressCode("4321");
        assertEquals("4321", PreferenceUtil.getPassword(activity));
        assertFalse(shown(R.id.cpv_access_code_view__ChangePasswordView));
        // Back in change mode (here from the access panel's own back) posts nothing.
        find(R.id.imv_access_code_view__back).performClick();
        idle();
        // The back button in change mode hides the whole panel, and, unlike while creating a code,
        // it posts no command.
        assertEquals(View.GONE, root.getVisibility());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void switchingWithAStoredCodeTurnsSecureAccessOffAndOn() {
        openAccessCode("1234");
        find(R.id.sw_access_code_view_on_off).performClick();
        // Asserted without idling, so switching off takes effect within the click itself and hides
        // the change-code link.
        assertFalse(PreferenceUtil.isSecureAccess(activity));
        assertFalse(shown(R.id.txv_access_code_view__changecode));

        // With a code already stored, switching back on does not reopen code creation: the change
        // view stays closed and the change-code link comes back.
        find(R.id.sw_access_code_view_on_off).performClick();
        idle();
        assertTrue(PreferenceUtil.isSecureAccess(activity));
        assertFalse(shown(R.id.cpv_access_code_view__ChangePasswordView));
        assertTrue(shown(R.id.txv_access_code_view__changecode));
    }

    @Test
    public void keypadOpensOnTheRightCodeAndClearsAfterAWrongOne() {
        PreferenceUtil.setPassword(activity, "1234");
        open(new PasswordKeypadView(activity));

        // The keypad checks entries against the stored "1234"; a wrong four digits vibrates, shows
        // the fail text and clears the dots.
        pressLogin("1235");
        assertEquals(500, vibratedFor());
        assertTrue(shown(R.id.txv_login_view__fail));
        assertFalse(find(R.id.view_login_view__password_no1).isSelected());

        // The next key press hides the fail text; "129d" leaves "12", then "34" completes the
        // right code, and the keypad hides itself.
        pressLogin("129d");
        assertFalse(shown(R.id.txv_login_view__fail));
        assertTrue(find(R.id.view_login_view__password_no2).isSelected());
        assertFalse(find(R.id.view_login_view__password_no3).isSelected());
        pressLogin("34");
        assertEquals(View.GONE, root.getVisibility());
    }
}
