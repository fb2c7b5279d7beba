/*
 * App Inventor extension that builds a ListView of lettered icons, titles and optional subtitles
 * inside a chosen arrangement. Designer properties store the divider and icon shape on the
 * instance and the text styling in the static Config. Create reads them, makes a new empty list
 * and adapter, and replaces the arrangement's children with the ListView. addItem then appends
 * entries and refreshes the adapter, and a tap raises onItemClick with the entry's texts and
 * 1-based position. Properties must therefore be set before Create, and text settings only affect
 * rows built after they change.
 */
package yt.DeepHost.TextIcon_ListView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;
import java.util.List;

import yt.DeepHost.TextIcon_ListView.Layout.design_size;
import yt.DeepHost.TextIcon_ListView.Layout.isReple;
import yt.DeepHost.TextIcon_ListView.Layout.list_item_layout;
import yt.DeepHost.TextIcon_ListView.libs.ColorGenerator;
import yt.DeepHost.TextIcon_ListView.libs.TextDrawable;

@DesignerComponent(version = TextIcon_ListView.VERSION,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    description = "<p>Text Icon ListView Extension<br><br>" +
	" <a href = \"https://www.youtube" +
		".com/c/ExampleChannel\" target = \"_blank\">Youtube Channel Link</a> </a></p>",
    iconName = "aiwebres/icon.png")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET," +
    "android.permission.ACCESS_NETWORK_STATE")
