/*
 * Robolectric tests walk the doctor app's login flows screen by screen and check the result in
 * Backend state and in PreferenceUtil. The covered flows are the splash and privacy consent, SMS
 * code login, password login, setting and resetting a password, the WeChat button, an expired
 * session and the agreement links. Each step taps a view, waits for a toast or for the next
 * started activity, and then asserts what the backend stored. Shared helpers open the agreement
 * and privacy pages, fetch page contents over HTTP from the dr.domain system property, and check
 * that the stored sid and user key match a session in Backend.state().sessions for the right
 * doctor.
 */
package com.landatec.dr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landatec.dr.activity.AppIntroduce;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.StartPageActivity;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.activity.login.AccountLoginAct;
import com.landatec.dr.activity.login.ForgetPasswordAct;
import com.landatec.dr.activity.login.ForgetPwdInputCodeAct;
import com.landatec.dr.activity.login.InputCodeAct;
import com.landatec.dr.activity.login.PwdLoginAct;
import com.landatec.dr.activity.login.PwdSetAct;
import com.landatec.dr.activity.login.RealnameAuthAct;
import com.landatec.dr.activity.login.ResetPwdAct;
import com.landatec.dr.util.PreferenceUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, driven through the login screens against the backend stand-in. */
public class SignInTest extends AppTest {

    /**
     * Base address of the agreement pages; the dr.domain system property must be set, or the URL
     * starts with "null".
     */
    private static final String WEB = System.getProperty("dr.domain") + Backend.WEB;

