/*
 * Tests HzResultAct, where doctor 13800000001 writes the result of an order, together with the
 * screens it opens: the text-and-image editor ImgChooseAct, the prescription, check and lab-test
 * lists, the category search and PrescribingAct. Each test reaches the result screen through
 * openResult, fills it in and checks the order the backend stored; prescriptions, checks and lab
 * tests are kept under the others keys "1", "2" and "3". Child screens are picked up with next,
 * and back waits for a child to finish and passes its result code and intent to the parent.
 * RecyclerView rows are read through cell, which lays the list out on every poll.
 */
package com.landatec.dr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.activity.ImgChooseAct;
import com.landatec.dr.activity.order.HzResultAct;
import com.landatec.dr.activity.order.NewCategoryAct;
import com.landatec.dr.activity.order.OpenCFAct;
import com.landatec.dr.activity.order.OpenJCAct;
import com.landatec.dr.activity.order.OpenJYAct;
import com.landatec.dr.activity.order.OrderDetailAct;
import com.landatec.dr.activity.order.PrescribingAct;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.bean.po.OrderDetailBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result of an order written outside the room (HzResultAct and the screens it opens). */
public class ResultTest extends AppTest {

    @Test
    public void writeResult() {
        // Order 108 gets the diagnosis title; order 111 gets the consultation title instead.
        HzResultAct hz = openResult("108");
        assertEquals("编写诊断结果", text(hz, R.id.titleTv));
        assertEquals("李四", text(hz, R.id.nameTv));
        assertEquals("血压偏高", text(hz, R.id.descTv));
        assertEquals("头痛伴血压升高", text(hz, R.id.bsTv));
        assertEquals("高血压", text(hz, R.id.jwsTv));
        // row0 is the first row of images, shown for the order's single stored image.
        assertEquals(View.VISIBLE, hz.findViewById(R.id.row0).getVisibility());
        ViewGroup rows = hz.findViewById(R.id.tgjcLLContainer);
        assertEquals(1, rows.getChildCount());
        assertEquals("160/100mmHg", ((TextView) rows.getChildAt(0).findViewById(R.id.val1Tv)).getText().toString());
        // the saved prescription and check are marked, the lab tests are not
        assertEquals(View.VISIBLE, hz.findViewById(R.id.openProc1Iv).getVisibility());
        assertEquals(View.VISIBLE, hz.findViewById(R.id.openProc2Iv).getVisibility());
        assertEquals(View.GONE, hz.findViewById(R.id.openProc3Iv).getVisibility());
        assertEquals("原发性高血压2级", text(hz, R.id.zdResultEt));

        // bsTv, jwsTv and each exam row are edited in ImgChooseAct and take its text back through
        // back.
        edit(hz, hz.findViewById(R.id.bsTv), "头痛三天");
        edit(hz, hz.findViewById(R.id.jwsTv), "高血压十年");
        edit(hz, rows.getChildAt(0), "150/90mmHg");
        assertEquals("150/90mmHg", ((TextView) rows.getChildAt(0).findViewById(R.id.val1Tv)).getText().toString());

        type(hz.findViewById(R.id.zdResultEt), "高血压2级，控制欠佳");
        type(hz.findViewById(R.id.procAdviceEt), "两周后复诊");
        // Save sends the edited fields, and the screen finishes once 保存成功 is shown.
        click(hz.findViewById(R.id.saveResultTv));
        waitForToast("保存成功");
        assertTrue(hz.isFinishing());
        State.Order o = Backend.state().order("108");
        assertEquals("高血压2级，控制欠佳", o.resultnote);
        assertEquals("两周后复诊", o.remarknote);
        assertEquals("头痛三天", o.illness);
        assertEquals("高血压十年", o.formerly_illness);
        // Exam rows are saved as a JSON array of title and val pairs; the row keeps its title and
        // only its value changes.
        assertEquals("[{\"title\":\"血压\",\"val\":\"150/90mmHg\"}]", o.health);
        // The image list is sent unchanged when no image was edited.
        assertEquals(Arrays.asList("/static/case108a.png"), o.images);
    }

