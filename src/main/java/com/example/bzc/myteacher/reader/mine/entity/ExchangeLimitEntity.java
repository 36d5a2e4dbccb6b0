package com.example.bzc.myteacher.reader.mine.entity;

/**
 * Today's exchanges and the daily limit (data of v1/user/vdian/exchange/limit).
 */
public class ExchangeLimitEntity {
    private int countToday;
    private int countLimitPerDay;

    public int getCountToday() {
        return countToday;
    }

    public void setCountToday(int countToday) {
        this.countToday = countToday;
    }

    public int getCountLimitPerDay() {
        return countLimitPerDay;
    }

    public void setCountLimitPerDay(int countLimitPerDay) {
        this.countLimitPerDay = countLimitPerDay;
    }
}
