/*
 * Generated ButterKnife binding for AcvDetailBase: after the base class binds its views, it
 * assigns each annotated view field and wires click handlers. The two agency phone views call
 * onCall with the tapped TextView, and the memo button calls onMemo. It throws if a required view
 * is missing, while imgAgency is optional.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

/** @noinspection unchecked*/
public class AcvDetailBase_ViewBinding extends AcvBase_ViewBinding {
    public AcvDetailBase_ViewBinding(final AcvDetailBase target, View source) {
        // The superclass binding runs first, so base class views are set before this class's
        // fields.
        super(target, source);
        target.loPicture= Utils.findRequiredViewAsType(source,R.id.loPicture,"field 'loPicture'",CardView.class);
        target.pagerImg= Utils.findRequiredViewAsType(source,R.id.pagerImg,"field 'pagerImg'",ViewPager.class);
        target.textCount= Utils.findRequiredViewAsType(source,R.id.textCount,"field 'textCount'",TextView.class);
        target.textDetail= Utils.findRequiredViewAsType(source,R.id.textDetail,"field 'textDetail'",TextView.class);
        target.textEnvMetro= Utils.findRequiredViewAsType(source,R.id.textEnvMetro,"field 'textEnvMetro'",ComponentText.class);
        target.textEnvEdu= Utils.findRequiredViewAsType(source,R.id.textEnvEdu,"field 'textEnvEdu'",ComponentText.class);
        target.textAgency= Utils.findRequiredViewAsType(source,R.id.textAgency,"field 'textAgency'",TextView.class);
        // Optional lookup: imgAgency is null when the layout has no such view instead of throwing.
        target.imgAgency= Utils.findOptionalViewAsType(source,R.id.imgAgency,"field 'imgAgency'",ImageView.class);
        target.textAgencyCEO= Utils.findRequiredViewAsType(source,R.id.textAgencyCEO,"field 'textAgencyCEO'",TextView.class);
        View callView;
        // One lookup both fills the field and receives the click handler, and the message names
        // both uses.
        callView= Utils.findRequiredView(source,R.id.textAgencyTel,"field 'textAgencyTel' and method 'onCall'");
        target.textAgencyTel= Utils.castView(callView,R.id.textAgencyTel,"field 'textAgencyTel'",TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps, and castParam turns the clicked view
        // into the TextView that onCall reads.
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCall(Utils.castParam(clickedView,"doClick",0,"onCall",0,TextView.class));
            }
        });

        View hpCall;
        // The mobile number view shares onCall, so either number is dialled the same way.
        hpCall= Utils.findRequiredView(source,R.id.textAgencyHP,"field 'textAgencyHP' and method 'onCall'");
        target.textAgencyHP= Utils.castView(hpCall,R.id.textAgencyHP,"field 'textAgencyHP'",TextView.class);
        hpCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCall(Utils.castParam(clickedView,"doClick",0,"onCall",0,TextView.class));
            }
        });

        target.textAgencyAddr= Utils.findRequiredViewAsType(source,R.id.textAgencyAddr,"field 'textAgencyAddr'",TextView.class);
        target.checkFavor= Utils.findRequiredViewAsType(source,R.id.checkFavor,"field 'checkFavor'",TextView.class);
        target.loMemo= Utils.findRequiredViewAsType(source,R.id.loMemo,"field 'loMemo'",RelativeLayout.class);
        View memoButton;
        // btnMemo is only a click target and has no field in the activity.
        memoButton= Utils.findRequiredView(source,R.id.btnMemo,"method 'onMemo'");
        memoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMemo();
            }
        });

    }
}