    @Test
    public void textAndImages() throws Exception {
        HzResultAct hz = openResult("108");
        // descTv opens the editor with the complaint text and the order's images.
        click(hz.findViewById(R.id.descTv));
        ImgChooseAct edit = next(hz, ImgChooseAct.class);
        assertEquals("血压偏高", text(edit, R.id.txtEt));
        type(edit.findViewById(R.id.txtEt), "血压偏高两周");
        assertEquals(2, count(edit, R.id.recyclerView)); // the image on the server and the add cell

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // from the gallery: the device answers with a file the run provides
        click(cell(edit, R.id.recyclerView, 1).findViewById(R.id.img_iv));
        click(latestDialog().findViewById(R.id.Album_button));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        assertEquals(3, count(edit, R.id.recyclerView));

        // from the camera: the device writes the photo where the intent asks
        click(cell(edit, R.id.recyclerView, 2).findViewById(R.id.img_iv));
        click(latestDialog().findViewById(R.id.camera_button));
        ShadowActivity.IntentForResult take = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        Uri output = take.intent.getParcelableExtra("output");
        assertEquals("/external/take.jpg", output.getPath()); // file_paths: external = the external storage root
        Files.copy(photo().toPath(), new File(Environment.getExternalStorageDirectory(), "take.jpg").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(take.intent, Activity.RESULT_OK, null);
        assertEquals(4, count(edit, R.id.recyclerView));

        // rightTv uploads the two local images behind a loading dialog and finishes the editor
        // when done.
        click(edit.findViewById(R.id.rightTv));
        Dialog loading = latestDialog();
        waitFor("editor to finish", edit::isFinishing);
        assertFalse("upload dialog dismissed", loading.isShowing());
        Intent result = shadowOf(edit).getResultIntent();
        List<String> imgs = result.getStringArrayListExtra("imgs");
        List<String> netImgs = result.getStringArrayListExtra("netImgs");
        // imgs keeps the server image first, as its relative path, with the two uploads after it.
        // The backend's file map equals exactly those two, so the existing image was not uploaded
        // again.
        assertEquals("/static/case108a.png", imgs.get(0));
        assertTrue(imgs.get(1), imgs.get(1).startsWith("/uploads/"));
        assertTrue(imgs.get(2), imgs.get(2).startsWith("/uploads/"));
        assertEquals(Backend.state().files.keySet(), new HashSet<>(imgs.subList(1, 3)));
        // netImgs holds the full url, which is the dr.domain property followed by the relative
        // path.
        assertEquals(System.getProperty("dr.domain") + imgs.get(2), netImgs.get(2));

        // The editor's result updates the complaint and fills the third image slot.
        back(hz, edit);
        assertEquals("血压偏高两周", text(hz, R.id.descTv));
        assertTrue("third image shown", hz.findViewById(R.id.img3Iv).hasOnClickListeners());
        click(hz.findViewById(R.id.saveResultTv));
        waitForToast("保存成功");
        State.Order o = Backend.state().order("108");
        // The complaint text is saved as relate, and the image list exactly as the editor returned
        // it.
        assertEquals("血压偏高两周", o.relate);
        assertEquals(imgs, o.images);
    }

    /** An upload that fails or is refused keeps the editor open and says why. */
    @Test
    public void failedUploadKeepsTheEditor() throws Exception {
        HzResultAct hz = openResult("108");
        click(hz.findViewById(R.id.descTv));
        ImgChooseAct edit = next(hz, ImgChooseAct.class);
        // Only WRITE_EXTERNAL_STORAGE is granted, and the gallery pick still goes through.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(cell(edit, R.id.recyclerView, 1).findViewById(R.id.img_iv));
        click(latestDialog().findViewById(R.id.Album_button));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        synchronized (Backend.class) {
            // With common/upload listed in Backend.DOWN, the toast expected is the app's
            // internetWrong text.
            Backend.DOWN.add("common/upload");
        }
        click(edit.findViewById(R.id.rightTv));
        Dialog loading = latestDialog();
        waitForToast(edit.getString(R.string.internetWrong));
        // After the failure, the loading dialog is hidden and the editor stays open for another
        // try.
        assertFalse(loading.isShowing() || edit.isFinishing());
        assertEquals(3, count(edit, R.id.recyclerView)); // both images and the add cell are kept

        // On the second try the emptied sessions make the server refuse, and the editor again
        // stays open with the dialog hidden.
        synchronized (Backend.class) {
            Backend.DOWN.clear();
            Backend.state().sessions.clear();
        }
        click(edit.findViewById(R.id.rightTv));
        waitForToast("登录已失效，请重新登录");
        assertFalse(latestDialog().isShowing() || edit.isFinishing());
    }

    /** The complaint editor opened again shows each image once, and the save stores each once. */
    @Test
    public void reopenedEditorShowsEachImageOnce() {
        HzResultAct hz = openResult("108");
        // After one edit has returned its images, reopening the editor must list the one image and
        // the add cell, with no duplicate.
        edit(hz, hz.findViewById(R.id.descTv), "血压偏高两周");
        click(hz.findViewById(R.id.descTv));
        ImgChooseAct again = next(hz, ImgChooseAct.class);
        assertEquals(2, count(again, R.id.recyclerView));
        click(again.findViewById(R.id.rightTv));
        back(hz, again);
        click(hz.findViewById(R.id.saveResultTv));
        waitForToast("保存成功");
        assertEquals(Arrays.asList("/static/case108a.png"), Backend.state().order("108").images);
    }

    @Test
    public void prescription() {
        HzResultAct hz = openResult("111");
        assertEquals("编写咨询结果", text(hz, R.id.titleTv));
        click(hz.findViewById(R.id.openProc1FL));
        OpenCFAct cf = next(hz, OpenCFAct.class);
        assertEquals("刘洋", text(cf, R.id.nameTv));
        Spinner frequency = cf.findViewById(R.id.countSpn);
        // The frequency spinner is filled by a request, and seven entries mean it has loaded.
        waitFor("frequencies", () -> frequency.getCount() == 7);

        pick(cf, "阿司", 0, "阿司匹林肠溶片");
        // The third frequency is saved as day_num 每日3次.
        frequency.setSelection(2);
        type(cf.findViewById(R.id.totalCountEt), "2");
        type(cf.findViewById(R.id.oneCountEt), "1");
        type(cf.findViewById(R.id.remarkEt), "饭后");
        click(cf.findViewById(R.id.addDrugFL));
        // The search also matches by code: D004 finds 美托洛尔片.
        pick(cf, "D004", 0, "美托洛尔片");
        type(cf.findViewById(R.id.totalCountEt), "1");
        type(cf.findViewById(R.id.oneCountEt), "1");
        click(cf.findViewById(R.id.addDrugFL));
        assertEquals(2, count(cf, R.id.recyclerViewCF));
        // Deleting row 1 drops the second drug, so only 阿司匹林肠溶片 with code D002 is saved.
        click(cell(cf, R.id.recyclerViewCF, 1).findViewById(R.id.delIv));
        assertEquals(1, count(cf, R.id.recyclerViewCF));

        submit(cf);
        String saved = Backend.state().order("111").others.get("1");
        assertTrue(saved, saved.contains("\"name\":\"阿司匹林肠溶片\"") && saved.contains("\"code\":\"D002\"")
                && saved.contains("\"day_num\":\"每日3次\"") && saved.contains("\"total_num\":\"2\"")
                && saved.contains("\"remark\":\"饭后\"") && !saved.contains("美托洛尔"));

        back(hz, cf);
        // Back on the result screen the order is reloaded. The test waits for the mark, then
        // drains pending requests before reopening.
        waitFor("reloaded order", () -> hz.findViewById(R.id.openProc1Iv).getVisibility() == View.VISIBLE);
        waitForRequests();
        click(hz.findViewById(R.id.openProc1FL));
        // With a saved prescription the list opens read-only: no submit button, no search field,
        // and the saved drug in the list.
        OpenCFAct readOnly = next(hz, OpenCFAct.class);
        assertEquals(View.GONE, readOnly.findViewById(R.id.submitTv).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.drugNameEt).getVisibility());
        assertEquals("阿司匹林肠溶片", ((TextView) cell(readOnly, R.id.recyclerViewCF, 0).findViewById(R.id.nameTv)).getText().toString());
    }

