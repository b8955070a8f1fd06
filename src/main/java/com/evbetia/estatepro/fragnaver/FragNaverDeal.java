/*
 * Shows and edits the price terms of a property listing, keeping every value in the host
 * activity's articleData. These include sale price, deposit, monthly rent, presale price, option,
 * premium, loan and payment amounts. In onViewCreated, ButterKnife binds the fields, then
 * listeners are attached, then fillFields writes the stored values into the fields. From then on
 * each edit parses the field text and writes the number back into articleData, and presale,
 * premium and option edits also recompute the shown ticket sum. validateInput reads the same
 * articleData and, for the current deal type, reports the first missing or out-of-range amount
 * with a toast and returns false.
 */
package com.evbetia.estatepro.fragnaver;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvNaverBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.ViewUtils;

import java.text.DecimalFormat;

public class FragNaverDeal extends FragBase {

    /**
     * Layout resource inflated by onCreateView, so it must be set, by newInstance or from the
     * arguments in onAttach, before the view is created.
     */
    private int layoutRes;
    private int dealType = 0;// 0 = 매매, 1 = 전세, 2 = 월세, 3 = 단기임대
    /**
     * Host activity whose articleData every listener writes and validateInput reads; it also
     * supplies count and getNaverStatus.
     */
    private AcvNaverBase naverActivity;

    /**
     * The activity, layout and deal type are set here, and the layout and deal type kept in the
     * arguments too; a fragment the system rebuilt takes them again in onAttach.
     */
    public static FragNaverDeal newInstance(final AcvNaverBase activity,
                                            final FragNaverBase naverBase,
                                            final int layoutRes,
                                            final int dealType) {
        final FragNaverDeal frag = new FragNaverDeal();
        frag.naverActivity = activity;
        frag.layoutRes = layoutRes;
        frag.dealType = dealType;
        Bundle args = new Bundle();
        args.putInt("layoutRes", layoutRes);
        args.putInt("dealType", dealType);
        frag.setArguments(args);
        return frag;
    }

