/*
 * Screen for editing one estate filter tile through five text fields. onViewCreated finds the host
 * and tile, shows or hides fields and the picture button by orientation and template type, fills
 * the fields from the tile and wires the buttons. Done copies the text back into the tile, sets
 * its changed and empty flags, calls the optional listener and leaves through the host's back
 * action. Close leaves without writing anything. Factory.create sets the host, the tile and the
 * tile's grid position, and a rebuilt fragment recovers the tile from that position.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evbetia.estatepro.AcvTile2;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.EstateApp;
import com.evbetia.estatepro.tile.EstateFilter;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditFragment2 extends Fragment {
    /**
     * Only read by clearViewCache, which skips it while it is null.
     */
    private HashMap viewCache;

    /**
     * Set, together with tile, by Factory.create before the view is created; a fragment the system
     * rebuilt takes both from its host in onViewCreated.
     */
    public AcvTile2 activity;

    public EstateFilter tile;
    /**
     * Optional callbacks set through setListener. Every button handler checks for null first, so a
     * fragment with no listener can still edit and close the tile.
     */
    private EditFragment2.EditListener listener;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // After the system rebuilds the fragment, its host is the activity it is attached to, and
        // tile is the host's tile at the position kept in the arguments.
        if (activity == null) {
            activity = (AcvTile2) getActivity();
            // Factory.create took this position from the same grid list, so this finds the right
            // tile only while that list keeps its order.
            tile = activity.getManagerMainData().getGridItems().get(requireArguments().getInt("tile"));
        }
        ScrollView scroll = (ScrollView) v.findViewById(R.id.scroll);
        LinearLayout loEdit = (LinearLayout)v.findViewById(R.id.loEdit);
        ConstraintLayout body = (ConstraintLayout)v.findViewById(R.id.body);
        EditText edit1 = (EditText)v.findViewById(R.id.edit1);
        EditText edit2 = (EditText)v.findViewById(R.id.edit2);
        EditText edit3 = (EditText)v.findViewById(R.id.edit3);
        EditText edit4 = (EditText)v.findViewById(R.id.edit4);
        EditText edit5 = (EditText)v.findViewById(R.id.edit5);
        Button imgView = (Button)v.findViewById(R.id.btnPic);
        Button clear = (Button)v.findViewById(R.id.btnClear);
        Button loadPage = (Button)v.findViewById(R.id.btnLoad);
        // The picture button is made visible only in landscape, for template types 4 and 8. For
        // example, vertical with type 4, or landscape with type 6, keeps the visibility the layout
        // gives it.
        if (!activity.isVertical()) {
            if (activity.getManagerMainData().getTemplateType() != 4) {
                if (activity.getManagerMainData().getTemplateType() == 8) {
                    imgView.setVisibility(View.VISIBLE);
                }
            } else {
                imgView.setVisibility(View.VISIBLE);
            }
        }
        ((ImageButton)v.findViewById(R.id.btnClose)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Close hides the keyboard and goes back without copying any field into the tile,
                // so typed text is dropped.
                EstateApp.companion.hideKeyboard(edit1);
                activity.onBackPressed();
            }
        }));
        body.setOnClickListener((View.OnClickListener)(new HideKeyboardClickListener(edit1)));

        clear.setOnClickListener((View.OnClickListener)(
                new ClearFieldsClickListener(edit1, edit2, edit3, edit4, edit5)
        ));
        // Hide the address fields that the current type does not use
        int type;
        // Trace: vertical type 6 hides edit4 and edit5, and landscape type 9 hides only edit5.
        // Vertical type 8 or 9 hides nothing, because those cases exist only in the landscape
        // switch.
        if (activity.isVertical()) {
            type = activity.getManagerMainData().getTemplateType();
            switch(type) {
                case 4:
                    edit5.setVisibility(View.GONE);
                    break;
                case 6:
                    edit5.setVisibility(View.GONE);
                    edit4.setVisibility(View.GONE);
            }
        } else {
            type = activity.getManagerMainData().getTemplateType();
            switch(type) {
                case 4:
                    edit5.setVisibility(View.GONE);
                    break;
                case 6:
                case 8:
                    edit5.setVisibility(View.GONE);
                    edit4.setVisibility(View.GONE);
                    break;
                case 9:
                    edit5.setVisibility(View.GONE);
            }
        }

        // One hint color is read once and handed to all five focus listeners. Each listener makes
        // the hint transparent on focus and restores this color when focus leaves.
        int hint = this.getResources().getColor(R.color.editHint);
        edit1.setOnFocusChangeListener((View.OnFocusChangeListener)(
                new HintColorFocusListener(edit1, hint)));
        edit2.setOnFocusChangeListener((View.OnFocusChangeListener)(
                new HintColorFocusListener2(edit2, hint)));
        edit3.setOnFocusChangeListener((View.OnFocusChangeListener)(
                new HintColorFocusListener3(edit3, hint)));
        edit4.setOnFocusChangeListener((View.OnFocusChangeListener)(
                new HintColorFocusListener4(edit4, hint)));
        edit5.setOnFocusChangeListener((View.OnFocusChangeListener)(
                new HintColorFocusListener5(edit5, hint)));
        // edit1 to edit5 map to region, dealType, city, district and street, and Done writes them
        // back in the same order. Hidden fields still load and save.
        edit1.setText(tile.region);
        edit2.setText(tile.dealType);
        edit3.setText(tile.city);
        edit4.setText(tile.district);
        edit5.setText(tile.street);

        loadPage.setOnClickListener((View.OnClickListener)
                (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EstateApp.companion.hideKeyboard(edit1);
                        // The tile fragment's reload is called before onLoad, so the listener runs
                        // after reload returns.
                        activity.getTileFragment().reload();
                        if (listener != null) {
                            (listener).onLoad();
                        }
                    }
                }
        ));
        imgView.setOnClickListener((View.OnClickListener)(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EstateApp.companion.hideKeyboard(edit1);
                        if (listener != null) {
                            (listener).onPicture();
                        }

                    }
                }));
        ((Button)v.findViewById(R.id.btnDone)).setOnClickListener((View.OnClickListener)
                (
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EstateFilter filter = tile;
                        filter.region = edit1.getText().toString();
                        filter = tile;
                        filter.dealType = edit2.getText().toString();
                        filter = tile;
                        filter.city = edit3.getText().toString();
                        filter = tile;
                        filter.district = edit4.getText().toString();
                        filter = tile;
                        filter.street = edit5.getText().toString();
                        // empty is set only when every field is empty
                        if (edit1.getText().toString().length() > 0) {
                            tile.changed = true;
                            tile.empty = false;
                        } else if (edit2.getText().toString().length() > 0) {
                            tile.changed = true;
                            tile.empty = false;
                        } else if (edit3.getText().toString().length() > 0) {
                            tile.changed = true;
                            tile.empty = false;
                        } else if (edit4.getText().toString().length() > 0) {
                            tile.changed = true;
                            tile.empty = false;
                        } else if (edit5.getText().toString().length() > 0) {
                            tile.changed = true;
                            tile.empty = false;
                        } else {
                            // With all five lengths 0 the tile is still marked changed, so
                            // emptying a tile counts as an edit. With any non-empty field, for
                            // example only edit3, an earlier branch gives changed true and empty
                            // false.
                            tile.changed = true;
                            tile.empty = true;
                        }
                        // The keyboard is hidden through edit1, whichever field has focus, before
                        // onDone and the back action run.
                        EstateApp.companion.hideKeyboard(edit1);
                        if (listener != null) {
                            (listener).onDone();
                        }
                        // Leaving comes last, so onDone sees the updated tile before the screen is
                        // left.
                        activity.onBackPressed();
                    }
                }));


    }

    /**
     * Can be called at any time before a button is pressed, because each handler reads the current
     * field when it is clicked.
     */
    public final void setListener(EditFragment2.EditListener var1) {
        this.listener = var1;
    }

    public final void setTile(EstateFilter var1) {
        this.tile = var1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_edit, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViewCache runs after super, so the cache is emptied once the view is torn down.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * On a rebuilt fragment this is null until onViewCreated recovers the host.
     */
    public final AcvTile2 getAcv() {
        return this.activity;
    }

    public final void setActivity(AcvTile2 var1) {
        this.activity = var1;
    }

    public final EditFragment2.EditListener getListener() {
        return this.listener;
    }

    public final EstateFilter getTile() {
        return this.tile;
    }

    /**
     * create is the path here that sets both activity and tile, and keeps the tile's position in
     * the arguments for a fragment the system rebuilds.
     */
    public static final class Factory {
        /**
         * setActivity and setTile make both fields ready before the view exists. The arguments
         * survive recreation, unlike these two fields.
         */
        public final EditFragment2 create(AcvTile2 acv, EstateFilter tile) {
            EditFragment2 frag = new EditFragment2();
            frag.setActivity(acv);
            frag.setTile(tile);
            Bundle args = new Bundle();
            // indexOf gives the position of the first equal item, or -1 when the grid does not
            // hold the tile.
            args.putInt("tile", acv.getManagerMainData().getGridItems().indexOf(tile));
            frag.setArguments(args);
            return frag;
        }

        private Factory() {
        }

        /**
         * Delegates to the private constructor. The only instance built here is the static factory
         * below.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Each callback fires after its button's own work. onLoad follows the tile fragment's reload,
     * onDone follows writing the tile and comes before leaving, and onPicture comes from the
     * picture button.
     */
    public interface EditListener {
        void onLoad();

        void onDone();

        void onPicture();
    }

    public static final EditFragment2.Factory factory;

    static {
        // Created once when the class loads, and callers reach Factory.create through this field.
        factory=new EditFragment2.Factory(null);
    }

}
