/*
 * Input checks for EditText fields. A phone-number check reports problems by toast, and an input
 * filter refuses ASCII and full-width punctuation and symbols.
 */
package com.zenvotro.ms.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Pattern;

public class EditTextUtils {

    /**
     * Anchored at both ends: a 1 followed by exactly ten digits. A leading +86, a space inside, or
     * a 10-digit number all fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    /**
     * Characters that may not be typed where setEditTextInhibitInputSpeChat is applied.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘’；：”“。，、？《》·]");

    /**
     * 验证手机号: the trimmed text must be 11 digits starting with 1. Shows a toast and returns false
     * otherwise.
     */
    public static boolean checkPhone(EditText editText) {
        String phone = editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!PHONE.matcher(phone).matches()) {
            ToastUtils.showShort("手机号码输入不正确，请重新输入！");
            return false;
        }
        return true;
    }

    /**
     * 禁止输入特殊字符: input containing one of SPECIAL_CHARS is dropped. The filter is added to the
     * ones the field already has.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range start..end is checked. A paste that holds one special
                // character is refused whole, not stripped, because returning "" replaces all of
                // it.
                if (SPECIAL_CHARS.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                // null keeps the input exactly as typed.
                return null;
            }
        };
        // Existing filters, such as a length limit, are kept. Calling this twice on one field adds
        // the filter twice.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
