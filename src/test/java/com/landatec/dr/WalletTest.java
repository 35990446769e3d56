/*
 * Drives the doctor app's messages, feedback, wallet and withdrawal screens under Robolectric and
 * checks each screen against the state held by the backend classes. Each test seeds
 * Backend.state() under the Backend class lock, signs in and opens home tab 4 through home(), then
 * clicks from screen to screen, following each started activity with next() and waiting on screen
 * text or toasts. The list helpers scroll and lay out a RecyclerView synchronously to reach its
 * rows, and fake a drag on the list's grandparent to refresh or load more. pullWhileDown takes one
 * api down for a single pull. The counts asserted rest on the backend's seed: a balance of
 * 1280.50, five bills and one feedback.
 */
package com.landatec.dr;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.me.BillAct;
import com.landatec.dr.activity.me.FallbackAct;
import com.landatec.dr.activity.me.FallbackListAct;
import com.landatec.dr.activity.me.FallbackRecord;
import com.landatec.dr.activity.me.MessageAct;
import com.landatec.dr.activity.me.MessageDetailAct;
import com.landatec.dr.activity.me.WalletAct;
import com.landatec.dr.activity.me.WithdrawalAct;
import com.landatec.dr.activity.me.WithdrawalMethodAct;
import com.landatec.dr.activity.me.WithdrawalResultAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Messages, feedback, wallet and withdrawal, from home tab 4. */
public class WalletTest extends AppTest {

