/*
 * Edits five server-stored ordering choices held in one ArticleCounts object. onCreate requests
 * them, and onOrderLoaded checks the matching radio in each group. Each radio click rewrites one
 * field in memory, and onSave sends the whole object back. The request path doubles as the
 * response tag that handleApiResponse uses to route load and save results.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ArticleCounts;

import org.json.JSONObject;

public class AcvPrefOrder extends AcvBase{
	
	@BindView(R.id.check11) public RadioButton check11;
	@BindView(R.id.check12) public RadioButton check12;

	@BindView(R.id.check21) public RadioButton check21;
	@BindView(R.id.check22) public RadioButton check22;

	@BindView(R.id.check31) public RadioButton check31;
	@BindView(R.id.check32) public RadioButton check32;

	@BindView(R.id.check41) public RadioButton check41;
	@BindView(R.id.check42) public RadioButton check42;

	@BindView(R.id.check51) public RadioButton check51;
	@BindView(R.id.check52) public RadioButton check52;
	@BindView(R.id.check53) public RadioButton check53;
	
	/**
	 * Shared by load, clicks and save. Pressing save before the load returns sends whatever the
	 * new ArticleCounts holds, plus any clicks.
	 */
	private ArticleCounts order = new ArticleCounts();
	
	private void onOrderSaved( String response )
	{
		if( checkResultValid(response) ){
			Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void onOrderLoaded( String response )
	{
		if( checkResultValid( response )){
			order.parseJsonObject(response);
			
			// A value outside a group's cases checks no radio in that group; for example, a
			// myArticleCount of 5 touches neither check11 nor check12.
			switch( order.myArticleCount ){
				case 0: check11.setChecked(true); break;
				case 1: check12.setChecked(true); break;
				default: break;
			}

			switch( order.publicArticleCount ){
			
				case 0: check21.setChecked(true); break;
				case 1: check22.setChecked(true); break;
				default: break;
			}

			switch( order.echoSendCount ){
				case 0: check31.setChecked(true); break;
				case 1: check32.setChecked(true); break;
				default: break;
			}

			switch( order.customerCount ){
				case 0: check41.setChecked(true); break;
				case 1: check42.setChecked(true); break;
				default: break;
			}

			// The contract group is the only one with three choices, 0 to 2.
			switch( order.contractCount ){
				case 0: check51.setChecked(true); break;
				case 1: check52.setChecked(true); break;
				case 2: check53.setChecked(true); break;
				default: break;
			}	
		}
	}
	
	private void saveOrder()
	{
		// Sends the current in-memory values, including clicks made since loading; the result
		// lands in onOrderSaved.
		requestApi("/Public/appArticleOrderInsUp.php", order.toCountJson() );
	}
	
	private void loadOrder()
	{
		try{
			JSONObject jj = new JSONObject();
			jj.put("MainID", getMainId() );
			jj.put("DeviceID", App.getMacAddress() );
			jj.put("IsSub", App.subFlag );
			jj.put("ClerkID", getClerkId() );
			requestApi("/Public/appGetArticleOrder.php", jj);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void handleApiResponse(final String response, final String tag){
		super.handleApiResponse(response, tag);
		switch( tag ){
			case "/Public/appGetArticleOrder.php":
				onOrderLoaded(response); break;

			case "/Public/appArticleOrderInsUp.php":
				onOrderSaved(response); break;
		}
	}
	
	/**
	 * Clicks change only the in-memory value, and nothing reaches the server until onSave.
	 */
	@OnClick public void on11()
	{
		order.myArticleCount = 0;
	}

	@OnClick public void on12()
	{
		order.myArticleCount = 1;
	}

	@OnClick public void on21()
	{
		order.publicArticleCount = 0;
	}

	@OnClick public void on22()
	{
		order.publicArticleCount = 1;
	}

	@OnClick public void on31()
	{
		order.echoSendCount = 0;
	}

	@OnClick public void on32()
	{
		order.echoSendCount = 1;
	}

	@OnClick public void on41()
	{
		order.customerCount = 0;
	}
	
	@OnClick public void on42()
	{
		order.customerCount = 1;
	}
	
	@OnClick public void on51()
	{
		order.contractCount = 0;
	}

	@OnClick public void on52()
	{
		order.contractCount = 1;
	}
	
	@OnClick public void on53()
	{
		order.contractCount = 2;
	}
	
	@Override
	public void onBackPressed()
	{
		// Pops any back-stack fragment before leaving the activity.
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
		setContentView(R.layout.acv_pref_order);
		ButterKnife.bind(this);
		
		// The radios reflect the server only after the load response arrives; until then they show
		// the layout's own state.
		loadOrder();
	}
	
	@OnClick public void onSave()
	{
		saveOrder();
	}
}
