/*
 * Shows the details of one contract. The screen reads a contract id and a deal type from the
 * launching Intent, uses the deal type to choose which price rows are visible, then posts a JSON
 * request and fills every row from the parsed reply. Order in onCreate matters: views are bound
 * before the Intent is read because visibility is set on bound views, and the id is read before
 * the request that carries it. Replies arrive through handleApiResponse, which routes them by API
 * path.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.component.ComponentTextPhone;
import com.evbetia.estatepro.data.ContractDetail;

import org.json.JSONObject;

public class AcvContractDetail extends AcvBase {

    @BindView(R.id.textEstateType) public ComponentText textEstateType;
    @BindView(R.id.textDealType) public ComponentText textDealType;
    @BindView(R.id.textLocation) public ComponentText textLocation;
    @BindView(R.id.textContractDate) public ComponentText textContractDate;
    @BindView(R.id.textRemainDate) public ComponentText textRemainDate;
    @BindView(R.id.textExpireDate) public ComponentText textExpireDate;
    @BindView(R.id.textSale) public ComponentText textSale;
    @BindView(R.id.textDeposit) public ComponentText textDeposit;
    @BindView(R.id.textMonthly) public ComponentText textMonthly;
    @BindView(R.id.textLoan) public ComponentText textLoan;
    @BindView(R.id.textContract) public ComponentText textContract;
    @BindView(R.id.textMiddle1) public ComponentText textMiddle1;
    @BindView(R.id.textMiddle2) public ComponentText textMiddle2;
    @BindView(R.id.textRemainPrice) public ComponentText textRemainPrice;
    @BindView(R.id.textSeller) public ComponentText textSeller;
    @BindView(R.id.textBuyer) public ComponentText textBuyer;
    @BindView(R.id.textSellerPhone) public ComponentTextPhone textSellerPhone;
    @BindView(R.id.textBuyerPhone) public ComponentTextPhone textBuyerPhone;
    @BindView(R.id.textMemo) public TextView textMemo;

    /**
     * Both fields default to 0 when the Intent lacks the extra, so a missing deal type is treated
     * the same as deal type 0.
     */
    private int pkId = 0;
    private int dealType = 0;

    private void loadIntentExtras() {
        pkId = getIntent().getIntExtra("PK_ID", 0);
        dealType = getIntent().getIntExtra("DEAL_TYPE", 0);

        // Deal type 0 shows only the sale row, 1 shows deposit, and 2 shows deposit and monthly
        // rent; any other value hides all three.
        textDeposit.setVisibility(dealType == 1 || dealType == 2 ? View.VISIBLE : View.GONE);
        textMonthly.setVisibility(dealType == 2 ? View.VISIBLE : View.GONE);
        textSale.setVisibility(dealType == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acv_contract_detail);
        ButterKnife.bind(this);
        loadIntentExtras();
        // The base class's login-ready step runs before the contract request is sent.
        onLoginReady();
        requestContract();
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();
    }

    /**
     * The request body carries the main id, the contract id, the device address and the sub flag.
     * An exception while building it means no request is sent.
     */
    private void requestContract() {
        try {
            JSONObject root = new JSONObject();
            root.put("MainID", getMainId());
            root.put("PK_ID", pkId);
            root.put("DeviceID", App.getMacAddress());
            root.put("IsSub", App.subFlag);

            requestApi("/Contract/appContractSelect.php", root);
        } catch (Exception e) {
        }
    }

    @Override
    protected void handleApiResponse(String response, String apiPath) {
        super.handleApiResponse(response, apiPath);

        // Only the contract-select path is handled here; replies for other paths get nothing
        // beyond the parent call above.
        switch (apiPath) {
            case "/Contract/appContractSelect.php":
                showContract(response);
                break;
        }
    }

    /**
     * The bare OnClick lists no ids. The binding class attaches btnBack to this method, which then
     * acts like the system back action.
     */
    @OnClick @Override
    public void onBack() {
        onBackPressed();
    }

    private void showContract(String in) {
        ContractDetail info = new ContractDetail();
        info.parseJsonObject(in);

        textEstateType.setText(info.articleType);
        textDealType.setText(info.tradeClass);
        textLocation.setText(info.address);

        textContractDate.setText(info.contractDate);
        textRemainDate.setText(info.remainderDate);
        textExpireDate.setText(info.expireDate);

        textDeposit.setTextWithUnit(info.deposit, "만원");
        textMonthly.setTextWithUnit(info.monthRent, "만원");
        textSale.setTextWithUnit(info.deposit, "만원");
        textLoan.setTextWithUnit(info.loanMoney, "만원");
        textContract.setTextWithUnit(info.conMoney, "만원");

        // The middle-payment row is first written as the amount with its unit. If a date exists,
        // it is appended in brackets when the amount is positive, or replaces the text entirely
        // when the amount is zero or less. For example, 500 with a date shows 500, the unit and
        // the date; 0 with a date shows only the date.
        textMiddle1.setTextWithUnit(info.midMoney, "만원");
        if (info.midMoney > 0 && !info.midMoneyDate1.equals("")) {
            textMiddle1.setTextWithUnit(info.midMoney, "만원 (" + info.midMoneyDate1 + ")");
        } else if (!info.midMoneyDate1.equals("")) {
            textMiddle1.text.setText(info.midMoneyDate1);
        }
        // textMiddle2 is only ever made visible here, never hidden. It keeps the layout's
        // visibility unless a second amount above zero or a second date is present.
        if (info.midMoney2 > 0)
            textMiddle2.setVisibility(View.VISIBLE);
        textMiddle2.setTextWithUnit(info.midMoney2, "만원");
        if (!info.midMoneyDate2.equals("")) {
            textMiddle2.setVisibility(View.VISIBLE);
            if (info.midMoney2 > 0) {
                textMiddle2.setTextWithUnit(info.midMoney2, "만원 (" + info.midMoneyDate2 + ")");
            } else {
                textMiddle2.text.setText(info.midMoneyDate2);
            }
        }

        textRemainPrice.setTextWithUnit(info.remainderMoney, "만원");
        // The seller rows take lName and lPhone, and the buyer rows take hName and hPhone.
        textSeller.setText(info.lName);
        textSellerPhone.setText(info.lPhone);
        textBuyer.setText(info.hName);
        textBuyerPhone.setText(info.hPhone);

        textMemo.setText(info.specialMemo);
    }
}
