/*
 * Renders one selectable price row for an order form and keeps its item count in step with an
 * OrderDispatchState. bind stores the panel state, the previous state and this row's state, shows
 * the chosen price, and shows the count stepper only when the row is dispatching. Plus and minus
 * taps, typing in the count field, and leaving that field empty each write the new count through
 * setDispatchType and report the row to the click listener. Taps report with true; typed or
 * focus-driven edits report with false. Tapping the row moves the dispatching flag from the
 * previous state to this one.
 */
package com.vellara.app.order.ui.order.coupon;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.ext.StringResKt;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderDispatchState;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.order.makeorder.SkillPriceAdapter;
import com.vellara.app.utils.KeyboardUtils;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import java.util.HashMap;

/**
 * Acts as its own TextWatcher and focus listener for the count field. The same instance is removed
 * and re-added around every programmatic text change so that afterTextChanged does not react to
 * it.
 */
public final class PriceItemView extends FrameLayout implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Lazily created map from view id to the view found for it, filled only by findViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * Receives the row's state after each change. When it is null, changes are stored in the state
     * without any report.
     */
    private SkillPriceAdapter.OnSkillPriceClickListener onItemClickListener;
    /**
     * Previous state passed to bind. Stepper taps do nothing while it is null, and a row tap
     * clears its dispatching flag.
     */
    private OrderDispatchState previousPrice;
    /**
     * This row's state. Its dispatch type is read and written as the item count, and its
     * dispatching flag drives the checkbox and the stepper visibility.
     */
    private OrderDispatchState priceBean;
    /**
     * When true, bind shows the type-2 price entry; otherwise it shows the last entry of any other
     * type.
     */
    private boolean showAltPrice;
    /**
     * Panel state whose skill info supplies maxOrderCount. When it or its skill info is null, the
     * maximum is treated as 0.
     */
    private OrderPanelState skill;

    /**
     * Returns the listener that row changes are reported to, or null if none has been set.
     */
    public final SkillPriceAdapter.OnSkillPriceClickListener getMOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setMOnItemClickListener(SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener) {
        this.onItemClickListener = onSkillPriceClickListener;
    }

    /**
     * Delegates with no attribute set, and then style 0, through the two-argument constructor.
     */
    public PriceItemView(Context context) {
        this(context, null);
    }

    public PriceItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates the row layout into this view before calling setupListeners, because the listeners
     * attach to children that exist only after inflation.
     */
    public PriceItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Kotlin's parameter check throws if context is null, before any layout is inflated.
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.make_order_price_item, (ViewGroup) this, true);
        setupListeners();
    }

    /**
     * Wires the plus, minus and row-tap handlers and the focus listener. It runs once from the
     * constructor, so later binds only change the fields these handlers read.
     */
    private final void setupListeners() {
        ((ImageView) findViewCached(R.id.ivIncrease)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus works only after bind has supplied both a previous state and a panel state.
                if (previousPrice != null && skill != null) {
                    OrderPanelState orderPanelState = skill;
                    // A dismissed panel state blocks any increase and shows a toast instead.
                    if (orderPanelState != null && orderPanelState.isDismissed()) {
                        ToastUtil.show(getContext().getString(com.vellara.skin.R.string.order_new_only_one));
                        return;
                    }
                    OrderPanelState orderPanelState2 = skill;
                    proto.api.order.SkillInfo skillInfo;
                    int maxCount;
                    // Without skill info the maximum is 0, so every increase is refused with the
                    // maximum toast.
                    if (orderPanelState2 != null && (skillInfo = orderPanelState2.getSkillInfo()) != null) {
                        maxCount = skillInfo.maxOrderCount;
                    } else {
                        maxCount = 0;
                    }
                    EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
                    String countText = editText.getText().toString();
                    // Empty text counts as 0, so the first tap gives 1. With maxOrderCount 5, text
                    // "4" becomes 5 and is applied, while text "5" becomes 6 and only shows the
                    // toast.
                    int count = (TextUtils.isEmpty(countText) ? 0 : Integer.parseInt(countText)) + 1;
                    if (count <= maxCount) {
                        OrderDispatchState orderDispatchState = priceBean;
                        if (orderDispatchState != null) {
                            orderDispatchState.setDispatchType(count);
                        }
                        EditText editText2 = (EditText) findViewCached(R.id.tvSkillCount);
                        OrderDispatchState orderDispatchState2 = priceBean;
                        // The watcher is still attached here, so this setText also runs
                        // afterTextChanged. That sets the same count again and reports it with
                        // false, before the report with true below.
                        editText2.setText(String.valueOf(orderDispatchState2 != null ? Integer.valueOf(orderDispatchState2.getDispatchType()) : null));
                        SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener = getMOnItemClickListener();
                        if (onSkillPriceClickListener != null) {
                            OrderDispatchState orderDispatchState3 = priceBean;
                            if (orderDispatchState3 == null) {
                                // Throws NullPointerException if a listener is set while the row
                                // state is null.
                                Intrinsics.throwNpe();
                            }
                            onSkillPriceClickListener.onItemClick(orderDispatchState3, true);
                        }
                        KeyboardUtils.Companion keyboardUtils = KeyboardUtils.Companion;
                        EditText editText3 = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText3, "tvSkillCount");
                        EditText editText4 = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText4, "tvSkillCount");
                        Context context = editText4.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "tvSkillCount.context");
                        // Closes the keyboard that the count field may have opened, after the new
                        // count is applied and reported.
                        keyboardUtils.hideSoftInput(editText3, context);
                    } else {
                        // The toast message is formatted with the maximum count, so the user sees
                        // the limit that was hit.
                        ToastUtil.show(StringResKt.getResString(Integer.valueOf(com.vellara.skin.R.string.max_order_count), Integer.valueOf(maxCount)));
                    }
                }
            }
        });
        ((ImageView) findViewCached(R.id.ivReduce)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus is gated only on the previous state; it checks neither the panel state nor
                // the maximum.
                if (previousPrice != null) {
                    EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
                    String countText = editText.getText().toString();
                    int count;
                    if (TextUtils.isEmpty(countText)) {
                        count = 0;
                    } else {
                        count = Integer.parseInt(countText);
                    }
                    // The count never goes below one.
                    if (--count > 0) {
                        OrderDispatchState orderDispatchState = priceBean;
                        if (orderDispatchState != null) {
                            orderDispatchState.setDispatchType(count);
                        }
                        EditText editText2 = (EditText) findViewCached(R.id.tvSkillCount);
                        OrderDispatchState orderDispatchState2 = priceBean;
                        // The watcher is still attached, so when a panel state is set this setText
                        // also runs afterTextChanged. That checks the new count against the
                        // maximum and reports with false before the true report below.
                        editText2.setText(String.valueOf(orderDispatchState2 != null ? Integer.valueOf(orderDispatchState2.getDispatchType()) : null));
                        SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener = getMOnItemClickListener();
                        if (onSkillPriceClickListener != null) {
                            OrderDispatchState orderDispatchState3 = priceBean;
                            if (orderDispatchState3 == null) {
                                Intrinsics.throwNpe();
                            }
                            onSkillPriceClickListener.onItemClick(orderDispatchState3, true);
                        }
                        KeyboardUtils.Companion keyboardUtils = KeyboardUtils.Companion;
                        EditText editText3 = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText3, "tvSkillCount");
                        EditText editText4 = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText4, "tvSkillCount");
                        Context context = editText4.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "tvSkillCount.context");
                        keyboardUtils.hideSoftInput(editText3, context);
                    }
                }
            }
        });
        ((ConstraintLayout) findViewCached(R.id.ctlPriceContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap needs a bound state. Tapping a row that is already dispatching does
                // nothing.
                if (priceBean != null) {
                    OrderDispatchState orderDispatchState = priceBean;
                    if (orderDispatchState == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!orderDispatchState.isDispatching()) {
                        OrderDispatchState orderDispatchState2 = previousPrice;
                        if (orderDispatchState2 != null) {
                            // Clears the flag on the previous state before setting it on this one,
                            // so one tap leaves only this row flagged among the two.
                            orderDispatchState2.setDispatching(false);
                        }
                        OrderDispatchState orderDispatchState3 = priceBean;
                        if (orderDispatchState3 == null) {
                            Intrinsics.throwNpe();
                        }
                        // Only the flags change here. The checkbox and the stepper visibility of
                        // affected rows change only when bind runs for them again.
                        orderDispatchState3.setDispatching(true);
                        SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener = getMOnItemClickListener();
                        if (onSkillPriceClickListener != null) {
                            OrderDispatchState orderDispatchState4 = priceBean;
                            if (orderDispatchState4 == null) {
                                Intrinsics.throwNpe();
                            }
                            onSkillPriceClickListener.onItemClick(orderDispatchState4, true);
                        }
                        KeyboardUtils.Companion keyboardUtils = KeyboardUtils.Companion;
                        EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
                        EditText editText2 = (EditText) findViewCached(R.id.tvSkillCount);
                        Intrinsics.checkExpressionValueIsNotNull(editText2, "tvSkillCount");
                        Context context = editText2.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "tvSkillCount.context");
                        keyboardUtils.hideSoftInput(editText, context);
                    }
                }
            }
        });
        // The count field's focus changes go to this view. Its text watcher is attached in bind,
        // not here.
        EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
        Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
        editText.setOnFocusChangeListener(this);
    }

    /**
     * Stores the three states and the price mode, then refreshes the count text, checkbox, stepper
     * visibility and price text. The panel and previous states may be null. The row state may not:
     * Kotlin's check throws if it is null.
     */
    public final void bind(OrderPanelState orderPanelState, OrderDispatchState orderDispatchState, OrderDispatchState orderDispatchState2, boolean showAltPrice) {
        Intrinsics.checkParameterIsNotNull(orderDispatchState2, "priceBean");
        // Checks that the plus button is present in the inflated layout; when it is missing, bind
        // changes nothing, not even the stored fields.
        if (((ImageView) findViewCached(R.id.ivIncrease)) != null) {
            this.previousPrice = orderDispatchState;
            this.skill = orderPanelState;
            this.priceBean = orderDispatchState2;
            this.showAltPrice = showAltPrice;
            CommentProtos.GoldReward goldReward = null;
            CommentProtos.GoldReward goldReward2 = null;
            // Entries of type 2 hold the alternate price; the last entry of each kind wins.
            for (CommentProtos.GoldReward value : orderDispatchState2.getDispatchInfo().prices) {
                // With entries of types 1, 2 and 3 in that order, the type-2 entry becomes the
                // alternate price and the type-3 entry the normal one.
                if (value.type == 2) {
                    goldReward2 = value;
                } else {
                    goldReward = value;
                }
            }
            ((EditText) findViewCached(R.id.tvSkillCount)).removeTextChangedListener(this);
            ((EditText) findViewCached(R.id.tvSkillCount)).setText("");
            ((EditText) findViewCached(R.id.tvSkillCount)).append(String.valueOf(orderDispatchState2.getDispatchType()));
            ((EditText) findViewCached(R.id.tvSkillCount)).addTextChangedListener(this);
            // Because the count text was rewritten with the watcher detached, rebinding neither
            // writes the state nor calls the listener. The checkbox then mirrors the dispatching
            // flag.
            CheckBox checkBox = (CheckBox) findViewCached(R.id.cbSkillPrice);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "cbSkillPrice");
            checkBox.setChecked(orderDispatchState2.isDispatching());
            // The stepper and count field are shown only on the row that is dispatching.
            if (orderDispatchState2.isDispatching()) {
                ImageView imageView = (ImageView) findViewCached(R.id.ivIncrease);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "ivIncrease");
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = (ImageView) findViewCached(R.id.ivReduce);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivReduce");
                imageView2.setVisibility(View.VISIBLE);
                EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
                Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
                editText.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView3 = (ImageView) findViewCached(R.id.ivIncrease);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "ivIncrease");
                imageView3.setVisibility(View.GONE);
                ImageView imageView4 = (ImageView) findViewCached(R.id.ivReduce);
                Intrinsics.checkExpressionValueIsNotNull(imageView4, "ivReduce");
                imageView4.setVisibility(View.GONE);
                EditText editText2 = (EditText) findViewCached(R.id.tvSkillCount);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "tvSkillCount");
                editText2.setVisibility(View.GONE);
            }
            // If the chosen kind of price has no entry, tvPrice keeps the text it already had,
            // which may come from an earlier bind of this same view.
            if (this.showAltPrice) {
                if (goldReward2 != null) {
                    TextView textView = (TextView) findViewCached(R.id.tvPrice);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvPrice");
                    // The price text is formatted from the entry's amount and the unit held in the
                    // state's dispatch info.
                    textView.setText(getContext().getString(com.vellara.skin.R.string.order_make_price_item1, new Object[]{String.valueOf(goldReward2.amount), orderDispatchState2.getDispatchInfo().unit}));
                }
            } else if (goldReward != null) {
                TextView textView2 = (TextView) findViewCached(R.id.tvPrice);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvPrice");
                textView2.setText(getContext().getString(com.vellara.skin.R.string.order_make_price_item1, new Object[]{String.valueOf(goldReward.amount), orderDispatchState2.getDispatchInfo().unit}));
            }
        }
    }

    /**
     * Handles edits to the count field while a panel state is set; empty text is ignored, so the
     * stored count keeps its last value until focus leaves the field. A count within the maximum
     * is stored and reported with false. With maximum 10, typing 12 shows the toast, then sets
     * both text and state to 10 and reports with false.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        OrderPanelState orderPanelState = this.skill;
        if (orderPanelState != null) {
            proto.api.order.SkillInfo skillInfo;
            int maxCount;
            // Without skill info the maximum is 0, so any typed count above 0 is replaced by 0.
            if (orderPanelState != null && (skillInfo = orderPanelState.getSkillInfo()) != null) {
                maxCount = skillInfo.maxOrderCount;
            } else {
                maxCount = 0;
            }
            EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
            Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
            String countText = editText.getText().toString();
            if (!TextUtils.isEmpty(countText)) {
                int parseInt = Integer.parseInt(countText);
                if (parseInt <= maxCount) {
                    OrderDispatchState orderDispatchState = this.priceBean;
                    if (orderDispatchState != null) {
                        orderDispatchState.setDispatchType(parseInt);
                    }
                    SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener = this.onItemClickListener;
                    if (onSkillPriceClickListener != null) {
                        OrderDispatchState orderDispatchState2 = this.priceBean;
                        if (orderDispatchState2 == null) {
                            Intrinsics.throwNpe();
                        }
                        onSkillPriceClickListener.onItemClick(orderDispatchState2, false);
                        // Both branches return here, so the clamping code below runs only for
                        // counts above the maximum.
                        return;
                    }
                    return;
                }
                // Clamp the typed count to the allowed maximum without re-triggering this watcher.
                ToastUtil.show(StringResKt.getResString(Integer.valueOf(com.vellara.skin.R.string.max_order_count), Integer.valueOf(maxCount)));
                ((EditText) findViewCached(R.id.tvSkillCount)).removeTextChangedListener(this);
                ((EditText) findViewCached(R.id.tvSkillCount)).setText("");
                ((EditText) findViewCached(R.id.tvSkillCount)).append(String.valueOf(maxCount));
                // The state also takes the clamped value, so the text and the state agree before
                // the listener runs.
                OrderDispatchState orderDispatchState3 = this.priceBean;
                if (orderDispatchState3 != null) {
                    orderDispatchState3.setDispatchType(maxCount);
                }
                SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener2 = this.onItemClickListener;
                if (onSkillPriceClickListener2 != null) {
                    OrderDispatchState orderDispatchState4 = this.priceBean;
                    if (orderDispatchState4 == null) {
                        Intrinsics.throwNpe();
                    }
                    onSkillPriceClickListener2.onItemClick(orderDispatchState4, false);
                }
                ((EditText) findViewCached(R.id.tvSkillCount)).addTextChangedListener(this);
            }
        }
    }

    /**
     * Unused; only afterTextChanged reacts to edits.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Unused, like onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * When the count field loses focus while empty, restores count 1. The text is rewritten even
     * with no bound state, but the value is stored and reported only when a state is bound.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            EditText editText = (EditText) findViewCached(R.id.tvSkillCount);
            Intrinsics.checkExpressionValueIsNotNull(editText, "tvSkillCount");
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ((EditText) findViewCached(R.id.tvSkillCount)).removeTextChangedListener(this);
                ((EditText) findViewCached(R.id.tvSkillCount)).setText("");
                ((EditText) findViewCached(R.id.tvSkillCount)).append("1");
                // The state is reset to 1 and the listener is notified of this change.
                OrderDispatchState orderDispatchState = this.priceBean;
                if (orderDispatchState != null) {
                    orderDispatchState.setDispatchType(1);
                    SkillPriceAdapter.OnSkillPriceClickListener onSkillPriceClickListener = this.onItemClickListener;
                    if (onSkillPriceClickListener != null) {
                        onSkillPriceClickListener.onItemClick(orderDispatchState, false);
                    }
                }
                ((EditText) findViewCached(R.id.tvSkillCount)).addTextChangedListener(this);
            }
        }
    }

    /**
     * Returns the child with the given id, searching the view tree only on a cache miss. A search
     * that finds nothing stores null. Because get then returns null again, that id is searched on
     * every later call.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
