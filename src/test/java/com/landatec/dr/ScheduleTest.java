/*
 * Robolectric tests drive the doctor's schedule screens against the in-process Backend and check
 * both what the rows show and what lands in Backend.state().schedules and its orders. Each test
 * first calls openScheduleTab, which signs in doctor phone 13800000001, builds HomeBottomAct,
 * switches to the third tab and fills the fields home and tab that every other helper reads.
 * Screen text is gathered by scrolling each RecyclerView row into view and walking its visible
 * TextViews. Backend state is read and changed only under the Backend.class monitor. Taps on wheel
 * dialogs, synthetic drag gestures and manual result delivery stand in for user input between
 * activities.
 */
package com.landatec.dr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.schedule.AddScheduleAct;
import com.landatec.dr.activity.schedule.ScheduleEditDate;
import com.landatec.dr.fragment.HomeBottomFragment3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.State;
import jsc.kit.wheel.base.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The doctor's schedule: home tab 3 lists and cancels it, AddScheduleAct and ScheduleEditDate add to it. */
public class ScheduleTest extends AppTest {

    /**
     * Built by openScheduleTab and later paused, stopped and restarted to send the tab away to
     * AddScheduleAct and back.
     */
    private ActivityController<HomeBottomAct> home;
    /**
     * Root view of HomeBottomFragment3; stays null, and every helper fails, until openScheduleTab
     * has run.
     */
    private View tab;

    @Test
    public void scheduleTabListsDaysWithSlotsRefreshesAndLoadsMore() {
        // 31 December, after the seed's days: "YYYY" (the week-based year) shows most of them as the next year
        LocalDate dec31 = LocalDate.of(LocalDate.now().plusDays(7).getYear(), 12, 31);
        // Eleven extra days, 31 December to 10 January, each with one 16:00-16:30 slot for four,
        // so the list needs more than one page.
        for (int i = 0; i <= 10; i++) {
            addSlot(dec31.plusDays(i));
        }
        // Monday has getValue() 1 and takes index 0 of the weekday string; Sunday's 7 takes index
        // 6.
        openScheduleTab();
        // today first: its three slots, each with its booking
        String weekday = "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1) + "";
        assertEquals("周" + weekday + " " + LocalDate.now() + " 09:00 - 09:30 1 /3 10:00 - 10:30 1 /2 14:00 - 14:30 1 /2",
                rowText(0));
        String all = listText();
        assertTrue(all, all.contains(dec31 + " 16:00 - 16:30 0 /4"));
        // The first page holds ten days; the later extra days only come with load-more.
        assertEquals(10, rows().getAdapter().getItemCount());

        // a failed load-more ends its spinner, and the next one asks for page 2 again
        synchronized (Backend.class) {
            // While this path is listed in DOWN the request fails, so the load-more below must end
            // with the network toast.
            Backend.DOWN.add("doctorSchedule/getScheduleList");
        }
        pull(false);
        waitForToast(tab.getContext().getString(R.string.internetWrong));
        synchronized (Backend.class) {
            // Cleared under the same lock, so the retry reaches the backend and must still ask for
            // the second page.
            Backend.DOWN.clear();
        }
        pull(false);
        waitFor("page 2", () -> rows().getAdapter().getItemCount() > 10);
        assertTrue(listText(), listText().contains(dec31.plusDays(10) + " 16:00 - 16:30 0 /4"));
        // back from 添加排班 the list starts again from page 1
        click(tab.findViewById(R.id.addScheduleFl));
        started(home.get(), AddScheduleAct.class);
        // Leaving and re-entering the activity makes the tab reload, cutting the list back to the
        // ten days of page 1.
        home.pause().stop().restart().resume();
        waitFor("page 1 again", () -> rows().getAdapter().getItemCount() == 10);

        synchronized (Backend.class) {
            // Today's slots are dropped directly in state, so only a pull-down refresh can make
            // today's row vanish.
            Backend.state().schedules.removeIf(x -> x.date.equals(LocalDate.now().toString()));
        }
        pull(true);
        waitFor("refreshed", () -> rows().getAdapter().getItemCount() == 10 && !rowText(0).contains(LocalDate.now().toString()));
    }

