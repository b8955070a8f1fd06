/*
 * Base detail screen for a property listing. It picks a content fragment from categoryCode, shows
 * a memo fragment on the back stack, dials agency numbers, toggles the favorite state and returns
 * it to the calling screen, and opens a full image pager. Two nested adapters present the
 * attachment images, a RecyclerView of thumbnails and a ViewPager of FragDetailImage pages, and
 * both report clicks as positions through one listener interface. The view fields are filled by
 * the ButterKnife binding class.
 */
package com.evbetia.estatepro;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.fragment.FragDetailImage;
import com.evbetia.estatepro.fragment.FragPublicMemo;
import com.evbetia.estatepro.fragpublic.FragPublicBase;
import com.evbetia.estatepro.fragpublic.FragPublicFlat;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvDetailBase extends AcvBase
{
	/**
	 * Passed unchanged to whichever content fragment showPropertyFragment creates.
	 */
	public int propertyType = -1;
	/**
	 * Chooses the layout in showPropertyFragment; the default 0 matches no case, which closes the
	 * screen there.
	 */
	public int categoryCode = 0;
	public String agency_key;
	protected boolean isRequesting = false;
	protected FragPublicBase contentFragment;
	public ArticleInfo detail;

	@BindView(R.id.checkFavor) public TextView checkFavor;
	@BindView(R.id.loPicture) public CardView loPicture;
	@BindView(R.id.pagerImg) public ViewPager pagerImg;
	@BindView(R.id.textCount) public TextView textCount;
	@BindView(R.id.textDetail) public TextView textDetail;
	@BindView(R.id.textEnvMetro) public ComponentText textEnvMetro;
	@BindView(R.id.textEnvEdu) public ComponentText textEnvEdu;
	@BindView(R.id.textAgency) public TextView textAgency;
	@BindView(R.id.imgAgency) public ImageView imgAgency;
	@BindView(R.id.textAgencyCEO) public TextView textAgencyCEO;
	@BindView(R.id.textAgencyTel) public TextView textAgencyTel;
	@BindView(R.id.textAgencyHP) public TextView textAgencyHP;
	@BindView(R.id.textAgencyAddr) public TextView textAgencyAddr;

	public ArrayList<Attachment> attachments = new ArrayList<>();
	protected Adapter adapter;
	protected ImagePagerAdapter imagePagerAdapter;
	public ApiOfferPublicList.OfferItem offerInfo;
	/**
	 * Stays 0 until showPropertyFragment finds a matching category; 0 means no layout was chosen.
	 */
	protected int layoutRes = 0;

	/**
	 * 1 when the listing is a favorite, else 0; used to restore the toggle after a failed request
	 * and sent back as FAVOR.
	 */
	public int favorState = 0; // 관심매물 상태
	public @BindView(R.id.loMemo) RelativeLayout loMemo;

	public int article_pk_id;
	/**
	 * Sent back as POS so the calling list knows which row to update.
	 */
	public int position = 0; // 리스트 index
	public String agencyName = "";
	public String agencyTel = "";

	protected AgencyInfo infoModel = new AgencyInfo();

	@Override
	public void onBackPressed ()
	{
		// A memo fragment on the back stack is closed first, and only then does back leave the
		// screen.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}

	@OnClick
	public void onCall (TextView T)
	{
		// Empty phone text is ignored, so blank agency fields do nothing when tapped.
		if (T.getText().length() > 0) dialPhoneForResult(T.getText().toString());
	}

	protected void onExtraInit () {} // 오버라이딩용

	public void closeFragment ()
	{
		getSupportFragmentManager().popBackStack();
	}

	// 관심 매물
	public void handleFavorResult (String response)
	{
		// A return value of 1 counts as success, and the toggle flips; any other value restores
		// the toggle from favorState.
		if (getReturnValue(response) == 1) {
			checkFavor.setSelected(!checkFavor.isSelected());

			String msg = checkFavor.isSelected() ? "관심 매물로 등록했습니다." : "관심 매물 해제했습니다.";
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

			favorState = checkFavor.isSelected() ? 1 : 0;

			Intent in = new Intent();
			in.putExtra("POS", position);
			in.putExtra("FAVOR", favorState);
			// The result carries the row position and new state, so the caller can update that row
			// without reloading.
			setResult(RESULT_OK, in);

		} else {
			Toast.makeText(this, "관심 등록 실패", Toast.LENGTH_SHORT).show();
			checkFavor.setSelected(favorState > 0);
		}
	}

	public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>
	{
		private Context context;
		/**
		 * Holds the caller's list itself, so rows follow changes to that list after a notify.
		 */
		private ArrayList<Attachment> images;
		private com.androidquery.AQuery imageLoader;
		private Adapter.OnItemClickListener listener;

		public class ViewHolder extends RecyclerView.ViewHolder
		{
			public @BindView(R.id.img) ImageView img;
			public ViewHolder (View view)
			{
				super(view);
				ButterKnife.bind(this, view);
			}
		}

		public interface OnItemClickListener
		{
			void onItemClick(int pos);
		}

		public Adapter (
				Context context,
				ArrayList<Attachment> images,
				String house_code)
		{
			this.context = context;
			this.imageLoader = new com.androidquery.AQuery(context);
			this.images = images;
		}

		@Override
		public int getItemCount ()
		{
			return images.size();
		}

		@Override
		public void onBindViewHolder(final Adapter.ViewHolder holder, final
		int position)
		{
			String src = images.get(position).description;
			imageLoader.id(holder.img);

			// Loads the image from the attachment's description with memory and file caching on,
			// showing the no-image drawable as placeholder and fallback and fading in when loaded.
			imageLoader.image (
					src,
					true,
					true,
					0,
					R.drawable.no_image_public,
					BitmapFactory.decodeResource(context.getResources(), R.drawable.no_image_public),
					AQuery.FADE_IN);

			holder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick (View view)
				{
					// The position is the one captured at bind time, and clicks are dropped while
					// no listener is set.
					if (listener != null) listener.onItemClick(position);
				}
			});
		}

		@Override
		public Adapter.ViewHolder
		onCreateViewHolder (ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate
					(R.layout.thumb_offer_image, null);
			return new Adapter.ViewHolder(view);
		}

		public void setOnItemClickListener (
				Adapter.OnItemClickListener listener)
		{
			this.listener = listener;
		}
	}

	public static class ImagePagerAdapter extends FragmentPagerAdapter
	{
		private ArrayList<Attachment> images;
		private Adapter.OnItemClickListener listener;

		public ImagePagerAdapter (FragmentManager fm,
		                          ArrayList<Attachment> images) {
			super(fm);
			this.images = images;
		}

		@Override
		public int getCount ()
		{
			return images.size();
		}

		@Override
		public Fragment getItem (int position)
		{
			FragDetailImage detail_image = FragDetailImage.newInstance(images, position);
			// Each page's click is forwarded through the listener field read at click time, so a
			// listener set after the pages exist still receives clicks.
			detail_image.setOnImageClickListener(new Adapter.OnItemClickListener() {
				@Override
				public void onItemClick (int pos)
				{
					if (listener != null) listener.onItemClick(pos);
				}
			});
			return detail_image;
		}

		public void setOnImageClickListener (Adapter.OnItemClickListener listener)
		{
			this.listener = listener;
		}
	}

	// 이미지 페이저를 보여주기 위한 Activity 를 실행한다
	protected void openImagePager (
			ArrayList<Attachment> images,
			int pos,
			boolean is_url)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("ARRAY", images);
		bundle.putInt("PAGE", pos);
		bundle.putBoolean("IS_URL", is_url);
		// Request code 100 identifies the pager's result; CAN_DEL false opens the pager without
		// delete.
		bundle.putBoolean("CAN_DEL", false);

		startActivityForResultWithBundle (
				AcvOfferImagePager.class,
				100,
				bundle);
	}

	// @brief 관심매물 설정 API 실행
	public void saveConcern (boolean is_save)
	{
		try {
			JSONObject object = new JSONObject();
			object.put("MainID", getMainId());
			// SaveDeleteSW is 1 to add the favorite and 0 to remove it; the listing is named by
			// article_pk_id.
			object.put("SaveDeleteSW", is_save ? 1 : 0);
			object.put("DeviceID", App.getMacAddress());
			object.put("ArticleAll_PK_ID", article_pk_id);
			object.put("Type", "A");

			requestApi ("/MyArticle/appIsConcernSave.php", object);

		} catch (Exception E) {
			// A failure while building the JSON is only logged, and no request is sent.
			E.printStackTrace();
		}
	}

	protected void showMemoFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(
				R.anim.enter_new_frag,
				R.anim.enter_old_frag,
				R.anim.exit_new_frag,
				R.anim.exit_old_frag);
		ft.replace(R.id.loMemo, FragPublicMemo.newInstance(this));
		// Added to the back stack so back (or closeFragment) pops it and restores the view.
		ft.addToBackStack("");
		ft.commit();
	}

	@OnClick
	public void onMemo()
	{
		showMemoFragment();
	}

	protected void showPropertyFragment()
	{
		// Several codes share a layout, e.g. 116 and 117 both use the apartment layout, and 631
		// and 580 both use redev.
		switch (categoryCode) {
			case 116:
			case 117:
				layoutRes = R.layout.frag_public_apart;
				break;

			case 118:
				layoutRes = R.layout.frag_public_officetel;
				break;

			case 119:
			case 121:
			case 123:
				layoutRes = R.layout.frag_public_villa;
				break;

			case 120:
				layoutRes = R.layout.frag_public_multi;
				break;

			case 122:
				layoutRes = R.layout.frag_public_detach;
				break;

			case 124:
				layoutRes = R.layout.frag_public_country;
				break;

			case 125:
				// 125 uses its own fragment class and returns early, leaving layoutRes untouched.
				contentFragment = FragPublicFlat.newInstance(
						this,
						propertyType);

				FragmentTransaction f = getSupportFragmentManager().beginTransaction();
				f.replace(R.id.loFrag, contentFragment);
				f.commit();
				return;

			case 126:
				layoutRes = R.layout.frag_public_store;
				break;

			case 128:
				layoutRes = R.layout.frag_public_oneroom;
				break;

			case 129:
				layoutRes = R.layout.frag_public_oneroom_building;
				break;

			case 130:
				layoutRes = R.layout.frag_public_office;
				break;

			case 132:
			case 133:
			case 134:
				layoutRes = R.layout.frag_public_building;
				break;

			case 631:
				layoutRes = R.layout.frag_public_redev;
				break;

			case 131:
				layoutRes = R.layout.frag_public_building_condo;
				break;

			case 135:
				layoutRes = R.layout.frag_public_goshiwon;
				break;

			case 137:
			case 138:
				layoutRes = R.layout.frag_public_farmhouse;
				break;

			case 136:
				layoutRes = R.layout.frag_public_pension;
				break;

			case 573:
				layoutRes = R.layout.frag_public_land;
				break;

			case 572:
				layoutRes = R.layout.frag_public_garden;
				break;

			case 574:
			case 575:
				layoutRes = R.layout.frag_public_factory;
				break;

			case 576:
				layoutRes = R.layout.frag_public_flat_factory;
				break;

			case 577:
			case 578:
			case 579:
				layoutRes = R.layout.frag_public_apart_ticket;
				break;

			case 580:
				layoutRes = R.layout.frag_public_redev;
				break;
		}

		// Example: categoryCode 119 sets the villa layout, and a FragPublicBase built from it
		// replaces loFrag.
		if (layoutRes != 0) {
			contentFragment = FragPublicBase.newInstance(
					this,
					layoutRes,
					propertyType);

			FragmentTransaction f = getSupportFragmentManager().beginTransaction();
			f.replace(R.id.loFrag, contentFragment);
			f.commit();

		} else {
			// Reached when no case matched; the toast asks the user to try again, and the screen
			// closes.
			Toast.makeText(
					this,
					"일시적으로 데이터를 가져오지 못했습니다. 다시 시도해 주세요",
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
