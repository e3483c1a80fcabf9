/*
 * Formats and parses dates with SimpleDateFormat in the default time zone. Several methods take
 * second-based timestamps and multiply by 1000, while the getCurrentDateFormatDefult overloads
 * taking a long and getCountdownTime take milliseconds, so callers must pass the unit each method
 * expects. The class also holds a global two-second repeat-click guard and a builder for random
 * digit strings. Instance methods are reached through the lazily created singleton from
 * newInstance.
 */
package com.zenvotro.ms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 时间帮助类
 */
public class DateUtil {
    private static DateUtil instance = null;

    private DateUtil() {

    }

    /**
     * synchronized so that concurrent first calls create only one instance; the object has no
     * fields of its own.
     */
    public static synchronized DateUtil newInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    public String getDateFormatDefult(long time) {
        // Seconds to milliseconds: 1700000000 becomes 1700000000000. The 1000L literal keeps the
        // product in long arithmetic.
        Date date = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = sf.format(date);
        return d;
    }

    public String getDateFormatLastTime(long time) {
        Date date = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        String d = sf.format(date);
        return d;
    }

    public String getDateFormatLastTime(long time, String field) {
        Date date = new Date(time * 1000L);
        // field is a SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat(field);
        String d = sf.format(date);
        return d;
    }

    /**
     * 按指定格式获取当前时间
     */
    public String getCurrentDateFormat(String format) {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String d = sf.format(date);
        return d;
    }

    /**
     * 当前日期：年-月-日
     */
    public static String getCurrentDateFormatDefult() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String d = sf.format(date);
        return d;
    }

    /**
     * 毫秒时间戳转为 yyyy年MM月dd日
     */
    public String getCurrentDateFormatDefult(long time) {
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        String d = sf.format(date);
        return d;
    }

    /**
     * 毫秒时间戳按指定格式转换
     */
    public String getCurrentDateFormatDefult(long time, String field) {
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(field);
        String d = sf.format(date);
        return d;
    }

    public String getYHJDate(long time0, long time1) {
        String value = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // Both bounds are second timestamps, each formatted as yyyy.MM.dd and joined with a
        // hyphen.
        value += format.format(new Date(time0 * 1000L)) + "-" + format.format(new Date(time1 * 1000L));
        return value;
    }

    /**
     * 判断日期时间是否过期
     * true 过期
     */
    public boolean isGiftExpired(long endTime) {
        long currentTime = System.currentTimeMillis();

        // Expired only when now is strictly after endTime; equal counts as not expired.
        if (currentTime > (endTime * 1000L)) {
            return true;
        }
        return false;
    }

    /**
     * 今天的时间显示为"今天HH:mm"，否则显示为yyyy-MM-dd HH:mm
     *
     * @param time 秒级时间戳
     */
    public String getCurrentDateFormatRecord(long time) {
        long currentTime = System.currentTimeMillis();

        Date date = new Date(currentTime);

        // Today's midnight is found by subtracting the hours, minutes and seconds elapsed.
        // Example: at 10:30:15 that is 37815 s. Milliseconds within the current second are not
        // removed, so the cutoff can sit up to 999 ms after midnight, and future times also get
        // the 今天 prefix.
        long currentTimeZero = currentTime - ((date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds()) * 1000);

        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        String d;

        if ((time * 1000L) >= currentTimeZero) {
            //在同一天
            d = "今天" + sf.format(new Date(time * 1000L));
        } else {
            sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            d = sf.format(new Date(time * 1000L));
        }
        return d;
    }

    private static long lastClickTime;

    /**
     * Every call records its own time, so one static timestamp serves all callers. The result is
     * true when less than 2000 ms passed since the previous call. On the first call lastClickTime
     * is 0, so the gap is huge and the result is false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD < MIN_DELAY_TIME;
    }

    private static final int MIN_DELAY_TIME = 2000; // 2s内不能重复点击

    /**
     * @param sj date类型
     * @return String类型
     */
    public static String getDate(Date sj) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(sj);
    }

    public static String getCountdownTime(long time, String field) {
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(field);
        String d = sf.format(date);
        return d;
    }

    /**
     * time is a count of seconds. Example: 3725 gives hour 1, remainder 125, minute 2, second 5,
     * so "01:02:05". Hours above 99 print with all their digits.
     */
    public String timeToHMS(long time) {
        int hour = (int) (time / 3600);
        long residue = time % 3600;
        int minute = (int) (residue / 60);
        int second = (int) (residue % 60);
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    /**
     * 获取拼装后的安装时间
     *
     * @param time 安装时间
     * @return 拼装后的安装时间
     */
    public static String getInstallTime(long time) {
        // Zero means no appointment and returns a fixed text instead of a date.
        if (time == 0) {
            return "车主未预约";
        } else {
            Date date = new Date(time * 1000L);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm分");
            return simpleDateFormat.format(date);
        }

    }

    /**
     * 将时间戳转换为yyyy-MM-dd HH:mm格式的字符串
     *
     * @param s 时间戳
     * @return yyyy-MM-dd HH:mm格式的字符串
     */
    public static String timeStamp2Date(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Seconds become milliseconds by appending "000" to the text, so "1700000000" becomes
        // 1700000000000. Non-numeric text throws NumberFormatException.
        long l = Long.valueOf(s + "000");
        Date date = new Date(l);
        return sdf.format(date);
    }

    public static String timeDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        long l = Long.valueOf(s + "000");
        Date date = new Date(l);
        return sdf.format(date);
    }


    public static String timeDate2(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long l = Long.valueOf(s + "000");
        Date date = new Date(l);
        return sdf.format(date);
    }

    public static String date2TimeStamp(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Parses at local midnight and returns seconds as text; any parse failure returns an
            // empty string.
            return String.valueOf(sdf.parse(date).getTime() / 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDateTimeToSSS(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String currentTime = formatter.format(date);
        return currentTime;
    }

    /**
     * 创建指定长度的字符串
     *
     * @param length 长度
     * @return String
     */
    public static String getRandomNickname(int length) {
        // Produces digits 0 to 9 only; a length of zero or less gives an empty string.
        StringBuilder str = new StringBuilder();
        Random random = new Random();
        //length为几就循环几次
        for (int i = 0; i < length; i++) {
            //10为从0-9随机
            int num = random.nextInt(10);
            //append() 方法用于添加数据到当前对象
            str.append(num);

        }
        return str.toString();
    }


    public static String getWeek(String pTime) {

        String Week = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If pTime cannot be parsed, c keeps the current time, so today's weekday is returned.
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK is always 1 to 7, so exactly one of the seven checks below matches.
        int wek = c.get(Calendar.DAY_OF_WEEK);

        if (wek == Calendar.SUNDAY) {
            Week += "星期日";
        }
        if (wek == Calendar.MONDAY) {
            Week += "星期一";
        }
        if (wek == Calendar.TUESDAY) {
            Week += "星期二";
        }
        if (wek == Calendar.WEDNESDAY) {
            Week += "星期三";
        }
        if (wek == Calendar.THURSDAY) {
            Week += "星期四";
        }
        if (wek == Calendar.FRIDAY) {
            Week += "星期五";
        }
        if (wek == Calendar.SATURDAY) {
            Week += "星期六";
        }
        return Week;
    }


}
