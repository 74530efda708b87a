/*
 * Loads font files from the assets fonts folder and applies them to text views. Each applyFont
 * call loads the file again. After setCustomFont, the chosen custom name is used for every later
 * load and the index is ignored. Before that, the index picks one of the Roboto names.
 * customFontSet is never turned back off, so the custom choice stays for the life of the instance.
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

public class FontUtility {

	public static String fontBerlinSansDemi ="Berlin_Sans_FB_Demi";
	public static String fontAbadiMtCondensedLight ="Abadi_MT_Condensed_Light";
	public static String fontHelvetica ="Helvetica";
	public static String fontAachenBt ="Aachen_BT";
	public static String fontAaargh ="Aaargh";
	public static String fontAlbatross ="Albatross";
	public static String fontHamburgerHeaven ="HamburgerHeaven";
	public static String fontDayPosterBlack ="DayPosterBlack";
	public static String fontLobster ="Lobster";
	private boolean customFontSet= false;
	private Typeface typeface;
	private String[] fontNames;
	private String fontName;
	private Activity activity;

	public FontUtility(Activity a) {
		fontName= "Roboto-Black";
		// There are sixteen names, so valid indexes run from 0 to 15.
		fontNames = new String[]{
				"Roboto-Black",
				"Roboto-BlackItalic",
				"Roboto-Bold",
				"Roboto-BoldCondensed",
				"Roboto-BoldCondensedItalic",
				"Roboto-BoldItalic",
				"Roboto-Condensed",
				"Roboto-CondensedItalic",
				"Roboto-Italic",
				"Roboto-Light",
				"Roboto-LightItalic",
				"Roboto-Medium",
				"Roboto-MediumItalic",
				"Roboto-Regular",
				"Roboto-Thin",
				"Roboto-ThinItalic"
		};
		setActivity(a);
	}

	private String getFontName(){
		return fontName;
	}

	/**
	 * 
	 * Load Typeface from Asset folder.
	 */
	private void loadTypeface(int fontIndex) {
		String fontAssertName ="";
		if(isCustomFontEnabled()){			
			fontAssertName= "fonts/"+getFontName()+".ttf";
		}else{
			// For example, index 2 loads fonts/Roboto-Bold.ttf; an index outside 0 to 15 throws
			// here, before the try block.
			fontAssertName= "fonts/"+getFontFileName(fontIndex)+".ttf";
		}
		
		try {
			typeface = Typeface.createFromAsset(getActivity().getAssets(), fontAssertName);
		} catch (Exception e) {
			Log.e("TypeFaceUtility", e.getMessage());
		}
	}

	private void setActivity(Activity a){
		activity = a;
	}

	private Activity getActivity(){
		return activity;
	}

	private String getFontFileName(int fontIndex){
		return fontNames[fontIndex];
	}

	private void setFontName(String fontName){
		this.fontName = fontName;
	}

	private Typeface getTypeface(){
		return typeface;
	}

	private void enableCustomFont(){
		customFontSet =  true;	
	}

	private boolean isCustomFontEnabled(){
		return customFontSet;
	}

	/**
	 * Sets custom typeface to given view and the selected font index
	 * @param textView
	 * @param fontIndex
	 */
	public void applyFont(TextView textView,int fontIndex){
		loadTypeface(fontIndex);
		textView.setTypeface(getTypeface());
	}

	/**
	 * Selects a custom font name to be used for later loads instead of the indexed fonts.
	 * @param customfontName
	 */
	public void setCustomFont(String customfontName){
		// Custom mode is switched on before the name is stored; after setCustomFont("Lobster") the
		// next load reads fonts/Lobster.ttf.
		enableCustomFont();
		setFontName(customfontName);

	}
}
