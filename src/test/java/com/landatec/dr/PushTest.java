/*
 * Drives the app under Robolectric to check push handling. Accepting the policy dialog on the
 * login screen starts push registration, and home binds the signed-in phone as the alias and sends
 * the registration id to the backend. The receiver logs each push broadcast. Arriving messages
 * raise the launcher badge, which home clears. The default uncaught-exception handler writes a
 * crash report and kills the process. Broadcasts are read through the application's shadow, which
 * keeps every intent sent so far in order, so the last match of an action is the newest.
 */
package com.landatec.dr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.login.AccountLoginAct;
import com.landatec.dr.jg.PushMessageReceiver;
import com.landatec.dr.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push set-up and receiving, the launcher badge and the crash handler. */
public class PushTest extends AppTest {

    /**
     * Phone of the doctor that signIn uses in the consent and badge tests; the backend record is
     * looked up by the same number.
     */
    private static final String PHONE = "13800000001";

    /**
     * Every broadcast the application has sent with exactly this action, oldest first; an empty
     * list means none was sent.
     */
    private static List<Intent> broadcasts(String action) {
        return shadowOf(BaseApplication.instance).getBroadcastIntents().stream()
                .filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    /**
     * The alias kept in the "jpush" preferences file, or null when none has been saved.
     */
    private static String alias() {
        return BaseApplication.instance.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    @Test
    public void consentStartsPushAndHomeBindsTheAliasAndSendsTheRegistrationId() {
        start(AccountLoginAct.class);
        // No registration broadcast may exist before the policy is accepted, so opening the login
        // screen alone must not start push.
        assertTrue(broadcasts("cn.jpush.android.intent.REGISTRATION").isEmpty());
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        click(policy.getButton(AlertDialog.BUTTON_POSITIVE));
        // The id read back from the push SDK must equal the one carried by the first registration
        // broadcast.
        String regId = JPushInterface.getRegistrationID(BaseApplication.instance);
        assertEquals(regId, broadcasts("cn.jpush.android.intent.REGISTRATION").get(0)
                .getStringExtra("cn.jpush.android.REGISTRATION_ID"));

        signIn(PHONE);
        start(HomeBottomAct.class);
        // The first opening of home stores the profile; the phone saved in preferences is what the
        // second opening binds.
        waitFor("profile stored", () -> PHONE.equals(PreferenceUtil.getString("userPhone", "")));
        // The next time home opens, tab 1 binds the stored phone and sends the registration id.
        start(HomeBottomAct.class);
        // Polls the backend's doctor record until its jpush_id holds the registration id, then
        // checks that the stored alias is the phone.
        waitFor("registration id sent", () -> regId.equals(Backend.doctorByPhone(PHONE).jpush_id));
        assertEquals(PHONE, alias());
    }

    @Test
    public void receiverHandlesEachPushBroadcastWithItsExtras() {
        Context app = BaseApplication.instance;
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "msg-1")
                .putExtra("cn.jpush.android.EXTRA", "{\"orderid\":\"101\"}"));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", ""));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        // Runs the queued receivers; without idling the main looper, the log would still be empty
        // when read.
        shadowOf(Looper.getMainLooper()).idle();
        // Joins all messages under the receiver's log tag, one per line, so each check below is a
        // substring search and a failure prints the whole log.
        String log = ShadowLog.getLogsForTag("JIGUANG-Example").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("接收Registration Id : reg-1"));
        assertTrue(log, log.contains("自定义消息: msg-1"));
        // The custom message's EXTRA JSON is logged key by key, so {"orderid":"101"} appears as
        // [orderid - 101].
        assertTrue(log, log.contains("value: [orderid - 101]"));
        assertTrue(log, log.contains("通知的ID: 7"));
        assertTrue(log, log.contains("用户点击打开了通知"));
        // An empty EXTRA on the opened notification is reported as having no extra data.
        assertTrue(log, log.contains("This message has no Extra data"));
        assertTrue(log, log.contains("connected state change to true"));
    }

    @Test
    public void arrivedNotificationsSetTheBadgeAndHomeResetsIt() {
        // count is static, so it is zeroed first; after the two broadcasts below it must read
        // exactly 2.
        PushMessageReceiver.count = 0;
        for (int i = 0; i < 2; i++) {
            BaseApplication.instance.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                    .putExtra("cn.jpush.android.ALERT", "新订单"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PushMessageReceiver.count);
        List<Intent> badges = broadcasts("android.intent.action.BADGE_COUNT_UPDATE");
        // Only the newest badge broadcast counts; the default of -1 makes a missing badge_count
        // extra fail.
        assertEquals(2, badges.get(badges.size() - 1).getIntExtra("badge_count", -1));

        signIn(PHONE);
        start(HomeBottomAct.class);
        // Opening home after sign-in resets the counter and broadcasts a badge of 0.
        assertEquals(0, PushMessageReceiver.count);
        badges = broadcasts("android.intent.action.BADGE_COUNT_UPDATE");
        assertEquals(0, badges.get(badges.size() - 1).getIntExtra("badge_count", -1));
    }

    @Test
    public void crashOnTheMainThreadWritesTheReportAndEndsTheProcess() throws Exception {
        // The application installs this handler, and calling it directly with the main thread
        // simulates a crash there.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        // Reports go under the external storage root in <package name>/Crash as crash_*.log.
        // listFiles returns null when the folder was never created, so the null check comes before
        // counting exactly one report.
        File dir = new File(Environment.getExternalStorageDirectory(), BaseApplication.instance.getPackageName() + "/Crash");
        File[] reports = dir.listFiles((d, name) -> name.startsWith("crash_") && name.endsWith(".log"));
        assertNotNull(reports);
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
