package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.component.ComponentText;

/** @noinspection unchecked*/
public class AcvDetailBase_ViewBinding extends AcvBase_ViewBinding {
    /**
     * Binds detail-screen views and click handlers onto target.
     */
    public AcvDetailBase_ViewBinding(final AcvDetailBase target, View source) {
        // Base bindings run first, so inherited fields are set before these.
        super(target, source);
        target.loPicture= c_2.e(source,R.id.loPicture,"field 'loPicture'",CardView.class);
        target.pagerImg= c_2.e(source,R.id.pagerImg,"field 'pagerImg'",ViewPager.class);
        target.textCount= c_2.e(source,R.id.textCount,"field 'textCount'",TextView.class);
        target.textDetail= c_2.e(source,R.id.textDetail,"field 'textDetail'",TextView.class);
        target.textEnvMetro= c_2.e(source,R.id.textEnvMetro,"field 'textEnvMetro'",ComponentText.class);
        target.textEnvEdu= c_2.e(source,R.id.textEnvEdu,"field 'textEnvEdu'",ComponentText.class);
        target.textAgency= c_2.e(source,R.id.textAgency,"field 'textAgency'",TextView.class);
        target.imgAgency= c_2.c(source,R.id.imgAgency,"field 'imgAgency'",ImageView.class);
        target.textAgencyCEO= c_2.e(source,R.id.textAgencyCEO,"field 'textAgencyCEO'",TextView.class);
        View callView;
        // Both phone fields call onCall with the tapped view, so each dials its own number.
        callView= c_2.d(source,R.id.textAgencyTel,"field 'textAgencyTel' and method 'onCall'");
        target.textAgencyTel= c_2.b(callView,R.id.textAgencyTel,"field 'textAgencyTel'",TextView.class);
        callView.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onCall(c_2.a(clickedView,"doClick",0,"onCall",0,TextView.class));
            }
        });

        View hpCall;
        hpCall= c_2.d(source,R.id.textAgencyHP,"field 'textAgencyHP' and method 'onCall'");
        target.textAgencyHP= c_2.b(hpCall,R.id.textAgencyHP,"field 'textAgencyHP'",TextView.class);
        hpCall.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onCall(c_2.a(clickedView,"doClick",0,"onCall",0,TextView.class));
            }
        });

        target.textAgencyAddr= c_2.e(source,R.id.textAgencyAddr,"field 'textAgencyAddr'",TextView.class);
        target.checkFavor= c_2.e(source,R.id.checkFavor,"field 'checkFavor'",TextView.class);
        target.loMemo= c_2.e(source,R.id.loMemo,"field 'loMemo'",RelativeLayout.class);
        View memoButton;
        // btnMemo has no field, so only its click is bound, to onMemo.
        memoButton= c_2.d(source,R.id.btnMemo,"method 'onMemo'");
        memoButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onMemo();
            }
        });

    }
}
