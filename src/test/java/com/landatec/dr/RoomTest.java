/*
 * Drives the online consulting room through Robolectric: each test signs in, opens the home
 * screen, taps the room icon and then works the queue dialog, the video call and the order sheets
 * through the helpers at the end. Server effects are checked by reading the backend's in-memory
 * state while holding Backend.class, the same lock the tests hold when they change orders or mark
 * paths as failing. The video SDK's session is observed through a private params field read by
 * reflection, and null there means no video room is entered. The room activity is kept in a field
 * so the after-test hook can cancel its timers.
 */
package com.landatec.dr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.ImgChooseAct;
import com.landatec.dr.activity.room.RoomAct;
import com.previewlibrary.GPreviewActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online consulting room (RoomAct), opened from the room icon on home tab 1. */
public class RoomTest extends AppTest {

    /**
     * The activity under test, set by openRoom and replaced when a test reopens the room;
     * stopTimers reads it after each test and does nothing while it is still null.
     */
    private RoomAct room;

    @After
    public void stopTimers() throws Exception {
        // The heartbeat and the call timer run on java.util.Timer threads that outlive a test
        if (room != null) {
            // Both names must match private Timer fields of RoomAct, or getDeclaredField throws
            // and the test fails in teardown; a null field means that timer never started.
            for (String name : new String[]{"heartbeatTimer", "timer"}) {
                Field f = RoomAct.class.getDeclaredField(name);
                f.setAccessible(true);
                if (f.get(room) != null) ((Timer) f.get(room)).cancel();
            }
        }
    }

    /**
     * Row order and content come from the backend's seeded orders: row 0 is a remote diagnosis
     * with the order_zd icon, row 1 a remote consultation with order_cf. Calling row 0 marks order
     * 101 as calling and enters video room 100101 as dc_1. The heartbeat stamp must then advance
     * by at least 4500 ms, a little under the 5 s interval, so small timing jitter does not fail
     * the wait.
     */
    @Test
    public void queueAndCall() throws Exception {
        openRoom();
        assertEquals("在线诊室", text(room, R.id.titleTv));
        RecyclerView rv = openQueue();
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("远程诊断", text(row, R.id.typeTv));
        assertEquals("A0101", text(row, R.id.numTv));
        assertEquals("张三", text(row, R.id.nameTv));
        assertEquals(R.mipmap.order_zd, icon(row));
        assertEquals("远程咨询", text(rv.getChildAt(1), R.id.typeTv));
        assertEquals(R.mipmap.order_cf, icon(rv.getChildAt(1)));
        // The avatar loads asynchronously, so it is polled rather than asserted at once.
        waitFor("the avatar", () -> ((ImageView) row.findViewById(R.id.headerIV)).getDrawable() != null);

        click(row.findViewById(R.id.callTv));
        waitFor("calling", () -> "呼叫张三中".equals(text(room, R.id.titleTv)) && trtcParamsOrNull() != null);
        State.Order o = order("101");
        assertTrue(o.calling);
        TRTCCloudDef.TRTCParams params = trtcParams();
        assertEquals(100101, params.roomId);
        assertEquals("dc_1", params.userId);
        assertEquals(1400000000, params.sdkAppId);
        assertEquals("local", videoLabel(R.id.localVideoView));
        long first = o.heartbeat;
        waitFor("a heartbeat 5 s later", () -> order("101").heartbeat - first >= 4500);
    }

    /**
     * The patient hanging up ends the order with status 5, resets the title and the timer text,
     * and leaves the video room, while the activity stays open for the next patient.
     */
    @Test
    public void connectedCallAndHangUp() throws Exception {
        openRoom();
        call(0, "张三");
        connect("张三");
        assertEquals("pt_1", videoLabel(R.id.remoteVideoView));
        waitFor("the call timer", () -> "00:01".equals(text(room, R.id.timerTv)));
        // The order's transcoding flag is expected to turn true once both sides are in the room
        // with video.
        waitFor("mixing", () -> order("101").transcoding);

        trtc().remoteUserLeave("pt_1");
        waitForToast("对方已挂断");
        waitFor("the order ended", () -> "5".equals(order("101").status));
        assertEquals("在线诊室", text(room, R.id.titleTv));
        assertEquals("", text(room, R.id.timerTv));
        waitFor("left the video room", () -> trtcParamsOrNull() == null);
        assertNull(videoLabel(R.id.localVideoView));
        assertFalse(room.isFinishing());
    }

