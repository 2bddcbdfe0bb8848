// Stand-in for the TalkingData GA SDK's payments (see TalkingDataGA).
package com.tendcloud.tenddata;

/**
 * Each call only writes one TalkingDataGA log line; nothing is sent.
 */
public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		TalkingDataGA.report("onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " "
				+ currencyType + " " + virtualCurrencyAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.report("onChargeSuccess " + orderId);
	}

	public static void onReward(double virtualCurrencyAmount, String reason) {
		TalkingDataGA.report("onReward " + virtualCurrencyAmount + " " + reason);
	}
}
