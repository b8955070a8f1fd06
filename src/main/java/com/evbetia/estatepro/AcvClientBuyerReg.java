package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;

public class AcvClientBuyerReg extends AcvClientBuyerBase {
    @BindView(R.id.spinnerEstateType)
    public ComponentSpinner spinnerEstateType;

    /**
     * qryType is set before toJson so the request body carries "INSERT". Any exception is only
     * printed, so no request is sent and nothing is shown to the user.
     */
    @Override
    protected void requestSave() {
        try {
            input.qryType = "INSERT";

            requestApi("/Customer/appNewBuyCustomerInput.php", input.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String result, String action) {
        super.handleApiResponse(result, action);

        // Only the save endpoint is handled here; every other action is handled by the base class
        // call above.
        switch (action) {
            case "/Customer/appNewBuyCustomerInput.php":
                handleSaved(result);
        }
    }

    protected void setupEstateTypeSpinner() {
        ArrayList<String> items = new ArrayList<>();

        // Spinner entries are built from CodeTable.articleTypes in list order, which the
        // selection handler below relies on.
        for (ArticleTypeData.ArticleOption entry : CodeTable.articleTypes) {
            items.add(entry.optionString);
        }

        spinnerEstateType.setSpinnerData(items);
        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    // pos indexes CodeTable.articleTypes directly, so the spinner must hold
                    // exactly these entries in this order.
                    ArticleTypeData.ArticleOption item = CodeTable.articleTypes.get(pos);
                    // If pkId is not numeric, parseInt throws before any field changes, and the
                    // swallowed exception leaves the previous selection in place.
                    propertyType = Integer.parseInt(item.pkId);
                    articleTypeB = input.articleTypeB = item.articleTypeB;
                    articleType = input.articleType = item.articleType;

                    inflateDetailFragment();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_buyer_reg);
        // Views are bound before initViews and the spinner setup because both read the bound
        // fields.
        ButterKnife.bind(this);

        initFields();
        onLoginReady();

        initViews();
        setupEstateTypeSpinner();
    }

    private void initFields() {
    }
}
