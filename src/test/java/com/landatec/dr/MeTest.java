/*
 * Drives tab 4 of the home screen and the screens it opens under Robolectric, against the
 * in-process Backend, whose shared state the tests both seed and inspect. Most tests go through
 * tab4, which signs in, opens home, switches to the tab and waits until the shown phone and the
 * stored preference match. fromTab4 then clicks a row and returns the activity it started. Helpers
 * click rows until something starts, confirm alert dialogs, read the push alias and run a full
 * password sign-in that yields either "home" or the toast text. Before each test, permissions are
 * granted and FileProvider's static root cache is emptied.
 */
package com.landatec.dr;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.landatec.dr.activity.AboutUSAct;
import com.landatec.dr.activity.AppIntroduce;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.login.AccountLoginAct;
import com.landatec.dr.activity.login.PwdLoginAct;
import com.landatec.dr.activity.login.RealnameAuthAct;
import com.landatec.dr.activity.me.FallbackAct;
import com.landatec.dr.activity.me.MessageAct;
import com.landatec.dr.activity.me.MySignAct;
import com.landatec.dr.activity.me.PersonalInfoAct;
import com.landatec.dr.activity.me.UserAgreementAct;
import com.landatec.dr.activity.me.WalletAct;
import com.landatec.dr.activity.setting.ChangePhoneAct;
import com.landatec.dr.activity.setting.ChangePhoneInputCodeAct;
import com.landatec.dr.activity.setting.ChangePwdAct;
import com.landatec.dr.activity.setting.SettingAct;
import com.landatec.dr.activity.setting.VersionDescAct;
import com.landatec.dr.activity.sign.SignAct;
import com.landatec.dr.fragment.HomeBottomFragment4;
import com.landatec.dr.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab 4 ("me"): profile, settings, account changes and About. */
public class MeTest extends AppTest {

    /**
     * Phone of the seeded doctor that most tests sign in as; the profile texts asserted below are
     * the values Backend holds for this number.
     */
    private static final String DOCTOR = "13800000001";

    /**
     * Home activity from the latest tab4 call; fromTab4 and opens read started activities from it,
     * so tab4 must run first.
     */
    private HomeBottomAct home;

