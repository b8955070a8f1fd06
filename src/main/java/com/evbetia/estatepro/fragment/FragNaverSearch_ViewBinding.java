/*
 * Binds the three form views onto FragNaverSearch by id, and routes clicks on btnSearch, radio1
 * and radio2 to the fragment's handlers. Each required lookup throws if its id is absent from the
 * layout.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.EasySpinner;

public class FragNaverSearch_ViewBinding extends FragBase_ViewBinding {
    public FragNaverSearch_ViewBinding(final FragNaverSearch target, View source) {
        super(target, source);

        target.spinnerMethod = Utils.findRequiredViewAsType(source, R.id.spinnerMethod, "field 'spinnerMethod'", ComponentSpinner.class);
        target.spinnerSentDate = Utils.findRequiredViewAsType(source, R.id.spinnerSentDate, "field 'spinnerSentDate'", EasySpinner.class);
        target.etDateDirect = Utils.findRequiredViewAsType(source, R.id.etDateDirect, "field 'etDateDirect'", ComponentEditTextRange.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        // ButterKnife's debouncing listener ignores a second click that comes right after the
        // first, so a double tap starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.radio1, "method 'onRadioChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to RadioButton and throws, naming both methods,
                // if the view has another type.
                target.onRadioChange(Utils.castParam(p0, "doClick", 0, "onRadioChange", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio2, "method 'onRadioChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioChange(Utils.castParam(p0, "doClick", 0, "onRadioChange", 0, RadioButton.class));
            }
        });
    }
}
