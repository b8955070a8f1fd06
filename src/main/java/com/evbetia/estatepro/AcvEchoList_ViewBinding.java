/*
 * Binds the echo-list screen's views to AcvEchoList fields and connects clicks to its handler
 * methods, after the superclass has bound the drawer views. Required views are looked up with
 * Utils.findRequired… calls, which fail at construction when a view is absent or has the wrong
 * type. Optional views come from findViewById and get a listener only when found. All category
 * buttons and side items call the same onCateory handler with the clicked view, so that handler
 * must tell the buttons apart by the view it receives. Every listener is a
 * DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.EchoToolbarButton;
import com.evbetia.estatepro.widget.ItemDrawerCount;
import com.evbetia.estatepro.widget.SpinnerText;

public class AcvEchoList_ViewBinding extends AcvBaseDrawer_ViewBinding {
    public AcvEchoList_ViewBinding(final AcvEchoList target, View source) {
        super(target, source);

        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.spinnerArticleType = Utils.findRequiredViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", EasySpinnerToolbar.class);
        target.spinnerAddr = Utils.findRequiredViewAsType(source, R.id.spinnerAddr, "field 'spinnerAddr'", SpinnerText.class);
        target.spinnerDealType = Utils.findRequiredViewAsType(source, R.id.spinnerDealType, "field 'spinnerDealType'", EasySpinnerToolbar.class);
        target.scrollCategory = Utils.findRequiredViewAsType(source, R.id.scrollCategory, "field 'scrollCategory'", HorizontalScrollView.class);
        // The view is looked up once, cast into the typed field, and then given the listener. The
        // clicked view is passed on so the shared handler can tell which category was chosen.
        View btnSent = Utils.findRequiredView(source, R.id.btnSent, "field 'btnSent'");
        target.btnSent = Utils.castView(btnSent, R.id.btnSent, "field 'btnSent'", EchoToolbarButton.class);
        btnSent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        View btnSentHasReply = Utils.findRequiredView(source, R.id.btnSentHasReply, "field 'btnSentHasReply'");
        target.btnSentHasReply = Utils.castView(btnSentHasReply, R.id.btnSentHasReply, "field 'btnSentHasReply'",
                EchoToolbarButton.class);
        btnSentHasReply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        View btnGot = Utils.findRequiredView(source, R.id.btnGot, "field 'btnGot'");
        target.btnGot = Utils.castView(btnGot, R.id.btnGot, "field 'btnGot'", EchoToolbarButton.class);
        btnGot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        View btnGotHasReply = Utils.findRequiredView(source, R.id.btnGotHasReply, "field 'btnGotHasReply'");
        target.btnGotHasReply = Utils.castView(btnGotHasReply, R.id.btnGotHasReply, "field 'btnGotHasReply'",
                EchoToolbarButton.class);
        btnGotHasReply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        View btnInterest = Utils.findRequiredView(source, R.id.btnInterest, "field 'btnInterest'");
        target.btnInterest = Utils.castView(btnInterest, R.id.btnInterest, "field 'btnInterest'", EchoToolbarButton.class);
        btnInterest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        View btnStorage = Utils.findRequiredView(source, R.id.btnStorage, "field 'btnStorage'");
        target.btnStorage = Utils.castView(btnStorage, R.id.btnStorage, "field 'btnStorage'", EchoToolbarButton.class);
        btnStorage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCateory(p0);
            }
        });

        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // btnSideSentReply is optional. Its field is assigned from the cast, and the listener is
        // attached only when the view exists in the layout.
        View btnSideSentReply = source.findViewById(R.id.btnSideSentReply);
        target.btnSideSentReply = Utils.castView(btnSideSentReply, R.id.btnSideSentReply, "field 'btnSideSentReply'",
                ItemDrawerCount.class);
        if (null != btnSideSentReply) {
            btnSideSentReply.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCateory(p0);
                }
            });
        }
        View btnSideGotReply = source.findViewById(R.id.btnSideGotReply);
        target.btnSideGotReply = Utils.castView(btnSideGotReply, R.id.btnSideGotReply, "field 'btnSideGotReply'",
                ItemDrawerCount.class);
        if (null != btnSideGotReply) {
            btnSideGotReply.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCateory(p0);
                }
            });
        }
        // btnFirst and btnLast are required, but they are not stored in fields. Only their clicks
        // are bound, to onFirst and onLast.
        Utils.findRequiredView(source, R.id.btnFirst, "method 'onFirst'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirst();
            }
        });
        Utils.findRequiredView(source, R.id.btnLast, "method 'onLast'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLast();
            }
        });
        // The side interest and storage items are not stored in fields. When present, they feed
        // the same category handler.
        View btnSideInterest = source.findViewById(R.id.btnSideInterest);
        if (null != btnSideInterest) {
            btnSideInterest.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCateory(p0);
                }
            });
        }
        View btnSideStorage = source.findViewById(R.id.btnSideStorage);
        if (null != btnSideStorage) {
            btnSideStorage.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCateory(p0);
                }
            });
        }
        View btnSend = source.findViewById(R.id.btnSend);
        if (null != btnSend) {
            btnSend.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSend();
                }
            });
        }
        // btnSearch and btnSearchSide both run onSearch, so either one can be left out of a
        // layout.
        View btnSearch = source.findViewById(R.id.btnSearch);
        if (null != btnSearch) {
            btnSearch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSearch();
                }
            });
        }
        View btnSearchSide = source.findViewById(R.id.btnSearchSide);
        if (null != btnSearchSide) {
            btnSearchSide.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSearch();
                }
            });
        }
        // btnReset is optional and runs onReset when present.
        View btnReset = source.findViewById(R.id.btnReset);
        if (null != btnReset) {
            btnReset.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onReset();
                }
            });
        }
    }
}
