package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Terms screen that opens the two term texts in AcvWebView with TYPE 5 and 6 and, on agreement,
 * starts AcvNaverJoin. It reports RESULT_OK to its own caller only after the join screen returns
 * RESULT_OK.
 */
public class AcvNaverTerms extends AcvBase {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 34 matches the request code used in onAgree; a cancelled or failed join leaves this
        // screen open for another try.
        if (requestCode == 34 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick
    public void onAgree() {
        startActivityForResultWithBundle(AcvNaverJoin.class, 34, new Bundle());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_naver_terms);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onTerm1() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "이용 약관");
        bundle.putInt("TYPE", 5);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    @OnClick
    public void onTerm2() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "개인정보 수집 이용약관");
        bundle.putInt("TYPE", 6);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }
}
