/*
 * Walks two sign-up flows screen by screen under Robolectric, then checks what the backend stored.
 * The first is real-name authentication: three photos, then name, ID number and region, submitted
 * from RealnameAuthStep2Act. The second is the contract: dates, three certificates, hospital and
 * region, then department and services. The tests also cover the refusals each flow shows as
 * toasts and the contract view with its certificate previewer. Screens are opened by tapping their
 * entries and read through their data-binding objects; photo answers the gallery or camera by
 * hand, and wheel, pick and ok drive the region, subject and date pickers through the picker
 * container's ListView columns.
 */
package com.landatec.dr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.activity.login.RealnameAuthAct;
import com.landatec.dr.activity.login.RealnameAuthStep2Act;
import com.landatec.dr.activity.me.MySignAct;
import com.landatec.dr.activity.sign.SignAct;
import com.landatec.dr.activity.sign.SignAreaInfoAct;
import com.landatec.dr.activity.sign.SignSubjectAct;
import com.landatec.dr.activity.sign.SignUploadAct;
import com.landatec.dr.databinding.AboutRealnameAuthStep2Binding;
import com.landatec.dr.databinding.ActDoctorSignBinding;
import com.landatec.dr.databinding.ActRealnameAuthenticationBinding;
import com.landatec.dr.databinding.ActSignAreaInfoBinding;
import com.landatec.dr.databinding.ActSignMeBinding;
import com.landatec.dr.databinding.ActSignSubjectBinding;
import com.landatec.dr.databinding.ActSignUploadBinding;
import com.landatec.dr.databinding.HomeBottomBinding;
import com.landatec.dr.databinding.HomeBottomFragment4Binding;
import com.landatec.dr.widget.areaPicker.WheelViewUtils;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import backend.Backend;
import backend.State;
import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.DistrictSelectDialog;
import jsc.kit.wheel.entity.DistrictSelectEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Real-name authentication, the contract sign-up and the contract's view. */
public class RegistrationTest extends AppTest {

    /** Tab 4's authentication row → three photos → name, ID, region → realNameAuth → tab 4 shows 已认证. */
    @Test
    public void realNameAuthentication() throws Exception {
        // Doctor 13800000003 starts unauthenticated, so tab 4 first shows 未认证.
        signIn("13800000003");
        HomeBottomAct home = start(HomeBottomAct.class);
        HomeBottomFragment4Binding tab4 = tab4(home);
        // The row is tapped only once it has a click listener, which the test takes as the sign
        // that the loaded profile is shown.
        waitFor("profile shown", tab4.authRl::hasOnClickListeners);
        assertEquals("未认证", tab4.authTv.getText().toString());
        click(tab4.authRl);
        RealnameAuthAct auth = next(home, RealnameAuthAct.class);
        ActRealnameAuthenticationBinding a = binding(auth);

        // With no photos, the next step is refused with the front-photo toast. After front and
        // back come from the gallery, it still asks for the hand-held photo, which is then taken
        // with the camera.
        click(a.downStepTv);
        waitForToast("请上传正面照");
        photo(auth, a.foreIv, "Album_button");
        photo(auth, a.bgIv, "Album_button");
        click(a.downStepTv);
        waitForToast("请上传手持证件照");
        photo(auth, a.authIv, "camera_button");
        click(a.downStepTv);

        // Only with all three photos does the next step open RealnameAuthStep2Act.
        RealnameAuthStep2Act step2 = next(auth, RealnameAuthStep2Act.class);
        AboutRealnameAuthStep2Binding s = binding(step2);
        type(s.nameEt, "李明");
        type(s.authCodeEt, "440305198203150023");
        type(s.addressTv, "深南大道1号");
        type(s.personJJEt, "全科医生");
        click(s.areaSelectTv);
        // The region wheel has three columns, picked as province, city, district; the row then
        // shows the three names joined with no separator.
        Dialog wheel = wheel();
        pick(wheel, 0, "广东省");
        pick(wheel, 1, "深圳市");
        pick(wheel, 2, "南山区");
        ok(wheel);
        assertEquals("广东省深圳市南山区", s.areaSelectTv.getText().toString());

        // The two ID numbers differ only in their last character. The first is refused with a
        // toast and the stored doctor keeps is_auth "0"; the second is accepted.
        click(s.submitTv);
        waitForToast("请输入正确的身份证号码");
        State.Doctor d = Backend.doctorByPhone("13800000003");
        assertEquals("0", d.is_auth);
        type(s.authCodeEt, "440305198203150022");
        click(s.submitTv);

        // A successful submit returns to home. The same Doctor object d now carries the
        // authentication fields, and area_code holds one code per picked wheel level, joined with
        // commas.
        HomeBottomAct after = next(step2, HomeBottomAct.class);
        assertEquals("1", d.is_auth);
        assertEquals("李明", d.truename);
        assertEquals("440000,440300,440305", d.area_code);
        // Reads the backend's file map under the Backend class lock. It must hold exactly the
        // three uploaded photos, one of them the hand-held photo recorded on the doctor.
        synchronized (Backend.class) {
            assertEquals(3, Backend.state().files.size());
            assertTrue(Backend.state().files.containsKey(d.id_card_hand));
        }
        // The new home instance reloads the profile, so tab 4 eventually switches to 已认证.
        HomeBottomFragment4Binding tab4After = tab4(after);
        waitFor("已认证", () -> "已认证".equals(tab4After.authTv.getText().toString()));
    }

