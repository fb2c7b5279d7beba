/*
 * Draws a letter icon. The builder hands out a factory for one shape, and each build fixes the
 * text, colour and shape. draw then paints the shape over the current bounds and puts the text on
 * top, with size and position worked out from those bounds on every call, so the icon follows
 * whatever size its view gives it. One Paint serves both passes.
 */
package yt.DeepHost.TextIcon_ListView.libs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rectangle or circle of one colour filling its bounds, with a text centred on it in white. It
 * has no intrinsic size, so an ImageView stretches it over the whole view.
 */
public class TextDrawable extends Drawable
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text ;
    private final int color ;
    private final boolean round ;

    private TextDrawable(String text, int color, boolean round)
    {
	this.text = text ;
	this.color = color ;
	this.round = round ;
    }

    public static Builder builder()
    {
	return new Builder();
    }

    public interface IBuilder
    {
	TextDrawable build(String text, int color);
    }

    public static class Builder
    {
	public IBuilder rect()
	{
	    // Each call of the lambda makes a new instance, so one IBuilder can make many icons.
	    return (text, color) -> new TextDrawable(text, color, false);
	}

	public IBuilder round()
	{
	    return (text, color) -> new TextDrawable(text, color, true);
	}
    }

    @Override
    public void draw(Canvas canvas)
    {
	Rect r = getBounds();
	paint.setColor(color);
	if(round)
		canvas.drawOval(new RectF(r), paint);
	else
		canvas.drawRect(r, paint);
	paint.setColor(Color.WHITE);
	paint.setTextAlign(Paint.Align.CENTER);
	// Text height is half the shorter side; for example, a 48 by 40 px box gets 20 px text.
	paint.setTextSize(Math.min(r.width(), r.height()) / 2f);
	// Ascent is negative and descent positive, so subtracting half their sum moves the baseline
	// down to centre the glyphs; ascent -14 and descent 4 give +5. Empty text draws nothing,
	// leaving only the shape.
	canvas.drawText(text, r.exactCenterX(),
	    r.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha)
    {
	paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter)
    {
	paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity()
    {
	// Reported translucent because the round shape leaves its corners unpainted.
	return PixelFormat.TRANSLUCENT;
    }
}
