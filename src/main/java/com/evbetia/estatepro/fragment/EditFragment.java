/*
 * Shows an editor for one EstateFilter's five text values inside a host AcvTile.
 * Factory.newInstance binds the host and the filter and stores the filter's grid position. When
 * the system rebuilds the fragment, onViewCreated restores both from the activity and that
 * position. It then wires the buttons, hides fields by the host's template type and isVertical
 * flag, and loads the filter's values. Done writes the fields back, sets changed and empty,
 * notifies the optional OnActionListener and leaves through the host's back handling; Load and Pic
 * only notify, Load after reloading the host's tile view.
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

import com.evbetia.estatepro.AcvTile;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.EstateApp;
import com.evbetia.estatepro.tile.EstateFilter;

import java.util.HashMap;

public final class EditFragment extends Fragment {
    /**
     * The single Factory; its constructor is private, so every instance comes from here.
     */
    public static final Factory factory = new Factory();
    /**
     * Set, together with tile, by Factory.newInstance before the view is created; a fragment the
     * system rebuilt takes both from its host in onViewCreated.
     */
    public AcvTile acvTile;
    private HashMap viewCache;
    public EstateFilter tile;
    private OnActionListener listener;

    public final AcvTile getAcvTile() {
        return this.acvTile;
    }

    public final OnActionListener getListener() {
        return listener;
    }

    public final EstateFilter getTile() {
        return this.tile;
    }

    public final void setAcvTile(AcvTile acvTile2) {
        this.acvTile = acvTile2;
    }

    public final void setListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    public final void setTile(EstateFilter estateFilter) {
        this.tile = estateFilter;
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.frag_edit, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Does nothing while the map is null; otherwise empties it when the view is destroyed.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // After the system rebuilds the fragment, its host is the activity it is attached to, and
        // tile is the host's tile at the position kept in the arguments.
        if (this.acvTile == null) {
            // The cast requires the host activity to be an AcvTile, and requireArguments throws if
            // the fragment has no arguments bundle, as Factory.newInstance supplies.
            this.acvTile = (AcvTile) getActivity();
            this.tile = this.acvTile.getManagerMainData().getGridItems().get(requireArguments().getInt("tile"));
        }
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.loEdit);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.body);
        // The five fields map in order to region, dealType, city, district and street, as the load
        // and Done code below show.
        EditText editText = (EditText) view.findViewById(R.id.edit1);
        EditText editText2 = (EditText) view.findViewById(R.id.edit2);
        EditText editText3 = (EditText) view.findViewById(R.id.edit3);
        EditText editText4 = (EditText) view.findViewById(R.id.edit4);
        EditText editText5 = (EditText) view.findViewById(R.id.edit5);
        Button button = (Button) view.findViewById(R.id.btnPic);
        Button button2 = (Button) view.findViewById(R.id.btnClear);
        Button button3 = (Button) view.findViewById(R.id.btnLoad);
        // The picture button is shown only for types 4 and 8, and only when not enabled
        if (!this.acvTile.isVertical()) {
            if (this.acvTile.getManagerMainData().getTemplateType() != 4) {
                if (this.acvTile.getManagerMainData().getTemplateType() == 8) {
                    // The button is never hidden here, so every other case
                    // keeps the layout's own visibility.
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                button.setVisibility(View.VISIBLE);
            }
        }
        ((ImageButton) view.findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EstateApp.companion.hideKeyboard(editText);
                EditFragment.this.getAcvTile().onBackPressed();
            }
        });
        // Tapping the body layout itself hides the keyboard.
        constraintLayout.setOnClickListener(new HideKeyboardListener(editText));
        // Clear empties all five fields, hidden ones too, but the tile changes only if Done is
        // pressed afterwards.
        button2.setOnClickListener(new ClearClickListener(editText, editText2, editText3, editText4, editText5));
        // Hide the trailing edit fields that the current type does not use
        // When enabled, type 4 hides edit5 and type 6 hides edit4 and edit5.
        // Otherwise type 8 also hides both and type 9 hides edit5. All other types keep all five
        // fields.
        if (this.acvTile.isVertical()) {
            // Example: isVertical true with type 8 matches neither branch, so all five fields stay
            // visible, unlike the non-vertical case.
            int e = this.acvTile.getManagerMainData().getTemplateType();
            if (e == 4) {
                editText5.setVisibility(View.GONE);
            } else if (e == 6) {
                editText5.setVisibility(View.GONE);
                editText4.setVisibility(View.GONE);
            }
        } else {
            int e2 = this.acvTile.getManagerMainData().getTemplateType();
            if (e2 == 4) {
                editText5.setVisibility(View.GONE);
            } else if (e2 == 6 || e2 == 8) {
                editText5.setVisibility(View.GONE);
                editText4.setVisibility(View.GONE);
            } else if (e2 == 9) {
                editText5.setVisibility(View.GONE);
            }
        }
        // One hint colour is shared by all five listeners; each restores it when its field loses
        // focus.
        int color = getResources().getColor(R.color.editHint);
        editText.setOnFocusChangeListener(new HintFocusListener(editText, color));
        editText2.setOnFocusChangeListener(new HintFocusListener(editText2, color));
        editText3.setOnFocusChangeListener(new HintFocusListener(editText3, color));
        editText4.setOnFocusChangeListener(new HintFocusListener(editText4, color));
        editText5.setOnFocusChangeListener(new HintFocusListener(editText5, color));
        // Loaded after the listeners are attached; hidden fields are still filled, so they keep
        // the tile's values.
        editText.setText(this.tile.region);
        editText2.setText(this.tile.dealType);
        editText3.setText(this.tile.city);
        editText4.setText(this.tile.district);
        editText5.setText(this.tile.street);
        // Load reloads the host's tile view before notifying the listener, and stays on this
        // screen.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EstateApp.companion.hideKeyboard(editText);
                EditFragment.this.getAcvTile().getFragTileView().reload();
                OnActionListener listener = EditFragment.this.getListener();
                if (listener != null) {
                    listener.onLoad();
                }
            }
        });
        // Picture only hides the keyboard and notifies the listener; it does not touch the tile.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EstateApp.companion.hideKeyboard(editText);
                OnActionListener listener = EditFragment.this.getListener();
                if (listener != null) {
                    listener.onPic();
                }
            }
        });
        ((Button) view.findViewById(R.id.btnDone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // All five fields are written back, including hidden ones, which still hold what
                // was loaded unless Clear emptied them.
                EditFragment.this.getTile().region = editText.getText().toString();
                EditFragment.this.getTile().dealType = editText2.getText().toString();
                EditFragment.this.getTile().city = editText3.getText().toString();
                EditFragment.this.getTile().district = editText4.getText().toString();
                EditFragment.this.getTile().street = editText5.getText().toString();
                // empty is set only when every field is empty
                boolean streetFilled = true;
                if (editText.getText().toString().length() > 0) {
                    EditFragment.this.getTile().changed = true;
                    EditFragment.this.getTile().empty = false;
                } else {
                    if (editText2.getText().toString().length() > 0) {
                        EditFragment.this.getTile().changed = true;
                        EditFragment.this.getTile().empty = false;
                    } else {
                        if (editText3.getText().toString().length() > 0) {
                            EditFragment.this.getTile().changed = true;
                            EditFragment.this.getTile().empty = false;
                        } else {
                            if (editText4.getText().toString().length() > 0) {
                                EditFragment.this.getTile().changed = true;
                                EditFragment.this.getTile().empty = false;
                            } else {
                                if (editText5.getText().toString().length() <= 0) {
                                    streetFilled = false;
                                }
                                if (streetFilled) {
                                    EditFragment.this.getTile().changed = true;
                                    EditFragment.this.getTile().empty = false;
                                } else {
                                    EditFragment.this.getTile().changed = true;
                                    EditFragment.this.getTile().empty = true;
                                }
                            }
                        }
                    }
                }
                // The listener is notified before the host's back handling runs.
                EstateApp.companion.hideKeyboard(editText);
                OnActionListener listener = EditFragment.this.getListener();
                if (listener != null) {
                    listener.onDone();
                }
                EditFragment.this.getAcvTile().onBackPressed();
            }
        });
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Sets both fields that onViewCreated reads, and keeps the tile's position in the
         * arguments for a fragment the system rebuilds.
         */
        public final EditFragment newInstance(AcvTile acvTile, EstateFilter estateFilter) {
            EditFragment editFragment = new EditFragment();
            editFragment.setAcvTile(acvTile);
            editFragment.setTile(estateFilter);
            Bundle args = new Bundle();
            // The position comes from indexOf on the host's grid items, which onViewCreated passes
            // to get to find the same filter after a rebuild.
            args.putInt("tile", acvTile.getManagerMainData().getGridItems().indexOf(estateFilter));
            editFragment.setArguments(args);
            return editFragment;
        }
    }

    /**
     * Each call site checks for a null listener first, so setting one is optional.
     */
    public interface OnActionListener {
        void onDone();

        void onLoad();

        void onPic();
    }
}
