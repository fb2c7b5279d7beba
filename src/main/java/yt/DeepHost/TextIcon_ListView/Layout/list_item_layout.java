/*
 * Builds one list row in code: a horizontal bar with a 60 dp icon on the left and a text column
 * that fills the rest of the width. The icon and text views are tagged so the adapter's holder can
 * find them. The subtitle view exists only if Config.subtitle was on when the row was built.
 * Sizes, colors, fonts and line limits are read from Config once, so a row keeps the styling it
 * was created with.
 */
package yt.DeepHost.TextIcon_ListView.Layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yt.DeepHost.TextIcon_ListView.Config;

public class list_item_layout extends LinearLayout
{

    public list_item_layout(Context context)
    {
	super(context);
	
	design_size metrics = new design_size(context);
	
	this.setOrientation(LinearLayout.HORIZONTAL);
	// Centers the icon wrapper and the text column vertically within the padded row.
	this.setGravity(Gravity.CENTER);
	this.setPadding(metrics.getPixels(16), metrics.getPixels(16), 
	    metrics.getPixels(16), metrics.getPixels(16));
	this.setLayoutParams(new LinearLayout.LayoutParams(
	    LayoutParams.MATCH_PARENT, 
	    LayoutParams.WRAP_CONTENT));
	
	LinearLayout icon_layout = new LinearLayout(context);
	icon_layout.setGravity(Gravity.CENTER);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	    LayoutParams.WRAP_CONTENT, 
	    LayoutParams.WRAP_CONTENT); 
        // The 16 dp right margin keeps the icon apart from the text column.
        params.setMargins(0, 0, metrics.getPixels(16), 0); 
	icon_layout.setLayoutParams(params);
	this.addView(icon_layout);
	
	ImageView icon = new ImageView(context);
	icon.setTag("icon");
	icon.setLayoutParams(new LinearLayout.LayoutParams(
	    metrics.getPixels(60), metrics.getPixels(60)));
	icon_layout.addView(icon);
	
	LinearLayout text_layout = new LinearLayout(context);
	text_layout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
	// A width of 0 with weight 1 makes the text column take all the space left after the icon and
	// padding.
	text_layout.setLayoutParams(new LinearLayout.LayoutParams(
	    metrics.getPixels(0),	
	    LayoutParams.WRAP_CONTENT,
	    1));
	text_layout.setOrientation(LinearLayout.VERTICAL);
	this.addView(text_layout);
	
	TextView title = new TextView(context);
	title.setTag("title");
	title.setTextSize(Config.title_size);
	title.setTextColor(Config.title_color);
	title.setTypeface(Config.title_font);
	title.setMaxLines(Config.title_line);
	// Together with the max line count, long titles are cut with an ellipsis at the end.
	title.setEllipsize(TextUtils.TruncateAt.END);
	title.setLayoutParams(new LinearLayout.LayoutParams(
	    LayoutParams.WRAP_CONTENT, 
	    LayoutParams.WRAP_CONTENT));
	title.setGravity(Gravity.CENTER_VERTICAL);
	text_layout.addView(title);
	
	// The adapter compares whether this view exists against Config.subtitle to decide whether a
	// recycled row can be reused.
	if(Config.subtitle)
	{
	    TextView subtitle = new TextView(context);
	    subtitle.setTag("subtitle");
	    subtitle.setTextSize(Config.subtitle_size);
	    subtitle.setTextColor(Config.subtitle_color);
	    subtitle.setTypeface(Config.subtitle_font);
	    subtitle.setMaxLines(Config.subtitle_line);
	    subtitle.setEllipsize(TextUtils.TruncateAt.END);
	    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT,	
		LayoutParams.MATCH_PARENT);
		p.setMargins(0, metrics.getPixels(Config.subtitle_margin_top), 0, 0);
	    subtitle.setLayoutParams(p);
	    subtitle.setGravity(Gravity.CENTER_VERTICAL);
	    text_layout.addView(subtitle);
	}
    }

    /**
     * Builds no children, so a row made this way has none of the tagged views the holder looks up.
     */
    public list_item_layout(Context context, AttributeSet attrs)
    {
	super(context, attrs);
    }
}
