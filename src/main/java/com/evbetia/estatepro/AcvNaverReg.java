/*
 * Screen that fills the shared articleData with isNaver set to Y. onCreate binds views, runs
 * initListeners, collects the twenty image views and sets the starting partner flags.
 * initListeners fills the type spinner from CodeTable, dropping some types and adding an extra
 * entry. Each selection resets the type details in articleData and calls showFragmentForType. That
 * method swaps in a type-specific fragment, adjusts the install fields through
 * updateInstallVisibility and resets pN4. The four partner click handlers toggle pN1 to pN4 and
 * their icons.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.Article;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.ClerkInfo;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragnaver.FragNaverBase;
import com.evbetia.estatepro.util.ViewUtils;

import java.util.ArrayList;

public class AcvNaverReg extends AcvNaverBase {
    /**
     * Holds the options in the same order as the spinner labels, so a spinner position indexes
     * straight into this list; the two lists must always be appended together.
     */
    private ArrayList<ArticleTypeData.ArticleOption> articleTypes = new ArrayList<>();
    @BindView(R.id.ptN1) public ImageView ptN1;
    @BindView(R.id.ptN2) public ImageView ptN2;
    @BindView(R.id.ptN3) public ImageView ptN3;
    @BindView(R.id.ptN4) public ImageView ptN4;
    @BindView(R.id.spinnerArticleType) public ComponentSpinner spinnerArticleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base class's onCreate already sees isNaver as Y.
        articleData.isNaver = "Y";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_reg);
        // finish only schedules the close and does not return, so the rest of onCreate still runs
        // in this call after the toast.
        if(App.sessionId == 0 && App.deviceType == 1) {
            Toast.makeText(AcvNaverReg.this, "상품 결제 후 사용가능합니다.", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Binding has to come before any use of bound views, such as loBody, spinnerArticleType
        // and ptN1 to ptN4.
        ButterKnife.bind(this);
        loBody.requestFocus();
        onLoginReady();
        initListeners();


        // imageViews is filled in index order, so position 0 is img1 and position 19 is img20.
        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);
        imageViews.add(img4);
        imageViews.add(img5);
        imageViews.add(img6);
        imageViews.add(img7);
        imageViews.add(img8);
        imageViews.add(img9);
        imageViews.add(img10);
        imageViews.add(img11);
        imageViews.add(img12);
        imageViews.add(img13);
        imageViews.add(img14);
        imageViews.add(img15);
        imageViews.add(img16);
        imageViews.add(img17);
        imageViews.add(img18);
        imageViews.add(img19);
        imageViews.add(img20);

        // Partner flags use 1 for selected and 0 for not. showFragmentForType later resets
        // pN4 according to the chosen type.
        articleData.pN1 = 1;
        articleData.pN2 = 1;
        // pN3 starts off while the other three start on.
        articleData.pN3 = 0;
        articleData.pN4 = 1;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ArrayList<String> categories = new ArrayList<>();
        for (ArticleTypeData.ArticleOption o : CodeTable.articleTypes) {
            // Eight type labels, compared after trim, are kept out of the spinner; every other
            // type is added to both lists at the same index.
            if(!o.optionString.trim().equals("주상복합") &&
                    !o.optionString.trim().equals("고시원") &&
                    !o.optionString.trim().equals("가든") &&
                    !o.optionString.trim().equals("원룸/투룸-건물") &&
                    !o.optionString.trim().equals("펜션") &&
                    !o.optionString.trim().equals("별장") &&
                    !o.optionString.trim().equals("농가") &&
                    !o.optionString.trim().equals("아파트형 공장")) {
                articleTypes.add(o);
                categories.add(o.optionString);
            }
            // The 전원주택 option is appended a second time, labelled 한옥주택, after its articleTypeB is
            // set. Both positions hold the same object, which is also the one in
            // CodeTable.articleTypes, so both carry 한옥주택. Example: CodeTable A, 전원주택, B gives the
            // spinner A, 전원주택, 한옥주택, B, and positions 1 and 2 point to one option.
            if(o.optionString.trim().equals("전원주택")) {
                o.articleTypeB ="한옥주택";
                articleTypes.add(o);
                categories.add("한옥주택");
            }
        }
        spinnerArticleType.setSpinnerData(categories);
        // Preselects the entry that matches the saved default estate value.
        ViewUtils.selectSpinnerByValue(spinnerArticleType,
                AppPreferences.getDefaultEstate(AcvNaverReg.this));

        spinnerArticleType.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Any exception, such as a non-numeric pkId in parseInt or a position
                        // outside articleTypes, is swallowed, and fields set before the failure
                        // stay as written.
                        try {
                            ArticleTypeData.ArticleOption o =
                                    articleTypes.get(position);
                            // The numeric pkId becomes the type id, also kept in count;
                            // showFragmentForType and updateInstallVisibility switch on it.
                            AcvNaverReg.this.articleData.articleTypeId = count = (Integer.parseInt(o.pkId));
                            AcvNaverReg.this.articleTypeB = articleData.articleTypeB = o.articleTypeB;

                            // Compares the untrimmed spinner label. Only the original 전원주택 entry
                            // matches, and for it articleTypeB is put back to 전원주택, since the
                            // shared option now says 한옥주택.
                            if(parent.getItemAtPosition(position).toString().equals("전원주택")) {
                                articleData.articleTypeB = "전원주택";
                                AcvNaverReg.this.articleTypeB = articleData.articleTypeB;
                            }
                            articleType = articleData.articleType = o.articleType;
                            // Changing type clears the three detail strings and sets the option
                            // flag to 0 and the step to 1, so choices made for the previous type
                            // do not carry over.
                            articleData.typeDetail = "";
                            articleData.typeSubDetail = "";
                            articleData.typeExtraDetail = "";
                            articleData.typeOptionFlag = 0;
                            articleData.typeOptionStep = 1;
                            showFragmentForType(articleData.articleTypeId);
                            // isApartment is checked after articleType was updated above, so the
                            // heating section follows the new type.
                            loHeating.setVisibility(isApartment() ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // radioAvail1 is checked first. With no current user the method returns here and it stays
        // checked; otherwise uCode and the region names and codes are copied from the user and
        // radioAvail0 is checked instead.
        radioAvail1.setChecked(true);
        ClerkInfo currentUser = App.currentUser;
        if(currentUser == null) {
            return;
        }
        articleData.uCode = currentUser.ucodeShort;
        articleData.siDo = currentUser.siDo;
        articleData.guGun = currentUser.guGun;
        articleData.siDoCode = currentUser.ucodeRegion;
        articleData.guGunCode = currentUser.ucodeDistrict;
        radioAvail0.setChecked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the equipment block and all four install fields, then hides at most one by type id.
     * The cooler is hidden for 116, 117, 577 and 579; living for 126, 130 to 134 and 574 to 576;
     * and the whole equipment block for 573 and 580. Other ids leave everything visible. Example:
     * 131 hides only etInstallLiving.
     */
    protected void updateInstallVisibility(int type) {
        loEquipBase.setVisibility(View.VISIBLE);
        etInstallLiving.setVisibility(View.VISIBLE);
        etInstallCooler.setVisibility(View.VISIBLE);
        etInstallSecurity.setVisibility(View.VISIBLE);
        etInstallEtc.setVisibility(View.VISIBLE);
        switch(type) {
            case 116:
            case 117:
                etInstallCooler.setVisibility(View.GONE);
                break;
            case 126:
                etInstallLiving.setVisibility(View.GONE);
                break;
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
                etInstallLiving.setVisibility(View.GONE);
                break;
            case 573:
                loEquipBase.setVisibility(View.GONE);
                break;
            case 574:
            case 575:
            case 576:
                etInstallLiving.setVisibility(View.GONE);
                break;
            case 577:
                etInstallCooler.setVisibility(View.GONE);
                break;
            case 580:
                loEquipBase.setVisibility(View.GONE);
                break;
            case 579:
                etInstallCooler.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Picks a layout by type id, replaces the fragment in loFrag with a new FragNaverBase built on
     * it, updates the install fields and resets pN4. Example: 122 gives frag_naver_detach, pN4 set
     * to 0 and ptN4 hidden, while 118 gives frag_naver_officetel with pN4 set to 1 and the icon
     * shown.
     */
    public void showFragmentForType(int type) {
        // types without their own layout use the apartment layout
        int fragmentLayoutId = R.layout.frag_naver_apart;
        switch (type) {
            case 573:
                fragmentLayoutId = R.layout.frag_naver_land;
                break;
            case 574:
            case 575:
                fragmentLayoutId = R.layout.frag_naver_warehouse;
                break;
            case 576:
                fragmentLayoutId = R.layout.frag_naver_it_center;
                break;
            case 123:
            case 121:
                fragmentLayoutId = R.layout.frag_naver_multi2;
                break;
            case 122:
                fragmentLayoutId = R.layout.frag_naver_detach;
                break;
            case 120:
                fragmentLayoutId = R.layout.frag_naver_multi;
                break;
            case 124:
            case 572:
            case 138:
            case 137:
            case 136:
                fragmentLayoutId = R.layout.frag_naver_country;
                break;
            case 118:
                fragmentLayoutId = R.layout.frag_naver_officetel;
                break;
            case 119:
                fragmentLayoutId = R.layout.frag_naver_villa;
                break;

            case 130:
                fragmentLayoutId = R.layout.frag_naver_office;
                break;
            case 131:
            case 132:
            case 133:
            case 134:
                fragmentLayoutId = R.layout.frag_naver_building;
                break;
            case 135:
                fragmentLayoutId = R.layout.frag_naver_goshiwon;
                break;
            case 128:
                fragmentLayoutId = R.layout.frag_naver_oneroom;
                break;
            case 129:
                fragmentLayoutId = R.layout.frag_naver_oneroom_building;
                break;
            case 631:
            case 580:
                fragmentLayoutId = R.layout.frag_naver_redev;
                break;
            case 116:
            case 117:
                fragmentLayoutId = R.layout.frag_naver_apart;
                break;
            case 125:
                fragmentLayoutId = R.layout.frag_naver_store_house;
                break;
            case 578:
                fragmentLayoutId = R.layout.frag_naver_officetel;
                break;
            case 126:
                fragmentLayoutId = R.layout.frag_naver_store;
                break;
        }
        // Every path assigns a layout resource id, which is nonzero, so this block runs for any
        // type.
        if(fragmentLayoutId != 0) {
            // updateInstallVisibility below shows loEquipBase again and then hides it for these
            // same two ids, so the final state is the same.
            if(type == 580 || type == 573) {
                loEquipBase.setVisibility(View.GONE);
            }
            // A new fragment instance is made on every type change. commit is asynchronous, so the
            // fragment's views are not yet in place when this method returns.
            naverFragment = FragNaverBase.newInstance(this, fragmentLayoutId, false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.loFrag, naverFragment);
            transaction.commit();
            updateInstallVisibility(type);

            // pN4 is reset on every type change, overriding both the onCreate default and any
            // earlier tap by the user.
            articleData.pN4 = 0;
            ptN4.setVisibility(View.GONE);
            // Only these six ids show the N4 icon and turn pN4 on.
            if(type == 116 || type == 118 || type == 119 ||
                    type == 128 || type == 121 || type == 123) {
                ptN4.setVisibility(View.VISIBLE);
                ptN4.setImageResource(R.drawable.ex_n4);
                articleData.pN4 = 1;
            }
        }
    }

    /**
     * Flips pN1 between 1 and 0 and shows ex_n1 when on, ex_n1_o when off. N2 to N4 follow
     * the same pattern.
     */
    @Optional
    @OnClick public void onPartnerN1(View v) {
        if(articleData.pN1 == 0) {
            ptN1.setImageResource(R.drawable.ex_n1);
            articleData.pN1 = 1;
        } else {
            ptN1.setImageResource(R.drawable.ex_n1_o);
            articleData.pN1 = 0;
        }
    }

    @Optional
    @OnClick public void onPartnerN2(View v) {
        if(articleData.pN2 == 0) {
            ptN2.setImageResource(R.drawable.ex_n2);
            articleData.pN2 = 1;
        } else {
            ptN2.setImageResource(R.drawable.ex_n2_o);
            articleData.pN2 = 0;
        }
    }

    @Optional
    @OnClick public void onPartnerN3(View v) {
        if(articleData.pN3 == 0) {
            ptN3.setImageResource(R.drawable.ex_n3);
            articleData.pN3 = 1;
        } else {
            ptN3.setImageResource(R.drawable.ex_n3_o);
            articleData.pN3 = 0;
        }
    }

    @Optional
    @OnClick public void onPartnerN4(View v) {
        // Reachable only while ptN4 is visible, since a view set to GONE receives no clicks.
        if(articleData.pN4 == 0) {
            ptN4.setImageResource(R.drawable.ex_n4);
            articleData.pN4 = 1;
        } else {
            ptN4.setImageResource(R.drawable.ex_n4_o);
            articleData.pN4 = 0;
        }
    }
}
