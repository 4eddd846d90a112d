/*
 * Exposes a singleton and a nested BeanHolder that wraps one SplitBean.
 */
package com.talrelin.miya.lib.qigsaw;

import com.talrelin.miya.lib.qigsaw.bean.SplitBean;

import kotlin.jvm.internal.Intrinsics;

public final class SplitHolder {

    public static final SplitHolder instance = new SplitHolder();

    private SplitHolder() {

    }

    public static final class BeanHolder {
        private final SplitBean bean;

        public BeanHolder(SplitBean bean) {
            // A null bean fails here at construction, so getBean never returns null.
            Intrinsics.checkParameterIsNotNull(bean, "bean");
            this.bean = bean;
        }

        public final SplitBean getBean() {
            return bean;
        }
    }

}
