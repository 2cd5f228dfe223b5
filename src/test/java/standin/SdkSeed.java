package standin;

/** Test steps on the pay SDK stand-in's state: a user as the server already knows them. */
public final class SdkSeed {
	private SdkSeed() {
	}

	/** A user with a pay password, a mobile number and a balance. */
	public static void user(String userId, String payPassword, String mobileNo, String balance) {
		SdkApi.User u = SdkApi.user(userId);
		u.payPassword = payPassword;
		u.mobileNo = mobileNo;
		// BigDecimal keeps the given scale, so "12.50" stays two decimal places.
		u.balance = new java.math.BigDecimal(balance);
	}

	public static String balance(String userId) {
		return SdkApi.money(SdkApi.user(userId).balance);
	}

	public static String tradeStatus(String tradeNo) {
		return SdkApi.TRADES.get(tradeNo).status;
	}

	/** A bank card the user has already bound; returns its pact number. */
	public static String card(String userId, String cardNo) {
		// Entries 1 to 5 of the bin row give bank code, bank name, card type, single and daily
		// limits.
		String[] bin = SdkApi.bin(cardNo);
		SdkApi.Card k = new SdkApi.Card();
		// Pact numbers come from the shared sequence, e.g. "P1", "P2", so each card seeded in a
		// run is distinct.
		k.pactNo = "P" + SdkApi.SEQ.incrementAndGet();
		k.userId = userId;
		k.cardNo = cardNo;
		k.bankCode = bin[1];
		k.bankName = bin[2];
		k.cardType = bin[3];
		k.singleAmount = bin[4];
		k.dailyAmount = bin[5];
		// The mobile is copied at binding time; seed the user's mobile first.
		k.mobileNo = SdkApi.user(userId).mobileNo;
		// Signed, so the card counts in boundCards.
		k.signed = true;
		SdkApi.CARDS.put(k.pactNo, k);
		return k.pactNo;
	}

	/** How many cards the user has bound (signed with the SMS code). */
	public static int boundCards(String userId) {
		return SdkApi.signedCards(userId).size();
	}

	public static boolean hasPayPassword(String userId, String payPassword) {
		// payPassword must not be null; a user without a stored one gives false.
		return payPassword.equals(SdkApi.user(userId).payPassword);
	}

	/** The account's level ("0": no account yet) and state ("0" not opened, "1" open, "2" under review, "3" refused). */
	public static void account(String userId, String level, String status) {
		SdkApi.user(userId).accountLevel = level;
		SdkApi.user(userId).accountStatus = status;
	}

	/** The reason the server gives for a refused review, and the state of a validity update ("UN", "UU", "UR"). */
	public static void review(String userId, String failReason, String updateValidityStatus) {
		SdkApi.user(userId).failReason = failReason;
		SdkApi.user(userId).updateValidityStatus = updateValidityStatus;
	}

	public static String certifyStatus(String userId) {
		return SdkApi.user(userId).certifyStatus;
	}

	public static String defaultCard(String userId) {
		return SdkApi.user(userId).defaultPactNo;
	}

	/** Fingerprint pay turned on for the user, as the settings leave it; returns the token the device keeps. */
	public static String fingerprint(String userId) {
		// Each call makes a new token and replaces the user's previous one.
		return SdkApi.user(userId).fingerprintToken = SdkApi.token();
	}

	/** The user's real name and certificate number, checked by the ID photos. */
	public static void certified(String userId, String realName, String certNo) {
		SdkApi.User u = SdkApi.user(userId);
		u.realName = realName;
		u.certNo = certNo;
		// certifyStatus(userId) then reads "AUTHORIZED".
		u.certifyStatus = "AUTHORIZED";
	}

	public static String accountLevel(String userId) {
		return SdkApi.user(userId).accountLevel;
	}
}
