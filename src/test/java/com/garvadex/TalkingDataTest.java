/*
 * Calls the TalkingData wrapper as Lua would and compares the last line that the logging SDK stub
 * wrote. Each assertion therefore pins down how arguments are converted on the way through. The
 * later account calls still report the id u1, so the account set by onAccount is kept.
 */
package com.garvadex;

import static org.junit.Assert.*;

import org.junit.Test;

/** What the game reports, as the analytics SDK receives it. */
public class TalkingDataTest extends GameTest {
	static String reported() {
		return last("TalkingDataGA");
	}

	@Test
	public void reportsAccountMissionsPaymentsAndItems() {
		TalkingData.onAccount("u1", "Ann", 3, "s1");
		assertEquals("setGameServer u1 s1", reported());
		TalkingData.onSetAccountName("Bea");
		assertEquals("setAccountName u1 Bea", reported());
		TalkingData.onSetLevel(4);
		assertEquals("setLevel u1 4", reported());

		TalkingData.onBegin("m1");
		assertEquals("onBegin m1", reported());
		TalkingData.onCompleted("m1");
		assertEquals("onCompleted m1", reported());
		TalkingData.onFailed("m2", "timeout");
		assertEquals("onFailed m2 timeout", reported());

		TalkingData.onChargeRequest("o1", "gem", 650, "CNY", 2);
		// 650 becomes 6.5 and the count 2 becomes 2.0, so the amount is passed in hundredths and
		// both values as doubles. The payment type comes out as allpay.
		assertEquals("onChargeRequest o1 gem 6.5 CNY 2.0 allpay", reported());
		TalkingData.onChargeSuccess("o1");
		assertEquals("onChargeSuccess o1", reported());
		TalkingData.onReward(10, "login");
		assertEquals("onReward 10.0 login", reported());

		TalkingData.onPurchase("sword", 2, 30);
		assertEquals("onPurchase sword 2 30.0", reported());
		TalkingData.onUse("potion", 1);
		assertEquals("onUse potion 1", reported());
	}

	@Test
	public void sendsEventParamsAsStringsAndSkipsBadJson() {
		TalkingData.onEvent("levelup", "{\"lv\":3}");
		// Event values are sent as strings, so the number 3 arrives as "3".
		assertEquals("onEvent levelup {\"lv\":\"3\"}", reported());

		TalkingData.onEvent("broken", "not json");
		// Unparseable JSON reports nothing, so the last line is still the levelup event.
		assertEquals("onEvent levelup {\"lv\":\"3\"}", reported());
	}

	@Test
	public void sessionsReportTheBoundActivity() {
		TalkingData.onPause();
		// Session calls take no activity from Lua; the activity reported is the one that
		// AppActivity.onCreate bound.
		assertEquals("onPause " + game, reported());
		TalkingData.onResume();
		assertEquals("onResume " + game, reported());
	}
}
