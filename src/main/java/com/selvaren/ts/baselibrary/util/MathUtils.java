/*
 * Subtracts through BigDecimal values built from each double's shortest decimal string, so 0.3
 * minus 0.1 gives 0.2 rather than 0.19999999999999998; a null argument throws when it is unboxed.
 */
package com.selvaren.ts.baselibrary.util;

import java.math.BigDecimal;

public class MathUtils {
    public static double subtract2(Double a, Double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }
}
