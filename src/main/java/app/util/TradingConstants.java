/*
 * Groups app-wide trading constants: string arrays that act as parallel lookup tables, nested
 * interfaces that namespace those tables, and enums for order, position, wallet, chart and
 * copy-trading state. Parallel arrays are matched only by index, so an entry added or removed in
 * one must change at the same position in each partner. KlineInterval is the only enum here that
 * overrides toString, and its fromValue lookup depends on that override.
 */
package app.util;

import java.util.Locale;

public abstract class TradingConstants {

	public static String[] STABLE_COINS = new String[] {"USDT", "USD", "BUSD", "USDC", "DAI", "USDP", "TUSD", "DGX"};
	/** Trading modes a scalping session can use; the first is the default. */
	public static String[] AVAILABLE_SCALPING_TRADING_MODES = new String[] {"EXCHANGE", "FUTURES"};

	/**
	 * Locale.US gives a dot decimal separator and ASCII digits whatever the device's default
	 * locale is.
	 */
	public interface LocaleConstants {
		Locale US_LOCALE = Locale.US;
	}

	public interface DynamicSourceList {
		String[] DYN_SOURCES = {
				"dynRegExc",
				"dyn",
				"dynB",
				"dyn2",
				"dyn3"
		};
	}

	public interface PriceSource {
		String[] PRICE_SOURCES = {
				"last",
				"bid",
				"ask",
				"none"
		};
	}

	/**
	 * LANGUAGE_CODES and LANGUAGE_NAMES both hold fourteen entries matched by index; index 6 pairs
	 * "in" with "Bahasa Indonesia". The codes follow Android resource qualifier style, as in
	 * "zh-rCN", and "in" is Java's legacy code for Indonesian.
	 */
	public interface LanguageList {
		String[] LANGUAGE_CODES = {
				"en","es","pt","ru","fr","it","in","hi","tr","th","ar","ja","zh-rCN","zh-rTW"
		};

		String[] LANGUAGE_NAMES = {
				"English","Español","Português","русский","Française","Italiano","Bahasa Indonesia","हिन्दी","Türkçe","ภาษาไทย","عربي","日本語","简体中文","繁體中文"
		};
	}

	/**
	 * INTERVAL_LABELS and INTERVAL_VALUES hold eleven entries matched by index. Intraday values
	 * are minute counts and the last two are "D" and "W", so index 7 pairs "3h" with "180". These
	 * lowercase labels and the extra 3m and 3h steps differ from ChartIntervalList.
	 */
	public interface ChartConstants {
		String[] INTERVAL_LABELS = {
				"1m", "3m", "5m", "15m", "30m", "1h", "2h", "3h", "4h", "1d", "1w"
		};

		String[] INTERVAL_VALUES = {
				"1", "3", "5", "15", "30", "60", "120", "180", "240", "D", "W"
		};

		/**
		 * CHART_TYPES and CHART_TYPE_IDS hold ten entries matched by index, but an id is not its
		 * list position. "Hollow Candles" at index 2 carries "9", and "Line" at index 4 carries
		 * "2", so ids must be read from the array, not computed.
		 */
		String[] CHART_TYPES = {
				"Bars", "Candles", "Hollow Candles", "Heikin Ashi", "Line", "Area", "Renko", "Line Break", "Kagi", "Point & Figure"
		};

		String[] CHART_TYPE_IDS = {
				"0", "1", "9", "8", "2", "3", "4", "7",  "5", "6"
		};

