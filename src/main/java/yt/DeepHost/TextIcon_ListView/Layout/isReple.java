/*
 * Global flags for where font assets are found; building the extension on a ReplForm sets isRepl.
 */
package yt.DeepHost.TextIcon_ListView.Layout;

/**
 * Where font assets are read from: isRepl is set on the companion's screen (a ReplForm), and
 * appInventor picks AppInventor's assets folder over Makeroid's there.
 */
public class isReple
{
    public static boolean isRepl = false ;
    public static boolean appInventor = false ;
}
