/*
 * Tests the delivery-address screens against the server's address state: adding an address through
 * the region picker, editing, switching the default, deleting, form validation, and choosing an
 * address for an order. The picker is driven as a user would drive it. The test taps the region
 * field until the picker dialog shows, drags each WheelView with synthetic touch events, and
 * presses the confirm text. Assertions read the address JsonObjects straight from the server
 * store, and one test keeps a reference across later screens, relying on the server updating that
 * object in place.
 */
package com.melsaren.core.comc.user.adress;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaren.core.JobTest;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.AddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.AddressRoutes;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

/** Delivery addresses. */
public class AddressJobsTest extends JobTest {

    private List<JsonObject> addresses(User user) {
        return server.store().state(AddressRoutes.State.class).of(user);
    }

    /** Turns a picker wheel down by some items, as a finger drags it. */
    private static void drag(WheelView wheel, int items) {
        // One item is taken as a fifth of the wheel's height. For a 500-pixel wheel and items 2,
        // the finger goes down at y 400, moves to 300 and then 200, and lifts at 200.
        float step = wheel.getHeight() / 5f;
        // All events share time 0; only the y coordinate changes between them.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 400, 0));
        for (int i = 1; i <= items; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400 - i * step, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400 - items * step, 0));
    }

    private static void pickRegion(AddAddressActivity form, int... turns) {
        // The picker opens once the region file is read (on another thread); another dialog may show until then.
        List<WheelView> wheels = new ArrayList<>();
        // Each poll taps again and searches the newest showing dialog; wheels stays empty until
        // that dialog is the picker.
        waitFor(() -> {
            tap(form.findViewById(R.id.tv_choose_adress));
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()) collect(latest.getWindow().getDecorView(), wheels);
            return !wheels.isEmpty();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // drag takes its step from the wheel height, which is zero until the dialog has been laid
        // out.
        waitFor(() -> picker.getWindow().getDecorView().getHeight() > 0);
        // turns[i] goes to the i-th wheel in view order; with no turns, the picker's initial
        // selection is confirmed unchanged.
        for (int i = 0; i < turns.length; i++) drag(wheels.get(i), turns[i]);
        click(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first walk that adds every WheelView in the tree to wheels, in child order.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) wheels.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /**
     * Fills name, phone and detail and then submits; a refused form leaves the activity open for
     * another fill.
     */
    private static void fill(AddAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_adress)).setText(detail);
        pause();
        tap(form.findViewById(R.id.bt_creat));
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        User user = loggedIn("13800001101");
        AddressManageActivity manage = fromMine(R.id.tv_address, AddressManageActivity.class);
        // A new user has no addresses, so the empty view shows and is tapped to add one.
        waitFor(() -> manage.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        tap(manage.findViewById(R.id.ll_empty));
        AddAddressActivity add = next(manage, AddAddressActivity.class);
        // Turning the three wheels by 22, 0 and 4 items selects the region asserted next.
        pickRegion(add, 22, 0, 4);
        assertEquals("四川省成都市武侯区", ((TextView) add.findViewById(R.id.tv_choose_adress)).getText().toString());
        fill(add, "张三", "13900001111", "科技园1号");
        waitFor(add::isFinishing);
        assertTrue(showedToast("地址添加成功"));
        JsonObject first = addresses(user).get(0);
        assertEquals("510107", first.get("area_code").getAsString());
        // The first address becomes the default even though the switch was never tapped.
        assertTrue(first.get("default").getAsBoolean());

        AddressManageActivity list = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        tap(rowOf(list, R.id.swipe_address, 0).findViewById(R.id.img_edit));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        fill(edit, "张三", "13900001111", "科技园2号");
        waitFor(edit::isFinishing);
        // first was fetched before the edit and is read again afterwards, so these checks see the
        // server changing that object; the region and the default flag survive the edit.
        assertEquals("科技园2号", first.get("detail").getAsString());
        assertEquals("四川省", first.get("province").getAsString());
        assertTrue(first.get("default").getAsBoolean());

        AddAddressActivity add2 = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        pickRegion(add2, 2);
        // Turning on the default switch for the second address moves the default away from the
        // first.
        tap(add2.findViewById(R.id.swich_default));
        fill(add2, "李四", "13900002222", "人民路3号");
        waitFor(() -> addresses(user).size() == 2);
        assertFalse(first.get("default").getAsBoolean());
        assertTrue(addresses(user).get(1).get("default").getAsBoolean());
        AddressManageActivity manage2 = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        // Setting the first row as default swaps the two flags back.
        click(rowOf(manage2, R.id.swipe_address, 0), "设为默认");
        waitFor(() -> showedToast("设置成功"));
        assertTrue(first.get("default").getAsBoolean());
        assertFalse(addresses(user).get(1).get("default").getAsBoolean());

        // Deleting the first row and confirming the dialog leaves only the second address.
        click(rowOf(manage2, R.id.swipe_address, 0), "删除");
        confirm();
        waitFor(() -> showedToast("地址删除成功"));
        assertEquals("李四", addresses(user).get(0).get("name").getAsString());
        assertEquals(1, addresses(user).size());
    }

    @Test
    public void anIncompleteFormIsRefused() {
        User user = loggedIn("13800001102");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The form checks the name, then the phone (ten digits are refused), then the region, then
        // the detail (a lone space counts as empty); each call fixes one more field to reach the
        // next check.
        fill(add, "", "13900001111", "科技园1号");
        assertTrue(showedToast("请输入收货人姓名"));
        fill(add, "张三", "1390000111", "科技园1号");
        assertTrue(showedToast("请输入正确的电话号码"));
        fill(add, "张三", "13900001111", "科技园1号");
        assertTrue(showedToast("请选择区域"));
        pickRegion(add);
        fill(add, "张三", "13900001111", " ");
        assertTrue(showedToast("请输入详细地址"));
        // None of the refused submissions reached the server.
        assertTrue(addresses(user).isEmpty());
    }

    @Test
    public void picksAnAddressForAnOrder() {
        User user = loggedIn("13800001103");
        // Two addresses are put straight into the store, each with its own id from nextId and the
        // user's id.
        for (String name : new String[]{"张三", "李四"}) {
            JsonObject address = JsonParser.parseString("{\"phone\":\"13900001111\",\"area\":\"上海市上海市黄浦区\",\"detail\":\"黄浦2号\"}")
                    .getAsJsonObject();
            address.addProperty("id", server.store().nextId());
            address.addProperty("user_id", user.id);
            address.addProperty("name", name);
            server.store().state(AddressRoutes.State.class).all.add(address);
        }

        // The first address is passed in as the current choice together with isSelect, the mode in
        // which tapping a row returns that row.
        AddressBean current = new Gson().fromJson(addresses(user).get(0), AddressBean.class);
        Intent intent = new Intent(RuntimeEnvironment.application, AddressManageActivity.class)
                .putExtra("isSelect", true).putExtra("addressBean", current);
        AddressManageActivity select = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        // Tapping the second row's name-and-phone text picks it; the activity finishes with result
        // code 1000 and the chosen AddressBean in its result intent.
        click(rowOf(select, R.id.swipe_address, 1), "李四      13900001111");
        assertTrue(select.isFinishing());
        assertEquals(1000, shadowOf(select).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(select).getResultIntent().getSerializableExtra("addressBean");
        assertEquals("李四", picked.getName());
    }
}