    /** An upload that the server refuses (here: the session has ended) shows its message and hides the loading dialog. */
    @Test
    public void realNameUploadRefusedShowsItsMessage() throws Exception {
        signIn("13800000003");
        // The step-2 screen is started directly with three copies of one image path as its imgs
        // extra, skipping the photo screen.
        String img = png("registration-pick.png").getAbsolutePath();
        RealnameAuthStep2Act step2 = start(RealnameAuthStep2Act.class, new Intent(BaseApplication.instance,
                RealnameAuthStep2Act.class).putExtra("imgs", new String[]{img, img, img}));
        // Sessions are emptied under the Backend lock, so the request that submit makes is refused
        // with the session toast.
        synchronized (Backend.class) {
            Backend.state().sessions.clear();
        }
        // No field is filled, and the toast expected is the refused request's, not a field
        // check's.
        click(step2.findViewById(R.id.submitTv));
        waitForToast("登录已失效，请重新登录");
        // Waits for outstanding requests so the loading dialog has had its chance to close before
        // it is checked.
        waitForRequests();
        assertFalse(latestDialog().isShowing());
    }

    /** Tab 1's contract prompt → dates → three certificates → hospital and region → department, services → saveDotor. */
    @Test
    public void contractSignUp() throws Exception {
        // Doctor 13800000005 has no contract, so home shows the sign-up prompt, whose signTv opens
        // SignAct.
        signIn("13800000005");
        HomeBottomAct home = start(HomeBottomAct.class);
        waitFor("contract prompt", () -> latestDialog() != null && latestDialog().findViewById(R.id.signTv) != null);
        click(latestDialog().findViewById(R.id.signTv));
        SignAct sign = next(home, SignAct.class);
        ActDoctorSignBinding sb = binding(sign);
        // Uses the current year so that the date wheel lists it. For year Y with 1月 and 1日, the
        // start row shows Y年01月01日, zero-padded, and the backend later stores Y-01-01.
        String year = Calendar.getInstance().get(Calendar.YEAR) + "";
        date(sb.startDateTv, year, "1月", "1日");
        date(sb.endDateTv, year, "12月", "31日");
        assertEquals(year + "年01月01日", sb.startDateTv.getText().toString());
        click(sb.downStepTv);

        SignUploadAct upload = next(sign, SignUploadAct.class);
        ActSignUploadBinding ub = binding(upload);
        // Next with no certificates is refused with the license toast. Two certificates then come
        // from the gallery and the third from the camera.
        click(ub.downStepTv);
        waitForToast("请上传医生资格证");
        photo(upload, ub.foreIv, "Album_button");
        photo(upload, ub.bgIv, "Album_button");
        photo(upload, ub.authIv, "camera_button");
        click(ub.downStepTv);

        SignAreaInfoAct area = next(upload, SignAreaInfoAct.class);
        click(ub.downStepTv); // again, as after coming back: one more area screen, not three
        // started takes the screen that the second tap opened. Once requests settle, no further
        // start may remain.
        started(upload, SignAreaInfoAct.class);
        waitForRequests();
        assertNull(Shadows.shadowOf(upload).getNextStartedActivity());
        ActSignAreaInfoBinding ab = binding(area);
        // The area screen checks the hospital name before the region.
        click(ab.downStepTv);
        waitForToast("请输入医院名称");
        type(ab.nameEt, "南山医院");
        click(ab.downStepTv);
        waitForToast("请选择地区");
        click(ab.areaSelectTv);
        Dialog wheel = wheel();
        // Only province and city are tapped, yet the row also names a district and joins the names
        // with "-", unlike the real-name screen.
        pick(wheel, 0, "广东省");
        pick(wheel, 1, "深圳市");
        ok(wheel);
        assertEquals("广东省-深圳市-南山区", ab.areaSelectTv.getText().toString());
        click(ab.downStepTv);

        SignSubjectAct subject = next(area, SignSubjectAct.class);
        ActSignSubjectBinding jb = binding(subject);
        // Submit checks, in order, the subject, the main diseases, the service mode and the
        // description; each field is filled only after its toast is seen.
        click(jb.submitTv);
        waitForToast("请选择学科");
        click(jb.subjectRl);
        wheel = wheel();
        pick(wheel, 0, "外科");
        pick(wheel, 1, "骨科");
        ok(wheel);
        // A two-level pick shows only the second level's name.
        assertEquals("骨科", jb.subjectSelectTv.getText().toString());
        click(jb.submitTv);
        waitForToast("请输入主治病种");
        type(jb.main1Et, "骨折");
        // The filled disease fields are joined with a comma into main_diseases, here 骨折,关节炎.
        type(jb.main3Tv, "关节炎");
        click(jb.submitTv);
        waitForToast("请选择向平台提供服务方式");
        click(jb.remoteZXTv);
        click(jb.submitTv);
        waitForToast("请输入擅长说明");
        type(jb.descTv, "创伤骨科");
        // The agreement link opens WebAct, whose url extra must end with number=YSQY.
        click(jb.xieyiTv);
        assertTrue(next(subject, WebAct.class).getIntent().getStringExtra("url").endsWith("number=YSQY"));
        click(jb.submitTv);

        // A saved contract returns to home with FLAG_ACTIVITY_CLEAR_TOP set.
        Intent back = started(subject, HomeBottomAct.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        State.Doctor d = Backend.doctorByPhone("13800000005");
        assertEquals("1", d.is_existence);
        assertEquals(year + "-01-01", d.start_time);
        assertEquals(year + "-12-31", d.end_time);
        assertEquals("440000,440300,440305", d.info_area_code);
        assertEquals("南山医院", d.hospital);
        assertEquals("21", d.department_id);
        assertEquals("骨折,关节炎", d.main_diseases);
        // Tapping remoteZXTv sets consulting_service to "1" and leaves consultation_server at "0".
        assertEquals("1", d.consulting_service);
        assertEquals("0", d.consultation_server);
        synchronized (Backend.class) {
            // Each certificate path stored on the doctor must be a file the backend received.
            for (String path : new String[]{d.doctor_enable, d.doctor_license, d.doctor_job}) {
                assertTrue(path, Backend.state().files.containsKey(path));
            }
        }
    }

    /** saveDotor refuses an end before the start; SignSubjectAct shows its message and the doctor stays unsigned. */
    @Test
    public void contractEndingBeforeItsStartIsRefused() {
        signIn("13800000005");
        // Starts SignSubjectAct directly with the extras the earlier screens would pass, with the
        // end date one day before the start.
        Intent i = new Intent(BaseApplication.instance, SignSubjectAct.class)
                .putExtra("startDate", "2026-06-01").putExtra("endDate", "2026-05-31")
                .putExtra("area", "440000,440300,440305").putExtra("hospital", "南山医院")
                .putExtra("imgs", new String[]{"/static/a.png", "/static/b.png", "/static/c.png"});
        SignSubjectAct subject = start(SignSubjectAct.class, i);
        ActSignSubjectBinding jb = binding(subject);
        click(jb.subjectRl);
        Dialog wheel = wheel();
        // A one-column pick is enough to pass the subject check here.
        pick(wheel, 0, "内科");
        ok(wheel);
        type(jb.main1Et, "高血压");
        click(jb.remoteHZTv);
        type(jb.descTv, "高血压");
        click(jb.submitTv);
        // The refusal comes back as a toast. The doctor stays without a contract and no screen is
        // started.
        waitForToast("签约时间错误");
        assertEquals("0", Backend.doctorByPhone("13800000005").is_existence);
        assertNull(Shadows.shadowOf(subject).getNextStartedActivity());
    }

    /** Tab 4's contract row of a contracted doctor → MySignAct: dates, services, department, certificates in the previewer. */
    @Test
    public void contractView() {
        signIn("13800000001");
        synchronized (Backend.class) {
            // Set under the Backend lock before home loads the profile; the service row is then
            // expected to read exactly 远程咨询.
            Backend.doctorByPhone("13800000001").consultation_server = "0";
        }
        HomeBottomAct home = start(HomeBottomAct.class);
        HomeBottomFragment4Binding tab4 = tab4(home);
        waitFor("王建国", () -> "王建国".equals(tab4.nameTv.getText().toString()));
        Intent[] opened = new Intent[1];
        // Taps the contract row again on every poll, because a tap before the profile arrives may
        // open nothing. Every started intent is drained, and only one naming MySignAct is kept.
        waitFor("contract row", () -> {
            tab4.signTv.performClick();
            for (Intent i; (i = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && MySignAct.class.getName().equals(i.getComponent().getClassName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null;
        });
        // Robolectric only records the start, so MySignAct is started here with the captured
        // intent.
        MySignAct mine = start(MySignAct.class, opened[0]);
        ActSignMeBinding mb = binding(mine);
        // The contract dates are shown as start至end.
        assertEquals("2025-01-01至2030-12-31", mb.qyDateTv.getText().toString());
        assertEquals("远程咨询", mb.tgfsTv.getText().toString());
        assertEquals("心血管内科", mb.xkxzTv.getText().toString());
        assertEquals("东城区中心医院", mb.yyTv.getText().toString());
        String[] certs = {"/static/cert_license1.png", "/static/cert_enable1.png", "/static/cert_job1.png"};
        android.view.View[] images = {mb.img1Iv, mb.img2Iv, mb.img3Iv};
        // Image n opens GPreviewActivity with index n and a url list whose entry n ends with
        // certs[n], so the previewer order is license, enable, job.
        for (int n = 0; n < 3; n++) {
            click(images[n]);
            Intent preview = started(mine, GPreviewActivity.class);
            int index = preview.getIntExtra("index", -1);
            assertEquals(n, index);
            assertTrue(preview.getStringArrayListExtra("urls").get(index).endsWith(certs[n]));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A province without cities empties the district wheel too; a dialog built with the context alone shows its items and takes a pick. */
    @Test
    public void areaWheelsWithoutCitiesOrDistrictList() {
        // One province has a city and a district, the other an empty city list. After picking 香港,
        // the OK callback receives null for both city and district.
        SignAreaInfoAct a = start(SignAreaInfoAct.class);
        List<DistrictSelectEntity.CityEntity.DistrictEntity> districts = new ArrayList<>();
        districts.add(new DistrictSelectEntity.CityEntity.DistrictEntity("3", "440305", "南山区", "2"));
        List<DistrictSelectEntity.CityEntity> cities = new ArrayList<>();
        cities.add(new DistrictSelectEntity.CityEntity("2", "440300", "深圳市", "1", "2", null, null, districts));
        List<DistrictSelectEntity> areas = Arrays.asList(new DistrictSelectEntity("1", "440000", "广东省", "0", "1", null, null, cities),
                new DistrictSelectEntity("4", "810000", "香港", "0", "1", null, null, new ArrayList<>()));
        DistrictSelectDialog<WheelItem, WheelItem, WheelItem> d = WheelViewUtils.createDistrictSelectDialog(a, "", "", "", areas);
        IWheel[][] picked = new IWheel[1][];
        d.setOkAndCancelCallBack((v, p, c, t) -> {
            picked[0] = new IWheel[]{p, c, t};
            return false;
        }, null);
        pick(d, 0, "香港");
        ok(d);
        assertEquals("香港", picked[0][0].getShowText());
        assertNull(picked[0][1]);
        assertNull(picked[0][2]);

        // A dialog built from the context alone is shown first, then given the same one-item array
        // for every column.
        DistrictSelectDialog<WheelItem, WheelItem, WheelItem> bare = new DistrictSelectDialog<>(a);
        bare.show();
        WheelItem[] one = {new WheelItem("1", "440000", "广东省")};
        bare.setItems(one, one, one);
        pick(bare, 0, "广东省");
        ListView wheel = (ListView) ((android.view.ViewGroup) bare.findViewById(jsc.kit.wheel.R.id.wheel_id_picker_container)).getChildAt(0);
        // After the pick, the view of row 0 in the first column is drawn in black.
        assertEquals(Color.BLACK, ((TextView) wheel.getAdapter().getView(0, null, wheel)).getCurrentTextColor());
    }

    private static void ok(Dialog wheel) {
        // Confirms the wheel with the title bar's OK button.
        click(wheel.findViewById(jsc.kit.wheel.R.id.wheel_id_title_bar_ok));
    }

    /** Taps the date row and picks year, month and day on the date wheel. */
    private static void date(TextView row, String year, String month, String day) {
        click(row);
        Dialog wheel = wheel();
        pick(wheel, 0, year + "年");
        pick(wheel, 1, month);
        pick(wheel, 2, day);
        ok(wheel);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity act) {
        // Returns the binding of the layout root set as content view. Because of the unchecked
        // cast, a caller asking for the wrong binding type fails with ClassCastException at its
        // assignment.
        return (T) DataBindingUtil.getBinding(((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static HomeBottomFragment4Binding tab4(HomeBottomAct home) {
        // Switches home to tab 4 and waits until its authTv exists and belongs to a binding; the
        // one-element array carries that binding out of the lambda.
        HomeBottomBinding hb = binding(home);
        click(hb.llBottom4);
        HomeBottomFragment4Binding[] b = new HomeBottomFragment4Binding[1];
        waitFor("tab 4", () -> {
            android.view.View v = home.findViewById(R.id.authTv);
            return v != null && (b[0] = DataBindingUtil.findBinding(v)) != null;
        });
        return b[0];
    }

    /** A small PNG the device's gallery or camera would hand back. */
    private static File png(String name) throws Exception {
        // Written under target, relative to the working directory, and overwritten on every call
        // with a fresh 8 by 8 image.
        File f = new File("target", name);
        f.getParentFile().mkdirs();
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the image, then the photo dialog's button (gallery or camera), and answers as the device would. */
    private static void photo(Activity act, android.view.View image, String button) throws Exception {
        // Grants the camera and storage permissions first, because the tap below must start a
        // request for a result at once.
        Shadows.shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots in a static cache: drop those of an earlier test's storage directory
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        click(image);
        // Finds the button by its resource name in the app's package: Album_button for the
        // gallery, camera_button for the camera.
        click(latestDialog().findViewById(act.getResources().getIdentifier(button, "id", act.getPackageName())));
        ShadowActivity sa = Shadows.shadowOf(act);
        // The intent started for a result; null would mean that the tap started nothing.
        ShadowActivity.IntentForResult req = sa.getNextStartedActivityForResult();
        assertNotNull(req);
        // Off the started list too: it is the newest there, and started() and later checks must not find it
        assertEquals(req.intent.getAction(), sa.getNextStartedActivity().getAction());
        // The camera is answered with an empty intent and the file take.jpg in the external
        // storage root. The gallery is answered with the picked file's uri.
        Intent data = new Intent();
        if ("camera_button".equals(button)) {
            File taken = new File(android.os.Environment.getExternalStorageDirectory(), "take.jpg");
            java.nio.file.Files.copy(png("registration-take.png").toPath(), taken.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            data.setData(Uri.fromFile(png("registration-pick.png")));
        }
        // Delivers the result, then idles the main looper so any work the screen posts while
        // handling it has run.
        sa.receiveResult(req.intent, Activity.RESULT_OK, data);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Dialog wheel() {
        // Waits for a showing dialog that contains the picker container, so that a dialog shown
        // earlier is not taken for the wheel.
        waitFor("wheel dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(jsc.kit.wheel.R.id.wheel_id_picker_container) != null);
        return latestDialog();
    }

    /** Taps the row with that label in the wheel's column. */
    private static void pick(Dialog d, int column, String label) {
        // Each column is a ListView child of the picker container, counted from 0, and rows are
        // matched by the exact text they show.
        ListView wheel = (ListView) ((android.view.ViewGroup) d.findViewById(jsc.kit.wheel.R.id.wheel_id_picker_container)).getChildAt(column);
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            if (label.equals(((jsc.kit.wheel.base.IWheel) wheel.getAdapter().getItem(i)).getShowText())) {
                // A click with a null view selects row i. A label that is missing fails the test,
                // naming the column.
                wheel.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in column " + column);
    }
}