    /** Splash → introduction → privacy dialog (refuse closes, agree stores it and starts share + push); signed in → home. */
    @Test
    public void firstRunConsentAndSignedInStart() throws Exception {
        Activity splash = start(StartPageActivity.class);
        // Runs the splash screen's delayed step forward by one second of main-looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppIntroduce intro = next(splash, AppIntroduce.class);
        assertTrue(splash.isFinishing());
        String introUrl = shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(System.getProperty("dr.domain") + Backend.API + "common/getIntroduce?which=introduce_doctor", introUrl);
        // The URL is fetched for real, so the backend must be serving it.
        assertTrue(page(introUrl).contains("医生端介绍"));

        click(intro.findViewById(R.id.loginTv));
        AccountLoginAct refused = next(intro, AccountLoginAct.class);
        AlertDialog dialog = privacyDialog();
        // Refusing the policy finishes the login screen and starts neither the share SDK nor push.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(refused.isFinishing());
        assertFalse(UMConfigure.getInitStatus());
        assertFalse(pushRegistered());

        click(intro.findViewById(R.id.loginTv));
        AccountLoginAct agreed = next(intro, AccountLoginAct.class);
        privacyDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(agreed.isFinishing());
        // Agreeing stores key_firstApp as false, so the dialog is not shown on later starts.
        assertFalse(PreferenceUtil.getBoolean("key_firstApp", true));
        assertTrue("share SDK started", UMConfigure.getInitStatus());
        assertTrue("push client started", pushRegistered());

        signIn("13800000001");
        // With a session stored, the splash screen goes straight to HomeBottomAct.
        Activity again = start(StartPageActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        started(again, HomeBottomAct.class);
    }

    /** Phone → code (type 1) → InputCodeAct: countdown, resend, terms, wrong and right code → PwdSetAct. */
    @Test
    public void smsCodeSignIn() throws Exception {
        // Marks the first run as done so the privacy dialog does not cover the login screen.
        PreferenceUtil.commitBoolean("key_firstApp", false);
        AccountLoginAct login = start(AccountLoginAct.class);
        // Ten digits fail the phone check, and the backend sees no SMS request.
        type(login.findViewById(R.id.phoneEt), "1380000000");
        click(login.findViewById(R.id.submitTv));
        waitForToast("请输入正确的手机号");
        settle();
        assertTrue(Backend.state().sms.isEmpty());

        String phone = "13800000002";
        type(login.findViewById(R.id.phoneEt), phone);
        click(login.findViewById(R.id.submitTv));
        InputCodeAct input = next(login, InputCodeAct.class);
        // Type "1" is the code sent for SMS login.
        assertNotNull(Backend.smsCode(phone, "1"));
        TextView getCode = input.findViewById(R.id.getCodeTv);
        waitFor("countdown", () -> !getCode.isEnabled() && getCode.getText().toString().matches("\\d+ s"));
        // Run the rest of the 60 seconds out at once.
        java.lang.reflect.Field seconds = InputCodeAct.class.getDeclaredField("seconds");
        seconds.setAccessible(true);
        // With seconds at 1, the next countdown tick ends the count, so the 60 s run out at once.
        seconds.setInt(input, 1);
        waitFor("countdown end", () -> getCode.isEnabled() && getCode.getText().toString().equals("重新获取验证码"));
        synchronized (Backend.class) {
            // Clearing the sent codes lets the wait below see only the code from the resend.
            Backend.state().sms.clear();
        }
        click(getCode);
        waitFor("resent code", () -> Backend.smsCode(phone, "1") != null);
        String code = Backend.smsCode(phone, "1");

        type(input.findViewById(R.id.codeEt), code);
        click(input.findViewById(R.id.loginTv));
        waitForToast("请勾选隐私条款");
        click(input.findViewById(R.id.chooseIv));
        // Types a code other than the real one: "111111" when the real code is "000000", else
        // "000000".
        type(input.findViewById(R.id.codeEt), code.equals("000000") ? "111111" : "000000");
        click(input.findViewById(R.id.loginTv));
        waitForToast("验证码错误");
        type(input.findViewById(R.id.codeEt), code);
        click(input.findViewById(R.id.loginTv));
        // Doctor 2 lands on PwdSetAct after the SMS login, and its session is stored.
        started(input, PwdSetAct.class);
        assertSession("2");
    }

    /** PwdLoginAct: delete icon, eye icon, terms, wrong password, then home. */
    @Test
    public void passwordSignIn() {
        PreferenceUtil.commitBoolean("key_firstApp", false);
        AccountLoginAct login = start(AccountLoginAct.class);
        click(login.findViewById(R.id.pwdLoginTv));
        PwdLoginAct pwd = next(login, PwdLoginAct.class);
        EditText account = pwd.findViewById(R.id.accountEt), password = pwd.findViewById(R.id.pwdEt);
        type(account, "13800000009");
        // The delete icon empties the account field.
        click(pwd.findViewById(R.id.delIv));
        assertEquals("", account.getText().toString());
        type(account, "13800000001");
        type(password, "654321");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye icon switches between hidden and shown password text.
        click(pwd.findViewById(R.id.pwdVisIv));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(pwd.findViewById(R.id.pwdVisIv));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(pwd.findViewById(R.id.loginTv));
        waitForToast("请勾选隐私条款");
        click(pwd.findViewById(R.id.chooseIv));
        click(pwd.findViewById(R.id.loginTv));
        waitForToast("密码错误");
        // A refused login stores no session id.
        assertEquals("", PreferenceUtil.getString("key_user_sid", ""));
        type(password, "123456");
        click(pwd.findViewById(R.id.loginTv));
        started(pwd, HomeBottomAct.class);
        assertSession("1");
    }

    /** PwdSetAct after the first SMS sign-in: checks, set, profile → RealnameAuthAct; the password then signs in. */
    @Test
    public void setPasswordAfterFirstSignIn() {
        signIn("13800000002");
        PwdSetAct set = start(PwdSetAct.class);
        click(set.findViewById(R.id.resetPwdTv));
        waitForToast("请输入密码");
        type(set.findViewById(R.id.pwdEt), "abc123");
        click(set.findViewById(R.id.resetPwdTv));
        waitForToast("请再次输入密码");
        type(set.findViewById(R.id.rePwdEt), "abc124");
        click(set.findViewById(R.id.resetPwdTv));
        waitForToast("两次输入的密码不一致");
        type(set.findViewById(R.id.rePwdEt), "abc123");
        click(set.findViewById(R.id.resetPwdTv));
        // Doctor 2 is not yet authenticated, so setting the password leads to RealnameAuthAct.
        started(set, RealnameAuthAct.class);
        assertEquals("abc123", Backend.doctorByPhone("13800000002").password);

        passwordLogin("13800000002", "abc123", HomeBottomAct.class);
    }

    /** The other branch of the password set-up: an authenticated doctor goes home after setting the password. */
    @Test
    public void setPasswordAuthenticatedGoesHome() {
        synchronized (Backend.class) {
            // With is_auth "1" the same set-up leads home instead.
            Backend.doctorByPhone("13800000002").is_auth = "1";
        }
        signIn("13800000002");
        PwdSetAct set = start(PwdSetAct.class);
        type(set.findViewById(R.id.pwdEt), "abc123");
        type(set.findViewById(R.id.rePwdEt), "abc123");
        click(set.findViewById(R.id.resetPwdTv));
        started(set, HomeBottomAct.class);
    }

    /** Forgot password: code (type 3), checkCode, new password (checks); old one refused, new one signs in. */
    @Test
    public void forgottenPassword() {
        String phone = "13800000001";
        PwdLoginAct pwd = start(PwdLoginAct.class);
        click(pwd.findViewById(R.id.fgtTv));
        ForgetPasswordAct forget = next(pwd, ForgetPasswordAct.class);
        type(forget.findViewById(R.id.phoneEt), phone);
        click(forget.findViewById(R.id.submitTv));
        ForgetPwdInputCodeAct check = next(forget, ForgetPwdInputCodeAct.class);
        // Type "3" is the code sent for a password reset.
        String code = Backend.smsCode(phone, "3");
        assertNotNull(code);
        type(check.findViewById(R.id.codeEt), code.equals("000000") ? "111111" : "000000");
        click(check.findViewById(R.id.downStepTv));
        waitForToast("验证码错误");
        type(check.findViewById(R.id.codeEt), code);
        click(check.findViewById(R.id.downStepTv));
        ResetPwdAct reset = next(check, ResetPwdAct.class);

        click(reset.findViewById(R.id.resetPwdTv));
        waitForToast("请输入密码");
        type(reset.findViewById(R.id.pwdEt), "newpw1");
        type(reset.findViewById(R.id.rePwdEt), "newpw2");
        click(reset.findViewById(R.id.resetPwdTv));
        waitForToast("两次输入的密码不一致");
        type(reset.findViewById(R.id.rePwdEt), "newpw1");
        click(reset.findViewById(R.id.resetPwdTv));
        started(reset, AccountLoginAct.class);
        // After the reset all four screens of the flow are finishing and only AccountLoginAct is
        // left.
        assertTrue(pwd.isFinishing() && forget.isFinishing() && check.isFinishing() && reset.isFinishing());
        assertEquals("newpw1", Backend.doctorByPhone(phone).password);

        // Passing a null target returns without waiting, so the refusal toast can be checked.
        PwdLoginAct old = passwordLogin(phone, "123456", null);
        waitForToast("密码错误");
        type(old.findViewById(R.id.pwdEt), "newpw1");
        click(old.findViewById(R.id.loginTv));
        started(old, HomeBottomAct.class);
    }

    /** WeChat: the SDK stand-in answers WeChat is missing; the screen stays, and an SMS sign-in (password set) goes home. */
    @Test
    public void wechatUnavailable() {
        PreferenceUtil.commitBoolean("key_firstApp", false);
        AccountLoginAct login = start(AccountLoginAct.class);
        click(login.findViewById(R.id.wechatTv));
        waitForToast("未安装微信客户端");
        assertFalse(login.isFinishing());
        type(login.findViewById(R.id.phoneEt), "13800000001");
        click(login.findViewById(R.id.submitTv));
        InputCodeAct input = next(login, InputCodeAct.class);
        // Phone 13800000001 already has a password, so the SMS login skips PwdSetAct and goes
        // home.
        type(input.findViewById(R.id.codeEt), Backend.smsCode("13800000001", "1"));
        click(input.findViewById(R.id.chooseIv));
        click(input.findViewById(R.id.loginTv));
        started(input, HomeBottomAct.class);
        assertSession("1");
    }

    /** A session the stand-in doesn't know (it restarted): HomeBottomAct unbinds the push alias, opens AppIntroduce once. */
    @Test
    public void sessionEndOpensIntroduction() {
        signIn("13800000001");
        // Sets a push alias first, so its removal on session end can be checked below.
        cn.jpush.android.api.JPushInterface.setAlias(BaseApplication.instance, 0, "13800000001");
        // Resetting Backend forgets all sessions, so the stored sid is no longer known.
        Backend.reset();
        ActivityController<HomeBottomAct> home = Robolectric.buildActivity(HomeBottomAct.class).setup();
        try {
            started(home.get(), AppIntroduce.class);
            assertNull(BaseApplication.instance.getSharedPreferences("jpush", 0).getString("alias", null));
            waitForRequests();
            // Drains the activities started after the requests are answered; started above
            // consumed the first AppIntroduce, so none may follow.
            for (Intent i; (i = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
                assertFalse("the introduction again", String.valueOf(i.getComponent()).contains(AppIntroduce.class.getName()));
            }
        } finally {
            // The activity is destroyed even when an assertion fails.
            home.pause().stop().destroy();
        }
    }

    /** The agreement links of InputCodeAct and PwdLoginAct open WebAct on the stand-in's pages. */
    @Test
    public void agreementLinks() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("phone", "13800000001");
        // InputCodeAct reads the phone number from its extras.
        InputCodeAct input = start(InputCodeAct.class, new Intent(BaseApplication.instance, InputCodeAct.class).putExtras(extras));
        PwdLoginAct pwd = start(PwdLoginAct.class);
        for (Activity act : new Activity[]{input, pwd}) {
            // Each activity has the same two links: zcTv opens YSZC and xieyiTv opens ZCXYDR.
            click(act.findViewById(R.id.zcTv));
            agreement(act, "YSZC", "隐私政策", "隐私政策");
            click(act.findViewById(R.id.xieyiTv));
            agreement(act, "ZCXYDR", "注册协议", "医生注册协议");
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void agreement(Activity from, String number, String title, String pageTitle) throws Exception {
        WebAct web = next(from, WebAct.class);
        String url = WEB + "agreement/view?number=" + number;
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        FrameLayout bar = web.findViewById(R.id.qsTitleNavi);
        // The title sits in the second child of the title bar.
        assertEquals(title, ((TextView) bar.getChildAt(1)).getText().toString());
        assertTrue(page(url).contains("<h3>" + pageTitle + "</h3>"));
    }

    /** The privacy dialog over AccountLoginAct, its page the stand-in's YSZC agreement. */
    private static AlertDialog privacyDialog() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私政策", shadowOf(dialog).getTitle().toString());
        // The policy page is the WebView set as the dialog's custom view.
        WebView web = (WebView) ((FrameLayout) shadowOf(dialog).getView()).getChildAt(0);
        String url = WEB + "agreement/view?number=YSZC";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(page(url).contains("隐私政策"));
        return dialog;
    }

    private static boolean pushRegistered() {
        for (Intent i : shadowOf(BaseApplication.instance).getBroadcastIntents()) {
            // Push counts as started once any broadcast with the registration action has been
            // sent.
            if ("cn.jpush.android.intent.REGISTRATION".equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** PwdLoginAct with the terms ticked and login pressed; waits for target when given. */
    private static PwdLoginAct passwordLogin(String phone, String password, Class<? extends Activity> target) {
        PwdLoginAct pwd = start(PwdLoginAct.class);
        type(pwd.findViewById(R.id.accountEt), phone);
        type(pwd.findViewById(R.id.pwdEt), password);
        click(pwd.findViewById(R.id.chooseIv));
        click(pwd.findViewById(R.id.loginTv));
        if (target != null) {
            started(pwd, target);
        }
        return pwd;
    }

    /** The stored sid and user_key are a session of the stand-in for the doctor. */
    private static void assertSession(String doctorId) {
        // Sessions map a sid to {doctor id, user key}; an unknown sid gives null.
        String[] session = Backend.state().sessions.get(PreferenceUtil.getString("key_user_sid", ""));
        assertNotNull("stored sid is a session", session);
        assertEquals(doctorId, session[0]);
        assertEquals(session[1], PreferenceUtil.getString("key_user_userkey", ""));
    }

    /** Waits until the activity (or the application) starts an activity of the class, without starting it. */
    private static String page(String url) throws Exception {
        // The "\A" delimiter matches only at the start of input, so next() returns the whole page;
        // an empty page throws NoSuchElementException.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
