package com.fenrobex.legendary.utils;

public class TimeUtil {

    /*
     * Method to get the time difference in milliseconds
     *
     * @param long - The time in milliseconds to get the difference from
     * @return long - The difference
     *
     */
    public static long getTimeDifference(long millis) {
        // Positive for past times. A timestamp taken 5000 ms ago gives 5000.
        return System.currentTimeMillis() - millis;
    }

}
