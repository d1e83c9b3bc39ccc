package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belberel.specialline.R;
import com.belberel.specialline.json.MyLineListMsg;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.WeakHashMap;

/**
 * 修改专线价格弹窗. Confirm posts event 2 with the row position and both prices; the list screen
 * sends them to the server and redraws the row.
 */
public class ChangeLineMoneyDialog extends CenterPopupView {
    private int mPosition;
    private MyLineListMsg.ListBean mItem;

    public ChangeLineMoneyDialog(@NonNull Context context, int position, MyLineListMsg.ListBean item) {
        super(context);
        mPosition = position;
        mItem = item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etPriceOfTon = findViewById(R.id.et_price_of_ton);
        final EditText etPriceOfCube = findViewById(R.id.et_price_of_cube);
        // "0.00" means negotiable, so it leaves the input empty and the hint 面议 shows.
        etPriceOfTon.setText(showPrice(mItem.getPrice_of_ton()));
        etPriceOfCube.setText(showPrice(mItem.getPrice_of_cube()));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                String priceOfTon = normalizePrice(etPriceOfTon.getText().toString());
                String priceOfCube = normalizePrice(etPriceOfCube.getText().toString());
                if (priceOfTon == null || priceOfCube == null) {
                    SunsToastUtils.showCenterShortToast("请输入正确的价格");
                    return;
                }
                // The keys are string literals, which stay strongly reachable, so the weak-keyed
                // entries are not dropped. "number" is the row position the list swaps for sl_num.
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("number", mPosition);
                map.put("price_of_ton", priceOfTon);
                map.put("price_of_cube", priceOfCube);
                EventBusUtils.post(new EventMessage<>(2, map));
                dismiss();
            }
        });
    }

    /**
     * Empty for negotiable ("0.00", "" or null), the stored text otherwise.
     */
    private String showPrice(String price) {
        if (TextUtils.isEmpty(price) || "0.00".equals(price)) {
            return "";
        }
        return price;
    }

    /**
     * Turns the typed text into the "x.xx" form the list shows, e.g. "120" gives "120.00". Empty
     * text is negotiable and gives "0.00". Returns null for text that is not a non-negative
     * number.
     */
    private String normalizePrice(String text) {
        String price = text.trim();
        if ("".equals(price)) {
            return "0.00";
        }
        try {
            BigDecimal decimal = new BigDecimal(price);
            if (decimal.signum() < 0) {
                return null;
            }
            return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_change_line_money;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 80% of the window, e.g. 1080 px gives 864 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }
}