    /**
     * Phone of the seeded doctor that every test signs in as; the withdrawal screen is expected to
     * show it back.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void messagesInPagesOpenAndMarkRead() {
        // The doctor's live record, so the waitFor below sees the ids the backend adds to its read
        // set.
        State.Doctor d = Backend.doctorByPhone(PHONE);
        // The backend's state is changed only under the Backend class lock, as in every seeding
        // step in this class.
        synchronized (Backend.class) {
            for (int i = 1; i <= 7; i++) {
                // Ids 901 to 907, titled 旧通知1 to 旧通知7.
                State.Notice n = notice("90" + i, "旧通知" + i);
                Backend.state().notices.add(n);
                // Marked read so that only the notices already in the seed can carry an unread
                // dot.
                d.read.add(n.id);
            }
        }
        ActivityController<HomeBottomAct> home = home();
        View mark = home.get().findViewById(R.id.newMsgIv);
        // The mark shows because some seeded notices are still unread.
        waitFor("unread mark", () -> mark.getVisibility() == View.VISIBLE);

        click(home.get().findViewById(R.id.messageTv));
        home.pause().stop();
        // Home is stopped first, so the message list is built from the intent home started and is
        // the only screen running.
        ActivityController<MessageAct> list = Robolectric.buildActivity(MessageAct.class, started(home.get(), MessageAct.class)).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        waitFor("page 1", () -> rows(rv) == 10);
        assertEquals("系统升级通知", text(rv, 0, R.id.titleTv));
        // notices 4, 3, 2, 1: 2 is read
        for (int i = 0; i < 5; i++) {
            // Rows 2 and 4 have no dot; rows 0, 1 and 3 are the unread ones.
            assertEquals("row " + i, i == 2 || i == 4 ? View.GONE : View.VISIBLE, row(rv, i).findViewById(R.id.dot).getVisibility());
        }

        synchronized (Backend.class) {
            // Put first so that, after the refresh, it becomes row 0.
            Backend.state().notices.add(0, notice("908", "新通知"));
        }
        pullWhileDown(rv, true, "notice/index");
        pull(rv, true);
        waitFor("refresh", () -> "新通知".equals(text(rv, 0, R.id.titleTv)));
        // A refresh replaces the list with page 1, so it still has 10 rows rather than 11.
        assertEquals(10, rows(rv));

        pull(rv, false);
        // Load more appends page 2, which here holds 2 rows.
        waitFor("load more", () -> rows(rv) == 12);
        assertEquals("旧通知7", text(rv, 11, R.id.titleTv));

        // every unread notice, opened from its row: the detail shows it and the stand-in marks it read
        for (int opened = 0; opened < 4; opened++) {
            // Four passes: the added notice plus the three dotted rows of page 1. Each pass
            // searches again from row 0, because the list reloads between passes.
            int pos = 0;
            while (row(rv, pos).findViewById(R.id.dot).getVisibility() != View.VISIBLE) {
                pos++;
            }
            // The notice is looked up by title in the backend state, so the detail screen can be
            // compared field by field.
            State.Notice n = notice(text(rv, pos, R.id.titleTv));
            click(row(rv, pos).findViewById(R.id.rl_root));
            // Paused as if covered by the detail screen; resuming it below is what makes the list
            // reload.
            list.pause();
            Activity detail = next(list.get(), MessageDetailAct.class);
            assertEquals(n.title, ((TextView) detail.findViewById(R.id.titleTv)).getText().toString());
            assertEquals(n.content, ((TextView) detail.findViewById(R.id.contentTv)).getText().toString());
            assertEquals(n.createtime, ((TextView) detail.findViewById(R.id.dateTv)).getText().toString());
            waitFor("read " + n.title, () -> d.read.contains(n.id));
            click(detail.findViewById(R.id.back8));
            assertTrue(detail.isFinishing());
            list.resume();
            int at = pos;
            // the list reloads from its first page, its dot gone
            waitFor("reload", () -> row(rv, at).findViewById(R.id.dot).getVisibility() == View.GONE);
            settle();
            // The reload drops page 2, so the list is back to 10 rows.
            assertEquals(10, rows(rv));
        }
        click(list.get().findViewById(R.id.back8));
        // Restarting home queries again; the mark goes once every notice is read.
        home.restart().resume();
        waitFor("no unread mark", () -> mark.getVisibility() == View.GONE);
    }

    @Test
    public void feedbackIsSentAndListedInPages() {
        ActivityController<HomeBottomAct> home = home();
        click(home.get().findViewById(R.id.backTv));
        Activity form = next(home.get(), FallbackAct.class);
        // An empty form is refused by the screen itself, with a different message from the
        // backend's refusal of a blank text.
        click(form.findViewById(R.id.tjTv));
        waitForToast("请输入反馈意见");
        type(form.findViewById(R.id.backEt), "处方单打印太慢");
        click(form.findViewById(R.id.tjTv));
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // The new feedback is stored at index 0, ahead of the seeded one.
        State.Feedback kept = Backend.state().feedback.get(0);
        assertEquals("1", kept.doctor_id);
        assertEquals("处方单打印太慢", kept.content);

        synchronized (Backend.class) {
            // Ten more: with the new one and the seeded one, 12 in all, so page 1 shows 10 and
            // load more adds 2.
            for (int i = 0; i < 10; i++) {
                State.Feedback f = new State.Feedback();
                f.id = "95" + i;
                f.doctor_id = "1";
                f.content = "旧反馈" + i;
                f.re_content = "已回复" + i;
                f.createtime = "2024-01-01 08:00:00";
                Backend.state().feedback.add(f);
            }
        }
        click(home.get().findViewById(R.id.backTv));
        form = next(home.get(), FallbackAct.class);
        click(form.findViewById(R.id.rightTv));
        Activity listAct = next(form, FallbackListAct.class);
        RecyclerView rv = listAct.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> rows(rv) == 10);
        assertEquals("处方单打印太慢", text(rv, 0, R.id.contentTv));
        // The new feedback has no reply yet; row 1 is the seeded one, with its reply.
        assertEquals("", text(rv, 0, R.id.replyTv));
        assertEquals("感谢反馈，已优化视频线路。", text(rv, 1, R.id.replyTv));
        pullWhileDown(rv, false, "feedBack/index");
        pull(rv, false);
        waitFor("load more", () -> rows(rv) == 12);
        assertEquals("旧反馈9", text(rv, 11, R.id.contentTv));

        // declared in the manifest, reached from no screen: a bare screen
        Activity record = start(FallbackRecord.class);
        assertFalse(record.isFinishing());
        // The screen opens and stays, but its content view holds no child views.
        assertEquals(0, ((ViewGroup) record.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void walletShowsBalanceAndBillsInPages() {
        synchronized (Backend.class) {
            // Eight bills on top of the five seeded: 13 in all, so load more adds 3 rows.
            for (int i = 0; i < 8; i++) {
                Backend.state().bills.add(bill("旧收入" + i));
            }
        }
        ActivityController<HomeBottomAct> home = home();
        click(home.get().findViewById(R.id.walletTv));
        Activity wallet = next(home.get(), WalletAct.class);
        TextView balance = wallet.findViewById(R.id.moneyTv);
        waitFor("balance", () -> "1280.50".equals(balance.getText().toString()));

        click(wallet.findViewById(R.id.zdTv));
        Activity bills = next(wallet, BillAct.class);
        RecyclerView rv = bills.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> rows(rv) == 10);
        assertEquals("问诊收入", text(rv, 0, R.id.titleTv));
        assertEquals("100.00元", text(rv, 0, R.id.moneyTv));
        assertEquals("提现-支付宝", text(rv, 1, R.id.titleTv));
        assertEquals("-500.00元", text(rv, 1, R.id.moneyTv));
        // A withdrawal row shows a minus sign and this red text colour.
        assertEquals(0xFFF83A3A, ((TextView) row(rv, 1).findViewById(R.id.moneyTv)).getCurrentTextColor());

        pullWhileDown(rv, false, "walletJournalaccount/index");
        pull(rv, false);
        waitFor("load more", () -> rows(rv) == 13);
        assertEquals("旧收入7", text(rv, 12, R.id.titleTv));

        synchronized (Backend.class) {
            Backend.state().bills.add(0, bill("平台奖励"));
        }
        pull(rv, true);
        // The refresh goes back to a single page of 10 rows, with the newly added bill first.
        waitFor("refresh", () -> rows(rv) == 10 && "平台奖励".equals(text(rv, 0, R.id.titleTv)));
    }

    @Test
    public void withdrawalLowersTheBalance() {
        ActivityController<HomeBottomAct> home = home();
        click(home.get().findViewById(R.id.walletTv));
        Activity wallet = next(home.get(), WalletAct.class);
        TextView balance = wallet.findViewById(R.id.moneyTv);
        waitFor("balance", () -> "1280.50".equals(balance.getText().toString()));
        click(wallet.findViewById(R.id.txTv));
        Activity amount = next(wallet, WithdrawalAct.class);
        assertEquals("1280.50", ((TextView) amount.findViewById(R.id.moneyTv)).getText().toString());
        // Pairs of input and expected toast: empty and a lone dot give the same message, then
        // zero, then one cent over the balance of 1280.50.
        String[][] refused = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"0", "提现金额不能为0"}, {"1280.51", "提现金额不能超过最大金额!"}};
        for (String[] r : refused) {
            type(amount.findViewById(R.id.txEt), r[0]);
            click(amount.findViewById(R.id.txTv));
            waitForToast(r[1]);
        }
        type(amount.findViewById(R.id.txEt), "100");
        click(amount.findViewById(R.id.txTv));
        Activity method = next(amount, WithdrawalMethodAct.class);
        TextView fee = method.findViewById(R.id.txsxTv);
        waitFor("fee", () -> "本次提现将收手续费0.60元".equals(fee.getText().toString()));
        assertEquals("王建国", ((TextView) method.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(PHONE, ((TextView) method.findViewById(R.id.phoneTv)).getText().toString());

        View apply = method.findViewById(R.id.tjTv);
        // Alipay is the method chosen at first, so it is the account asked for.
        click(apply);
        waitForToast("请输入支付宝账号");
        // After choosing WeChat, the same button asks for that account instead.
        click(method.findViewById(R.id.qywxRl));
        click(apply);
        waitForToast("请输入微信账号");
        // Choosing the bank card shows its three fields.
        click(method.findViewById(R.id.yhcRl));
        assertEquals(View.VISIBLE, method.findViewById(R.id.yhcLL).getVisibility());
        String[][] card = {{"请输入银行卡号", "yhkhEt", "6222020200001234"}, {"请输入银行名称", "yhkNameEt", "工商银行"},
                {"请输入支行名称", "yhkzhEt", "朝阳支行"}};
        // Each click is refused for the first empty card field, which is then filled, so the
        // fourth click goes through.
        for (String[] c : card) {
            click(apply);
            waitForToast(c[0]);
            // The field's id is looked up from its resource name.
            type(method.findViewById(method.getResources().getIdentifier(c[1], "id", method.getPackageName())), c[2]);
        }
        click(apply);
        Activity result = next(method, WithdrawalResultAct.class);
        State.Doctor d = Backend.doctorByPhone(PHONE);
        // 1280.50 less exactly 100: the 0.60 fee shown is not taken from the balance.
        assertEquals("1180.50", d.balance);
        State.Bill bill = Backend.state().bills.get(0);
        // The new bill is first in the state, with direction 1 and the card details joined as its
        // account.
        assertEquals("提现-银行卡 1 100.00 6222020200001234 工商银行 朝阳支行",
                bill.type + " " + bill.direction + " " + bill.amount + " " + bill.account);

        click(result.findViewById(R.id.txTv));
        // The result screen's button finishes all four screens of the chain, not only itself.
        for (Activity a : new Activity[]{wallet, amount, method, result}) {
            assertTrue(a.getClass().getSimpleName(), a.isFinishing());
        }
        // Pausing and resuming home loads tab 4 again, so it shows the lowered balance.
        home.pause().resume();
        TextView tabBalance = home.get().findViewById(R.id.yeTv);
        waitFor("tab 4 balance", () -> "1180.50".equals(tabBalance.getText().toString()));
        assertEquals("600.00", ((TextView) home.get().findViewById(R.id.totalTv)).getText().toString());
    }

    /** Requests the stand-in refuses (blank feedback, more than the balance): its message shows, the screen and the input stay. */
    @Test
    public void refusalsShowTheMessageAndStay() {
        ActivityController<HomeBottomAct> home = home();
        click(home.get().findViewById(R.id.backTv));
        Activity form = next(home.get(), FallbackAct.class);
        // Spaces get past the screen's empty check (note the other message), so the backend is the
        // one that refuses.
        type(form.findViewById(R.id.backEt), "   ");
        click(form.findViewById(R.id.tjTv));
        waitForToast("请输入反馈内容");
        assertFalse(form.isFinishing());
        // Still only the seeded feedback.
        assertEquals(1, Backend.state().feedback.size());

        // 2000 is more than the balance of 1280.50; the method screen is started directly with
        // that amount.
        Intent i = new Intent(BaseApplication.instance, WithdrawalMethodAct.class).putExtra("money", 2000f);
        Activity method = start(WithdrawalMethodAct.class, i);
        type(method.findViewById(R.id.zhifubAccEt), "wang@example.com");
        click(method.findViewById(R.id.tjTv));
        waitForToast("余额不足");
        settle();
        // No result screen is started after the refusal.
        assertNull(Shadows.shadowOf(method).getNextStartedActivity());
        assertEquals("wang@example.com", ((TextView) method.findViewById(R.id.zhifubAccEt)).getText().toString());
        assertEquals("1280.50", Backend.doctorByPhone(PHONE).balance);
        // The five seeded bills, with none added.
        assertEquals(5, Backend.state().bills.size());
    }

