// Stand-in for the TalkingData GA SDK's account (see TalkingDataGA): each call is logged with
// the account's id.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType { REGISTERED }

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.report("setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.report("setAccountType " + accountId + " " + type);
	}

	public void setAccountName(String name) {
		TalkingDataGA.report("setAccountName " + accountId + " " + name);
	}

	public void setLevel(int level) {
		TalkingDataGA.report("setLevel " + accountId + " " + level);
	}

	public void setGameServer(String server) {
		TalkingDataGA.report("setGameServer " + accountId + " " + server);
	}
}