		/**
		 * STUDY_NAMES, STUDY_IDS and STUDY_SHORT_NAMES each hold 61 entries matched by index.
		 * Index 33 is "SMA" with id "MASimple@tv-basicstudies" and short name "MA". A study added
		 * to one array must go at the same index in all three, or every later entry shifts onto
		 * the wrong id.
		 */
		String[] STUDY_NAMES = {
				"Accumulation/Distribution",
				"ADR",
				"Aroon",
				"Average True Range",
				"Awesome Oscillator",
				"Bollinger Bands",
				"Bollinger Bands %B",
				"Bollinger Bands Width",
				"Chaikin Money Flow",
				"Chaikin Oscillator",
				"Chande Momentum Oscillator",
				"Choppiness Index",
				"Commodity Channel Index",
				"ConnorsRSI",
				"Correlation Coefficient",
				"Detrended Price Oscillator",
				"Directional Movement",
				"Donchian Channels",
				"Double EMA",
				"Ease Of Movement",
				"Elder's Force Index",
				"Envelope",
				"Fisher Transform",
				"Historical Volatility",
				"HMA",
				"Ichimoku Cloud",
				"Keltner Channels",
				"Know Sure Thing",
				"Linear Regression",
				"MACD",
				"Momentum",
				"Money Flow",
				"Moon Phases",
				"SMA",
				"EMA",
				"WMA",
				"On Balance Volume",
				"Parabolic SAR",
				"Pivot Points High Low",
				"Pivot Points Standard",
				"Price Oscillator",
				"Price Volume Trend",
				"Rate Of Change",
				"Relative Strength Index",
				"Relative Vigor Index",
				"Relative Volatility Index",
				"SMI Ergodic Indicator",
				"SMI Ergodic Oscillator",
				"Stochastic",
				"Stochastic RSI",
				"Triple EMA",
				"TRIX",
				"Ultimate Oscillator",
				"Volatility Stop",
				"Volume",
				"VWAP",
				"VWMA",
				"Williams %R",
				"Williams Alligator",
				"Williams Fractal",
				"Zig Zag"
		};

		String[] STUDY_IDS = {
				"ACCD@tv-basicstudies",
				"studyADR@tv-basicstudies",
				"AROON@tv-basicstudies",
				"ATR@tv-basicstudies",
				"AwesomeOscillator@tv-basicstudies",
				"BB@tv-basicstudies",
				"BollingerBandsR@tv-basicstudies",
				"BollingerBandsWidth@tv-basicstudies",
				"CMF@tv-basicstudies",
				"ChaikinOscillator@tv-basicstudies",
				"chandeMO@tv-basicstudies",
				"ChoppinessIndex@tv-basicstudies",
				"CCI@tv-basicstudies",
				"CRSI@tv-basicstudies",
				"CorrelationCoefficient@tv-basicstudies",
				"DetrendedPriceOscillator@tv-basicstudies",
				"DM@tv-basicstudies",
				"DONCH@tv-basicstudies",
				"DoubleEMA@tv-basicstudies",
				"EaseOfMovement@tv-basicstudies",
				"EFI@tv-basicstudies",
				"ENV@tv-basicstudies",
				"FisherTransform@tv-basicstudies",
				"HV@tv-basicstudies",
				"hullMA@tv-basicstudies",
				"IchimokuCloud@tv-basicstudies",
				"KLTNR@tv-basicstudies",
				"KST@tv-basicstudies",
				"LinearRegression@tv-basicstudies",
				"MACD@tv-basicstudies",
				"MOM@tv-basicstudies",
				"MF@tv-basicstudies",
				"MoonPhases@tv-basicstudies",
				"MASimple@tv-basicstudies",
				"MAExp@tv-basicstudies",
				"MAWeighted@tv-basicstudies",
				"OBV@tv-basicstudies",
				"PSAR@tv-basicstudies",
				"PivotPointsHighLow@tv-basicstudies",
				"PivotPointsStandard@tv-basicstudies",
				"PriceOsc@tv-basicstudies",
				"PriceVolumeTrend@tv-basicstudies",
				"ROC@tv-basicstudies",
				"RSI@tv-basicstudies",
				"VigorIndex@tv-basicstudies",
				"VolatilityIndex@tv-basicstudies",
				"SMIErgodicIndicator@tv-basicstudies",
				"SMIErgodicOscillator@tv-basicstudies",
				"Stochastic@tv-basicstudies",
				"StochasticRSI@tv-basicstudies",
				"TripleEMA@tv-basicstudies",
				"Trix@tv-basicstudies",
				"UltimateOsc@tv-basicstudies",
				"VSTOP@tv-basicstudies",
				"Volume@tv-basicstudies",
				"VWAP@tv-basicstudies",
				"MAVolumeWeighted@tv-basicstudies",
				"WilliamR@tv-basicstudies",
				"WilliamsAlligator@tv-basicstudies",
				"WilliamsFractal@tv-basicstudies",
				"ZigZag@tv-basicstudies"
		};