    private static State.Bill bill(String type) {
        State.Bill b = new State.Bill();
        // Built from the type's hash code, which can be negative, so distinct types give distinct
        // ids only when their hash codes differ.
        b.id = "9" + type.hashCode();
        b.doctor_id = "1";
        b.type = type;
        b.direction = "0";
        b.amount = "10.00";
        b.createtime = "2024-01-01 08:00:00";
        return b;
    }

    private static State.Notice notice(String title) {
        for (State.Notice n : Backend.state().notices) {
            if (n.title.equals(title)) {
                return n;
            }
        }
        return null;
    }

    private static State.Notice notice(String id, String title) {
        State.Notice n = new State.Notice();
        n.id = id;
        n.doctor_id = "1";
        n.title = title;
        n.content = title + "的内容";
        n.avatar = "/static/notice.png";
        // The id's third character becomes the last digit of the day, so ids must be three
        // characters long; 903 gives day 03.
        n.createtime = "2024-01-0" + id.charAt(2) + " 08:00:00";
        return n;
    }

    /** Signs in, opens the home screen and its tab 4, and waits for the tab's data. */
    private ActivityController<HomeBottomAct> home() {
        signIn(PHONE);
        ActivityController<HomeBottomAct> c = Robolectric.buildActivity(HomeBottomAct.class).setup();
        // its permission request (an intent without a component) is not looked at here
        while (Shadows.shadowOf(c.get()).getNextStartedActivity() != null) {
            // Each call takes one started intent off the queue, so the loop stops once the queue
            // is empty.
            continue;
        }
        // llBottom4 is the fourth tab.
        click(c.get().findViewById(R.id.llBottom4));
        TextView name = c.get().findViewById(R.id.nameTv);
        waitFor("tab 4", () -> name.getText().length() > 0);
        // Waiting for pending requests lets each test start from a tab whose loads are done.
        waitForRequests();
        return c;
    }