public final class TextIcon_ListView extends AndroidNonvisibleComponent 
    implements Component
{
    public static final int VERSION = 1;
    
    /**
     * Exactly one of icon_round and icon_rect is true, because each setter sets its own flag,
     * clears the other and ignores a false value.
     */
    public boolean icon_round = true ;
    public boolean icon_rect = false ;
    public int list_divider_color = Color.LTGRAY ;
    /**
     * In dp; Create converts it to pixels.
     */
    public int list_divider_height = 1 ;
    
    private final Activity activity;
    private Context context;
    private ComponentContainer container ;
    
    /**
     * Null until Create runs; each call to Create replaces it with a new empty list.
     */
    private List<ListData> listData ;
    private TextDrawable.IBuilder mDrawableBuilder ;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL ;
    MyAdaptor adapter ;
    
    public TextIcon_ListView(ComponentContainer container) 
    {
	super(container.$form());
	this.container = container ;
	this.context = container.$context();
	// $context() returns the Activity, which is kept under both fields.
	this.activity = container.$context();

	// Running inside the companion sets the static isReple.isRepl, which makes the font setters
	// load from device storage instead of packaged assets; nothing here resets it.
	if(container.$form() instanceof ReplForm)
		isReple.isRepl = true ;
    }
    
    @DesignerProperty(defaultValue = "False", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty
    public void AppInventor(boolean appInventor)
    {
	// Chooses which companion asset folder the font setters read from; it matters only when
	// isReple.isRepl is true.
	isReple.appInventor = appInventor ;
    }
    
    @DesignerProperty(defaultValue = "True", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty
    public void Icon_Round(boolean round)
    {
	// Only true has an effect; passing false leaves the shape unchanged, so switching to
	// rectangles takes Icon_Rectangle(true).
	if(round)
	{
	    icon_round = true ;
	    icon_rect = false ;
	}
    }
    
    @DesignerProperty(defaultValue = "False", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty
    public void Icon_Rectangle(boolean rect)
    {
	// Same rule as Icon_Round: only true acts, and it clears the round flag.
	if(rect)
	{
	    icon_rect = true ;
	    icon_round = false ;
	}
    }
    
    @DesignerProperty(defaultValue = "&HFFCCCCCC", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void List_Divider_Color(int color)
    {
	list_divider_color = color ;
    }
    
    @DesignerProperty(defaultValue = "1", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void List_Divider_Height(int height)
    {
	list_divider_height = height ;
    }
    
    @DesignerProperty(defaultValue = "False", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty
    public void Subtitle(boolean sub)
    {
        // Row layouts and holders read this when they are built, and getView rebuilds recycled
        // rows that were made under the other setting.
        Config.subtitle = sub ;
    }
    
    @DesignerProperty(defaultValue = "18", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Title_Size(int size)
    {
        // Applied through TextView.setTextSize, which treats the number as sp.
        Config.title_size = size ;
    }
    
    @DesignerProperty(defaultValue = "", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Title_Font(String name)
    {
	// Any exception while loading leaves Typeface.DEFAULT in place of the named font.
	try
	{
		// In the companion (REPL) assets are read from the device storage folder
		if(isReple.isRepl)
		{
		    // appInventor picks between the two companion asset folders on external storage.
		    if(isReple.appInventor)
			Config.title_font = Typeface.createFromFile(
			    "/mnt/sdcard/AppInventor/assets/" + name);
		    else
			Config.title_font = Typeface.createFromFile(
			    "/mnt/sdcard/Makeroid/assets/" + name);
		}
		else
		    Config.title_font = Typeface.createFromAsset(
			context.getAssets(), name);
	}
	catch(Exception e)
	{
		Config.title_font = Typeface.DEFAULT ;
	}
    }
    
    @DesignerProperty(defaultValue = "1", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Title_Line(int line)
    {
        Config.title_line = line ;
    }
    
    @DesignerProperty(defaultValue = "&HFF888888", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Title_Color(int color)
    {
        Config.title_color = color ;
    }
    
    @DesignerProperty(defaultValue = "14", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Size(int size)
    {
        Config.subtitle_size = size ;
    }
    
    @DesignerProperty(defaultValue = "", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Subtitle_Font(String name)
    {
	try
	{
		// Same loading and fallback rules as Title_Font, writing Config.subtitle_font instead.
		if(isReple.isRepl)
		{
		    if(isReple.appInventor)
			Config.subtitle_font = Typeface.createFromFile(
			    "/mnt/sdcard/AppInventor/assets/" + name);
		    else
			Config.subtitle_font = Typeface.createFromFile(
			    "/mnt/sdcard/Makeroid/assets/" + name);
		}
		else
		    Config.subtitle_font = Typeface.createFromAsset(
			context.getAssets(), name);
	}
	catch(Exception e)
	{
		Config.subtitle_font = Typeface.DEFAULT ;
	}
    }
    
    @DesignerProperty(defaultValue = "1", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Line(int line)
    {
        Config.subtitle_line = line ;
    }
    
    @DesignerProperty(defaultValue = "&HFF888888", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Subtitle_Color(int color)
    {
        Config.subtitle_color = color ;
    }
    
    @DesignerProperty(defaultValue = "5", editorType =
	PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Margin_Top(int top)
    {
        // In dp; each row converts it with design_size when it builds its subtitle.
        Config.subtitle_margin_top = top ;
    }
    
    
    @SimpleFunction
    public void Create(final AndroidViewComponent container)
    {
	// Each call starts a fresh empty list and drops items added earlier; addItem is ignored until
	// this has run.
	listData = new ArrayList<ListData>();
	design_size metrics = new design_size(context);
	ListView listView = new ListView(context);
	listView.setDivider(new ColorDrawable(list_divider_color));
	// Divider height goes from dp to pixels, for example 1 dp at density 3 gives 3 px.
	listView.setDividerHeight(metrics.getPixels(list_divider_height));
	listView.setLayoutParams(new LinearLayout.LayoutParams(
	    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	
	// Rectangle is checked first, and since one flag is always true, mDrawableBuilder is always
	// set here.
	if(icon_rect)
		mDrawableBuilder = TextDrawable.builder().rect();
	else if (icon_round)
		mDrawableBuilder =
		    TextDrawable.builder().round();
	
	adapter = new MyAdaptor();
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	    
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
		    ListData ld = listData.get(position);
		    // Positions are reported to the blocks as 1-based
		    TextIcon_ListView.this.onItemClick(ld.title, ld.subtitle, (position + 1));
		}
	    });
	
	// The component's view must be a ViewGroup such as an arrangement; its existing children are
	// removed so the ListView fills it alone.
	ViewGroup rootLayout = (ViewGroup) 
	    container.getView();
	rootLayout.removeAllViews();
	rootLayout.addView(listView);
    }
    
    @SimpleFunction
    public void addItem(String title, String subtitle)
    {
	// Together the two null checks make calls before Create do nothing instead of throwing.
	if(listData != null)
		listData.add(new ListData(title, subtitle));
	// Makes the ListView call getCount and getView again so the new row appears.
	if(adapter != null)
		adapter.notifyDataSetChanged();
    }
    
    @SimpleEvent
    public void onItemClick(String title, String subtitle, int index)
    {
	// Delivers the title, subtitle and 1-based index to the onItemClick block handler.
	EventDispatcher.dispatchEvent(this, "onItemClick", title, subtitle, index);
    }
    
    /**
     * Serves listData to the ListView, one row per entry, in the order the entries were added.
     */
    private class MyAdaptor extends BaseAdapter
    {

	@Override
	public int getCount()
	{
	    return listData.size();
	}

	@Override
	public ListData getItem(int pos)
	{
	    return listData.get(pos);
	}

	@Override
	public long getItemId(int pos)
	{
	    // The position doubles as the id, since the shown code only appends entries or replaces
	    // the whole list.
	    return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup)
	{
	    ViewHolder holder ;
	    
	    // Rows are recycled: a new layout and holder are made when no view is handed back or the
	    // one handed back was built under another Subtitle setting; the holder is cached in the tag.
	    if(view == null || (((ViewHolder) view.getTag()).subtitle != null) != Config.subtitle)
	    {
		view = new list_item_layout(context);
		holder = new ViewHolder(view);
		view.setTag(holder);
	    }
	    else
	    {
		holder = (ViewHolder) view.getTag();
	    }
	    ListData ld = getItem(position);
	    
	    // Icon shows the first letter of the title on a color derived from the title
	    String letter = ld.title.isEmpty() ? "" : String.valueOf(ld.title.charAt(0));
	    // A new drawable is built on every bind, with the shape chosen in Create.
	    TextDrawable drawable = mDrawableBuilder.build(letter,
		mColorGenerator.getColor(ld.title));
	    holder.icon.setImageDrawable(drawable);
	    holder.title.setText(ld.title);
	    // holder.subtitle is set because the row was built under the current Config.subtitle.
	    if(Config.subtitle)
	    {
		holder.subtitle.setText(ld.subtitle);
	    }
	    
	    return view;
	}
	
    }
    
    /**
     * Stores the texts passed to addItem; the subtitle is kept even when subtitles are hidden, so
     * the click event still reports it.
     */
    private static class ListData{

	private String title ;
	private String subtitle ;
	public ListData(String title, String subtitle)
	{
	    this.title = title ;
	    this.subtitle = subtitle ;
	}
    }
    
    /**
     * Caches a row's tagged child views so getView can bind data without searching the row each
     * time.
     */
    private static class ViewHolder{
	
	private View view;
	private ImageView icon;
	private TextView title;
	private TextView subtitle;
	
	private ViewHolder(View v)
	{
	    this.view = v ;
	    this.icon = (ImageView) v.findViewWithTag("icon");
	    this.title = (TextView) v.findViewWithTag("title");
	    // subtitle stays null when subtitles are off, and getView uses that null to tell which
	    // setting a recycled row was built under.
	    if(Config.subtitle)
		this.subtitle = (TextView) v.findViewWithTag("subtitle");
	}
    }
}
