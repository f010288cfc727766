/*
 * Builds the view for one event: it inflates the detail layout into this LinearLayout and then
 * shows the event's content text on the event's own color as the background.
 */
package app.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotra.managermoney.R;

import app.model.Event;

public class DetailContentView extends LinearLayout{
  public DetailContentView(Context context, Event event) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.detail_content_layout, this, true);
    TextView tvContent = findViewById(R.id.tv);
    tvContent.setText(event.content);
    tvContent.setBackgroundColor(event.color);
  }
}
