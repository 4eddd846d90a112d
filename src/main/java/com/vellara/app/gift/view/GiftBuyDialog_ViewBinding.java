/*
 * Binds GiftBuyDialog to its layout by storing four views in the dialog's fields. It also routes
 * clicks on the minus, add and buy controls to onMinusNumber, onAddNumber and onBuyGift through
 * debounced listeners. The constructor wires everything, and unbind clears fields and listeners
 * exactly once.
 */
package com.vellara.app.gift.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class GiftBuyDialog_ViewBinding implements Unbinder {
  private GiftBuyDialog target;

  /**
   * The three control views are held only so unbind can remove their listeners; the dialog itself
   * has no fields for them.
   */
  private View viewMinus;

  private View viewAdd;

  private View viewBuy;

  public GiftBuyDialog_ViewBinding(final GiftBuyDialog target, View source) {
    this.target = target;

    View view;
    target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
    target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'mGiftIv'", ImageView.class);
    target.mBuyNumberEt = Utils.findRequiredViewAsType(source, R.id.gift_buy_number_et, "field 'mBuyNumberEt'", EditText.class);
    target.mBuyMoneyTv = Utils.findRequiredViewAsType(source, R.id.gift_money_tv, "field 'mBuyMoneyTv'", TextView.class);
    // Click-only bindings need no field, so the view is located but not cast.
    view = Utils.findRequiredView(source, R.id.gift_buy_minus_iv, "method 'onMinusNumber'");
    viewMinus = view;
    // The debounced listener ignores rapid repeat taps, which keeps a double tap from stepping the
    // count twice or buying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_buy_add_iv, "method 'onAddNumber'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_buy_btn, "method 'onBuyGift'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyGift();
      }
    });
  }

  @Override
  public void unbind() {
    GiftBuyDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftNameTv = null;
    target.mGiftIv = null;
    target.mBuyNumberEt = null;
    target.mBuyMoneyTv = null;

    // Listeners are dropped before the references so the views stop calling into a dialog that may
    // be gone.
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
