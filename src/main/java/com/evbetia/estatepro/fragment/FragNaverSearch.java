/*
 * Builds a search form with a method spinner, a sent-date spinner, a date range field and two
 * radio buttons. radio1 hides the range field and radio2 shows it. The search button tells the
 * registered listener that a search was asked for. The selection and text handlers registered here
 * do nothing. No form value is read or passed on by this class.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.EasySpinner;

public class FragNaverSearch extends FragBase {
    /**
     * May be null. onSearch then ignores the click.
     */
    private SearchListener listener;
    @BindView(R.id.etDateDirect)
    public ComponentEditTextRange etDateDirect;
    @BindView(R.id.spinnerMethod)
    public ComponentSpinner spinnerMethod;
    @BindView(R.id.spinnerSentDate)
    public EasySpinner spinnerSentDate;

    public static FragNaverSearch newInstance() {
        return new FragNaverSearch();
    }

    /**
     * Needs the bound views, so it runs from onViewCreated only after ButterKnife.bind.
     */
    private void initListeners() {
        this.spinnerMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        this.spinnerSentDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        // Two watchers are passed in a single call. Both leave the text unchanged and record
        // nothing.
        this.etDateDirect.addTextWatchers(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        }, new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initListeners();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so it needs a non-null container:
        // container.getContext() would throw on null.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.frag_naver_search, container, false);
    }

    /**
     * No ids are given here. The binding class wires radio1 and radio2 to this method. Any other
     * id leaves the range field's visibility as it was.
     */
    @OnClick
    public void onRadioChange(RadioButton rdo) {
        int i = rdo.getId();
        if (i == R.id.radio1) {
            this.etDateDirect.setVisibility(View.GONE);
        } else if (i == R.id.radio2) {
            this.etDateDirect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wired to btnSearch by the binding class. A click with no listener set has no effect.
     */
    @OnClick
    public void onSearch() {
        if (listener != null)
            listener.onSearchRequested();
    }

    /**
     * Implemented by whoever owns the fragment, to run the search when the button is pressed.
     */
    public interface SearchListener {
        void onSearchRequested();
    }
}