    /**
     * A fragment the system rebuilt was not made by newInstance, so its host is the activity it is
     * attached to, and its layout and deal type are read back from the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (naverActivity == null && context instanceof AcvNaverBase) naverActivity = (AcvNaverBase) context;
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever newInstance
            // already set.
            layoutRes = getArguments().getInt("layoutRes", layoutRes);
            dealType = getArguments().getInt("dealType", dealType);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(this.layoutRes, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the generated FragNaverDeal_ViewBinding, which fills the @BindView fields;
        // bindListeners and fillFields dereference those fields, so this must come first.
        ButterKnife.bind(this, view);

        final int m2 = this.naverActivity.articleData.originalPrice / 20;

        // Listeners are bound before fillFields, so the initial values written into the fields
        // pass through them. The etLoan watcher's equality check keeps that pass from changing
        // loanPrice.
        this.bindListeners();

        // 초기값 설정
        this.fillFields();

    }

    /**
     * Each amount listener removes commas from the text and parses the rest into its articleData
     * field. For example "12,500" becomes 12500, while blank text, zero text, or a lone "-" stores
     * 0, since "-" alone cannot be parsed.
     */
    private void bindListeners(){
     

        // 매매가
        ViewUtils.setEditTextListener(this.etPriceSell, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.salePrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.salePrice = 0;
            }
        });

        // 보증금
        ViewUtils.setEditTextListener(this.etDeposit, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.depositPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.depositPrice = 0;
            }
        });

        // 월세
        ViewUtils.setEditTextListener(this.etMonthly, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.monthRentPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.monthRentPrice = 0;
            }
        });

        // 분양가
        ViewUtils.setEditTextListener(this.etBunyang, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.bunYangPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.bunYangPrice = 0;
            }

            // 합계
            if (this.textTicketDealSum != null) {
                // The ticket sum is bunYangPrice plus premiumPrice, plus optionPrice unless it is
                // "" or "-1". For example 30000 + "2000" + "1500" shows 33500. The same sum is
                // recomputed in the presale, option and premium listeners, so it follows whichever
                // of the three changes.
                if (this.naverActivity.articleData.optionPrice.equals("") ||
                    this.naverActivity.articleData.optionPrice.equals("-1")) {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                } else {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice) +
                                          Integer.valueOf(this.naverActivity.articleData.optionPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                }
            }
        });


        // 옵션가
        ViewUtils.setEditTextListener(this.etOptionPrice, value -> {
            // optionPrice stays a string. Both "" and "-1" mean no option price and are left out
            // of the sum. A lone "-" is stored as "".
            this.naverActivity.articleData.optionPrice = value.equals("-") ? "" : value.replaceAll(",", "");

            // 분양가 + 프리미엄 + 옵션가
            if (this.textTicketDealSum != null) {
                if (this.naverActivity.articleData.optionPrice.equals("") ||
                    this.naverActivity.articleData.optionPrice.equals("-1")) {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                } else {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice) +
                                          Integer.valueOf(this.naverActivity.articleData.optionPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                }
            }
        });

        // 융자
        this.etLoan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                // setText at the end of this method re-enters onTextChanged. The equality check
                // below returns once the text already matches loanPrice, which ends that
                // recursion.
                try {
                    // Blank text sets loanPrice to 0 and returns before formatting, so the field
                    // is left empty rather than rewritten as "0".
                    if (FragNaverDeal.this.etLoan.getText().toString().trim().equals("")) {
                        FragNaverDeal.this.naverActivity.articleData.loanPrice = 0;
                        return;
                    }

                    if (FragNaverDeal.this.naverActivity.articleData.loanPrice ==
                        Integer.parseInt(FragNaverDeal.this.etLoan.getText().toString().replace(",", ""))) {
                        return;
                    }

                    FragNaverDeal.this.naverActivity.articleData.loanPrice =
                            Integer.parseInt(FragNaverDeal.this.etLoan.getText().toString().replace(",", ""));
                } catch (final Exception ignored) {
                    // Text that cannot be parsed falls back to 0 and the field is rewritten as
                    // "0". On re-entry that text equals loanPrice, so the recursion stops at once.
                    FragNaverDeal.this.naverActivity.articleData.loanPrice = 0;
                }

                // Groups thousands with the default locale's separator, e.g. 1234567 becomes
                // 1,234,567. Where that separator is a comma, the parse above removes it again on
                // the next pass.
                final DecimalFormat dec = new DecimalFormat("###,###");

                final String ingredient = dec.format(FragNaverDeal.this.naverActivity.articleData.loanPrice);

                FragNaverDeal.this.etLoan.setText(ingredient);

                // setText replaces the whole text, so the caret is moved to the end to keep
                // further typing appending after the digits.
                FragNaverDeal.this.etLoan.setSelection(FragNaverDeal.this.etLoan.length());
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        // 융자금 구분
        String[] loans = {
                "표시안함", "융자금없음", "시세대비 30% 미만", "시세대비 30% 이상"
        };

        // Spinner positions 0 to 3 give loanCode -1 to 2 through value - 1. fillFields selects
        // position loanCode + 1 for codes 0 to 2 and position 0 otherwise, which is the inverse
        // mapping.
        ViewUtils.setSpinnerArray(this.etLoanCode, loans);
        ViewUtils.setSpinnerListener(this.etLoanCode, (view, value) -> {
            this.naverActivity.articleData.loanCode = value - 1;
            this.updateLoanVisibility();
        });

        // 중도금
        ViewUtils.setEditTextListener(this.etMidway, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.midwayPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.midwayPrice = 0;
            }
        });

        // etPaid writes paidPrice and etRight writes forGiftPrice, with the same blank, zero and
        // "-" rule as the other amount fields.
        ViewUtils.setEditTextListener(this.etPaid, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.paidPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.paidPrice = 0;
            }
        });

        ViewUtils.setEditTextListener(this.etRight, value -> {
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.forGiftPrice = Integer.parseInt(value.replaceAll(",", ""));
            } else {
                this.naverActivity.articleData.forGiftPrice = 0;
            }
        });


        // 프리미엄
        ViewUtils.setEditTextListener(this.etPremium, value -> {
            // premiumPrice is kept as a string. Blank, zero or "-" stores "0", so the
            // Integer.parseInt in the ticket sum gets digits rather than an empty string.
            if (App.isNotBlankOrZero(value) && !value.equals("-")) {
                this.naverActivity.articleData.premiumPrice = value.replaceAll(",", "");
            } else {
                this.naverActivity.articleData.premiumPrice = "0";
            }

            if (this.textTicketDealSum != null) {
                if (this.naverActivity.articleData.optionPrice.equals("") ||
                    this.naverActivity.articleData.optionPrice.equals("-1")) {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                } else {
                    final int ticketSum = this.naverActivity.articleData.bunYangPrice +
                                          Integer.parseInt(this.naverActivity.articleData.premiumPrice) +
                                          Integer.valueOf(this.naverActivity.articleData.optionPrice);
                    this.textTicketDealSum.setText(App.formatInt(ticketSum));
                }
            }
        });


        // 매물 종류가 126 또는 129이고 매매가 아닐 때만 표시
        ViewUtils.setViewVisibility(
                this.etRight,
                ((this.naverActivity.count == 126
                  || this.naverActivity.count == 129) &&
                 this.dealType != 0
                ) ? View.VISIBLE : View.GONE
        );

        // The required marker on monthly rent shows only for deal types 2 and 3, the same types
        // validateInput requires monthRentPrice for.
        if (this.etMonthly != null) {
            this.etMonthly.icEssential.setVisibility(this.dealType == 0 || this.dealType == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @BindView(R.id.etPriceSell)
    public ComponentEditText etPriceSell;
    @BindView(R.id.etDeposit)
    public ComponentEditText etDeposit;
    @BindView(R.id.etMonthly)
    public ComponentEditText etMonthly;
    @BindView(R.id.etBunyang)
    public ComponentEditText etBunyang;
    @BindView(R.id.etOptionPrice)
    public ComponentEditText etOptionPrice;
    @BindView(R.id.etLoan)
    public EditText etLoan;
    @BindView(R.id.etMidway)
    public ComponentEditText etMidway;
    @BindView(R.id.etPaid)
    public ComponentEditText etPaid;

    @BindView(R.id.etLoanText)
    public TextView etLoanText;
    @BindView(R.id.etLoanCode)
    public ComponentSpinner etLoanCode;

    @BindView(R.id.etRight)
    public ComponentEditText etRight;
    @BindView(R.id.etPremium)
    public ComponentEditText etPremium;

    @BindView(R.id.textTicketDealSum)
    public ComponentText textTicketDealSum;
    /**
     * Looked up without the required check, so it is null when the layout has no such view; no
     * other code in this class reads it.
     */
    @BindView(R.id.viewVoid)
    public View viewVoid;

    // 저장된 값을 입력란에 표시
    public void fillFields() {

        // Each write below passes through the listener bound for that field, which parses the text
        // back into the same articleData field.
        ViewUtils.setEditTextNumber(this.etPriceSell, this.naverActivity.articleData.salePrice);

        ViewUtils.setEditTextNumber(this.etDeposit, this.naverActivity.articleData.depositPrice);

        ViewUtils.setEditTextNumber(this.etMonthly, this.naverActivity.articleData.monthRentPrice);

        if (this.etOptionPrice != null) {
            // "-1" marks no option price, so the field keeps its layout text. An empty string is
            // written as-is and the option listener stores it back as "".
            if (!this.naverActivity.articleData.optionPrice.equals("-1")) {
                this.etOptionPrice.setText(this.naverActivity.articleData.optionPrice);
            }
        }

        ViewUtils.setEditTextNumber(this.etBunyang, this.naverActivity.articleData.bunYangPrice);

        ViewUtils.setEditTextNumber(this.etMidway, this.naverActivity.articleData.midwayPrice);

        ViewUtils.setEditTextNumber(this.etPaid, this.naverActivity.articleData.paidPrice);

        // Premium is written as a string because premiumPrice is kept as text, unlike the int
        // amounts around it.
        ViewUtils.setComponentEditText(this.etPremium, this.naverActivity.articleData.premiumPrice);

        ViewUtils.setEditTextNumber(this.etRight, this.naverActivity.articleData.forGiftPrice);

        int loanCode = this.naverActivity.articleData.loanCode;
        // Maps loanCode 0, 1 and 2 to spinner positions 1, 2 and 3. Any other code, including -1,
        // selects position 0 (표시안함).
        if (loanCode == 0) {
            this.etLoanCode.spinner1.setSelection(1);
        } else if (loanCode == 1) {
            this.etLoanCode.spinner1.setSelection(2);
        } else if (loanCode == 2) {
            this.etLoanCode.spinner1.setSelection(3);
        } else {
            this.etLoanCode.spinner1.setSelection(0);
        }

        // A zero or negative amount leaves the field empty. Otherwise the field gets the same
        // grouping the watcher applies, so the watcher sees matching text and keeps loanPrice.
        if (this.naverActivity.articleData.loanPrice < 1) {
            this.etLoan.setText("");
        } else {
            final DecimalFormat dec = new DecimalFormat("###,###");
            final String ingredient = dec.format(this.naverActivity.articleData.loanPrice);
            this.etLoan.setText(ingredient);
        }
    }

    /**
     * Shows the loan amount field and its label only for loanCode 1 and 2, the two 시세대비 choices.
     * Hiding the field leaves loanPrice in articleData unchanged.
     */
    public void updateLoanVisibility() {
        if (this.naverActivity.articleData.loanCode == 2 || this.naverActivity.articleData.loanCode == 1) {
            this.etLoan.setVisibility(View.VISIBLE);
            this.etLoanText.setVisibility(View.VISIBLE);
        } else {
            this.etLoan.setVisibility(View.GONE);
            this.etLoanText.setVisibility(View.GONE);
        }
    }

    /**
     * True for Naver statuses 8, 7 and 5. The ±20% check against originalPrice runs only then.
     */
    public boolean isPresale() {
        if (this.naverActivity.getNaverStatus() == 8 ||
            this.naverActivity.getNaverStatus() == 7 ||
            this.naverActivity.getNaverStatus() == 5) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in deal-type order and the first failure shows a toast and returns false. Sale
     * requires the presale and sale prices only when their fields are marked essential, then
     * applies the range check. Jeonse and monthly rent require a deposit, monthly rent and
     * short-term rent require a rent amount, and short-term rent also requires a rent period.
     */
    public boolean validateInput() {

        // 매매
        if (this.dealType == 0) {
            if (this.etBunyang != null) {
                if (this.etBunyang.isEssential()) {
                    if (this.naverActivity.articleData.bunYangPrice < 1) {
                        Toast
                                .makeText(this.naverActivity, "분양가를 만원 단위로 입력해 주세요", Toast.LENGTH_LONG)
                                .show();
                        return false;
                    }
                }
            }

            if (this.etPriceSell != null) {
                if (this.etPriceSell.isEssential()) {
                    if (App.isNotPositive(this.naverActivity.articleData.salePrice)) {
                        Toast
                                .makeText(this.naverActivity, "매매가를 만원 단위로 입력해 주세요", Toast.LENGTH_LONG)
                                .show();
                        return false;
                    }
                }
            }

            // 최초 등록 금액이 있으면 ±20% 범위 안인지 확인
            if (this.naverActivity.articleData.originalPrice > 0) {
                if (this.isPresale()) {
                    final int m2 = this.naverActivity.articleData.originalPrice;
                    // Integer division gives the range. For example, originalPrice 50000 gives
                    // range 10000, so 40000..60000 is allowed inclusive, and the toast shows those
                    // bounds.
                    final int range = m2 / 5;
                    if (this.naverActivity.articleData.salePrice > m2 + range || this.naverActivity.articleData.salePrice < m2 - range) {
                        final String msg = String.format(
                                "입력하신 금액이 최초 등록 금액의 ±20％를 초과합니다.\n" +
                                "±20％ 이내의 금액을 입력해주십시오.\n(입력가능금액 %d ~ %d)",
                                this.naverActivity.articleData.originalPrice - range,
                                this.naverActivity.articleData.originalPrice + range
                        );
                        Toast.makeText(this.naverActivity, msg, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }
        }

        // 전세|월세
        if (this.dealType == 2 || this.dealType == 1) {
            if (App.isNotPositive(this.naverActivity.articleData.depositPrice)) {
                Toast
                        .makeText(this.naverActivity, "보증금을 만원 단위로 입력해 주세요", Toast.LENGTH_LONG)
                        .show();
                return false;
            }

            // Only jeonse applies the ±20% check to the deposit, with the same integer range as
            // the sale check. For example, originalPrice 30000 gives range 6000, so 24000 to 36000
            // is allowed.
            if (this.dealType == 1) {
                // 최초 등록 금액이 있으면 ±20% 범위 안인지 확인
                if (this.naverActivity.articleData.originalPrice > 0) {
                    if (this.isPresale()) {
                        final int m2 = this.naverActivity.articleData.originalPrice;
                        final int range = m2 / 5;
                        if (this.naverActivity.articleData.depositPrice > m2 + range || this.naverActivity.articleData.depositPrice < m2 - range) {
                            final String msg = String.format(
                                    "입력하신 보증금액이 최초 등록 금액의 ±20％를 초과합니다.\n" +
                                    "±20％ 이내의 보증금액을 입력해주십시오.\n(입력가능금액 %d ~ %d)",
                                    this.naverActivity.articleData.originalPrice - range,
                                    this.naverActivity.articleData.originalPrice + range
                            );
                            Toast.makeText(this.naverActivity, msg, Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }
            }
        }

        // 월세|단기임대
        if (this.dealType == 2 || this.dealType == 3) {
            // Deal type 2 reaches this check after passing the deposit check above, so monthly
            // rent needs both a deposit and a rent amount.
            if (App.isNotPositive(this.naverActivity.articleData.monthRentPrice)) {
                Toast
                        .makeText(this.naverActivity, "월세를 만원 단위로 입력해 주세요", Toast.LENGTH_LONG)
                        .show();
                return false;
            }
        }

        // 단기임대
        if (this.dealType == 3) {
            // No field in this fragment writes rentPeriod; the value is read as it already stands
            // in articleData.
            if (App.isNotPositive(this.naverActivity.articleData.rentPeriod)) {
                Toast
                        .makeText(this.naverActivity, "단기임대 기간을 월단위로 입력해 주세요", Toast.LENGTH_LONG)
                        .show();
                return false;
            }
        }
        // Reached only when every check for the current deal type has passed.
        return true;
    }
}
