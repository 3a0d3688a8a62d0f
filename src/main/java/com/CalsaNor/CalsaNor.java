/*
 * Plays an animated GIF inside an App Inventor arrangement by loading it into a WebView added to
 * the arrangement's view, sizing that view to the image's pixel dimensions scaled by screen
 * density, and raising ImageTouched when a finger goes down on it. When running in the companion
 * (a ReplForm) the file is read from external storage under AppInventor/assets; otherwise it comes
 * from the packaged assets. The constructor records which case applies and the density before any
 * AnimatedGif call uses them.
 */
package com.CalsaNor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

@DesignerComponent (version = CalsaNor.VERSION,
   description = "Set an animated gif into a layout. Touch over an image and trigger an event. " +
   		"Alex Moreno - gifwidgets.example ",
   category = ComponentCategory.EXTENSION,
   nonVisible = true,
   iconName = "http://gifwidgets.example/gif.png")
   
@SimpleObject(external = true)
public class CalsaNor extends AndroidNonvisibleComponent implements Component{
	
	public static final int VERSION = 1;
	// Set once in the constructor; it picks which of the two loading branches in AnimatedGif runs.
	private boolean isRepl = false;
	private ComponentContainer container;
	public Context context;
	// Rounded before use, so a density of 2.75 scales by 3.
	private float density;
    
    public CalsaNor(ComponentContainer container){
    	super(container.$form());
    	this.container = container;
    	context = container.$context();
        density = container.$form().getResources().getDisplayMetrics().density; 
        if (form instanceof ReplForm) {isRepl = true;}
    }
    
    @SimpleFunction(description = "Set an animated gif file in assets.")
    public void AnimatedGif(HVArrangement arrangement, String image){
    	// The cast requires the arrangement's view to be a FrameLayout, or a ClassCastException is
    	// thrown.
    	FrameLayout disposicion = (FrameLayout) arrangement.getView(); // Set our layout to Frame.
    	int ancho = 0;
    	int alto = 0;
    	WebView addWeb = new WebView(context);
    	String imagen; 
    	
    	// An empty name skips both branches, so the width and height stay 0 and an empty WebView
    	// is still added.
    	if (!"".equals(image) & isRepl) {
    		imagen = "file://" + Environment.getExternalStorageDirectory().getPath() +
    				"/AppInventor/assets/" + image; // Set image's path.
    		addWeb.loadUrl(imagen); // Load image
    		// Get image's information.
    		BitmapFactory.Options options = new BitmapFactory.Options();
    		// Only the header is decoded, which fills outWidth and outHeight without allocating
    		// the pixels.
    		options.inJustDecodeBounds = true;
    		BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() +
    			    				"/AppInventor/assets/" + image , options);
    		ancho = options.outWidth;
    		alto = options.outHeight;
    	}
    	
    	if (!"".equals(image) & !isRepl) {
    		imagen = "file:///android_asset/" + image;
    		addWeb.loadUrl(imagen);    		
    		// Get image's information.
    		AssetManager asset = context.getAssets();
    		InputStream is = null;
    		try {
    			is = asset.open(image);
    		} catch (IOException e) {
    			// A missing asset ends the call here, after loading has started but before any
    			// view is added.
    			throw new UncheckedIOException(e);
    		} 
    		BitmapFactory.Options options = new BitmapFactory.Options();
    		options.inJustDecodeBounds = true;
    		BitmapFactory.decodeStream(is, null, options);
    		try { is.close(); } catch (IOException e) {}
    		ancho = options.outWidth;
    		alto = options.outHeight;
    	}
    	
    	// Assumes the arrangement sits in a parent that gives it LinearLayout parameters.
    	LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) disposicion.getLayoutParams();
    	param.leftMargin = 0;
    	param.topMargin = 0; 
    	// For example, a 100 by 60 GIF at density 2.75 gets a 300 by 180 pixel frame.
    	param.height = Math.round(density) * alto;  
    	param.width = Math.round(density) * ancho;
    	disposicion.setLayoutParams(param); 
   	
    	// Each call adds another WebView and listener to the same frame.
    	disposicion.addView(addWeb); // Add WebView into frameLayout
    	
    	// Event detected on touch image.
    	View.OnTouchListener handleTouch = new View.OnTouchListener() {
    	    public boolean onTouch(View view, MotionEvent event) {
    	        switch (event.getAction()) {    	            
    	        case MotionEvent.ACTION_DOWN:
    	        	ImageTouched();
    	        	break;
    	        }
    	        // Returning true consumes every touch, so the WebView never handles it itself;
    	        // only ACTION_DOWN raises the event.
    	        return true;
    	    }
    	}; 
    	addWeb.setOnTouchListener(handleTouch);        
    }
    
    @SimpleEvent(description = "When touch image, trigger this event.")
    public void ImageTouched(){
    	// The event name passed here must match this method's name for the block to fire.
    	EventDispatcher.dispatchEvent(this, "ImageTouched");
    }
   
}