		String[] STUDY_SHORT_NAMES = {
				"Accum/Dist",
				"ADR",
				"Aroon",
				"ATR",
				"AO",
				"BB",
				"BB %B",
				"BBW",
				"CMF",
				"Chaikin Osc",
				"ChandeMO",
				"CHOP",
				"CCI",
				"CRSI",
				"CC",
				"DPO",
				"DMI",
				"DC",
				"DEMA",
				"EOM",
				"EFI",
				"Env",
				"Fisher",
				"HV",
				"HMA",
				"Ichimoku",
				"KC",
				"KST",
				"Lin Reg",
				"MACD",
				"Mom",
				"MFl",
				"MP",
				"MA",
				"EMA",
				"WMA",
				"OBV",
				"SAR",
				"Pivots HL",
				"Pivots",
				"PPO",
				"PVT",
				"ROC",
				"RSI",
				"RVGI",
				"RVI",
				"SMII",
				"SMIO",
				"Stoch",
				"Stoch RSI",
				"TEMA",
				"TRIX",
				"UO",
				"VStop",
				"Vol",
				"VWAP",
				"VWMA",
				"%R",
				"Alligator",
				"Fractal",
				"Zig Zag"
		};

	}



	/**
	 * Short indicator codes split into three groups with no code in more than one. They are
	 * separate strings from the study ids above; "BOLL" here sits apart from "BB@tv-basicstudies"
	 * there.
	 */
	public interface IndicatorConstants {
		String[] MA_INDICATORS = {
				"MA", "EMA", "WMA", "BOLL", "SAR", "VWAP"
		};
		String[] VOLUME_INDICATORS = {
				"VOL"
		};
		String[] OSCILLATORS = {
				"MACD", "KDJ", "RSI", "StRSI", "TRIX", "OBV", "WR", "CCI", "ROC", "ATR", "DMI", "MTM", "EMV", "PSY"
		};
	}

	public interface FragmentNames {
		String[] FRAGMENT_NAMES = {
				"TRADING_FRAGMENT",
				"SCALPING_FRAGMENT",
				"WALLET_FRAGMENT",
				"COPY_TRADING_FRAGMENT",
				"MARKETS_FRAGMENT",
				"TRADING_BOT_FRAGMENT",
				"STORE_FRAGMENT",
				"SETTINGS_FRAGMENT"
		};
	}

	public enum ChartQuality {
		OPTIMAL,
		ADVANCED,
		LITE
	}

	public enum TaskState {
		WAITING,
		PREPARING,
		EXECUTING,
		FINISHED,
		FINISHED_WITH_ERRORS,
		FINISHED_WITH_SKIP_ERROR,
		ERROR,
		DISCARDED
	}

	/**
	 * Paired ADD_ and REMOVE_ constants, one pair for units and one for each of four price kinds.
	 */
	public enum PriceAdjustment {
		ADD_UNITS,
		REMOVE_UNITS,
		ADD_PRICE,
		REMOVE_PRICE,
		ADD_TRIGGER_PRICE,
		REMOVE_TRIGGER_PRICE,
		ADD_STOP_PRICE,
		REMOVE_STOP_PRICE,
		ADD_STOP_OCO_PRICE,
		REMOVE_STOP_OCO_PRICE
	}

	/** How a scalping order is sent: at a limit price or at market. */
	public enum ScalpingOrderMode {
		LIMIT,
		MARKET
	}

	/** The currency a scalping amount is entered in: the base coin or the quote coin. */
	public enum ScalpingAmountMode {
		BASE,
		QUOTE
	}

	public enum OrderType {
		LIMIT,
		LIMIT_TPSL,
		MARKET,
		STOP_LOSS,
		TAKE_PROFIT,
		STOP_LOSS_LIMIT ,
		TAKE_PROFIT_LIMIT,
		CONDITIONAL_LIMIT,
		CONDITIONAL_MARKET,
		TRAILING_STOP,
		OCO,
		SETTLE_POSITION
	}

	public enum TrailingStopType {
		TS_TYPE_TAKE_PROFIT,
		TS_TYPE_TAKE_PROFIT_LIMIT ,
		TS_TYPE_STOP_LOSS,
		TS_TYPE_STOP_LOSS_LIMIT,
		TS_TYPE_OFFSET_AND_PERC,
		TS_TYPE_TP_LIMIT_PRICE_NO_ACT,
		TS_TYPE_SL_LIMIT_PRICE_NO_ACT
	}

