/*
 * Drives the home screen, its calendar strip and order list, and the order detail under
 * Robolectric. Each test signs a doctor in, opens an activity, and waits with waitForRequests or
 * waitFor on the main looper until the views show the server's answers; it then taps, types or
 * drags, and checks the views, the started intents and Backend.state(). Changes to that state,
 * whether seeding orders or marking a path down through Backend.DOWN, are made under the Backend
 * class lock. homeTab or the order-tab test sets home, which scan and the started checks read. The
 * view helpers return null or an empty list instead of throwing, so waitFor conditions can poll
 * before rows exist.
 */
package com.landatec.dr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.order.OrderDetailAct;
import com.landatec.dr.activity.room.RoomAct;
import com.landatec.dr.activity.sign.SignAct;
import com.landatec.dr.fragment.HomeBottomFragment1;
import com.landatec.dr.fragment.HomeBottomFragment2;
import com.landatec.dr.fragment.calendar.PageFragment;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.PreferenceUtil;
import com.previewlibrary.GPreviewActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.State;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs, the day's appointments, the order list and the order detail. */
public class HomeTest extends AppTest {

    /**
     * A doctor whose seeded profile, contract and orders the assertions below expect.
     */
    private static final String DOCTOR = "13800000001";
    /**
     * The running test's home activity; scan reads the activities it started and feeds their
     * results back into it.
     */
    private HomeBottomAct home;

    @Test
    public void tabsSwitchPagesAndIconsAndBackSendsTheAppToTheBackground() {
        homeTab(DOCTOR);
        // Rows: the tab click targets, their labels, their icon views, each tab's unselected icon,
        // and each tab's selected icon.
        int[][] tabs = {{R.id.llBottom1, R.id.llBottom2, R.id.llBottom3, R.id.llBottom4},
                {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4},
                {R.id.ivBottom1, R.id.ivBottom2, R.id.ivBottom3, R.id.ivBottom4},
                {R.mipmap.icon_b_home_d, R.mipmap.icon_b_appointment_d, R.mipmap.icon_b_date_d, R.mipmap.icon_b_my_d},
                {R.mipmap.icon_b_before_s, R.mipmap.icon_b_appointment_s, R.mipmap.icon_b_date_s, R.mipmap.icon_b_my_s}};
        // Ends back on the first tab, so switching back from another tab is checked too.
        for (int shown : new int[]{0, 1, 2, 3, 0}) {
            click(home.findViewById(tabs[0][shown]));
            assertEquals(shown, ((ViewPager) home.findViewById(R.id.vPager)).getCurrentItem());
            for (int i = 0; i < 4; i++) {
                // The selected tab hides its label and shows its row-4 icon; the others show their
                // label and row-3 icon.
                assertEquals(i == shown ? View.GONE : View.VISIBLE, home.findViewById(tabs[1][i]).getVisibility());
                Drawable icon = ((ImageView) home.findViewById(tabs[2][i])).getDrawable();
                assertEquals(tabs[i == shown ? 4 : 3][i], shadowOf(icon).getCreatedFromResId());
            }
        }
        // Back on the home screen starts the launcher's main intent instead of finishing the
        // activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeTabShowsTheDoctorAndTodaysAppointmentsAndSendsThePushId() {
        View tab = homeTab(DOCTOR);
        // The profile comes from the server, so the test waits for the name before reading the
        // hospital and the stored preferences.
        waitFor("profile", () -> "王建国".equals(text(tab, R.id.nameTv)));
        assertEquals("东城区中心医院", text(tab, R.id.addressTv));
        assertEquals(DOCTOR, PreferenceUtil.getString("userPhone", ""));
        assertEquals("王建国", PreferenceUtil.getString("userName", ""));
        assertNull("a signed doctor gets no sign dialog", latestDialog());

        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Row 0 is today's group; its nested list holds the day's appointments.
        waitFor("today's appointments", () -> rows(row(list, 0)).size() == 3);
        assertEquals("今天", text(row(list, 0), R.id.dayTv));
        assertEquals(Arrays.asList("张三", "李四", "王芳"), names(row(list, 0)));
        // Tapping the first appointment starts the detail screen with that order's id as the id
        // extra.
        click(rows(row(list, 0)).get(0).findViewById(R.id.rootRl));
        assertEquals("101", started(home, OrderDetailAct.class).getStringExtra("id"));
        click(tab.findViewById(R.id.roomIv));
        started(home, RoomAct.class);

        // opened again, the home screen knows the phone (stored profile) and sends the push id
        assertNull(Backend.doctorByPhone(DOCTOR).jpush_id);
        start(HomeBottomAct.class);
        // The push library's registration ID in this environment; the second home screen sends it,
        // and the server stores it for the doctor.
        String id = JPushInterface.getRegistrationID(BaseApplication.instance);
        waitFor("push id", () -> id.equals(Backend.doctorByPhone(DOCTOR).jpush_id));
    }

