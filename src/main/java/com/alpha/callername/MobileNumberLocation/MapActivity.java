/*
 * Turns a region name passed in the intent's "region" extra into a latitude/longitude pair, opens
 * it through an ACTION_VIEW geo: URI and then closes itself. onCreate does all the work. A chain
 * of case-insensitive string comparisons picks the coordinates, with one region choosing among six
 * pairs at random and any unmatched name getting a fallback pair. The two coordinate fields are
 * the only state, and they are used only to build the URI.
 */
package com.alpha.callername.MobileNumberLocation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alpha.callername.R;

import java.util.Random;

public class MapActivity extends Activity
{
	/**
	 * Every branch in onCreate assigns both fields, so these initial values never reach the URI.
	 */
	private double lattitude=21.1702,longitude=72.8311;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_activity);
		getFragmentManager().findFragmentById(R.id.map);
		// The extra is read again for each comparison, and the first matching name wins. Several
		// names map to identical coordinates.
		if(getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region"))
		{
			Random r=new Random();
			// nextInt(6) yields 0 to 5. Cases 0 to 4 set explicit pairs and 5 falls to the default
			// pair, so each of the six pairs has equal odds.
			int i=r.nextInt(6);
			switch (i) 
			{
			case 0:	
					lattitude=14.4426;
					longitude=79.9865;
					break;
			case 1:
					lattitude=13.2172;
					longitude=79.1003;
					break;
			case 2:	
					lattitude=16.5062;
					longitude=80.6480;
					break;
			case 3:	
					lattitude=16.3067;
					longitude=80.4365;
					break;
			case 4:	
					lattitude=17.9689;
					longitude=79.5941;
					break;
			default:
				{
					lattitude=16.5;
					longitude=80.64;
				}
				break;
			}
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region"))
		{
			lattitude=22.5667;
			longitude=88.3667;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region"))
		{
			lattitude=26.85;
			longitude=80.91;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region"))
		{
			lattitude=26.85;
			longitude=80.91;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region"))
		{
			lattitude=13.09;
			longitude=80.27;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region"))
		{
			lattitude=26.5727;
			longitude=73.8390;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region"))
		{
			lattitude=30.79;
			longitude=76.78;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region"))
		{
			lattitude=20.15;
			longitude=85.50;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region"))
		{
			lattitude=26.0;
			longitude=92.7;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region"))
		{
			// Reached only when the extra has two spaces before "Telecom", exactly as in the
			// comparison, because equalsIgnoreCase ignores case but not spacing.
			lattitude=18.9750;
			longitude=72.8258;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region"))
		{
			lattitude=18.9750;
			longitude=72.8258;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region"))
		{
			lattitude=23.25;
			longitude=77.417;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region"))
		{
			lattitude=22.5667;
			longitude=88.3667;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region"))
		{
			lattitude=8.5074;
			longitude=76.9730;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region"))
		{
			lattitude=12.9702;
			longitude=77.5603;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region"))
		{
			lattitude=33.45;
			longitude=76.24;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region"))
		{
			lattitude=31.1033;
			longitude=77.1722;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region"))
		{
			lattitude=30.73;
			longitude=76.78;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region"))
		{
			lattitude=23.2167;
			longitude=72.6833;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region"))
		{
			lattitude=28.6139;
			longitude=77.2090;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region"))
		{
			lattitude=13.0827;
			longitude=80.2707;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region"))
		{
			lattitude=25.37;
			longitude=85.13;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region"))
		{
			lattitude=26.14;
			longitude=91.77;
		}
		else 
		{
			// Fallback for any region text not listed above.
			lattitude=21.0;
			longitude=78.0;
		}
		// Builds geo:lat,lng?q=<encoded "lat,lng(region)">&z=16. Uri.encode turns the comma into
		// %2C and spaces into %20 but leaves the parentheses. Example: region "Other" hits the
		// fallback and gives geo:21.0,78.0?q=21.0%2C78.0(Other)&z=16. The doubles print via
		// Double.toString, so 77.2090 would appear as 77.209.
		Intent i=new Intent(android.content.Intent.ACTION_VIEW, 
			    Uri.parse("geo:"+lattitude+","+longitude+"?q="+Uri.encode((lattitude+","+longitude)+"("+ getIntent().getStringExtra("region")+")")+"&z=16"));
			startActivity(i);
		// finish() runs straight after starting the viewer, so this activity leaves the back stack
		// and returning from the map goes to the screen that launched it.
		finish();
	}

}
