/*
 * Binds AcvNaverList's fields and click handlers to whichever views the current layout has, after
 * the AcvOfferMineList binding has run. Views fetched with findViewById or findOptionalViewAsType
 * may be absent; the field then stays null and the button gets no listener. Views fetched with the
 * required calls must exist, or binding throws with the quoted description.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemDrawerCount;

public class AcvNaverList_ViewBinding extends AcvOfferMineList_ViewBinding {
    public AcvNaverList_ViewBinding(AcvNaverList target, View source) {
        super(target, source);
        View view;
        // findViewById returns null when the layout lacks this view, castView then stores null,
        // and the null check skips the listener, so btnReportList is optional.
        view = source.findViewById(R.id.btnReportList);
        target.btnReportList = Utils.castView(view, R.id.btnReportList, "field 'btnReportList'", ItemDrawerCount.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onReport();
                }
            });
        }
        view = source.findViewById(R.id.btnSameAddrList);
        target.btnSameAddrList = Utils.castView(view, R.id.btnSameAddrList, "field 'btnSameAddrList'", ItemDrawerCount.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSameAddrList();
                }
            });
        }
        // findOptionalViewAsType leaves the field null when the view is missing, while
        // findRequiredViewAsType, as for textRemainCount, throws instead; code using the optional
        // counters must cope with null.
        target.textTitle = Utils.findOptionalViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textRemainCount = Utils.findRequiredViewAsType(source, R.id.textRemainCount, "field 'textRemainCount'", TextView.class);
        target.textRemainCount1 = Utils.findOptionalViewAsType(source, R.id.textRemainCount1, "field 'textRemainCount1'", TextView.class);
        target.textRemainCount2 = Utils.findOptionalViewAsType(source, R.id.textRemainCount2, "field 'textRemainCount2'", TextView.class);
        target.textRemainCount3 = Utils.findOptionalViewAsType(source, R.id.textRemainCount3, "field 'textRemainCount3'", TextView.class);
        target.textRemainCount4 = Utils.findOptionalViewAsType(source, R.id.textRemainCount4, "field 'textRemainCount4'", TextView.class);
        // The ids cross over: textRemainPoint comes from R.id.textRemainPoint2 and
        // textRemainPointName from R.id.textRemainPoint, so renaming either id means checking both
        // fields.
        target.textRemainPoint = Utils.findOptionalViewAsType(source, R.id.textRemainPoint2, "field 'textRemainPoint'", TextView.class);
        target.textRemainPointName = Utils.findOptionalViewAsType(source, R.id.textRemainPoint, "field 'textRemainPointName'", TextView.class);
        // All four category buttons share onCategory and pass the clicked view, which is how the
        // handler can tell btnCategory1 from btnCategory4.
        view =
            Utils.findRequiredView(source, R.id.btnCategory1, "field 'btnCategory1' and method 'onCategory'");
        target.btnCategory1 = Utils.castView(view, R.id.btnCategory1, "field 'btnCategory1'", Button.class);
        // Debouncing ignores further clicks until the main thread has handled the first, so a fast
        // double tap gives one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategory(v);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.btnCategory2, "field 'btnCategory2' and method 'onCategory'");
        target.btnCategory2 = Utils.castView(view, R.id.btnCategory2, "field 'btnCategory2'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategory(v);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.btnCategory3, "field 'btnCategory3' and method 'onCategory'");
        target.btnCategory3 = Utils.castView(view, R.id.btnCategory3, "field 'btnCategory3'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategory(v);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.btnCategory4, "field 'btnCategory4' and method 'onCategory'");
        target.btnCategory4 = Utils.castView(view, R.id.btnCategory4, "field 'btnCategory4'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategory(v);
            }
        });
        // The spinners, list, swipe layout and empty-result text are required, so every layout
        // used with this binding must contain them.
        target.spinnerArticleType = Utils.findRequiredViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", EasySpinnerToolbar.class);
        target.spinnerDealType = Utils.findRequiredViewAsType(source, R.id.spinnerDealType, "field 'spinnerDealType'", EasySpinnerToolbar.class);
        target.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.spinnerOrderType = Utils.findRequiredViewAsType(source, R.id.spinnerOrderType, "field 'spinnerOrderType'", EasySpinnerToolbar.class);
        // Optional; when present, its click calls Setbtninitialization.
        view = source.findViewById(R.id.btninitialization);
        target.btninitialization = Utils.castView(view, R.id.btninitialization, "field 'btninitialization'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.Setbtninitialization();
                }
            });
        }
        target.loBottom = Utils.findOptionalViewAsType(source, R.id.loBottom, "field 'loBottom'", LinearLayout.class);
        // btnNew, btnEndList, btnSearchN and btnSearchNaver get listeners only when present, and
        // none of them is stored in a field.
        view = source.findViewById(R.id.btnNew);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onNew();
                }
            });
        }
        // btnSendDate, btnCoupon and btnSearch are required even though only their handlers are
        // bound.
        view =
            Utils.findRequiredView(source, R.id.btnSendDate, "method 'onSendDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendDate();
            }
        });
        view =
            Utils.findRequiredView(source, R.id.btnCoupon, "method 'onCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCoupon();
            }
        });
        view = source.findViewById(R.id.btnEndList);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onEndList();
                }
            });
        }
        view =
            Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
        view = source.findViewById(R.id.btnSearchN);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSearchN();
                }
            });
        }
        // Both btnSearchN and btnSearchNaver lead to onSearchN, so a layout can carry either one
        // or both.
        view = source.findViewById(R.id.btnSearchNaver);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSearchN();
                }
            });
        }
    }
}
