/*
 * Drives the extension on a Robolectric screen and checks the list it builds. Each test gets a
 * fresh RecordingForm, arrangement and extension, calls Create through a component wrapping the
 * arrangement and adds items. It then idles the main looper and reads row views by their tags.
 * Styling lives in static Config and isReple fields that outlive a test, so the @After method
 * restores them. Icons are checked by drawing the icon view into a bitmap and sampling pixels.
 */
package yt.DeepHost.TextIcon_ListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yt.DeepHost.TextIcon_ListView.Layout.isReple;
import yt.DeepHost.TextIcon_ListView.libs.ColorGenerator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextIcon_ListViewTest
{
    /** A screen whose event handler records each event's name and arguments. */
    public static class RecordingForm extends Form
    {
	/**
	 * Holds each event name followed by its arguments in one flat list, so a test can compare the
	 * whole sequence at once.
	 */
	final List<Object> events = new ArrayList<Object>();

	@Override
	public boolean dispatchEvent(Component component, String eventName, Object... args)
	{
	    events.add(eventName);
	    events.addAll(Arrays.asList(args));
	    // Returning true reports every event as handled.
	    return true;
	}
    }

    /**
     * JUnit makes a new instance for each test, so these initialisers give every test its own
     * screen, arrangement and extension.
     */
    private RecordingForm form = Robolectric.buildActivity(RecordingForm.class).setup().get();
    private LinearLayout arrangement = new LinearLayout(form);
    private TextIcon_ListView ext = new TextIcon_ListView(form);

    @After
    public void resetStatics()
    {
	Config.subtitle = false ;
	Config.title_size = 18 ;
	Config.title_line = 1 ;
	Config.title_color = Color.GRAY ;
	Config.title_font = Typeface.DEFAULT ;
	Config.subtitle_size = 14 ;
	Config.subtitle_margin_top = 5 ;
	Config.subtitle_font = Typeface.DEFAULT ;
	Config.subtitle_line = 1 ;
	Config.subtitle_color = Color.GRAY ;
	isReple.isRepl = false ;
	isReple.appInventor = false ;
    }

    private void create()
    {
	// Making the arrangement the content view attaches it, so the list gets laid out and its rows
	// get real sizes for drawing.
	form.setContentView(arrangement);
	ext.Create(new AndroidViewComponent()
	    {
		@Override
		public View getView()
		{
		    return arrangement;
		}
	    });
    }

    private ListView list()
    {
	// Running pending main-looper work lays out the list, so its visible rows exist as children
	// before they are read.
	shadowOf(Looper.getMainLooper()).idle();
	// Create is expected to leave the list as the arrangement's only child.
	return (ListView) arrangement.getChildAt(0);
    }

    private Bitmap icon(int row)
    {
	// Row indexes visible child views, not adapter positions; the two match here because every row
	// fits.
	View icon = list().getChildAt(row).findViewWithTag("icon");
	Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
	icon.draw(new Canvas(bitmap));
	return bitmap;
    }

    private static boolean hasWhite(Bitmap bitmap)
    {
	// Only exact opaque white counts, which finds the drawn letter on a coloured background.
	for(int x = 0; x < bitmap.getWidth(); x++)
	    for(int y = 0; y < bitmap.getHeight(); y++)
		if(bitmap.getPixel(x, y) == Color.WHITE)
		    return true;
	return false;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "hdpi")
    public void createFillsTheArrangementWithADividedList()
    {
	// A child added beforehand checks that Create clears the arrangement, so that only the list
	// remains.
	arrangement.addView(new TextView(form));
	ext.List_Divider_Color(Color.RED);
	ext.List_Divider_Height(3);
	create();
	ListView list = list();
	assertEquals(1, arrangement.getChildCount());
	assertEquals(0, list.getCount());
	assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, list.getLayoutParams().width);
	assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, list.getLayoutParams().height);
	assertEquals(Color.RED, ((ColorDrawable) list.getDivider()).getColor());
	// 3 dp at density 1.5 is 4.5 px, truncated to 4.
	assertEquals(4, list.getDividerHeight());
    }

    @Test
    public void addItemShowsARowWithTheTitlesLetterIcon()
    {
	// Added before Create, so it is dropped: the count below is 2, not 3.
	ext.addItem("Dropped", "before Create");
	create();
	// "Strawberry" has a negative hash code.
	ext.addItem("Strawberry", "A red fruit");
	// An empty title gives an icon with no letter, so no white pixel is found on it.
	ext.addItem("", "no title");
	ListView list = list();
	assertEquals(2, list.getCount());
	assertEquals("Strawberry", ((TextView) list.getChildAt(0).findViewWithTag("title")).getText().toString());
	// Subtitle is off by default, so the row has no subtitle view at all.
	assertNull(list.getChildAt(0).findViewWithTag("subtitle"));
	Bitmap letter = icon(0);
	// Sampled on the centre line at an eighth of the height, above the letter, to read the
	// background colour.
	int color = letter.getPixel(letter.getWidth() / 2, letter.getHeight() / 8);
	assertEquals(ColorGenerator.MATERIAL.getColor("Strawberry"), color);
	assertTrue(hasWhite(letter));
	Bitmap none = icon(1);
	// With no letter, even the centre pixel shows the background.
	assertEquals(ColorGenerator.MATERIAL.getColor(""), none.getPixel(none.getWidth() / 2, none.getHeight() / 2));
	assertNotEquals(color, none.getPixel(none.getWidth() / 2, none.getHeight() / 2));
	assertFalse(hasWhite(none));
    }

    @Test
    public void tappingARowFiresOnItemClickCountedFromOne()
    {
	create();
	ext.addItem("Apple", "A red fruit");
	ext.addItem("Banana", "A yellow fruit");
	ListView list = list();
	// Position 1 is Banana, and the event reports it as 2, counting from one.
	list.performItemClick(list.getChildAt(1), 1, 1);
	assertEquals(Arrays.<Object>asList("onItemClick", "Banana", "A yellow fruit", 2), form.events);
    }

    @Test
    public void iconShapeChangesFromTheNextCreate()
    {
	create();
	ext.addItem("Apple", "");
	// Pixel (1,1) lies outside the circle, so a round icon leaves it transparent (0), while a
	// rectangle fills it with the title's colour.
	assertEquals(0, icon(0).getPixel(1, 1));
	// A shape change takes effect only on the next Create, so the row added next is still round.
	ext.Icon_Rectangle(true);
	ext.Icon_Round(false);
	ext.addItem("Apple", "");
	assertEquals(0, icon(1).getPixel(1, 1));
	// Create builds a fresh list, so row 0 here is the newly added Apple.
	create();
	ext.addItem("Apple", "");
	assertEquals(ColorGenerator.MATERIAL.getColor("Apple"), icon(0).getPixel(1, 1));
	ext.Icon_Round(true);
	ext.Icon_Rectangle(false);
	create();
	ext.addItem("Apple", "");
	assertEquals(0, icon(0).getPixel(1, 1));
    }

    @Test
    public void textStyleAppliesToRowsBuiltAfterwards()
    {
	create();
	ext.addItem("Apple", "A red fruit");
	// Lays out the first row before the style changes, so it is built without a subtitle.
	list();
	ext.Title_Size(20);
	ext.Title_Color(Color.BLUE);
	ext.Title_Line(2);
	ext.Subtitle(true);
	ext.Subtitle_Size(10);
	ext.Subtitle_Color(Color.RED);
	ext.Subtitle_Line(3);
	ext.Subtitle_Margin_Top(7);
	// The row built without a subtitle is handed back for reuse.
	ext.addItem("Banana", "A yellow fruit");
	// Row 0 is the Apple row, now restyled and showing its subtitle.
	View row = list().getChildAt(0);
	TextView title = (TextView) row.findViewWithTag("title");
	TextView subtitle = (TextView) row.findViewWithTag("subtitle");
	assertEquals(20f, title.getTextSize(), 0f);
	assertEquals(Color.BLUE, title.getCurrentTextColor());
	assertEquals(2, title.getMaxLines());
	// Each line limit comes with ellipsizing at the end.
	assertEquals(TextUtils.TruncateAt.END, title.getEllipsize());
	assertEquals("A red fruit", subtitle.getText().toString());
	assertEquals(10f, subtitle.getTextSize(), 0f);
	assertEquals(Color.RED, subtitle.getCurrentTextColor());
	assertEquals(3, subtitle.getMaxLines());
	assertEquals(TextUtils.TruncateAt.END, subtitle.getEllipsize());
	assertEquals(7, ((LinearLayout.LayoutParams) subtitle.getLayoutParams()).topMargin);
	// Turning the subtitle off removes its view from rows built afterwards.
	ext.Subtitle(false);
	ext.addItem("Cherry", "");
	assertNull(list().getChildAt(0).findViewWithTag("subtitle"));
    }

    @Test
    public void fontsLoadFromTheAppsAssetsOrFallBack()
    {
	// The font is read from the test's assets, and loading it replaces the default typeface in
	// static Config.
	ext.Title_Font("DejaVuSans.ttf");
	assertNotEquals(Typeface.DEFAULT, Config.title_font);
	create();
	ext.addItem("Apple", "");
	assertEquals(Config.title_font,
	    ((TextView) list().getChildAt(0).findViewWithTag("title")).getTypeface());
	// A missing asset falls back to Typeface.DEFAULT instead of throwing.
	ext.Subtitle_Font("missing.ttf");
	assertEquals(Typeface.DEFAULT, Config.subtitle_font);

	// Building any extension on a ReplForm sets the static isRepl flag, which changes where later
	// font lookups look for every instance.
	new TextIcon_ListView(Robolectric.buildActivity(ReplForm.class).setup().get());
	assertTrue(isReple.isRepl);
	ext.Title_Font("DejaVuSans.ttf");
	// On the companion's path the same file is not found, so the default typeface is kept.
	assertEquals(Typeface.DEFAULT, Config.title_font);
    }
}
