/*
 * Shows a web page in a MyWebView, taking the URL and the title choice from the launching Intent.
 * onCreate sets the layout and binds the views with ButterKnife. initWebContent then reads the
 * "fromWhich" extra to pick a title string or hide the title bar, attaches a WebViewClient that
 * only logs, and loads the "url" extra. The back key walks the WebView history before it finishes
 * the activity.
 */
package com.it.technician.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.utils.Utils;
import com.it.technician.views.MyWebView;

public class WebActivity extends BaseTitleActivity{
	
	@InjectView(R.id.webView)
	MyWebView mWebView;
	
	@InjectView(R.id.publicTittle)
	View mTitleLayout;
	
	/**
	 * Values a caller puts in the "fromWhich" extra; any other value, including the default 0,
	 * hides the title bar.
	 */
	public static final int YIXIU_PROTOCOL = 1;
	public static final int COPYRIGHT_INFO = 2;
	
	public int fromWhich = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		// Must follow setContentView, so that mWebView and mTitleLayout are bound before
		// initWebContent uses them.
		ButterKnife.inject(this);
		
		initWebContent();
	}
	
	private void initWebContent() {
		
		Intent intent = getIntent();
		fromWhich = intent.getIntExtra("fromWhich", 0);
		
		if(fromWhich == YIXIU_PROTOCOL)
		{
			setTitleText(getResources().getString(R.string.yiXiuProtocol));
		}
		else if(fromWhich == COPYRIGHT_INFO)
		{
			setTitleText(getResources().getString(R.string.copyRightInfo));
		}
		else
		{
			mTitleLayout.setVisibility(View.GONE);
		}
		
        // Each callback logs the URL and then defers to the default client behaviour, so followed
        // links keep loading inside this view.
        mWebView.setWebViewClient(new WebViewClient() {  
			
		    @Override 		       
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
		    	Utils.logDebug("====WebActivity==shouldOverrideUrlLoading==>   " + url );
	                return super.shouldOverrideUrlLoading(view, url);  
	           } 
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Utils.logDebug("====WebActivity==onPageStarted==>   " + url );
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				Utils.logDebug("====WebActivity==onPageFinished==>   " + url );
				super.onPageFinished(view, url);
			}
	    });           
		
        String url = intent.getStringExtra("url");
	    mWebView.loadUrl(url);
	}
	
	/* 屏幕按键事件 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first down event of a back press is consumed here; repeats and all other keys
		// fall through to the superclass.
		if(event.getAction() == KeyEvent.ACTION_DOWN&& event.getKeyCode() == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){   	
		
			if (mWebView.canGoBack()){
				mWebView.goBack();
			}else{
				finish();
			}
			
			return true;
		}
		
        return super.onKeyDown(keyCode, event);
    }
}
