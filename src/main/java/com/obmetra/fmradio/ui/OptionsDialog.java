/*
 * Full-screen translucent options menu. The constructor inflates dlg_option, shows the dialog at
 * once and routes five buttons to onClick. Each click dismisses the menu and then opens the
 * station list, favourites, alarm or disclaimer screen. Close instead opens an ActionDialog with
 * the same notifyType. showDialog and hideDialog show or hide that same dialog again later.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.fmradio.R;

public class OptionsDialog implements View.OnClickListener
{
	Dialog dialog;
	Activity activity;
	View homeButton,favoriteButton, disclaimerButton, closeButton, alarmButton;
	ImageView homeIcon, favoriteIcon, disclaimerIcon, closeIcon;
	TextView homeText, favoriteText,  disclaimerText, closeText;
	
	/**
	 * Passed on to ActionDialog and NotificationHelper to choose the screen that the background
	 * notification reopens.
	 */
	int notifyType;
	public OptionsDialog(Activity activity,
			int notifyType) {
		super();
		this.activity = activity;
		
		this.notifyType = notifyType;
		// Construction shows the dialog, so the caller does not need to call showDialog first.
		dialog=new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.dlg_option);
		dialog.show();	
		// All five ids must exist in dlg_option; otherwise setOnClickListener below throws
		// NullPointerException.
		homeButton = dialog.findViewById(R.id.btn_home);
		favoriteButton = dialog.findViewById(R.id.btn_favorite);
		disclaimerButton = dialog.findViewById(R.id.btn_disclaimer);
		closeButton = dialog.findViewById(R.id.btn_close);
		alarmButton = dialog.findViewById(R.id.btn_alarm);

		homeButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		disclaimerButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		alarmButton.setOnClickListener(this);
		
		homeIcon = ((ImageView)dialog.findViewById(R.id.img_home));
        favoriteIcon = ((ImageView)dialog.findViewById(R.id.img_favorite));
        disclaimerIcon = ((ImageView)dialog.findViewById(R.id.img_disclaimer));
        closeIcon = ((ImageView)dialog.findViewById(R.id.img_close));
       
        homeText = ((TextView)dialog.findViewById(R.id.txt_home));
        favoriteText = ((TextView)dialog.findViewById(R.id.txt_favorite));
        disclaimerText = ((TextView)dialog.findViewById(R.id.txt_disclaimer));
        closeText = ((TextView)dialog.findViewById(R.id.txt_close));
        
		
	}
	
	/**
	 * Reports false instead of throwing when there is no dialog.
	 */
	public boolean isDialogShowing(){
		return dialog !=null? dialog.isShowing():false;
	}
	
	public void hideDialog(){
		if(dialog!=null)
			dialog.dismiss();
	}
	
	public void showDialog(){
		if(dialog!=null)
			dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		// Dismissing first closes the menu whichever button was pressed, including ids that have
		// no case.
		dialog.dismiss();
		Intent intent;
		switch(v.getId()){
		case R.id.btn_home:
			intent = new Intent(activity, RadioListActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.btn_favorite:
			intent = new Intent(activity, FavouriteListActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.btn_alarm:
			intent = new Intent(activity, AlarmActivity.class);
			activity.startActivity(intent);
			break;


		case R.id.btn_disclaimer:
			intent = new Intent(activity, DisclaimerActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.btn_close:
			// ActionDialog receives the dialog's context, notifyType, an empty string and the
			// activity.
			new ActionDialog(dialog.getContext(), notifyType,"",activity);
			break;
		// Posts the notification for notifyType and then opens the home screen, the same steps
		// HomeButtonListener takes.
		case R.id.btn_run_in_background:
			NotificationHelper.showNotification(activity, activity.getString(R.string.app_name), notifyType);
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(homeIntent);			
			break;

		default:
			break;
		}
	}
	
	
}
