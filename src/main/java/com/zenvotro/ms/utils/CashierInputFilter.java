/*
 * Blocks any edit to a money field that would leave invalid text. It rebuilds the text the edit
 * would produce, checks it against the pattern and the upper bound, and either keeps the edit
 * (null) or drops it (empty string).
 */
package com.zenvotro.ms.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Money input: digits and one decimal point, at most two decimals, no leading zeros ("05"), and an
 * amount no larger than MAX_VALUE. A point typed into an empty field becomes "0.". Deleting is
 * always allowed.
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Largest amount that can be typed.
     */
    private static final BigDecimal MAX_VALUE = new BigDecimal("999999.99");

    /**
     * One integer part, either 0 alone or not starting with 0, then optionally a point and up to
     * two digits. "0.5" and "10." match, while "05" and "1.234" do not.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9][0-9]*)(\\.[0-9]{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted slice counts; it can be several characters long when text is pasted.
        String input = source.subSequence(start, end).toString();
        if (TextUtils.isEmpty(input)) {
            // Deletion.
            return null;
        }
        // The text as it would stand after the edit. For example, dest "12.3" with the cursor at
        // its end and input "4" gives "12.34", and typing "5" next gives "12.345", which the
        // pattern rejects.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // Only when the whole field would be just a point; a point typed after digits goes through
        // the pattern instead.
        if (".".equals(input) && ".".equals(result)) {
            return "0.";
        }
        if (!MONEY.matcher(result).matches()) {
            // An empty return drops the typed text and leaves the field unchanged.
            return "";
        }
        // A trailing point is removed before the value is read, so "12." is compared as 12.
        String number = result.endsWith(".") ? result.substring(0, result.length() - 1) : result;
        // 999999.99 passes, while 1000000 is larger and is refused.
        if (new BigDecimal(number).compareTo(MAX_VALUE) > 0) {
            return "";
        }
        return null;
    }
}
