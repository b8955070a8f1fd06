/*
 * Main menu tile. It inflates its layout, binds child views, then applies styled attributes:
 * background colour, label, icon, star visibility, a no-permission flag and an option label.
 * Clicks go to one ButtonMainListener that is read when the click happens, so it can be set after
 * construction. When the flag is "1", a tap on the body shows a toast instead, and the star gets
 * no handler.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

public class ButtonMain extends ConstraintLayout {
    @BindView(R.id.body)
    public ViewGroup body;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.textCount)
    public TextView textCount;
    @BindView(R.id.btnStar)
    public ImageView btnStar;
    @BindView(R.id.btnOption)
    public TextView btnOption;

    private ButtonMainListener listener;

    public ButtonMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding happens inside inflateLayout, so img, text and btnStar are ready before the
        // attributes are applied below.
        inflateLayout(context);

        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.ButtonMain, 0, 0);
        // Attributes are read by index in the ButtonMain styleable; the background falls back to
        // blue when index 0 is absent.
        setBackgroundColor(a.getColor(0, Color.BLUE));
        text.setText(a.getText(6));

        com.androidquery.AQuery loader = new com.androidquery.AQuery(context);
        loader.id(img);
        loader.image(a.getDrawable(2));

        btnStar.setVisibility(a.getBoolean(5, false) ? View.VISIBLE : View.GONE);

        // 속성값이 "1" 인 경우, 클릭 시 [사용권한이 없습니다.] Toast
        if (String.valueOf(a.getText(3)).equals("1")) {
            body.setOnClickListener(view ->
                    Toast.makeText(getContext(), "사용권한이 없습니다.", Toast.LENGTH_SHORT).show()
            );
        } else {
            body.setOnClickListener(view -> {
                if (listener != null) listener.onBodyClick();
            });
            btnStar.setOnClickListener(view -> {
                if (listener != null) listener.onStarClick();
            });
        }

        // 옵션 텍스트 박스는 데이터가 있을때만 표시한다.
        // 없으면 클릭 안됨.
        String optionText = a.getString(4);
        // optionText is already copied out, so recycling here does not affect the lines below.
        a.recycle();
        // A blank option label hides the box, so it cannot be tapped.
        btnOption.setVisibility(App.isNotBlankOrZero(optionText) ? VISIBLE : GONE);
        btnOption.setText(optionText);
        btnOption.setOnClickListener(view -> {
            if (listener != null) listener.onOptionClick();
        });
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.btn_main_2, this, true);
        ButterKnife.bind(this);
    }

    public void setCount(int count) {
        // Only zero hides the badge; a negative count stays visible with its value, e.g. "-3".
        textCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count < 100) {
            textCount.setText("" + count);
        } else {
            textCount.setText("99+");
        }
    }

    /**
     * Overloads the View method rather than replacing it; body, star and option clicks all go
     * through this listener.
     */
    public void setOnClickListener(ButtonMainListener l) {
        listener = l;
    }


    public void setOption(String text) {
        // Forces the box visible even for a blank text, unlike the constructor.
        btnOption.setVisibility(View.VISIBLE);
        btnOption.setText(text);
    }

    public interface ButtonMainListener {
        void onBodyClick();

        void onStarClick();

        void onOptionClick();
    }
}
