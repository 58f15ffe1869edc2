/*
 * Loads a JSON asset once into a string and answers billing settings from it: per-carrier pay code
 * lists, SDK enable and exit-interface flags, more-games URLs, app credentials and a few top-level
 * values. The reader is a singleton: the first getInstance(Activity) reads the asset, and the
 * no-argument getInstance only returns what already exists. Every getter parses the stored text
 * afresh with JSONTokener and returns a fallback on JSONException: null for code arrays, false for
 * flags, an empty string for text and -1 for numbers.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SmsPayConfigReader {

	private static SmsPayConfigReader _singletonSmsPayCodes;
	
	/**
	 * Whole asset text with line breaks removed; it stays null if opening or reading the asset
	 * throws.
	 */
	private String _payCodesJson;

	private SmsPayConfigReader() {}
	
	private SmsPayConfigReader(Activity context) {
		try {
			InputStream is = context.getResources().getAssets().open("SMSPayConfig.json");
			InputStreamReader in = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(in);
			String line;
			String data = "";
			while ((line = br.readLine()) != null) {
				data += line;
			}
			_payCodesJson = data;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reads PurchaseCodes.<key> as an array and copies each element as a string; for example,
	 * {"PurchaseCodes":{"UNICOM":["a","b"]}} with key UNICOM gives {"a","b"}. A missing section or
	 * key gives null.
	 */
	private String[] getCodeStringsWithKey(String key) {
		String[] result = null;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			// The cast assumes the top level of the document is a JSON object.
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			JSONArray jsonArray = jsonInTokener.getJSONObject("PurchaseCodes").getJSONArray(key);
			result = new String[jsonArray.length()];
			for (int i = 0; i < result.length; ++i) {
				result[i] = jsonArray.getString(i);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Looks up UsingSDKExitGameInterface.<key>; returns false when the section or the key is
	 * missing.
	 */
	private boolean getEnabledSDKExitGameInterfaceWithKey(String key) {
		boolean result = false;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getJSONObject("UsingSDKExitGameInterface").getBoolean(key);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Same lookup under EnableSDK, so an absent entry means the SDK counts as disabled.
	 */
	private boolean getEnabledSDKValueWithKey(String key) {
		boolean result = false;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getJSONObject("EnableSDK").getBoolean(key);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Never creates the reader; before getInstance(Activity) has run, it logs an error and returns
	 * null.
	 */
	public static SmsPayConfigReader getInstance() {
		if (_singletonSmsPayCodes == null) {
			Log.e("***** Error *****", "You must call SmsPayConfigReader::getInstance(Activity context) first!");
		}
		
		return _singletonSmsPayCodes;
	}
	
	/**
	 * Only the first activity is used to read the asset; later calls return the existing reader
	 * and ignore their argument.
	 */
	public static SmsPayConfigReader getInstance(Activity context){
		if (_singletonSmsPayCodes == null) {
			_singletonSmsPayCodes = new SmsPayConfigReader(context);
		}
		
		return _singletonSmsPayCodes;
	}
	
	/**
	 * Returns an empty string, not null, when MoreGamesURL or the key is absent.
	 */
	private String getMoreGamesURLWithKey(String key) {
		String result = "";
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getJSONObject("MoreGamesURL").getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Path is AppInformations.CMCC_MM.AppID; returns an empty string on any JSON failure.
	 */
	public String getAppInformation_CMCC_MM_AppID() {
		String result = "";
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getJSONObject("AppInformations").getJSONObject("CMCC_MM").getString("AppID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public String getAppInformation_CMCC_MM_AppKey() {
		String result = "";
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getJSONObject("AppInformations").getJSONObject("CMCC_MM").getString("AppKey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Carrier keys are passed through unchanged, so they must match the JSON field names exactly.
	 */
	public String[] getCMCC_GC_PayCodes() {
		return getCodeStringsWithKey("CMCC_GC");
	}

	public String[] getCMCC_MM_PayCodes() {
		return getCodeStringsWithKey("CMCC_MM");
	}

	/**
	 * A result of -1 marks a missing CooperatorID.
	 */
	public int getCurrentCooperatorID() {
		int result = -1;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getInt("CooperatorID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public int getCurrentGameID() {
		int result = -1;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getInt("GameID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public String getCurrentSign() {
		String result = "";
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getString("Sign");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public String getMoreGamesURL_CMCC_GC() {
		return getMoreGamesURLWithKey("CMCC_GC");
	}

	public String getMoreGamesURL_CMCC_MM() {
		return getMoreGamesURLWithKey("CMCC_MM");
	}

	public String getMoreGamesURL_TELECOM_EGame() {
		return getMoreGamesURLWithKey("TELECOM_EGame");
	}

	public String getMoreGamesURL_UNICOM() {
		return getMoreGamesURLWithKey("UNICOM");
	}

	public String[] getTELECOM_EGame_PayCodes() {
		return getCodeStringsWithKey("TELECOM_EGame");
	}

	public String[] getUNICOM_PayCodes() {
		return getCodeStringsWithKey("UNICOM");
	}

	/**
	 * Reads the top-level key EnableRuigameMoreGames and returns false if it is absent.
	 */
	public boolean isEnableRuiGameMoreGame() {
		boolean result = false;
		
		try {
			JSONTokener jsonParser = new JSONTokener(_payCodesJson);
			JSONObject jsonInTokener = (JSONObject) jsonParser.nextValue();
			result = jsonInTokener.getBoolean("EnableRuigameMoreGames");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * This section is keyed EGAME, unlike the TELECOM_EGame key used by the code, URL and enable
	 * lookups.
	 */
	public boolean isEnabledSDKExitGameInterface_CMCC_GC() {
		return getEnabledSDKExitGameInterfaceWithKey("CMCC_GC");
	}
	
	public boolean isEnabledSDKExitGameInterface_EGAME() {
		return getEnabledSDKExitGameInterfaceWithKey("EGAME");
	}

	public boolean isEnabledSDK_CMCC_GC() {
		return getEnabledSDKValueWithKey("CMCC_GC");
	}

	public boolean isEnabledSDK_CMCC_MM() {
		return getEnabledSDKValueWithKey("CMCC_MM");
	}

	public boolean isEnabledSDK_TELECOM_EGame() {
		return getEnabledSDKValueWithKey("TELECOM_EGame");
	}

	public boolean isEnabledSDK_UNICOM() {
		return getEnabledSDKValueWithKey("UNICOM");
	}
}
