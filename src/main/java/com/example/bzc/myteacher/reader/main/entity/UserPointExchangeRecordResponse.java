/*
 * Plain data holder for one exchange record, filled and read through its getters and setters, with
 * no logic of its own. Bud amounts are whole numbers held as int, while the coin amount and coin
 * balance are BigDecimal.
 */
package com.example.bzc.myteacher.reader.main.entity;

import java.math.BigDecimal;

/**
 * One exchange record (v1/user/vdian/exchange/record). action 1 = coins into buds (阅芽), else
 * buds into coins; coins may have decimals; createTime is "yyyy-MM-ddTHH:mm:ss".
 */
public class UserPointExchangeRecordResponse {
    private int action;
    private int point;
    private int pointBalance;
    /**
     * BigDecimal keeps decimal coin amounts exact where double would round. Compare values with
     * compareTo, since equals also checks scale: 1.0 and 1.00 are not equal.
     */
    private BigDecimal gold;
    private BigDecimal goldBalance;
    private String createTime;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }

    public BigDecimal getGold() {
        return gold;
    }

    public void setGold(BigDecimal gold) {
        this.gold = gold;
    }

    public BigDecimal getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(BigDecimal goldBalance) {
        this.goldBalance = goldBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
