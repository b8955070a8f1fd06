/*
 * Lets the user keep a list of notification areas for one direction, send or receive, chosen by
 * the TYPE extra. onCreate reads the type, builds a three-column grid over the areas list and asks
 * the server for the current config. The response comes back through handleApiResponse by its path
 * tag, then refills the list and the count. Adding goes through an address-picker fragment and
 * insertArea, and deleting sends the checked codes through deleteAreas. Each successful add or
 * delete reloads the config.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiSendNotifierConfig;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.fragment.FragSelectAddrPref;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvPrefLocationNotifier extends AcvBase{
	
	@BindView(R.id.textTitle) public TextView textTitle;
	@BindView(R.id.textCount) public TextView textCount;
	@BindView(R.id.list) public RecyclerView list;

	/**
	 * 0 means send and any other value means receive; it picks the title and the AreaType put in
	 * every request.
	 */
	private int type = 0;
	/**
	 * onConfigLoaded refills this same object, and the check listener reads it by the adapter
	 * position it is given.
	 */
	private ArrayList<ApiSendNotifierConfig.AreaItem> areas = new ArrayList<>();
	private ApiSendNotifierConfig.Adapter adapter;
	private ApiSendNotifierConfig config = new ApiSendNotifierConfig();
	private FragSelectAddrPref addrFragment;
	private AddressInfo initialAddr;
	
	/**
	 * Joins the codes of checked items with commas and drops the trailing comma, so checked codes
	 * 11 and 22 give "11,22". With nothing checked the result is empty, which deleteAreas treats
	 * as no selection.
	 */
	private String getCheckedAreaCodes()
	{
		StringBuilder sb = new StringBuilder();
		for(ApiSendNotifierConfig.AreaItem ii : areas){
			if( ii.checked ) sb.append(ii.code + ",");
		}
		if( sb.length() > 1) sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
	
	private void readTypeAndTitle()
	{
		// A missing extra falls back to 0, the send side; AcvPrefNotifier passes 0 from onSend and
		// 1 from onGet.
		type = getIntent().getIntExtra("TYPE", 0);
		textTitle.setText( type == 0 ? "송신지역설정" : "수신지역설정");	
	}
	
	private void setupList()
	{
		list.setLayoutManager( new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) );
		list.addItemDecoration( new ApiCalendarGrid.Adapter.SpacingDecoration(this) );
		
		adapter = new ApiSendNotifierConfig.Adapter( areas );
		// Keeps a whole-area entry and its finer entries in the same sido, gugun and dong from
		// staying checked together, and it runs whatever the checked flag is. Example: in one
		// dong, A has an empty riCode and B and C have riCodes. Touching A unchecks B and C, and
		// touching B unchecks only A.
		adapter.setListener( new ApiSendNotifierConfig.Adapter.OnAreaCheckedListener(){
		@Override
		public void onAreaChecked(ApiSendNotifierConfig.AreaItem ii, int position, boolean checked) {
			if(App.isEmptyOrZero(ii.riCode)){
			// 선택한 아이템이 전체일때
			 for( int i = 0; i < areas.size(); ++i  ){
			 	ApiSendNotifierConfig.AreaItem nn = areas.get(i);
			 	if(  i != position &&
			 		 nn.sidoCode.equals( ii.sidoCode )  &&
			 		 nn.gugunCode.equals(ii.gugunCode ) &&
			 		 nn.dongCode.equals(ii.dongCode )
			 		 ){
			 			nn.checked = false;
			 			adapter.notifyItemChanged(i);
			 	}
			}
				
			}else{
			// 선택한 아이템과 구동이 일치하는 아이템중 전체 항목 제거
			 for( int i = 0; i < areas.size(); ++i ){
			 	ApiSendNotifierConfig.AreaItem nn = areas.get(i);	
			 	// Only siblings whose riCode is empty or zero are cleared here, so other specific
			 	// entries stay checked.
			 	if( i != position &&
			 		nn.sidoCode.equals( ii.sidoCode )  &&
			 		nn.gugunCode.equals(ii.gugunCode ) &&
			 		nn.dongCode.equals(ii.dongCode ) &&
			 		App.isEmptyOrZero(nn.riCode )
			 		){
			 		nn.checked = false;
			 		adapter.notifyItemChanged(i);
			 	}
			}
				
			}
		}
	});
		list.setAdapter(adapter);
	}
	
	/**
	 * A valid result reloads the whole config instead of patching the list, so items and count
	 * come from the server.
	 */
	private void onAreaAdded( String result )
	{
		if( checkResultValid(result) ){
			Toast.makeText(this, "추가되었습니다", Toast.LENGTH_SHORT).show();
			loadConfig();
		}
	}
	
	private void onAreaRemoved( String result )
	{
		if( checkResultValid(result) ){
			Toast.makeText(this, "제외되었습니다", Toast.LENGTH_SHORT).show();
			loadConfig();
		}
	}
	
	private void insertArea( String areaCode )
	{
		try{
			JSONObject jj = new JSONObject();
			jj.put("MainID", getMainId() );
			jj.put("ClerkID", getClerkId() );
			jj.put("AreaCode", areaCode);
			jj.put("AreaType", type == 0 ? "Send" : "Receive" );
			jj.put("DeviceID", App.getMacAddress() );
			jj.put("IsSub", App.subFlag );

			requestApi("/Alrim/appAlrimAreaIns.php", jj);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void deleteAreas()
	{
		// An empty join means nothing is checked, so the user is warned and no request goes out.
		if( getCheckedAreaCodes().length() == 0 ){
			Toast.makeText(this, "제외시킬 지역을 선택해 주세요", Toast.LENGTH_SHORT).show();
			return;
		};
		
		try{
			JSONObject jj = new JSONObject();
			jj.put("MainID", getMainId() );
			jj.put("ClerkID", getClerkId() );
			jj.put("DeviceID", App.getMacAddress() );
			jj.put("IsSub", App.subFlag );
			jj.put("DeleteAreaCode", getCheckedAreaCodes() );
			jj.put("AreaType", type == 0 ? "Send" : "Receive" );
			
			requestApi("/Alrim/appAlrimAreaDel.php", jj);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void handleApiResponse(final String response, final String tag){
		super.handleApiResponse(response, tag);
		// Tags are the request paths, so a path changed in a request must be changed here too, or
		// its response is dropped.
		switch( tag ){
			case "/Alrim/appgetAlrimConfigSend.php": onConfigLoaded(response); break;
			case "/Alrim/appAlrimAreaDel.php": onAreaRemoved(response); break;
			case "/Alrim/appAlrimAreaIns.php": onAreaAdded(response); break;
		}
	}
	
	protected void onConfigLoaded( String response )
	{
		if( checkResultValid(response) ){
			config.parseJsonObject(response);
			// The field is cleared and refilled rather than reassigned, keeping the object the
			// adapter was built with.
			areas.clear();
			areas.addAll( config.getAreas() );
			// Shows the loaded count against the server limit: for example, 3 areas with maxLimit
			// 10 read "3 / 10".
			textCount.setText( config.getAreas().size() + " / " + config.maxLimit );
			adapter.notifyDataSetChanged();
		}
	}
	
	@OnClick public void onAdd()
	{
		addrFragment = FragSelectAddrPref.newInstance(this, initialAddr);
		addrFragment.setListener( new FragSelectAddrPref.AddrSelectListener(){
			@Override
			public void onNoApartFound(String sidoCode, String gugunCode, String dongCode, String riCode, String bDongCode, String hDongCode, String sidoName, String gugunName, String dongName, String riName) {
				
			}

			@Override
			public void onAddrConfirmed(AddressInfo info, String apart) {
				// Closes the picker first; the new area shows up once insertArea succeeds and
				// triggers a reload.
				getSupportFragmentManager().popBackStack();

				String code = info.code;
				insertArea(code);
			}

			@Override
			public void onApartSelected(String sidoCode, String gugunCode, String dongCode, String riCode, String bDongCode, String hDongCode, String sidoName, String gugunName, String dongName, String riName, ArrayList<ApiApartList.OptionItem> apart, int selectedIndex) {
			}
		});
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
		fm.replace(R.id.loFragAddr, addrFragment );
		fm.addToBackStack("");
		fm.commit();
	}

	@Override
	public void onBackPressed()
	{
		// An open picker fragment is closed first, and back leaves the activity only when the back
		// stack is empty.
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
		setContentView(R.layout.acv_pref_location);
		ButterKnife.bind(this);
		
		// Order matters: type must be read before loadConfig puts AreaType, and setupList must
		// create the adapter before onConfigLoaded calls notifyDataSetChanged on it.
		readTypeAndTitle();
		setupList();
		loadConfig();
	}
	
	@OnClick public void onDel()
	{
		deleteAreas();
	}
	
	protected void loadConfig()
	{
		try{
			JSONObject jj = new JSONObject();
			jj.put("MainID", getMainId());
			jj.put("ArticleAll_PK_ID", 0);
			jj.put("AreaType", type == 0 ? "Send" : "Receive");
			jj.put("DeviceID", App.getMacAddress() );
			jj.put("IsSub", App.subFlag );

			requestApi("/Alrim/appgetAlrimConfigSend.php", jj);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