    @Test
    public void calendarStripMarksTheDaysAndATappedDayShowsItsAppointments() {
        // the orders move to the month after next (seed day 0 on its 1st); 13 more fill a second page
        LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(2);
        // first is the 1st of the month after next, so the strip must move two months forward to
        // reach it; shift is the day count from today to that 1st, and adding it to every order
        // moves one dated today onto that 1st, e.g. a shift of 42 moves each order 42 days on.
        long shift = ChronoUnit.DAYS.between(LocalDate.now(), first);
        synchronized (Backend.class) {
            for (State.Order o : Backend.state().orders) {
                o.date = LocalDate.parse(o.date).plusDays(shift).toString();
            }
            Gson gson = new Gson();
            for (int i = 0; i < 13; i++) {
                // A copy of order 103 made through a JSON round trip, so each clone is its own
                // object, with ids 900 to 912.
                State.Order o = gson.fromJson(gson.toJson(Backend.state().order("103")), State.Order.class);
                o.id = String.valueOf(900 + i);
                // Twelve clones fall on day 10 of the month and the last falls on day 20.
                o.date = first.plusDays(i < 12 ? 9 : 19).toString();
                Backend.state().orders.add(o);
            }
        }
        View tab = homeTab(DOCTOR);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The adapter appears only after the first answer, so the test waits for it before tapping
        // any arrow.
        waitFor("list", () -> list.getAdapter() != null);
        // Each tap moves one month: first to next month, then to the target month.
        click(tab.findViewById(R.id.rightIv));
        month(tab, first.minusMonths(1));
        click(tab.findViewById(R.id.rightIv));
        month(tab, first);

        // pulled down: the list follows the strip's month, and the strip keeps all its weeks
        pull(tab.findViewById(R.id.refreshLL), 300);
        // The list is checked by its first row's day, which becomes the strip month's 1st once the
        // refresh has answered.
        waitFor("list from " + first, () -> first.toString().equals(text(row(list, 0), R.id.dayTv)));
        // Rows are day groups, so seven days hold the first page of orders.
        assertEquals(7, list.getAdapter().getItemCount());
        // One strip page per started week of the month, (length + 6) / 7: e.g. 31 days give 5
        // pages and 28 give 4.
        assertEquals((first.lengthOfMonth() + 6) / 7, ((ViewPager) tab.findViewById(R.id.dayViewPage)).getAdapter().getCount());
        PageFragment week = month(tab, first);
        int[] dots = {R.id.dot1Tv, R.id.dot2Tv, R.id.dot3Tv, R.id.dot4Tv, R.id.dot5Tv, R.id.dot6Tv, R.id.dot7Tv};
        for (int i = 0; i < 7; i++) {
            // Only days 4 and 5 of the first week are expected to have no dot.
            assertEquals("dot of day " + (i + 1), i == 3 || i == 4 ? View.GONE : View.VISIBLE, week.findViewById(dots[i]).getVisibility());
        }

        // the 6th: the sixth day, the fourth with a dot, the fifth in the list
        click(week.findViewById(R.id.day6Tv));
        // The tapped day gets a background; other days, such as the 4th, have none.
        assertNotNull(week.findViewById(R.id.day6Tv).getBackground());
        assertNull(week.findViewById(R.id.day4Tv).getBackground());
        // The list scrolls rather than filters: the tapped day's group becomes the first visible
        // row.
        waitFor("the 6th at the top", () -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 4);
        assertEquals(first.plusDays(5).toString(), text(row(list, 4), R.id.dayTv));

        // pulled up at the end: the next 20 come after the first 20, also after a failed pull
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The list must be unable to scroll further, so the upward drag reaches load-more.
        waitFor("end of the list", () -> !list.canScrollVertically(1));
        failedLoadMore(tab);
        pull(tab.findViewById(R.id.refreshLL), -300);
        // The second page adds one more day group, so 7 becomes 8.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 8);

        // The left arrow moves back one month.
        click(tab.findViewById(R.id.leftIv));
        month(tab, first.minusMonths(1));
    }

