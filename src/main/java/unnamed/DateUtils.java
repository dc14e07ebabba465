package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * 取当前时间
	 */
	public static String currentTime() {
		return formatNow("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 日期加上小时
	 *
	 * @param dateTime
	 * @param addHour
	 */
	public static String addHours(String dateTime, int addHour) {
		// parse returns null on bad input, and getHours then throws.
		Date date = parse(dateTime);
		int currentHour = date.getHours();
		int hour = currentHour + addHour;
		// Only sums above 24 roll to the next day; exactly 24 goes to setHours(24), which Date
		// also rolls over. Adding 48 or more gives hour - 24 still past 23, further rolled by
		// Date.
		if (hour > 24) {
			date.setDate(date.getDate() + 1);
			date.setHours(hour - 24);
		} else {
			date.setHours(currentHour + addHour);
		}
		return format(date);
	}

	/**
	 * 格式化日期 "yyyy-MM-dd" 2010-01-10
	 *
	 * @param date
	 *            日期对象
	 * @return 字符串
	 */
	public static String formatDate(Date date) {
		// Pattern is fixed, so the fallback below never applies.
		String pattern = "yyyy-MM-dd";
		if (pattern == null || "".equals(pattern)) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 格式化日期
	 *
	 * @param date
	 *            日期对象
	 * @param patterns
	 *            patterns[0] - 为日期类型，默认："yyyy-MM-dd HH:mm:ss"， 其它参考：
	 *            "yyyy年MM月dd日 HH时mm分ss秒SSS毫秒"、"yyyy年MM月dd日 hh时mm分ss秒SSS毫秒"、"yyyy年MM月dd日"、
	 *            "hh:mm:ss" 等等
	 * @return 字符串
	 */
	public static String format(Date date, String... patterns) {
		String pattern = "yyyy-MM-dd HH:mm:ss";
		// Only the first pattern is used; extras are ignored.
		if (patterns.length > 0)
			pattern = patterns[0];
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 解析 "yyyy-MM-dd HH:mm:ss" 格式的日期，失败时返回 null
	 *
	 * @param dateTime
	 */
	public static Date parse(String dateTime) {
		// Returns null on parse failure.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 根据指定格式格式化日期
	 *
	 * @param pattern
	 *            日期格式
	 * @return 字符串
	 */
	public static String formatNow(String pattern) {
		// Null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
		if (pattern == null || "".equals(pattern)) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date());
	}
}
