/* Stand-in for the host's helpers, which no registry serves (README). */
package com.ixderia.sgsdkproject.sgtool;

import java.math.BigDecimal;

public class AmountUtils {

    /**
     * Fen to yuan, exact: "600" gives "6" and "1" gives "0.01".
     */
    public static String changeF2Y(String pFen) {
        return new BigDecimal(pFen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
