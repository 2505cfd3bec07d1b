/*
 * Makes ExceptionHandler the default handler for uncaught exceptions when this activity is
 * created; it sets no content view.
 */
package com.obsalix.hrinterviewcrack.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AnotherActivity extends Activity { 
	TextView error;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // Route uncaught exceptions to the crash report handler
	    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
	            AnotherActivity.this));
	   
	  
	}

}
