// Stand-in for Android-PickerView's OptionsPickerView: up to three NumberPicker columns (the later
// ones may depend on the earlier choice) in a bottom dialog, reporting the chosen indexes on confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final FrameLayout container;
    private final Dialog dialog;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> plain2;
    private List<T> plain3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        View space = new View(context);
        final Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        // The divider colour here paints the whole row's background, unlike Android-PickerView,
        // which draws it only as the lines around the centre item.
        row.setBackgroundColor(builder.dividerColor);
        for (int i = 0; i < wheels.length; i++) {
            // Each column is a platform NumberPicker, not Android-PickerView's own WheelView, so
            // the look and scrolling follow the platform widget.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshColumn(1);
                refreshColumn(2);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshColumn(2);
            }
        });
        root.addView(row);

        container = new FrameLayout(context);
        container.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null && !builder.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.builder.listener != null) {
                    OptionsPickerView.this.builder.listener.onOptionsSelect(wheels[0].getValue(),
                            wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0,
                            wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0, v);
                }
                dismiss();
            }
        });
    }

    /** One column. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Two linked columns: the second column's items depend on the first choice. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        linked2 = options2;
        linked3 = options3;
        plain2 = null;
        plain3 = null;
        refreshAll();
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        linked2 = null;
        linked3 = null;
        plain2 = options2;
        plain3 = options3;
        refreshAll();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(wheels[0], option1);
        refreshColumn(1);
        select(wheels[1], option2);
        refreshColumn(2);
        select(wheels[2], option3);
    }

    /** Whether Back closes the picker. */
    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private void refreshAll() {
        fill(wheels[0], options1);
        refreshColumn(1);
        refreshColumn(2);
    }

    private void refreshColumn(int column) {
        List<T> items;
        if (column == 1) {
            items = linked2 != null ? pick(linked2, wheels[0].getValue()) : plain2;
        } else {
            items = linked3 != null ? pick(pick(linked3, wheels[0].getValue()), wheels[1].getValue()) : plain3;
        }
        fill(wheels[column], items);
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int old = Math.min(wheel.getValue(), labels.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, old));
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
        // NumberPicker's setTextSize and setTextColor exist only from Android Q, so on older
        // devices the builder's text size and centre colour are ignored, unlike
        // Android-PickerView, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    wheel.getResources().getDisplayMetrics()));
            wheel.setTextColor(builder.textColorCenter);
        }
    }

    private static void select(NumberPicker wheel, int index) {
        if (wheel.getVisibility() == View.VISIBLE && index >= wheel.getMinValue() && index <= wheel.getMaxValue()) {
            wheel.setValue(index);
        }
    }
}