    /** Like AppTest.next, but keeps the controller so the screen can be paused and resumed. */
    private static int rows(RecyclerView rv) {
        // Counts the adapter's items, including rows that are not laid out.
        return rv.getAdapter().getItemCount();
    }

    private static void layout(View v) {
        // Re-measures and lays the view out at its current size, so a scroll takes effect at once
        // instead of on the next frame.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static View row(RecyclerView rv, int position) {
        // Gives null for a position with no laid-out row; the scroll and layout below bring that
        // row on screen first.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.scrollToPosition(position);
            layout(rv);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h.itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Past the last row it gives null instead of throwing, so the waitFor conditions can stay
        // false until rows arrive.
        return position < rows(rv) ? ((TextView) row(rv, position).findViewById(id)).getText().toString() : null;
    }

    /** A pull while the stand-in's api is down: the failure shows, the pull ends, and the api is up again. */
    private static void pullWhileDown(RecyclerView rv, boolean down, String api) {
        synchronized (Backend.class) {
            // Calls to this api fail while its name is in DOWN; it is removed again once the
            // failure toast has shown.
            Backend.DOWN.add(api);
        }
        pull(rv, down);
        waitForToast("网络异常，请检查网络连接");
        synchronized (Backend.class) {
            Backend.DOWN.remove(api);
        }
    }

    /** Scrolls the list to its top (or end) and drags its refresh layout down (or up): a refresh (or load more). */
    private static void pull(RecyclerView rv, boolean down) {
        // The list is first put at the edge it cannot scroll past, so the drag goes to the refresh
        // layout instead of scrolling the list.
        rv.scrollToPosition(down ? 0 : rows(rv) - 1);
        layout(rv);
        // The refresh layout is taken to be the list's grandparent.
        View v = (View) rv.getParent().getParent();
        float dy = down ? 300 : -300;
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 60 pixels, 10 ms apart, reach 300 pixels, and the gesture is released
        // there at 60 ms.
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
