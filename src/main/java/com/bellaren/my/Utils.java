/*
 * Static helpers shared by the ad and game code. Messages to Unity go to the object
 * "AndroidManager", and quitting goes through the player stored by Init. A coin count is kept in
 * SharedPreferences named after the package. It is saved as a string in which each decimal digit d
 * becomes the symbol at index d of ENCRYPT, and LoadCoins reverses this mapping. AddCoins is a
 * read, add and write cycle built on the other two.
 */
package com.bellaren.my;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

public class Utils {

	private static UnityPlayer mUnityPlayer;
	private static final String TYPE_GOLD = "DUG";
	/**
	 * A symbol's index is the digit it stands for; 305 is saved as "|+)", since 3 maps to "|", 0
	 * to "+" and 5 to ")".
	 */
	private static final String[] ENCRYPT = { "+", "[", "_", "|", ")", "@",
			"*", "^", "%", "$" };

	public static void Init(UnityPlayer unityPlayer) {
		mUnityPlayer = unityPlayer;
	}

	public static void CallUnity(String unityFunction, String str) {
		UnityPlayer.UnitySendMessage("AndroidManager", unityFunction, str);
	}

	public static void QuitApp() {
		if (mUnityPlayer != null) {
			mUnityPlayer.quit();
		}
	}

	public static int LoadCoins(Context context) {

		String gold = "";

		// The context must be an Activity for this cast; mode 0 is MODE_PRIVATE.
		SharedPreferences settings = context.getSharedPreferences(
				((Activity) context).getApplication().getPackageName(), 0);
		try {
			gold = settings.getString(TYPE_GOLD, "");
		} catch (Exception e) {
			e.printStackTrace();
			// Fallback for a stored value that is not a String, reading it through getAll and
			// converting it with toString.
			gold = settings.getAll().get(TYPE_GOLD).toString();
		}

		int num = 0;
		String newgold = "";
		if (gold != null && gold != "") {
			// 获取真实的金币数
			int len = gold.length();

			for (int i = 0; i < len; ++i) {
				String ichar = gold.substring(i, i + 1);
				// A character that matches no symbol adds no digit.
				for (int j = 0; j < ENCRYPT.length; ++j) {
					if (ENCRYPT[j].equals(ichar)) {
						newgold += j;
						break;
					}
				}
			}

			// Rebuilds the number from the digits, e.g. "|+)" gives "305" and then 305.
			num = Integer.parseInt(newgold);
		}

		return num;

	}

	public static void SaveCoin(Context context, int num) {

		String gold = num + "";

		String newgold = "";
		int len = gold.length();
		// 加密保存
		for (int i = 0; i < len; ++i) {
			// Each character of the decimal text is one digit 0-9, used directly as an index into
			// ENCRYPT.
			int t = Integer.parseInt(gold.substring(i, i + 1));
			newgold += ENCRYPT[t];
		}

		SharedPreferences settings = context.getSharedPreferences(
				((Activity) context).getApplication().getPackageName(), 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(TYPE_GOLD, newgold);
		// commit writes synchronously before returning.
		editor.commit();

	}

	public static void ClearSavedCoin(Context context) {

		SaveCoin(context, 0);

	}
	
	

	public static void AddCoins(Context context, int num) {

		// 判断值的合法性
		if (num > 0) {

			int oldcoin = LoadCoins(context);
			int newnum = oldcoin + num;
			SaveCoin(context, newnum);

		}

	}
}
