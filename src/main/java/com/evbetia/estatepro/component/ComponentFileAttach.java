/*
 * A file slot that shows a file name, opens AcvNaverDocImage for it on tap, and reports deletion
 * by index to a listener. Callers store either a local path through setFile or setFilePath, or a
 * remote address through setUrl. The useUrl flag, set by whichever of setFile or setUrl ran last,
 * decides which of the two is passed as the "PATH" extra. Clicks on textFile and on the delete
 * button are routed to onFile and onDel by ComponentFileAttach_ViewBinding.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvNaverDocImage;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.File;

public class ComponentFileAttach extends RelativeLayout {
  @BindView(R.id.textFile)
  public TextView textFile;

  /**
   * Passed unchanged to the listener on delete; it stays 0 unless a caller assigns it.
   */
  public int selectedIndex = 0;
  private Context context;
  private OnViewClickListener listener;

  private boolean useUrl = false;
  public String filePath;
  public String url;

  public ComponentFileAttach(Context context) {
    super(context);
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.component_file_attatch, this, true);
    ButterKnife.bind(this);
  }

  public ComponentFileAttach(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.component_file_attatch, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Blanks the shown name and then reports selectedIndex; filePath, url and useUrl keep their
   * values.
   */
  @OnClick
  public void onDel() {
    textFile.setText("");
    if (listener != null) {
      listener.onClick(selectedIndex);
    }
  }

  /**
   * Receives the tapped textFile. Nothing happens when App.isNotBlankOrZero rejects its text or
   * the text ends with "pdf"; for example "plan.pdf" opens nothing while "plan.jpg" starts the
   * viewer.
   */
  @OnClick
  public void onFile(TextView tv) {
    if (App.isNotBlankOrZero(tv.getText().toString())) {
      if (!tv.getText().toString().endsWith("pdf")) {
        Bundle extras = new Bundle();
        // The extra comes from useUrl and the stored fields, not from the shown text, which only
        // decides whether the viewer opens.
        extras.putString("PATH", useUrl ? url : filePath);

        Intent it = new Intent(context, AcvNaverDocImage.class);
        it.putExtras(extras);
        context.startActivity(it);
      }
    }
  }

  /**
   * Clears useUrl so later taps pass this absolute path; a null img throws here.
   */
  public void setFile(File img) {
    useUrl = false;
    filePath = img.getAbsolutePath();
  }

  public void setFilePath(String path) {
    filePath = path;
  }

  public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
    listener = onViewClickListener;
  }

  public void setText(String s) {
    textFile.setText(s);
  }

  /**
   * Sets useUrl, so onFile passes this address until setFile is called.
   */
  public void setUrl(String s) {
    url = s;
    useUrl = true;
  }

  public interface OnViewClickListener {
    void onClick(int index);
  }
}
