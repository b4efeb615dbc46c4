/*
 * Checks the purse screen: the user's header and VIP icons, a two-column grid of server prices
 * with the selected one highlighted, the pay buttons in unpaid, paid and no-price cases, the error
 * view with retry, and the VIP and detail links. open() signs in and waits for the prices and the
 * balance before any test touches the list. PaySdk.setPaid switches payments to succeed for one
 * test only.
 */
package com.gartatix.ml.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.billing.PaySdk;
import com.google.gson.JsonArray;
import com.gartatix.ml.AppTest;
import com.gartatix.ml.R;
import com.gartatix.ml.ui.activity.EnergyDetailedActivity;
import com.gartatix.ml.ui.activity.MyPurseActivity2;
import com.gartatix.ml.ui.activity.VipCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

public class MyPurseActivity2Test extends AppTest {

    /**
     * Signs in as userId and waits for the four server prices and a filled balance, then lays the
     * list out so tests can read item views by child index.
     */
    private Activity open(int userId) {
        signIn(userId);
        Activity activity = Robolectric.buildActivity(MyPurseActivity2.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_gold);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && !text(activity, R.id.tv_mygold).isEmpty());
        layout(rv);
        return activity;
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsUserPricesInTwoColumnsAndGold() {
        Activity activity = open(10002);
        assertEquals("我的钱包", text(activity, R.id.layout_topbar_tv_title));
        assertEquals("阿杰", text(activity, R.id.tv_name));
        assertEquals(R.mipmap.vip, image(activity, R.id.iv_vip));
        assertEquals(R.mipmap.vip_z_gray, image(activity, R.id.iv_ssvip));
        assertEquals(R.mipmap.ic_header, image(activity, R.id.civ_header));
        RecyclerView rv = activity.findViewById(R.id.rv_gold);
        assertEquals("300金币", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_gold)).getText());
        assertEquals("¥30", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_price)).getText());
        // Items 0 and 1 share a top edge while item 2 sits lower, so the prices run two per row.
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
        assertTrue(rv.getChildAt(2).getTop() > rv.getChildAt(1).getTop());
        assertEquals("0", text(activity, R.id.tv_mygold));
    }

    @Test
    public void tappingAPriceSelectsIt() {
        Activity activity = open(10001);
        RecyclerView rv = activity.findViewById(R.id.rv_gold);
        rv.getChildAt(2).performClick();
        // Laying out again makes the backgrounds read below the ones set after the selection.
        layout(rv);
        assertEquals(R.drawable.shape_corner5_solid_primary, shadowOf(rv.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_corner5_solid_graye5, shadowOf(rv.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void alipayPaysAtOnceAndWechatOffersTheChoiceUnpaid() {
        Activity activity = open(10001);
        ((RecyclerView) activity.findViewById(R.id.rv_gold)).getChildAt(1).performClick();
        click(activity, R.id.iv_ali);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().matches("支付宝未支付：订单10001-\\d+ ¥30"));
        click(activity, R.id.iv_wx);
        // iv_wx opens a choice dialog instead of paying; its tv_wx button is used in this round
        // and tv_ali in the next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("微信未支付"));
        // Clearing toasts keeps the next wait from passing on the earlier toast.
        ShadowToast.reset();
        click(activity, R.id.iv_wx);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ali).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付宝未支付"));
    }

    @Test
    public void paidCreditsTheGoldAndListsTheRecordFirst() {
        Activity activity = open(10001);
        // setPaid is a static switch on PaySdk, so the finally block turns it off again for later
        // tests.
        PaySdk.setPaid(true);
        try {
            // No price is tapped, so the item selected on load is charged; success must raise the
            // balance to 210 and list a +60 record first.
            click(activity, R.id.iv_ali);
            waitFor(() -> "210".equals(text(activity, R.id.tv_mygold)));
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            click(activity, R.id.layout_topbar_tv_right);
            // The records screen is built from the intent the detail button started.
            RecyclerView rv = Robolectric.buildActivity(EnergyDetailedActivity.class, started(activity)).setup().get().findViewById(R.id.rv_detailed);
            waitFor(() -> rv.getAdapter().getItemCount() == 3);
            layout(rv);
            assertEquals("+60", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_amount)).getText());
        } finally {
            PaySdk.setPaid(false);
        }
    }

    @Test
    public void failedPriceLoadShowsErrorWhoseRetryReloads() {
        Activity activity = Robolectric.buildActivity(MyPurseActivity2.class).setup().get();
        View empty = activity.findViewById(R.id.emptyLayout);
        // A click listener on the empty layout shows that the error view with retry is in place.
        waitFor(empty::hasOnClickListeners);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn(10001);
        empty.performClick();
        waitFor(() -> empty.getVisibility() == View.GONE);
    }

    @Test
    public void payButtonsDoNothingWithoutPrices() {
        // An empty goldPrices array gives a loaded list with no items, so the empty layout hides
        // yet neither pay button may open a dialog.
        AppServer.state().add("goldPrices", new JsonArray());
        signIn(10001);
        Activity activity = Robolectric.buildActivity(MyPurseActivity2.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.emptyLayout).getVisibility() == View.GONE);
        click(activity, R.id.iv_ali);
        click(activity, R.id.iv_wx);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipBadgeOpensVipCenter() {
        Activity activity = open(10001);
        click(activity, R.id.iv_vip);
        assertEquals(VipCenterActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void detailOpensGoldRecordsAndBackCloses() {
        Activity activity = open(10001);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_topbar_tv_right).getVisibility());
        click(activity, R.id.layout_topbar_tv_right);
        Intent intent = started(activity);
        assertEquals(EnergyDetailedActivity.class.getName(), intent.getComponent().getClassName());
        // Type 2 selects gold records; the beans screen passes 1 to the same activity.
        assertEquals(2, intent.getIntExtra("type", 0));
        click(activity, R.id.layout_topbar_iv_left);
        assertTrue(activity.isFinishing());
    }
}