	public enum OrderSide {
		BUY,
		SELL
	}


	public enum OrderParameter {
		POST_ONLY,
		TIME_IN_FORCE,
		HIDDEN,
		REDUCE_ONLY,
		CLOSE,
		CLOSE_ON_TRIGGER,
		BEST_BID_OFFER,
		SIDE_EFFECT_TYPE,
		STOP_TRIGGER_TYPE
	}


	/**
	 * OrderStatus is the only status enum with PARTIALLY_FILLED. SimpleOrderStatus drops it and
	 * adds NONE. TriggerOrderStatus uses WAITING where SimpleOrderStatus has OPEN. Mapping between
	 * them is therefore not one-to-one by name or ordinal.
	 */
	public enum OrderStatus {
		OPEN,
		PARTIALLY_FILLED,
		FILLED,
		EXPIRED,
		CANCELED,
		REJECTED
	}

	public enum SimpleOrderStatus {
		NONE,
		OPEN,
		FILLED,
		EXPIRED,
		CANCELED,
		REJECTED

	}

	public enum TriggerOrderStatus {
		NONE,
		WAITING,
		FILLED,
		EXPIRED,
		CANCELED,
		REJECTED
	}

	public enum MarginSettingType {
		LEVERAGE,
		MARGIN_MODE,
		POSITION_MODE,
		ASSET_MARGIN_MODE
	}

	public enum MarginIsolation {
		ISOLATED,
		CROSS
	}

	public enum PositionMode {
		ONE_WAY,
		HEDGE
	}

	public enum PositionAction {
		POSITION_OPEN,
		POSITION_CLOSE
	}

	public enum CollateralMode {
		SINGLE_ASSET,
		MULTIPLE_ASSETS
	}

	public enum ReduceOnlyMode {
		REDUCE_UNSET,
		REDUCE_NONE,
		REDUCE_TYPE_1,
		REDUCE_TYPE_2,
		REDUCE_TYPE_3
	}

	public enum BrokerAction {
		BROKER_BUY,
        BROKER_SELL,
		BROKER_CANCEL_ORDER,
		BROKER_CLOSE_POSITION
	}
	
	/**
	 * Ordinals do not index TimeInForceList.TIF_CODES: IOC is ordinal 1 here, but "FOK" sits at
	 * index 1 there.
	 */
	public enum TimeInForce {
		GTC,
		IOC,
		FOK
	}

	/**
	 * LAST, INDEX and MARK have the same order as OrderTypeList.TRIGGER_PRICE_TYPES, so ordinal 2
	 * lines up with "MARK_PRICE".
	 */
	public enum PriceType {
		LAST,
		INDEX,
		MARK
	}


	public enum OrderField {
		SIZE,
		STOP,
		TOTAL,
		SIDE,
		LIMIT,
		TRAILING_VALUE,
		TIME_IN_FORCE,
		REDUCE_ONLY,
		POST_ONLY,
		FILLED_SIZE,
		REMAINING_SIZE,
		TYPE,
		STATUS,
		ORDER_IN_SESSION,
		FEES,
		ORDER_ID,
		SIZE_FILLED,
		ADD_TO_HODL
	}

	public enum AutoMarginMode {
		AUTO_REPAY,
		AUTO_BORROW
	}

	public enum WalletType {
		BALANCE_WALLET,
		UPNL_WALLET,
		AVAILABLE_WALLET,
		TRADE_WALLET,
		WITHDRAWABLE_WALLET
	}

	public enum WalletLedgerType {
		TRANSFER,
		WELCOME_BONUS,
		REALIZED_PNL,
		FUNDING_FEE,
		COMMISSION,
		INSURANCE_CLEAR,
		REFERRAL_KICKBACK,
		COMMISSION_REBATE,
		API_REBATE,
		CONTEST_REWARD,
		CROSS_COLLATERAL_TRANSFER,
		OPTIONS_PREMIUM_FEE,
		OPTIONS_SETTLE_PROFIT,
		INTERNAL_TRANSFER,
		AUTO_EXCHANGE,
		DELIVERED_SETTELMENT,
		COIN_SWAP_DEPOSIT,
		COIN_SWAP_WITHDRAW,
		POSITION_LIMIT_INCREASE_FEE,
		STRATEGY_UMFUTURES_TRANSFER,
		FEE_RETURN,
		BFUSD_REWARD
	}