    /**
     * The first back press only asks; cancelling leaves the order at status 2 and the patient's
     * name in the title. Confirming through the close icon sends the call time, which must equal
     * the seconds kept in the timer view's tag at that moment, for example "2" after two ticks.
     */
    @Test
    public void endingAsksOnceConnectedThenFinishesWithTheTimersSeconds() throws Exception {
        openRoom();
        call(0, "张三");
        connect("张三");
        waitFor("two seconds", () -> "2".equals(timerTv().getTag()));
        back();
        click(latestDialog().findViewById(R.id.tvCancel));
        assertEquals("2", order("101").status);
        assertEquals("张三", text(room, R.id.titleTv));
        click(room.findViewById(R.id.closeIv));
        Dialog ask = latestDialog();
        assertTrue(ask.isShowing());
        // Read just before confirming, because the timer keeps ticking until the order ends.
        String seconds = (String) timerTv().getTag();
        click(ask.findViewById(R.id.tvConfirm));
        waitFor("the order ended", () -> "5".equals(order("101").status));
        assertEquals(seconds, order("101").call_time);
        assertTrue(Integer.parseInt(seconds) >= 2);
        waitFor("left the video room", () -> trtcParamsOrNull() == null);
        // Ending the consultation keeps the room open; only a later back press, with no call in
        // progress, finishes it.
        assertFalse(room.isFinishing());
        back();
        assertTrue(room.isFinishing());
    }

    /** After a consultation ends with the close icon, the queue calls again; the patient just seen keeps its result. */
    @Test
    public void queueCallsAgainAfterAConsultation() {
        openRoom();
        callAndEnd(1, "李四");
        // The first queue row must show its call button again once the consultation has ended.
        assertEquals(View.VISIBLE, openQueue().getChildAt(0).findViewById(R.id.callTv).getVisibility());
        latestDialog().cancel();
        // The result dialog still names the patient just seen, so ending the call did not clear
        // the chosen patient.
        click(room.findViewById(R.id.writeResultTv));
        assertEquals("李四", text(latestDialog(), R.id.nameTv));
    }