    @Test
    public void cancelFreeDayAtOnceAndBookedOnesWithReason() {
        openScheduleTab();
        String today = LocalDate.now().toString(), free = LocalDate.now().plusDays(4).toString();
        // Row 4 is today plus four days, a day without bookings, so cancelling it needs no dialog
        // and removes its slots at once.
        click(row(4).findViewById(R.id.cancelTv));
        waitFor("day gone", () -> !listText().contains(free));
        assertTrue(slots(free).isEmpty());

        // Today has bookings, so cancelling the whole day opens a dialog that asks for a reason.
        click(row(0).findViewById(R.id.cancelTv));
        Dialog day = latestDialog();
        click(day.findViewById(R.id.confirmTv));
        // Confirming with an empty reason only shows a toast; the dialog must stay open.
        waitForToast("请输入取消的原因");
        assertTrue(day.isShowing());
        click(day.findViewById(R.id.cancelTv));
        assertFalse(day.isShowing());

        // Deleting a single booked slot opens its own reason dialog.
        click(slot(0, 0).findViewById(R.id.delIv));
        Dialog slot = latestDialog();
        click(slot.findViewById(R.id.confirmTv));
        waitForToast("请输入拒绝的原因");
        // Lets any request run, so the unchanged count of three proves nothing was deleted without
        // a reason.
        settle();
        assertEquals(3, slots(today).size());
        type(slot.findViewById(R.id.cancelReasonEt), "临时出诊");
        click(slot.findViewById(R.id.confirmTv));
        assertFalse(slot.isShowing());
        waitFor("slot gone", () -> !listText().contains("09:00 - 09:30 1 /3"));
        // Only the 09:00 slot is gone; the two others keep their max of 2.
        assertEquals("[10:00-10:30x2, 14:00-14:30x2]", slots(today).toString());
        // Order 101 booked the deleted slot and takes status "3" with the typed reason; order 102
        // on another slot keeps "2".
        State.Order booked = Backend.state().order("101");
        assertEquals("3", booked.status);
        assertEquals("临时出诊", booked.reason);
        assertEquals("2", Backend.state().order("102").status);
    }