    /** A name edited after a pick no longer stands for the picked item: add asks for a pick. */
    @Test
    public void editedNameAfterAPickIsNotAdded() {
        HzResultAct hz = openResult("111");
        click(hz.findViewById(R.id.openProc1FL));
        OpenCFAct cf = next(hz, OpenCFAct.class);
        pick(cf, "阿司", 0, "阿司匹林肠溶片");
        type(cf.findViewById(R.id.drugNameEt), "美托洛尔片");
        type(cf.findViewById(R.id.totalCountEt), "1");
        type(cf.findViewById(R.id.oneCountEt), "1");
        click(cf.findViewById(R.id.addDrugFL));
        // The toast is read without waiting, so the refusal must come synchronously from the tap.
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(cf, R.id.recyclerViewCF));

        click(hz.findViewById(R.id.openProc2FL));
        OpenJCAct jc = next(hz, OpenJCAct.class);
        pick(jc, "心电", 0, "心电图");
        type(jc.findViewById(R.id.drugNameEt), "胸部CT");
        click(jc.findViewById(R.id.addDrugFL));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(jc, R.id.recyclerViewCF));
    }

    @Test
    public void checksAndLabTests() {
        HzResultAct hz = openResult("111");
        click(hz.findViewById(R.id.openProc2FL));
        OpenJCAct jc = next(hz, OpenJCAct.class);
        // Position 1 of the ultrasound results is 腹部B超. Deleting row 0 later removes it, leaving
        // 心电图 with code J001.
        pick(jc, "超声", 1, "腹部B超");
        click(jc.findViewById(R.id.addDrugFL));
        pick(jc, "心电", 0, "心电图");
        click(jc.findViewById(R.id.addDrugFL));
        click(cell(jc, R.id.recyclerViewCF, 0).findViewById(R.id.delIv));
        assertEquals(1, count(jc, R.id.recyclerViewCF));
        submit(jc);
        String checks = Backend.state().order("111").others.get("2");
        assertTrue(checks, checks.contains("\"project_name\":\"心电图\"") && checks.contains("\"project_code\":\"J001\"")
                && !checks.contains("腹部B超"));
        back(hz, jc);

        click(hz.findViewById(R.id.openProc3FL));
        OpenJYAct jy = next(hz, OpenJYAct.class);
        pick(jy, "血", 0, "血常规");
        click(jy.findViewById(R.id.addDrugFL));
        submit(jy);
        assertTrue(Backend.state().order("111").others.get("3").contains("\"project_name\":\"血常规\""));
        back(hz, jy);
        waitFor("lab tests marked", () -> hz.findViewById(R.id.openProc3Iv).getVisibility() == View.VISIBLE);
        waitForRequests();

        // A saved check list opens read-only and shows the saved item.
        click(hz.findViewById(R.id.openProc2FL));
        OpenJCAct readOnly = next(hz, OpenJCAct.class);
        assertEquals(View.GONE, readOnly.findViewById(R.id.submitTv).getVisibility());
        assertEquals("心电图", ((TextView) cell(readOnly, R.id.recyclerViewCF, 0).findViewById(R.id.nameTv)).getText().toString());
    }

    /**
     * The order is reloaded when a list is saved; the exam rows stay editable, and their edits and the complaint's
     * images, fewer than before, are sent.
     */
    @Test
    public void examRowsAfterAListIsSaved() {
        HzResultAct hz = openResult("108");
        // Two faked editor results, four images and then one. The second replaces the first, so
        // the second image row is hidden and the second slot loses its listener.
        images(hz, "/uploads/a.png", "/uploads/b.png", "/uploads/c.png", "/uploads/d.png");
        images(hz, "/uploads/a.png");
        assertEquals(View.GONE, hz.findViewById(R.id.row1).getVisibility());
        assertFalse(hz.findViewById(R.id.img2Iv).hasOnClickListeners());
        click(hz.findViewById(R.id.openProc3FL));
        OpenJYAct jy = next(hz, OpenJYAct.class);
        pick(jy, "血脂", 0, "血脂四项");
        click(jy.findViewById(R.id.addDrugFL));
        // Saving a lab list reloads the order. The exam edit made afterwards and the single image
        // must both reach the save.
        submit(jy);
        back(hz, jy);
        waitFor("lab tests marked", () -> hz.findViewById(R.id.openProc3Iv).getVisibility() == View.VISIBLE);
        waitForRequests();
        ViewGroup rows = hz.findViewById(R.id.tgjcLLContainer);
        edit(hz, rows.getChildAt(0), "140/90mmHg");
        click(hz.findViewById(R.id.saveResultTv));
        waitFor("saved", hz::isFinishing);
        assertEquals("[{\"title\":\"血压\",\"val\":\"140/90mmHg\"}]", Backend.state().order("108").health);
        assertEquals(Arrays.asList("/uploads/a.png"), Backend.state().order("108").images);
    }

    @Test
    public void newCategoryReturnsTheChoice() {
        HzResultAct hz = openResult("111");
        click(hz.findViewById(R.id.openProc2FL));
        OpenJCAct jc = next(hz, OpenJCAct.class);
        NewCategoryAct cat = category(jc, "2", "放射");
        // Submit with nothing selected keeps the screen open and shows 请选中.
        click(cat.findViewById(R.id.submitTv));
        assertEquals("请选中", ShadowToast.getTextOfLatestToast());
        assertFalse(cat.isFinishing());
        click(cell(cat, R.id.recyclerViewSearch, 1));
        click(cat.findViewById(R.id.submitTv));
        assertEquals(Activity.RESULT_OK, shadowOf(cat).getResultCode());
        // The choice comes back as a serializable CheckCateBean.Child under data, and back fills
        // it into the name field of the list screen.
        CheckCateBean.Child chosen = (CheckCateBean.Child) shadowOf(cat).getResultIntent().getSerializableExtra("data");
        assertEquals("头颅CT", chosen.getTitle());
        back(jc, cat);
        assertEquals("头颅CT", text(jc, R.id.drugNameEt));

        // type "1", as a prescription asks for it, lists the drugs by name and hands one back the same way
        NewCategoryAct drugs = category(jc, "1", "地平");
        // Type "1" with 地平 lists 硝苯地平缓释片 at row 0 and 氨氯地平片 at row 1, and row 1 is the one
        // returned.
        assertEquals("硝苯地平缓释片", ((TextView) cell(drugs, R.id.recyclerViewSearch, 0).findViewById(R.id.nameTv)).getText().toString());
        click(cell(drugs, R.id.recyclerViewSearch, 1));
        click(drugs.findViewById(R.id.submitTv));
        assertEquals("氨氯地平片", ((CheckCateBean.Child) shadowOf(drugs).getResultIntent().getSerializableExtra("data")).getTitle());
    }

    @Test
    public void prescribingShowsThePatient() {
        HzResultAct hz = openResult("108");
        // Started with the order bean that HzResultAct itself received as data.
        PrescribingAct.startActForResult(hz, (OrderDetailBean) hz.getIntent().getSerializableExtra("data"));
        PrescribingAct p = next(hz, PrescribingAct.class);
        assertEquals("李四", text(p, R.id.nameTv));
        assertFalse(text(p, R.id.sexTv).isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** Doctor 1 opens the order's detail and its result entry. */
    private static HzResultAct openResult(String orderId) {
        signIn("13800000001");
        OrderDetailAct detail = start(OrderDetailAct.class,
                new Intent(BaseApplication.instance, OrderDetailAct.class).putExtra("id", orderId));
        View entry = detail.findViewById(R.id.jzResultTv);
        // The result entry becomes visible only after the detail has loaded, so it is waited for
        // before the tap.
        waitFor("result entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        return next(detail, HzResultAct.class);
    }

    /** Opens NewCategoryAct of the type over the screen and searches; waits for the two results. */
    private static NewCategoryAct category(Activity from, String type, String keyword) {
        NewCategoryAct.startActForResult(from, type);
        NewCategoryAct cat = next(from, NewCategoryAct.class);
        type(cat.findViewById(R.id.searchEt), keyword);
        // Waits for exactly two results, so the keyword passed must match two items.
        waitFor("results", () -> count(cat, R.id.recyclerViewSearch) == 2);
        return cat;
    }

    /** Opens the text editor from the view, types the text and saves it back. */
    private static void edit(Activity from, View view, String text) {
        click(view);
        ImgChooseAct editor = next(from, ImgChooseAct.class);
        type(editor.findViewById(R.id.txtEt), text);
        // rightTv saves the text, and back then hands it to from.
        click(editor.findViewById(R.id.rightTv));
        back(from, editor);
    }

    /** Opens the complaint editor and hands back the images as it gives them once they are on the server. */
    private static void images(HzResultAct hz, String... paths) {
        // Only the start is taken from hz; the editor itself never runs. imgs holds the relative
        // paths, while netImgs and localImgs hold them behind dr.domain: /uploads/a.png becomes
        // dr.domain followed by /uploads/a.png.
        click(hz.findViewById(R.id.descTv));
        Intent request = started(hz, ImgChooseAct.class);
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(paths)), full = new ArrayList<>();
        for (String path : paths) full.add(System.getProperty("dr.domain") + path);
        shadowOf(hz).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("txt", "血压偏高")
                .putExtra("imgs", imgs).putExtra("netImgs", full).putExtra("localImgs", full));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the started screen finishes, then hands its result to the screen that started it. */
    private static void back(Activity from, Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        // The child's start intent identifies the request, which lets the shadow match it to the
        // request code. Idling then lets the parent handle the result.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits the list and confirms in the dialog; the screen closes when it is saved. */
    private static void submit(Activity a) {
        click(a.findViewById(R.id.submitTv));
        // Submit asks for confirmation in a dialog, and the screen finishes once the list is
        // saved.
        click(latestDialog().findViewById(R.id.tvConfirm));
        waitFor("saved", a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Types the keyword, waits for the results and picks the one at the position. */
    private static void pick(Activity a, String keyword, int position, String title) {
        type(a.findViewById(R.id.drugNameEt), keyword);
        View list = a.findViewById(R.id.recyclerViewSearch);
        // The list must be visible and hold more than position rows. The tapped row's title must
        // then appear in the name field.
        waitFor("results of " + keyword, () -> list.getVisibility() == View.VISIBLE && count(a, R.id.recyclerViewSearch) > position);
        View row = cell(a, R.id.recyclerViewSearch, position);
        assertEquals(title, ((TextView) row.findViewById(R.id.drugNameTv)).getText().toString());
        click(row);
        assertEquals(title, text(a, R.id.drugNameEt));
    }

    private static int count(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        // A list with no adapter yet counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View cell(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        waitFor("row " + position, () -> {
            // Measures and lays out the list on every poll, 1080 wide and at most 4000 high,
            // because view holders exist only for laid-out rows; a row below that height is never
            // found.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A small PNG the run provides as the device's photo. */
    private static File photo() throws Exception {
        // Created once under target and reused by later calls.
        File f = new File("target/ResultTest-photo.png");
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            image.setRGB(1, 1, 0x229F8E);
            ImageIO.write(image, "png", f);
        }
        return f;
    }
}
