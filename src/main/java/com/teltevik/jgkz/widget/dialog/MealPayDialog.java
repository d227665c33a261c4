/*
 * Shows a bottom-anchored payment dialog that displays an amount and lets the user choose one of
 * two pay types before confirming. setAmount and setHeading must be called before the first show,
 * because onCreate reads them once to fill the title and the formatted amount. payType is shared
 * between the click handlers and refreshPayTypeSelection, which mirrors it as the selected state
 * of two icons. Confirm reports payType to PayTypeListener and dismisses; the protocol button
 * opens the agreement without closing.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.databinding.BbjgDgMealPayBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.MoneyUtils;

import com.teltevik.jgkz.listener.PayTypeListener;

public class MealPayDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to MoneyUtils.centsToYuanLong to build the display text.
     */
    long amount;
    String heading;
    PayTypeListener listener;
    Context context;
    BbjgDgMealPayBinding binding;

    /**
     * Starts as typeTwo, so the first onCreate shows the ivWxSel icon as selected.
     */
    int payType = Constants.typeTwo;

    public MealPayDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * Exactly one icon is selected at a time. Any payType other than typeTwo selects the ivAliSel
     * icon.
     */
    private void refreshPayTypeSelection() {
        if(payType == Constants.typeTwo) {
            binding.ivWxSel.setSelected(true);
            binding.ivAliSel.setSelected(false);
        } else {
            binding.ivWxSel.setSelected(false);
            binding.ivAliSel.setSelected(true);
        }
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_service_protocol:
                // The dialog stays open while the agreement is shown.
                AppJumpHelper.openAgreement(context);
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.rl_ali_pay:
                payType = Constants.typeOne;
                refreshPayTypeSelection();
                break;
            case R.id.rl_wx_pay:
                payType = Constants.typeTwo;
                refreshPayTypeSelection();
                break;
            case R.id.bt_sign_wx_pay:
                if(listener != null) {
                    // The listener receives the current payType, which is typeTwo unless the user
                    // tapped another option.
                    listener.onPayTypeSelected(payType);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgMealPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = -(20);
        windowParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(windowParams);
        setCanceledOnTouchOutside(true);

        binding.btSignWxPay.setOnClickListener(this);
        binding.rlAliPay.setOnClickListener(this);
        binding.btCancel.setOnClickListener(this);
        binding.btServiceProtocol.setOnClickListener(this);

        if(!TextUtils.isEmpty(heading)) {
            binding.tvTitle.setText(heading);
        }
        // Converts the amount, then inserts it into the pay-content string, which Html.fromHtml
        // parses for markup.
        String moneyShow = MoneyUtils.centsToYuanLong(amount);
        binding.tvContent.setText(Html.fromHtml(context.getResources().getString(R.string.dialog_pay_content, moneyShow)));

        // Applies the initial payType to the icons, since no click has happened yet.
        refreshPayTypeSelection();
    }
}
