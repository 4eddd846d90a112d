/*
 * Runs the same gift flow as the followed-list test, but the recipient is found by typing the
 * friend's account id into etSearch and firing the search editor action. Two logins leave the
 * second account as the giver, and its gold is read before the page is built. The goods travel in
 * the intent as a nano-proto byte array, with store type, prop flag and count. Once the confirm
 * dialog's submit shows the success toast, the giver's gold must be down by the item's price.
 */
package com.vellara.app.user.ui.present;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.StoreProto;

/**
 * The present page's search: a user found by id is given the item, paid from
 * the giver's gold.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresentActivityTest extends UserPagesTest {

    @Test
    public void aUserFoundByIdIsPresentedTheItem() {
        long friend = loginAs("13700137065");
        // This later login makes this account the giver and the session owner.
        long me = loginAs("13700137066");
        long gold = server.gold(me);

        StoreProto.StoreGoods goods = new StoreProto.StoreGoods();
        goods.id = 3001;
        goods.name = "头像框1";
        goods.priceType = 1;
        goods.diamondPrice = 300;
        goods.duration = 7;
        goods.unit = 1;
        Intent intent = new Intent().putExtra("dressStoreType", 3).putExtra("isProp", false)
                .putExtra("DressStoreData", MessageNano.toByteArray(goods)).putExtra("dressStoreNum", 1);
        SearchPresentActivity page = Robolectric.buildActivity(SearchPresentActivity.class, intent).setup().get();

        EditText search = page.findViewById(R.id.etSearch);
        // The search text is the numeric account id that the first login returned.
        search.setText(String.valueOf(friend));
        // Fires the search the way the keyboard's search key would, with IME_ACTION_SEARCH.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = page.findViewById(R.id.layoutRecycler);
        // Exactly one row, the user with that id; the adapter is read without a null check, so it
        // must already be set once the page is built.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A fixed measure and layout create the view holder for position 0, which the next line
        // clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPresent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.vellara.app.R.id.tv_submit).performClick();
        waitUntil(() -> "赠送成功！".equals(toastText()));
        // The price of 300 set on the goods is what must leave the giver's gold.
        assertEquals(gold - 300, server.gold(me));
    }
}
