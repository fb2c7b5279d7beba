/*
 * Runs Screen1 under Robolectric with native graphics and prints what it shows. It walks the view
 * tree to the label and the list, then prints each visible row's title, subtitle, letter and
 * sampled background colour. Finally it taps the second row, prints the label and saves the drawn
 * window as a PNG.
 */
package yt.DeepHost.TextIcon_ListView.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts Screen1, prints the rows it shows, taps the second one and writes the screen to
 * target/screen1.png. Run it with: mvn -q test -Dtest=StartScreen1
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen1
{
    @Test
    public void start() throws Exception
    {
	Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
	// Pending main-looper work runs first so the list lays out, and its rows then exist as
	// children with real sizes.
	shadowOf(Looper.getMainLooper()).idle();
	View decor = screen.getWindow().getDecorView();
	// These casts follow Screen1's layout: content holds the vertical layout, whose children are
	// the label and then the arrangement holding only the list.
	ViewGroup screenView = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	TextView label = (TextView) screenView.getChildAt(0);
	ListView list = (ListView) ((ViewGroup) screenView.getChildAt(1)).getChildAt(0);
	for(int i = 0; i < list.getChildCount(); i++)
	{
	    View row = list.getChildAt(i);
	    View iconView = row.findViewWithTag("icon");
	    Bitmap icon = Bitmap.createBitmap(iconView.getWidth(), iconView.getHeight(),
		Bitmap.Config.ARGB_8888);
	    iconView.draw(new Canvas(icon));
	    CharSequence title = ((TextView) row.findViewWithTag("title")).getText();
	    // The icon's letter is the title's first one; its colour is read off the drawn icon.
	    System.out.printf("row %d: icon '%s' on #%06X, title %s, subtitle %s%n", i + 1,
		title.subSequence(0, 1), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 8) & 0xFFFFFF,
		title, ((TextView) row.findViewWithTag("subtitle")).getText());
	}
	// Position 1 is Banana, and the label then reports it as 2.
	list.performItemClick(list.getChildAt(1), 1, 1);
	System.out.println("label: " + label.getText());
	// Idled again so the relaid-out label appears in the picture drawn below.
	shadowOf(Looper.getMainLooper()).idle();
	Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
	decor.draw(new Canvas(picture));
	// The target folder must already exist, or opening the stream throws.
	try(FileOutputStream out = new FileOutputStream("target/screen1.png"))
	{
	    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
	}
    }
}
