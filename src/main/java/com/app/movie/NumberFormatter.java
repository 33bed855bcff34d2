package com.app.movie;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * NumberFormatter<br/>
 * 点赞、评论、分享数量的显示文字<br/>
 */

public class NumberFormatter {

    /**
     * With change set, the count is first moved by one (up when plus, down otherwise), which is how
     * the buttons show a praise before the server answers. A count of zero or less shows zeroText.
     * From unit on, the count is shown in units with the given number of decimals, rounded down:
     * 12345 with unit 10000, 1 decimal and "万" gives "1.2万".
     */
    public static String format(int count, String zeroText, boolean change, boolean plus,
                                int unit, int decimals, String unitText) {
        if (change) {
            count = plus ? count + 1 : count - 1;
        }
        if (count <= 0) {
            return zeroText;
        }
        if (count < unit) {
            return String.valueOf(count);
        }
        BigDecimal value = new BigDecimal(count).divide(new BigDecimal(unit), decimals, RoundingMode.DOWN);
        return value.toPlainString() + unitText;
    }
}
