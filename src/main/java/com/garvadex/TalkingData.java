/*
 * Static wrapper that forwards game events to the analytics SDK: accounts, missions,
 * virtual-currency charges and rewards, item purchases and use, custom events, and session pause
 * and resume. The shared static state is the bound activity and the current account. bindActivity
 * must run before onPause or onResume, and onAccount before onSetAccountName or onSetLevel.
 */
package com.garvadex;

import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkingData
{
	private static AppActivity _gameActivity = null;
	private static String Tag = "TalkingData";
	/**
	 * Null until onAccount runs; onSetAccountName and onSetLevel need it to be set first.
	 */
	private static TDGAAccount mAccount = null;
	public static void bindActivity(AppActivity activity)
	{
		_gameActivity = activity;
	}

	public static boolean isSupport()
	{
		return true;
	}

	public static void onAccount(String accountID, String accountName, int level, String gameServer)
	{
		// Each call replaces the current account and marks it as registered. Later name and level
		// updates go to this account.
		mAccount = TDGAAccount.setAccount(accountID);
		mAccount.setAccountType(TDGAAccount.AccountType.REGISTERED);
		mAccount.setAccountName(accountName);
		mAccount.setLevel(level);
		mAccount.setGameServer(gameServer);
	}

	public static void onBegin(String missionID)
	{
		TDGAMission.onBegin(missionID);
	}

	public static void onChargeRequest(String orderId, String iapId, int currencyAmount, String currencyType, int paymentType)
	{
		// currencyAmount is divided by 100 before it is reported, so 1299 is sent as 12.99.
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount / 100.0, currencyType, paymentType, "allpay");
	}

	public static void onChargeSuccess(String orderId)
	{
		TDGAVirtualCurrency.onChargeSuccess(orderId);
	}

	public static void onCompleted(String missionID)
	{
		TDGAMission.onCompleted(missionID);
	}

	public static void onEvent(String strEventName, String strEventParams)
	{
		JSONObject json;
		try {
			// strEventParams must be the text of a JSON object. getString flattens each value to a
			// string, so 3 becomes "3" and a nested object becomes its JSON text. Malformed input
			// only prints a stack trace and sends no event.
			json = new JSONObject(strEventParams);
			Map params = new HashMap();
			Iterator it = json.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				String value = json.getString(key);
				params.put(key, value);
			}

			TalkingDataGA.onEvent(strEventName, params);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void onFailed(String missionID, String cause)
	{
		TDGAMission.onFailed(missionID, cause);
	}

	public static void onPause()
	{
		TalkingDataGA.onPause(_gameActivity);
		Log.d(Tag, "onPause");
	}

	public static void onPurchase(String item, int itemNumber, int priceInVirtualCurrency)
	{
		TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
	}

	public static void onResume()
	{
		TalkingDataGA.onResume(_gameActivity);
		Log.d(Tag, "onResume");
	}
	public static void onReward(int virtualCurrencyAmount, String reason)
	{
		TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
	}

	public static void onSetAccountName(String name)
	{
		mAccount.setAccountName(name);
	}

	public static void onSetLevel(int level)
	{
		mAccount.setLevel(level);
	}

	public static void onUse (String item, int number)
	{
		TDGAItem.onUse(item, number);
	}
}
