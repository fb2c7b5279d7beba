/*
 * Converts density-independent sizes to pixels using the display density, truncating the result:
 * 16 dp at density 2.75 gives 44, and 1 dp at 1.5 gives 1.
 */
package yt.DeepHost.TextIcon_ListView.Layout;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size {

    private DisplayMetrics display ;
    private float density ;

    public design_size(Context context) {

        display = context.getResources().getDisplayMetrics();
        density = display.density ;

    }
    
    public int getPixels(int dp){

        return (int)(dp * density);

    }
}
