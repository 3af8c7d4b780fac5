/*
 * Tests the address form under Robolectric by filling it through its views and checking toasts,
 * dialogs and the server's stored data. The static helpers open a form, read fields, pick the type
 * box and save. They take the wait as a parameter, so each test passes its own waitFor. The tests
 * cover creating, listing and reopening an address, editing an existing one, a failed load, a
 * missing type and a save the server refuses.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityAddressEditTest extends ShopCase {

    /**
     * An empty id opens a blank form with no "id" extra and no wait; any other id waits until the
     * loaded name fills et_name.
     */
    static ActivityAddressEdit open(Consumer<BooleanSupplier> wait, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityAddressEdit.class);
        if (!id.isEmpty()) {
            i.putExtra("id", id);
        }
        ActivityAddressEdit e = Robolectric.buildActivity(ActivityAddressEdit.class, i).setup().get();
        if (!id.isEmpty()) {
            wait.accept(() -> text(e, R.id.et_name).length() > 0);
        }
        return e;
    }

    static String text(ActivityAddressEdit e, int id) {
        return ((TextView) e.findViewById(id)).getText().toString();
    }

    static CheckBox box(ActivityAddressEdit e, String type) {
        // Type "1" selects checkbox1 and any other value selects checkbox2; the tests use "0" for
        // the second box.
        return e.findViewById(type.equals("1") ? R.id.checkbox1 : R.id.checkbox2);
    }

    /** Fills the form through the screen, saves, and waits for the server's answer. */
    static ActivityAddressEdit save(Consumer<BooleanSupplier> wait, ActivityAddressEdit e, String name, String phone, String type) {
        ((TextView) e.findViewById(R.id.et_name)).setText(name);
        ((TextView) e.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) e.findViewById(R.id.et_address_detail)).setText("递铺街道胜利路9号");
        // Clicks only a box that is unchecked, because clicking a checked CheckBox would clear it.
        if (!box(e, type).isChecked()) {
            box(e, type).performClick();
        }
        e.findViewById(R.id.btn).performClick();
        // Assumes the save opened a dialog; that dialog closing marks the server's answer.
        wait.accept(() -> !ShadowDialog.getLatestDialog().isShowing());
        return e;
    }

    @Test
    public void createOneAndSeeItListed() throws Exception {
        ActivityAddressEdit e = open(this::waitFor, "");
        e.findViewById(R.id.et_provice).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel.isShowing());
        // Confirming the wheel as it opened fills in 浙江省杭州市上城区 as the province, city and district.
        ActivityOrderTest.dialogTap("确定");
        assertFalse(wheel.isShowing());
        assertEquals("浙江省杭州市上城区", text(e, R.id.et_provice));
        save(this::waitFor, e, "周八", "13800000007", "0");
        assertEquals("添加成功", toast());
        assertTrue(e.isFinishing());
        // Index 2 is the third stored address, the one just added, and its three region ids are
        // checked together.
        JSONObject added = get("apps/Address/index?").getJSONObject("list").getJSONArray("address_list").getJSONObject(2);
        assertEquals("330000 330100 330102", added.getString("provinceid") + " "
                + added.getString("cityid") + " " + added.getString("countryid"));
        // back in the list it shows, and its edit link opens it in the form with its type
        ActivityAddress list = ActivityAddressTest.open(null).get();
        RecyclerView rv = ActivityAddressTest.rows(this::waitFor, list, 3);
        assertEquals("周八    13800000007", ((TextView) ActivityAddressTest.row(rv, 2, R.id.e_name)).getText().toString());
        ActivityAddressTest.row(rv, 2, R.id.e_edit).performClick();
        // The edit link starts the form through an Intent, which is replayed here to open it.
        Intent edit = shadowOf(list).getNextStartedActivity();
        ActivityAddressEdit f = Robolectric.buildActivity(ActivityAddressEdit.class, edit).setup().get();
        waitFor(() -> text(f, R.id.et_name).equals("周八"));
        assertTrue(box(f, "0").isChecked());
    }

    @Test
    public void editLoadsTheAddressAndTheBoxesActAsAPair() {
        ActivityAddressEdit e = open(this::waitFor, "2");
        assertEquals("李小宝", text(e, R.id.et_name));
        assertEquals("330523201501010011", text(e, R.id.et_IDcard));
        assertTrue(box(e, "1").isChecked());
        // Checking the second box clears the first, so the two act as a single choice.
        box(e, "0").performClick();
        assertFalse(box(e, "1").isChecked());
        e.findViewById(R.id.btn).performClick();
        waitFor(() -> e.isFinishing());
        assertEquals("修改成功", toast());
        // Reopening address 2 shows that the changed type was saved.
        assertTrue(box(open(this::waitFor, "2"), "0").isChecked());
    }

    @Test
    public void aFailedLoadEndsTheLoadingAndSaysSo() {
        // Points the shop.server property at loopback port 1, so the load of address 2 gets no
        // answer.
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        Robolectric.buildActivity(ActivityAddressEdit.class, new Intent(app(), ActivityAddressEdit.class).putExtra("id", "2")).setup();
        waitFor(() -> toast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noTypeIsStoppedAndARefusedSaveStays() {
        ActivityAddressEdit e = open(this::waitFor, "");
        ((TextView) e.findViewById(R.id.et_name)).setText("吴九");
        // With no type chosen, the save stops at a toast before any dialog appears.
        e.findViewById(R.id.btn).performClick();
        assertEquals("请选择儿童或是成人", toast());
        assertNull(ShadowDialog.getLatestDialog());
        // a phone the server refuses: its hint shows and the form stays
        save(this::waitFor, e, "吴九", "12345", "1");
        assertEquals("请填写正确的手机号", toast());
        assertFalse(e.isFinishing());
        assertEquals("吴九", text(e, R.id.et_name));
    }
}
