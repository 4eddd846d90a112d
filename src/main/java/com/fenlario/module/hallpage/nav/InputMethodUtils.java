/*
 * Reads three private InputMethodManager fields by reflection and nulls each one that holds a View
 * whose context is the given context, so the manager no longer refers to that context.
 */
package com.fenlario.module.hallpage.nav;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 清除InputMethodManager中持有的指定context的View引用
 */
public class InputMethodUtils {

    /**
     * A null context or a null manager makes this a no-op.
     */
    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }

        //找到InputMethodManager
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        //需要处理的字段名称
        String[] aceessFields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String aceessField : aceessFields) {

            // Each field has its own try, so a field that is absent on this platform version only
            // prints a stack trace and the remaining fields are still checked.
            try {
                //获取InputMethodManager对象的属性
                Field field = imm.getClass().getDeclaredField(aceessField);

                //判断字段是否可以访问，如果不可访问，则将字段设置为允许访问
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                //获取该属性的值
                Object fieldValue = field.get(imm);

                //判断值是否是一个view，且该view持有的context是否就是指定的context
                if (fieldValue != null && fieldValue instanceof View) {
                    View view = (View) fieldValue;
                    // The match is by identity, so a view whose context merely wraps the given one
                    // is left alone.
                    if (view.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        continue;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
