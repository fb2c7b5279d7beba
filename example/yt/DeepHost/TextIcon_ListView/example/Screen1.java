/*
 * Hosts the extension on a plain Android screen. onCreate stacks a label over an empty
 * arrangement, sets designer properties and calls Create with a component wrapping that
 * arrangement, so the list is built inside it. It then adds three rows, and taps come back through
 * dispatchEvent.
 */
package yt.DeepHost.TextIcon_ListView.example;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import yt.DeepHost.TextIcon_ListView.TextIcon_ListView;

/**
 * Does what App Inventor's generated screen does: lays out a label over an arrangement, builds the
 * extension with its designer properties, runs the blocks and handles onItemClick.
 */
public class Screen1 extends Form
{
    /**
     * Kept as a field so dispatchEvent can rewrite the text that onCreate set.
     */
    private TextView label ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	LinearLayout screen = new LinearLayout(this);
	screen.setOrientation(LinearLayout.VERTICAL);
	label = new TextView(this);
	label.setText("Tap a row");
	screen.addView(label);
	final LinearLayout arrangement = new LinearLayout(this);
	screen.addView(arrangement, new LinearLayout.LayoutParams(
	    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	setContentView(screen);

	TextIcon_ListView list = new TextIcon_ListView(this);
	list.Subtitle(true);
	list.Title_Font("DejaVuSans.ttf");
	// Properties are set before Create, because the icon shape is only taken up when Create builds
	// the list.
	list.Icon_Round(true);
	list.Create(new AndroidViewComponent()
	    {
		@Override
		public View getView()
		{
		    return arrangement;
		}
	    });
	// Rows are added only after Create, because items added before it are dropped.
	list.addItem("Apple", "A red fruit");
	list.addItem("Banana", "A yellow fruit");
	list.addItem("Cherry", "A small stone fruit");
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args)
    {
	// Any other event is reported as unhandled by returning false.
	if(!eventName.equals("onItemClick"))
		return false;
	// The arguments are the title, the subtitle and the position counted from one, so tapping
	// Banana shows "Tapped Banana (A yellow fruit) at 2".
	label.setText("Tapped " + args[0] + " (" + args[1] + ") at " + args[2]);
	return true;
    }
}
