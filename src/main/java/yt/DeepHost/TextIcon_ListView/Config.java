/*
 * Static text-styling settings shared by all lists: property setters write them and each row
 * layout reads them when built, so a change reaches only rows built afterwards.
 */
package yt.DeepHost.TextIcon_ListView;

import android.graphics.Color;
import android.graphics.Typeface;

public class Config
{
    public static int title_size = 18 ;
    public static Typeface title_font = Typeface.DEFAULT ;
    public static int title_line = 1 ;
    public static int title_color = Color.GRAY ;
    
    public static boolean subtitle = false ;
    public static int subtitle_size = 14 ;
    public static int subtitle_margin_top = 5 ;
    public static Typeface subtitle_font = Typeface.DEFAULT ;
    public static int subtitle_line = 1 ;
    public static int subtitle_color = Color.GRAY ;
    
}
