package com.vellara.app.utils;

import java.math.BigDecimal;

/**
 * <p>
 * Double除法运算工具类。
 *
 */

public class DivideUtil {

    /**
     * 根据精度参数对两个Double值进行除法运算（四舍五入）
     * @param v1  Double类型被除数值
     * @param v2  Double类型除数值
     * @param accuracy  保留小数位数
     * @return 除法运算结果值
     * @throws IllegalAccessException 精确度小于0时抛出
     */
    public static double divide3(double v1, double v2, int accuracy) throws IllegalAccessException {
        if (accuracy < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 stays 2.345 and
        // rounds half up to 2.35 at accuracy 2. 10/3 at accuracy 2 gives 3.33. A zero divisor
        // throws ArithmeticException.
        return b1.divide(b2, accuracy, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * 根据精度参数对Double被除数进行除1运算
     * @param v1  Double类型被除数值
     * @param accuracy  保留小数位数
     * @return 按精度取舍后的值
     * @throws IllegalAccessException 精确度小于0时抛出
     */
    public static double divide2(double v1, int accuracy) throws IllegalAccessException {
        // Dividing by 1 only rounds v1, so 2.345 at accuracy 2 gives 2.35.
        return divide3(v1, 1, accuracy);
    }

}
