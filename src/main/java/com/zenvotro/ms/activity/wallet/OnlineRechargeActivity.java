/*
 * Lets the user pick a recharge amount, either by tapping one of six preset buttons or by typing
 * into an amount field, and forwards it to PayActivity. The string field money links the two
 * inputs. A preset tap clears the field and then stores its own amount. Any edit of the field
 * clears money and, if text remains, returns all six buttons to their unselected look. The next
 * button reads money first and uses the typed text only when money is empty, then checks the range
 * 1 to 10000 before forwarding.
 */
package com.zenvotro.ms.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.utils.CashierInputFilter;

public class OnlineRechargeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bt_one)
    TextView btOne;
    @BindView(R.id.bt_two)
    TextView btTwo;
    @BindView(R.id.bt_three)
    TextView btThree;
    @BindView(R.id.bt_four)
    TextView btFour;
    @BindView(R.id.bt_five)
    TextView btFive;
    @BindView(R.id.bt_six)
    TextView btSix;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Amount picked with a preset button, as text such as "2000". It is null before the first edit
     * or tap and "" after an edit; both tell onClick() to read the typed field instead.
     */
    String money;

    @Override
    protected void initView() {
        titleTv.setText("线上充值");
        // The watcher keeps the two inputs exclusive: typing deselects every preset, so a
        // highlighted button never shows together with a typed amount.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped because a preset tap clears the field through setText("");
                // resetting here would undo the highlight that the tap has just set.
                if (!TextUtils.isEmpty(s.toString())) {
                    btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                    btOne.setTextColor(Color.parseColor("#ff666666"));
                    btTwo.setTextColor(Color.parseColor("#ff666666"));
                    btThree.setTextColor(Color.parseColor("#ff666666"));
                    btFour.setTextColor(Color.parseColor("#ff666666"));
                    btFive.setTextColor(Color.parseColor("#ff666666"));
                    btSix.setTextColor(Color.parseColor("#ff666666"));
                }
                // Any edit, erasing included, drops the stored amount, so submit reads the text as
                // it stands; a preset tap assigns its amount after its setText("").
                money = "";
            }
        });
        // setFilters replaces any filters set on the field, so CashierInputFilter alone decides
        // what typed text reaches the parse in onClick().
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_online_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods through
        // OnlineRechargeActivity_ViewBinding; until this call the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Shared handler for the six presets, switched on the clicked view's id. Each case gives the
     * tapped button the checked background and highlight text colour, resets the other five,
     * clears the typed amount and stores a fixed amount: 500, 1000, 2000, 3000, 5000 or 10000 for
     * buttons one to six.
     */
    @OnClick({R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.bt_four, R.id.bt_five, R.id.bt_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_one:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#FFB300"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                // setText runs afterTextChanged at once; with empty text it skips the button reset
                // and only blanks money, which the next line then overwrites with "500".
                etMoney.setText("");
                money = "500";
                break;
            case R.id.bt_two:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#FFB300"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "1000";
                break;
            case R.id.bt_three:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#FFB300"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "2000";
                break;
            case R.id.bt_four:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#FFB300"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "3000";
                break;
            case R.id.bt_five:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#FFB300"));
                btSix.setTextColor(Color.parseColor("#ff666666"));
                etMoney.setText("");
                money = "5000";
                break;
            case R.id.bt_six:
                btOne.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btTwo.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btThree.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFour.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btFive.setBackgroundResource(R.drawable.bg_radio_button_normal);
                btSix.setBackgroundResource(R.drawable.bg_radio_button_checked);
                btOne.setTextColor(Color.parseColor("#ff666666"));
                btTwo.setTextColor(Color.parseColor("#ff666666"));
                btThree.setTextColor(Color.parseColor("#ff666666"));
                btFour.setTextColor(Color.parseColor("#ff666666"));
                btFive.setTextColor(Color.parseColor("#ff666666"));
                btSix.setTextColor(Color.parseColor("#FFB300"));
                etMoney.setText("");
                money = "10000";
                break;
        }
    }

    /**
     * Handler for the next button. A preset amount wins; otherwise the trimmed text of the field
     * is used, and if both are empty a toast asks the user to choose an amount.
     */
    @OnClick(R.id.tv_next)
    public void onClick() {
        if (TextUtils.isEmpty(money)) {
            // The typed text is kept in money even if validation below fails; the next edit blanks
            // it again through the watcher.
            money = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("请选择金额");
                return;
            }
        }

        if (!TextUtils.isEmpty(money)) {
            // Float.parseFloat throws NumberFormatException for text it cannot read, so typed text
            // must parse as a number; preset values always do.
            float payMoney = Float.parseFloat(money);
            // Both bounds are inclusive: 1 and the 10000 preset pass, while a typed 0.5 gets the
            // lower toast and 10000.5 the upper one.
            if (payMoney < 1) {
                ToastUtils.showShort("支付金额不能少于1元");
                return;
            } else if (payMoney > 10000) {
                ToastUtils.showShort("支付金额不能大于10万");
                return;
            }
        }
        // Forwards the amount as its string, such as "1000" or the trimmed typed text, not the
        // parsed float, along with a fixed label for the pay screen.
        PayActivity.forward(mContext, "充值金额", money);
    }

}