	/**
	 * ENTRY takes ordinal 0, so TARGETn has ordinal n (TARGET10 is 10), followed by STOPLOSS at 11
	 * and CLOSEALL at 12.
	 */
	public enum TakeProfitLevel {
		ENTRY,
		TARGET1,
		TARGET2,
		TARGET3,
		TARGET4,
		TARGET5,
		TARGET6,
		TARGET7,
		TARGET8,
		TARGET9,
		TARGET10,
		STOPLOSS,
		CLOSEALL
	}

	public enum OrderBookStream {
		DEPTH,
		LINE,
		KLINES
	}

	/**
	 * Each constant carries a short label that toString returns instead of the constant name:
	 * M1.toString() is "1m", while name() stays "M1".
	 */
	public enum KlineInterval {
		S1 ("1s"),
		M1 ("1m"),
		M3 ("3m"),
		M5 ("5m"),
		M15 ("15m"),
		M30 ("30m"),
		H1 ("1h"),
		H2 ("2h"),
		H3 ("3h"),
		H4 ("4h"),
		D1 ("1d"),
		W1 ("1w");



		private final String label;

		KlineInterval(final String label) {
			this.label = label;
		}

		/**
		 * Linear scan comparing the input with each label, ignoring case. "1h" and "1H" both give
		 * H1, and "1M" gives M1, not a month. The constant name "H1" matches no label, and a null
		 * input fails every equalsIgnoreCase check.
		 */
		public static KlineInterval fromValue(String v) {
			for (KlineInterval b : KlineInterval.values()) {
				if (b.toString().equalsIgnoreCase(v)) {
					return b;
				}
			}
			// No match returns null rather than throwing, so callers must check the result.
			return null;
		}

		@Override
		public String toString() {
			return label;
		}

	}

	public enum MarketplaceRankingType {
		CTSG_MARKETPLACE_TOP_PROFIT,
		CTSG_MARKETPLACE_TOP_ROE,
		CTSG_MARKETPLACE_WIN_RATE,
		CTSG_MARKETPLACE_NUM_POSITIONS
	}

	/**
	 * Same four criteria in the same order as MarketplaceRankingType, so ordinals line up across
	 * the two.
	 */
	public enum RankingType {
		CTME_RANKING_TOP_PROFIT,
		CTME_RANKING_TOP_ROE,
		CTME_RANKING_WIN_RATE,
		CTME_RANKING_NUM_POSITIONS
	}

	public enum MyCopiesPositionStatus {
		CTME_OPEN_POSITIONS,
		CTME_CLOSED_POSITIONS
	}

	public enum RankingMarket {
		CTME_RANKING_SPOT,
		CTME_RANKING_FUTURES

	}

	public enum CopyTradeSection {
		CTME_RANKING,
		CTME_MY_COPIES,
		CT_BK_USERS,
		CT_BK_ORDERS,
		CTSG_MARKETPLACE,
		CTSG_MY_CHANNELS,
		CTSG_MY_SIGNALS
	}

	public enum CopyPositionStatus {
		CTSG_OPEN_POSITIONS,
		CTSG_CLOSED_POSITIONS
	}

	public enum CopyTradeFilter {
		CTSG_ALL,
		CTSG_REAL,
		CTSG_VIRTUAL
	}

	public enum ApiPermission {
		READING,
		TRADING,
		SPOT_READING,
		FUTURES_READING,
		MARGIN_READING,
		SPOT_TRADING,
		FUTURES_TRADING,
		MARGIN_TRADING,
		IP_RESTRICTED,
		WITHDRAWAL,
		API_CREATION_TIME,
	}

	/**
	 * Unlike KlineInterval, toString is not overridden. The label comes only from getLabel, and
	 * toString yields the constant name, such as PERIOD_15D.
	 */
	public enum ChartPeriod {
		PERIOD_ALL ("all"),
		PERIOD_15D ("15d"),
		PERIOD_1M ("1m"),
		PERIOD_3M ("3m"),
		PERIOD_6M ("6m");

		private final String label;

		 ChartPeriod(String label) {
			this.label = label;
		 }

		public String getLabel() {
			return this.label;
		}
	}

	public enum PositionSide {
		LONG,
		SHORT
	}

}