    /** Rows scrolled into the view of the ended consultation's row offer their own call. */
    @Test
    public void scrolledQueueRowsOfferTheirCall() {
        // Held on Backend.class like every other state access in this test, so these writes do not
        // interleave with the order helper's reads.
        synchronized (Backend.class) {
            for (State.Order o : Backend.state().orders) {
                if (o.day >= 0) { // today's and later orders: 101 stays the queue's first
                    o.status = "2";
                    o.queued = true;
                }
            }
        }
        openRoom();
        callAndEnd(0, "张三");
        RecyclerView rv = openQueue();
        // The large offset scrolls as far as the list allows; settle lets the rows bound by the
        // scroll finish before each is checked.
        rv.scrollBy(0, 10_000);
        settle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.callTv).getVisibility());
        }
    }

    /** A call the server refuses enters no room, loads no patient and leaves the queue callable. */
    @Test
    public void refusedCallStartsNothing() {
        // The server is made to refuse in two ways: first order 101 is set to status 3, then the
        // calling path fails outright. Both times the title, the video room and row 1's call
        // button must stay as they were.
        openRoom();
        RecyclerView rv = openQueue();
        synchronized (Backend.class) {
            Backend.state().order("101").status = "3";
        }
        click(rv.getChildAt(0).findViewById(R.id.callTv));
        waitForToast("订单不在待面诊状态");
        // Waiting for outstanding requests ensures that no follow-up request changes the screen
        // after the refusal toast.
        waitForRequests();
        assertEquals("在线诊室", text(room, R.id.titleTv));
        assertNull(trtcParamsOrNull());
        latestDialog().cancel();
        assertEquals(View.VISIBLE, openQueue().getChildAt(1).findViewById(R.id.callTv).getVisibility());
        synchronized (Backend.class) {
            // Per these tests, a path added to Backend.DOWN makes its requests fail, which the
            // room shows as the internetWrong toast.
            Backend.DOWN.add("consultant/calling");
        }
        click(openQueue().getChildAt(1).findViewById(R.id.callTv));
        waitForToast(room.getString(R.string.internetWrong));
        latestDialog().cancel();
        assertEquals(View.VISIBLE, openQueue().getChildAt(1).findViewById(R.id.callTv).getVisibility());
    }

    /** Back while the chosen patient has not loaded ends that order and leaves the room. */
    @Test
    public void backBeforeThePatientLoads() {
        openRoom();
        synchronized (Backend.class) {
            Backend.DOWN.add("plan/detail");
        }
        click(openQueue().getChildAt(0).findViewById(R.id.selectLL));
        waitForToast(room.getString(R.string.internetWrong));
        back();
        assertTrue(room.isFinishing());
        assertEquals("5", order("101").status);
    }

    /** Back while a call is unanswered ends that order; its late answer enters no room. */
    @Test
    public void backBeforeTheCallIsAnswered() {
        // Backend.hold keeps the calling response back until release, while the backend already
        // marks order 101 as calling.
        openRoom();
        Backend.hold("consultant/calling");
        click(openQueue().getChildAt(0).findViewById(R.id.callTv));
        waitFor("the call accepted", () -> order("101").calling);
        // Dispatched directly rather than through back(), whose waitForRequests would run while
        // the calling response is still held.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(room.isFinishing());
        Backend.release();
        waitForRequests();
        assertNull(trtcParamsOrNull());
    }

    /** An order chosen after a call and ended without one sends no call time. */
    @Test
    public void orderEndedWithoutACallSendsNoTime() {
        // The earlier call is on order 102 from row 1; order 101 from row 0 is only chosen, so its
        // call_time must come back as "0".
        openRoom();
        callAndEnd(1, "李四");
        choose(0);
        click(room.findViewById(R.id.closeIv));
        waitFor("the order ended", () -> "5".equals(order("101").status));
        assertEquals("0", order("101").call_time);
    }

    /**
     * A patient must be chosen before any sheet opens. Submissions land in the order's others map,
     * keyed by sheet: "3" for lab tests, "1" for prescriptions and "2" for checks. A submitted
     * sheet reopens read-only, with the submit button and the search field hidden, while a
     * cancelled check sheet keeps its unsent draft even across leaving and reopening the room.
     */
    @Test
    public void labTestsChecksAndPrescriptions() {
        openRoom();
        click(room.findViewById(R.id.openJYTv));
        waitForToast("请先选择患者，再开检验");
        choose(0);

        Dialog jy = openSheet(R.id.openJYTv);
        assertEquals("张三", text(jy, R.id.nameTv));
        pickAndAdd(jy, "血常规", "血常规");
        assertEquals("项", text(jy, R.id.unitTv));
        pickAndAdd(jy, "血沉", "血沉");
        RecyclerView list = jy.findViewById(R.id.recyclerViewCF);
        waitFor("two rows", () -> list.getChildCount() == 2);
        // Deleting row 0 removes the first item added, so only the second one is submitted.
        click(list.getChildAt(0).findViewById(R.id.del));
        waitFor("one row", () -> list.getChildCount() == 1);
        submit(jy);
        String labs = order("101").others.get("3");
        assertTrue(labs, labs.contains("\"project_name\":\"血沉\"") && !labs.contains("血常规"));
        Dialog readOnly = openSheet(R.id.openJYTv);
        assertEquals(View.GONE, readOnly.findViewById(R.id.submitTv).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.drugNameEt).getVisibility());
        waitFor("the saved row", () -> "血沉".equals(rowText(readOnly, 0, R.id.tv2)));

        Dialog cf = openSheet(R.id.openCFTv);
        Spinner counts = cf.findViewById(R.id.countSpn);
        // Seven frequency choices; index 2 is recorded on submission as 每日3次 and shown in the
        // guide as 一日3次.
        assertEquals(7, counts.getAdapter().getCount());
        assertEquals("每日1次", counts.getAdapter().getItem(0));
        counts.setSelection(2);
        type(cf.findViewById(R.id.totalCountEt), "2");
        type(cf.findViewById(R.id.oneCountEt), "1");
        pickAndAdd(cf, "阿莫西林", "阿莫西林胶囊");
        assertEquals("口服，一次2粒，一日3次", text(cf, R.id.guideTv));
        waitFor("the drug row", () -> "阿莫西林胶囊".equals(rowText(cf, 0, R.id.tv1)));
        submit(cf);
        String drugs = order("101").others.get("1");
        assertTrue(drugs, drugs.contains("\"day_num\":\"每日3次\"") && drugs.contains("\"code\":\"YP001\""));

        Dialog jc = openSheet(R.id.openJCTv);
        pickAndAdd(jc, "胸部CT", "胸部CT平扫");
        jc.cancel();
        waitFor("the draft again", () -> "胸部CT平扫".equals(rowText(openSheet(R.id.openJCTv), 0, R.id.tv2)));
        latestDialog().cancel();

        // Leaving with another patient chosen ends that order (102); 101 stays in the queue
        choose(1);
        back();
        click(home.findViewById(R.id.roomIv));
        // Reassigned so the helpers and the teardown work on the newly started instance.
        room = next(home, RoomAct.class);
        choose(0);
        waitFor("the draft after reopening", () -> "胸部CT平扫".equals(rowText(openSheet(R.id.openJCTv), 0, R.id.tv2)));
        // The check draft was never submitted, so the backend holds nothing under key "2".
        assertNull(order("101").others.get("2"));
    }

    /**
     * The result dialog is filled from the patient's record, and each field edit goes through
     * ImgChooseAct via edit(). Submitting stores the edited complaint, history and exam values on
     * order 101, with images saved as stored paths rather than the full URLs returned in netImgs.
     */
    @Test
    public void diagnosisResultWithEditedComplaintHistoryAndExam() {
        openRoom();
        choose(0);
        click(room.findViewById(R.id.writeResultTv));
        Dialog d = latestDialog();
        assertEquals("远程诊断", text(d, R.id.typeTv));
        assertEquals("胸闷气短一周", text(d, R.id.descTv));
        assertEquals("活动后胸闷，休息可缓解", text(d, R.id.bsTv));
        assertEquals("高血压5年", text(d, R.id.jwsTv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.row0).getVisibility());
        LinearLayout exam = d.findViewById(R.id.tgjcLLContainer);
        assertEquals(2, exam.getChildCount());

        Intent complaint = edit(d.findViewById(R.id.descTv), "胸闷气短一周，加重两天",
                list("/uploads/20240101/7.png"), list(url("/uploads/20240101/7.png")));
        assertEquals("编写主诉和图片", complaint.getStringExtra("title"));
        assertTrue(complaint.getBooleanExtra("canImg", false));
        // The request carries the record's current images, of which the seeded patient has two.
        assertEquals(2, complaint.getStringArrayListExtra("localImgs").size());
        assertEquals("胸闷气短一周，加重两天", text(d, R.id.descTv));
        assertEquals(View.GONE, d.findViewById(R.id.row1).getVisibility());
        edit(d.findViewById(R.id.bsTv), "活动后胸闷加重", null, null);
        edit(d.findViewById(R.id.jwsTv), "高血压6年", null, null);
        Intent row = edit(exam.getChildAt(1), "96次/分", null, null);
        // An exam row's request carries its current value in txt, so the edit starts from 88次/分.
        assertEquals("88次/分", row.getStringExtra("txt"));
        assertEquals("96次/分", text(exam.getChildAt(1), R.id.val1Tv));

        type(d.findViewById(R.id.zdResultEt), "冠心病待排");
        type(d.findViewById(R.id.procAdviceEt), "复查心电图");
        click(d.findViewById(R.id.submitFl));
        waitForToast("提交成功");
        State.Order o = order("101");
        assertEquals("冠心病待排", o.resultnote);
        assertEquals("复查心电图", o.remarknote);
        assertEquals("胸闷气短一周，加重两天", o.relate);
        assertEquals("活动后胸闷加重", o.illness);
        assertEquals("高血压6年", o.formerly_illness);
        assertEquals(list("/uploads/20240101/7.png"), o.images);
        // The health field must hold every exam row, both the edited one and the untouched
        // 150/95mmHg row.
        assertTrue(o.health, o.health.contains("96次/分") && o.health.contains("150/95mmHg"));
    }

    /** The exam rows' views were kept across openings of the dialog, so an edit went to the closed one. */
    @Test
    public void reopenedResultDialogShowsAnEditedExamRow() {
        openRoom();
        choose(0);
        click(room.findViewById(R.id.writeResultTv));
        latestDialog().cancel();
        click(room.findViewById(R.id.writeResultTv));
        LinearLayout exam = latestDialog().findViewById(R.id.tgjcLLContainer);
        // The exam container is taken from the dialog opened second, so the edit must show in that
        // dialog's own rows.
        edit(exam.getChildAt(0), "140/90mmHg", null, null);
        assertEquals("140/90mmHg", text(exam.getChildAt(0), R.id.val1Tv));
    }

    /**
     * Tapping a queue row's name shows that patient's details without choosing them. After the
     * sheet closes, the title and the prescription sheet still refer to the patient chosen before.
     */
    @Test
    public void patientInfoSheetFromTheQueue() {
        openRoom();
        choose(1);
        RecyclerView rv = openQueue();
        click(rv.getChildAt(0).findViewById(R.id.nameTv));
        Dialog sheet = latestDialog();
        waitFor("the patient's details", () -> "张三".equals(text(sheet, R.id.nameTv)));
        assertEquals("男", text(sheet, R.id.sexTv));
        assertEquals("45岁", text(sheet, R.id.ageTv));
        assertEquals("远程诊断", text(sheet, R.id.typeTv));
        assertEquals("胸闷气短一周", text(sheet, R.id.descTv));
        assertEquals("高血压5年", text(sheet, R.id.jwsTv));
        LinearLayout exam = sheet.findViewById(R.id.tgjcLLContainer);
        assertEquals("150/95mmHg", text(exam.getChildAt(0), R.id.val1Tv));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.row0).getVisibility());
        click(sheet.findViewById(R.id.closeIv));
        assertFalse(sheet.isShowing());
        // the sheet changed nothing about the chosen patient
        assertEquals("呼叫李四中", text(room, R.id.titleTv));
        assertEquals("李四", text(openSheet(R.id.openCFTv), R.id.nameTv));
    }

    @Test
    public void resultImageOpensThePreviewer() {
        openRoom();
        choose(0);
        click(room.findViewById(R.id.writeResultTv));
        // img2Iv is the second image, so the previewer must show position 2 of 2.
        click(latestDialog().findViewById(R.id.img2Iv));
        GPreviewActivity preview = next(room, GPreviewActivity.class);
        // The first child of the previewer's content view holds the image view at index 0, with
        // the position label somewhere beneath it.
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(hasText(root, "2/2"));
        waitFor("the image through the room's loader", () -> ((ImageView) root.getChildAt(0)).getDrawable() != null);
    }

    private HomeBottomAct home;

    /**
     * Signs in with a fixed phone number and waits for the home screen's startup requests before
     * tapping; next returns the RoomAct that the tap started.
     */
    private void openRoom() {
        signIn("13800000001");
        home = start(HomeBottomAct.class);
        waitForRequests();
        click(home.findViewById(R.id.roomIv));
        room = next(home, RoomAct.class);
    }

    private RecyclerView openQueue() {
        click(room.findViewById(R.id.queueIv));
        RecyclerView rv = latestDialog().findViewById(R.id.recyclerView);
        waitFor("queue", () -> rv.getChildCount() > 0); // the whole list arrives at once
        return rv;
    }

    /**
     * Waits for both the calling title and entry into the video room, so callers can send
     * remote-user events straight away.
     */
    private void call(int row, String name) {
        click(openQueue().getChildAt(row).findViewById(R.id.callTv));
        waitFor("calling", () -> ("呼叫" + name + "中").equals(text(room, R.id.titleTv)) && trtcParamsOrNull() != null);
    }

    /** The called patient enters the video room and turns the camera on. */
    private void connect(String name) {
        trtc().remoteUserEnter("pt_1");
        trtc().remoteUserVideo("pt_1", true);
        // The title changes from the calling text to the bare name once the patient is connected.
        waitFor("connected", () -> name.equals(text(room, R.id.titleTv)));
    }

    /** Calls the row's patient, talks for a second and ends with the close icon and 确定. */
    private void callAndEnd(int row, String name) {
        call(row, name);
        connect(name);
        // The timer tag stays "0" until the first tick, so this waits for at least one second of
        // talk.
        waitFor("a second", () -> !"0".equals(timerTv().getTag()));
        click(room.findViewById(R.id.closeIv));
        click(latestDialog().findViewById(R.id.tvConfirm));
        waitFor("left the video room", () -> trtcParamsOrNull() == null);
    }

    /** Chooses a queue row without calling; waits until its patient has loaded. */
    private void choose(int row) {
        RecyclerView rv = openQueue();
        String name = text(rv.getChildAt(row), R.id.nameTv);
        click(rv.getChildAt(row).findViewById(R.id.selectLL));
        waitForToast("正在加载患者信息");
        // Choosing shows the same calling title as a call, so the title is what signals that the
        // patient has loaded.
        waitFor("patient " + name, () -> ("呼叫" + name + "中").equals(text(room, R.id.titleTv)));
    }

    private void back() {
        // Only the key-down event is sent, which these tests rely on to trigger the room's back
        // handling; waitForRequests then lets any order-ending request finish before the
        // assertions.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForRequests();
    }

    private Dialog openSheet(int id) {
        click(room.findViewById(id));
        return latestDialog();
    }

    /**
     * Types a keyword, waits for the match list, picks its first entry, which must fill the field
     * with the full title and hide the list, then adds it and expects the field cleared. For
     * example, the keyword 阿莫西林 picks 阿莫西林胶囊.
     */
    private void pickAndAdd(Dialog d, String keyword, String title) {
        type(d.findViewById(R.id.drugNameEt), keyword);
        ListView spn = d.findViewById(R.id.spn);
        waitFor("matches for " + keyword, () -> spn.getVisibility() == View.VISIBLE && spn.getChildCount() > 0);
        spn.performItemClick(spn.getChildAt(0), 0, 0);
        assertEquals(title, text(d, R.id.drugNameEt));
        assertEquals(View.GONE, spn.getVisibility());
        click(d.findViewById(R.id.addDrugFL));
        assertEquals("", text(d, R.id.drugNameEt));
    }

    private void submit(Dialog d) {
        // Toasts are cleared first so that a success toast from an earlier submit cannot satisfy
        // the wait.
        ShadowToast.reset();
        click(d.findViewById(R.id.submitTv));
        // Submitting asks for confirmation in a second dialog; the sheet itself must close on
        // success.
        click(latestDialog().findViewById(R.id.tvConfirm));
        waitForToast("提交成功");
        assertFalse(d.isShowing());
    }

    private String rowText(Dialog d, int row, int id) {
        RecyclerView rv = d.findViewById(R.id.recyclerViewCF);
        // Returns null instead of failing when the row is not bound yet, so it can be polled
        // inside waitFor.
        return rv.getChildCount() > row ? text(rv.getChildAt(row), id) : null;
    }

    /** Taps a field that opens ImgChooseAct and feeds back its result as ImgChooseAct gives it; returns the request. */
    private Intent edit(View field, String txt, ArrayList<String> imgs, ArrayList<String> netImgs) {
        click(field);
        // The tap must have started an activity; getNextStartedActivity removes it from the queue,
        // so each edit call sees only its own request.
        Intent request = shadowOf(room).getNextStartedActivity();
        assertEquals(ImgChooseAct.class.getName(), request.getComponent().getClassName());
        Intent result = new Intent().putExtra("txt", txt);
        if (imgs != null) {
            // localImgs gets the same list as netImgs.
            result.putExtra("imgs", imgs).putExtra("netImgs", netImgs).putExtra("localImgs", netImgs);
        }
        // receiveResult delivers the result to the room's onActivityResult, and settle runs the UI
        // work that follows.
        shadowOf(room).receiveResult(request, Activity.RESULT_OK, result);
        settle();
        return request;
    }

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String url(String path) {
        return System.getProperty("dr.domain") + path;
    }

    /**
     * Each read of backend state holds Backend.class, matching the blocks where the tests change
     * orders.
     */
    private static State.Order order(String id) {
        synchronized (Backend.class) {
            return Backend.state().order(id);
        }
    }

    private TextView timerTv() {
        return room.findViewById(R.id.timerTv);
    }

    private TRTCCloud trtc() {
        // sharedInstance returns the SDK's single shared instance, through which the tests send
        // remote-user events.
        return TRTCCloud.sharedInstance(room);
    }

    private TRTCCloudDef.TRTCParams trtcParams() throws Exception {
        // Reads the private params field; the tests take null as not being in a video room.
        Field f = TRTCCloud.class.getDeclaredField("params");
        f.setAccessible(true);
        return (TRTCCloudDef.TRTCParams) f.get(trtc());
    }

    /**
     * Wraps the reflection exceptions in AssertionError so it can be called from helpers that
     * declare no checked exceptions.
     */
    private TRTCCloudDef.TRTCParams trtcParamsOrNull() {
        try {
            return trtcParams();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String videoLabel(int id) {
        TXCloudVideoView v = room.findViewById(id);
        // An empty video view means nothing renders into it; otherwise its first child's text
        // names the user shown, such as local or pt_1.
        return v.getChildCount() == 0 ? null : ((TextView) v.getChildAt(0)).getText().toString();
    }

    private static int icon(View row) {
        // Index 0 of getCompoundDrawables is the left drawable; its shadow reports the resource it
        // was created from, which is compared against mipmap ids.
        return shadowOf(((TextView) row.findViewById(R.id.typeTv)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static boolean hasText(View v, String text) {
        // Searches depth-first and matches only a TextView's whole text exactly.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(Object parent, int id) {
        // Resolves the id in a View, a Dialog or, for anything else, an Activity; the view found
        // must be a TextView.
        View v = parent instanceof View ? ((View) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((Activity) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
