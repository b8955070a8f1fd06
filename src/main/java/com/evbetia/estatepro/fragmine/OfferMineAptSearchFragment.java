/*
 * Shared base for the apartment and officetel offer pages. Picking a complex in a name spinner
 * sets lastAddress or lastUcode and posts a detail request. logResponse routes the reply by
 * request path to handleApartDongInfo or to two empty hooks that each subclass overrides to open
 * an area dialog. A pick in that dialog writes measureType, pyeongType or pyeongTypeNo, areas,
 * floors, rooms and address data into offerActivity.dataModel and the form views. offerActivity
 * must be set before any of this runs.
 */
package com.evbetia.estatepro.fragmine;

import android.util.Log;
import android.view.View;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.data.ApiApartDetail;
import com.evbetia.estatepro.data.ApiApartDetailNaver;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.OptionListData;
import com.evbetia.estatepro.dialog.DlgApartDetailArea;
import com.evbetia.estatepro.dialog.DlgApartDetailAreaNaver;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OfferMineAptSearchFragment extends FragOfferMine
{
    /**
     * When true, handleApartDongInfo makes no detail request on an empty dong list. On a non-empty
     * list it clears offerActivity.autoLoadDisabled.
     */
    protected boolean suppressAutoLoad = false;
    /**
     * Refilled by handleApartDongInfo, and cleared first so entries from earlier replies never
     * pile up.
     */
    protected ArrayList<OptionListData.OptionItem> apartDetailList = new ArrayList<>();
    /**
     * Kept in the same order as the entries of spinnerApartName, so a spinner index maps directly
     * to an item here.
     */
    private ArrayList<ApiApartList.OptionItem> apartList = new ArrayList<>();

    /**
     * lastAddress must already hold the building code picked by name. The reply comes back through
     * logResponse under this same path.
     */
    protected void requestApartDetail()
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("BuildingCode", lastAddress);
            // If building the body or posting throws, the exception is dropped and no reply or
            // dialog follows.
            data.put("DeviceID", App.getMacAddress());

            // logResponse matches this exact path string, so the two must change together.
            postRequest("/Public/appGetApartDetail.php", data);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Works like requestApartDetail but sends lastUcode, which clearNaverApartName sets. Its reply
     * reaches onNaverApartDetailResponse through logResponse.
     */
    protected void requestNaverApartDetail()
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("BuildingCode", lastUcode);
            data.put("DeviceID", App.getMacAddress());

            // The path must match its case in logResponse exactly, including the lowercase "get".
            postRequest("/Public/appgetNaverApartDetail.php", data);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Parses the pyeong-type reply and opens the pyeong-type picker. It returns without a dialog
     * when the reply lists no types.
     */
    protected void showNaverApartDetail(String body)
    {
        Log.d("Tag", "setApartDetailNaver");
        ApiApartDetailNaver resp = new ApiApartDetailNaver();
        resp.parseJsonArray(body);
        if (resp.parsePyeongTypes().size() == 0) return;

        // While checkNaverDuplicate is set, the picker is skipped if any returned type equals the
        // stored pyeongTypeNo. For example, a stored 3 against reply types 1, 3 and 5 sets
        // duplicated and shows no dialog.
        if (offerActivity.checkNaverDuplicate)
        {
            ArrayList<ApiApartDetailNaver.PyeongTypeItem> dongArray = resp.parsePyeongTypes();
            boolean duplicated = false;
            try
            {
                for (ApiApartDetailNaver.PyeongTypeItem item : dongArray)
                {
                    if (item.pyeongTypeNo == offerActivity.dataModel.pyeongTypeNo)
                    {
                        duplicated = true;
                    }
                }
                // The flag is cleared inside the try, so it stays set if the loop throws. It is
                // cleared even when no duplicate is found, so only the first reply is checked.
                offerActivity.checkNaverDuplicate = false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (duplicated) return;
        }

        showNaverAreaDialog(resp);
    }

    /**
     * The officetel pages use this for the pyeong-type reply. A pick stores only measureType "M"
     * and the numeric pyeongTypeNo, and touches no form view.
     */
    protected void showApartAreaDialogByCode(String body)
    {
        ApiApartDetail resp = new ApiApartDetail();
        resp.parseJsonArray(body);
        if (resp.parseApartDetails().size() == 0) return;

        // The dialog is given dataModel.newBuilding, the name set from the second complex spinner,
        // rather than building.
        DlgApartDetailArea dialog = DlgApartDetailArea.newInstance(offerActivity.dataModel.newBuilding, resp.parseApartDetails(), false);
        dialog.setListener(new DlgApartDetailArea.OnAreaSelectedListener()
        {
            @Override
            public void onCancelled() {}

            @Override
            public void onAreaSelected(ApiApartDetail.ApartDetailItem item)
            {
                offerActivity.dataModel.measureType = "M";

                dialog.dismiss();
                // Integer.parseInt throws on a non-numeric pyeongType, and by then the dialog is
                // already dismissed.
                offerActivity.dataModel.pyeongTypeNo = Integer.parseInt(item.pyeongType);
            }
        });
        dialog.show(offerActivity.getSupportFragmentManager(), "");
    }

    /**
     * Apartment area picker: parses the detail reply and returns on an empty list. Otherwise it
     * lists the areas for dataModel.building, passing false as the last dialog argument, where
     * showOfficetelAreaDialog passes true.
     */
    protected void showApartAreaDialog(String body)
    {
        ApiApartDetail resp = new ApiApartDetail();
        resp.parseJsonArray(body);
        if (resp.parseApartDetails().size() == 0) return;
        DlgApartDetailArea dialog = DlgApartDetailArea.newInstance(offerActivity.dataModel.building, resp.parseApartDetails(), false);
        dialog.setListener(new DlgApartDetailArea.OnAreaSelectedListener()
        {
            @Override
            public void onCancelled() {}

            @Override
            public void onAreaSelected(ApiApartDetail.ApartDetailItem item)
            {
                offerActivity.dataModel.measureType = "M";
                // Checking checkM and firing its click listener keeps the activity's unit control
                // in step with the measureType "M" just stored.
                offerActivity.checkM.setChecked(true);
                offerActivity.checkM.callOnClick();

                dialog.dismiss();
                etTotalFloor.setText(item.topFloor);
                try
                {
                    // The floor spinner is rebuilt from topFloor. A non-numeric topFloor leaves
                    // the previous list, while the text field above still shows the raw value.
                    int maxFloor = Integer.parseInt(item.topFloor);
                    spinnerFloor.setSpinnerData(buildNumberList(maxFloor));
                }
                catch (Exception e)
                {
                }

                offerActivity.dataModel.pyeongType = item.pyeongType;
                etSupplyArea.setText(item.supplyArea);
                etDedicatedArea.setText(item.dedicatedArea);

                // Number of rooms
                etRoomCount.setText(item.roomCount);
                etBathroomCount.setText(item.bathroomCount);

                String lotNumber = item.bonBeonArea + "";

                if (item.buBeonArea > 0)
                {
                    lotNumber += "-" + item.buBeonArea;
                }

                // Both parts are passed as strings, so a buBeonArea of 0 reaches setLotNumbers as
                // "0", not as an empty string.
                String bonBeon = item.bonBeonArea + "";
                String buBeon = item.buBeonArea + "";
                offerActivity.setLotNumbers(bonBeon, buBeon);

                // Address & Dong
                offerActivity.addAddressButtons(item.dong, item.dongCode);

                ViewUtils.selectSpinnerByValue(spinnerHeatingMethod, item.heatForm);
                ViewUtils.selectSpinnerByValue(spinnerHeatingFuel, item.heatFuel);
                ViewUtils.selectSpinnerByValue(spinnerStairType, item.doorStructure);

                ViewUtils.setComponentEditText(etConstructionDate, item.completionDate);
                ViewUtils.setComponentEditText(etParkingCount, item.parkingNumber);
                ViewUtils.setComponentEditText(etHousehold, item.householdNumber);

                // Environment fields are filled last, from the same picked item.
                offerActivity.fillEnvironmentFields(item);
            }
        });
        dialog.show(offerActivity.getSupportFragmentManager(), "");
    }

    /**
     * Officetel area picker. It passes true to the dialog and also writes supplyArea into
     * etContractArea and into both contractArea and area of the model. It dismisses the dialog
     * only after every field is set.
     */
    protected void showOfficetelAreaDialog(String body)
    {
        ApiApartDetail resp = new ApiApartDetail();
        resp.parseJsonArray(body);
        if (resp.parseApartDetails().size() == 0) return;
        DlgApartDetailArea dialog = DlgApartDetailArea.newInstance(offerActivity.dataModel.building, resp.parseApartDetails(), true);
        dialog.setListener(new DlgApartDetailArea.OnAreaSelectedListener()
        {
            @Override
            public void onCancelled() {}

            @Override
            public void onAreaSelected(ApiApartDetail.ApartDetailItem item)
            {
                offerActivity.dataModel.measureType = "M";
                offerActivity.checkM.setChecked(true);
                offerActivity.checkM.callOnClick();

                etTotalFloor.setText(item.topFloor);
                try
                {
                    int maxFloor = Integer.parseInt(item.topFloor);
                    spinnerFloor.setSpinnerData(buildNumberList(maxFloor));
                }
                catch (Exception e)
                {
                }

                offerActivity.dataModel.pyeongType = item.pyeongType;
                ViewUtils.setDecimalValue(etSupplyArea, item.supplyArea);
                ViewUtils.setDecimalValue(etContractArea, item.supplyArea);
                // The chained assignment gives contractArea and area the same supplyArea value
                // that the two fields above display.
                offerActivity.dataModel.contractArea = offerActivity.dataModel.area = item.supplyArea;
                etDedicatedArea.setText(item.dedicatedArea);

                // Number of rooms
                etRoomCount.setText(item.roomCount);
                etBathroomCount.setText(item.bathroomCount);

                ViewUtils.selectSpinnerByValue(spinnerHeatingMethod, item.heatForm);
                ViewUtils.selectSpinnerByValue(spinnerHeatingFuel, item.heatFuel);
                ViewUtils.selectSpinnerByValue(spinnerStairType, item.doorStructure);

                ViewUtils.setComponentEditText(etConstructionDate, item.completionDate);
                ViewUtils.setComponentEditText(etParkingCount, item.parkingNumber);
                ViewUtils.setComponentEditText(etHousehold, item.householdNumber);

                String lotNumber = item.bonBeonArea + "";
                if (item.buBeonArea > 0)
                {
                    lotNumber += "-" + item.buBeonArea;
                }

                offerActivity.addAddressButtons(item.dong, item.dongCode);

                String bonBeon = item.bonBeonArea + "";
                String buBeon = item.buBeonArea + "";
                offerActivity.setLotNumbers(bonBeon, buBeon);

                offerActivity.fillEnvironmentFields(item);
                // Because dismissal comes last, an exception in any step above leaves the dialog
                // open.
                dialog.dismiss();
            }
        });
        dialog.show(offerActivity.getSupportFragmentManager(), "");
    }

    /**
     * Pyeong-type picker for a parsed reply: a pick records measureType "M" and pyeongTypeNo, and
     * changes no form view.
     */
    private void showNaverAreaDialog(ApiApartDetailNaver resp)
    {
        DlgApartDetailAreaNaver dialog = DlgApartDetailAreaNaver.newInstance(offerActivity.dataModel.newBuilding, resp.parsePyeongTypes(), false);
        dialog.setListener(new DlgApartDetailAreaNaver.OnAreaNaverSelectedListener()
        {
            @Override
            public void onCancelled() {}

            @Override
            public void onAreaSelected(ApiApartDetailNaver.PyeongTypeItem item)
            {
                offerActivity.dataModel.measureType = "M";

                dialog.dismiss();

                offerActivity.dataModel.pyeongTypeNo = item.pyeongTypeNo;
            }
        });
        dialog.show(offerActivity.getSupportFragmentManager(), "");
    }

    /**
     * Fills spinnerApartNameNaver from a complex list reply and at once requests details for the
     * entry that matches dataModel.newBuilding. A later user pick requests details for the picked
     * entry. Both paths set newBuilding, naverDanjiPkId and lastUcode before
     * requestNaverApartDetail reads lastUcode.
     */
    @Override
    protected void clearNaverApartName(String body)
    {
        try
        {
            ApiApartList data = new ApiApartList();
            data.parseJsonArray(body);
            final ArrayList<ApiApartList.OptionItem> arApartList = data.parseOptions();

            // Naver danji spinner
            if (spinnerApartNameNaver != null)
            {
                spinnerApartNameNaver.setData(data.parseOptionStrings());
                spinnerApartNameNaver.setListenerAndManager((title, index) ->
                {
                    Log.d("Tag", "danji " + title);

                    if (arApartList.size() > 0)
                    {
                        ApiApartList.OptionItem item = arApartList.get(index + 1);

                        offerActivity.dataModel.newBuilding = item.optionString;

                        try
                        {
                            // A non-numeric optionCode leaves naverDanjiPkId unchanged, but
                            // lastUcode still takes the raw code and the request is still sent.
                            offerActivity.dataModel.naverDanjiPkId = Integer.parseInt(item.optionCode);
                        }
                        catch (Exception e)
                        {
                        }

                        lastUcode = item.optionCode;
                        requestNaverApartDetail();
                    }
                }, getParentFragmentManager());

                // Preselects the stored newBuilding so the spinner shows the saved complex when
                // the page opens.
                spinnerApartNameNaver.setVal(offerActivity.dataModel.newBuilding);

                // The index from indexOfItem is used directly on arApartList. An out-of-range
                // value throws into the outer catch, which prints it, and no request is sent.
                int selection = spinnerApartNameNaver.indexOfItem(offerActivity.dataModel.newBuilding);
                Log.d("Tag", "Selection " + selection);

                if (arApartList.size() > 0)
                {
                    ApiApartList.OptionItem item = arApartList.get(selection);

                    offerActivity.dataModel.newBuilding = item.optionString;

                    try
                    {
                        offerActivity.dataModel.naverDanjiPkId = Integer.parseInt(item.optionCode);
                    }
                    catch (Exception e)
                    {
                    }

                    lastUcode = item.optionCode;

                    requestNaverApartDetail();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies a complex chosen elsewhere and stores building and danjiPkId. It runs
     * checkDuplicated, then sets lastAddress so that requestApartDetail, when asked for, posts
     * this complex's code.
     */
    @Override
    public void onApartSelected(ApiApartList.OptionItem item, boolean requestDetail)
    {
            spinnerApartName.setVal(item.optionString);
            offerActivity.dataModel.building = item.optionString;
            // parseInt throws on a non-numeric optionCode, and that stops the method before
            // checkDuplicated and the request.
            offerActivity.dataModel.danjiPkId = Integer.parseInt(item.optionCode);

            checkDuplicated();
            lastAddress = item.optionCode;

        if (requestDetail) {
            requestApartDetail();
        }
    }

    /**
     * Routes replies by request path after the base handling. A path not listed gets no extra
     * handling.
     */
    @Override
    protected void logResponse(String body, String relUrl)
    {
        super.logResponse(body, relUrl);
        switch (relUrl)
        {
            case "/Public/appGetApartDongInfo.php":
                handleApartDongInfo(body);
                break;
            case "/Public/appGetApartDetail.php":
                onApartDetailResponse(body);
                break;
            case "/Public/appgetNaverApartDetail.php":
                onNaverApartDetailResponse(body);
                break;
        }
    }

    /**
     * Hook for the detail reply. It does nothing here, and each page overrides it to open its area
     * dialog.
     */
    protected void onApartDetailResponse(String body) {

    }

    /**
     * Hook for the pyeong-type reply. It does nothing here and is overridden by subclasses.
     */
    protected void onNaverApartDetailResponse(String body)
    {

    }

    /**
     * Replaces apartDetailList with the parsed dong items. On a non-empty list it clears
     * autoLoadDisabled if either flag was set. On an empty list it falls back to the full detail
     * request unless suppressAutoLoad is set.
     */
    protected void handleApartDongInfo(String body)
    {
        OptionListData data = new OptionListData();
        data.parseJsonArray(body);
        apartDetailList.clear();
        apartDetailList.addAll(data.toItemList());

        if (apartDetailList.size() > 0)
        {
            ArrayList<String> dongArray = new ArrayList<>();

            for (OptionListData.OptionItem dongItem : apartDetailList)
            {
                dongArray.add(dongItem.label);
            }

            if (suppressAutoLoad || offerActivity.autoLoadDisabled) {
                offerActivity.autoLoadDisabled = false;
            }
        }
        else
        {
            if (!suppressAutoLoad) requestApartDetail();
        }
    }

    /**
     * Names from apartList in the same order, handed to spinnerApartName.
     */
    ArrayList<String> apartNameList = new ArrayList<>();

    /**
     * Replaces the stored complex list and rebinds the name spinner to it. A pick maps the spinner
     * index back to apartList, stores the complex and always ends with requestApartDetail.
     */
    @Override
    public void onApartListLoaded(ArrayList<ApiApartList.OptionItem> items)
    {
        apartList.clear();
        apartList.addAll(items);
        apartNameList.clear();
        for (ApiApartList.OptionItem item : apartList)
        {
            DebugLog.logDebug("Tag", item.optionString);
            apartNameList.add(item.optionString);
        }
        spinnerApartName.setData(apartNameList);
        spinnerApartName.setListenerAndManager(new ComponentSpinnerCustom.OnValueSelectedListener()
        {
            @Override
            public void onValueSelected(String val, int index)
            {
                ApiApartList.OptionItem item = apartList.get(index);

                offerActivity.dataModel.building = item.optionString;
                // parseInt throws on a non-numeric optionCode, which skips lastAddress and the
                // request.
                offerActivity.dataModel.danjiPkId = Integer.parseInt(item.optionCode);

                lastAddress = item.optionCode;

                // 신규 or 수정이 아닌것 처리
                if (!offerActivity.isEditMode && !offerActivity.autoLoadDisabled) {
                    // In neither edit mode nor autoLoadDisabled, the dong, floor, area, room and
                    // lot fields are cleared, along with dongNo and lastRequestPath. This drops
                    // values from the previously chosen complex before the new reply fills them.
                    offerActivity.dataModel.dongNo = lastRequestPath = "";
                    etDong.setText("");
                    etTotalFloor.setText("");
                    if (etSupplyArea != null) etSupplyArea.setText("");
                    if (etContractArea != null) etContractArea.setText("");
                    etDedicatedArea.setText("");
                    etRoomCount.setText("");
                    etBathroomCount.setText("");

                    offerActivity.setLotNumbers("", "");
                }

                // The request is sent in every mode, so edit mode still gets a detail reply after
                // a pick.
                requestApartDetail();
            }
        }, getParentFragmentManager());
    }

    /**
     * Makes the area fields read-only and turns a tap on them into a detail request that reopens
     * the area dialog. It hides detailed fields in simple mode, wires the checkboxes to the model
     * and locks the location and lot fields when the activity has them.
     */
    @Override
    protected void setupSpinners()
    {
        super.setupSpinners();

        if (offerActivity != null) {
            String dongcode = offerActivity.dataModel.uCode;
        }

        if (etSupplyArea != null)
        {
            // Supply area can only come from a picked area, so typing is turned off and a tap
            // requests the detail reply again.
            etSupplyArea.edit.setFocusable(false);
            etSupplyArea.setClickable(true);
            etSupplyArea.edit
                    .setOnClickListener(v -> requestApartDetail());
        }

        if (etContractArea != null)
        {
            etContractArea.edit.setFocusable(false);
            etContractArea.setClickable(true);
            etContractArea.edit
                    .setOnClickListener(v -> requestApartDetail());
        }

        // etDedicatedArea is used without a null check, so every layout on this base must contain
        // it.
        etDedicatedArea.edit.setFocusable(false);

        // Simple mode hides the detailed building fields, such as floors, heating, parking and
        // construction date.
        if (offerActivity != null && offerActivity.isSimpleMode)
        {
            hideView(loCheck1);
            hideView(loCheck2);
            hideView(etTotalFloor);
            hideView(spinnerHeatingMethod);
            hideView(spinnerStairType);
            hideView(spinnerBalcony);
            hideView(etParkingCount);
            hideView(etConstructionDate);
            hideView(spinnerDirection);
            hideView(spinnerHeatingFuel);
            hideView(spinnerOfficetelPurpose);
            hideView(spinnerOfficetelForm);
        }

        if (check11 != null)
        {
            // doubleFloorYn becomes 1 when checked and 0 otherwise.
            check11.setOnClickListener(v -> offerActivity.dataModel.doubleFloorYn = check11.isChecked() ? 1 : 0);
        }

        if (check12 != null)
        {
            // check12 is shown only outside deal mode. Its value is inverted: checked stores
            // dongYn 0 and unchecked stores 1.
            check12.setVisibility(isDealMode ? View.GONE : View.VISIBLE);
            check12.setOnClickListener(v -> offerActivity.dataModel.dongYn = check12.isChecked() ? 0 : 1);
        }

        etDedicatedArea.setClickable(true);
        if (offerActivity != null) {
            ComponentSpinner spinnerAddr = offerActivity.spinnerLocationType;
            if (spinnerAddr != null) {
                // Only when both lot fields exist: the location spinner is disabled and the lot
                // fields stop taking focus. A tap on the dedicated area also requests details,
                // since the lot numbers come from the detail reply.
                if (offerActivity.etLotNum != null && offerActivity.etLotNum2 != null) {
                    spinnerAddr.spinner1.setEnabled(false);
                    offerActivity.etLotNum.setFocusable(false);
                    etDedicatedArea.edit.setOnClickListener(v -> requestApartDetail());
                    offerActivity.etLotNum.setHint("");
                    offerActivity.etLotNum2.setFocusable(false);
                }

            }

        }
    }
}
