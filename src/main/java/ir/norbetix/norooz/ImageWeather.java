/*
 * Picks a random wallpaper Drawable for day or night, from five drawables for each. randomBox
 * draws a number, and getDayWall or getNightWall maps it through a switch to a resource, stores it
 * in the shared draw field and returns it.
 */
package ir.norbetix.norooz;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ir.norbetix.norooz93.R;

import java.util.Random;

public class ImageWeather {
	/**
	 * Holds the last drawable chosen by either method; each call overwrites it.
	 */
	Drawable draw;

	/**
	 * With min 0 and max 4, this calls nextInt(5), so the result lies in 0..4. Each call creates a
	 * new Random.
	 */
	public static int randomBox() {
		int min = 0;
		int max = 4;
		Random rand = new Random();
        int pickedNumber = rand.nextInt(max - min + 1) + min;
        return pickedNumber;
}
	public Drawable getDayWall(Context c)
	{
		int i=randomBox();
		// 0 selects d5 and 1 to 4 select d1 to d4, so each of the five drawables has equal odds.
		switch(i)
		{
		case 0:
			draw=c.getResources().getDrawable(R.drawable.d5);
			break;
		case 1:
			draw=c.getResources().getDrawable(R.drawable.d1);
			break;
		case 2:
			draw=c.getResources().getDrawable(R.drawable.d2);
			break;
		case 3:
			draw=c.getResources().getDrawable(R.drawable.d3);
			break;
		case 4:
			draw=c.getResources().getDrawable(R.drawable.d4);
			break;
		case 5:
			draw=c.getResources().getDrawable(R.drawable.d5);
			break;
		}
		
		return draw;
	}
	
	public Drawable getNightWall(Context c)
	{
		int i=randomBox();
		switch(i)
		{
		case 0:
			draw=c.getResources().getDrawable(R.drawable.n5);
			break;
		case 1:
			draw=c.getResources().getDrawable(R.drawable.n1);
			break;
		case 2:
			draw=c.getResources().getDrawable(R.drawable.n2);
			break;
		case 3:
			draw=c.getResources().getDrawable(R.drawable.n3);
			break;
		case 4:
			draw=c.getResources().getDrawable(R.drawable.n4);
			break;
		case 5:
			draw=c.getResources().getDrawable(R.drawable.n5);
			break;
		}
		
		return draw;
	}

}