    @Test
    public void addScheduleWithDateWheelsAndTimeSlots() {
        openScheduleTab();
        int before = Backend.state().schedules.size();
        click(tab.findViewById(R.id.addScheduleFl));
        // The intent that HomeBottomAct recorded is replayed into a new controller, since
        // Robolectric records started activities without creating them.
        ActivityController<AddScheduleAct> addController = Robolectric.buildActivity(AddScheduleAct.class,
                started(home.get(), AddScheduleAct.class));
        home.pause().stop();
        AddScheduleAct add = addController.setup().get();
        // Saving before any date range is added is refused with a toast.
        click(add.findViewById(R.id.saveTv));
        waitForToast("请添加日期");
        // from is eight days ahead and to two days after it, a three-day range.
        LocalDate from = LocalDate.now().plusDays(8), to = from.plusDays(2);
        click(add.findViewById(R.id.getCodeTv));
        pickDate("开始时间", from);
        // An end one day before the start is refused, and the empty date list below shows no row
        // was added.
        pickDate("结束时间", from.minusDays(1));
        waitForToast("开始时间必须小于结束时间");
        RecyclerView dates = add.findViewById(R.id.recyclerView);
        assertEquals(0, dates.getAdapter().getItemCount());
        click(add.findViewById(R.id.getCodeTv));
        pickDate("开始时间", from);
        pickDate("结束时间", to);
        waitFor("date row", () -> dates.getChildCount() == 1);
        assertEquals(from + " " + to, text(dates.getChildAt(0), R.id.dateTv));
        click(add.findViewById(R.id.saveTv));
        // A date range with no time slots cannot be saved.
        waitForToast("缺少时段信息,请添加时段");

        click(dates.getChildAt(0).findViewById(R.id.leftLL));
        // The date row opens ScheduleEditDate for that range, where its time slots are set.
        ScheduleEditDate edit = next(add, ScheduleEditDate.class);
        assertEquals(from + " " + to, text(edit, R.id.dateTv));
        click(edit.findViewById(R.id.saveTv));
        waitForToast("请至少添加一个时段");
        click(edit.findViewById(R.id.adDateTv));
        // The time wheels step by half an hour from 00:00, so index n is n × 30 minutes: 20 gives
        // 600 minutes, 10:00.
        pickTimes(20, 20);  // 10:00 - 10:00
        waitForToast("开始时间必须小于结束时间");
        click(edit.findViewById(R.id.adDateTv));
        pickTimes(16, 18);  // 08:00 - 09:00
        click(edit.findViewById(R.id.adDateTv));
        pickTimes(-1, -1);  // the default 10:00 - 10:30
        click(edit.findViewById(R.id.adDateTv));
        pickTimes(28, 29);  // 14:00 - 14:30
        RecyclerView times = edit.findViewById(R.id.recyclerView);
        waitFor("three slots", () -> times.getChildCount() == 3);
        assertEquals("10:00-10:30", text(times.getChildAt(1), R.id.timeTv));
        // The middle slot, 10:00-10:30, is removed through an AlertDialog confirmation.
        click(times.getChildAt(1).findViewById(R.id.delIv));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除此时段？", Shadows.shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The plus icon on 08:00-09:00 raises its count from 1 to 2.
        click(times.getChildAt(0).findViewById(R.id.addCountIv));
        waitFor("two slots", () -> times.getChildCount() == 2 && "2".equals(text(times.getChildAt(0), R.id.countTv)));
        assertEquals("14:00-14:30", text(times.getChildAt(1), R.id.timeTv));
        click(edit.findViewById(R.id.saveTv));
        assertTrue(edit.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so the result
        // ScheduleEditDate set is handed to AddScheduleAct here.
        Shadows.shadowOf(add).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(),
                Shadows.shadowOf(edit).getResultIntent());
        // Nothing reaches the backend until AddScheduleAct itself is saved.
        assertEquals(before, Backend.state().schedules.size());

        click(add.findViewById(R.id.saveTv));
        waitFor("saved", add::isFinishing);
        // Each of the three days, from to to inclusive, gets the same two slots with their counts
        // as max.
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            assertEquals(d + "", "[08:00-09:00x2, 14:00-14:30x1]", slots(d.toString()).toString());
        }
        addController.pause().stop().destroy();
        // Back on the home screen the tab reloads, and the new days show with no bookings.
        home.restart().resume();
        waitFor("listed", () -> listText().contains(from + " 08:00 - 09:00 0 /2 14:00 - 14:30 0 /1"));
    }

    // ------------------------------------------------------------------ helpers

    private void openScheduleTab() {
        // Doctor 1, which owns the seed schedule the assertions expect.
        signIn("13800000001");
        home = Robolectric.buildActivity(HomeBottomAct.class).setup();
        click(home.get().findViewById(R.id.llBottom3));
        // The tab's view comes from whichever attached fragment is a HomeBottomFragment3; if none
        // is found, tab stays null.
        for (androidx.fragment.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeBottomFragment3) {
                tab = f.getView();
            }
        }
        waitForRequests();
        // Waits for the first bound rows, not only for the answered requests.
        waitFor("schedule list", () -> rows().getChildCount() > 0);
    }

    private RecyclerView rows() {
        return tab.findViewById(R.id.recyclerView);
    }

    private View row(int i) {
        // RecyclerView binds only rows near the screen, so the row is scrolled in and the wait
        // lasts until its holder exists.
        rows().scrollToPosition(i);
        waitFor("row " + i, () -> rows().findViewHolderForAdapterPosition(i) != null);
        return rows().findViewHolderForAdapterPosition(i).itemView;
    }

    private View slot(int day, int i) {
        // Each day row has its own nested RecyclerView of slots, searched through the scrolled-in
        // day row.
        RecyclerView inner = row(day).findViewById(R.id.recyclerView);
        waitFor("slot " + i, () -> inner.findViewHolderForAdapterPosition(i) != null);
        return inner.findViewHolderForAdapterPosition(i).itemView;
    }

    private String rowText(int i) {
        StringBuilder b = new StringBuilder();
        collect(row(i), b);
        // Runs of spaces collapse to one, so "09:00 - 09:30 1 /3" compares whatever the gaps
        // between the TextViews were.
        return b.toString().trim().replaceAll(" +", " ");
    }

    /** Every row of the list, scrolled into view one by one, once the tab's requests are answered. */
    private String listText() {
        waitForRequests();
        StringBuilder b = new StringBuilder();
        // Binds each row in turn, so the text covers rows that were never on screen; the list is
        // scrolled back to the top after.
        for (int i = 0; i < rows().getAdapter().getItemCount(); i++) {
            b.append(rowText(i)).append('\n');
        }
        rows().scrollToPosition(0);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Hidden views add nothing, so a label the adapter hid does not show up in the text.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The three fixed button and caption labels are left out, so a row's text holds only its
        // dates, times and counts.
        if (v instanceof TextView && !Arrays.asList("取消排班", "删除", "已约 ").contains(((TextView) v).getText().toString())) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private static String text(Object in, int id) {
        // Takes a View or an Activity; any other object fails the cast.
        View v = in instanceof View ? ((View) in).findViewById(id) : ((android.app.Activity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A pull down (refresh) or up (load more) on the tab's refresh layout, after scrolling to that end. */
    private void pull(boolean down) {
        View refresh = tab.findViewById(R.id.refreshLL);
        // The layout only pulls when the list is at that end: position 0 for refresh, the last row
        // for load-more.
        rows().scrollToPosition(down ? 0 : rows().getAdapter().getItemCount() - 1);
        settle();
        // The drag starts at the centre and moves 300 px, down for refresh and up for load-more,
        // in two steps over 30 ms.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f, dy = down ? 300 : -300;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Picks year, month and day on the date wheel titled so, by tapping, and confirms. */
    private static void pickDate(String title, LocalDate date) {
        Dialog dialog = latestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(jsc.kit.wheel.R.id.wheel_id_title_bar_title)).getText().toString());
        ViewGroup wheels = dialog.findViewById(jsc.kit.wheel.R.id.wheel_id_picker_container);
        // The year wheel starts at 1930, so 2030 is index 100; month and day wheels start at 1,
        // hence the minus one.
        tap(wheels, 0, date.getYear() - 1930);
        tap(wheels, 1, date.getMonthValue() - 1);
        tap(wheels, 2, date.getDayOfMonth() - 1);
        click(dialog.findViewById(jsc.kit.wheel.R.id.wheel_id_title_bar_ok));
    }

    /** Taps start and end time on the column wheel (-1 leaves the default) and confirms. */
    private static void pickTimes(int start, int end) {
        Dialog dialog = latestDialog();
        ViewGroup wheels = dialog.findViewById(jsc.kit.wheel.R.id.wheel_id_picker_container);
        // Column 0 is left alone; columns 1 and 2 hold the start and end times.
        tap(wheels, 1, start);
        tap(wheels, 2, end);
        click(dialog.findViewById(jsc.kit.wheel.R.id.wheel_id_title_bar_ok));
        // A valid or refused pick both close the dialog; a refused one only shows a toast.
        assertFalse(dialog.isShowing());
    }

    private static void tap(ViewGroup wheels, int column, int index) {
        // A negative index skips the tap and keeps the wheel's current item.
        if (index >= 0) {
            WheelView wheel = (WheelView) wheels.getChildAt(column);
            wheel.performItemClick(wheel, index, index);
        }
    }

    private static void addSlot(LocalDate date) {
        State.Slot s = new State.Slot();
        s.doctor_id = "1";
        s.date = date.toString();
        s.start_time = "16:00";
        s.end_time = "16:30";
        s.max = "4";
        // The id is made from the date, so each added day has its own slot id.
        s.id = "t" + date;
        synchronized (Backend.class) {
            Backend.state().schedules.add(s);
        }
    }

    /** The doctor's slots on the day, as start-end x max. */
    private static List<String> slots(String date) {
        List<String> l = new ArrayList<>();
        synchronized (Backend.class) {
            for (State.Slot s : Backend.state().schedules) {
                // Only doctor 1's slots count, matched on the exact date string.
                if (s.doctor_id.equals("1") && s.date.equals(date)) {
                    l.add(s.start_time + "-" + s.end_time + "x" + s.max);
                }
            }
        }
        // Natural order: times are zero-padded, so "08:00-…" sorts before "14:00-…" and the
        // printed list is the same on every run.
        l.sort(null);
        return l;
    }
}
