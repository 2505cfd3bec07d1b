/*
 * Turns an uncaught exception into a plain-text crash report and restarts the app on MainActivity
 * with it. The report holds the full stack trace, then brand, device, model, build id and product,
 * then SDK, release and incremental version from Build. The report goes in the "error" extra of
 * the intent, and the process then kills itself.
 */
package com.obsalix.hrinterviewcrack.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.obsalix.hrinterviewcrack.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	    /**
	     * Used as the context for the restart intent and kept for the handler's whole lifetime.
	     */
	    private final Activity myContext;
	    private final String LINE_SEPARATOR = "\n";

	 
	    public ExceptionHandler(Activity context) {
	        myContext = context;
	    }
	 
	    /**
	     * Runs on the thread that threw. The start request is sent before the process is killed,
	     * so MainActivity is started by the system outside this dying process.
	     */
	    public void uncaughtException(Thread thread, Throwable exception) {
	        StringWriter stackTrace = new StringWriter();
	        // printStackTrace also writes any chained "Caused by" exceptions, so those appear in
	        // the report too.
	        exception.printStackTrace(new PrintWriter(stackTrace));
	        StringBuilder errorReport = new StringBuilder();
	        errorReport.append("************ CAUSE OF ERROR ************\n\n");
	        errorReport.append(stackTrace.toString());
	  
	        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
	        errorReport.append("Brand: ");
	        errorReport.append(Build.BRAND);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Device: ");
	        errorReport.append(Build.DEVICE);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Model: ");
	        errorReport.append(Build.MODEL);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Id: ");
	        errorReport.append(Build.ID);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Product: ");
	        errorReport.append(Build.PRODUCT);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("\n************ FIRMWARE ************\n");
	        errorReport.append("SDK: ");
	        // Build.VERSION.SDK is the API level as a string.
	        errorReport.append(Build.VERSION.SDK);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Release: ");
	        errorReport.append(Build.VERSION.RELEASE);
	        errorReport.append(LINE_SEPARATOR);
	        errorReport.append("Incremental: ");
	        errorReport.append(Build.VERSION.INCREMENTAL);
	        errorReport.append(LINE_SEPARATOR);

	  
	        Intent intent = new Intent(myContext, MainActivity.class);
	        intent.putExtra("error", errorReport.toString());
	        myContext.startActivity(intent);
	        android.os.Process.killProcess(android.os.Process.myPid());
	        System.exit(5);
	    }
 
}