    @Test
    public void monthsMoveForwardThroughTheYearsEnd() {
        View tab = homeTab(DOCTOR);
        // Twelve steps forward cross from December into January, and each label must name the
        // month reached.
        for (int i = 1; i <= 12; i++) {
            click(tab.findViewById(R.id.rightIv));
            month(tab, LocalDate.now().withDayOfMonth(1).plusMonths(i));
        }
        // No month's request ended in an error toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorWithoutAContractGetsTheSignDialogLeadingToSignAct() {
        // A phone whose doctor has no contract, so the home tab raises the sign dialog.
        homeTab("13800000005");
        // Waits for a dialog that holds signTv, not just any dialog.
        waitFor("sign dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.signTv) != null);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.signTv));
        // Tapping sign closes the dialog and then opens the signing screen.
        assertFalse(dialog.isShowing());
        started(home, SignAct.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanOfThePcRoomsCodeSignsInThereAndACancelledScanSendsNothing() throws Exception {
        // A new code from Backend, drawn into a PNG whose path the system property gives the
        // scanner as its camera frame; NATIVE graphics mode makes qrPng write real pixels.
        String code = Backend.newQrCode();
        View tab = homeTab(DOCTOR);
        System.setProperty("dr.camera.frame", qrPng(code).getPath());
        try {
            scan(tab);
            waitFor("signed in on the PC", () -> "1".equals(Backend.state().qrLogins.get(code)));
            // Scanning the same code again is refused as already used.
            scan(tab);
            waitForToast("二维码已使用");
            System.clearProperty("dr.camera.frame");
            // Cleared so the check below sees only toasts from the third scan, which runs with no
            // frame and so no code.
            ShadowToast.reset();
            scan(tab);
            // There is nothing to wait for, so posted work is just given time to run.
            settle();
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(1, Backend.state().qrLogins.size());
        } finally {
            // System properties are JVM-wide, so the frame must not leak into later tests, even
            // when an assertion fails.
            System.clearProperty("dr.camera.frame");
        }
    }

    @Test
    public void orderTabSearchesRefreshesLoadsMoreAndOpensAnOrder() {
        signIn(DOCTOR);
        // Built here rather than through start(), so the test keeps the controller and can replay
        // the activity's lifecycle at the end.
        ActivityController<HomeBottomAct> controller = Robolectric.buildActivity(HomeBottomAct.class).setup();
        home = controller.get();
        click(home.findViewById(R.id.llBottom2));
        View tab = tab(home, HomeBottomFragment2.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        EditText search = tab.findViewById(R.id.searchEt);
        waitForRequests();
        // Row 1 is checked by name to confirm the newest-first order, not just the count.
        waitFor("first ten, newest first", () -> list.getAdapter().getItemCount() == 10 && "陈静".equals(text(row(list, 1), R.id.nameTv)));

        // A search runs from the search button, from the keyboard's search action and, when the
        // box is emptied, from the text change alone.
        type(search, "张三");
        click(tab.findViewById(R.id.searchTv));
        waitFor("张三's orders", () -> names(list).equals(Arrays.asList("张三", "张三", "张三")));
        type(search, "李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("李四's orders", () -> names(list).equals(Arrays.asList("李四", "李四")));
        type(search, "");
        waitFor("all orders again", () -> list.getAdapter().getItemCount() == 10);

        // a failed refresh or load-more ends its spinner, and the next pull asks for the same page
        synchronized (Backend.class) {
            // Requests to this path fail while it is listed in DOWN, as the toast below shows.
            Backend.DOWN.add("plan/index");
        }
        pull(tab.findViewById(R.id.refreshLL), 300);
        waitForToast(home.getString(R.string.internetWrong));
        synchronized (Backend.class) {
            Backend.DOWN.clear();
            // Order 113 changes status between the two pulls, so the second refresh must show the
            // new status in row 0.
            Backend.state().order("113").status = "2";
        }
        pull(tab.findViewById(R.id.refreshLL), 300);
        waitFor("refreshed", () -> "待面诊".equals(text(row(list, 0), R.id.statusTv)));
        list.scrollToPosition(9);
        waitFor("end of the list", () -> !list.canScrollVertically(1));
        failedLoadMore(tab);
        pull(tab.findViewById(R.id.refreshLL), -300);
        // After the failed attempt, load-more brings the remaining three, 10 + 3 = 13, with no
        // page skipped.
        waitFor("the other three", () -> list.getAdapter().getItemCount() == 13);

        list.scrollToPosition(12);
        // Row 12 exists as a view only once it has been scrolled into place.
        waitFor("last row", () -> row(list, 12) != null);
        click(row(list, 12).findViewById(R.id.rootRl));
        assertEquals("111", started(home, OrderDetailAct.class).getStringExtra("id"));
        // back from the order, the list starts again at its first page
        controller.pause().stop().restart().start().resume();
        // Ten, not 13 or 23: the restart reloads page one instead of adding to the list.
        waitFor("first page again, no order twice", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void orderDetailShowsTheOrderPreviewsItsImagesAndConfirms() {
        signIn(DOCTOR);
        OrderDetailAct detail = openOrder("101");
        waitFor("order", () -> "张三".equals(text(detail, R.id.nameTv)));
        assertEquals("待面诊", text(detail, R.id.statusTv));
        // img2Iv is the second image, so the previewer opens at index 1 and shows 2 of N.
        click(detail.findViewById(R.id.img2Iv));
        Intent preview = started(detail, GPreviewActivity.class);
        List<String> urls = preview.getStringArrayListExtra("urls"), images = Backend.state().order("101").images;
        assertEquals(images.size(), urls.size());
        // Each preview URL ends with the stored image path.
        assertTrue(urls.get(1), urls.get(1).endsWith(images.get(1)));
        Activity previewer = start(GPreviewActivity.class, preview);
        // The previewer's root layout; its third child is the position counter.
        ViewGroup shown = (ViewGroup) ((ViewGroup) previewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/" + images.size(), ((TextView) shown.getChildAt(2)).getText().toString());

        OrderDetailAct pending = openOrder("103");
        // Order 103 waits for confirmation, so its confirm bar shows.
        waitFor("confirm bar", () -> pending.findViewById(R.id.waitConfirmLL).getVisibility() == View.VISIBLE);
        click(pending.findViewById(R.id.confirmTv));
        waitForToast("确认就诊成功");
        assertTrue(pending.isFinishing());
        assertEquals("2", Backend.state().order("103").status);
        // Reopened, the order shows the confirmed status and the cancel bar.
        OrderDetailAct again = openOrder("103");
        waitFor("confirmed", () -> "待面诊".equals(text(again, R.id.statusTv)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.cancelOrderLL).getVisibility());
    }

    /** A confirm the server refuses keeps the order open with the server's message. */
    @Test
    public void refusedConfirmKeepsTheOrder() {
        signIn(DOCTOR);
        OrderDetailAct pending = openOrder("103");
        waitFor("confirm bar", () -> pending.findViewById(R.id.waitConfirmLL).getVisibility() == View.VISIBLE);
        synchronized (Backend.class) {
            // The status changes after the screen has loaded, so the confirm bar is still shown
            // while the server now refuses.
            Backend.state().order("103").status = "3";
        }
        click(pending.findViewById(R.id.confirmTv));
        // The toast carries the server's refusal message.
        waitForToast("当前订单状态不能执行此操作");
        assertFalse(pending.isFinishing());
    }

    @Test
    public void rejectAndCancelTakeAReasonAndRefuseAnEmptyOne() {
        signIn(DOCTOR);
        // Per case: order id, the action button's id name, the toast for an empty reason, and the
        // reason to type.
        String[][] cases = {{"104", "rejectTv", "请输入拒绝的原因", "时间冲突"}, {"105", "cancelOrderTv", "请输入取消的原因", "临时出诊"}};
        for (String[] c : cases) {
            OrderDetailAct detail = openOrder(c[0]);
            // The button's id is looked up by its resource name.
            View button = detail.findViewById(detail.getResources().getIdentifier(c[1], "id", detail.getPackageName()));
            waitFor("action bar", () -> button.isShown());
            click(button);
            Dialog dialog = latestDialog();
            // Confirming with no reason is refused with a toast, and the dialog stays open.
            click(dialog.findViewById(R.id.confirmTv));
            waitForToast(c[2]);
            assertTrue(dialog.isShowing());
            type(dialog.findViewById(R.id.rejectReasonEt), c[3]);
            click(dialog.findViewById(R.id.confirmTv));
            // With a reason, the screen closes and the server holds status 3 and the typed reason.
            waitFor("closed", detail::isFinishing);
            assertEquals("3", Backend.state().order(c[0]).status);
            assertEquals(c[3], Backend.state().order(c[0]).reason);
            OrderDetailAct again = openOrder(c[0]);
            waitFor("cancelled", () -> "已取消".equals(text(again, R.id.statusTv)));
            // A cancelled order shows neither the confirm bar nor the cancel bar.
            assertFalse(again.findViewById(R.id.waitConfirmLL).isShown() || again.findViewById(R.id.cancelOrderLL).isShown());
        }
    }

    /** Signs the doctor in and opens the home screen; its first tab. */
    private View homeTab(String phone) {
        signIn(phone);
        home = start(HomeBottomAct.class);
        // Waits for the first requests, so callers read views that already hold the answers.
        waitForRequests();
        return tab(home, HomeBottomFragment1.class);
    }

    private static OrderDetailAct openOrder(String id) {
        // The order id travels as the id extra.
        return start(OrderDetailAct.class, new Intent(BaseApplication.instance, OrderDetailAct.class).putExtra("id", id));
    }

    /** Taps the scan icon, runs the camera the fragment started for a result, and hands its result back. */
    private void scan(View tab) {
        click(tab.findViewById(R.id.scanIv));
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        waitFor("camera", () -> {
            // Polls the activities started for a result until the capture screen appears, skipping
            // any others.
            camera[0] = shadowOf(home).getNextStartedActivityForResult();
            return camera[0] != null && CaptureActivity.class.getName().equals(camera[0].intent.getComponent().getClassName());
        });
        // setup runs the capture screen through resume, where it sets its result; that result code
        // and data go back to home as if the capture screen had finished.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, camera[0].intent).setup().get();
        shadowOf(home).receiveResult(camera[0].intent, shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
    }

    /** The QR code as a camera frame: a PNG under target/. */
    private static File qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        // Row-major fill: index i is column i % 240 and row i / 240, e.g. i = 481 gives column 1,
        // row 2; set modules are black.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = m.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
        File file = new File("target", "home-qr.png");
        // target/ may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The next activity started (from the activity or the application), of the class if given. */
    private static View tab(HomeBottomAct home, Class<? extends Fragment> cls) {
        View[] view = new View[1];
        waitFor(cls.getSimpleName(), () -> {
            // Keeps the view of a fragment of the class; the wait lasts until that fragment exists
            // and has created its view.
            home.getSupportFragmentManager().getFragments().forEach(f -> view[0] = cls.isInstance(f) ? f.getView() : view[0]);
            return view[0] != null;
        });
        return view[0];
    }

    /** Waits for the strip and the label to show the month; its first week. */
    private static PageFragment month(View tab, LocalDate first) {
        waitFor("strip of " + first, () -> week(tab, first) != null);
        // The label is the month number plus 月, e.g. 7月 for July.
        assertEquals(first.getMonthValue() + "月", text(tab, R.id.monthTv));
        return week(tab, first);
    }

    /** The strip's page that starts on the day, if it is showing. */
    private static PageFragment week(View tab, LocalDate start) {
        ViewPager strip = tab.findViewById(R.id.dayViewPage);
        // Only pages the ViewPager has created are its children, so a month not yet shown gives
        // null.
        for (int i = 0; i < strip.getChildCount(); i++) {
            PageFragment page = (PageFragment) strip.getChildAt(i);
            // Both sides are in yyyy-MM-dd form, the form LocalDate.toString uses.
            if (DateUtil.format(page.dateList.get(0).getDate(), "yyyy-MM-dd").equals(start.toString())) {
                return page;
            }
        }
        return null;
    }

    /** A load-more while the order list's server is out of reach. */
    private static void failedLoadMore(View tab) {
        synchronized (Backend.class) {
            Backend.DOWN.add("plan/index");
        }
        pull(tab.findViewById(R.id.refreshLL), -300);
        // The failed call must end before the path comes back up, or it could still succeed.
        waitForRequests();
        synchronized (Backend.class) {
            Backend.DOWN.clear();
        }
    }

    /** A drag on the refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // Touches land at the layout's centre, so it must already be laid out.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // One gesture: a down, a move by dy 50 ms later, and an up at that point 100 ms after the
        // down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position has no bound view, e.g. when scrolled off screen, so conditions
        // can poll.
        return holder == null ? null : holder.itemView;
    }

    /** The rows a list shows, or those of a day's group on the home tab. */
    private static List<View> rows(View view) {
        List<View> rows = new ArrayList<>();
        // A RecyclerView is used itself; any other view is searched for its nested recyclerView;
        // null gives no rows.
        ViewGroup list = view == null ? null : view instanceof RecyclerView ? (ViewGroup) view : view.findViewById(R.id.recyclerView);
        // Children are only the rows laid out now, not every adapter item.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            // A row without nameTv adds null.
            names.add(text(row, R.id.nameTv));
        }
        return names;
    }

    private static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }
}