    /** Signs in, opens home and its tab 4, and waits until the tab has shown the profile. */
    private View tab4(String phone) {
        signIn(phone);
        home = start(HomeBottomAct.class);
        click(home.findViewById(R.id.llBottom4));
        // The fragment is found by type, not by index; get() throws if tab 4's fragment was never
        // added.
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeBottomFragment4).findFirst().get().getView();
        // substring(7) is the last four digits of an eleven-digit number, which the masked display
        // keeps (138 **** 0001 ends with 0001). The preference check makes sure the profile
        // request has also stored the number.
        waitFor("profile on tab 4", () -> text(tab, R.id.phone).endsWith(phone.substring(7))
                && PreferenceUtil.getString("userPhone", "").equals(phone));
        // Lets outstanding requests finish so later clicks and assertions do not race with the
        // profile load.
        waitForRequests();
        return tab;
    }

    /** Opens the screen behind a row of tab 4. */
    private <T extends Activity> T fromTab4(int row, Class<T> cls) {
        View tab = tab4(DOCTOR);
        click(tab.findViewById(row));
        return next(home, cls);
    }

    private static String text(Object root, int id) {
        // Accepts an activity or a view as the search root, so the same helper reads from screens,
        // tabs and dialog containers.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Clicks the row (again until something starts) and checks the activity started. */
    private static void opens(Activity from, View row, Class<? extends Activity> cls) {
        // One-element array so the lambda can hand the started intent out. Because the row is
        // clicked on every poll until an activity starts, a row whose first click does nothing
        // still passes if a later click opens the screen.
        Intent[] i = new Intent[1];
        waitFor("row opens " + cls.getSimpleName(), () -> {
            click(row);
            return (i[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        // Compares class names, since the intent only carries the component name.
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
    }

    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String alias() {
        // Reads the alias stored in the "jpush" preferences; the sign-out tests expect null here
        // after the account is left.
        return BaseApplication.instance.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** Signs in on the password screen; the toast shown or "home" when home is opened. */
    private static String passwordSignIn(String phone, String password) {
        PwdLoginAct login = start(PwdLoginAct.class);
        type(login.findViewById(R.id.accountEt), phone);
        type(login.findViewById(R.id.pwdEt), password);
        click(login.findViewById(R.id.chooseIv));
        // The toast count is taken before the click, so only a toast raised by this sign-in counts
        // as an answer.
        int toasts = ShadowToast.shownToastCount();
        click(login.findViewById(R.id.loginTv));
        String[] seen = new String[1];
        waitFor("sign-in answer", () -> {
            Intent i = shadowOf(login).getNextStartedActivity();
            // If home started, that wins over any toast seen in the same poll; null keeps the wait
            // going.
            seen[0] = i != null && HomeBottomAct.class.getName().equals(i.getComponent().getClassName()) ? "home"
                    : ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
            return seen[0] != null;
        });
        return seen[0];
    }

    /** A small PNG that the run provides as the device's photo. */
    private static File png(File file) throws Exception {
        // Creates the parent folder, because target/ or the test's storage directory may not exist
        // yet.
        file.getParentFile().mkdirs();
        // Draws a 40x40 single-colour bitmap and writes it as PNG; the quality value 100 has no
        // effect on the lossless format.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The user has granted the app's permissions (home asks for them, the photo rows check them). */
    @Before
    public void grant() throws Exception {
        // Home asks for location, phone and storage permissions, and the photo rows check camera
        // and storage, so all are granted up front to skip the prompts.
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // FileProvider keeps its roots in a static cache, and each test has its own external storage directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache through reflection makes the next FileProvider lookup rebuild its
        // roots from the current storage directory; otherwise a URI would still map to an earlier
        // test's directory.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Waits until the avatar is uploaded and saved: the stand-in's path, with the upload's bytes. */
    private static String savedAvatar() {
        // Polls until Backend has replaced the doctor's img with an /uploads/ path, then checks
        // that the file stored under that path has bytes.
        waitFor("avatar saved", () -> Backend.doctorByPhone(DOCTOR).img.startsWith("/uploads/"));
        String img = Backend.doctorByPhone(DOCTOR).img;
        assertTrue(Backend.state().files.get(img).length > 0);
        return img;
    }

    // ---------------------------------------------------------------- tab 4

    @Test
    public void tab4ShowsTheDoctorAndItsRowsOpenTheirScreens() {
        View tab = tab4(DOCTOR);
        assertEquals("王建国", text(tab, R.id.nameTv));
        assertEquals("138 **** 0001", text(tab, R.id.phone));
        assertEquals("已认证", text(tab, R.id.authTv));
        // Wallet balance and the unread mark come from their own requests, so they are polled
        // rather than asserted right away.
        waitFor("wallet", () -> "1280.50".equals(text(tab, R.id.yeTv)));
        waitFor("unread mark", () -> tab.findViewById(R.id.newMsgIv).getVisibility() == View.VISIBLE);
        // Each opens call also takes the started intent off the queue, so the next row's check
        // starts with an empty queue.
        opens(home, tab.findViewById(R.id.setIv), SettingAct.class);
        opens(home, tab.findViewById(R.id.walletTv), WalletAct.class);
        opens(home, tab.findViewById(R.id.messageTv), MessageAct.class);
        opens(home, tab.findViewById(R.id.photoIv), PersonalInfoAct.class);
        opens(home, tab.findViewById(R.id.xieyiTv), UserAgreementAct.class);
        opens(home, tab.findViewById(R.id.backTv), FallbackAct.class);
        opens(home, tab.findViewById(R.id.aboutTv), AboutUSAct.class);
        opens(home, tab.findViewById(R.id.signTv), MySignAct.class);
    }

    @Test
    public void withoutRealNameOrContractTheRowsOpenAuthenticationAndSigning() {
        // This seeded number is neither authenticated nor signed, so the same rows lead to
        // RealnameAuthAct and SignAct instead.
        View tab = tab4("13800000003");
        assertEquals("未认证", text(tab, R.id.authTv));
        opens(home, tab.findViewById(R.id.authRl), RealnameAuthAct.class);
        opens(home, tab.findViewById(R.id.signTv), SignAct.class);
    }

    // ---------------------------------------------------------------- personal info

    @Test
    public void personalInfoShowsTheProfileAndUploadsTheAvatarFromTheGallery() throws Exception {
        PersonalInfoAct info = fromTab4(R.id.photoIv, PersonalInfoAct.class);
        assertEquals("王建国", text(info, R.id.nameTv));
        assertEquals("男", text(info, R.id.sexTv));
        assertEquals("1975-06-12", text(info, R.id.birthTv));
        assertEquals(DOCTOR, text(info, R.id.phoneTv));
        assertEquals("东城区中心医院", text(info.findViewById(R.id.jgLL), R.id.jg1Tv));
        // Opens the photo picker dialog and chooses the album. The activity must ask for
        // ACTION_GET_CONTENT, and its result is supplied as a file URI to a fresh PNG.
        click(info.findViewById(R.id.photoIv));
        click(latestDialog().findViewById(R.id.Album_button));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(new File("target/me-gallery.png").getAbsoluteFile()))));
        String img = savedAvatar();
        // The upload must also update the cached userInfo JSON so that it holds the new path.
        waitFor("profile stored", () -> PreferenceUtil.getString("userInfo", "").contains(img));
    }

    @Test
    public void theCameraPhotoIsUploadedAsTheAvatar() throws Exception {
        PersonalInfoAct info = fromTab4(R.id.photoIv, PersonalInfoAct.class);
        click(info.findViewById(R.id.photoIv));
        click(latestDialog().findViewById(R.id.camera_button));
        Intent shot = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera result carries no data, so the PNG is written beforehand as take.jpg in
        // external storage, where the activity is expected to read it.
        png(new File(Environment.getExternalStorageDirectory(), "take.jpg"));
        shadowOf(info).receiveResult(shot, Activity.RESULT_OK, null);
        savedAvatar();
    }

    /** A profile without sex shows it blank; an upload the stand-in refuses shows its message and ends the loading. */
    @Test
    public void personalInfoShowsAnUnsetSexBlankAndARefusedUploadEnds() throws Exception {
        // The tests change Backend's shared state only while holding the Backend class lock.
        synchronized (Backend.class) {
            // A sex value of "0" must be shown as an empty text.
            Backend.doctorByPhone(DOCTOR).sex = "0";
        }
        PersonalInfoAct info = fromTab4(R.id.photoIv, PersonalInfoAct.class);
        assertEquals("", text(info, R.id.sexTv));
        synchronized (Backend.class) {
            // Dropping every session makes the signed-in doctor's session unknown, so Backend
            // refuses the upload with the login-expired message.
            Backend.state().sessions.clear();
        }
        click(info.findViewById(R.id.photoIv));
        click(latestDialog().findViewById(R.id.Album_button));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(new File("target/me-gallery.png").getAbsoluteFile()))));
        waitForToast("登录已失效，请重新登录");
        // After the refusal the loading dialog must no longer be showing.
        assertFalse(latestDialog().isShowing());
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsSwitchDoNotDisturbShowTheConfigAndLogOut() {
        SettingAct setting = fromTab4(R.id.setIv, SettingAct.class);
        // Sets a push alias first, so the null check after logout proves that logout cleared it.
        JPushInterface.setAlias(BaseApplication.instance, 0, DOCTOR);
        ImageView auto = setting.findViewById(R.id.autoConfirmIv);
        // getCreatedFromResId tells which mipmap the icon was built from, so the switch state is
        // read from the drawable.
        assertEquals(R.mipmap.icon_my_setting_close, shadowOf(auto.getDrawable()).getCreatedFromResId());
        waitFor("service phone", () -> "400-800-1234".equals(text(setting, R.id.phoneTv)));
        click(auto);
        // The server-side is_auto value flips to "1" first, and the icon then changes to the open
        // mipmap.
        waitFor("switch on", () -> "1".equals(Backend.doctorByPhone(DOCTOR).is_auto));
        waitFor("icon on", () -> shadowOf(auto.getDrawable()).getCreatedFromResId() == R.mipmap.icon_my_setting_open);

        click(setting.findViewById(R.id.outloginTv));
        confirm();
        next(setting, AppIntroduce.class);
        // After logout the session id must be empty. key_firstApp must read false even with a
        // default of true, so it was stored as false.
        assertEquals("", PreferenceUtil.getString("key_user_sid", ""));
        assertFalse(PreferenceUtil.getBoolean("key_firstApp", true));
        assertNull(alias());
    }

    // ---------------------------------------------------------------- change phone

    @Test
    public void changePhoneSendsResendsAndSavesTheNewNumber() {
        String phone = "13900000009";
        PersonalInfoAct info = fromTab4(R.id.photoIv, PersonalInfoAct.class);
        click(info.findViewById(R.id.phoneTv));
        ChangePhoneAct change = next(info, ChangePhoneAct.class);
        type(change.findViewById(R.id.phoneEt), phone);
        click(change.findViewById(R.id.submitTv));
        ChangePhoneInputCodeAct input = next(change, ChangePhoneInputCodeAct.class);
        // Reads the code Backend issued for the new number under the type argument "4". The resend
        // must replace it, while the input screen stays open.
        String first = Backend.smsCode(phone, "4");
        assertNotNull(first);
        click(input.findViewById(R.id.getCodeTv));
        waitFor("code resent", () -> !first.equals(Backend.smsCode(phone, "4")));
        assertFalse(input.isFinishing());
        type(input.findViewById(R.id.codeEt), Backend.smsCode(phone, "4"));
        click(input.findViewById(R.id.downStepTv));
        waitFor("number saved", () -> Backend.doctorByPhone(phone) != null);
        // The account moves: the old number no longer finds a doctor, and the new number signs in
        // with the unchanged password.
        assertNull(Backend.doctorByPhone(DOCTOR));
        assertEquals("home", passwordSignIn(phone, "123456"));
    }

    // ---------------------------------------------------------------- change password

    @Test
    public void changePasswordChecksItsFieldsAndOnlyTheNewPasswordSignsIn() {
        SettingAct setting = fromTab4(R.id.setIv, SettingAct.class);
        click(setting.findViewById(R.id.changePwdTv));
        ChangePwdAct pwd = next(setting, ChangePwdAct.class);
        View submit = pwd.findViewById(R.id.submitTv);
        // Each submit with one more field filled shows the next check, in the order old, new and
        // confirm password, followed by the server's wrong-old-password answer.
        click(submit);
        waitForToast("请输入原密码");
        type(pwd.findViewById(R.id.pwdEt), "654321");
        click(submit);
        waitForToast("请输入新密码");
        type(pwd.findViewById(R.id.newPwdEt), "abcdef1");
        click(submit);
        waitForToast("请输入确认密码");
        type(pwd.findViewById(R.id.rePwdEt), "abcdef1");
        click(submit);
        waitForToast("原密码错误");
        type(pwd.findViewById(R.id.pwdEt), "123456");
        click(submit);
        // A correct change ends on AccountLoginAct with the session cleared; afterwards the old
        // password is refused and only the new one reaches home.
        next(pwd, AccountLoginAct.class);
        assertEquals("", PreferenceUtil.getString("key_user_sid", ""));
        assertEquals("密码错误", passwordSignIn(DOCTOR, "123456"));
        assertEquals("home", passwordSignIn(DOCTOR, "abcdef1"));
    }

    // ---------------------------------------------------------------- About

    @Test
    public void aboutShowsTheAppClearsTheCacheAndDownloadsTheNewVersion() throws Exception {
        // 4096 zero bytes make the shown cache size non-zero before clearing.
        File cached = new File(BaseApplication.instance.getCacheDir(), "me-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // External storage is reported as mounted for the version download later in this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUSAct about = fromTab4(R.id.aboutTv, AboutUSAct.class);
        assertEquals(DOCTOR, text(about, R.id.phoneTv));
        assertEquals("1.0.0", text(about, R.id.versionTv));
        assertNotEquals("0KB", text(about, R.id.clearTv));
        // Clearing is synchronous: the label and the file are checked right after the click, with
        // no wait.
        click(about.findViewById(R.id.clearCacheRl));
        assertEquals("0KB", text(about, R.id.clearTv));
        assertFalse(cached.exists());

        // The red dot appears once the version request reports 1.2.0, which is newer than the
        // app's 1.0.0.
        waitFor("red dot", () -> about.findViewById(R.id.dot).getVisibility() == View.VISIBLE);
        assertEquals("1.2.0", text(about, R.id.newVerTv));
        click(about.findViewById(R.id.versionDescRl));
        VersionDescAct desc = next(about, VersionDescAct.class);
        assertTrue(text(desc, R.id.contentTv).contains("优化排班设置"));

        click(about.findViewById(R.id.verUpdRl));
        confirm();
        // The dialog shown after confirming the update is the download progress.
        Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        Intent[] install = new Intent[1];
        // The install intent arrives after the download. It must be a VIEW of the APK MIME type
        // through the app's FileProvider authority, with read permission granted, and the progress
        // must read 100.0% by then.
        waitFor("install asked", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.landatec.dr.fileProvider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("100.0%", ((TextView) progress.findViewById(R.id.percentTv)).getText().toString());
        // The provider's "external" root is the external storage directory: the package is the stand-in's.
        File apk = new File(Environment.getExternalStorageDirectory(), install[0].getData().getPath().substring("/external/".length()));
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("doctor app 1.2.0"));
        // The progress dialog closes only after the install intent, so it is polled.
        waitFor("progress closed", () -> !progress.isShowing());
    }

    @Test
    public void aboutSaysLatestWhenTheStandInHasTheAppsVersion() {
        synchronized (Backend.class) {
            // Keeping only the 1.0.0 entry makes the newest version equal the installed one, so no
            // dot is shown and the update row answers with a toast instead.
            Backend.state().versions.removeIf(v -> !v.version.equals("1.0.0"));
        }
        AboutUSAct about = fromTab4(R.id.aboutTv, AboutUSAct.class);
        waitFor("version", () -> "1.0.0".equals(text(about, R.id.newVerTv)));
        assertEquals(View.GONE, about.findViewById(R.id.dot).getVisibility());
        click(about.findViewById(R.id.verUpdRl));
        waitForToast("已是最新版本");
    }

    @Test
    public void aboutsVersionRowsDoNothingWhenTheVersionRequestFailed() {
        synchronized (Backend.class) {
            // Listing the endpoint in Backend.DOWN makes that request fail, so the network-error
            // toast appears.
            Backend.DOWN.add("version/getVersion");
        }
        AboutUSAct about = fromTab4(R.id.aboutTv, AboutUSAct.class);
        waitForToast(about.getString(R.string.internetWrong));
        click(about.findViewById(R.id.versionDescRl));
        click(about.findViewById(R.id.verUpdRl));
        // With no version data, neither row starts an activity, and the latest toast is still the
        // network error.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.internetWrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountSignsOutAndTheStandInForgetsTheDoctor() {
        AboutUSAct about = fromTab4(R.id.aboutTv, AboutUSAct.class);
        // The alias is set so that the null check after deletion proves the account's push alias
        // was cleared.
        JPushInterface.setAlias(BaseApplication.instance, 0, DOCTOR);
        click(about.findViewById(R.id.writtenOff));
        confirm();
        next(about, AppIntroduce.class);
        // Deleting removes the doctor from Backend and clears the local session and alias, so a
        // later password sign-in reports the number as unregistered.
        assertNull(Backend.doctorByPhone(DOCTOR));
        assertEquals("", PreferenceUtil.getString("key_user_sid", ""));
        assertNull(alias());
        assertEquals("该手机号未注册", passwordSignIn(DOCTOR, "123456"));
    }
}
