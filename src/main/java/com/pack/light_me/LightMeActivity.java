package com.pack.light_me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class LightMeActivity extends Activity implements View.OnClickListener{
	public Button white = null;
	public Button red = null;
	public Button blue = null;
	public Button green = null;
	public Button yellow = null;
	public Button orange = null;
	public Button flash = null;
	public Button butOui = null;
	public Button butNon = null;
	public String provisoire = null;
	public AbsoluteLayout layout = null;	
	
	public Boolean lang = true; // Set true for french, false for english
	public int screen = 0;			 // Value which depending on the current screen
	public Camera tmpCamera = null;
	public ProgressDialog attente = null;
	public Timer timer = null;
	/**
	 * This is the current animation frame, from 0 to 75. It is reset to 1 on leaving the flash
	 * screen, so each visit starts at the same frame.
	 */
	public int nombre = 1;
	/**
	 * Nonzero animation lets the timer animate the background. It is set to 1 only after the torch
	 * thread has been started, and cleared whenever the flash screen is left.
	 */
	public int	animation = 0;
	public int largeur = 0;
	public int hauteur = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Locate layout and button
		setContentView(R.layout.main);
		white = (Button)findViewById(R.id.white);
		red = (Button)findViewById(R.id.rouge);
		blue = (Button)findViewById(R.id.bleu);
		green = (Button)findViewById(R.id.vert);
		yellow = (Button)findViewById(R.id.jaune);
		orange = (Button)findViewById(R.id.orange);
		layout = (AbsoluteLayout)findViewById(R.id.layout);
		flash = (Button)findViewById(R.id.flash_home);
		
		//give the sreen resolution to the DisplayMetrics
		DisplayMetrics metrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metrics); 

		//Recuperate the width and the height size
		largeur = metrics.widthPixels;

		hauteur = metrics.heightPixels;
		
		// The division is integer division and runs before the multiply, so the width is truncated
		// to a multiple of 48 first. A 480 px width gives 480/48 = 10, then 200, then 20.0; a 500
		// px width also gives 20.0; any width under 48 gives 0.
		float size = 20*(largeur/48);
		size = size/10;
		white.setTextSize(size);
		red.setTextSize(size);
		blue.setTextSize(size);
		green.setTextSize(size);
		yellow.setTextSize(size);
		orange.setTextSize(size);
		flash.setTextSize(size);
		
		//Determine the position of the buttons according to the resolution screen
		white.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.04), (int) (hauteur*0.3)));
		// Every colour button is 32.5% of the width by 6.5% of the height, placed in two columns
		// at 4% and 63.5% of the width and in rows at 30%, 47.5% and 65% of the height. On 480x800
		// that is 156x52 at x 19 or 304, y 240, 380 or 520. The flash button comes out 156x60 at
		// (4, 732).
		red.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.04), (int) (hauteur*0.475)));
		blue.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.04), (int) (hauteur*0.65)));
		green.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.635), (int) (hauteur*0.3)));
		yellow.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.635), (int) (hauteur*0.475)));
		orange.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.065), (int) (largeur*0.635), (int) (hauteur*0.65)));
		flash.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (largeur*0.325), (int) (hauteur*0.075), (int) (largeur*0.01), (int) (hauteur*0.915)));		
		
		//Set the listener on all the button
		white.setOnClickListener(this);
		red.setOnClickListener(this);
		blue.setOnClickListener(this);
		green.setOnClickListener(this);
		yellow.setOnClickListener(this);
		orange.setOnClickListener(this);
		flash.setOnClickListener(this);
		
		//Show in french or english
		DeSerializer();
		// "Flash" is the same word in both languages, so it is set before the language branch.
		// DeSerializer has to run before the labels are set, so they follow the saved language.
		flash.setText("Flash");
		if (lang==false)
		{
			white.setText("White");
			red.setText("Red");
			blue.setText("Blue");
			green.setText("Green");
			yellow.setText("Yellow");
			orange.setText("Orange");
			flash.setText("Flash");
		}
		else
		{
			white.setText("Blanc");
			red.setText("Rouge");
			blue.setText("Bleu");
			green.setText("Vert");
			yellow.setText("Jaune");
			orange.setText("Orange");
		}
		
		//Open the camera and switch off its flash mode
		tmpCamera = Camera.open();
	    // The camera opened above is held for the whole life of the activity. It is released by
	    // Back on the home screen, just before the process exits, or in onDestroy.
	    Camera.Parameters param = tmpCamera.getParameters();
		param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		tmpCamera.setParameters(param);
		
		//Initialise the progressDialog
		attente =  new ProgressDialog(LightMeActivity.this);
		
		// create the ad view and add it to the ad layout of the XML UI
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.layout_pub);
		String MY_BANNER_UNIT_ID = "YOUR_AD_UNIT_ID";
		AdView adView = new AdView(this, AdSize.BANNER, MY_BANNER_UNIT_ID);
		adLayout.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		timer = new Timer();	
		// The first tick fires after 500 ms, then every 100 ms on the timer's own thread. The work
		// is posted to the UI thread because views may only be changed there.
		timer.scheduleAtFixedRate(new ChangeBackground(), 500, 100);
		// The timer starts with animation disabled, so the home background is left alone until the
		// flash button is pressed.
		animation = 0;
    }   
    
    /**
     * Release the camera and stop the timer when the activity is destroyed, as on rotation
     */
    @Override
    protected void onDestroy() {
    	timer.cancel();
    	tmpCamera.release();
    	super.onDestroy();
    }
    
    /** 
     * Timer task which repaints the background every 100 ms while the flash screen is shown
     * 
     */
    class ChangeBackground extends TimerTask
	{
    	/**
    	 * This runs on the timer thread. Only the inner Runnable touches views.
    	 */
    	public void run()
    	{
    		//Get access to the UI thread in order to update the background
    		runOnUiThread(new Runnable()
    		{	
    			public void run()
    			{
    				// Ticks keep arriving every 100 ms for the life of the timer, but they only
    				// change the background and advance nombre while animation is positive, which is
    				// only on the flash screen.
    				if(animation>0)
    				{
	    				// Both 0 and 1 draw anim_d7, because after 75 nombre wraps to 0 rather
	    				// than 1. One full cycle is 76 ticks, about 7.6 s: frames run from d7 down
	    				// to a1 (1 to 34), hold a1 (34 to 38), climb back to d7 (39 to 71), then
	    				// hold d7 (71 to 75 and 0 to 1).
	    				if (nombre < 2)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				else if (nombre == 2)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d6));
	    				}
	    				else if (nombre == 3)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d5));
	    				}
	    				else if (nombre == 4)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d4));
	    				}
	    				else if (nombre == 5)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d3));
	    				}
	    				else if (nombre == 6)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d2));
	    				}
	    				else if (nombre == 7)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d1));
	    				}
	    				else if (nombre == 8)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c9));
	    				}
	    				else if (nombre == 9)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c8));
	    				}
	    				else if (nombre == 10)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c7));
	    				}
	    				else if (nombre == 11)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c6));
	    				}
	    				else if (nombre == 12)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c5));
	    				}
	    				else if (nombre == 13)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c4));
	    				}
	    				else if (nombre == 14)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c3));
	    				}	    				
	    				else if (nombre == 15)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c2));
	    				}
	    				else if (nombre == 16)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c1));
	    				}
	    				else if (nombre == 17)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b9));
	    				}
	    				else if (nombre == 18)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b8));
	    				}
	    				else if (nombre == 19)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b7));
	    				}
	    				else if (nombre == 20)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b6));
	    				}
	    				else if (nombre == 21)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b5));
	    				}
	    				else if (nombre == 22)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b4));
	    				}
	    				else if (nombre == 23)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b3));
	    				}
	    				else if (nombre == 24)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b2));
	    				}
	    				else if (nombre == 25)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b1));
	    				}
	    				else if (nombre == 26)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a9));
	    				}
	    				else if (nombre == 27)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a8));
	    				}
	    				else if (nombre == 28)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a7));
	    				}
	    				else if (nombre == 29)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a6));
	    				}
	    				else if (nombre == 30)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a5));
	    				}
	    				else if (nombre == 31)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a4));
	    				}
	    				else if (nombre == 32)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a3));
	    				}
	    				else if (nombre == 33)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a2));
	    				}
	    				else if (nombre == 34)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a1));
	    				}
	    				else if (nombre == 35)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a1));
	    				}
	    				else if (nombre == 36)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a1));
	    				}
	    				else if (nombre == 37)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a1));
	    				}
	    				else if (nombre == 38)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a1));
	    				}
	    				else if (nombre == 39)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a2));
	    				}
	    				else if (nombre == 40)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a3));
	    				}
	    				else if (nombre == 41)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a4));
	    				}
	    				else if (nombre == 42)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a5));
	    				}
	    				else if (nombre == 43)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a6));
	    				}
	    				else if (nombre == 44)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a7));
	    				}
	    				else if (nombre == 45)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a8));
	    				}
	    				else if (nombre == 46)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_a9));
	    				}
	    				else if (nombre == 47)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b1));
	    				}
	    				else if (nombre == 48)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b2));
	    				}
	    				else if (nombre == 49)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b3));
	    				}
	    				else if (nombre == 50)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b4));
	    				}
	    				else if (nombre == 51)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b5));
	    				}
	    				else if (nombre == 52)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b6));
	    				}
	    				else if (nombre == 53)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b7));
	    				}
	    				else if (nombre == 54)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b8));
	    				}
	    				else if (nombre == 55)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_b9));
	    				}
	    				else if (nombre == 56)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c1));
	    				}
	    				else if (nombre == 57)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c2));	    					
	    				}
	    				else if (nombre == 58)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c3));	    					
	    				}
	    				else if (nombre == 59)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c4));
	    				}
	    				else if (nombre == 60)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c5));
	    				}
	    				else if (nombre == 61)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c6));
	    				}
	    				else if (nombre == 62)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c7));
	    				}
	    				else if (nombre == 63)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c8));	    					
	    				}
	    				else if (nombre == 64)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_c9));
	    				}
	    				else if (nombre == 65)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d1));	    					
	    				}
	    				else if (nombre == 66)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d2));	    					
	    				}
	    				else if (nombre == 67)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d3));
	    				}
	    				else if (nombre == 68)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d4));
	    				}
	    				else if (nombre == 69)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d5));
	    				}
	    				else if (nombre == 70)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d6));
	    				}
	    				else if (nombre == 71)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				else if (nombre == 72)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				else if (nombre == 73)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				else if (nombre == 74)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				else if (nombre == 75)
	    				{
	    					layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_d7));
	    				}
	    				
	    				// The frame is drawn before nombre is advanced, so the value set here is
	    				// shown on the next tick. Any value above 75 would match no branch and
	    				// keep increasing.
	    				if (nombre == 75)
	    				{
	    					nombre = 0;
	    				}
	    				else{
	    					nombre++;
	    				}
    				}
    			}
    		});
    	}
	}
    
    /**
	 * Override method on key back
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If key back is used
	    switch (keyCode) {
	    // The screen field decides what Back does. 0 is the home screen, where Back releases the
	    // camera and exits the process. 1 is a colour screen, where Back only restores home and
	    // leaves the camera alone. 2 is the flash screen, where Back also turns the torch off and
	    // resets the animation.
	    case KeyEvent.KEYCODE_BACK:
	    	//If the current ui is the main one
			if(screen < 1)
			{
				//Desactivate the flash mode and close the camera
				Camera.Parameters param = tmpCamera.getParameters();
				param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				tmpCamera.setParameters(param);
				tmpCamera.release();
				nombre = 1;
				animation = 0;
				// Close the app
				System.exit(0);
			}
			else if(screen >1)
			{
				//Restore the home background, show the buttons on the UI and change the "home" to "flash"
				Visible();
				layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
				screen = 0;
				animation = 0;
				Camera.Parameters param = tmpCamera.getParameters();
				param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				tmpCamera.setParameters(param);
				nombre = 1;
				flash.setText("Flash");				
			}
			else if(screen<2 & screen>0) 
			{
				//Restore the home background, show the button on the UI
				Visible();
				layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
				screen = 0;
			}
			// Returning true consumes Back in every state, so the system never finishes the
			// activity by itself. Other keys return false and get their default handling.
			return true;
	    }			
	    return false;
	}

	/**
	 * Override method on click
	 * @param v is button pressed
	 */
	public void onClick(View v) {
		if(v == white)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.blanc));
			screen = 1;
		}
		else if(v == blue)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bleu));
			screen = 1;
		}
		else if(v == red)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rouge));
			screen = 1;
		}
		else if(v == green)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.vert));
			screen = 1;
		}
		else if(v == yellow)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.jaune));
			screen = 1;
		}
		else if(v == orange)
		{			
			Invisible();
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange));
			screen = 1;
		}
		else if(v == flash)
		{
			// This branch mirrors the flash-screen case of onKeyDown. Keep the two in step so the
			// torch is always off whenever screen returns to 0.
			if(screen>1)
			{
				//gestion de la camera et du flash
				Visible();
				layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
				screen = 0;
				animation = 0;
				Camera.Parameters param = tmpCamera.getParameters();
				param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				tmpCamera.setParameters(param);
				nombre = 1;
				flash.setText("Flash");
			}
			else
			{
				// Invisible hides the flash button too, so after this only the Back key leaves the
				// flash screen. The black fill shows until the first animated frame is drawn.
				Invisible();
				layout.setBackgroundColor(Color.BLACK);
				if (lang==false)
				{
					flash.setText("Home");
				}
				else
				{
					flash.setText("Accueil");
				}
				screen = 2;
				// The torch is switched on by a background thread. animation is set right after
				// the thread starts, so the animation may begin before the torch is actually on.
				allumageFlash();
				animation = 1;
			}
			
		}   		
	}
	
	public void Serializer()
	{
		ObjectOutputStream oos = null;
		FileOutputStream fichier = null;
		try {
			File f = new File("/sdcard/Light_Me");
			if(!f.exists()){
				f.mkdir();
			}
			File file = new File("/sdcard/Light_Me/save.xml");
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch(IOException e){
					e.printStackTrace();
				}				
			}
			fichier = new FileOutputStream(file);
			oos = new ObjectOutputStream(fichier);
			// The file holds a Java object stream containing one boolean, not XML. DeSerializer
			// reads it back with readBoolean, so the two formats must change together.
			oos.writeBoolean(lang);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.flush();
					oos.close();
				} catch (IOException e){
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Reccuperate the save file in order to get the language
	 */
	private void DeSerializer(){
		ObjectInputStream ois = null;
		FileInputStream fichier = null;
		try {
			File f = new File("/sdcard/Light_Me/save.xml");
			fichier = new FileInputStream(f);
			ois = new ObjectInputStream(fichier);
			// If the file is missing or unreadable, the exception is only printed and lang keeps
			// its default of true, so the app shows French.
			lang = ois.readBoolean();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		} finally {
			if(ois != null){
				try {					
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
    /**
     * Switch on the flash mode of the camera
     */
	private void allumageFlash()
	{	
		//Display a box message to waite when the appli open the camera
		if (lang==false)
		{
			attente.setMessage("Loading ...");
		}
		else
		{
			attente.setMessage("Chargement ...");
		}
	    // The dialog cannot be dismissed by the user. It stays up until the thread below has
	    // applied the torch parameters.
	    attente.setCancelable(false);
	    attente.show();
	    
	    //New thread in order to not block the main one and turn on the camera flash mode
	    new Thread(new Runnable(){
	    	// This runs off the UI thread, so the camera parameter call does not block input while
	    	// the torch turns on.
	    	public void run(){
	    	    Camera.Parameters param = tmpCamera.getParameters();
	    		param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	    		tmpCamera.setParameters(param);
	    		//Close the progressDialog
	    		attente.dismiss();
	    	}
	    }).start();		
	}

	/**
	 * Create the menu unless the flash screen is shown
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only on the home and colour screens. On the flash screen it stays
		// empty, but the method still returns true.
		if(screen<=1)
		{
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.menu, menu);
	        return true;
		}
        return true;
	}
	
	/**
	 * Method that will select the item in the menu
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()){
		case R.id.itemFrancais:
			lang = true;
			white.setText("Blanc");
			red.setText("Rouge");
			blue.setText("Bleu");
			green.setText("Vert");
			yellow.setText("Jaune");
			orange.setText("Orange");
			// The flash button reads "Home" or "Accueil" only while the flash screen is shown.
			// Elsewhere it reads "Flash" in both languages, so it is not changed.
			if( screen > 1 )
			{
				flash.setText("Accueil");
			}
			// The choice is saved right away so that the next launch starts in this language.
			Serializer();
      		break;
		case R.id.itemAnglais:
			lang = false;
			white.setText("White");
      		red.setText("Red");
      		blue.setText("Blue");
      		green.setText("Green");
      		yellow.setText("Yellow");
      		orange.setText("Orange");
			if( screen > 1 )
			{
				flash.setText("Home");
			}
			Serializer();
			break;
		default:
			return super.onMenuItemSelected(featureId, item);
      }
	return true;	
	}
	
    /**
     * Hide all the buttons on the UI screen
     */
	public void Invisible(){
		white.setVisibility(View.INVISIBLE);
		red.setVisibility(View.INVISIBLE);
		blue.setVisibility(View.INVISIBLE);
		green.setVisibility(View.INVISIBLE);
		yellow.setVisibility(View.INVISIBLE);
		orange.setVisibility(View.INVISIBLE);
		flash.setVisibility(View.INVISIBLE);
	}
	
	/**
     * Turn visible all the button
     */
	public void Visible(){
		white.setVisibility(View.VISIBLE);
		red.setVisibility(View.VISIBLE);
		blue.setVisibility(View.VISIBLE);
		green.setVisibility(View.VISIBLE);
		yellow.setVisibility(View.VISIBLE);
		orange.setVisibility(View.VISIBLE);
		flash.setVisibility(View.VISIBLE);
	}	
}
