/*
 * Settings screen for notifications. One radio pair, 11/12, stores an on/off choice both locally
 * and on the server, and another pair, 31/32, picks the server-side alrimType. Other buttons open
 * the location screen for send or receive, or open a reply-macro fragment. onCreate loads the
 * server option, and its response is routed by path tag to onOptionLoaded. Radio changes are
 * pushed back with saveOption.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.AgreeSettings;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;

public class AcvPrefNotifier extends AcvBase{
	
	@BindView(R.id.radio11) public RadioButton radio11;
	@BindView(R.id.radio12) public RadioButton radio12;
	@BindView(R.id.radio31) public RadioButton radio31;
	@BindView(R.id.radio32) public RadioButton radio32;

	private AgreeSettings prefs = new AgreeSettings();
	
	private void onOptionLoaded( String response )
	{
		if( checkResultValid(response) ){
			// After parsing, an alrimType of 1 checks radio32, and any other value checks radio31.
			prefs.parseJsonObject(response);
			( prefs.alrimType == 1 ? radio32 : radio31 ).setChecked(true);
		}
	}
	
	private void loadOption()
	{
		try{
			requestApi("/Public/appAlrimEchoOption.php", prefs.toBaseJson() );
		}catch(Exception e){}
	}
	
	private void saveOption()
	{
		try{
			// Its response reaches handleApiResponse but matches no case there, so only the base
			// handling applies.
			requestApi("/Public/appAlrimEchoUpd.php", prefs.toAlrimJson());
		}catch(Exception e){}
	}
	
	@Override
	protected void handleApiResponse(final String response, final String tag){
		super.handleApiResponse(response, tag);
		switch( tag ){
			case "/Public/appAlrimEchoOption.php": onOptionLoaded(response); break;
			default: break;
		}
	}

	/**
	 * Routes the back control through onBackPressed, so an open reply fragment is popped before
	 * the activity closes.
	 */
	@Override
	@OnClick
	public void onBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed()
	{
		if( getSupportFragmentManager().getBackStackEntryCount() > 0 ){
			getSupportFragmentManager().popBackStack();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate( Bundle bb )
	{
		super.onCreate(bb);
		setContentView(R.layout.acv_pref_notifier);
		ButterKnife.bind(this);

		// radio11/12 are set at once from local preferences, while radio31/32 wait for the server
		// response.
		loadOption();
		( AppPreferences.getNotiAlim(this) == 1 ? radio11 : radio12 ).setChecked(true);
	}

	@OnClick
	public void onGet()
	{
		Bundle ex = new Bundle();
		ex.putInt("TYPE", 1);
		startActivityWithBundleAnim(AcvPrefLocationNotifier.class, ex);
	}

	@OnClick
	public void onRadio(View vv)
	{
		switch( vv.getId() ){
			case R.id.radio11:
				AppPreferences.setNotiAlim(this, 1);
				prefs.alrimAgree = 1;
				saveOption();
				break;

			case R.id.radio12:
				AppPreferences.setNotiAlim(this, 0);
				prefs.alrimAgree = 0;
				saveOption();
				break;

			case R.id.radio31:
				// Only a real change is saved: clicking the type that is already chosen sends
				// nothing.
				if( prefs.alrimType == 1 ){
					prefs.alrimType = 0;
					saveOption();
				}
				break;

			case R.id.radio32:
				if( prefs.alrimType == 0 ){
					prefs.alrimType = 1;
					saveOption();
				}
				break;

			default: break;
		}
	}

	@OnClick
	public void onReply()
	{
		FragPrefMacroReply frag = FragPrefMacroReply.newInstance(this, false);
		frag.setListener( new FragPrefMacroReply.ReplyListener(){
			@Override
			public void onSaved() {
				// Saving closes the fragment, because onBackPressed pops the non-empty back stack.
				AcvPrefNotifier.this.onBackPressed();
			}

			@Override
			public void onInputText(String text) {

			}
		});
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
		fm.replace(R.id.loFrag, frag);
		fm.addToBackStack("");
		fm.commit();
	}

	@OnClick
	public void onSend()
	{
		Bundle ex = new Bundle();
		ex.putInt("TYPE", 0);
		startActivityWithBundleAnim(AcvPrefLocationNotifier.class, ex);
	}

}
