/*
 * Maps any key to one of twelve opaque colours by its hash code, so equal keys, such as equal
 * titles, always get the same colour.
 */
package yt.DeepHost.TextIcon_ListView.libs;

/**
 * Picks a colour from a fixed palette by a key's hash code, so one key always gets one colour.
 */
public class ColorGenerator
{
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[] {
	0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF1976D2,
	0xFF00838F, 0xFF00897B, 0xFF388E3C, 0xFFE64A19, 0xFF795548, 0xFF607D8B });

    private final int[] colors ;

    private ColorGenerator(int[] colors)
    {
	this.colors = colors ;
    }

    /**
     * A null key throws, since hashCode is called on it.
     */
    public int getColor(Object key)
    {
	// floorMod keeps negative hash codes inside the palette.
	return colors[Math.floorMod(key.hashCode(), colors.length)];
    }
}
